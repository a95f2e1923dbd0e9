package com.tf.calc.view.dlg;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.util.SheetNameUtil;

/**
 * Defines a name of the book ("name") for a reference ("refers", at first the selection of the
 * active sheet), which formulas may then use.
 */
public class DefineNameDialog extends JDialog {

    private final JTextField name = new JTextField(20);
    private final JTextField refers = new JTextField(20);

    public DefineNameDialog(CalcWindow window, boolean modal) {
        super(window, CalcStrings.getString("ID_MENU_ITEM_NAME_DEFINE"), modal);
        Sheet sheet = window.getActiveSheet();
        // The reference starts as the active range of the active sheet, in absolute form.
        refers.setText(reference(sheet, sheet.getSelection().getActiveRange()));
        name.setName("name");
        refers.setName("refers");
        JPanel fields = new JPanel(new GridLayout(0, 1));
        fields.add(new JLabel(CalcStrings.getString("ID_NAME_IN_BOOK")));
        fields.add(name);
        fields.add(new JLabel(CalcStrings.getString("ID_REFERS_TO")));
        fields.add(refers);
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(e -> {
            // Both fields are trimmed. A bad name or an empty reference keeps the dialog open and
            // shows a message.
            if (define(window.getBook(), name.getText().trim(), refers.getText().trim())) {
                dispose();
            } else {
                JOptionPane.showMessageDialog(this, CalcStrings.getString("ID_MSG_NAME_NOT_VALID"));
            }
        });
        cancel.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(ok);
    }

    /**
     * @return the absolute reference of the range on the sheet, e.g. "Sheet1!$A$1:$A$3"
     */
    static String reference(Sheet sheet, CellRange range) {
        // A quoted name has each inner ' doubled: it's becomes 'it''s'.
        String name = !SheetNameUtil.needsQuotes(sheet.getName()) ? sheet.getName()
                : "'" + sheet.getName().replace("'", "''") + "'";
        // Row indices are 0-based, so 1 is added to show them.
        String from = "$" + CellRange.toColumnName(range.getStartCol()) + "$" + (range.getStartRow() + 1);
        String to = "$" + CellRange.toColumnName(range.getEndCol()) + "$" + (range.getEndRow() + 1);
        // A single cell is written without ':', as Sheet1!$B$2 rather than Sheet1!$B$2:$B$2.
        return name + "!" + from + (from.equals(to) ? "" : ":" + to);
    }

    /**
     * Defines the name for the reference and computes the book anew.
     *
     * @return false when the name is not a valid name or the reference is empty
     */
    static boolean define(Book book, String name, String refers) {
        if (!Book.isValidName(name) || refers.isEmpty()) {
            return false;
        }
        // A leading '=' is dropped, so "=Sheet1!$A$1" and "Sheet1!$A$1" are stored alike.
        book.getNames().put(name, refers.startsWith("=") ? refers.substring(1) : refers);
        book.contentChanged();
        return true;
    }
}
