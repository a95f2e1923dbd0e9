/*
 * Runs the Edit > Fill and Edit > Delete commands of a started CalcWindow on one or on grouped
 * sheets, then checks the moved and copied values, rewritten formulas and undo steps in the Sheet
 * models. Cells are filled with put and selections set with select from CalcTestSupport. Commands
 * run through clickMenu, or through clickLater followed by dialog() or answer when a dialog or
 * message must be handled. Grouping is done with setSheetSelected, so one command reaches every
 * selected sheet.
 */
package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.answer;
import static com.tf.calc.view.CalcTestSupport.button;
import static com.tf.calc.view.CalcTestSupport.clickLater;
import static com.tf.calc.view.CalcTestSupport.clickMenu;
import static com.tf.calc.view.CalcTestSupport.dialog;
import static com.tf.calc.view.CalcTestSupport.field;
import static com.tf.calc.view.CalcTestSupport.findNamed;
import static com.tf.calc.view.CalcTestSupport.idle;
import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.press;
import static com.tf.calc.view.CalcTestSupport.put;
import static com.tf.calc.view.CalcTestSupport.select;
import static com.tf.calc.view.CalcTestSupport.start;
import static com.tf.calc.view.CalcTestSupport.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import javax.swing.JDialog;

import org.junit.jupiter.api.Test;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;

/**
 * Edit > Fill and Edit > Delete.
 */
class FillDeleteTest {

    /**
     * Opens the dialog of the menu item, clicks the named choices and OK.
     */
    private static void dialogChoice(CalcWindow w, String[] path, String... names) throws Exception {
        // The dialog is awaited after clickLater, and the choices and OK are clicked in one onEdt
        // call. idle() then lets the command finish before the caller checks cells.
        clickLater(w, path);
        JDialog d = dialog();
        onEdt(() -> {
            for (String name : names) {
                findNamed(d, name).doClick();
            }
            button(d, "OK").doClick();
            return null;
        });
        idle();
    }

    @Test
    void fillCopiesTheEdgeAcrossTheSelectionOnGroupedSheetsAsOneUndoStep() throws Exception {
        CalcWindow w = start();
        // Sheet 1 gets A1 = 5 and B1 = A1*2, and sheet 2 gets A1 = 7 and B1 = A1+1. Grouping sheet
        // 2 makes Fill Down over A1:B3 act on both sheets.
        Sheet first = put(w, 0, "A1", "5", "B1", "=A1*2");
        Sheet second = put(w, 1, "A1", "7", "B1", "=A1+1");
        onEdt(() -> {
            w.getBook().setSheetSelected(1, true);
            return null;
        });
        select(first, "A1:B3");
        clickMenu(w, "Edit", "Fill", "Fill Down");
        assertEquals(5.0, first.getCell(2, 0).getValue());
        // The formula is copied with its reference shifted by the row offset, so B1's A1*2 becomes
        // A3*2 in B3 and gives 5*2 = 10.
        assertEquals("A3*2", first.getCell(2, 1).getFormula());
        assertEquals(10.0, first.getCell(2, 1).getValue());
        assertEquals("A3+1", second.getCell(2, 1).getFormula());
        // One undo clears the fill on both sheets, so the fill was one step across the group.
        clickMenu(w, "Edit", "Undo");
        assertNull(first.getCell(2, 0).getValue());
        assertNull(second.getCell(1, 1).getFormula());
        onEdt(() -> {
            w.getBook().setActiveSheet(0);
            return null;
        });
        put(w, 0, "C5", "=C4", "E1", "x");
        select(first, "C1:C5");
        clickMenu(w, "Edit", "Fill", "Fill Up");
        // Fill Up copies C5's formula C4 upward, so C2, which is row 1 and column 2, gets C1,
        // three rows higher.
        assertEquals("C1", first.getCell(1, 2).getFormula());
        select(first, "D1:E1");
        clickMenu(w, "Edit", "Fill", "Fill Left");
        // Fill Left copies E1, the right edge, into D1, and Fill Right then copies E1 through G1.
        assertEquals("x", first.getCell(0, 3).getValue());
        select(first, "E1:G1");
        clickMenu(w, "Edit", "Fill", "Fill Right");
        assertEquals("x", first.getCell(0, 6).getValue());
    }

    @Test
    void fillSeriesFillsLinearAndGrowthSeriesUpToTheStopValue() throws Exception {
        CalcWindow w = start();
        // A1 = 1 seeds the row series. A3 = 2 seeds the second, column series.
        Sheet sheet = put(w, 0, "A1", "1", "A3", "2");
        select(sheet, "A1:E1");
        clickLater(w, "Edit", "Fill", "Fill Series");
        JDialog d = dialog();
        onEdt(() -> {
            field(d, "step").setText("2");
            field(d, "stop").setText("7");
            button(d, "OK").doClick();
            return null;
        });
        idle();
        // Step 2 from 1 gives 1, 3, 5, 7 in A1:D1. E1 stays empty because the next term, 9, passes
        // the stop value 7.
        assertEquals(5.0, sheet.getCell(0, 2).getValue());
        assertEquals(7.0, sheet.getCell(0, 3).getValue());
        assertNull(sheet.getCell(0, 4).getValue());
        select(sheet, "A3:A6");
        clickLater(w, "Edit", "Fill", "Fill Series");
        JDialog d2 = dialog();
        onEdt(() -> {
            findNamed(d2, "columns").doClick();
            findNamed(d2, "growth").doClick();
            field(d2, "step").setText("3");
            button(d2, "OK").doClick();
            return null;
        });
        idle();
        // A growth series with step 3 from A3 = 2 multiplies down A3:A6: 2, 6, 18, 54.
        assertEquals(54.0, sheet.getCell(5, 0).getValue());
    }

    @Test
    void fillAcrossWorksheetsCopiesTheContentsOrTheFormats() throws Exception {
        CalcWindow w = start();
        // Typing "50%" stores 0.5 with the number format "0%". With the sheet grouped, the copy
        // goes to sheet 2's A1.
        Sheet first = put(w, 0, "A1", "50%");
        Sheet second = w.getBook().getSheet(1);
        onEdt(() -> {
            w.getBook().setSheetSelected(1, true);
            return null;
        });
        select(first, "A1");
        String[] path = {"Edit", "Fill", "Across Worksheets"};
        dialogChoice(w, path, "contents");
        // The contents choice copies the value 0.5 without the format. The formats choice then
        // copies "0%" alone.
        assertEquals(0.5, second.getCell(0, 0).getValue());
        assertNull(second.getCell(0, 0).getNumberFormat());
        dialogChoice(w, path, "formats");
        assertEquals("0%", second.getCell(0, 0).getNumberFormat());
    }

    @Test
    void deleteShiftsCellsUpOrTakesWholeRowsAndFormulasFollow() throws Exception {
        CalcWindow w = start();
        // A1:A4 hold 1 to 4, B1 sums them and C6 points at A4.
        Sheet sheet = put(w, 0, "A1", "1", "A2", "2", "A3", "3", "A4", "4", "B1", "=SUM(A1:A4)", "C6", "=A4");
        select(sheet, "A2");
        dialogChoice(w, new String[] {"Edit", "Delete"}, "up");
        // Deleting A2 with the cells shifted up moves 3 and 4 into A2 and A3 and empties A4. The
        // sum shrinks to SUM(A1:A3) = 1+3+4 = 8, and C6's A4 becomes A3.
        assertEquals(3.0, sheet.getCell(1, 0).getValue());
        assertNull(sheet.getCell(3, 0).getValue());
        assertEquals("SUM(A1:A3)", sheet.getCell(0, 1).getFormula());
        assertEquals(8.0, sheet.getCell(0, 1).getValue());
        assertEquals("A3", sheet.getCell(5, 2).getFormula());
        select(sheet, "A1:IV1");
        // A1:IV1 spans the whole first row, so Delete removes the row with no dialog. C6 moves up
        // to C5, row 4, and its A3 becomes A2, now holding 4.
        clickMenu(w, "Edit", "Delete");
        assertEquals(3.0, sheet.getCell(0, 0).getValue());
        assertEquals("A2", sheet.getCell(4, 2).getFormula());
        assertEquals(4.0, sheet.getCell(4, 2).getValue());
        clickMenu(w, "Edit", "Undo");
        // Undo restores the deleted row, with 1 in A1 and SUM(A1:A3) in B1 once more.
        assertEquals(1.0, sheet.getCell(0, 0).getValue());
        assertEquals("SUM(A1:A3)", sheet.getCell(0, 1).getFormula());
    }

    @Test
    void deleteOfGroupedWholeSheetsWithAProtectedOneChangesNoSheetAndUndoGoesOn() throws Exception {
        CalcWindow w = start();
        Sheet first = put(w, 0, "A1", "1");
        onEdt(() -> {
            w.getBook().getSheet(1).setProtected(true);
            w.getBook().setSheetSelected(1, true);
            return null;
        });
        // A1:IV65536 covers the whole sheet, and the grouped second sheet is protected. The
        // locked-cell message stops the delete on both sheets, and A1 keeps its 1.
        select(first, "A1:IV65536");
        clickLater(w, "Edit", "Delete");
        assertEquals(CalcStrings.getString("ID_MSG_LOCKED_CELL"), answer("OK"));
        assertEquals(1.0, first.getCell(0, 0).getValue());
        select(first, "B1");
        type(w, "5");
        press(w, "ENTER");
        clickMenu(w, "Edit", "Undo");
        // An entry made after the refused delete still undoes normally, so the refusal did not
        // disturb the undo history.
        assertNull(first.getCell(0, 1).getValue());
    }

    @Test
    void deleteOfGroupedRowsThatCutAnArrayChangesNoSheetAndKeepsTheEarlierUndoSteps() throws Exception {
        CalcWindow w = start();
        Sheet first = put(w, 0, "A1", "1", "A2", "2");
        Sheet second = w.getBook().getSheet(1);
        onEdt(() -> {
            w.getBook().setActiveSheet(1);
            return null;
        });
        select(second, "A1:A2");
        type(w, "=1+1");
        // Sheet 2 gets a two-cell array in A1:A2. Deleting row 1 of both grouped sheets would cut
        // it in half, so the command is refused with the array message.
        press(w, "ctrl shift ENTER");
        onEdt(() -> {
            w.getBook().setSheetSelected(0, true);
            return null;
        });
        select(first, "A1:IV1");
        select(second, "A1:IV1");
        clickLater(w, "Edit", "Delete");
        assertEquals(CalcStrings.getString("ID_MSG_CANNOT_MODIFY_PART_OF_ARRAY"), answer("OK"));
        assertEquals(1.0, first.getCell(0, 0).getValue());
        clickMenu(w, "Edit", "Undo");
        // The single undo after the refusal removes the array entry itself, which shows the
        // earlier step stayed on the undo stack.
        assertNull(second.getCell(0, 0).getFormula());
    }
}
