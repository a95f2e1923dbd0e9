package com.tf.cvcalc.view.action;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.util.MessageUtil;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.DocumentWindow;
import com.tf.cvcalc.view.WindowManager;

/**
 * Copies the selection of the active window to the clipboard (Edit > Copy).
 */
public abstract class AbstractCopyAction extends com.tf.cvcalc.view.ui.CalcAction {

    /** The ID of the action. */
    public static final String ACTION_ID = "edit/copy";

    protected AbstractCopyAction(ActionCondition[] conditions) {
        // Every subclass shares the ID "edit/copy".
        super(ACTION_ID, conditions);
    }

    /**
     * Copies, or tells that the selection cannot be copied.
     */
    public void actionPerformed(ActionEvent e) {
        DocumentWindow window = WindowManager.getActiveWindow();
        // With no active window nothing is copied and no message is shown; only a failed copy
        // warns.
        if (window != null && !copy(window)) {
            MessageUtil.showMessage("ID_MSG_SELECTION_COPY_FAILED", JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * @return whether the selection was copied
     */
    public abstract boolean copy(DocumentWindow window);

    protected String getIconPath() {
        return "com/tf/common/images/common_Copy_18.png";
    }

    protected String getDescription() {
        return CalcStrings.getString("ID_DESC_COPY");
    }

    protected String getMenuText() {
        return CalcStrings.getString("ID_MENU_ITEM_COPY");
    }

    protected String getPopupText() {
        return CalcStrings.getString("ID_POPUP_ITEM_COPY");
    }

    protected int getMnemonic() {
        // Only the first character of the mnemonic string is used.
        return CalcMnemonics.getString("ID_MNEMONIC_MENU_EDIT_COPY").charAt(0);
    }
}
