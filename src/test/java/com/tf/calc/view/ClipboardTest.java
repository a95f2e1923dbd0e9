/*
 * Drives a started calculator window through menus, key strokes and mouse events sent straight to
 * the grid, then checks the sheet model and the system clipboard. The private helpers fill column
 * A, set the selection and press on grid cells, each doing its work inside onEdt. The tests read
 * cells back through the Sheet those helpers return or the window hands out. The system clipboard
 * is shared by the whole machine, so each test that reads it first copies into it or seeds it with
 * a StringSelection.
 */
package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.answer;
import static com.tf.calc.view.CalcTestSupport.button;
import static com.tf.calc.view.CalcTestSupport.clickLater;
import static com.tf.calc.view.CalcTestSupport.clickMenu;
import static com.tf.calc.view.CalcTestSupport.dialog;
import static com.tf.calc.view.CalcTestSupport.findNamed;
import static com.tf.calc.view.CalcTestSupport.idle;
import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.press;
import static com.tf.calc.view.CalcTestSupport.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JDialog;

import org.junit.jupiter.api.Test;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;

/**
 * Copy, cut, paste, paste special, the format painter and the cut and copy keys.
 */
class ClipboardTest {

    /**
     * Writes the entries down column A from A1, one per row, then calls contentChanged once on the
     * book and returns the sheet for the asserts; fill(w, "50%", "=A1*2") puts 50% in A1 and the
     * formula in A2.
     */
    private static Sheet fill(CalcWindow w, String... entries) throws Exception {
        return onEdt(() -> {
            Sheet sheet = w.getActiveSheet();
            for (int i = 0; i < entries.length; i++) {
                sheet.setInput(i, 0, entries[i]);
            }
            sheet.getBook().contentChanged();
            return sheet;
        });
    }

    /**
     * Rows and columns are zero-based, so select(sheet, 2, 2, 2, 2) selects the single cell C3.
     */
    private static void select(Sheet sheet, int row1, int col1, int row2, int col2) throws Exception {
        onEdt(() -> {
            sheet.select(new CellRange(row1, col1, row2, col2));
            return null;
        });
    }

    /**
     * Presses and releases the mouse on a cell of the grid.
     */
    private static void mouse(CalcWindow w, int row, int col) throws Exception {
        // A press and a release go straight to the sheet view at a point two pixels inside the
        // cell's top-left corner, so the hit lands inside this cell and not on the edge it shares
        // with a neighbour. No click event follows, and the format painter test relies on these
        // two events alone.
        onEdt(() -> {
            SheetView view = w.getBookView().getActiveSheetView();
            Rectangle r = view.getCellRect(row, col);
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
                view.dispatchEvent(new MouseEvent(view, id, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK,
                        r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
            }
            return null;
        });
    }

    /**
     * Throws if the clipboard holds no text; the tests call it only after a copy or after seeding
     * the clipboard.
     */
    private static String systemText() throws Exception {
        return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
    }

    @Test
    void copiedRangePastesWithShiftedFormulasAndFormatsOnThisAndAnotherSheet() throws Exception {
        CalcWindow w = start();
        Sheet sheet = fill(w, "50%", "=A1*2");
        select(sheet, 0, 0, 1, 0);
        press(w, "ctrl C");
        // A1 is 50% and A2 is =A1*2, worth 1; the copied text has one line per row with the
        // displayed values, each ended by a newline.
        assertEquals("50%\n1\n", systemText());
        select(sheet, 2, 2, 2, 2);
        clickMenu(w, "Edit", "Paste");
        // Pasting at C3 shifts the block two rows down and two columns right. C3 takes A1's
        // percent format, read back as "0%", and A2's formula becomes C3*2, worth 0.5*2 = 1. The
        // selection grows to the pasted C3:C4.
        assertEquals("0%", sheet.getCell(2, 2).getNumberFormat());
        assertEquals("C3*2", sheet.getCell(3, 2).getFormula());
        assertEquals(1.0, sheet.getCell(3, 2).getValue());
        assertEquals(new CellRange(2, 2, 3, 2), sheet.getSelection().getActiveRange());
        onEdt(() -> {
            w.getBook().setActiveSheet(1);
            return null;
        });
        // The same clipboard pastes again on the second sheet at B2, so the reference shifts one
        // row and one column to B2.
        Sheet other = w.getActiveSheet();
        select(other, 1, 1, 1, 1);
        clickMenu(w, "Edit", "Paste");
        assertEquals(0.5, other.getCell(1, 1).getValue());
        assertEquals("B2*2", other.getCell(2, 1).getFormula());
    }

    @Test
    void textFromAnotherProgramPastesIntoCellsAtTheActiveCell() throws Exception {
        CalcWindow w = start();
        Sheet sheet = w.getActiveSheet();
        // A tab parts columns and a newline parts rows. The text fills D5 with 7, E5 with "hello"
        // and D6 with =1+2, each entered as if typed, so D5 holds 7.0 and D6 holds 3.0.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("7\thello\n=1+2"), null);
        select(sheet, 4, 3, 4, 3);
        clickMenu(w, "Edit", "Paste");
        assertEquals(7.0, sheet.getCell(4, 3).getValue());
        assertEquals("hello", sheet.getCell(4, 4).getValue());
        assertEquals(3.0, sheet.getCell(5, 3).getValue());
    }

    @Test
    void cutCellsMoveAndTheFormulasPointingAtThemFollowAsOneUndoStep() throws Exception {
        CalcWindow w = start();
        Sheet sheet = fill(w, "4", "=A1+1");
        // The second sheet's A1 refers to Sheet1!A1, so the test can see that a reference from
        // another sheet follows the cut as well.
        Sheet other = CalcTestSupport.put(w, 1, "A1", "=Sheet1!A1*10");
        select(sheet, 0, 0, 0, 0);
        clickMenu(w, "Edit", "Cut");
        select(sheet, 2, 2, 2, 2);
        clickMenu(w, "Edit", "Paste");
        // After the move A1 is empty and C3 holds 4. A2's formula now reads C3+1 and is still 5,
        // and the other sheet's Sheet1!C3*10 still gives 40.
        assertNull(sheet.getCell(0, 0).getValue());
        assertEquals(4.0, sheet.getCell(2, 2).getValue());
        assertEquals("C3+1", sheet.getCell(1, 0).getFormula());
        assertEquals(5.0, sheet.getCell(1, 0).getValue());
        assertEquals("Sheet1!C3*10", other.getCell(0, 0).getFormula());
        assertEquals(40.0, other.getCell(0, 0).getValue());
        // One Undo restores the value, both formulas and the empty C3, which shows the move and
        // every reference update are a single undo step.
        clickMenu(w, "Edit", "Undo");
        assertEquals(4.0, sheet.getCell(0, 0).getValue());
        assertEquals("A1+1", sheet.getCell(1, 0).getFormula());
        assertEquals("Sheet1!A1*10", other.getCell(0, 0).getFormula());
        assertNull(sheet.getCell(2, 2).getValue());
    }

    @Test
    void pasteSpecialPastesOnlyValuesFormatsOrFormulas() throws Exception {
        CalcWindow w = start();
        Sheet sheet = fill(w, "25%", "=A1*4");
        select(sheet, 0, 0, 1, 0);
        clickMenu(w, "Edit", "Copy");
        // Each choice pastes into its own column of row 1, C, D and E in turn, so the three
        // results can be checked side by side.
        String[] choices = {"values", "formats", "formulas"};
        for (int i = 0; i < choices.length; i++) {
            select(sheet, 0, 2 + i, 0, 2 + i);
            clickLater(w, "Edit", "Paste Special");
            JDialog d = dialog();
            String choice = choices[i];
            onEdt(() -> {
                findNamed(d, choice).doClick();
                button(d, "OK").doClick();
                return null;
            });
            idle();
        }
        // Values: C1 gets 0.25 without A1's format, and C2 gets 1 without the formula. Formats: D1
        // gets 0% and no value. Formulas: E2 becomes E1*4 and evaluates to 1, because E1 also
        // received 0.25; E1 carries no number format.
        assertEquals(0.25, sheet.getCell(0, 2).getValue());
        assertNull(sheet.getCell(0, 2).getNumberFormat());
        assertNull(sheet.getCell(1, 2).getFormula());
        assertEquals(1.0, sheet.getCell(1, 2).getValue());
        assertNull(sheet.getCell(0, 3).getValue());
        assertEquals("0%", sheet.getCell(0, 3).getNumberFormat());
        assertEquals("E1*4", sheet.getCell(1, 4).getFormula());
        assertEquals(1.0, sheet.getCell(1, 4).getValue());
        assertNull(sheet.getCell(0, 4).getNumberFormat());

        // A cut is used up by its paste, unlike a copy. The check below looks through every window
        // for a showing JDialog.
        select(sheet, 0, 2, 0, 2);
        clickMenu(w, "Edit", "Cut");
        select(sheet, 5, 5, 5, 5);
        clickMenu(w, "Edit", "Paste");
        clickLater(w, "Edit", "Paste Special"); // the pasted cut left no cells to paste
        idle();
        assertFalse(onEdt(() -> Arrays.stream(Window.getWindows()).anyMatch(d -> d instanceof JDialog && d.isShowing())));
    }

    @Test
    void formatPainterPaintsTheNextRangeAndADoubleClickKeepsItOn() throws Exception {
        CalcWindow w = start();
        Sheet sheet = fill(w, "10%");
        AbstractButton painter = onEdt(() -> findNamed(w.getContentPane(), "format/sheet/format painter"));
        select(sheet, 0, 0, 0, 0);
        onEdt(() -> {
            painter.doClick();
            return null;
        });
        // One plain click arms the painter with A1's format for a single use. B2 is painted, and
        // the next press on C3 is an ordinary selection that paints nothing.
        mouse(w, 1, 1);
        mouse(w, 2, 2);
        assertEquals("0%", sheet.getCell(1, 1).getNumberFormat());
        assertNull(sheet.getCell(2, 2).getNumberFormat());
        select(sheet, 0, 0, 0, 0);
        onEdt(() -> {
            // A press with click count 1 and then one with count 2, each followed by doClick,
            // gives the button a double click. That keeps the painter on, so both D4 and E5 take
            // the format and the button stays selected.
            for (int clicks = 1; clicks <= 2; clicks++) {
                painter.dispatchEvent(new MouseEvent(painter, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                        0, 1, 1, clicks, false, MouseEvent.BUTTON1));
                painter.doClick();
            }
            return null;
        });
        mouse(w, 3, 3);
        mouse(w, 4, 4);
        assertEquals("0%", sheet.getCell(3, 3).getNumberFormat());
        assertEquals("0%", sheet.getCell(4, 4).getNumberFormat());
        assertEquals(Boolean.TRUE, onEdt(painter::isSelected));
        // Escape turns the painter off, so F6 gets no format.
        press(w, "ESCAPE");
        mouse(w, 5, 5);
        assertNull(sheet.getCell(5, 5).getNumberFormat());
    }

    @Test
    void theCutAndCopyKeysRefuseOnAProtectedSheetOrAReadOnlyBook() throws Exception {
        CalcWindow w = start();
        Sheet sheet = fill(w, "secret");
        // The clipboard is seeded with known text, so a refused copy or cut shows up as that text
        // still being there.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("before"), null);
        onEdt(() -> {
            sheet.setProtected(true);
            return null;
        });
        press(w, "ctrl C");
        press(w, "ctrl X");
        assertEquals("before", systemText());
        onEdt(() -> {
            sheet.setProtected(false);
            w.getBook().setReadOnly(true);
            return null;
        });
        // With the sheet unprotected but the book read-only, the cut key is still refused. Copy is
        // tried again only after read-only is cleared, and then puts "secret" and a newline on the
        // clipboard.
        press(w, "ctrl X");
        assertEquals("before", systemText());
        onEdt(() -> {
            w.getBook().setReadOnly(false);
            return null;
        });
        press(w, "ctrl C");
        assertEquals("secret\n", systemText());
    }

    @Test
    void cutGroupedSheetsThatWouldRunPastTheLastSheetAreRefusedAndMoveNothing() throws Exception {
        CalcWindow w = start();
        Sheet sheet = fill(w, "one");
        // Marking sheet index 1 as selected groups it with the active first sheet, so the cut
        // covers A1 on two sheets.
        onEdt(() -> {
            w.getBook().setSheetSelected(1, true);
            return null;
        });
        select(sheet, 0, 0, 0, 0);
        clickMenu(w, "Edit", "Cut");
        onEdt(() -> {
            // Pasting from the third sheet, index 2, would need that sheet and one after it, which
            // the book does not have. The paste is refused with the invalid-selection message, and
            // nothing moves.
            w.getBook().setActiveSheet(2);
            return null;
        });
        clickLater(w, "Edit", "Paste");
        assertEquals(CalcStrings.getString("ID_MSG_CANNOT_PASTE_ON_INVALID_SELECTION"), answer("OK"));
        assertEquals("one", sheet.getCell(0, 0).getValue());
        assertNull(w.getBook().getSheet(2).getCell(0, 0).getValue());
    }
}
