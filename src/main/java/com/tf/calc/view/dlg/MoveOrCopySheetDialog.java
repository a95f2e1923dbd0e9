/*
 * Lists the open books and, for the chosen book, its sheets plus a final "move to end" entry. OK
 * moves or copies the active sheet of the owner's book before the chosen position. Within one book
 * a move only reorders the sheets. Otherwise the sheet is copied into the target, and for a move
 * the original is then removed from the source.
 */
package com.tf.calc.view.dlg;

import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.CalcBookWindow;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.util.DialogUtil;
import com.tf.calc.view.util.MessageUtil;
import com.tf.cvcalc.view.WindowManager;

/**
 * Moves the active sheet before a sheet of this or another open book ("book", "before"), or puts
 * a copy of it there ("copy").
 */
public class MoveOrCopySheetDialog extends JDialog {

    /**
     * The book entries are added in this list's order, so a combo index is also an index into this
     * list.
     */
    private final List<CalcWindow> windows = WindowManager.getWindows();
    private final JComboBox<String> book = new JComboBox<String>();
    private final DefaultListModel<String> sheets = new DefaultListModel<String>();
    private final JList<String> before = new JList<String>(sheets);
    private final JCheckBox copy = new JCheckBox(CalcStrings.getString("ID_CREATE_A_COPY"));

    public MoveOrCopySheetDialog(CalcBookWindow window, boolean modal) {
        super((CalcWindow) window, CalcStrings.getString("ID_MENU_ITEM_MOVE_OR_COPY_SHEET"), modal);
        for (CalcWindow w : windows) {
            book.addItem(w.getBook().getName());
        }
        // The listener is added after this, so the explicit call below fills the first sheet list.
        book.setSelectedIndex(windows.indexOf(window));
        book.setName("book");
        before.setName("before");
        copy.setName("copy");
        book.addActionListener(e -> listSheets());
        listSheets();
        JPanel fields = new JPanel();
        fields.setLayout(new BoxLayout(fields, BoxLayout.Y_AXIS));
        fields.add(new JLabel(CalcStrings.getString("ID_TO_BOOK")));
        fields.add(book);
        fields.add(new JLabel(CalcStrings.getString("ID_BEFORE_SHEET")));
        fields.add(new JScrollPane(before));
        fields.add(copy);
        // With no sheet selected the index is -1, which becomes 0, the first sheet.
        DialogUtil.layOut(this, fields, () -> moveOrCopy(window.getBook(),
                windows.get(book.getSelectedIndex()).getBook(), Math.max(before.getSelectedIndex(), 0), copy.isSelected()));
    }

    private void listSheets() {
        sheets.clear();
        Book target = windows.get(book.getSelectedIndex()).getBook();
        for (int i = 0; i < target.getSheetCount(); i++) {
            sheets.addElement(target.getSheet(i).getName());
        }
        // This entry's index equals the sheet count, which moveOrCopy takes to mean the end.
        sheets.addElement(CalcStrings.getString("ID_MOVE_TO_END"));
        before.setSelectedIndex(0);
    }

    /**
     * Moves or copies the active sheet of the source book before the sheet of the index of the
     * target book (its sheet count: at the end).
     */
    private static void moveOrCopy(Book source, Book target, int index, boolean copy) {
        int from = source.getActiveSheetIndex();
        Sheet sheet = source.getSheet(from);
        if (!copy && source == target) {
            // Taking the sheet out shifts later positions down by one. With A, B, C, D and A
            // active, "before C" is index 2, A goes to 1 and the order becomes B, A, C, D; "move
            // to end", index 4, becomes 3.
            source.moveSheet(from, index > from ? index - 1 : index);
        } else if (!copy && source.getSheetCount() == 1) {
            MessageUtil.showMessage("ID_MSG_SHEET_DELETE_NOT", JOptionPane.WARNING_MESSAGE);
            return;
        } else {
            // The copy keeps its name unless the target already has a sheet by that name, in which
            // case it takes a free name from the target.
            String name = target.getSheet(sheet.getName()) == null ? sheet.getName() : target.getFreeName(sheet.getName());
            target.insertSheet(index, sheet.copyTo(target, name));
            if (!copy) {
                source.removeSheet(from);
            }
        }
        // Both books are marked modified, even when they are the same book.
        source.setModified(true);
        target.setModified(true);
    }
}
