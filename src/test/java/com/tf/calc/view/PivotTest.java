/*
 * Builds a pivot table at G1 from a twelve-record source in A1:D13 through the wizard, then drives
 * the pivot popup, the pivot toolbar, the field drop-down and the Data menu and checks the cells
 * of the table. Every test starts with table(), which writes SOURCE, sets the wizard's axis combo
 * boxes and leaves a chosen cell selected for the popup items to act on. Dialogs are opened from a
 * later event (clickLater, popupDialog, pivotLater, pivotDialog), so the test thread can fill them
 * and press OK through ok(). With Region on rows and Product on columns, East is 75 and 65, North
 * 35 and 80, West 45 and 90, for a grand total of 390.
 */
package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.activate;
import static com.tf.calc.view.CalcTestSupport.button;
import static com.tf.calc.view.CalcTestSupport.clickLater;
import static com.tf.calc.view.CalcTestSupport.clickMenu;
import static com.tf.calc.view.CalcTestSupport.dialog;
import static com.tf.calc.view.CalcTestSupport.field;
import static com.tf.calc.view.CalcTestSupport.find;
import static com.tf.calc.view.CalcTestSupport.findNamed;
import static com.tf.calc.view.CalcTestSupport.idle;
import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.popupItem;
import static com.tf.calc.view.CalcTestSupport.press;
import static com.tf.calc.view.CalcTestSupport.put;
import static com.tf.calc.view.CalcTestSupport.select;
import static com.tf.calc.view.CalcTestSupport.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import javax.swing.AbstractButton;
import java.awt.Container;
import java.util.concurrent.Callable;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.view.ContextMenu;
import com.tf.cvcalc.view.ViewUtil;

/**
 * Pivot tables: Data > PivotTable report, the pivot popup and the pivot toolbar.
 */
class PivotTest {

    /**
     * A header row plus twelve records of four values each, read four at a time. The first four
     * values name the fields, and with them the wizard's combo boxes.
     */
    private static final String[] SOURCE = {"Region", "Product", "Month", "Amount", "East", "Apple", "Jan", "10", "East",
        "Pear", "Jan", "20", "West", "Apple", "Jan", "30", "West", "Pear", "Feb", "40", "East", "Apple", "Feb", "5",
        "West", "Apple", "Feb", "15", "North", "Pear", "Jan", "25", "North", "Apple", "Jan", "35", "East", "Pear", "Mar",
        "45", "West", "Pear", "Mar", "50", "North", "Pear", "Feb", "55", "East", "Apple", "Mar", "60"};

    /**
     * Starts the program, puts the source into A1:D13 and creates a pivot table at G1 through the
     * wizard with the axes of Region, Product, Month and Amount ("Row", "Column", "Page", "Data"
     * or "(none)"); selects the cell.
     */
    static CalcWindow table(String select, String... axes) throws Exception {
        CalcWindow w = start();
        String[] cells = new String[SOURCE.length * 2];
        for (int i = 0; i < SOURCE.length; i++) {
            // Entry i goes to row i / 4 and column i % 4, paired with its address for put; entry
            // 5, Apple, lands at row 1, column 1, which is B2.
            cells[2 * i] = CellRange.toAddress(i / 4, i % 4);
            cells[2 * i + 1] = SOURCE[i];
        }
        Sheet sheet = put(w, 0, cells);
        select(sheet, "B2");
        clickLater(w, "Data", "PivotTable Report...");
        JDialog d = dialog();
        onEdt(() -> {
            // axes[f] sets the role of field f, and the combo box for each field is named by that
            // field's header text.
            for (int f = 0; f < 4; f++) {
                combo(d, SOURCE[f]).setSelectedItem(axes[f]);
            }
            field(d, "location").setText("G1");
            button(d, "OK").doClick();
            return null;
        });
        idle();
        // The requested cell is selected only after the wizard has built the table, so it can be a
        // pivot cell.
        select(sheet, select);
        return w;
    }

    /**
     * Depth-first search below root for a JComboBox with the given component name. It returns null
     * when there is none, which the relisting test uses to see that a field's box is gone.
     */
    @SuppressWarnings("unchecked")
    private static JComboBox<String> combo(Container root, String name) {
        for (Component c : root.getComponents()) {
            if (c instanceof JComboBox && name.equals(c.getName())) {
                return (JComboBox<String>) c;
            }
            if (c instanceof Container && combo((Container) c, name) != null) {
                return combo((Container) c, name);
            }
        }
        return null;
    }

    /**
     * Value of the top-left cell of the address on the active sheet, null for an empty cell.
     */
    private static Object at(CalcWindow w, String cell) throws Exception {
        CellRange r = CellRange.parse(cell);
        return onEdt(() -> w.getActiveSheet().getCell(r.getStartRow(), r.getStartCol()).getValue());
    }

    /** Clicks a popup item later, so that its dialog can be driven, and waits for the dialog. */
    private static JDialog popupDialog(CalcWindow w, String text) throws Exception {
        // The popup is shown for the grid and hidden again, and only then is its item found by
        // text and clicked, so the item runs with no popup open.
        SwingUtilities.invokeLater(() -> {
            JPopupMenu popup = w.getBookView().getContextMenu().getPopupMenu(ContextMenu.PIVOT);
            popup.show(w.getBookView().getActiveSheetView(), 0, 0);
            popup.setVisible(false);
            button(popup, text).doClick();
        });
        return dialog();
    }

    /**
     * Runs fill and presses OK in one onEdt task, then calls idle() before the caller's asserts.
     */
    private static void ok(JDialog d, Callable<Object> fill) throws Exception {
        onEdt(() -> {
            fill.call();
            button(d, "OK").doClick();
            return null;
        });
        idle();
    }

    @Test
    void theWizardCreatesTheTableWithItsSumsAndGrandTotals() throws Exception {
        // Region on rows, Product on columns, Amount summed: G3 East with Apple 10+5+60 = 75, I4
        // North Pear 25+55 = 80, J5 West total 30+15+40+50 = 135, and J6 at 390. One Undo removes
        // the table and its cells.
        CalcWindow w = table("A1", "Row", "Column", "(none)", "Data");
        assertEquals("Sum of Amount", at(w, "G1"));
        assertEquals("Product", at(w, "H1"));
        assertEquals("Region", at(w, "G2"));
        assertEquals("Apple", at(w, "H2"));
        assertEquals("Grand Total", at(w, "J2"));
        assertEquals("East", at(w, "G3"));
        assertEquals(75.0, at(w, "H3"));
        assertEquals(80.0, at(w, "I4"));
        assertEquals(135.0, at(w, "J5"));
        assertEquals("Grand Total", at(w, "G6"));
        assertEquals(390.0, at(w, "J6"));
        clickMenu(w, "Edit", "Undo");
        assertNull(at(w, "G1"));
        assertEquals(0, w.getActiveSheet().getPivotTables().size());
    }

    @Test
    void refreshTakesTheChangedSource() throws Exception {
        CalcWindow w = table("H3", "Row", "Column", "(none)", "Data");
        // D2 goes from 10 to 110, so after Refresh Data East Apple is 175 and the grand total is
        // 490.
        put(w, 0, "D2", "110");
        popupItem(w, ContextMenu.PIVOT, "Refresh Data");
        assertEquals(175.0, at(w, "H3"));
        assertEquals(490.0, at(w, "J6"));
    }

    @Test
    void summarizeByChangesTheFunctionAndTheName() throws Exception {
        CalcWindow w = table("H3", "Row", "Column", "(none)", "Data");
        // The Average item is found by its text in the Summarize By submenu. East Apple becomes 75
        // / 3 = 25, and the data label follows the new function.
        onEdt(() -> {
            JMenu by = (JMenu) button(w.getBookView().getContextMenu().getPopupMenu(ContextMenu.PIVOT), "Summarize By");
            for (Component c : by.getMenuComponents()) {
                if ("Average".equals(((JMenuItem) c).getText())) {
                    ((JMenuItem) c).doClick();
                }
            }
            return null;
        });
        assertEquals("Average of Amount", at(w, "G1"));
        assertEquals(25.0, at(w, "H3"));
    }

    @Test
    void theFieldDialogsRenameChangeTheFunctionAndTheNumberFormat() throws Exception {
        CalcWindow w = table("G2", "Row", "Column", "(none)", "Data");
        // Renaming the row field at G2 to Area changes its label cell.
        JDialog d = popupDialog(w, "Field Settings");
        ok(d, () -> {
            field(d, "name").setText("Area");
            return null;
        });
        assertEquals("Area", at(w, "G2"));
        select(w.getActiveSheet(), "H3");
        // On a value, Count makes East Apple 3 records. The 0.00 format then shows H3 (row 2,
        // column 7) as 3.00, and one Undo takes back only the format.
        JDialog values = popupDialog(w, "Value Field Settings");
        ok(values, () -> {
            combo(values, "function").setSelectedItem("Count");
            return null;
        });
        assertEquals("Count of Amount", at(w, "G1"));
        assertEquals(3.0, at(w, "H3"));
        JDialog format = popupDialog(w, "Number Format");
        ok(format, () -> {
            combo(format, "format").setSelectedItem("0.00");
            return null;
        });
        assertEquals("3.00", onEdt(() -> w.getActiveSheet().getCellText(2, 7)));
        clickMenu(w, "Edit", "Undo");
        assertEquals("3", onEdt(() -> w.getActiveSheet().getCellText(2, 7)));
    }

    @Test
    void subtotalsOfTheFieldUnderTheCellToggle() throws Exception {
        // Region and Month on rows: East's months take G3 to G5, and its subtotal row G6 shows
        // 30+5+105 = 140. Turning Subtotals off for that field moves North up to G6.
        CalcWindow w = table("G3", "Row", "(none)", "Row", "Data");
        assertEquals("East Total", at(w, "G6"));
        assertEquals(140.0, at(w, "I6"));
        popupItem(w, ContextMenu.PIVOT, "Subtotals");
        assertEquals("North", at(w, "G6"));
    }

    @Test
    void cellsBelowATableWithoutColumnFieldsMerge() throws Exception {
        CalcWindow w = table("G30:H30", "Row", "(none)", "Row", "Data");
        SwingUtilities.invokeLater(() -> findNamed(w, "MergeAction").doClick()); // merging the sheet would ask first
        idle();
        assertEquals("[G30:H30]", onEdt(() -> w.getActiveSheet().getMergedRegions().toString()));
    }

    @Test
    void removeTakesTheGrandTotalAndTheFieldAway() throws Exception {
        CalcWindow w = table("J2", "Row", "Column", "(none)", "Data");
        // Removing the grand total at J2 drops the total column, while the total row at G6 stays.
        // Removing the Product field from H1 leaves a single Total column headed at H2, with
        // East's 140 in H3.
        popupItem(w, ContextMenu.PIVOT, "Remove Grand Total");
        assertNull(at(w, "J2"));
        assertEquals("Grand Total", at(w, "G6"));
        select(w.getActiveSheet(), "H1");
        clickMenu(w, "View", "Toolbars", "Pivot Toolbar");
        onEdt(() -> {
            findNamed((Container) ViewUtil.findComponent(w, "PivotToolbar"), "PivotTableRemove").doClick();
            return null;
        });
        assertEquals("Total", at(w, "H2"));
        assertEquals(140.0, at(w, "H3"));
    }

    @Test
    void optionsSetTheGrandTotalsAndAlwaysDisplayItems() throws Exception {
        CalcWindow w = table("G3", "Row", "(none)", "Row", "Data");
        // Clicking Grand totals for rows turns the row grand total off, so the table's last row
        // reads West Total. Always Display Items then adds North's missing Mar as an empty row,
        // making the table one row longer, with Mar in H9 and nothing in I9.
        JDialog d = popupDialog(w, "PivotTable Options");
        ok(d, () -> {
            button(d, "Grand totals for rows").doClick();
            return null;
        });
        int last = onEdt(() -> w.getActiveSheet().getPivotTables().get(0).getRange().getEndRow());
        assertEquals("West Total", at(w, CellRange.toAddress(last, 6)));
        popupItem(w, ContextMenu.PIVOT, "Always Display Items");
        assertEquals(last + 1, (int) onEdt(() -> w.getActiveSheet().getPivotTables().get(0).getRange().getEndRow()));
        assertEquals("Mar", at(w, "H9"));
        assertNull(at(w, "I9"));
    }

    @Test
    void moveLaysTheTableOutElsewhere() throws Exception {
        CalcWindow w = table("H3", "Row", "Column", "(none)", "Data");
        // The table moves from G1 to G20 and keeps its shape, so the grand total moves 19 rows,
        // from J6 to J25.
        JDialog d = popupDialog(w, "Move PivotTable");
        ok(d, () -> {
            field(d, "location").setText("G20");
            return null;
        });
        assertNull(at(w, "G1"));
        assertEquals("Sum of Amount", at(w, "G20"));
        assertEquals(390.0, at(w, "J25"));
    }

    @Test
    void showPagesMakesASheetForEachItemOfThePageField() throws Exception {
        // Month is the page field, and Show Pages makes a sheet for each month, so three sheets
        // grow to six. The Jan sheet shows Jan in H1 and that month's total, 10+20+30+25+35 = 120,
        // in H8.
        CalcWindow w = table("G1", "Row", "(none)", "Page", "Data");
        JDialog d = popupDialog(w, "Show Pages");
        ok(d, () -> {
            find(d, JList.class).setSelectedIndex(0);
            return null;
        });
        Sheet jan = w.getBook().getSheet("Jan");
        assertEquals("Jan", jan.getCell(0, 7).getValue());
        assertEquals(120.0, jan.getCell(7, 7).getValue());
        assertEquals(6, w.getBook().getSheetCount());
    }

    @Test
    void theToolbarAndTheFieldListShowAndHide() throws Exception {
        CalcWindow w = table("H3", "Row", "Column", "(none)", "Data");
        // The toolbar is disabled while the second sheet, which has no table, is active, and
        // enabled again back on the first sheet.
        Component bar = ViewUtil.findComponent(w, "PivotToolbar");
        clickMenu(w, "View", "Toolbars", "Pivot Toolbar");
        assertTrue(onEdt(bar::isVisible));
        assertTrue(onEdt(bar::isEnabled));
        onEdt(() -> {
            w.getBook().setActiveSheet(1);
            return null;
        });
        assertFalse(onEdt(bar::isEnabled));
        onEdt(() -> {
            w.getBook().setActiveSheet(0);
            return null;
        });
        assertTrue(onEdt(bar::isEnabled));
        popupItem(w, ContextMenu.PIVOT, "Show Field List");
        Component list = ViewUtil.findComponent(w, "PivotFieldListContent");
        assertTrue(onEdt(list::isVisible));
        popupItem(w, ContextMenu.PIVOT, "Hide Field List");
        assertFalse(onEdt(list::isVisible));
        popupItem(w, ContextMenu.PIVOT, "Hide PivotTable Toolbar");
        assertFalse(onEdt(bar::isVisible));
        popupItem(w, ContextMenu.PIVOT, "Show PivotTable Toolbar");
        assertTrue(onEdt(bar::isVisible));
    }

    /** Clicks the item at the path of texts through the submenus of the pivot popup. */
    private static void pivotItem(CalcWindow w, String... path) throws Exception {
        // Follows the path through each submenu's popup by text and asserts that the last item is
        // enabled before clicking it, because doClick on a disabled button does nothing and the
        // test would pass silently.
        onEdt(() -> {
            JPopupMenu popup = w.getBookView().getContextMenu().getPopupMenu(ContextMenu.PIVOT);
            popup.show(w.getBookView().getActiveSheetView(), 0, 0);
            AbstractButton item = button(popup, path[0]);
            for (int i = 1; i < path.length; i++) {
                item = button(((JMenu) item).getPopupMenu(), path[i]);
            }
            popup.setVisible(false);
            assertTrue(item.isEnabled());
            item.doClick();
            return null;
        });
        idle();
    }

    @Test
    void moveUpAndLeftChangeThePlaceOfTheItemAndTheField() throws Exception {
        // Region and Product on rows, with subtotals: East fills G3 to G5 (two products and its
        // total), so North starts at G6. Move Up puts North first, at G3, with its Pear 80 in I4,
        // and East moves to G6.
        CalcWindow w = table("G6", "Row", "Row", "(none)", "Data");
        assertEquals("North", at(w, "G6"));
        pivotItem(w, "Move", "Move Up");
        assertEquals("North", at(w, "G3"));
        assertEquals(80.0, at(w, "I4"));
        assertEquals("East", at(w, "G6"));
        // H2 is the Product field label. Move Left makes Product the outer row field, so G2 reads
        // Product, G3 reads Apple, and North, still first, sits in H3.
        select(w.getActiveSheet(), "H2");
        pivotItem(w, "Move", "Move Left");
        assertEquals("Product", at(w, "G2"));
        assertEquals("Apple", at(w, "G3"));
        assertEquals("North", at(w, "H3"));
    }

    @Test
    void moveDownAndToEndMoveTheFirstOfTwoDataFields() throws Exception {
        // Month and Amount are both data fields, with Month counted first. Move Down puts Sum of
        // Amount first, with 12 records counted in I7. Move to End on that field puts Count of
        // Month back first, and I7 then holds 390.
        CalcWindow w = table("H3", "Row", "(none)", "Data", "Data");
        assertEquals("Count of Month", at(w, "H3"));
        pivotItem(w, "Move", "Move Down");
        assertEquals("Sum of Amount", at(w, "H3"));
        assertEquals(140.0, at(w, "H4"));
        assertEquals(12.0, at(w, "I7"));
        select(w.getActiveSheet(), "H3");
        pivotItem(w, "Move", "Move to End");
        assertEquals("Count of Month", at(w, "H3"));
        assertEquals(390.0, at(w, "I7"));
    }

    @Test
    void hideTakesTheItemOutOfTheTableAndRefusesToHideEveryItem() throws Exception {
        // All three items are selected, so Hide is refused with a message. It is clicked from a
        // later event, so the message can be read here.
        CalcWindow w = table("G3:G5", "Row", "(none)", "(none)", "Data");
        SwingUtilities.invokeLater(() -> {
            JPopupMenu popup = w.getBookView().getContextMenu().getPopupMenu(ContextMenu.PIVOT);
            popup.show(w.getBookView().getActiveSheetView(), 0, 0);
            popup.setVisible(false);
            button(popup, "Hide").doClick();
        });
        JDialog message = dialog();
        assertTrue(onEdt(() -> find(message, javax.swing.JOptionPane.class).getMessage().toString()).startsWith("Pivot cannot delete"));
        onEdt(() -> {
            message.dispose();
            return null;
        });
        // Hiding North alone moves West up to G4 and makes the grand total in H5 East plus West,
        // 140 + 135 = 275; Undo shows North again.
        select(w.getActiveSheet(), "G4");
        popupItem(w, ContextMenu.PIVOT, "Hide");
        assertEquals("West", at(w, "G4"));
        assertEquals(275.0, at(w, "H5"));
        clickMenu(w, "Edit", "Undo");
        assertEquals("North", at(w, "G4"));
    }

    @Test
    void theToolbarsSortAndTop10OrdersTheItemsByValue() throws Exception {
        CalcWindow w = table("G2", "Row", "(none)", "(none)", "Data");
        clickMenu(w, "View", "Toolbars", "Pivot Toolbar");
        SwingUtilities.invokeLater(() -> findNamed((Container) ViewUtil.findComponent(w, "PivotToolbar"),
                "PivotTableSortAndTop10").doClick());
        JDialog d = dialog();
        // Descending on Sum of Amount orders East 140, West 135, North 115.
        ok(d, () -> {
            combo(d, "sort").setSelectedItem("Descending");
            combo(d, "sortField").setSelectedItem("Sum of Amount");
            return null;
        });
        assertEquals("East", at(w, "G3"));
        assertEquals("West", at(w, "G4"));
        assertEquals(115.0, at(w, "H5"));
    }

    @Test
    void theFieldDropDownSetsAndClearsTheTop10Filter() throws Exception {
        CalcWindow w = table("G2", "Row", "(none)", "(none)", "Data");
        // Alt+Down on the field label opens the field drop-down. Bottom 1 keeps only North (115),
        // so the grand total follows at G4. Clear Filter brings all three back in name order, with
        // West third at G5.
        press(w, "alt DOWN");
        SwingUtilities.invokeLater(() -> dropDownItem("Top 10"));
        JDialog d = dialog();
        ok(d, () -> {
            ((AbstractButton) findNamed(d, "top10")).setSelected(true);
            combo(d, "show").setSelectedItem("Bottom");
            field(d, "count").setText("1");
            return null;
        });
        assertEquals("North", at(w, "G3"));
        assertEquals("Grand Total", at(w, "G4"));
        press(w, "alt DOWN");
        onEdt(() -> dropDownItem("Clear Filter"));
        idle();
        assertEquals("West", at(w, "G5"));
    }

    @Test
    void theToolbarsSortButtonsSortThePivotFieldAsOneStep() throws Exception {
        // On an item label the descending sort orders the names West, North, East, and one Undo
        // reverses it. On a value (H4) the ascending sort orders by amount: North 115, West 135,
        // East 140.
        CalcWindow w = table("G3", "Row", "(none)", "(none)", "Data");
        onEdt(() -> {
            findNamed(w, "SortDescendingAction").doClick();
            return null;
        });
        assertEquals("West", at(w, "G3"));
        assertEquals("East", at(w, "G5"));
        clickMenu(w, "Edit", "Undo");
        assertEquals("East", at(w, "G3"));
        select(w.getActiveSheet(), "H4");
        onEdt(() -> {
            findNamed(w, "SortAscendingAction").doClick();
            return null;
        });
        assertEquals("North", at(w, "G3"));
        assertEquals(140.0, at(w, "H5"));
    }

    @Test
    void theFieldDropDownSortsItsItemsAscendingAndDescending() throws Exception {
        CalcWindow w = table("G2", "Row", "(none)", "(none)", "Data");
        press(w, "alt DOWN");
        onEdt(() -> dropDownItem("Sort Descending"));
        idle();
        assertEquals("West", at(w, "G3"));
        press(w, "alt DOWN");
        onEdt(() -> dropDownItem("Sort Ascending"));
        idle();
        assertEquals("East", at(w, "G3"));
        assertEquals("West", at(w, "G5"));
    }

    /** Clicks the item of the text of the open field drop-down. */
    private static Object dropDownItem(String text) {
        // The open drop-down is the first element of the menu selection path. Its name is checked,
        // and it is hidden before its item is clicked.
        JPopupMenu dropDown = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
        assertEquals("PivotFieldDropDown", dropDown.getName());
        dropDown.setVisible(false);
        button(dropDown, text).doClick();
        return null;
    }

    @Test
    void dataSortOnAValueOpensTheSortAndTop10DialogOfTheInnermostRowField() throws Exception {
        // H3 is a value and Region is the only row field, so Region is offered first as the field
        // to sort.
        CalcWindow w = table("H3", "Row", "Column", "(none)", "Data");
        clickLater(w, "Data", "Sort");
        JDialog d = dialog();
        assertEquals("Region", onEdt(() -> combo(d, "sortField").getItemAt(0)));
        onEdt(() -> {
            d.dispose();
            return null;
        });
    }

    @Test
    void collapseAndExpandHideAndShowTheDetailAndShowDetailPutsTheRecordsOnASheet() throws Exception {
        // Region and Product on rows, with G6 on North. Collapse puts North on one line with its
        // total 35+80 = 115 in I6 and West on the next row, and Expand brings Apple back to H6.
        // Group Hide and Group Show from the Data menu do the same on a pivot item.
        CalcWindow w = table("G6", "Row", "Row", "(none)", "Data");
        popupItem(w, ContextMenu.PIVOT, "Collapse");
        assertNull(at(w, "H6"));
        assertEquals(115.0, at(w, "I6"));
        assertEquals("West", at(w, "G7"));
        popupItem(w, ContextMenu.PIVOT, "Expand");
        assertEquals("Apple", at(w, "H6"));
        assertEquals(80.0, at(w, "I7"));
        clickMenu(w, "Data", "Data Groupandoutline", "Group Hide");
        assertNull(at(w, "H6"));
        clickMenu(w, "Data", "Data Groupandoutline", "Group Show");
        assertEquals("Apple", at(w, "H6"));
        // I3 is East's Apple value. Show Details lists East's Apple records, 10, 5 and 60, on a
        // new fourth sheet in source order, with the header in row 1 and nothing after row 4.
        select(w.getActiveSheet(), "I3");
        popupItem(w, ContextMenu.PIVOT, "Show Details");
        Sheet detail = w.getActiveSheet();
        assertEquals(4, w.getBook().getSheetCount());
        assertEquals("Region", detail.getCell(0, 0).getValue());
        assertEquals(10.0, detail.getCell(1, 3).getValue());
        assertEquals(60.0, detail.getCell(3, 3).getValue());
        assertEquals("", detail.getCellText(4, 0));
    }

    @Test
    void theHolderEntriesShowInThePopupWithTheirTexts() throws Exception {
        // G3 holds the first item, so of the entries checked here only Move Up is off, and every
        // other listed entry must be enabled.
        CalcWindow w = table("G3", "Row", "Column", "(none)", "Data");
        onEdt(() -> {
            JPopupMenu popup = w.getBookView().getContextMenu().getPopupMenu(ContextMenu.PIVOT);
            popup.show(w.getBookView().getActiveSheetView(), 0, 0);
            popup.setVisible(false);
            JMenu pivot = (JMenu) button(popup, "PivotTable");
            JMenu select = (JMenu) button(pivot.getPopupMenu(), "Select");
            for (String text : new String[] {"Label", "Data", "Label and Data",
                "Entire Table", "Enable Selection"}) {
                assertTrue(button(select.getPopupMenu(), text).isEnabled());
            }
            for (String text : new String[] {"Include Hidden Items", "Format Report", "PivotChart"}) {
                assertTrue(button(pivot.getPopupMenu(), text).isEnabled());
            }
            JMenu move = (JMenu) button(popup, "Move");
            assertTrue(button(move.getPopupMenu(), "Move Values").isEnabled());
            assertFalse(button(move.getPopupMenu(), "Move Up").isEnabled());
            assertTrue(button(move.getPopupMenu(), "Move Down").isEnabled());
            assertTrue(button(popup, "Sort").isEnabled());
            assertTrue(button(popup, "Data Filter").isEnabled());
            return null;
        });
    }

    /** Clicks the pivot popup's item of the action later, so that its dialog or message can be driven. */
    private static void pivotLater(CalcWindow w, javax.swing.Action action) {
        // Finds the item by its Action instance rather than its text, and clicks any item that
        // carries that action.
        SwingUtilities.invokeLater(() -> {
            JPopupMenu popup = w.getBookView().getContextMenu().getPopupMenu(ContextMenu.PIVOT);
            popup.show(w.getBookView().getActiveSheetView(), 0, 0);
            popup.setVisible(false);
            for (Component c : popup.getComponents()) {
                if (c instanceof AbstractButton && ((AbstractButton) c).getAction() == action) {
                    ((AbstractButton) c).doClick();
                }
            }
        });
    }

    /** Sets the location of the wizard or move dialog, presses OK later and answers the message. */
    private static String refused(JDialog d, String location) throws Exception {
        // Sets the location first, then presses OK from a later event, and returns what
        // answer("OK") gives for the message that OK brings up.
        onEdt(() -> {
            field(d, "location").setText(location);
            return null;
        });
        SwingUtilities.invokeLater(() -> button(d, "OK").doClick());
        return CalcTestSupport.answer("OK");
    }

    @Test
    void fieldSettingsOpenTheFieldOfTheCellOnEveryCellOfIt() throws Exception {
        CalcWindow w = table("G1", "Row", "Column", "Page", "Data");
        // Each pair is a cell and the field whose settings it must open: the page field at G1
        // gives Month, the column item I4 gives Product, and the row item G7 gives Region.
        for (String[] cell : new String[][] {{"G1", "Month"}, {"I4", "Product"}, {"G7", "Region"}}) {
            select(w.getActiveSheet(), cell[0]);
            pivotLater(w, com.tf.calc.view.action.PivotFieldSettingsAction2.INSTANCE);
            JDialog d = dialog();
            assertEquals(cell[1], onEdt(() -> field(d, "name").getText()));
            onEdt(() -> {
                d.dispose();
                return null;
            });
        }
    }

    @Test
    void theWizardRefusesANoAddressOrTheSourceAndIsOffOnAnEmptySource() throws Exception {
        CalcWindow w = table("B2", "Row", "Column", "(none)", "Data");
        // nowhere is not an address and B2 lies inside the source, so OK is refused with the same
        // message both times and the single table stays.
        for (String location : new String[] {"nowhere", "B2"}) {
            clickLater(w, "Data", "PivotTable Report...");
            assertEquals("The pivot table does not fit there", refused(dialog(), location));
        }
        assertEquals(1, w.getActiveSheet().getPivotTables().size());
        assertEquals("Apple", at(w, "B2"));
        // Z50 is an empty cell, so the wizard's menu item turns off.
        select(w.getActiveSheet(), "Z50");
        idle();
        assertFalse(CalcTestSupport.menuItem(w, "Data", "PivotTable Report...").isEnabled());
    }

    @Test
    void theWizardListsTheFieldsAnewWhenTheSourceChangedWithoutEnter() throws Exception {
        CalcWindow w = table("B2", "Row", "Column", "(none)", "Data");
        clickLater(w, "Data", "PivotTable Report...");
        JDialog d = dialog();
        onEdt(() -> {
            // The source becomes B1:D13, without Region, and Enter is not pressed. The first OK
            // only lists the new fields in the open dialog, which is awaited until Region's box is
            // gone. The second OK builds with Product on rows: Apple at G22 with 10+30+5+15+35+60
            // = 155.
            field(d, "source").setText("B1:D13");
            field(d, "location").setText("G20");
            return null;
        });
        SwingUtilities.invokeLater(button(d, "OK")::doClick);
        CalcTestSupport.await(() -> d.isShowing() && combo(d, "Region") == null);
        ok(d, () -> {
            combo(d, "Product").setSelectedItem("Row");
            combo(d, "Amount").setSelectedItem("Data");
            return null;
        });
        assertEquals("Apple", at(w, "G22"));
        assertEquals(155.0, at(w, "H22"));
    }

    @Test
    void theWizardRefusesASourceOnASheetThatIsNot() throws Exception {
        CalcWindow w = table("B2", "Row", "Column", "(none)", "Data");
        clickLater(w, "Data", "PivotTable Report...");
        JDialog d = dialog();
        onEdt(() -> {
            // postActionEvent fires the field's action as Enter would, so the unknown sheet is
            // taken in before OK, which then reports that the source cannot be read.
            field(d, "source").setText("Nowhere!A1:D13");
            field(d, "source").postActionEvent();
            return null;
        });
        assertEquals("The source of the pivot table cannot be read", refused(d, "G20"));
        assertEquals(1, w.getActiveSheet().getPivotTables().size());
    }

    @Test
    void moveGoesToAnotherSheetAndRefusesANoAddressOrTheSource() throws Exception {
        CalcWindow w = table("H3", "Row", "Column", "(none)", "Data");
        // Move refuses a location that is not an address or that lies in the source, and the total
        // stays at J6. A move to Sheet2!B2 puts the table on the second sheet, empties G1 and
        // leaves the source's B2 alone, and Undo brings the table back.
        for (String location : new String[] {"nowhere", "B2"}) {
            pivotLater(w, com.tf.calc.view.action.PivotTableMoveAction.INSTANCE);
            assertEquals("The pivot table does not fit there", refused(dialog(), location));
        }
        assertEquals(390.0, at(w, "J6"));
        pivotLater(w, com.tf.calc.view.action.PivotTableMoveAction.INSTANCE);
        JDialog d = dialog();
        ok(d, () -> {
            field(d, "location").setText("Sheet2!B2");
            return null;
        });
        assertEquals("Sum of Amount", w.getBook().getSheet(1).getCell(1, 1).getValue());
        assertNull(at(w, "G1"));
        assertEquals("Apple", at(w, "B2"));
        clickMenu(w, "Edit", "Undo");
        assertEquals(390.0, at(w, "J6"));
        assertNull(w.getBook().getSheet(1).getCell(1, 1).getValue());
    }

    @Test
    void shiftF10OnAPivotCellOpensThePivotPopup() throws Exception {
        CalcWindow w = table("H3", "Row", "Column", "(none)", "Data");
        activate(w); // the window has the focus back after the wizard, which would hide the popup
        press(w, "shift F10");
        JPopupMenu popup = w.getBookView().getContextMenu().getPopupMenu(ContextMenu.PIVOT);
        assertTrue(onEdt(popup::isVisible));
        onEdt(() -> {
            popup.setVisible(false);
            return null;
        });
    }

    @Test
    void showDetailsPutsTheRecordsOnTheNewSheetOnly() throws Exception {
        CalcWindow w = table("H3", "Row", "Column", "(none)", "Data");
        // The expand action on the value H3 inserts the detail sheet at index 1 and makes it
        // active. The sheet that was second, now at index 2, stays empty in A1:D5.
        pivotLater(w, com.tf.calc.view.action.PivotTableFieldExpandAction.INSTANCE);
        idle();
        assertEquals(1, w.getBook().getActiveSheetIndex());
        assertEquals(10.0, w.getBook().getSheet(1).getCell(1, 3).getValue());
        assertFalse(w.getBook().getSheet(2).hasData(CellRange.parse("A1:D5")));
    }

    @Test
    void hideDetailOnAnInnerItemKeepsTheCellOnTheCollapsedItem() throws Exception {
        // Region on rows, Product on columns, Month on rows: H8 holds Jan, an inner item. Group
        // Hide collapses its outer item and leaves the active cell on row 7 (index 6), and Group
        // Show brings Jan back to H8.
        CalcWindow w = table("H8", "Row", "Column", "Row", "Data");
        assertEquals("Jan", at(w, "H8"));
        clickMenu(w, "Data", "Data Groupandoutline", "Group Hide");
        assertEquals("West", at(w, "G8"));
        assertEquals(6, (int) onEdt(() -> w.getActiveSheet().getSelection().getActiveRow()));
        clickMenu(w, "Data", "Data Groupandoutline", "Group Show");
        assertEquals("Jan", at(w, "H8"));
    }

    /** Clicks the item at the path of texts through the submenus of the pivot popup later, and waits for its dialog. */
    private static JDialog pivotDialog(CalcWindow w, String... path) throws Exception {
        // The item is found inside onEdt and clicked from a later event, so the dialog it opens
        // can be waited for and driven here.
        AbstractButton item = onEdt(() -> {
            JPopupMenu popup = w.getBookView().getContextMenu().getPopupMenu(ContextMenu.PIVOT);
            popup.show(w.getBookView().getActiveSheetView(), 0, 0);
            AbstractButton b = button(popup, path[0]);
            for (int i = 1; i < path.length; i++) {
                b = button(((JMenu) b).getPopupMenu(), path[i]);
            }
            popup.setVisible(false);
            return b;
        });
        SwingUtilities.invokeLater(item::doClick);
        return dialog();
    }

    /** Closes the message and returns its text. */
    private static String message(JDialog d) throws Exception {
        // Disposing a dialog keeps its components, so the option pane's message can still be read
        // after the dialog is closed.
        return onEdt(() -> {
            d.dispose();
            return find(d, javax.swing.JOptionPane.class).getMessage().toString();
        });
    }

    @Test
    void hidingEveryItemStillShownIsRefused() throws Exception {
        // Once North is hidden, only East and West are shown, at G3 and G4. Selecting both and
        // choosing Hide is refused, and West stays.
        CalcWindow w = table("G4", "Row", "(none)", "(none)", "Data");
        popupItem(w, ContextMenu.PIVOT, "Hide");
        select(w.getActiveSheet(), "G3:G4");
        assertTrue(message(popupDialog(w, "Hide")).startsWith("Pivot cannot delete"));
        assertEquals("West", at(w, "G4"));
    }

    @Test
    void totalsCountOnlyTheTop10ItemsShown() throws Exception {
        // Region and Month on rows. Top 1 on Month keeps each region's largest month: East's Mar,
        // 45+60 = 105, is its total at I4, and the grand total at I9 becomes 105 + 60 (North Jan)
        // + 55 (West Feb) = 220.
        CalcWindow w = table("H2", "Row", "(none)", "Row", "Data");
        press(w, "alt DOWN");
        SwingUtilities.invokeLater(() -> dropDownItem("Top 10"));
        JDialog d = dialog();
        ok(d, () -> {
            ((AbstractButton) findNamed(d, "top10")).setSelected(true);
            field(d, "count").setText("1");
            return null;
        });
        assertEquals("East Total", at(w, "G4"));
        assertEquals(105.0, at(w, "I4"));
        assertEquals(220.0, at(w, "I9"));
    }

    @Test
    void sortAndFilterOnAValueTakeTheInnermostFieldAndTheGrandTotalLabelCannotSort() throws Exception {
        CalcWindow w = table("H4", "Row", "(none)", "(none)", "Data");
        // From a value the dialog works on the row field. Descending with the top 2 keeps West
        // then East, so G5 is the grand total. A Top 10 count of abc changes nothing, Clear Filter
        // brings East back at G5 below West and North, and sorting the Grand Total label at G6 is
        // refused.
        JDialog d = pivotDialog(w, "Sort", "Sort and Top 10");
        ok(d, () -> {
            combo(d, "sort").setSelectedItem("Descending");
            ((AbstractButton) findNamed(d, "top10")).setSelected(true);
            field(d, "count").setText("2");
            return null;
        });
        assertEquals("West", at(w, "G3"));
        assertEquals("Grand Total", at(w, "G5"));
        JDialog top = pivotDialog(w, "Data Filter", "Top 10");
        ok(top, () -> {
            field(top, "count").setText("abc");
            return null;
        });
        assertEquals("Grand Total", at(w, "G5"));
        pivotItem(w, "Data Filter", "Clear Filter");
        assertEquals("East", at(w, "G5"));
        select(w.getActiveSheet(), "G6");
        SwingUtilities.invokeLater(() -> findNamed(w, "SortAscendingAction").doClick());
        assertEquals("Pivot cannot sort", message(dialog()));
    }

    @Test
    void moveAfterASortStartsFromTheOrderShown() throws Exception {
        CalcWindow w = table("G2", "Row", "(none)", "(none)", "Data");
        // After the descending sort the order is West, North, East. Moving North up starts from
        // that shown order and gives North, West, East.
        press(w, "alt DOWN");
        onEdt(() -> dropDownItem("Sort Descending"));
        idle();
        select(w.getActiveSheet(), "G4");
        pivotItem(w, "Move", "Move Up");
        assertEquals("North", at(w, "G3"));
        assertEquals("West", at(w, "G4"));
        assertEquals("East", at(w, "G5"));
    }

    @Test
    void refreshKeepsTheOrderAndAddsNewItemsAtTheEnd() throws Exception {
        CalcWindow w = table("G4", "Row", "(none)", "(none)", "Data");
        // North is moved up to first. A2's East becomes South while East keeps its other records,
        // so the refresh keeps North, East, West and adds South after them at G6.
        pivotItem(w, "Move", "Move Up");
        put(w, 0, "A2", "South");
        popupItem(w, ContextMenu.PIVOT, "Refresh Data");
        assertEquals("North", at(w, "G3"));
        assertEquals("East", at(w, "G4"));
        assertEquals("West", at(w, "G5"));
        assertEquals("South", at(w, "G6"));
    }
}
