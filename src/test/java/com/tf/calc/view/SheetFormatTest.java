/*
 * Drives the Format > Sheet, Row and Col Format commands and the column header popup, then checks
 * the model. The checks cover sheet visibility, names, tab colours, row heights and column widths,
 * with Undo and Redo after several steps. Dialog commands start through clickLater, and dialog()
 * fetches the dialog they open. The dialog is then filled and confirmed on the event dispatch
 * thread. The book starts with three sheets.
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
import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.popupItem;
import static com.tf.calc.view.CalcTestSupport.put;
import static com.tf.calc.view.CalcTestSupport.select;
import static com.tf.calc.view.CalcTestSupport.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.view.ContextMenu;

/**
 * Format > Sheet: hide, unhide, rename and tab colour.
 */
class SheetFormatTest {

    @Test
    void sheetsHideUnhideTakeANewNameAndATabColour() throws Exception {
        CalcWindow w = start();
        Book book = w.getBook();
        // Hiding Sheet1 also moves the active sheet to index 1.
        clickMenu(w, "Format", "Sheet", "Sheet Hide");
        assertTrue(book.getSheet(0).isHidden());
        assertEquals(1, (int) onEdt(book::getActiveSheetIndex));
        clickMenu(w, "Edit", "Undo");
        assertFalse(book.getSheet(0).isHidden());
        // After Redo then Undo nothing is left to undo, so the hide is the only step in the
        // history. The next Redo hides Sheet1 again.
        clickMenu(w, "Edit", "Redo");
        clickMenu(w, "Edit", "Undo");
        assertFalse(onEdt(() -> w.getBookView().getUndoManager().canUndo()));
        clickMenu(w, "Edit", "Redo");
        assertTrue(book.getSheet(0).isHidden());
        // Hiding Sheet2 leaves Sheet3 as the only visible sheet. Hiding that too is refused with a
        // message, and Sheet3 stays visible.
        clickMenu(w, "Format", "Sheet", "Sheet Hide");
        clickLater(w, "Format", "Sheet", "Sheet Hide");
        assertEquals(CalcStrings.getString("ID_MSG_SHEET_DELETE_NOT"), answer("OK"));
        assertFalse(book.getSheet(2).isHidden());

        // OK with the Unhide dialog's default choice shows Sheet1 again and makes it active.
        clickLater(w, "Format", "Sheet", "Sheet Unhide");
        JDialog unhide = dialog();
        onEdt(() -> {
            button(unhide, "OK").doClick();
            return null;
        });
        assertFalse(book.getSheet(0).isHidden());
        assertEquals(0, (int) onEdt(book::getActiveSheetIndex));

        // The name typed into the rename dialog's text field becomes the name of the active sheet,
        // index 0.
        clickLater(w, "Format", "Sheet", "Sheet Rename");
        JDialog rename = dialog();
        onEdt(() -> {
            find(rename, JTextField.class).setText("Sales");
            button(rename, "OK").doClick();
            return null;
        });
        idle();
        assertEquals("Sales", book.getSheet(0).getName());

        // Clicking the swatch named tabColor10 sets tab colour 10 without pressing OK.
        clickLater(w, "Format", "Sheet", "Sheet Tab Color");
        JDialog colors = dialog();
        onEdt(() -> {
            findNamed(colors, "tabColor10").doClick();
            return null;
        });
        assertEquals(10, book.getSheet(0).getTabColor());
    }

    @Test
    void rowHeightColumnWidthAutofitAndStandardWidth() throws Exception {
        CalcWindow w = start();
        Sheet sheet = w.getBook().getSheet(0);
        // B2:C3 covers row indexes 1 and 2, and the dialog shows the default 20. After 30 is
        // entered, row 2 is 30 while row 3, outside the selection, keeps 20.
        select(sheet, "B2:C3");
        clickLater(w, "Format", "Row", "Row Height");
        JDialog rows = dialog();
        onEdt(() -> {
            assertEquals("20", find(rows, JTextField.class).getText());
            find(rows, JTextField.class).setText("30");
            button(rows, "OK").doClick();
            return null;
        });
        assertEquals(30, sheet.getRowDimension().getSize(2));
        assertEquals(20, sheet.getRowDimension().getSize(3));
        select(sheet, "A1:B1");
        // The dialog shows one less than the stored width. The default 72 shows as 71, and
        // entering 99 stores 100 for column A (index 0).
        clickLater(w, "Format", "Col Format", "Col Width");
        JDialog columns = dialog();
        onEdt(() -> {
            assertEquals("71", find(columns, JTextField.class).getText());
            find(columns, JTextField.class).setText("99");
            button(columns, "OK").doClick();
            return null;
        });
        assertEquals(100, sheet.getColumnDimension().getSize(0));
        // Undo brings column index 1 back to 72.
        clickMenu(w, "Edit", "Undo");
        assertEquals(72, sheet.getColumnDimension().getSize(1));

        // D2 gets a long text. Row Autofit keeps row 1 at 20. Col Autofit widens column 3 past
        // 100, while column 1 stays at 72.
        put(w, 0, "D2", "a much longer entry than the column");
        select(sheet, "B2:D2");
        clickMenu(w, "Format", "Row", "Row Autofit");
        assertEquals(20, sheet.getRowDimension().getSize(1));
        clickMenu(w, "Format", "Col Format", "Col Autofit");
        assertTrue(sheet.getColumnDimension().getSize(3) > 100);
        assertEquals(72, sheet.getColumnDimension().getSize(1));

        // Entering 49 as the standard width gives 50 to a column not set before, index 5. The
        // autofitted column 3 keeps its width.
        clickLater(w, "Format", "Col Format", "Col Standard Width...");
        JDialog standard = dialog();
        onEdt(() -> {
            assertEquals("71", find(standard, JTextField.class).getText());
            find(standard, JTextField.class).setText("49");
            button(standard, "OK").doClick();
            return null;
        });
        assertEquals(50, sheet.getColumnDimension().getSize(5));
        assertTrue(sheet.getColumnDimension().getSize(3) > 100);
    }

    @Test
    void rowsAndColumnsHideAndShowAgain() throws Exception {
        CalcWindow w = start();
        Sheet sheet = w.getBook().getSheet(0);
        onEdt(() -> {
            // Row 2 is given 30 first, so the test can see that Undo and Unhide bring back that
            // size.
            sheet.getRowDimension().setSize(2, 30);
            return null;
        });
        select(sheet, "A2:B3");
        // A2:B3 hides rows 1 and 2. Row 0 is 20 high and both hidden rows are 0, so row 3 starts
        // at position 20.
        clickMenu(w, "Format", "Row", "Row Hide");
        assertEquals(0, sheet.getRowDimension().getSize(2));
        assertEquals(20, sheet.getRowDimension().getPosition(3));
        clickMenu(w, "Edit", "Undo");
        assertEquals(30, sheet.getRowDimension().getSize(2));
        clickMenu(w, "Edit", "Redo");
        assertEquals(0, sheet.getRowDimension().getSize(1));
        // Unhide over A1:A4 gives each hidden row back its earlier size, 20 and 30.
        select(sheet, "A1:A4");
        clickMenu(w, "Format", "Row", "Row Unhide");
        assertEquals(20, sheet.getRowDimension().getSize(1));
        assertEquals(30, sheet.getRowDimension().getSize(2));

        Sheet second = w.getBook().getSheet(1);
        onEdt(() -> {
            // Selecting sheet index 1 groups it, so column hide and unhide from the header popup
            // apply to both sheets.
            w.getBook().setSheetSelected(1, true);
            return null;
        });
        select(sheet, "C1:D1");
        // C1:D1 hides columns 2 and 3. Columns A and B are 72 each, so column 4 starts at 144.
        popupItem(w, ContextMenu.COLUMN_HEADER, "Row Col Hide");
        assertEquals(0, sheet.getColumnDimension().getSize(3));
        assertEquals(0, second.getColumnDimension().getSize(3));
        assertEquals(144, sheet.getColumnDimension().getPosition(4));
        select(sheet, "B1:E1");
        // Unhide over B1:E1 sets column 2 back to 72 on both sheets. Undo makes it 0 again on the
        // second sheet.
        popupItem(w, ContextMenu.COLUMN_HEADER, "Row Col Unhide");
        assertEquals(72, sheet.getColumnDimension().getSize(2));
        assertEquals(72, second.getColumnDimension().getSize(2));
        clickMenu(w, "Edit", "Undo");
        assertEquals(0, second.getColumnDimension().getSize(2));
        // After C1 gets text, Col Autofit gives column 2 a width above 0. Row Col Hide in the
        // popup then sets it to 0.
        put(w, 0, "C1", "x");
        clickMenu(w, "Format", "Col Format", "Col Autofit");
        assertTrue(sheet.getColumnDimension().getSize(2) > 0);
        popupItem(w, ContextMenu.COLUMN_HEADER, "Row Col Hide");
        assertEquals(0, sheet.getColumnDimension().getSize(2));
    }
}
