package com.tf.cvcalc.view;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPopupMenu;

import com.tf.cvcalc.doc.BaseSheet;

/**
 * The popup menus of a book view, by kind: {@link #CELL} and {@link #SHAPE}.
 */
public class ContextMenu {

    /** The kind of the popup menu of cells. */
    public static final int CELL = 1;

    /** The kind of the popup menu of shapes. */
    public static final int SHAPE = 9;

    /** The popup menu of the sheet tabs. */
    public static final int TAB = 3;

    /** The popup menu of the cells of pivot tables. */
    public static final int PIVOT = 6;

    /** The popup menu of the row headers. */
    public static final int ROW_HEADER = 4;

    /** The popup menu of the column headers. */
    public static final int COLUMN_HEADER = 5;

    /**
     * One menu per kind: setting a kind again replaces its earlier menu.
     */
    private final Map<Integer, JPopupMenu> menus = new HashMap<Integer, JPopupMenu>();

    public void setPopupMenu(int kind, JPopupMenu menu) {
        menus.put(kind, menu);
    }

    public JPopupMenu getPopupMenu(int kind) {
        return menus.get(kind);
    }

    /**
     * Shows the popup menu of the kind on the sheet view, at a point given from the top-left cell
     * that the view shows; the cell menu of a cell of a pivot table is the pivot menu.
     */
    public void showPopupMenu(int kind, SheetView view, int x, int y) {
        // While the active window has a pivot controller, the CELL kind shows the PIVOT menu
        // instead. For CELL, an active window must exist.
        JPopupMenu menu = menus.get(
                kind == CELL && WindowManager.getActiveWindow().getPivotController() != null ? PIVOT : kind);
        // With no menu set for the kind, nothing is shown.
        if (menu == null) {
            return;
        }
        BaseSheet sheet = view.getSheet();
        double zoom = sheet.getZoomFactor();
        // The point counts from the first visible cell, so that cell's zoomed position is added.
        // For example, position 200 at zoom 1.5 plus x 10 gives 310.
        menu.show((Component) view, x + (int) (sheet.getColumnDimension().getPosition(sheet.getFirstVisibleColumn()) * zoom),
                y + (int) (sheet.getRowDimension().getPosition(sheet.getFirstVisibleRow()) * zoom));
    }
}
