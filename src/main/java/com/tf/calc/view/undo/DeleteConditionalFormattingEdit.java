/*
 * ConditionalFormatEdit reached from a BaseSheet.
 */
package com.tf.calc.view.undo;

import java.util.List;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.BaseSheet;

/**
 * Another name of {@link ConditionalFormatEdit}.
 */
public class DeleteConditionalFormattingEdit extends ConditionalFormatEdit {

    public DeleteConditionalFormattingEdit(Object view, BaseSheet sheet, List<?> oldRules, List<?> newRules) {
        // The cast needs a calc Sheet; as in the superclass, the old rules leave the sheet here
        // already.
        super(view, (Sheet) sheet, oldRules, newRules);
    }
}
