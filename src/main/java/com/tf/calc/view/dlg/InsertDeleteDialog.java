package com.tf.calc.view.dlg;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.edit.InsertDeleteHandler;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.doc.CellRange;

/**
 * Deletes the selected cells of the active sheet, on grouped sheets too, as one undo step: the
 * cells right of them shift left ("left"), those below shift up ("up"), or their entire rows
 * ("row") or columns ("column") go.
 */
public class InsertDeleteDialog extends JDialog {

    /** The mode of the dialog that deletes cells. */
    public static final int DELETE = 1;

    private static final String[] CHOICES = {"left", "up", "row", "column"};

    private final ButtonGroup group = new ButtonGroup();

    public InsertDeleteDialog(CalcWindow window, boolean modal, int mode) {
        super(window, CalcStrings.getString("ID_MENU_ITEM_DELETE"), modal);
        JPanel choices = new JPanel(new GridLayout(0, 1));
        for (int i = 0; i < CHOICES.length; i++) {
            JRadioButton choice = new JRadioButton(CalcStrings.getString("ID_DELETE_" + CHOICES[i].toUpperCase()), i == 0);
            choice.setName(CHOICES[i]);
            choice.setActionCommand(CHOICES[i]);
            group.add(choice);
            choices.add(choice);
        }
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(e -> {
            dispose();
            delete(window, group.getSelection().getActionCommand());
        });
        cancel.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(choices, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(ok);
    }

    private static void delete(CalcWindow window, String choice) {
        BookView view = window.getBookView();
        Book book = window.getBook();
        view.beginEdit();
        CompoundFormatEdit edit = new CompoundFormatEdit(view, book.getActiveSheetIndex());
        for (int i = 0; i < book.getSheetCount(); i++) {
            Sheet sheet = book.getSheet(i);
            if (!sheet.isSelected()) {
                continue;
            }
            InsertDeleteHandler handler = new InsertDeleteHandler(window, sheet);
            if (choice.equals("row")) {
                handler.delete(DialogUtil.getRowSelection(sheet));
            } else if (choice.equals("column")) {
                handler.deleteColumns(DialogUtil.getColumnSelection(sheet));
            } else {
                CellRange[] ranges = sheet.getSelection().getRanges();
                for (int r = ranges.length - 1; r >= 0; r--) {
                    handler.deleteCells(ranges[r], choice.equals("up"));
                }
            }
            edit.addEdit(handler.getEdit());
        }
        edit.end();
        view.addEdit(edit);
        view.endEdit();
        view.validateView();
    }
}
