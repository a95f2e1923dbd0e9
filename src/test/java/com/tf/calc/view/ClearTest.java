/*
 * Checks the clearing commands on a live calc window: the Delete key and the Edit > Clear items
 * must act on every sheet of a group, each be undone as one step, and refuse selections that cut
 * through a merged area or an array formula. groupedSheets gives two sheets the same content and
 * leaves A1:A2 selected with the second sheet grouped in. Keys and menu items that raise a message
 * box are sent later on the event thread, so the test thread can answer the box with answer and
 * compare the text it returns.
 */
package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.answer;
import static com.tf.calc.view.CalcTestSupport.clickLater;
import static com.tf.calc.view.CalcTestSupport.clickMenu;
import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.press;
import static com.tf.calc.view.CalcTestSupport.start;
import static com.tf.calc.view.CalcTestSupport.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellComment;
import com.tf.cvcalc.doc.CellRange;

/**
 * Edit > Clear > All, Contents, Formats and Comments, and the Delete key.
 */
class ClearTest {

    /**
     * Groups the first two sheets, each with 50% and a comment in A1 and "x" in A2, and selects
     * A1:A2.
     */
    private static Sheet[] groupedSheets(CalcWindow w) throws Exception {
        // Edits the model directly on the event thread; setInput takes row then column, so rows 0
        // and 1 of column 0 are A1 and A2.
        return onEdt(() -> {
            Sheet[] sheets = {w.getBook().getSheet(0), w.getBook().getSheet(1)};
            for (Sheet sheet : sheets) {
                // Entering 50% stores 0.5 with a percent format, which the checks after Delete and
                // Undo rely on.
                sheet.setInput(0, 0, "50%");
                sheet.setInput(1, 0, "x");
                sheet.getContent().addComment(new CellComment(0, 0, "me", "note"));
            }
            // Selecting sheet 1 as well groups it with sheet 0, so clears spread to both.
            w.getBook().setSheetSelected(1, true);
            // CellRange takes start row, start column, end row, end column, so (0, 0, 1, 0) is
            // A1:A2.
            sheets[0].select(new CellRange(0, 0, 1, 0));
            // Called once after all direct model edits so the window sees them before the test
            // acts through the UI.
            w.getBook().contentChanged();
            return sheets;
        });
    }

    /**
     * Presses the Delete key later on the event thread, so that its message can be answered.
     */
    private static void deleteLater(CalcWindow w) {
        SwingUtilities.invokeLater(() -> {
            SheetView grid = w.getBookView().getActiveSheetView();
            // The key goes straight to the active grid rather than to the focus owner, so focus
            // does not matter here.
            grid.dispatchEvent(new KeyEvent(grid, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                    KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
        });
    }

    @Test
    void eachClearTakesWhatItNamesFromTheGroupedSheetsAsOneUndoStep() throws Exception {
        CalcWindow w = start();
        Sheet[] sheets = groupedSheets(w);
        // Delete clears the values of A1:A2 on both sheets but keeps A1's number format "0%" that
        // 50% gave it.
        press(w, "DELETE");
        for (Sheet sheet : sheets) {
            assertNull(sheet.getCell(0, 0).getValue());
            assertNull(sheet.getCell(1, 0).getValue());
            assertEquals("0%", sheet.getCell(0, 0).getNumberFormat());
        }
        // One undo restores both sheets, so the grouped clear is a single step.
        clickMenu(w, "Edit", "Undo");
        for (Sheet sheet : sheets) {
            assertEquals(0.5, sheet.getCell(0, 0).getValue());
            assertEquals("x", sheet.getCell(1, 0).getValue());
        }
        // Clear Formats drops A1's number format and keeps its value; it is checked on the second
        // sheet to show it reaches the grouped sheet.
        clickMenu(w, "Edit", "Clear", "Clear Formats");
        assertNull(sheets[1].getCell(0, 0).getNumberFormat());
        assertEquals(0.5, sheets[1].getCell(0, 0).getValue());
        // Delete Comment removes only the comment; the value stays.
        clickMenu(w, "Edit", "Clear", "Delete Comment");
        assertNull(sheets[1].getContent().getComment(0, 0));
        assertEquals(0.5, sheets[1].getCell(0, 0).getValue());
        // The comment comes back here so that Clear All below has one to remove.
        clickMenu(w, "Edit", "Undo");
        assertNotNull(sheets[1].getContent().getComment(0, 0));
        // Clear All empties the cell map of each sheet, values and formats alike, and removes the
        // comments.
        clickMenu(w, "Edit", "Clear", "Clear All");
        for (Sheet sheet : sheets) {
            assertEquals(0, sheet.getCellMap().size());
            assertNull(sheet.getContent().getComment(0, 0));
        }
        // One undo brings back the value on sheet 1 and the comment on sheet 0, so Clear All
        // across the group is one step.
        clickMenu(w, "Edit", "Undo");
        assertEquals(0.5, sheets[1].getCell(0, 0).getValue());
        assertNotNull(sheets[0].getContent().getComment(0, 0));
    }

    @Test
    void clearingAPartOfAMergedAreaOrOfAnArrayIsRefused() throws Exception {
        CalcWindow w = start();
        Sheet sheet = onEdt(() -> {
            Sheet s = w.getActiveSheet();
            s.setInput(0, 0, "merged");
            // A1:B1 becomes a merged area with its value in A1.
            s.getMergedRegions().add(new CellRange(0, 0, 0, 1));
            // B1:B2 overlaps the merged area only in B1, so the clear meets the merge partway.
            s.select(new CellRange(0, 1, 1, 1));
            return s;
        });
        deleteLater(w);
        // The text answer returns must be the partial-merge message.
        assertEquals(CalcStrings.getString("ID_MSG_CANNOT_PASTE_TO_PARTIALLY_INTERSECTED_MERGE_CELLS_RANGE"),
                answer("OK"));
        // Clear All on the same selection is refused as well; its message is dismissed unchecked,
        // and A1 keeps its value.
        clickLater(w, "Edit", "Clear", "Clear All");
        answer("OK");
        assertEquals("merged", sheet.getCell(0, 0).getValue());
        onEdt(() -> {
            // A5:A6 is selected so that Ctrl+Shift+Enter enters =1+1 as one array formula over
            // both cells.
            sheet.select(new CellRange(4, 0, 5, 0));
            return null;
        });
        type(w, "=1+1");
        press(w, "ctrl shift ENTER");
        onEdt(() -> {
            // Selecting only A5 makes the clear touch part of the array.
            sheet.select(new CellRange(4, 0, 4, 0));
            return null;
        });
        deleteLater(w);
        assertEquals(CalcStrings.getString("ID_MSG_CANNOT_MODIFY_PART_OF_ARRAY"), answer("OK"));
        // A6 still holds the array's result 2.0, so nothing of the array was cleared.
        assertEquals(2.0, sheet.getCell(5, 0).getValue());
    }
}
