package com.tf.calc.view.undo;

import java.util.Map;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.UndoableEdit;

import com.tf.calc.ctrl.pivot.PivotController;

/**
 * Hiding items of a pivot table: the change of its last layout, which shows them again on undo.
 */
public class HidePivotItemsEdit extends AbstractUndoableEdit {

    private final UndoableEdit change;

    public HidePivotItemsEdit(PivotController controller, byte axis, Map<?, ?> subtotals, Map<?, ?> hidden,
            Map<?, ?> items) {
        // Only the controller's last edit is kept; axis and the maps are not. With a null edit,
        // undo and redo only update the base state.
        change = controller.getEdit();
    }

    @Override
    public void undo() {
        super.undo();
        if (change != null) {
            change.undo();
        }
    }

    @Override
    public void redo() {
        super.redo();
        if (change != null) {
            change.redo();
        }
    }
}
