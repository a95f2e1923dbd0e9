/*
 * Starts in-place editing of the active window's active cell, seeding the editor with the content
 * the active sheet view reports for that cell.
 */
package com.tf.cvcalc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.WindowManager;

/**
 * Starts editing the active cell with its content, the caret at the end (F2).
 */
public abstract class BaseCellEditAction extends CalcAction {

    protected BaseCellEditAction(ActionCondition[] conditions) {
        super(conditions);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        CalcWindow window = WindowManager.getActiveWindow();
        // A view that is already editing is left alone, so a second press does not start a new
        // edit over the running one.
        if (window != null && !window.getBookView().isEditing()) {
            BookView view = window.getBookView();
            view.startEditing(view.getActiveSheetView(), view.getActiveSheetView().getCellContent());
        }
    }
}
