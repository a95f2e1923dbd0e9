package com.tf.calc.view.dlg;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.tf.calc.ctrl.pivot.PivotGrid;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.pivot.PivotField;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.view.dlg.CalcDialog;

/**
 * The name of a row, column or page field of a pivot table and whether its items get subtotals; OK
 * lays the table out anew, as one undo step.
 */
public class FieldSettingsDialog extends CalcDialog {

    /**
     * @param axis the axis of the field (0 page, 1 column, 2 row)
     */
    public FieldSettingsDialog(CalcWindow window, PivotTable table, int fieldIndex, boolean modal, byte axis) {
        // Everything set on OK acts on this field object in place, so a Cancel leaves the field
        // unchanged.
        super(window, CalcStrings.getString("ID_POPUP_ITEM_PIVOT_FIELD_SETTINGS"), modal);
        PivotField field = table.getField(fieldIndex);
        JTextField name = new JTextField(field.getName(), 16);
        name.setName("name");
        JCheckBox subtotals = new JCheckBox(CalcStrings.getString("ID_POPUP_ITEM_PIVOT_SUBTOTALS"), field.isSubtotalShown());
        subtotals.setName("subtotals");
        JPanel panel = new JPanel(new GridLayout(0, 1));
        panel.add(name);
        panel.add(subtotals);
        DialogUtil.layOut(this, panel, () -> {
            field.setName(name.getText());
            if (subtotals.isSelected()) {
                field.showSubtotal();
            } else {
                field.hideSubtotal();
            }
            // The new name and subtotal setting only appear once the table is laid out again from
            // its fields.
            new PivotGrid(table).refresh();
        });
    }
}
