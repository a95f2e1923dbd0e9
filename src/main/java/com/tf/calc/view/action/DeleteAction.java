/*
 * Routes the delete command to a more specific delete action, chosen from the event source and the
 * active sheet's selection. A button whose text contains "..." goes straight to the delete cells
 * action; otherwise the selection is tested for the whole sheet, whole rows or columns, a range,
 * and finally falls back to a single cell. A separate dialogInvoked flag is kept, and its changes
 * are announced as a "DialogInvoker" property change.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;

import com.tf.calc.ctrl.CalcSheetEnabler;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcResources;
import com.tf.calc.view.CalcBookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.FrameEnabler;
import com.tf.cvcalc.ctrl.ActionEnabler;
import com.tf.cvcalc.ctrl.EditEnabler;
import com.tf.cvcalc.ctrl.SheetStateEnabler;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CellStateEnabler;
import com.tf.cvcalc.view.ui.ObjectStateEnabler;
import com.tf.cvcalc.view.ui.RangeEnabler;
import com.tf.cvcalc.view.ui.SelectionStateEnabler;
import com.tf.cvcalc.view.ui.SheetEnabler;
import com.tf.cvcalc.view.ui.ViewEnabler;

/**
 * Delete action
 */
public class DeleteAction extends CalcAction {

    /** action name */
    public final static String NAME = "edit/delete";

    /** action object */
    public static final DeleteAction INSTANCE = new DeleteAction(new ActionEnabler[] {
            EditEnabler.INSTANCE, ViewEnabler.INSTANCE, CalcSheetEnabler.INSTANCE,
            RangeEnabler.INSTANCE, CellStateEnabler.INSTANCE,
            SheetEnabler.INSTANCE, FrameEnabler.INSTANCE, ObjectStateEnabler.INSTANCE, SelectionStateEnabler.INSTANCE,
            SheetStateEnabler.INSTANCE
    });

    /**
     * Constructor
     */
    public DeleteAction(ActionEnabler[] enability_BMs) {
        super(NAME, enability_BMs);
    }

    /**
     * whether this action invokes a dialog; changes fire a "DialogInvoker" property change.
     */
    private boolean dialogInvoked = false;

    /**
     * Performs Delete action
     */
    public void actionPerformed(ActionEvent e) {

        CalcWindow sheetWindow = WindowManager.getActiveWindow();

        // Returning here keeps the following getBookView call from dereferencing a null window.
        if (sheetWindow == null) {
            return;
        }

        CalcBookView calcView = (CalcBookView)sheetWindow.getBookView();
        Selection sel = calcView.getActiveSheet().getSelection();

        if (sheetWindow != null) {

            /* a text with '...' opens the delete cells action */
            if (e.getSource() instanceof AbstractButton && ((AbstractButton) e.getSource()).getText().indexOf("...") > -1) {

                // An item labelled with an ellipsis always opens the delete cells action, whatever
                // the selection is.
                DeleteCellAction.INSTANCE.actionPerformed(e);

            } else {
                Book book = calcView.getBookDocument();

                // The tests run from the broadest selection down and the first match wins, so a
                // selection that passes several tests goes to the earlier action.
                if (sel.isEntireSheetSelected(book)) {
                    DeleteAllAction.INSTANCE.actionPerformed(e);
                } else if (sel.isRowOrColumnSelected(book)) {
                    DeleteRowColAction.INSTANCE.actionPerformed(e);
                } else if (sel.isRangeSelected(book)) {
                   DeleteRangeAction.INSTANCE.actionPerformed(e);
                } else {
                    // Whatever is not a sheet, row, column or range selection, such as a single
                    // active cell, falls through to the delete cells action.
                    DeleteCellAction.INSTANCE.actionPerformed(e);
                }
            }
        }
    }

    // ------------- Resource Setting--------- //
    /**
     * @return the resource key for icon path
     */
    protected String getIconPath() {
        return null;
    }

    /**
     * @return the resource key for description
     */
    protected String getDescription() {
        return CalcResources.getString("ID_DESC_DELETE");
    }

    /**
     * @return the resource key for menu text
     */
    protected String getMenuText() {
        return CalcResources.getString("ID_MENU_ITEM_DELETE");
    }

    /**
     * @return the resource key for tool tip text
     */
    protected String getPopupText() {
        return CalcResources.getString("ID_POPUP_ITEM_DELETE");
    }

    /**
     * @return the resource key for mnemonic
     */
    protected int getMnemonic() {
        // Takes the first character of the resource string; an empty string would throw
        // StringIndexOutOfBoundsException.
        return CalcMnemonics.getString("ID_MNEMONIC_MENU_EDIT_DELETE").charAt(0);
    }

    /**
     * The event fires only when the value really changes, so setting the same value twice sends
     * nothing; old and new values go out as Boolean objects.
     */
    public void setDialogInvoked(boolean isInvoked) {
        boolean old = dialogInvoked;
        dialogInvoked = isInvoked;

        if (old != dialogInvoked) {
        firePropertyChange("DialogInvoker", old ? Boolean.TRUE : Boolean.FALSE, dialogInvoked ? Boolean.TRUE
                : Boolean.FALSE);
        }
    }

    public boolean isDialogInvoked() {
        return dialogInvoked;
    }
}
