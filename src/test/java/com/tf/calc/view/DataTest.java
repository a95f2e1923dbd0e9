/*
 * Exercises the Data menu and toolbar from a started window: sorting, AutoFilter, row and column
 * outlines, and picking a cell value from a drop-down list. Cells are entered by address with put.
 * Results are read back as row heights, outline levels and cell text. In these tests a hidden row
 * has a height of 0 and a shown row has 20. The repaints helper checks that a menu command also
 * marks part of the view for repainting, and not only the model.
 */
package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.answer;
import static com.tf.calc.view.CalcTestSupport.button;
import static com.tf.calc.view.CalcTestSupport.clickLater;
import static com.tf.calc.view.CalcTestSupport.clickMenu;
import static com.tf.calc.view.CalcTestSupport.dialog;
import static com.tf.calc.view.CalcTestSupport.find;
import static com.tf.calc.view.CalcTestSupport.findNamed;
import static com.tf.calc.view.CalcTestSupport.idle;
import static com.tf.calc.view.CalcTestSupport.menuItem;
import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.put;
import static com.tf.calc.view.CalcTestSupport.select;
import static com.tf.calc.view.CalcTestSupport.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.tf.calc.doc.Sheet;
import com.tf.calc.view.ui.DropDownList;
import com.tf.cvcalc.view.ContextMenu;
import com.tf.cvcalc.view.OutlineView;

/**
 * Data: sort, AutoFilter, group and outline, and the cell popup's pick from drop-down list.
 */
class DataTest {

    /**
     * Depth-first search below root, in component order, for the first component whose name equals
     * name. Root itself is not tested, and null means nothing matched. It descends into every
     * Container, which includes every Swing component.
     */
    private static Component named(Container root, String name) {
        for (Component c : root.getComponents()) {
            if (name.equals(c.getName())) {
                return c;
            }
            Component found = c instanceof Container ? named((Container) c, name) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** @return whether the item's click leaves the component, or a parent of it, to be repainted */
    private static boolean repaints(JMenuItem item, Component c) throws Exception {
        // The item is clicked, and in the same onEdt task the helper walks from c up through its
        // JComponent parents, asking RepaintManager for each one's dirty region. The walk stops at
        // the first parent that is not a JComponent, such as the window. Checking inside the same
        // task means the region has not yet been painted and cleared.
        idle();
        return onEdt(() -> {
            item.doClick();
            for (Component p = c; p instanceof JComponent; p = p.getParent()) {
                if (!RepaintManager.currentManager(p).getDirtyRegion((JComponent) p).isEmpty()) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Returns the row's size from the sheet's row dimension; rows are zero-based, so height(sheet,
     * 2) is row 3.
     */
    private static int height(Sheet sheet, int row) throws Exception {
        return onEdt(() -> sheet.getRowDimension().getSize(row));
    }

    /**
     * Joins the displayed text of rows 2 to 4 (indexes 1 to 3) of one column, leaving out the
     * header row; the names b, a, c give "bac".
     */
    private static String column(Sheet sheet, int col) throws Exception {
        return onEdt(() -> sheet.getCellText(1, col) + sheet.getCellText(2, col) + sheet.getCellText(3, col));
    }

    @Test
    void theToolbarSortsTheListAroundTheActiveCellKeepingItsHeader() throws Exception {
        CalcWindow w = start();
        // The active cell B3 is in the Score column, so the ascending sort orders rows 2 to 4 by
        // scores 1, 2, 3. That moves the names to a, c, b, while the Name header stays in row 1.
        Sheet sheet = put(w, 0, "A1", "Name", "B1", "Score", "A2", "b", "B2", "3", "A3", "a", "B3", "1", "A4", "c", "B4", "2");
        select(sheet, "B3");
        onEdt(() -> {
            findNamed(w, "SortAscendingAction").doClick();
            return null;
        });
        assertEquals("Name", sheet.getCellText(0, 0));
        assertEquals("acb", column(sheet, 0));
        assertEquals("123", column(sheet, 1));
        // Undo restores b, a, c. A descending sort by scores 3, 2, 1 then gives b, c, a.
        clickMenu(w, "Edit", "Undo");
        assertEquals("bac", column(sheet, 0));
        onEdt(() -> {
            findNamed(w, "SortDescendingAction").doClick();
            return null;
        });
        assertEquals("bca", column(sheet, 0));
    }

    @Test
    void sortingMovesTheFormulasWithTheirRows() throws Exception {
        CalcWindow w = start();
        // With the active cell in A1, the rows sort on column A and neither row is a header. Each
        // formula keeps reading its own row, so the a-row's formula in C1 gives 3*10 = 30 and the
        // b-row's formula in C2 gives 20.
        Sheet sheet = put(w, 0, "A1", "b", "B1", "2", "C1", "=B1*10", "A2", "a", "B2", "3", "C2", "=B2*10");
        select(sheet, "A1");
        onEdt(() -> {
            findNamed(w, "SortAscendingAction").doClick();
            return null;
        });
        assertEquals("a", sheet.getCellText(0, 0));
        assertEquals(30.0, sheet.getCell(0, 2).getValue());
        assertEquals(20.0, sheet.getCell(1, 2).getValue());
    }

    @Test
    void theSortDialogSortsByTwoKeysUnderAHeaderRow() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "A1", "Name", "B1", "Team", "A2", "b", "B2", "y", "A3", "a", "B3", "x", "A4", "c", "B4", "x");
        select(sheet, "A3");
        clickLater(w, "Data", "Sort");
        JDialog sort = dialog();
        // The expected "cab" and "xxy" show that the first key sorts the team column ascending (x,
        // x, y). The second key, descending, breaks the x tie by name, putting c before a. The
        // header box keeps Name and Team in row 1.
        onEdt(() -> {
            ((javax.swing.JComboBox<?>) named(sort, "key1")).setSelectedIndex(2);
            ((javax.swing.JComboBox<?>) named(sort, "key2")).setSelectedIndex(1);
            findNamed(sort, "descending2").doClick();
            findNamed(sort, "header").setSelected(true);
            button(sort, "OK").doClick();
            return null;
        });
        idle();
        assertEquals("Name", sheet.getCellText(0, 0));
        assertEquals("cab", column(sheet, 0));
        assertEquals("xxy", column(sheet, 1));
    }

    @Test
    void autoFilterHidesTheRowsThatDoNotMatchAndShowAllShowsThem() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "A1", "Name", "B1", "Team", "A2", "a", "B2", "x", "A3", "b", "B3", "y", "A4", "c", "B4", "x");
        select(sheet, "A2");
        // Turning the filter on from A2 gives the list its filter buttons, and AutoFilter1 is the
        // one clicked here. The value list it opens is searched for in every window, because a
        // Swing popup may live in a window of its own.
        clickMenu(w, "Data", "Data Filter", "Autofilter");
        SheetView grid = w.getBookView().getActiveSheetView();
        onEdt(() -> {
            findNamed(grid, "AutoFilter1").doClick();
            return null;
        });
        onEdt(() -> {
            for (Window win : Window.getWindows()) {
                JPopupMenu values = (JPopupMenu) named(win, "AutoFilterValues");
                // Only the showing value list is used. Picking x keeps the x rows, so row 3 (team
                // y) drops to height 0 while row 4 stays 20. The popup is hidden by hand after the
                // pick.
                if (values != null && values.isShowing()) {
                    button(values, "x").doClick();
                    values.setVisible(false);
                }
            }
            return null;
        });
        idle();
        assertEquals(0, height(sheet, 2));
        assertEquals(20, height(sheet, 3));
        Component rowHeader = ((JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, grid)).getRowHeader();
        assertTrue(repaints(menuItem(w, "Data", "Data Filter", "Data Showall"), rowHeader));
        assertEquals(20, height(sheet, 2));
        // Choosing Autofilter again turns the filter off, removing it from the sheet and its
        // button from the grid.
        clickMenu(w, "Data", "Data Filter", "Autofilter");
        assertNull(sheet.getAutoFilter());
        assertNull(onEdt(() -> findNamed(grid, "AutoFilter1")));
    }

    @Test
    void rowsGroupHideAndShowTheirDetailAndUngroup() throws Exception {
        CalcWindow w = start();
        Sheet sheet = w.getBook().getSheet(0);
        // The range covers rows 2 to 4 through column IV, so Group asks nothing, unlike the B7:C8
        // case below; level 1 is read at row index 2.
        select(sheet, "A2:IV4");
        clickMenu(w, "Data", "Data Groupandoutline", "Group");
        assertEquals(1, sheet.getOutline().getLevel(true, 2));
        OutlineView bar = onEdt(() -> w.getBookView().getOutlineViews()[0]);
        assertTrue(onEdt(bar::isShowing));
        // With the active cell at C5, just below the group, Group Hide collapses rows 2 to 4
        // (indexes 1 to 3) and must repaint the outline bar.
        select(sheet, "C5");
        assertTrue(repaints(menuItem(w, "Data", "Data Groupandoutline", "Group Hide"), bar));
        assertEquals(0, height(sheet, 1) + height(sheet, 3));
        clickMenu(w, "Edit", "Undo");
        assertEquals(20, height(sheet, 2));
        clickMenu(w, "Edit", "Redo");
        assertEquals(0, height(sheet, 2));
        assertTrue(repaints(menuItem(w, "Data", "Data Groupandoutline", "Group Show"), bar));
        assertEquals(20, height(sheet, 2));
        onEdt(() -> {
            // A press on the outline bar six pixels from its left, level with the middle of row 5
            // (index 4), hides the detail rows again, so row index 2 goes back to 0.
            Rectangle row = w.getBookView().getActiveSheetView().getCellBounds(4, 0);
            bar.dispatchEvent(new MouseEvent(bar, MouseEvent.MOUSE_PRESSED, 0, 0, 6, row.y + row.height / 2, 1, false));
            return null;
        });
        assertEquals(0, height(sheet, 2));

        // Ungrouping the same rows removes every row group and shows row 3 again; Undo brings the
        // group back, read here at index 3.
        select(sheet, "A2:IV4");
        clickMenu(w, "Data", "Data Groupandoutline", "Ungroup");
        assertFalse(sheet.getOutline().hasGroups(true));
        assertEquals(20, height(sheet, 2));
        clickMenu(w, "Edit", "Undo");
        assertEquals(1, sheet.getOutline().getLevel(true, 3));

        select(sheet, "B7:C8");
        // B7:C8 is neither whole rows nor whole columns, so Group asks which to use. Choosing
        // columns groups them, checked at column index 2, and leaves row 8 (index 7) ungrouped.
        clickLater(w, "Data", "Data Groupandoutline", "Group");
        JDialog ask = dialog();
        onEdt(() -> {
            findNamed(ask, "columns").doClick();
            button(ask, "OK").doClick();
            return null;
        });
        idle();
        assertEquals(1, sheet.getOutline().getLevel(false, 2));
        assertEquals(0, sheet.getOutline().getLevel(true, 7));
        clickMenu(w, "Edit", "Undo");
        assertFalse(sheet.getOutline().hasGroups(false));
    }

    @Test
    void autoOutlineGroupsTheRowsOfASumAndClearOutlineDropsThem() throws Exception {
        CalcWindow w = start();
        // On the empty sheet Group Auto is refused with a message.
        clickLater(w, "Data", "Data Groupandoutline", "Group Auto");
        assertEquals("Cannot autooutline", answer("OK"));
        // B5 sums B2:B4, so rows 2 to 4 (indexes 1 to 3) become a level-1 group and the summary
        // row 5 (index 4) stays at level 0. D1 sums B1:C1, so its source columns become a column
        // group, checked at index 2.
        Sheet sheet = put(w, 0, "B2", "1", "B3", "2", "B4", "3", "B5", "=SUM(B2:B4)", "C1", "4", "D1", "=SUM(B1:C1)");
        select(sheet, "A1");
        clickMenu(w, "Data", "Data Groupandoutline", "Group Auto");
        assertEquals(1, sheet.getOutline().getLevel(true, 1));
        assertEquals(1, sheet.getOutline().getLevel(true, 3));
        assertEquals(0, sheet.getOutline().getLevel(true, 4));
        assertEquals(1, sheet.getOutline().getLevel(false, 2));
        clickMenu(w, "Data", "Data Groupandoutline", "Group Clear");
        assertFalse(sheet.getOutline().hasGroups(true) || sheet.getOutline().hasGroups(false));
    }

    @Test
    void outlineSettingsPutTheSummaryRowsAbove() throws Exception {
        CalcWindow w = start();
        Sheet sheet = w.getBook().getSheet(0);
        // One click on the summaryRowsBelow box turns it off, so after OK summary rows go above
        // while the column setting stays on the right.
        clickLater(w, "Data", "Data Groupandoutline", "Group Set");
        JDialog settings = dialog();
        onEdt(() -> {
            findNamed(settings, "summaryRowsBelow").doClick();
            button(settings, "OK").doClick();
            return null;
        });
        idle();
        assertFalse(sheet.isSummaryRowBelow());
        assertTrue(sheet.isSummaryColumnRight());
    }

    @Test
    void pickFromDropDownListEntersAValueOfTheColumn() throws Exception {
        CalcWindow w = start();
        // The list offered for A5 has two entries, and the second one is pear; picking it puts
        // pear in A5.
        Sheet sheet = put(w, 0, "A1", "pear", "A2", "apple", "A3", "pear", "A4", "7");
        select(sheet, "A5");
        SheetView grid = w.getBookView().getActiveSheetView();
        onEdt(() -> {
            ((javax.swing.JViewport) grid.getParent()).setViewPosition(new java.awt.Point(0, grid.getCellBounds(2, 0).y));
            return null;
        });
        // the popup's item, with no layout after it, as when the popup was larger than the window
        onEdt(() -> {
            button(w.getBookView().getContextMenu().getPopupMenu(ContextMenu.CELL), "Pick From Drop Down").doClick();
            return null;
        });
        DropDownList list = onEdt(() -> find(grid, DropDownList.class));
        assertEquals(2, (int) onEdt(() -> list.getModel().getSize()));
        // The list's scroll pane starts at the top of row 6 (index 5), just below the active cell
        // A5, in the grid's coordinates.
        assertEquals(grid.getCellBounds(5, 0).y, SwingUtilities.getAncestorOfClass(JScrollPane.class, list).getY());
        onEdt(() -> {
            Rectangle pear = list.getCellBounds(1, 1);
            java.awt.Point at = SwingUtilities.convertPoint(list, pear.x + 5, pear.y + 5, grid);
            // The list must be the deepest component at the point of the pear entry, so no part of
            // the grid covers it. Press, release and click are then sent there, as a real click
            // would send them.
            assertEquals(list, SwingUtilities.getDeepestComponentAt(grid, at.x, at.y));
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
                list.dispatchEvent(new MouseEvent(list, id, 0, 0, pear.x + 5, pear.y + 5, 1, false, MouseEvent.BUTTON1));
            }
            return null;
        });
        idle();
        assertEquals("pear", sheet.getCellText(4, 0));
        // After the pick the list is gone from the grid.
        assertNull(onEdt(() -> find(w.getBookView().getActiveSheetView(), DropDownList.class)));
    }
}
