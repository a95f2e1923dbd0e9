/*
 * Runs the File and Data menu commands of CalcWindow against real files in a JUnit temporary
 * directory, and checks the books opened, the files written and the messages shown. Workbooks are
 * built with Apache POI through workbook and plain text files through text. The helper open clicks
 * File > Open..., picks the file and waits for the window titled with the file's name. Saved files
 * are checked by reading them back with reread, and message boxes are answered through answer,
 * which returns the shown text for comparison.
 */
package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.answer;
import static com.tf.calc.view.CalcTestSupport.await;
import static com.tf.calc.view.CalcTestSupport.awaitSaved;
import static com.tf.calc.view.CalcTestSupport.awaitWindow;
import static com.tf.calc.view.CalcTestSupport.button;
import static com.tf.calc.view.CalcTestSupport.chooseFile;
import static com.tf.calc.view.CalcTestSupport.clickLater;
import static com.tf.calc.view.CalcTestSupport.dialog;
import static com.tf.calc.view.CalcTestSupport.field;
import static com.tf.calc.view.CalcTestSupport.find;
import static com.tf.calc.view.CalcTestSupport.idle;
import static com.tf.calc.view.CalcTestSupport.menuItem;
import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.press;
import static com.tf.calc.view.CalcTestSupport.reread;
import static com.tf.calc.view.CalcTestSupport.start;
import static com.tf.calc.view.CalcTestSupport.type;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.action.NewFileAction;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.view.WindowManager;

/**
 * Opening, saving, the recent files, the properties and the import of files, from the File and
 * Data menus.
 */
class FileTest {

    /**
     * JUnit supplies a fresh directory for each test, so names such as "a.xlsx" do not collide
     * between tests.
     */
    @TempDir
    Path dir;

    /** A book made outside the program: Data!A1 2, A2 3, A3 =A1*A2, and a sheet Other. */
    private File workbook(String name, boolean writeProtected) throws Exception {
        // A name ending in ".xlsx" gives an XSSF workbook and any other name an HSSF one.
        // writeProtected may only be set with a non-xlsx name, because the workbook is cast to
        // HSSFWorkbook. The formula in A3 gives 2*3 = 6.
        File f = dir.resolve(name).toFile();
        try (Workbook wb = name.endsWith(".xlsx") ? new XSSFWorkbook() : new HSSFWorkbook();
                OutputStream out = new FileOutputStream(f)) {
            org.apache.poi.ss.usermodel.Sheet s = wb.createSheet("Data");
            s.createRow(0).createCell(0).setCellValue(2);
            s.createRow(1).createCell(0).setCellValue(3);
            s.createRow(2).createCell(0).setCellFormula("A1*A2");
            wb.createSheet("Other");
            if (writeProtected) {
                ((HSSFWorkbook) wb).writeProtectWorkbook("pw", "someone");
            }
            wb.write(out);
        }
        return f;
    }

    private File text(String name, String content) throws Exception {
        // Writes the content with Files.writeString, which uses UTF-8 and replaces any earlier
        // file of that name.
        return Files.writeString(dir.resolve(name), content).toFile();
    }

    private static CalcWindow open(CalcWindow w, File f) throws Exception {
        clickLater(w, "File", "Open...");
        chooseFile(f, null);
        return awaitWindow(f.getName());
    }

    @Test
    void opensXlsxXlsAndCsvWithSheetsValuesAndFormulas() throws Exception {
        CalcWindow w = start();
        for (String name : new String[] {"a.xlsx", "b.xls"}) {
            Book book = open(w, workbook(name, false)).getBook();
            assertEquals("Data", book.getSheet(0).getName());
            assertEquals("Other", book.getSheet(1).getName());
            // The formula cell keeps both its computed value, 6.0, and its formula text, without
            // the leading "=".
            assertEquals(6.0, book.getSheet(0).getCell(2, 0).getValue());
            assertEquals("A1*A2", book.getSheet(0).getCell(2, 0).getFormula());
        }
        // The CSV's second row is read as text "y" in A2 and a formula in B2 that gives B1+1 = 1+1
        // = 2.
        Book csv = open(w, text("c.csv", "x,1\ny,=B1+1\n")).getBook();
        assertEquals("y", csv.getSheet(0).getCell(1, 0).getValue());
        assertEquals(2.0, csv.getSheet(0).getCell(1, 1).getValue());
    }

    @Test
    void aBooksWindowHoldsTheLockOfItsFileUntilItCloses() throws Exception {
        File f = workbook("l.xlsx", false);
        CalcWindow w = start();
        // Opening the file and closing its window, then opening it again from a new book, must not
        // give a read-only book; this shows the lock on the file ends when its window closes.
        CalcWindow first = open(w, f);
        CalcTestSupport.clickMenu(first, "File", "Close");
        await(() -> !first.isDisplayable());
        CalcTestSupport.clickMenu(w, "File", "New File");
        assertFalse(open(awaitWindow("Book2"), f).getBook().isReadOnly());
    }

    @Test
    void theCloseButtonClosesTheBookAsFileCloseDoesAskingToSaveItsChanges() throws Exception {
        CalcWindow w = start();
        type(w, "7");
        press(w, "ENTER");
        WindowEvent closing = new WindowEvent(w, WindowEvent.WINDOW_CLOSING);
        // WINDOW_CLOSING is dispatched later so that this thread can answer the save prompt.
        // Cancel keeps the window, and the second close, answered No, disposes it without saving.
        javax.swing.SwingUtilities.invokeLater(() -> w.dispatchEvent(closing));
        assertEquals(CalcStrings.getString("ID_MSG_SAVE_CHANGES"), answer("Cancel"));
        idle();
        assertTrue(w.isDisplayable());
        javax.swing.SwingUtilities.invokeLater(() -> w.dispatchEvent(closing));
        answer("No");
        await(() -> !w.isDisplayable());
    }

    @Test
    void openingAMissingFileSaysSoAndOpensNothing() throws Exception {
        CalcWindow w = start();
        // The window count is taken before the open so the test can show that the failed open
        // added no window.
        int windows = onEdt(WindowManager::getWindows).size();
        clickLater(w, "File", "Open...");
        chooseFile(dir.resolve("missing.xlsx").toFile(), null);
        assertEquals(CalcStrings.getString("ID_FILTER_MSG_FILE_NOT_FOUND"), answer("OK"));
        assertEquals(windows, onEdt(WindowManager::getWindows).size());
    }

    @Test
    void saveWritesBackAndANewBookFallsBackToSaveAs() throws Exception {
        File a = workbook("a.xlsx", false);
        CalcWindow w = open(start(), a);
        type(w, "42");
        press(w, "ENTER");
        // The entry goes into A1 of the opened a.xlsx and Ctrl+S writes back to the same file.
        // Reading it again gives 42 in A1 and 42*3 = 126 from the A1*A2 formula in A3.
        press(w, "ctrl S");
        awaitSaved(w);
        assertEquals(42.0, reread(a, 9).getSheet(0).getCell(0, 0).getValue());
        assertEquals(126.0, reread(a, 9).getSheet(0).getCell(2, 0).getValue());

        CalcWindow n = start();
        type(n, "7");
        press(n, "ENTER");
        // A book never saved has no file, so Save brings up the chooser. Saving there renames the
        // window to the chosen file's name.
        clickLater(n, "File", "Save");
        File f = dir.resolve("new.xlsx").toFile();
        chooseFile(f, CalcStrings.getString("ID_FILTER_XLSX"));
        awaitSaved(n);
        assertEquals("new.xlsx", n.getTitle());
        assertEquals(7.0, reread(f, 9).getSheet(0).getCell(0, 0).getValue());
    }

    @Test
    void saveAsWritesEachTypeThatReopensWithTheSameValues() throws Exception {
        CalcWindow w = start();
        // The entries leave A1 = 1.5, A2 = "text" and A3 = 1.5*2 = 3.0. Every format must give
        // these back when read.
        for (String entry : new String[] {"1.5", "text", "=A1*2"}) {
            type(w, entry);
            press(w, "ENTER");
        }
        // Each row holds the extension, the string key of the chooser's filter and the number
        // passed on to reread.
        String[][] types = {{"xlsx", "ID_FILTER_XLSX", "9"}, {"xls", "ID_FILTER_XLS", "0"},
            {"csv", "ID_FILTER_CSV", "2"}, {"txt", "ID_FILTER_TEXT", "8"}};
        for (String[] t : types) {
            clickLater(w, "File", "Save As...");
            chooseFile(dir.resolve("s." + t[0]).toFile(), CalcStrings.getString(t[1]));
            // The rows whose third entry is "2" or "8" show the multiple-sheets notice before
            // saving, and it must be answered before the window can be awaited.
            if (t[2].equals("2") || t[2].equals("8")) {
                // three sheets, of which the text types keep the active one
                assertEquals(CalcStrings.getString("ID_MSG_NOT_SUPPORT_MULTIPLE_SHEETS"), answer("OK"));
            }
            CalcTestSupport.awaitWindow("s." + t[0]);
            Book b = reread(dir.resolve("s." + t[0]).toFile(), Integer.parseInt(t[2]));
            assertEquals(1.5, b.getSheet(0).getCell(0, 0).getValue(), t[0]);
            assertEquals("text", b.getSheet(0).getCell(1, 0).getValue(), t[0]);
            assertEquals(3.0, b.getSheet(0).getCell(2, 0).getValue(), t[0]);
        }
    }

    @Test
    void recentFilesOpenTheirBookOrBringItsWindowForward() throws Exception {
        CalcWindow w = start();
        CalcWindow first = open(w, workbook("r1.xlsx", false));
        CalcWindow second = open(first, text("r2.csv", "1\n"));
        // Entries are listed newest first with a numeric prefix, so after opening r1.xlsx and then
        // r2.csv the list reads "1 r2.csv", "2 r1.xlsx".
        JMenu recent = (JMenu) menuItem(second, "File", "Recent Files");
        onEdt(() -> {
            recent.setSelected(true);
            return null;
        });
        assertEquals("1 r2.csv", onEdt(() -> recent.getItem(0).getText()));
        assertEquals("2 r1.xlsx", onEdt(() -> recent.getItem(1).getText()));
        onEdt(() -> {
            // Picking the entry of a book that is still open brings its existing window forward
            // instead of opening it again.
            recent.getItem(1).doClick();
            return null;
        });
        assertSame(first, onEdt(WindowManager::getActiveWindow));

        onEdt(() -> {
            second.dispose();
            return null;
        });
        CalcTestSupport.idle();
        onEdt(() -> {
            // Once r2.csv's window is disposed, its entry opens the file in a new window, so
            // awaitWindow returns a different window object.
            recent.getItem(0).doClick();
            return null;
        });
        assertNotSame(second, awaitWindow("r2.csv"));
    }

    @Test
    void propertiesAreShownEditedKeptAndSavedWithTheBook() throws Exception {
        CalcWindow w = start();
        clickLater(w, "File", "Properties");
        JDialog d = dialog();
        onEdt(() -> {
            field(d, "title").setText("Plan");
            field(d, "company").setText("Acme");
            button(d, "OK").doClick();
            return null;
        });
        // await polls until the OK click has reached the book's summary properties, since the
        // dialog's change may arrive after the click returns.
        await(() -> "Plan".equals(w.getBook().getSummaryProperties().getTitle()));
        assertEquals("Acme", w.getBook().getDocumentSummaryProperties().getCompany());
        // Title and company must survive a save and reread in both the xlsx and the xls format.
        for (String[] t : new String[][] {{"p.xlsx", "ID_FILTER_XLSX", "9"}, {"p.xls", "ID_FILTER_XLS", "0"}}) {
            clickLater(w, "File", "Save As...");
            chooseFile(dir.resolve(t[0]).toFile(), CalcStrings.getString(t[1]));
            awaitWindow(t[0]);
            Book b = reread(dir.resolve(t[0]).toFile(), Integer.parseInt(t[2]));
            assertEquals("Plan", b.getSummaryProperties().getTitle(), t[0]);
            assertEquals("Acme", b.getDocumentSummaryProperties().getCompany(), t[0]);
        }
        clickLater(w, "File", "Properties");
        JDialog again = dialog();
        // Reopening the dialog shows the stored title. Cancel closes it with no change.
        assertEquals("Plan", onEdt(() -> field(again, "title").getText()));
        onEdt(() -> {
            button(again, "Cancel").doClick();
            return null;
        });
    }

    @Test
    void importDataReadsATextFileAtTheActiveCellAsOneStep() throws Exception {
        CalcWindow w = start();
        onEdt(() -> {
            // Makes B2, row 1 and column 1, the active cell, so the import lands there.
            w.getBook().getActiveSheet().select(new CellRange(1, 1, 1, 1), 1, 1);
            return null;
        });
        clickLater(w, "Data", CalcStrings.getString("ID_MENU_IMPORT_EXTERNAL_DATA"), "Import Data");
        chooseFile(text("i.csv", "p,q\n1,2\n"), null);
        JDialog d = dialog();
        onEdt(() -> {
            button(d, "OK").doClick();
            return null;
        });
        // The two CSV rows fill B2:C3, and C3, at row 2 and column 2, gets 2.0. await waits for
        // this value because the import finishes after the dialog's OK.
        await(() -> Double.valueOf(2.0).equals(w.getBook().getActiveSheet().getCell(2, 2).getValue()));
        assertEquals("p", w.getBook().getActiveSheet().getCell(1, 1).getValue());
        javax.swing.JMenuItem undo = menuItem(w, "Edit", "Undo");
        onEdt(() -> {
            undo.doClick();
            return null;
        });
        // One undo leaves the cell map empty, which shows the whole import was one undo step.
        assertEquals(0, w.getBook().getActiveSheet().getCellMap().size());
    }

    @Test
    void aReadOnlyFileIsNotSavedOverAndSaveOffersSaveAs() throws Exception {
        File f = workbook("ro.xls", true);
        // The file's bytes are kept so the end of the test can show that nothing was written to
        // it.
        byte[] before = Files.readAllBytes(f.toPath());
        CalcWindow w = start();
        clickLater(w, "File", "Open...");
        chooseFile(f, null);
        // Opening the write-protected file asks a question first, answered Yes, and the book then
        // opens read-only.
        answer("Yes");
        CalcWindow r = awaitWindow("ro.xls");
        assertTrue(r.getBook().isReadOnly());
        type(r, "9");
        press(r, "ENTER");
        clickLater(r, "File", "Save");
        // Save on a read-only book shows IDS_MSG_READONLY with the file name put in for {0}.
        // Answering Yes opens a file chooser, which the test cancels.
        assertEquals(CalcStrings.getString("IDS_MSG_READONLY").replace("{0}", "ro.xls"), answer("Yes"));
        JFileChooser chooser = find(dialog(), JFileChooser.class);
        assertNotNull(chooser);
        onEdt(() -> {
            chooser.cancelSelection();
            return null;
        });
        assertArrayEquals(before, Files.readAllBytes(f.toPath()));
    }

    @Test
    void aTemplateGivenToTheStartOpensItsCsvAsABook() throws Exception {
        start();
        File csv = text("tpl.csv", "t1,5\n");
        // main receives the template address built from the CSV path and the name "Invoice", and
        // the book opens in a window titled with that name. Its CSV row fills A1 with "t1" and B1
        // with 5.
        CalcWindow.main(new String[] {NewFileAction.buildTemplateUrl(csv.getPath(), "Invoice")});
        Book t = awaitWindow("Invoice").getBook();
        assertEquals("t1", t.getSheet(0).getCell(0, 0).getValue());
        assertEquals(5.0, t.getSheet(0).getCell(0, 1).getValue());
    }
}
