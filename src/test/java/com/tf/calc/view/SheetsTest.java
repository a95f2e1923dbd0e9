/*
 * Exercises the sheet tab popup and the space keys. The tests cover deleting sheets after a
 * confirmation, moving a sheet, and copying a sheet with its cells into a second window's book.
 * They also cover typing into grouped and ungrouped sheets, where focus goes when a click
 * elsewhere closes the popup, and the space key selections. Popup items are clicked through
 * tabItemLater, and the messages or dialogs they open are answered afterwards.
 */
package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.answer;
import static com.tf.calc.view.CalcTestSupport.activate;
import static com.tf.calc.view.CalcTestSupport.awaitWindow;
import static com.tf.calc.view.CalcTestSupport.button;
import static com.tf.calc.view.CalcTestSupport.dialog;
import static com.tf.calc.view.CalcTestSupport.find;
import static com.tf.calc.view.CalcTestSupport.findNamed;
import static com.tf.calc.view.CalcTestSupport.idle;
import static com.tf.calc.view.CalcTestSupport.menuItem;
import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.press;
import static com.tf.calc.view.CalcTestSupport.start;
import static com.tf.calc.view.CalcTestSupport.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcStrings;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.view.ContextMenu;

/**
 * The sheet tab popup (delete, move or copy, select all, ungroup) and the space keys.
 */
class SheetsTest {

    /**
     * Clicks the item of the sheet tab popup later, so that its dialogs can be driven.
     */
    private static void tabItemLater(CalcWindow w, String text) throws Exception {
        // The button is looked up inside onEdt. Its doClick is then queued with invokeLater, so
        // this method returns before the click runs, and idle() is called before the caller looks
        // for the dialog.
        AbstractButton item = onEdt(() -> button(w.getBookView().getContextMenu().getPopupMenu(ContextMenu.TAB), text));
        SwingUtilities.invokeLater(item::doClick);
        idle();
    }

    /**
     * Reads every sheet name in index order inside one event dispatch thread task, so the array
     * shows a single state of the book.
     */
    private static String[] names(Book book) throws Exception {
        return onEdt(() -> {
            String[] names = new String[book.getSheetCount()];
            for (int i = 0; i < names.length; i++) {
                names[i] = book.getSheet(i).getName();
            }
            return names;
        });
    }

    /**
     * Presses a space key on the focused grid or cell editor, as the keyboard gives it.
     */
    private static void space(CalcWindow w, int modifiers) throws Exception {
        // The target is the cell editor's text component while editing, and otherwise the active
        // sheet view. A KEY_PRESSED with VK_SPACE is followed by a KEY_TYPED carrying the space
        // character. In a Swing text component the typed event is what inserts the character.
        onEdt(() -> {
            BookView view = w.getBookView();
            Component c = view.isEditing() ? view.getViewEditor().getTextEditor() : view.getActiveSheetView();
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), modifiers,
                    KeyEvent.VK_SPACE, ' '));
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, System.currentTimeMillis(), modifiers,
                    KeyEvent.VK_UNDEFINED, ' '));
            return null;
        });
    }

    @Test
    void aClickElsewhereThatClosesTheTabPopupKeepsTheFocusWhereItWent() throws Exception {
        CalcWindow w = start();
        // The formula bar's name box receives the click that should close the popup.
        javax.swing.JTextField box = w.getFormulaBar().getNameBox();
        onEdt(() -> {
            // Shows the tab popup over the Sheet1 tab, then sends a left button press and release
            // to the name box. The test then waits until the name box owns the focus.
            w.getBookView().getContextMenu().getPopupMenu(ContextMenu.TAB)
                    .show(button(w.getBookView().getSheetTabControl(), "Sheet1"), 2, 2);
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
                box.dispatchEvent(new MouseEvent(box, id, 0, InputEvent.BUTTON1_DOWN_MASK, 2, 2, 1, false, MouseEvent.BUTTON1));
            }
            return null;
        });
        CalcTestSupport.await(box::isFocusOwner);
        // Types A1:B3 and Enter into the focus owner. A1 stays empty and the selection becomes
        // A1:B3, which shows the keys reached the name box and not the grid.
        onEdt(() -> {
            box.selectAll();
            Component key = java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
            for (char ch : "A1:B3".toCharArray()) {
                key.dispatchEvent(new KeyEvent(key, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ch));
            }
            key.dispatchEvent(new KeyEvent(key, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, KeyEvent.CHAR_UNDEFINED));
            return null;
        });
        idle();
        assertEquals("", w.getActiveSheet().getCell(0, 0).getText());
        assertEquals(CellRange.parse("A1:B3"), w.getActiveSheet().getSelection().getActiveRange());
    }

    @Test
    void deleteSheetRemovesTheSelectedSheetsAfterAskingAndKeepsOne() throws Exception {
        CalcWindow w = start();
        Book book = w.getBook();
        onEdt(() -> {
            // With Sheet2 active, Delete Sheet asks for confirmation, and OK removes that sheet
            // only.
            book.setActiveSheet(1);
            return null;
        });
        tabItemLater(w, "Delete Sheet");
        assertEquals(CalcStrings.getString("ID_MSG_SHEET_DELETE"), answer("OK"));
        assertEquals("[Sheet1, Sheet3]", Arrays.toString(names(book)));
        // With both remaining sheets selected, deletion is refused and both sheets stay.
        tabItemLater(w, "Select All Sheets");
        tabItemLater(w, "Delete Sheet");
        assertEquals(CalcStrings.getString("ID_MSG_SHEET_DELETE_NOT"), answer("OK"));
        assertEquals(2, book.getSheetCount());
    }

    @Test
    void moveOrCopyMovesASheetOrCopiesItWithItsCellsIntoAnotherBook() throws Exception {
        CalcWindow w = start();
        Book book = w.getBook();
        onEdt(() -> {
            book.getSheet(0).setInput(0, 0, "kept");
            return null;
        });
        tabItemLater(w, "Move Or Copy Sheet");
        JDialog d = dialog();
        onEdt(() -> {
            // Selecting list index 3 in the move dialog puts the active Sheet1 after Sheet3.
            find(d, JList.class).setSelectedIndex(3);
            button(d, "OK").doClick();
            return null;
        });
        idle();
        assertEquals("[Sheet2, Sheet3, Sheet1]", Arrays.toString(names(book)));
        // New File opens a second window titled Book2. activate(w) brings back the first window
        // before its tab popup is used.
        AbstractButton newFile = menuItem(w, "File", "New File");
        onEdt(() -> {
            newFile.doClick();
            return null;
        });
        CalcWindow other = awaitWindow("Book2");
        activate(w);
        tabItemLater(w, "Move Or Copy Sheet");
        JDialog d2 = dialog();
        onEdt(() -> {
            // Combo index 1 chooses the other book, list index 0 places the sheet first, and the
            // copy option leaves the source in place. Book2 already has a Sheet1, so the copy is
            // named Sheet1 (2). It carries the cell "kept", and the first book still has three
            // sheets.
            find(d2, JComboBox.class).setSelectedIndex(1);
            find(d2, JList.class).setSelectedIndex(0);
            findNamed(d2, "copy").doClick();
            button(d2, "OK").doClick();
            return null;
        });
        idle();
        assertEquals("[Sheet1 (2), Sheet1, Sheet2, Sheet3]", Arrays.toString(names(other.getBook())));
        assertEquals("kept", other.getBook().getSheet(0).getCell(0, 0).getValue());
        assertEquals(3, book.getSheetCount());
    }

    @Test
    void groupedSheetsTakeEntriesUntilUngrouped() throws Exception {
        CalcWindow w = start();
        Book book = w.getBook();
        // Select All Sheets groups the three sheets, so the entry typed into A1 reaches A1 of
        // every sheet. Here it is checked on the third sheet.
        tabItemLater(w, "Select All Sheets");
        type(w, "all");
        press(w, "ENTER");
        assertEquals("all", book.getSheet(2).getCell(0, 0).getValue());
        // After ungrouping, the next entry in A2 lands on Sheet1 only.
        tabItemLater(w, "Ungroup Sheets");
        assertFalse(book.isGroupMode());
        type(w, "one");
        press(w, "ENTER");
        assertEquals("one", book.getSheet(0).getCell(1, 0).getValue());
        assertEquals(null, book.getSheet(1).getCell(1, 0).getValue());
    }

    @Test
    void spaceKeysSelectColumnsRowsOrTheSheetAndTypeASpaceWhileEditing() throws Exception {
        CalcWindow w = start();
        onEdt(() -> {
            // The CellRange (2, 1, 2, 1) is the single cell B3. Ctrl+space selects its column,
            // rows 0 to 65535 of column 1. Shift+space on that column selection then covers every
            // row and columns 0 to 255.
            w.getActiveSheet().select(new CellRange(2, 1, 2, 1));
            return null;
        });
        space(w, InputEvent.CTRL_DOWN_MASK);
        assertEquals(new CellRange(0, 1, 65535, 1), w.getActiveSheet().getSelection().getActiveRange());
        space(w, InputEvent.SHIFT_DOWN_MASK);
        assertEquals(new CellRange(0, 0, 65535, 255), w.getActiveSheet().getSelection().getActiveRange());
        onEdt(() -> {
            w.getActiveSheet().select(new CellRange(2, 1, 2, 1));
            return null;
        });
        // Starting again from B3, shift+space selects row 2 across columns 0 to 255.
        space(w, InputEvent.SHIFT_DOWN_MASK);
        assertEquals(new CellRange(2, 0, 2, 255), w.getActiveSheet().getSelection().getActiveRange());
        // Typing "a" starts an edit, so the three space keys go to the text editor and each adds
        // one space, giving "a", three spaces and "b".
        type(w, "a");
        space(w, InputEvent.CTRL_DOWN_MASK);
        space(w, InputEvent.SHIFT_DOWN_MASK);
        space(w, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
        type(w, "b");
        assertEquals("a   b", onEdt(w.getBookView()::getEditingText));
    }
}
