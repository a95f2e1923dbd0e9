/*
 * Edits a pivot table's name, its column and row grand totals, and its always-display-items flag.
 * Each control starts from the table's current value. On OK, all four are written to the
 * controller's PivotTable and controller.refresh() runs once at the end.
 */
package com.tf.calc.view.dlg;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.view.dlg.CalcDialog;

/**
 * The name of a pivot table, its grand totals for columns and rows, and whether it always shows
 * all items; OK lays the table out anew, as one undo step.
 */
public class PivotTableOptionsDialog extends CalcDialog {

    public PivotTableOptionsDialog(CalcWindow window, PivotController controller) {
        super(window, CalcStrings.getString("ID_POPUP_ITEM_PIVOTTABLE_OPTIONS"), true);
        PivotTable table = controller.getPivotTable();
        JTextField name = new JTextField(table.getName(), 16);
        name.setName("name");
        JCheckBox columns = new JCheckBox(CalcStrings.getString("ID_PIVOT_GRAND_TOTALS_COLUMNS"), table.isColumnGrandTotal());
        JCheckBox rows = new JCheckBox(CalcStrings.getString("ID_PIVOT_GRAND_TOTALS_ROWS"), table.isRowGrandTotal());
        JCheckBox always = new JCheckBox(CalcStrings.getString("ID_POPUP_ITEM_PIVOT_ALWAYS_DISPLAY_ITEMS"),
                table.isAlwaysDisplayItems());
        // A one-column grid, so the name label sits above its field and each check box takes its
        // own row.
        JPanel panel = new JPanel(new GridLayout(0, 1));
        panel.add(new JLabel(CalcStrings.getString("ID_PIVOT_NAME")));
        panel.add(name);
        panel.add(columns);
        panel.add(rows);
        panel.add(always);
        DialogUtil.layOut(this, panel, () -> {
            // The name is used exactly as typed: it is not trimmed, and this code does not reject
            // an empty name.
            table.setName(name.getText());
            table.setColumnGrandTotal(columns.isSelected());
            table.setRowGrandTotal(rows.isSelected());
            table.setAlwaysDisplayItems(always.isSelected());
            // Runs after all four setters, so the new layout reflects every change at once.
            controller.refresh();
        });
    }
}
