/*
 * Checks the window as it starts: title, sheet tabs, menu texts with mnemonics and the name box.
 * It then tests cell selection by a synthetic mouse click and drag and by the right-arrow action,
 * and switching sheets by clicking a tab. It also checks that SimpleCalcAction is disabled while
 * an application-modal dialog shows and enabled again after the dialog is disposed.
 */
package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dialog;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.tf.calc.view.action.SimpleCalcAction;
import com.tf.cvcalc.doc.CellRange;

/**
 * The start of the program, cell selection, sheet tabs and enable rules.
 */
public class StartTest {

    @Test
    public void startOpensBook1WithItsSheetsAndMenus() throws Exception {
        CalcWindow w = start();
        assertEquals("Book1", onEdt(w::getTitle));
        for (String tab : new String[] {"Sheet1", "Sheet2", "Sheet3"}) {
            assertNotNull(button(w.getBookView().getSheetTabControl(), tab));
        }
        JMenuBar bar = w.getJMenuBar();
        String[] texts = {"File", "Edit", "View", "Insert", "Format", "Tools", "Data", "Help"};
        // Mnemonics match the menus by position, and Format uses O.
        char[] mnemonics = {'F', 'E', 'V', 'I', 'O', 'T', 'D', 'H'};
        for (int i = 0; i < texts.length; i++) {
            JMenu menu = bar.getMenu(i);
            assertEquals(texts[i], menu.getText());
            assertEquals(mnemonics[i], menu.getMnemonic());
        }
        assertEquals("A1", w.getFormulaBar().getNameBox().getText());
    }

    @Test
    public void clickDragAndKeysSelectCellsAndTabsSelectSheets() throws Exception {
        CalcWindow w = start();
        SheetView view = w.getBookView().getActiveSheetView();
        onEdt(() -> {
            Rectangle b3 = view.getCellRect(2, 1);
            Rectangle d5 = view.getCellRect(4, 3);
            // A press and release at B3's rectangle (row 2, column 1) selects B3. mouse() adds 5
            // to each coordinate so the point falls inside the cell.
            mouse(view, MouseEvent.MOUSE_PRESSED, b3.getLocation(), 0);
            mouse(view, MouseEvent.MOUSE_RELEASED, b3.getLocation(), 0);
            return null;
        });
        idle();
        assertEquals("B3", w.getFormulaBar().getNameBox().getText());
        onEdt(() -> {
            Rectangle d5 = view.getCellRect(4, 3);
            // Dragging with button 1 held to a point inside D5 (row 4, column 3) stretches the
            // selection to (2, 1, 4, 3), that is B3:D5.
            mouse(view, MouseEvent.MOUSE_DRAGGED, new Point(d5.x + 5, d5.y + 5), InputEvent.BUTTON1_DOWN_MASK);
            return null;
        });
        assertEquals(new CellRange(2, 1, 4, 3), view.getSheet().getSelection().getActiveRange());
        onEdt(() -> {
            // Looks up the action bound to the plain right-arrow key in the view's focused input
            // map and runs it directly. This moves the active cell from B3 to C3.
            view.getActionMap().get(view.getInputMap().get(
                    javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0))).actionPerformed(null);
            return null;
        });
        idle();
        assertEquals("C3", w.getFormulaBar().getNameBox().getText());
        onEdt(() -> {
            // Clicking the Sheet2 tab makes index 1 active, and the name box shows that sheet's
            // A1.
            button(w.getBookView().getSheetTabControl(), "Sheet2").doClick();
            return null;
        });
        assertEquals(1, w.getBookView().getBook().getActiveSheetIndex());
        assertEquals("Sheet2", w.getBookView().getActiveSheet().getName());
        assertEquals("A1", w.getFormulaBar().getNameBox().getText());
    }

    /**
     * Sends a button 1 mouse event with click count 1 to the view, 5 pixels right of and below p.
     */
    private static void mouse(SheetView view, int id, Point p, int mods) {
        view.dispatchEvent(new MouseEvent(view, id, System.currentTimeMillis(), mods, p.x + 5, p.y + 5,
                1, false, MouseEvent.BUTTON1));
    }

    @Test
    public void ruleDisablesActionWhileModalDialogShowsAndEnablesAfter() throws Exception {
        CalcWindow w = start();
        assertTrue(onEdt(SimpleCalcAction.INSTANCE::isEnabled));
        // The dialog is built on the event dispatch thread but shown through invokeLater, because
        // setVisible on a modal dialog does not return until it closes. The loop then polls up to
        // 100 times, 20 ms apart, until the dialog is showing.
        JDialog dialog = onEdt(() -> new JDialog(w, "Modal", Dialog.ModalityType.APPLICATION_MODAL));
        SwingUtilities.invokeLater(() -> dialog.setVisible(true));
        for (int i = 0; i < 100 && !onEdt(dialog::isShowing); i++) {
            Thread.sleep(20);
        }
        idle();
        assertFalse(onEdt(SimpleCalcAction.INSTANCE::isEnabled));
        // Disposing the dialog ends the modal state, after which the action must be enabled again.
        onEdt(() -> {
            dialog.dispose();
            return null;
        });
        idle();
        assertTrue(onEdt(SimpleCalcAction.INSTANCE::isEnabled));
    }
}
