/*
 * Swaps one set of conditional formatting rules for another on a sheet and repaints the view; the
 * constructor already takes the old rules out, while the new ones are left as they are.
 */
package com.tf.calc.view.undo;

import java.awt.Component;
import java.util.List;

import javax.swing.undo.AbstractUndoableEdit;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.ConditionalFormatRule;

/**
 * The change of the conditional formatting of a sheet: the old rules leave its table when the
 * edit is made, and the new ones stay.
 */
public class ConditionalFormatEdit extends AbstractUndoableEdit {

    private final Component view;
    private final Sheet sheet;
    private final List<?> oldRules;
    private final List<?> newRules;

    public ConditionalFormatEdit(Object view, Sheet sheet, List<?> oldRules, List<?> newRules) {
        this.view = (Component) view;
        this.sheet = sheet;
        this.oldRules = oldRules;
        // A null new list becomes empty, so undo only puts the old rules back.
        this.newRules = newRules != null ? newRules : List.of();
        swap(oldRules, null);
    }

    /**
     * Example: old [A, B], new [C]; building removes A and B, undo removes C and adds A and B,
     * redo reverses that.
     */
    private void swap(List<?> out, List<?> in) {
        for (Object rule : out) {
            sheet.getConditionalFormats().removeRule((ConditionalFormatRule) rule);
        }
        if (in != null) {
            for (Object rule : in) {
                sheet.getConditionalFormats().addRule((ConditionalFormatRule) rule, false);
            }
        }
        view.repaint();
    }

    @Override
    public void undo() {
        super.undo();
        swap(newRules, oldRules);
    }

    @Override
    public void redo() {
        super.redo();
        swap(oldRules, newRules);
    }
}
