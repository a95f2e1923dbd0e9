/*
 * Removes the hyperlinks of the active sheet's selected cells through the sheet's hyperlink table,
 * which returns the links it took out. Only a non-empty result becomes one edit on the window's
 * book view. The shared INSTANCE is enabled by the selection condition.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;
import java.util.List;

import com.tf.calc.doc.Sheet;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.undo.RemoveHyperlinkEdit;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.doc.Hyperlink;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.SelectionCondition;

/**
 * Removes the hyperlinks of the selected cells of the active sheet, as an undoable edit.
 */
public class ClearHyperlinkAction extends CalcAction {

    public static final String ACTION_ID = "edit/clear/hyperlinks";

    public static final ClearHyperlinkAction INSTANCE = new ClearHyperlinkAction(
            new ActionCondition[] {SelectionCondition.INSTANCE});

    public ClearHyperlinkAction(ActionCondition[] conditions) {
        super(ACTION_ID, conditions);
    }

    public void actionPerformed(ActionEvent e) {
        CalcWindow window = WindowManager.getActiveWindow();
        // With no active window there is no sheet to act on, so the action does nothing.
        if (window == null) {
            return;
        }
        Sheet sheet = window.getActiveSheet();
        List<Hyperlink> links = sheet.getHyperlinkTable().removeHyperlinks(sheet.getSelection());
        // When the selection held no links, no edit is added, so the undo history gets no empty
        // step.
        if (!links.isEmpty()) {
            window.getBookView().addEdit(new RemoveHyperlinkEdit(sheet, links, false));
        }
    }
}
