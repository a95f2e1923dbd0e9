package com.tf.cvcalc.base.format;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import com.tf.cvcalc.base.func.FormulaEngine;

/**
 * Writes numbers in number format patterns: dates ("m/d/yyyy"), times ("h:mm") and others as the
 * grid shows them.
 */
public class CellFormatter {

    /**
     * @param dateMode the date system of the book, 0 for dates from 1900
     * @param locale   the locale of the text, which these patterns do not change
     */
    public char[] format(String pattern, double value, Object dateMode, Object locale) {
        String text;
        // Checked before dates. 'h' becomes 'H' for a 24-hour clock, so "h:mm" at 0.75 gives
        // "18:00".
        if (pattern != null && pattern.contains("h")) {
            text = FormulaEngine.dateTimeOf(value).format(DateTimeFormatter.ofPattern(pattern.replace('h', 'H')));
        } else if (pattern != null && (pattern.contains("y") || pattern.contains("d"))) {
            LocalDateTime at = FormulaEngine.dateTimeOf(value);
            // DateTimeFormatter reads 'm' as minutes, so it becomes 'M': "m/d/yyyy" becomes
            // "M/d/yyyy".
            text = at.format(DateTimeFormatter.ofPattern(pattern.replace('m', 'M')));
        } else {
            // Other patterns, and null, go to the engine's number formatting.
            text = FormulaEngine.format(value, pattern);
        }
        return text.toCharArray();
    }
}
