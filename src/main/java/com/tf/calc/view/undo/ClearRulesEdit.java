/*
 * Subclass that accepts any cvcalc Sheet and casts it.
 */
package com.tf.calc.view.undo;

import java.util.List;

import com.tf.calc.doc.Sheet;

/**
 * Another name of {@link ConditionalFormatEdit}.
 */
public class ClearRulesEdit extends ConditionalFormatEdit {

    public ClearRulesEdit(Object view, com.tf.cvcalc.doc.Sheet sheet, List<?> oldRules, List<?> newRules) {
        // Building it already removes the old rules from the sheet; the sheet must be a calc Sheet
        // for the cast.
        super(view, (Sheet) sheet, oldRules, newRules);
    }
}
