/*
 * Opens the modal dialog for moving or copying sheets of the active window. The menu text,
 * tooltip, description and mnemonic come from localized strings, and no icon is supplied.
 * isMenuEnabled defers to the inherited check, so the constructor's states decide whether the
 * entry is enabled.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcBookWindow;
import com.tf.calc.view.dlg.MoveOrCopySheetDialog;
import com.tf.calc.view.ui.UnprotectedSheetState;
import com.tf.cvcalc.ctrl.ActionState;
import com.tf.cvcalc.ctrl.EditableDocumentState;
import com.tf.cvcalc.ctrl.NormalViewState;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActiveWindowState;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.NotEditingState;
import com.tf.cvcalc.view.ui.SheetSelectionState;
import com.tf.cvcalc.view.ui.UnprotectedBookState;
import com.tf.cvcalc.view.ui.UnsharedBookState;

import java.awt.Component;
import java.awt.event.ActionEvent;

/**
 * This class shows the dialog about moving or copying the sheets.
 * 
 */
public class MoveOrCopySheetAction extends CalcAction {
    public static final String NAME = "edit/move or copy sheet";
    /**
     * The states require an editable, unshared and unprotected book, an unprotected sheet, a sheet
     * selection, normal view and no cell editing.
     */
    public static final MoveOrCopySheetAction INSTANCE = 
        new MoveOrCopySheetAction(new ActionState[] {EditableDocumentState.INSTANCE, ActiveWindowState.INSTANCE,
            NotEditingState.INSTANCE, SheetSelectionState.INSTANCE, UnprotectedSheetState.INSTANCE,
            UnsharedBookState.INSTANCE, UnprotectedBookState.INSTANCE, NormalViewState.INSTANCE});
    
    /**
     * Constructor
     * @param states
     */
    public MoveOrCopySheetAction(ActionState[] states) {
        super(NAME, states);
    }
    
    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e) {
        // Without an active window the action does nothing.
        CalcBookWindow window = (CalcBookWindow) WindowManager.getActiveWindow();
                
        if(window != null) {
            // The dialog receives the window. pack sets its size before setLocationRelativeTo
            // centres it over the window, and only then is it shown.
            MoveOrCopySheetDialog dlg = new MoveOrCopySheetDialog(window, true);
            dlg.pack();
            dlg.setLocationRelativeTo((Component) window);
            dlg.setVisible(true);
        }
    }

    /**
     * {@inheritDoc}
     */
    protected String getIconPath() {
       return null;
    }

    /**
     * {@inheritDoc}
     */
    protected String getDescription() {
        return CalcStrings.getString("ID_DESC_MOVE_OR_COPY_SHEET");
    }

    /**
     * {@inheritDoc}
     */
    protected String getTooltip() {
        // The tooltip reuses the popup item's text, while the menu uses its own menu item string.
        return CalcStrings.getString("ID_POPUP_ITEM_MOVE_OR_COPY_SHEET");
    }

    /**
     * {@inheritDoc}
     */
    protected String getMenuItemText() {
        return CalcStrings.getString("ID_MENU_ITEM_MOVE_OR_COPY_SHEET");
    }
    
    /** 
     * {@inheritDoc}
     */
    protected int getMnemonic() {
        // The mnemonic is the first character of the localized mnemonic string, widened to int.
        return CalcMnemonics.getString("ID_MNEMONIC_MENU_EDIT_MOVEORCOPYSHEET")
            .charAt(0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isMenuEnabled() {
    	// The menu entry follows the states passed to the constructor.
    	return super.isMenuEnabled();
    }
}
