/*
 * Runs the Tools menu items against a started window and checks their results on the sheet, in
 * dialogs and in the settings file. Menu items that open a modal dialog are clicked later, and the
 * test then waits for the dialog and acts in it on the event thread through inDialog. Clicks that
 * raise a message are also posted later, and answer dismisses that message and returns its text.
 * Each test that changes kept settings restores them in a finally block, so later tests start from
 * known values.
 */
package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.answer;
import static com.tf.calc.view.CalcTestSupport.button;
import static com.tf.calc.view.CalcTestSupport.clickLater;
import static com.tf.calc.view.CalcTestSupport.clickMenu;
import static com.tf.calc.view.CalcTestSupport.dialog;
import static com.tf.calc.view.CalcTestSupport.field;
import static com.tf.calc.view.CalcTestSupport.find;
import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.press;
import static com.tf.calc.view.CalcTestSupport.put;
import static com.tf.calc.view.CalcTestSupport.select;
import static com.tf.calc.view.CalcTestSupport.start;
import static com.tf.calc.view.CalcTestSupport.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.tf.calc.doc.CalcPreferences;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.DocumentSettings;

/**
 * The Tools menu: formula auditing, the reference toggle, spelling, AutoCorrect, protection and
 * options.
 */
class ToolsTest {

    /** Runs the task on the event thread with the showing dialog. */
    private static void inDialog(DialogTask task) throws Exception {
        // The dialog is fetched before the switch to the event thread, and only the task runs
        // there.
        JDialog d = dialog();
        onEdt(() -> {
            task.run(d);
            return null;
        });
    }

    /**
     * Unlike Runnable or Consumer, this task may throw checked exceptions from its dialog
     * assertions.
     */
    private interface DialogTask {
        void run(JDialog d) throws Exception;
    }

    private static void click(JDialog d, String key) {
        // Buttons are found by their localized label, so the keys must match the resource text.
        button(d, CalcStrings.getString(key)).doClick();
    }

    @Test
    void formulaAuditingModeShowsFormulasOfTheSelectedSheets() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "A1", "2", "B1", "=A1*3");
        clickMenu(w, "Tools", "Formula Auditing", "Formula Auditing Mode");
        SheetView view = w.getBookView().getActiveSheetView();
        assertTrue(sheet.isShowFormulas());
        // Only the selected sheet switches to showing formulas; sheet index 1 stays off.
        assertFalse(w.getBook().getSheet(1).isShowFormulas());
        // B1 (row 0, col 1) shows its formula text in this mode and its value 2 * 3 = 6 once the
        // mode is toggled off.
        assertEquals("=A1*3", onEdt(() -> view.shownText(sheet.getCell(0, 1))));
        clickMenu(w, "Tools", "Formula Auditing", "Formula Auditing Mode");
        assertEquals("6", onEdt(() -> view.shownText(sheet.getCell(0, 1))));
    }

    @Test
    void evaluateFormulaStepsToTheResult() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "A1", "1", "B1", "2", "C1", "=SUM(A1:B1)*2+A1");
        select(sheet, "C1");
        // Posted later because Evaluate Formula opens a modal dialog, which would block the call.
        clickLater(w, "Tools", "Formula Auditing", "Formula Auditing Evaluate Formula");
        inDialog(d -> {
            for (int i = 0; i < 3; i++) {
                click(d, "ID_EVALUATE");
            }
            // Three presses give four lines: the trailing A1 becomes 1, then SUM(A1:B1) becomes 3,
            // then 3*2+1 becomes 7.
            assertEquals("=SUM(A1:B1)*2+A1\n=SUM(A1:B1)*2+1\n=3*2+1\n7", find(d, JTextArea.class).getText());
            d.dispose();
        });
    }

    @Test
    void f4ChangesTheReferenceUnderTheCaret() throws Exception {
        CalcWindow w = start();
        type(w, "=SUM(A1:B2)");
        press(w, "F4");
        press(w, "ENTER");
        // The stored formula has no leading "=", and ENTER moves down, so the next entries land in
        // rows 1 and 2.
        assertEquals("SUM(A$1:B$2)", w.getActiveSheet().getCell(0, 0).getFormula());
        type(w, "=$A1");
        press(w, "F4");
        press(w, "ENTER");
        // A mixed $A1 and a relative A1 each become $A$1 after one F4.
        assertEquals("$A$1", w.getActiveSheet().getCell(1, 0).getFormula());
        type(w, "=A1");
        press(w, "F4");
        press(w, "ENTER");
        assertEquals("$A$1", w.getActiveSheet().getCell(2, 0).getFormula());
    }

    @Test
    void spellingChangesIgnoresAndAddsWords() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "A1", "a smal hous", "A2", "zorbly");
        select(sheet, "A1:A2");
        try {
            // Empties the user dictionary so that "zorbly" counts as misspelled; the finally block
            // empties it again.
            CalcPreferences.setUserDictionary(List.of());
            clickLater(w, "Tools", "Spelling");
            inDialog(d -> {
                assertEquals("smal", field(d, "word").getText());
                assertTrue(((JList<?>) find(d, JList.class)).getModel().getSize() > 0);
                // "smal" is replaced, "hous" is skipped and left in the text, and "zorbly" is
                // added to the dictionary.
                field(d, "change").setText("small");
                click(d, "ID_CHANGE");
                assertEquals("hous", field(d, "word").getText());
                click(d, "ID_IGNORE");
                assertEquals("zorbly", field(d, "word").getText());
                // Posted later because adding the last word ends the check and raises a modal
                // message, which would block the event thread inside this task.
                SwingUtilities.invokeLater(() -> click(d, "ID_ADD_TO_DICTIONARY"));
            });
            assertEquals(CalcStrings.getString("ID_MSG_SPELL_CHECK_DONE"), answer("OK"));
            assertEquals("a small hous", sheet.getCellText(0, 0));
            // The added word is read back from preferences, then the User Dictionary dialog
            // deletes it again.
            assertEquals(List.of("zorbly"), CalcPreferences.getUserDictionary());
            clickLater(w, "Tools", "User Dictionary");
            inDialog(d -> {
                ((JList<?>) find(d, JList.class)).setSelectedIndex(0);
                click(d, "ID_DELETE");
                click(d, "ID_LABEL_OK");
            });
            assertEquals(List.of(), CalcPreferences.getUserDictionary());
        } finally {
            CalcPreferences.setUserDictionary(List.of());
        }
    }

    @Test
    void autoCorrectReplacesWordsOfEntries() throws Exception {
        CalcWindow w = start();
        // The current entries are kept so the finally block can put them back.
        Map<String, String> list = CalcPreferences.getAutoCorrect();
        try {
            clickLater(w, "Tools", "Autocorrect...");
            inDialog(d -> {
                field(d, "replace").setText("wrk");
                field(d, "with").setText("work");
                click(d, "ID_ADD");
                click(d, "ID_LABEL_OK");
            });
            // Brings the window forward again so the typed keys reach the grid after the dialog
            // closes.
            CalcTestSupport.activate(w);
            type(w, "teh wrk");
            press(w, "ENTER");
            // "teh" is corrected by an entry that already exists, and "wrk" by the entry just
            // added.
            assertEquals("the work", w.getActiveSheet().getCellText(0, 0));
            // The kept file stores each entry as the word, a tab and its replacement.
            assertTrue(stored().getProperty("AutoCorrect").contains("wrk\twork"));
        } finally {
            CalcPreferences.setAutoCorrect(list);
        }
    }

    @Test
    void protectedSheetRefusesLockedCellsUntilTheRightPassword() throws Exception {
        CalcWindow w = start();
        // Protection needs the password typed twice; once a sheet is protected, its Protect Sheet
        // item is disabled.
        clickLater(w, "Tools", "Protect", "Protect Sheet");
        inDialog(d -> {
            field(d, "password").setText("pw");
            field(d, "confirm").setText("pw");
            click(d, "ID_LABEL_OK");
        });
        assertTrue(w.getActiveSheet().isProtected());
        assertFalse(CalcTestSupport.menuItem(w, "Tools", "Protect", "Protect Sheet").isEnabled());
        CalcTestSupport.activate(w);
        CalcTestSupport.awaitGridFocus(w);
        SheetView grid = w.getBookView().getActiveSheetView();
        // A typed key is sent straight to the grid and posted later, because the locked-cell
        // refusal raises a modal message.
        SwingUtilities.invokeLater(() -> grid.dispatchEvent(new KeyEvent(grid, KeyEvent.KEY_TYPED, 0, 0,
                KeyEvent.VK_UNDEFINED, 'x')));
        assertEquals(CalcStrings.getString("ID_MSG_LOCKED_CELL"), answer("OK"));
        CalcTestSupport.pressLater(w, "F2");
        assertEquals(CalcStrings.getString("ID_MSG_LOCKED_CELL"), answer("OK"));
        // Neither the typed key nor F2 created a cell at A1.
        assertFalse(w.getActiveSheet().hasCell(0, 0));
        // The wrong password comes first; it must raise a message and leave the sheet protected,
        // and "pw" then removes protection.
        for (String password : new String[] {"no", "pw"}) {
            clickLater(w, "Tools", "Protect", "Unprotect Sheet");
            inDialog(d -> {
                field(d, "password").setText(password);
                // Posted later because a wrong password raises a modal message from this click.
                SwingUtilities.invokeLater(() -> click(d, "ID_LABEL_OK"));
            });
            CalcTestSupport.idle();
            if (password.equals("no")) {
                assertEquals(CalcStrings.getString("ID_MSG_WRONG_PASSWORD"), answer("OK"));
                assertTrue(w.getActiveSheet().isProtected());
            }
        }
        assertFalse(w.getActiveSheet().isProtected());
    }

    @Test
    void optionsTakeEffectAndAreKept() throws Exception {
        CalcWindow w = start();
        try {
            clickLater(w, "Tools", "Options");
            inDialog(d -> {
                ((JComboBox<?>) named(d, "direction")).setSelectedItem("right");
                ((JCheckBox) named(d, "gridlines")).setSelected(false);
                ((JSpinner) named(d, "zoom")).setValue(75);
                ((JSpinner) named(d, "recentFiles")).setValue(2);
                field(d, "userName").setText("Ann");
                click(d, "ID_LABEL_OK");
            });
            Sheet sheet = w.getActiveSheet();
            assertFalse(sheet.isShowGridlines());
            assertEquals(75, sheet.getViewScale());
            CalcTestSupport.activate(w);
            type(w, "1");
            press(w, "ENTER");
            // With "right" as the direction, ENTER after typing moves the selection from column 0
            // to column 1.
            assertEquals(1, sheet.getSelection().getCol());
            // The file is read fresh, so these checks see what was written to disk, not only what
            // is held in memory.
            Properties kept = stored();
            assertEquals("right", kept.getProperty("MoveAfterEnter"));
            assertEquals("2", kept.getProperty("RecentFileCount"));
            assertEquals("Ann", kept.getProperty("UserName"));
        } finally {
            DocumentSettings s = DocumentSettings.getInstance();
            // Resets all five settings this test can touch, including Gridlines and Zoom, which
            // are not checked in the file, and stores them.
            Object[][] defaults = {{"MoveAfterEnter", "down"}, {"Gridlines", "true"}, {"Zoom", "100"},
                {"RecentFileCount", "4"}, {"UserName", ""}};
            for (Object[] d : defaults) {
                s.setValue((String) d[0], d[1]);
            }
            s.store("MoveAfterEnter", "Gridlines", "Zoom", "RecentFileCount", "UserName");
        }
    }

    /** @return the component of that name under the container, or null */
    private static Component named(Container root, String name) {
        for (Component c : root.getComponents()) {
            // Searches depth first, testing each component's own name before its children, and
            // returns the first match in component order.
            Component found = name.equals(c.getName()) ? c : c instanceof Container ? named((Container) c, name) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** @return the settings kept for the next start */
    private static Properties stored() throws Exception {
        Properties p = new Properties();
        // The file path is the UserSettingsFile setting; try-with-resources closes the stream even
        // if loading fails.
        try (InputStream in = new FileInputStream(String.valueOf(DocumentSettings.getInstance().getValue("UserSettingsFile")))) {
            p.load(in);
        }
        return p;
    }
}
