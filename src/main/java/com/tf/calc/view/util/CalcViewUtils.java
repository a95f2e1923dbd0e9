package com.tf.calc.view.util;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JOptionPane;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.BookView;
import com.tf.calc.view.SheetView;
import com.tf.calc.view.dlg.InsertCellsDialog;
import com.tf.cvcalc.view.ViewUtil;

/**
 * Another name of {@link ProtectionMessages} and of {@link ViewUtil}, whose questions are string
 * keys.
 */
public class CalcViewUtils {

    /**
     * @return the item of the action in the menus of the bar, or null
     */
    public static javax.swing.JMenuItem findMenuItem(javax.swing.JMenuBar bar, javax.swing.Action action) {
        // Menus are searched in bar order and the first match wins, so when an action sits in two
        // menus the leftmost item is returned.
        for (int i = 0; i < bar.getMenuCount(); i++) {
            javax.swing.JMenuItem item = findMenuItem(bar.getMenu(i), action);
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    /**
     * Submenus are searched depth-first, before the items after them. The action is matched by
     * identity, so an equal but separate Action object is never found. Separators and other
     * components are passed over.
     */
    private static javax.swing.JMenuItem findMenuItem(javax.swing.JMenu menu, javax.swing.Action action) {
        for (java.awt.Component c : menu.getMenuComponents()) {
            if (c instanceof javax.swing.JMenu) {
                javax.swing.JMenuItem item = findMenuItem((javax.swing.JMenu) c, action);
                if (item != null) {
                    return item;
                }
            } else if (c instanceof javax.swing.JMenuItem && ((javax.swing.JMenuItem) c).getAction() == action) {
                return (javax.swing.JMenuItem) c;
            }
        }
        return null;
    }

    public static void warnProtectedCell(Book book) {
        ProtectionMessages.showLockedCellWarning(book);
    }

    /**
     * Shows a message: the text of a string key, or the message itself when it is no key.
     */
    public static void showMessage(String message, int messageType) {
        // Any string that is also a key shows the key's text, so a literal message that equals a
        // key name is replaced by that text.
        ViewUtil.showMessage(CalcStrings.hasKey(message) ? CalcStrings.getString(message) : message, messageType);
    }

    /**
     * Asks the question of a string key over the active window.
     */
    public static int confirm(String key, int optionType, int messageType) {
        return confirmWithParent(null, key, optionType, messageType);
    }

    public static int confirmWithParent(Object window, String key, int optionType, int messageType) {
        return ViewUtil.showConfirmDialog(window, CalcStrings.getString(key), optionType, messageType);
    }

    /**
     * @return whether the path lies in the folder of the Java runtime, where no book is kept
     */
    public static boolean isSystemPath(String path) {
        // The trailing separator keeps a sibling folder that shares the prefix from matching. With
        // java.home "/opt/jre", "/opt/jre/lib/a.xls" matches but "/opt/jre2/a.xls" does not. The
        // path is compared as given and case-sensitively, so a relative path never matches.
        return path.startsWith(new File(System.getProperty("java.home")).getAbsolutePath() + File.separator);
    }

    /**
     * Warns that a command cannot start at a merged cell.
     */
    public static void showMergedCellWarning(Book book) {
        MessageUtil.showMessage("ID_MSG_CELL_MERGE_ERROR", JOptionPane.WARNING_MESSAGE);
    }

    public static void showProtectedMessage(Book book) {
        MessageUtil.showProtectedMessage(book);
    }

    /**
     * Opens the dialog that inserts cells at the selection of the view's window.
     */
    public static void showInsertDialog(ActionEvent e, BookView view, SheetView sheetView) {
        // pack comes before setLocationRelativeTo so that the centring uses the dialog's real
        // size. setVisible comes last, once size and place are set.
        InsertCellsDialog dialog = new InsertCellsDialog(view.getWindow(), true, InsertCellsDialog.MODE_INSERT);
        dialog.pack();
        dialog.setLocationRelativeTo(view);
        dialog.setVisible(true);
    }
}
