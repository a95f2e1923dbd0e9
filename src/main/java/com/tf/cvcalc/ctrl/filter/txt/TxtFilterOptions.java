package com.tf.cvcalc.ctrl.filter.txt;

/**
 * How delimited text is split into cells: the delimiter characters, the text qualifier that
 * quotes fields, and whether the fields are read as typed entries or as plain text.
 */
public class TxtFilterOptions {

    /**
     * By default the tab is the only delimiter.
     */
    private String delimiters = "\t";
    /**
     * By default fields are read as typed entries.
     */
    private boolean formatDetection = true;

    /**
     * @return the characters that end a field
     */
    public String getDelimiters() {
        return delimiters;
    }

    /**
     * Sets the characters that end a field, e.g. "\t,;".
     */
    public void setDelimiters(String delimiters) {
        this.delimiters = delimiters;
    }

    /**
     * @return whether the character ends a field
     */
    public boolean isDelimiter(char ch) {
        // Each character of the string delimits on its own; no delimiter is longer than one
        // character.
        return delimiters.indexOf(ch) >= 0;
    }

    /**
     * @return whether the character is the text qualifier '"', which quotes a field
     */
    public boolean isTextQualifier(char ch) {
        // The qualifier is always the double quote and cannot be set.
        return ch == '"';
    }

    /**
     * @return true when numbers, dates and formulas are detected, false when every field is text
     */
    public boolean isFormatDetection() {
        return formatDetection;
    }

    public void setFormatDetection(boolean formatDetection) {
        this.formatDetection = formatDetection;
    }
}
