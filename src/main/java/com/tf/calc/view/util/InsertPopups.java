package com.tf.calc.view.util;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JPopupMenu;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.BookView;
import com.tf.calc.view.BookWindow;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.InsertCellsDialog;

/**
 * The popup menu of quick insert at the active cell: shift cells right or down, entire row or
 * column.
 */
public class InsertPopups {

    /**
     * Shows the menu at the point of the grid, or under the active cell.
     */
    public static void show(BookView view, BookWindow window, Point pt) {
        // There is one item per InsertCellsDialog.CHOICES, in that order. Its label key is
        // "ID_INSERT_" plus the upper-cased choice.
        JPopupMenu menu = new JPopupMenu();
        for (String choice : InsertCellsDialog.CHOICES) {
            menu.add(CalcStrings.getString("ID_INSERT_" + choice.toUpperCase()))
                    .addActionListener(e -> InsertCellsDialog.insert((CalcWindow) window, choice, null));
        }
        // The default point is the bottom-left corner of the active cell, so the menu opens just
        // under it. A given pt must be in the active sheet view's coordinates.
        Rectangle cell = view.getActiveSheetView().getCellBounds(view.getActiveSheet().getSelection().getActiveRow(),
                view.getActiveSheet().getSelection().getActiveColumn());
        Point at = pt != null ? pt : new Point(cell.x, cell.y + cell.height);
        menu.show(view.getActiveSheetView(), at.x, at.y);
    }

    /**
     * book must be a Book, as MessageUtil casts it.
     */
    public static void showLockedMessage(Object book) {
        MessageUtil.showProtectedMessage(book);
    }
}
