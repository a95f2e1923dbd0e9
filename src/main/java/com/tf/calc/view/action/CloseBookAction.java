/*
 * File > Close: when an editor is active, a BookCloseTask built from this action and that editor
 * does the closing. The menu text and mnemonic come from the string tables. The single INSTANCE,
 * made through the private constructor, is enabled by the book-open condition.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.BookOpenCondition;
import com.tf.cvcalc.view.EditorContext;
import com.tf.cvcalc.view.ui.CalcAction;

/**
 * Closes the book of the active window (File > Close) through a {@link BookCloseTask}.
 */
public class CloseBookAction extends CalcAction {

    public static final String ACTION_NAME = "file/close";

    public static final CloseBookAction INSTANCE = new CloseBookAction(
            new ActionCondition[] {BookOpenCondition.INSTANCE});

    private CloseBookAction(ActionCondition[] conditions) {
        super(ACTION_NAME, conditions);
    }

    public void actionPerformed(ActionEvent e) {
        // With no active editor, nothing is closed.
        if (EditorContext.getActiveEditor() != null) {
            new BookCloseTask(this, EditorContext.getActiveEditor()).run();
        }
    }

    protected String getMenuText() {
        return CalcStrings.getString("ID_MENU_ITEM_CLOSE");
    }

    protected int getMnemonic() {
        // Only the first character of the localized string is used, so that string must not be
        // empty.
        return CalcMnemonics.getString("ID_MNEMONIC_MENU_FILE_CLOSE").charAt(0);
    }
}
