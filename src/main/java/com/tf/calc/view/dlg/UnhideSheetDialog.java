/*
 * Collects the names of hidden sheets in book order. In the task given to DialogUtil.layOut, it
 * unhides and activates the sheet whose name matches the chosen entry and marks the book modified.
 */
package com.tf.calc.view.dlg;

import java.awt.Window;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.util.DialogUtil;

/**
 * Lists the hidden sheets of a book; OK shows the chosen one again and activates it.
 */
public class UnhideSheetDialog extends JDialog {

    public UnhideSheetDialog(Object window, Book book, boolean modal) {
        super((Window) window, CalcStrings.getString("ID_MENU_ITEM_SHEET_UNHIDE"),
                modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        DefaultListModel<String> names = new DefaultListModel<String>();
        for (int i = 0; i < book.getSheetCount(); i++) {
            if (book.getSheet(i).isHidden()) {
                names.addElement(book.getSheet(i).getName());
            }
        }
        JList<String> list = new JList<String>(names);
        list.setSelectedIndex(0);
        DialogUtil.layOut(this, new JScrollPane(list), () -> {
            // Sheets are matched by name, not by position. With no selection the value is null, so
            // nothing matches and nothing changes; every sheet sharing the name is unhidden, and
            // the last one becomes active.
            for (int i = 0; i < book.getSheetCount(); i++) {
                if (book.getSheet(i).getName().equals(list.getSelectedValue())) {
                    book.getSheet(i).setHidden(false);
                    book.setActiveSheet(i);
                    book.setModified(true);
                }
            }
        });
    }
}
