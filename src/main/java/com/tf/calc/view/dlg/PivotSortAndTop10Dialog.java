/*
 * Fills its controls from the field's sort array and the table's data field names, and on OK
 * writes the sort and then the top-10 settings back before refreshing. As read here, sort[0] is
 * the sort type, sort[1] the data field to sort by (-1 for the labels), sort[2] the top count (0
 * for off), sort[3] 1 for top and 0 for bottom, and sort[4] the data field the top count uses.
 */
package com.tf.calc.view.dlg;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.pivot.PivotField;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.pivot.PivotViewUtils;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.view.dlg.CalcDialog;

/**
 * How the items of a pivot field are sorted (by their labels or by a data field) and whether only
 * its top or bottom items by a data field show; OK lays the table out so, as one undo step.
 */
public class PivotSortAndTop10Dialog extends CalcDialog {

    public PivotSortAndTop10Dialog(Object owner, PivotTable table, int field, int axis) {
        super(owner, CalcStrings.getString("ID_POPUP_ITEM_PIVOT_SORT_AND_TOP10"), true);
        // The given index goes through PivotViewUtils.fieldOf before the field is looked up.
        PivotField f = table.getField(PivotViewUtils.fieldOf(table, field));
        int[] sort = f.getSort();
        String[] data = new String[table.getDataFields().size()];
        for (int d = 0; d < data.length; d++) {
            data[d] = table.getDataFields().get(d).getName();
        }
        JComboBox<String> type = combo("sort", sort[0], CalcStrings.getString("ID_PIVOT_SORT_MANUAL"),
                CalcStrings.getString("ID_PIVOT_SORT_ASCENDING"), CalcStrings.getString("ID_PIVOT_SORT_DESCENDING"));
        // Index 0 is the field's own name (sort by labels), so data field d sits at d + 1; for
        // example, sort[1] = -1 selects index 0.
        JComboBox<String> by = combo("sortField", sort[1] + 1, f.getName());
        JCheckBox top10 = new JCheckBox(CalcStrings.getString("ID_PIVOT_TOP10"), sort[2] > 0);
        top10.setName("top10");
        // 1 - sort[3] maps top (1) to index 0 and bottom (0) to index 1. The save step reverses
        // this with getSelectedIndex() == 0.
        JComboBox<String> show = combo("show", 1 - sort[3], CalcStrings.getString("ID_PIVOT_TOP"),
                CalcStrings.getString("ID_PIVOT_BOTTOM"));
        // When top 10 is off, the count field offers 10.
        JTextField count = new JTextField(Integer.toString(sort[2] > 0 ? sort[2] : 10), 4);
        count.setName("count");
        JComboBox<String> topBy = combo("topField", sort[4]);
        for (String name : data) {
            by.addItem(name);
            topBy.addItem(name);
        }
        by.setSelectedIndex(sort[1] + 1);
        // Clamped to the last data field. With no data fields this is -1, which clears the
        // selection; the save step turns that into 0.
        topBy.setSelectedIndex(Math.min(sort[4], data.length - 1));
        JPanel panel = new JPanel(new GridLayout(0, 2));
        panel.add(new JLabel(CalcStrings.getString("ID_PIVOT_SORT")));
        panel.add(type);
        panel.add(new JLabel(CalcStrings.getString("ID_PIVOT_SORT_BY")));
        panel.add(by);
        panel.add(top10);
        panel.add(show);
        panel.add(count);
        panel.add(topBy);
        DialogUtil.layOut(this, panel, () -> {
            f.setSort(type.getSelectedIndex(), by.getSelectedIndex() - 1);
            String n = count.getText().trim(); // a count that is no number keeps its last value
            // Up to nine digits keeps parseInt below Integer.MAX_VALUE. For example, "1234567890"
            // or "abc" with a previous count of 5 saves 5, and an unchecked box saves 0.
            f.setTop10(top10.isSelected() ? n.matches("\\d{1,9}") ? Integer.parseInt(n) : sort[2] : 0, show.getSelectedIndex() == 0,
                    Math.max(topBy.getSelectedIndex(), 0));
            // The refresh comes after both setters, so one layout sees the sort and the top-10
            // changes together.
            new PivotController(table).refresh();
        });
    }

    /**
     * Sets the selection only when the index is within the items; otherwise Swing's default choice
     * of the first item stays.
     */
    private static JComboBox<String> combo(String name, int selected, String... items) {
        JComboBox<String> combo = new JComboBox<String>(items);
        combo.setName(name);
        if (selected < items.length) {
            combo.setSelectedIndex(selected);
        }
        return combo;
    }
}
