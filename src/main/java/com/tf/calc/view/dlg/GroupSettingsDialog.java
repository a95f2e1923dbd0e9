/*
 * Shows two check boxes, loaded from the active sheet's outline: whether summary rows lie below
 * their detail and whether summary columns lie to its right. OK writes both back to that same
 * outline object and repaints the book view. The outline is fetched once, when the dialog is
 * built.
 */
package com.tf.calc.view.dlg;

import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Outline;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.view.CvCalcWindow;

/**
 * The settings of the outline of the active sheet: whether the summary rows lie below their
 * detail and the summary columns right of it.
 */
public class GroupSettingsDialog extends JDialog {

    public GroupSettingsDialog(CvCalcWindow window, boolean modal) {
        super((Window) window, CalcStrings.getString("ID_MENU_ITEM_GROUP_SET"),
                modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        // The window must also be a CalcWindow, or this cast fails.
        Outline outline = ((CalcWindow) window).getActiveSheet().getOutline();
        JCheckBox below = new JCheckBox(CalcStrings.getString("ID_GROUP_SUMMARY_ROWS_BELOW"), outline.isSummaryRowBelow());
        below.setName("summaryRowsBelow");
        JCheckBox right = new JCheckBox(CalcStrings.getString("ID_GROUP_SUMMARY_COLUMNS_RIGHT"),
                outline.isSummaryColumnRight());
        right.setName("summaryColumnsRight");
        JPanel fields = new JPanel(new GridLayout(0, 1));
        fields.add(below);
        fields.add(right);
        // Both flags are written even when unchanged, and the repaint shows the grid with the new
        // sides.
        DialogUtil.layOut(this, fields, () -> {
            outline.setSummaryRowBelow(below.isSelected());
            outline.setSummaryColumnRight(right.isSelected());
            ((CalcWindow) window).getBookView().repaint();
        });
    }
}
