package com.tf.cvcalc.view.dlg;

import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.tf.calc.doc.CalcStrings;

/**
 * The base of the dialogs that lay out labelled fields.
 */
public class BaseDialog extends JDialog {

    public BaseDialog(Window owner, String title, boolean modal) {
        super(owner, title, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
    }

    /**
     * @return a panel of rows of the label of each key and its field
     */
    protected static JPanel form(Object... keysAndFields) {
        // Zero rows lets GridLayout add as many rows as needed, in two columns of label and field,
        // 4 pixels apart.
        JPanel panel = new JPanel(new GridLayout(0, 2, 4, 4));
        // Arguments come in pairs: a string key, then a JComponent. An odd count throws
        // ArrayIndexOutOfBoundsException at the last key.
        for (int i = 0; i < keysAndFields.length; i += 2) {
            panel.add(new JLabel(CalcStrings.getString((String) keysAndFields[i])));
            panel.add((JComponent) keysAndFields[i + 1]);
        }
        return panel;
    }

    /**
     * @return a text field of the component name with the text
     */
    protected static JTextField field(String name, Object text) {
        // String.valueOf turns a null text into "null". 12 is the width of the field in columns.
        JTextField f = new JTextField(String.valueOf(text), 12);
        f.setName(name);
        return f;
    }

    /**
     * @return the number in the field, or the default when it holds none
     */
    protected static double number(JTextField field, double def) {
        try {
            // Blank or non-numeric text gives def.
            return Double.parseDouble(field.getText().trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

}
