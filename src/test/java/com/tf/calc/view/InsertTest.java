/*
 * Drives the insert commands through menu items, a toolbar button, the sheet tab popup and key
 * presses, then checks the sheet model. The tests cover cell and row shifts, formula references
 * that follow the shift, inserts on grouped sheets, new worksheet names and page breaks, with Undo
 * and Redo after most steps. Each test starts its own window with start(). Commands that open a
 * dialog or message are started with clickLater or pressLater and then answered. Plain commands
 * are clicked through click(), which runs doClick inside onEdt.
 */
package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.answer;
import static com.tf.calc.view.CalcTestSupport.awaitGridFocus;
import static com.tf.calc.view.CalcTestSupport.button;
import static com.tf.calc.view.CalcTestSupport.clickLater;
import static com.tf.calc.view.CalcTestSupport.dialog;
import static com.tf.calc.view.CalcTestSupport.findNamed;
import static com.tf.calc.view.CalcTestSupport.idle;
import static com.tf.calc.view.CalcTestSupport.menuItem;
import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.press;
import static com.tf.calc.view.CalcTestSupport.pressLater;
import static com.tf.calc.view.CalcTestSupport.put;
import static com.tf.calc.view.CalcTestSupport.select;
import static com.tf.calc.view.CalcTestSupport.start;
import static com.tf.calc.view.CalcTestSupport.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;

import org.junit.jupiter.api.Test;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.view.ContextMenu;

/**
 * The Insert menu, the toolbar, the tab popup and the quick insert keys.
 */
class InsertTest {

    /**
     * Runs the button's doClick inside onEdt, so the command has run before the caller's next
     * assertion reads the model.
     */
    private static void click(AbstractButton item) throws Exception {
        onEdt(() -> {
            item.doClick();
            return null;
        });
    }

    /**
     * Starts the command at the menu path through clickLater, and dialog() then fetches the dialog
     * it opened. Inside one onEdt task the component named choice is clicked and the dialog is
     * confirmed with OK. idle() is called before returning, so callers can read the result
     * straight away.
     */
    private static void choose(CalcWindow w, String[] path, String choice) throws Exception {
        clickLater(w, path);
        JDialog d = dialog();
        onEdt(() -> {
            findNamed(d, choice).doClick();
            button(d, "OK").doClick();
            return null;
        });
        idle();
    }

    @Test
    void insertCellsShiftsDownAndCopiedCellsInsertAsCopied() throws Exception {
        CalcWindow w = start();
        // A1:A3 hold 1, 2 and 3 and B1 sums them. E5 holds the text that is copied later in the
        // test.
        Sheet sheet = put(w, 0, "A1", "1", "A2", "2", "A3", "3", "B1", "=SUM(A1:A3)", "E5", "x");
        select(sheet, "A2");
        // Inserting cells down at A2 moves 2 to A3 and 3 to A4, so getCell(3, 0) is 3 and A2 is
        // empty. The SUM grows from A1:A3 to A1:A4 because the insert point lies inside its range.
        choose(w, new String[] {"Insert", "Cells"}, "down");
        assertNull(sheet.getCell(1, 0).getValue());
        assertEquals(3.0, sheet.getCell(3, 0).getValue());
        assertEquals("SUM(A1:A4)", sheet.getCell(0, 1).getFormula());
        // Selects E5 and gives the book view the focus, and awaitGridFocus is called before Edit >
        // Copy, so the copy is made from the grid.
        onEdt(() -> {
            sheet.select(CellRange.parse("E5"));
            w.getBookView().requestFocus();
            return null;
        });
        awaitGridFocus(w);
        click(menuItem(w, "Edit", "Copy"));
        select(sheet, "A1");
        // With E5 copied, inserting at A1 puts "x" in A1 and moves the column down one row, so 1
        // is now in A2. B1's range A1:A4 becomes A2:A5. That range holds 1, an empty cell, 2 and
        // 3, which sum to 6.
        choose(w, new String[] {"Insert", "Cells"}, "down");
        assertEquals("x", sheet.getCell(0, 0).getValue());
        assertEquals(1.0, sheet.getCell(1, 0).getValue());
        assertEquals("SUM(A2:A5)", sheet.getCell(0, 1).getFormula());
        assertEquals(6.0, sheet.getCell(0, 1).getValue());
    }

    @Test
    void rowsAndColumnsInsertOnGroupedSheetsAsOneUndoStepAndFrozenRowsMove() throws Exception {
        CalcWindow w = start();
        // Puts plain text on the system clipboard so that no copied cells are pending. The
        // previous test shows that copied cells change what an insert puts in.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("no cells"), null);
        Sheet first = put(w, 0, "A1", "1", "A2", "=A1");
        Sheet second = put(w, 1, "A1", "7");
        onEdt(() -> {
            // Freezes the first sheet at row 3 and selects sheet index 1 as well, which groups it
            // with the active sheet.
            first.setFreezeRow(3);
            w.getBook().setSheetSelected(1, true);
            return null;
        });
        // A1:B2 spans two rows, so Insert Rows adds two rows to both grouped sheets. The first
        // sheet's 1 moves from row 0 to row 2, and =A1 moves to row 3 and becomes =A3. The second
        // sheet's 7 moves to row 2, and the freeze row goes from 3 to 5.
        select(first, "A1:B2");
        click(menuItem(w, "Insert", "Rows"));
        assertEquals(1.0, first.getCell(2, 0).getValue());
        assertEquals("A3", first.getCell(3, 0).getFormula());
        assertEquals(7.0, second.getCell(2, 0).getValue());
        assertEquals(5, first.getFreezeRow());
        // A single Undo restores both sheets, so the grouped insert was recorded as one step.
        click(menuItem(w, "Edit", "Undo"));
        assertEquals(1.0, first.getCell(0, 0).getValue());
        assertEquals(7.0, second.getCell(0, 0).getValue());
        select(first, "A1");
        // The toolbar button named insert/columns inserts a column at A1. The 1 lands in B1, and
        // A2's =A1 moves to B2 as =B1.
        click(onEdt(() -> findNamed(w.getContentPane(), "insert/columns")));
        assertEquals(1.0, first.getCell(0, 1).getValue());
        assertEquals("B1", first.getCell(1, 1).getFormula());
    }

    @Test
    void rowsThatWouldPushCellsOffAGroupedSheetChangeNoSheetAndUndoGoesOn() throws Exception {
        CalcWindow w = start();
        Sheet first = put(w, 0, "A1", "1");
        // Sheet index 1 gets a value in its last row, A65536, so any row insert on that sheet
        // would push it past the end.
        put(w, 1, "A65536", "x");
        onEdt(() -> {
            w.getBook().setSheetSelected(1, true);
            return null;
        });
        select(first, "A1");
        // The grouped insert cannot shift the second sheet. answer("OK") returns the message text
        // and closes it, and the first sheet's A1 keeps its 1 in row 0.
        clickLater(w, "Insert", "Rows");
        assertEquals(CalcStrings.getString("ID_MSG_CANNOT_SHIFT_CELLS_OFF_SHEET"), answer("OK"));
        assertEquals(1.0, first.getCell(0, 0).getValue());
        // After the refused insert, a new entry in B1 is undone by Undo. This shows the undo
        // history still works.
        select(first, "B1");
        type(w, "5");
        press(w, "ENTER");
        click(menuItem(w, "Edit", "Undo"));
        assertNull(first.getCell(0, 1).getValue());
    }

    @Test
    void insertWorksheetAddsTheNextFreeNameBeforeTheActiveSheet() throws Exception {
        CalcWindow w = start();
        onEdt(() -> {
            // Makes Sheet2 (index 1) the active sheet, so the new worksheet goes in before it.
            w.getBook().setActiveSheet(1);
            return null;
        });
        // The book starts with Sheet1 to Sheet3, so the menu insert is named Sheet4, takes index 1
        // and stays active. Insert Sheet in the tab popup then adds Sheet5, which gives five
        // sheets.
        click(menuItem(w, "Insert", "Worksheet"));
        assertEquals("Sheet4", w.getBook().getSheet(1).getName());
        assertEquals(1, w.getBook().getActiveSheetIndex());
        click(onEdt(() -> button(w.getBookView().getContextMenu().getPopupMenu(ContextMenu.TAB), "Insert Sheet")));
        assertEquals("Sheet5", w.getBook().getActiveSheet().getName());
        assertEquals(5, w.getBook().getSheetCount());
    }

    @Test
    void quickInsertKeysInsertAsChosenAndAProtectedSheetRefuses() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "A1", "top", "A3", "v");
        select(sheet, "A3");
        // With A3 selected, ctrl alt EQUALS inserts without asking, and "v" moves from row 2 to
        // row 3.
        press(w, "ctrl alt EQUALS");
        assertEquals("v", sheet.getCell(3, 0).getValue());
        select(sheet, "A1");
        // ctrl shift EQUALS opens a quick insert popup instead. The popup is read from the first
        // entry of MenuSelectionManager's selected path.
        press(w, "ctrl shift EQUALS");
        JPopupMenu quick = onEdt(() -> (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0]);
        // The insert-row item moves "top" from row 0 to row 1.
        click(onEdt(() -> button(quick, CalcStrings.getString("ID_INSERT_ROW"))));
        assertEquals("top", sheet.getCell(1, 0).getValue());
        onEdt(() -> {
            sheet.setProtected(true);
            return null;
        });
        // On a protected sheet the key is pressed through pressLater. The locked-cell message is
        // then read back and closed with OK.
        pressLater(w, "ctrl alt EQUALS");
        assertEquals(CalcStrings.getString("ID_MSG_LOCKED_CELL"), answer("OK"));
    }

    @Test
    void pageBreaksGoInAtTheActiveCellComeOutAndResetAsUndoSteps() throws Exception {
        CalcWindow w = start();
        Sheet sheet = w.getActiveSheet();
        select(sheet, "C5");
        // The active cell C5 is row 4, column 2. Insert Page Break therefore adds a row break at
        // index 4 and a column break at index 2, and sets the view mode to 1.
        click(menuItem(w, "Insert", "Page Break"));
        assertEquals(1, sheet.getViewMode());
        assertEquals(4, sheet.getRowBreaks().getBreaks().get(0).getIndex());
        assertEquals(2, sheet.getColumnBreaks().getBreaks().get(0).getIndex());
        // Undo removes the breaks, and Redo puts them back so that Remove Page Break has something
        // to remove.
        click(menuItem(w, "Edit", "Undo"));
        assertEquals(0, sheet.getRowBreaks().getBreaks().size());
        click(menuItem(w, "Edit", "Redo"));
        click(menuItem(w, "Insert", "Remove Page Break"));
        assertEquals(0, sheet.getRowBreaks().getBreaks().size());
        assertEquals(0, sheet.getColumnBreaks().getBreaks().size());
        // Undo of the removal brings back one row break. Reset All Page Breaks in the tab popup
        // then clears the column break, and its own Undo restores it.
        click(menuItem(w, "Edit", "Undo"));
        assertEquals(1, sheet.getRowBreaks().getBreaks().size());
        click(onEdt(() -> button(w.getBookView().getContextMenu().getPopupMenu(ContextMenu.TAB),
                "Reset All Page Breaks")));
        assertEquals(0, sheet.getColumnBreaks().getBreaks().size());
        click(menuItem(w, "Edit", "Undo"));
        assertEquals(1, sheet.getColumnBreaks().getBreaks().size());
    }
}
