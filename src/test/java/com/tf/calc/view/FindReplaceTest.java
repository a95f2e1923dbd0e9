/*
 * Drives the Find and Replace dialogs of a started window and checks the selection, cell contents,
 * message boxes and undo that follow. Each test types entries down column A, opens its dialog from
 * the Edit menu with clickLater, takes it with dialog(), and then sets fields and clicks buttons
 * on the event dispatch thread.
 */
package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.answer;
import static com.tf.calc.view.CalcTestSupport.button;
import static com.tf.calc.view.CalcTestSupport.clickLater;
import static com.tf.calc.view.CalcTestSupport.dialog;
import static com.tf.calc.view.CalcTestSupport.field;
import static com.tf.calc.view.CalcTestSupport.menuItem;
import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.press;
import static com.tf.calc.view.CalcTestSupport.start;
import static com.tf.calc.view.CalcTestSupport.type;
import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;

/**
 * Edit > Find and Edit > Replace.
 */
class FindReplaceTest {

    /**
     * Each Enter commits the entry and moves one row down, as the asserted rows expect, so the
     * entries fill A1, A2 and onward of the active sheet that is returned.
     */
    private static Sheet fill(CalcWindow w, String... entries) throws Exception {
        for (String entry : entries) {
            type(w, entry);
            press(w, "ENTER");
        }
        return w.getBook().getActiveSheet();
    }

    /**
     * Posts the click rather than running it through onEdt, so the test thread stays free to
     * answer the message box the click opens; the button is found by the text CalcStrings gives
     * for key.
     */
    private static void click(JDialog d, String key) {
        SwingUtilities.invokeLater(() -> button(d, CalcStrings.getString(key)).doClick());
    }

    @Test
    void findSelectsTheNextCellHoldingTheTextOrSaysThereIsNone() throws Exception {
        CalcWindow w = start();
        Sheet sheet = fill(w, "apple", "pear", "Apple pie");
        clickLater(w, "Edit", "Find...");
        JDialog d = dialog();
        onEdt(() -> {
            // APPLE is expected to select row 0 (apple), then row 2 (Apple pie), skipping pear, so
            // the search ignores case and matches inside longer text.
            field(d, "find").setText("APPLE");
            button(d, "Find Next").doClick();
            return null;
        });
        assertEquals(0, sheet.getSelection().getRow());
        onEdt(() -> {
            button(d, "Find Next").doClick();
            return null;
        });
        assertEquals(2, sheet.getSelection().getRow());
        onEdt(() -> {
            field(d, "find").setText("kiwi");
            return null;
        });
        // No cell holds kiwi, so the click ends in a message; answer presses its OK and returns
        // its text.
        click(d, "ID_FIND_NEXT");
        assertEquals(CalcStrings.getString("ID_MSG_NO_MATCH"), answer("OK"));
    }

    @Test
    void replaceAllReplacesEveryMatchSaysHowManyAndUndoesAsOneStep() throws Exception {
        CalcWindow w = start();
        Sheet sheet = fill(w, "cat", "black Cat", "dog", "=LEN(\"cat\")");
        clickLater(w, "Edit", "Replace");
        JDialog d = dialog();
        onEdt(() -> {
            field(d, "find").setText("cat");
            field(d, "replace").setText("cow");
            return null;
        });
        // Three cells contain cat in some case: A1, A2 and the string in the A4 formula, and {0}
        // of the message is filled with that count.
        click(d, "ID_REPLACE_ALL");
        assertEquals(CalcStrings.getString("ID_MSG_REPLACED").replace("{0}", "3"), answer("OK"));
        assertEquals("cow", sheet.getCell(0, 0).getValue());
        assertEquals("black cow", sheet.getCell(1, 0).getValue());
        assertEquals("dog", sheet.getCell(2, 0).getValue());
        assertEquals("LEN(\"cow\")", sheet.getCell(3, 0).getFormula());
        JMenuItem undo = menuItem(w, "Edit", "Undo");
        // A single Undo restores A2, so the whole replace is recorded as one step.
        onEdt(() -> {
            undo.doClick();
            return null;
        });
        assertEquals("black Cat", sheet.getCell(1, 0).getValue());
    }
}
