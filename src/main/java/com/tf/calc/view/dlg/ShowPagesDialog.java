/*
 * Lists the names of a pivot table's page fields and, through the task given to DialogUtil.layOut,
 * records which page-axis entry was chosen, for the caller to read back.
 */
package com.tf.calc.view.dlg;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.view.dlg.CalcDialog;

/**
 * Chooses the page field of a pivot table whose items get a sheet each.
 */
public class ShowPagesDialog extends CalcDialog {

    /**
     * Stays -1 until the layOut task runs, and that task sets it back to -1 when no row is
     * selected.
     */
    private int selected = -1;

    public ShowPagesDialog(CalcWindow window, PivotTable table) {
        super(window, CalcStrings.getString("ID_POPUP_ITEM_PIVOT_SHOW_PAGES"), true);
        String[] names = new String[table.getPageAxis().size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = table.getField(table.getPageAxis().get(i)).getName();
        }
        JList<String> list = new JList<String>(names);
        list.setName("fields");
        list.setSelectedIndex(0);
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JLabel(CalcStrings.getString("ID_PIVOT_PAGE_FIELDS")), BorderLayout.NORTH);
        panel.add(list);
        // The list row is mapped back through the page axis: with an axis of [4, 2], picking the
        // second row stores 2.
        DialogUtil.layOut(this, panel, () -> selected = list.getSelectedIndex() < 0 ? -1
                : table.getPageAxis().get(list.getSelectedIndex()));
    }

    /**
     * @return the cache field index of the page field chosen, or -1
     */
    public int getSelectedFieldIndex() {
        return selected;
    }
}
