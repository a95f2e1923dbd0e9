/*
 * Asks whether the rows or the columns of the active range are grouped or ungrouped, and applies
 * that to the active sheet's outline. OK reads the chosen action command and calls apply on the
 * window WindowManager reports as active, not on the owner passed in. Apply changes the outline
 * first, then records the undo edit, marks the book modified and fires a change.
 */
package com.tf.calc.view.dlg;

import java.awt.GridLayout;
import java.awt.Window;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JPanel;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.undo.GroupEdit;
import com.tf.calc.view.undo.UngroupEdit;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.view.BookFrame;
import com.tf.cvcalc.view.WindowManager;

/**
 * Asks whether the rows or the columns of the selection are grouped (or ungrouped), and does it as
 * one undo step.
 */
public class GroupDialog extends JDialog {

    /**
     * These are the action commands of the choices; OK tests for "rows", and anything else means
     * columns.
     */
    private static final String[] CHOICES = {"rows", "columns"};

    public GroupDialog(BookFrame window, boolean modal) {
        // The public constructor always groups; ungrouping needs the protected one with group set
        // to false.
        this((Window) window, modal, true);
    }

    protected GroupDialog(Window window, boolean modal, boolean group) {
        super(window, CalcStrings.getString(group ? "ID_MENU_ITEM_GROUP" : "ID_MENU_ITEM_UNGROUP"),
                modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        JPanel choices = new JPanel(new GridLayout(0, 1));
        ButtonGroup buttons = DialogUtil.addChoices(choices, "ID_SERIES_", CHOICES, 2);
        DialogUtil.layOut(this, choices, () -> apply(WindowManager.getActiveWindow(),
                buttons.getSelection().getActionCommand().equals("rows"), group));
    }

    /** Groups, or ungroups, the rows or columns of the active range, as one undo step. */
    public static void apply(CalcWindow window, boolean rows, boolean group) {
        Sheet sheet = window.getActiveSheet();
        // The copied range is what both the outline call and the group edit receive.
        CellRange range = sheet.getSelection().getActiveRange().copy();
        if (group) {
            sheet.getOutline().group(range, rows);
            window.getBookView().addEdit(new GroupEdit(sheet, new CellRange[] {range}, rows));
        } else {
            List<Integer> lines = sheet.getOutline().ungroup(range, rows);
            // When nothing was ungrouped, no edit is recorded, the book is not marked modified and
            // no change is fired.
            if (lines.isEmpty()) {
                return;
            }
            window.getBookView().addEdit(new UngroupEdit(sheet, sheet.getSelection().copy(), lines, rows));
        }
        sheet.getBook().setModified(true);
        sheet.getBook().fireChanged();
    }
}
