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
import static com.tf.calc.view.CalcTestSupport.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcStrings;

/**
 * Format > Sheet: hide, unhide, rename and tab colour.
 */
class SheetFormatTest {

    @Test
    void sheetsHideUnhideTakeANewNameAndATabColour() throws Exception {
        CalcWindow w = start();
        Book book = w.getBook();
        clickMenu(w, "Format", "Sheet", "Sheet Hide");
        assertTrue(book.getSheet(0).isHidden());
        assertEquals(1, (int) onEdt(book::getActiveSheetIndex));
        clickMenu(w, "Edit", "Undo");
        assertFalse(book.getSheet(0).isHidden());
        clickMenu(w, "Edit", "Redo");
        clickMenu(w, "Edit", "Undo");
        assertFalse(onEdt(() -> w.getBookView().getUndoManager().canUndo()));
        clickMenu(w, "Edit", "Redo");
        assertTrue(book.getSheet(0).isHidden());
        clickMenu(w, "Format", "Sheet", "Sheet Hide");
        clickLater(w, "Format", "Sheet", "Sheet Hide");
        assertEquals(CalcStrings.getString("ID_MSG_SHEET_DELETE_NOT"), answer("OK"));
        assertFalse(book.getSheet(2).isHidden());

        clickLater(w, "Format", "Sheet", "Sheet Unhide");
        JDialog unhide = dialog();
        onEdt(() -> {
            button(unhide, "OK").doClick();
            return null;
        });
        assertFalse(book.getSheet(0).isHidden());
        assertEquals(0, (int) onEdt(book::getActiveSheetIndex));

        clickLater(w, "Format", "Sheet", "Sheet Rename");
        JDialog rename = dialog();
        onEdt(() -> {
            find(rename, JTextField.class).setText("Sales");
            button(rename, "OK").doClick();
            return null;
        });
        idle();
        assertEquals("Sales", book.getSheet(0).getName());

        clickLater(w, "Format", "Sheet", "Sheet Tab Color");
        JDialog colors = dialog();
        onEdt(() -> {
            findNamed(colors, "tabColor10").doClick();
            return null;
        });
        assertEquals(10, book.getSheet(0).getTabColor());
    }
}
