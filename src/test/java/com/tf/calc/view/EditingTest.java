/*
 * Drives a started CalcWindow through simulated key presses and menu and button clicks, then reads
 * cell text, the active cell and component state back from the sheet model to check in-cell
 * editing and its side effects. The private helpers text, active and select each resolve an
 * A1-style address with CellRange and act on the active sheet of the window's book view. Each test
 * gets its own window from start(). The static helpers of CalcTestSupport do the typing, key
 * presses and waiting.
 */
package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.view.ContextMenu;
import com.tf.cvcalc.view.WindowManager;

/**
 * Typing into cells, formulas, undo and redo, new books, the name box and the cell popup.
 */
public class EditingTest {

    /**
     * Reads the displayed text of the top-left cell of the address, so "A1:B2" reads A1; an empty
     * cell reads as "", as the assertions below rely on.
     */
    private static String text(CalcWindow w, String address) {
        CellRange r = CellRange.parse(address);
        return w.getBookView().getActiveSheet().getCell(r.getStartRow(), r.getStartCol()).getText();
    }

    /**
     * Builds the address from the selection's active row and column, not from its whole range, so
     * a multi-cell selection reads as the one cell that Enter and Tab move.
     */
    private static String active(CalcWindow w) {
        CellSelection sel = w.getBookView().getActiveSheet().getSelection();
        return CellRange.toAddress(sel.getRow(), sel.getCol());
    }

    /**
     * Selection changes run inside onEdt like every other direct model change in these tests; the
     * lambda returns null only because onEdt takes a value-returning callable.
     */
    private static void select(CalcWindow w, String address) throws Exception {
        onEdt(() -> {
            w.getBookView().getActiveSheet().select(CellRange.parse(address));
            return null;
        });
    }

    @Test
    public void typingEnterTabShiftEnterBackspaceAndAltEnter() throws Exception {
        CalcWindow w = start();
        type(w, "12");
        assertTrue(w.getBookView().isEditing());
        press(w, "ENTER");
        assertEquals("12", text(w, "A1"));
        // Enter commits the edit and moves down one row, A1 to A2, while Tab commits and moves
        // right, A2 to B2.
        assertEquals("A2", active(w));
        type(w, "ab");
        press(w, "TAB");
        assertEquals("ab", text(w, "A2"));
        assertEquals("B2", active(w));
        // Shift+Enter moves the active cell up, B2 to B1, with no edit open.
        press(w, "shift ENTER");
        assertEquals("B1", active(w));
        select(w, "A1:B2");
        // Inside the selection A1:B2, Enter steps down and then wraps to the top of the next
        // column: A1 to A2, then A2 to B1.
        press(w, "ENTER");
        assertEquals("A2", active(w));
        press(w, "ENTER");
        assertEquals("B1", active(w));
        select(w, "A1");
        // Backspace on a filled cell opens an edit with an empty formula bar, and Enter then
        // commits the empty text, which clears A1.
        press(w, "BACK_SPACE");
        assertTrue(w.getBookView().isEditing());
        assertEquals("", w.getFormulaBar().getField().getText());
        press(w, "ENTER");
        assertEquals("", text(w, "A1"));
        type(w, "x");
        // Alt+Enter puts a line break inside the edit, so A2 holds "x\ny". The row at index 1,
        // which is row 2, then grows to twice the standard row height to fit both lines.
        press(w, "alt ENTER");
        type(w, "y");
        press(w, "ENTER");
        assertEquals("x\ny", text(w, "A2"));
        Sheet sheet = w.getBookView().getActiveSheet();
        assertEquals(2 * Sheet.ROW_HEIGHT, sheet.getRowDimension().getSize(1));
    }

    @Test
    public void formulasComputeAndRecomputeWhenTheirCellsChange() throws Exception {
        CalcWindow w = start();
        onEdt(() -> {
            button(w.getBookView().getSheetTabControl(), "Sheet2").doClick();
            return null;
        });
        awaitGridFocus(w);
        type(w, "5");
        press(w, "ENTER");
        onEdt(() -> {
            button(w.getBookView().getSheetTabControl(), "Sheet1").doClick();
            return null;
        });
        awaitGridFocus(w);
        // Sheet2!A1 was set to 5 above. The entries fill A1 to A7 with 3, 4, 5, A4 = 3*2 = 6, A5 =
        // 3+4+5 = 12, A6 = 5+1 = 6 and A7 a division by zero.
        for (String entry : new String[] {"3", "4", "5", "=A1*2", "=SUM(A1:A3)", "=Sheet2!A1+1", "=1/0"}) {
            type(w, entry);
            press(w, "ENTER");
        }
        assertEquals("6", text(w, "A4"));
        assertEquals("12", text(w, "A5"));
        assertEquals("6", text(w, "A6"));
        assertEquals("#DIV/0!", text(w, "A7"));
        select(w, "A1");
        type(w, "10");
        press(w, "ENTER");
        // After A1 becomes 10, its dependents recompute: A4 = 10*2 = 20 and A5 = 10+4+5 = 19.
        assertEquals("20", text(w, "A4"));
        assertEquals("19", text(w, "A5"));
    }

    @Test
    public void ctrlEnterFillsTheSelectionAndCtrlShiftEnterEntersAnArray() throws Exception {
        CalcWindow w = start();
        select(w, "A1:B2");
        type(w, "7");
        // Ctrl+Enter commits the one typed value into every cell of the A1:B2 selection, which the
        // loop checks in all four cells.
        press(w, "ctrl ENTER");
        for (String a : new String[] {"A1", "A2", "B1", "B2"}) {
            assertEquals("7", text(w, a));
        }
        select(w, "C1:C2");
        type(w, "=A1:A2*3");
        // Ctrl+Shift+Enter enters the formula as one array over C1:C2. Each row takes 7*3 = 21,
        // and the cell at row 1, column 2, which is C2, reports C1:C2 as its array range.
        press(w, "ctrl shift ENTER");
        assertEquals("21", text(w, "C1"));
        assertEquals("21", text(w, "C2"));
        assertEquals(CellRange.parse("C1:C2"), w.getBookView().getActiveSheet().getCell(1, 2).getArrayRange());
    }

    @Test
    public void autoSumSumsTheNumbersAbove() throws Exception {
        CalcWindow w = start();
        for (String entry : new String[] {"1", "2", "3"}) {
            type(w, entry);
            press(w, "ENTER");
        }
        onEdt(() -> {
            // With A1:A3 holding 1, 2 and 3 and A4 active, AutoSum writes SUM(A1:A3) into A4,
            // which is row 3, column 0, and that gives 6.
            findNamed(w.getContentPane(), "AutoSumAction").doClick();
            return null;
        });
        idle();
        Sheet sheet = w.getBookView().getActiveSheet();
        assertEquals("SUM(A1:A3)", sheet.getCell(3, 0).getFormula());
        assertEquals("6", text(w, "A4"));
    }

    @Test
    public void f9RecomputesTheBook() throws Exception {
        CalcWindow w = start();
        type(w, "=B1+1");
        press(w, "ENTER");
        onEdt(() -> {
            // Setting B1 straight on the model leaves A1 uncomputed at 1, since B1 was empty. Only
            // F9 brings it to 41+1 = 42.
            w.getBookView().getActiveSheet().getOrCreateCell(0, 1).setValue(41.0);
            return null;
        });
        assertEquals("1", text(w, "A1"));
        press(w, "F9");
        assertEquals("42", text(w, "A1"));
    }

    @Test
    public void undoAndRedoStepThroughEntries() throws Exception {
        CalcWindow w = start();
        javax.swing.JMenuItem undo = menuItem(w, "Edit", "Undo");
        javax.swing.JMenuItem redo = menuItem(w, "Edit", "Redo");
        // Both items start disabled on a fresh book. Undo becomes enabled after entries, and after
        // a redo that replays the last step Redo goes back to disabled.
        assertFalse(undo.isEnabled());
        assertFalse(redo.isEnabled());
        type(w, "1");
        press(w, "ENTER");
        type(w, "2");
        press(w, "ENTER");
        assertTrue(undo.isEnabled());
        onEdt(() -> {
            undo.doClick();
            return null;
        });
        idle();
        assertEquals("", text(w, "A2"));
        assertEquals("1", text(w, "A1"));
        assertTrue(redo.isEnabled());
        onEdt(() -> {
            redo.doClick();
            return null;
        });
        idle();
        assertEquals("2", text(w, "A2"));
        assertFalse(redo.isEnabled());
    }

    @Test
    public void newBookOpensBook2AndClosingItLeavesBook1() throws Exception {
        CalcWindow w = start();
        type(w, "kept");
        press(w, "ENTER");
        javax.swing.JMenuItem newItem = menuItem(w, "File", "New File");
        onEdt(() -> {
            newItem.doClick();
            return null;
        });
        CalcWindow w2 = null;
        // Polls for up to 100 rounds of 20 ms until the active window differs from the first. The
        // new book is named Book2, has 3 sheets and an empty A1.
        for (int i = 0; i < 100 && (w2 == null || w2 == w); i++) {
            Thread.sleep(20);
            w2 = onEdt(WindowManager::getActiveWindow);
        }
        assertEquals("Book2", w2.getTitle());
        assertEquals(3, w2.getBook().getSheetCount());
        assertEquals("", w2.getBook().getSheet(0).getCell(0, 0).getText());
        CalcWindow second = w2;
        javax.swing.JMenuItem close = menuItem(second, "File", "Close");
        onEdt(() -> {
            close.doClick();
            return null;
        });
        // Close disposes the second window. The loop waits up to 2 seconds for that, and the first
        // window then becomes active again with its entry intact.
        for (int i = 0; i < 100 && second.isDisplayable(); i++) {
            Thread.sleep(20);
        }
        idle();
        assertFalse(second.isDisplayable());
        assertSame(w, onEdt(WindowManager::getActiveWindow));
        assertEquals("kept", text(w, "A1"));
    }

    @Test
    public void nameBoxSelectsTheTypedAddress() throws Exception {
        CalcWindow w = start();
        JTextField box = w.getFormulaBar().getNameBox();
        onEdt(() -> {
            box.setText("D7");
            // postActionEvent fires the box's action as Enter would, so the typed address becomes
            // the active cell and the box keeps showing it.
            box.postActionEvent();
            return null;
        });
        assertEquals("D7", active(w));
        assertEquals("D7", box.getText());
    }

    @Test
    public void shiftF10OpensTheCellPopupAtTheActiveCell() throws Exception {
        CalcWindow w = start();
        select(w, "C3");
        // Shift+F10 opens the cell popup for the keyboard. It is anchored at the bottom-right
        // corner of C3, the cell rectangle at row 2, column 2, and its screen location is
        // converted to view coordinates for the comparison.
        press(w, "shift F10");
        JPopupMenu popup = w.getBookView().getContextMenu().getPopupMenu(ContextMenu.CELL);
        assertTrue(popup.isVisible());
        SheetView view = w.getBookView().getActiveSheetView();
        assertSame(view, popup.getInvoker());
        Rectangle c3 = view.getCellRect(2, 2);
        Point at = popup.getLocationOnScreen();
        SwingUtilities.convertPointFromScreen(at, view);
        assertEquals(new Point(c3.x + c3.width, c3.y + c3.height), at);
        onEdt(() -> {
            popup.setVisible(false);
            return null;
        });
    }

    @Test
    public void typingIntoALockedCellOfAProtectedSheetWarnsAndChangesNothing() throws Exception {
        CalcWindow w = start();
        onEdt(() -> {
            w.getBookView().getActiveSheet().setProtected(true);
            return null;
        });
        SheetView view = w.getBookView().getActiveSheetView();
        // The key event is posted with invokeLater, so the test thread stays free to wait in
        // dialog() for the warning that typing into a locked cell raises.
        SwingUtilities.invokeLater(() -> view.dispatchEvent(new java.awt.event.KeyEvent(view,
                java.awt.event.KeyEvent.KEY_TYPED, 0, 0, java.awt.event.KeyEvent.VK_UNDEFINED, '9')));
        JDialog warning = dialog();
        assertTrue(((JOptionPane) warning.getContentPane().getComponent(0)).getMessage().toString()
                .contains("locked"));
        onEdt(() -> {
            warning.dispose();
            return null;
        });
        idle();
        assertFalse(w.getBookView().isEditing());
        // Once the warning is dismissed, no edit is open and A1 is still empty.
        assertEquals("", text(w, "A1"));
    }
}
