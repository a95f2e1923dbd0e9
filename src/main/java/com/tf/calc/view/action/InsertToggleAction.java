/*
 * Shows the insert popup for the active cell of the active sheet, when the action fires or through
 * showPopupMenu. Before showing it, showPopupMenu runs checks in order: protected active range,
 * read-only cell under protection mode, then pivot table limits. The first check that fails ends
 * the call. The shared instance needs an editable document, no cell editing in progress and a cell
 * selection.
 */
package com.tf.calc.view.action;

import java.awt.Point;
import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.CalcConfig;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.BookWindow;
import com.tf.calc.view.pivot.PivotChecks;
import com.tf.calc.view.util.InsertPopups;
import com.tf.cvcalc.ctrl.ActionControl;
import com.tf.cvcalc.ctrl.CellSelectedControl;
import com.tf.cvcalc.ctrl.EditableDocumentControl;
import com.tf.cvcalc.doc.BaseSheet;
import com.tf.cvcalc.doc.RangeSelection;
import com.tf.cvcalc.view.BaseCalcWindow;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.NotEditingControl;

public class InsertToggleAction extends CalcAction {
    public static final InsertToggleAction INSTANCE = 
        new InsertToggleAction(new ActionControl[] { 
            EditableDocumentControl.INSTANCE, NotEditingControl.INSTANCE, CellSelectedControl.INSTANCE });
    public static final String ACTION_NAME = "InsertToggleAction";

    private InsertToggleAction(ActionControl[] controls) {
        super(ACTION_NAME, controls);
    }

    protected String getIconPath() {
        return null;
    }

    protected String getTooltip() {
        return null;
    }

    protected String getMenuText() {
        return null;
    }

    /**
     * Firing the action passes a null point, leaving InsertPopups to decide where to place the
     * popup.
     */
    public void actionPerformed(ActionEvent e) {
        BaseCalcWindow cntlr = WindowRegistry.getActiveWindow();
        if (cntlr == null) {
            return;
        }
        BookView bookView = cntlr.getBookView();
        showPopupMenu(bookView, null);
    }

    /**
     * Can be called directly with a point, for example from a mouse position; a null book view
     * makes the call do nothing.
     */
    public void showPopupMenu(BookView bookView, Point pt) {
        if (bookView == null) {
            return;
        }

        BookWindow bookWindow = bookView.getBookWindow();
        BaseSheet book = bookWindow.getActiveSheet();
        RangeSelection selection = book.getSelection();
        // A protected active range stops the popup silently, with no message.
        if (selection.getActiveRange().isProtected(book)) {
            return;
        }

        // The read-only cell test runs only when the PROTECTION setting is on, and unlike the
        // range check it shows a locked message.
        if (CalcConfig.PROTECTION.isOn()) {
            boolean readOnly = book.getCell(selection.getActiveRow(),
                    selection.getActiveColumn()).isReadOnly();
            if (readOnly) {
                InsertPopups.showLockedMessage(
                        bookView.getBook());
                return;
            }
        }

        // check popup
        if (!PivotChecks.canInsert(bookView,
                (Sheet) book,
                selection.getActiveRow(),
                selection.getActiveColumn())) {
            // PivotChecks decides whether inserting at the active cell would collide with a pivot
            // table; when it says no, the popup is not shown.
            return;
        }

        // show insert popup
        InsertPopups.show(bookView, bookWindow, pt);
    }
}
