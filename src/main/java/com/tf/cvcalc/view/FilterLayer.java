package com.tf.cvcalc.view;

import java.awt.Color;
import java.awt.Container;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.SheetView;
import com.tf.cvcalc.doc.AutoFilter;
import com.tf.cvcalc.doc.CellRange;

/**
 * The drop-down buttons of the AutoFilter of the active sheet, one on each header cell; a button
 * lists the values of its column, and the value chosen filters the rows.
 */
public class FilterLayer {

    private final BookView bookView;
    private final List<JButton> buttons = new ArrayList<JButton>();

    public FilterLayer(BookView bookView) {
        this.bookView = bookView;
    }

    /** @return this layer, which holds the buttons of every filter */
    public FilterLayer getFilterButton(AutoFilter filter) {
        // The filter is ignored: this one layer holds the buttons of every AutoFilter.
        return this;
    }

    /**
     * Puts the buttons on the header cells of the active sheet's AutoFilter, and takes away the
     * buttons of filters gone.
     */
    public void refresh() {
        // Old buttons are taken off first, so a refresh never leaves two buttons on one header.
        for (JButton b : buttons) {
            Container parent = b.getParent();
            if (parent != null) {
                parent.remove(b);
                parent.repaint();
            }
        }
        buttons.clear();
        SheetView view = bookView.getActiveSheetView();
        AutoFilter filter = view.getSheet().getAutoFilter();
        // With no AutoFilter on the sheet, the old buttons are gone and none are added.
        if (filter == null) {
            return;
        }
        CellRange range = filter.getRange();
        for (int c = range.getStartCol(); c <= range.getEndCol(); c++) {
            Rectangle cell = view.getCellBounds(range.getStartRow(), c);
            // The button is square, at most 16 pixels and smaller in a shorter row, and sits one
            // pixel inside the cell's right edge.
            int size = Math.min(cell.height, 16);
            JButton b = new JButton("\u25BE");
            b.setName("AutoFilter" + c);
            b.setMargin(new Insets(0, 0, 0, 0));
            b.setFocusable(false);
            // Blue marks a column that has a criterion.
            b.setForeground(filter.getCriterion(c) != null ? Color.BLUE : Color.BLACK);
            b.setBounds(cell.x + cell.width - size - 1, cell.y, size, size);
            // c changes in the loop, so the listener captures this per-column copy.
            int col = c;
            b.addActionListener(e -> showValues(b, filter, col));
            view.add(b);
            buttons.add(b);
        }
        bookView.repaint();
    }

    /**
     * Lists all and the values of the column under the button; the one chosen filters the rows.
     */
    private void showValues(JButton button, AutoFilter filter, int col) {
        Sheet sheet = bookView.getActiveSheet();
        // The TreeSet sorts the values and drops duplicates.
        TreeSet<String> values = new TreeSet<String>();
        // This starts below the header row, which holds the buttons rather than values.
        for (int r = filter.getRange().getStartRow() + 1; r <= filter.getRange().getEndRow(); r++) {
            values.add(sheet.getCellText(r, col));
        }
        JPopupMenu menu = new JPopupMenu();
        menu.setName("AutoFilterValues");
        List<String> choices = new ArrayList<String>();
        // null is the first item, shown as the "all" label. Choosing it sets a null criterion,
        // which turns the button black.
        choices.add(null);
        choices.addAll(values);
        for (String value : choices) {
            JMenuItem item = menu.add(value == null ? CalcStrings.getString("ID_AUTOFILTER_ALL") : value);
            item.addActionListener(e -> {
                filter.setCriterion(col, value);
                sheet.getBook().setModified(true);
                bookView.revalidate();
                // The buttons are rebuilt so their colors show the new criterion.
                refresh();
            });
        }
        menu.show(button, 0, button.getHeight());
    }
}
