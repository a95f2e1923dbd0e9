package com.tf.calc.view.dlg;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.JScrollPane;

import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.PivotHitInfo;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.view.dlg.CalcDialog;

/**
 * Show Detail on an innermost item: the field, of those on no axis, that OK adds inside the
 * items of the cell's axis, as one undo step.
 */
public class PivotDetailDialog extends CalcDialog {

    public PivotDetailDialog(Object owner, boolean modal, PivotTable table, PivotHitInfo cell) {
        super(owner, CalcStrings.getString("ID_POPUP_ITEM_PIVOT_SHOW_DETAILS"), modal);
        // fields and names run in parallel: list row i shows names[i] and adds field
        // fields.get(i).
        List<Integer> fields = new ArrayList<Integer>();
        List<String> names = new ArrayList<String>();
        for (int f = 0; f < table.getFieldCount(); f++) {
            // A negative axis means the field is on no axis. Only those fields are offered.
            if (table.getAxisOf(f) < 0) {
                fields.add(f);
                names.add(table.getField(f).getName());
            }
        }
        JList<String> list = new JList<String>(names.toArray(new String[0]));
        list.setName("fields");
        DialogUtil.layOut(this, new JScrollPane(list), () -> {
            // With nothing selected, OK leaves the table as it is.
            if (list.getSelectedIndex() >= 0) {
                table.addField(fields.get(list.getSelectedIndex()), cell.getAxis());
                new PivotController(table).refresh();
            }
        });
    }
}
