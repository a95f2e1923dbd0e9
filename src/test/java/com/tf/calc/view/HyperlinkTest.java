/*
 * Adds hyperlinks through the Insert Hyperlink dialog, saves the book as xlsx in a temporary
 * directory and reads it back, and removes links through the cell popup menu. The helper link
 * selects a cell, fills the dialog and returns what the sheet's hyperlink table holds at the
 * selection; the tests then check the link, the cell text, the link font colour and undo.
 */
package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.awaitSaved;
import static com.tf.calc.view.CalcTestSupport.button;
import static com.tf.calc.view.CalcTestSupport.chooseFile;
import static com.tf.calc.view.CalcTestSupport.clickLater;
import static com.tf.calc.view.CalcTestSupport.clickMenu;
import static com.tf.calc.view.CalcTestSupport.dialog;
import static com.tf.calc.view.CalcTestSupport.field;
import static com.tf.calc.view.CalcTestSupport.find;
import static com.tf.calc.view.CalcTestSupport.findNamed;
import static com.tf.calc.view.CalcTestSupport.idle;
import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.reread;
import static com.tf.calc.view.CalcTestSupport.select;
import static com.tf.calc.view.CalcTestSupport.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import javax.swing.JDialog;
import javax.swing.JList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.Hyperlink;
import com.tf.cvcalc.view.ContextMenu;

/**
 * Insert > Hyperlink and Remove Hyperlink on the cell popup.
 */
class HyperlinkTest {

    /**
     * JUnit creates this directory for each test, so the saved file does not outlive it.
     */
    @TempDir
    Path dir;

    /**
     * Links the cell through the dialog: the link type, then the address or the target and cell
     * reference.
     */
    private static Hyperlink link(CalcWindow w, String cell, String type, String address, String target,
            String text) throws Exception {
        Sheet sheet = w.getActiveSheet();
        select(sheet, cell);
        clickLater(w, "Insert", "Hyperlink");
        JDialog d = dialog();
        // The link type is chosen by clicking the component named type; when a target is given, it
        // is picked in the list and the cell reference is always C5.
        onEdt(() -> {
            findNamed(d, type).doClick();
            field(d, "address").setText(address);
            field(d, "display").setText(text);
            if (target != null) {
                find(d, JList.class).setSelectedValue(target, false);
                field(d, "reference").setText("C5");
            }
            button(d, "OK").doClick();
            return null;
        });
        // The table is read at the still selected cell, which is the one just linked.
        idle();
        return onEdt(() -> sheet.getHyperlinkTable().get(sheet.getSelection().getRow(), sheet.getSelection().getCol()));
    }

    @Test
    void theDialogLinksCellsThatKeepTheirLinksInTheFileAndRemoveTakesThemAway() throws Exception {
        CalcWindow w = start();
        Sheet sheet = w.getActiveSheet();
        // Defining the name Sales makes it available as a place target in the dialog's list.
        onEdt(() -> sheet.getBook().getNames().put("Sales", "Sheet1!$A$1:$A$3"));
        // A bare host gets the web scheme added, the display text goes into the cell, and the link
        // font is expected to have colour 12.
        assertEquals("http://www.example.com", link(w, "B2", "web", "www.example.com", null, "Example").getAddress());
        assertEquals("Example", sheet.getCell(1, 1).getValue());
        assertEquals(12, sheet.getCell(1, 1).getFormat().getFont().getColor());
        // With empty display text the cell shows the full mail address, prefix included.
        Hyperlink mail = link(w, "B3", "mail", "me@example.com", null, "");
        assertTrue(mail.isMail());
        assertEquals("mailto:me@example.com", mail.getAddress());
        assertEquals("mailto:me@example.com", sheet.getCell(2, 1).getValue());
        // A file path is kept as typed, with no scheme added.
        assertEquals("/tmp/notes.txt", link(w, "B4", "web", "/tmp/notes.txt", null, "").getAddress());
        // A sheet target gives a location of sheet and reference, while a defined name gives the
        // name alone without C5.
        assertEquals("Sheet1!C5", link(w, "B5", "place", "", "Sheet1", "").getLocation());
        assertEquals("Sales", link(w, "B6", "place", "", "Sales", "").getLocation());

        // The file is saved through the chooser with the xlsx filter, then read back; B2 and B6
        // keep their links and B2 its colour.
        File f = dir.resolve("links.xlsx").toFile();
        clickLater(w, "File", "Save");
        chooseFile(f, CalcStrings.getString("ID_FILTER_XLSX"));
        awaitSaved(w);
        Sheet reopened = reread(f, 9).getSheet(0);
        assertEquals("http://www.example.com", reopened.getHyperlinkTable().get(1, 1).getAddress());
        assertEquals("Sales", reopened.getHyperlinkTable().get(5, 1).getLocation());
        assertEquals(12, reopened.getCell(1, 1).getFormat().getFont().getColor());

        // The popup item is clicked directly; removing the link also removes the link font, and
        // one Undo brings back both.
        select(sheet, "B2");
        onEdt(() -> {
            button(w.getBookView().getContextMenu().getPopupMenu(ContextMenu.CELL), "Remove Hyperlink").doClick();
            return null;
        });
        assertNull(sheet.getHyperlinkTable().get(1, 1));
        assertNull(sheet.getCell(1, 1).getFormat().getFont());
        clickMenu(w, "Edit", "Undo");
        assertEquals("http://www.example.com", sheet.getHyperlinkTable().get(1, 1).getAddress());
        assertEquals(12, sheet.getCell(1, 1).getFormat().getFont().getColor());
    }

    @Test
    void removeOverSeveralLinksTakesTheStyleOfEachAway() throws Exception {
        CalcWindow w = start();
        Sheet sheet = w.getActiveSheet();
        // B2 and B4 are linked but B3 is not, so the removal runs over a range with a gap and must
        // still clear B4's link and font.
        link(w, "B2", "web", "www.example.com", null, "");
        link(w, "B4", "web", "www.example.org", null, "");
        select(sheet, "B2:B4");
        onEdt(() -> {
            button(w.getBookView().getContextMenu().getPopupMenu(ContextMenu.CELL), "Remove Hyperlink").doClick();
            return null;
        });
        assertNull(sheet.getHyperlinkTable().get(3, 1));
        assertNull(sheet.getCell(3, 1).getFormat().getFont());
        clickMenu(w, "Edit", "Undo");
        assertEquals(12, sheet.getCell(3, 1).getFormat().getFont().getColor());
    }
}
