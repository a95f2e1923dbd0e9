/*
 * Builds the settings dialog for the data field at the given index among the table's data fields.
 * The name field follows changes of the function combo when the name has the prefixed form. On OK,
 * the name, function and number format are written to the data field, and a PivotGrid over the
 * table refreshes it.
 */
package com.tf.calc.view.dlg;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.tf.calc.ctrl.pivot.PivotGrid;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.pivot.DataField;
import com.tf.calc.doc.pivot.PivotNumberFormat;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.pivot.PivotViewUtils;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.view.dlg.CalcDialog;

/**
 * The name, function and number format of a data field of a pivot table; a name of the form
 * "Sum of Amount" follows the function chosen. OK lays the table out anew, as one undo step.
 */
public class DataFieldSettingsDialog extends CalcDialog {

    /**
     * The number format index chosen so far; it is a field rather than a local so the Number
     * Format button's listener can reassign it before OK.
     */
    private int format;

    public DataFieldSettingsDialog(CalcWindow window, PivotTable table, int index, boolean modal) {
        super(window, CalcStrings.getString("ID_POPUP_ITEM_PIVOT_FIELD_VALUE_SETTINGS"), modal);
        DataField field = table.getDataFields().get(index);
        format = field.getNumberFormat().getFormatIndex();
        JTextField name = new JTextField(field.getName(), 16);
        name.setName("name");
        // The six names are the function prefixes with " of " removed ("Sum of " gives "Sum"), so
        // each combo index equals the function code given to getFunctionPrefix.
        String[] functions = new String[6];
        for (int f = 0; f < functions.length; f++) {
            functions[f] = DataField.getFunctionPrefix(f).replace(" of ", "");
        }
        JComboBox<String> function = new JComboBox<String>(functions);
        function.setName("function");
        function.setSelectedIndex(field.getFunction());
        function.addActionListener(e -> {
            // When the name has a base field name, the base is kept behind the new function's
            // prefix: from "Sum of Amount", another choice gives that function's prefix plus
            // "Amount". A name with no base (null) is left unchanged.
            String base = PivotViewUtils.getBaseFieldName(name.getText());
            if (base != null) {
                name.setText(DataField.getFunctionPrefix(function.getSelectedIndex()) + base);
            }
        });
        JButton number = new JButton(CalcStrings.getString("ID_POPUP_ITEM_PIVOT_NUMBER_FORMAT"));
        // The number format dialog opens with the current index, and its result becomes the new
        // index.
        number.addActionListener(e -> format = new NumberFormatDialog(window, format, true).showDialog());
        JPanel panel = new JPanel(new GridLayout(0, 1));
        panel.add(name);
        panel.add(function);
        panel.add(number);
        DialogUtil.layOut(this, panel, () -> {
            field.setName(name.getText());
            // The combo index is the function code, narrowed to a byte.
            field.setFunction((byte) function.getSelectedIndex());
            field.setNumberFormat(new PivotNumberFormat(format));
            new PivotGrid(table).refresh();
        });
    }
}
