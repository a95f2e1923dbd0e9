/*
 * Tests the save-as (PDF, web page, SVG), mail, print, page setup and print area commands by
 * driving a calculator window through its menus, toolbar and cell popup with the CalcTestSupport
 * helpers. Each test starts a window, fills cells with put, then either reads the files written
 * into a per-test temporary folder or inspects what TFSystemUtil and StandInPrinter recorded.
 * Commands that open a modal chooser or dialog are fired with clickLater, so the test thread can
 * answer the dialog and then await the result. savePdf also stores the orientation of the first
 * page in landscape, which tests may read only after calling it.
 */
package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.answer;
import static com.tf.calc.view.CalcTestSupport.await;
import static com.tf.calc.view.CalcTestSupport.awaitWindow;
import static com.tf.calc.view.CalcTestSupport.button;
import static com.tf.calc.view.CalcTestSupport.chooseFile;
import static com.tf.calc.view.CalcTestSupport.clickLater;
import static com.tf.calc.view.CalcTestSupport.clickMenu;
import static com.tf.calc.view.CalcTestSupport.dialog;
import static com.tf.calc.view.CalcTestSupport.field;
import static com.tf.calc.view.CalcTestSupport.find;
import static com.tf.calc.view.CalcTestSupport.menuItem;
import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.popupItem;
import static com.tf.calc.view.CalcTestSupport.put;
import static com.tf.calc.view.CalcTestSupport.reread;
import static com.tf.calc.view.CalcTestSupport.select;
import static com.tf.calc.view.CalcTestSupport.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.PageRanges;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.common.print.StandInPrinter;
import com.tf.common.util.TFSystemUtil;
import com.tf.cvcalc.view.ContextMenu;

/**
 * Export and print from the File menu, the toolbar and the cell popup: PDF, web page, SVG, mail,
 * print, page setup and print areas.
 */
class PrintExportTest {

    /**
     * Fresh folder for each test, so file names can repeat across tests.
     */
    @TempDir
    Path dir;

    /** Saves the book as a PDF from the File menu and reads the text of its pages. */
    private String[] savePdf(CalcWindow w, String name) throws Exception {
        // The menu command runs later and the chooser is answered here, so the file only exists
        // once await sees bytes in it.
        File f = dir.resolve(name).toFile();
        clickLater(w, "File", "Save As Pdf");
        chooseFile(f, CalcStrings.getString("ID_FILTER_PDF"));
        await(() -> f.length() > 0);
        PdfReader reader = new PdfReader(f.getPath());
        String[] pages = new String[reader.getNumberOfPages()];
        for (int i = 0; i < pages.length; i++) {
            // PdfReader numbers pages from 1, hence i + 1.
            pages[i] = new PdfTextExtractor(reader).getTextFromPage(i + 1);
        }
        // Only the first page decides orientation: wider than tall counts as landscape.
        landscape = reader.getPageSize(1).getWidth() > reader.getPageSize(1).getHeight();
        reader.close();
        return pages;
    }

    /**
     * Set as a side effect of savePdf; it holds the orientation of the most recently saved PDF.
     */
    private boolean landscape;

    @Test
    void saveAsPdfWritesTheCellsAsPrinted() throws Exception {
        CalcWindow w = start();
        put(w, 0, "A1", "Alpha", "B2", "=6*7");
        String[] pages = savePdf(w, "p.pdf");
        assertEquals(1, pages.length);
        // B2 holds a formula, so "42" in the text shows the computed value is printed, not "=6*7".
        assertTrue(pages[0].contains("Alpha") && pages[0].contains("42"), pages[0]);
    }

    @Test
    void saveAsPdfIntoAMissingFolderSaysSo() throws Exception {
        CalcWindow w = start();
        put(w, 0, "A1", "Alpha");
        clickLater(w, "File", "Save As Pdf");
        chooseFile(dir.resolve("none/p.pdf").toFile(), CalcStrings.getString("ID_FILTER_PDF"));
        // A path under a folder that does not exist makes the save fail, and the error message is
        // the text of the dialog that answer dismisses.
        assertEquals(CalcStrings.getString("SAVE_ERROR_FAILED"), answer("OK"));
    }

    @Test
    void saveAsWebPageWritesATablePerSheetAndThePreviewGoesToTheBrowser() throws Exception {
        CalcWindow w = start();
        put(w, 0, "A1", "one");
        put(w, 1, "B1", "two");
        File f = dir.resolve("w.htm").toFile();
        clickLater(w, "File", "Save As Html...");
        chooseFile(f, CalcStrings.getString("ID_FILTER_HTML"));
        awaitWindow("w.htm");
        String html = Files.readString(f.toPath());
        // Splitting on "<table" yields one more piece than there are tags, so "a<table b<table c"
        // gives 3 pieces and 2 tables.
        assertEquals(3, html.split("<table").length - 1);
        assertTrue(html.contains("<td>one</td>") && html.contains("<td>two</td>"), html);

        // The count before previewing gives the index at which the new entry will appear.
        int opened = TFSystemUtil.getOpened().size();
        clickMenu(w, "File", "Preview Html");
        await(() -> TFSystemUtil.getOpened().size() == opened + 1);
        String page = TFSystemUtil.getOpened().get(opened);
        assertTrue(page.endsWith(".htm") && Files.readString(Path.of(page)).contains("<td>two</td>"), page);
        // Previewing leaves the window named after the saved file.
        assertEquals("w.htm", w.getTitle());
    }

    @Test
    void saveAsSvgDrawsTheUsedCells() throws Exception {
        CalcWindow w = start();
        put(w, 0, "C3", "drawn");
        File f = dir.resolve("s.svg").toFile();
        JMenuItem item = menuItem(w, "File", "Save As SVG");
        // Arming the item on the event thread puts its description into the status bar, which is
        // checked before the command runs.
        assertEquals(CalcStrings.getString("ID_DESC_SAVE_AS_SVG"), onEdt(() -> {
            item.setArmed(true);
            return w.getStatusBar().getMessage();
        }));
        clickLater(w, "File", "Save As SVG");
        chooseFile(f, CalcStrings.getString("ID_FILTER_SVG"));
        await(() -> f.length() > 0);
        String svg = Files.readString(f.toPath());
        assertTrue(svg.startsWith("<svg") && svg.contains("width=\"216\" height=\"60\"")
                && svg.contains(">drawn</text>"), svg);
    }

    @Test
    void sendMailAttachesTheBookAsXls() throws Exception {
        CalcWindow w = start();
        put(w, 0, "A1", "5");
        int mailed = TFSystemUtil.getMailed().size();
        clickMenu(w, "File", "Send Mail");
        await(() -> TFSystemUtil.getMailed().size() == mailed + 1);
        File xls = TFSystemUtil.getMailed().get(mailed);
        assertTrue(xls.getName().endsWith(".xls"));
        assertEquals(5.0, reread(xls, 0).getSheet(0).getCell(0, 0).getValue());
        // Mailing is not a save: the title keeps the default name and the book stays modified.
        assertEquals("Book1", w.getTitle());
        assertTrue(w.getBook().isModified());
        // the mail copy takes no lock: another window opens it for writing
        clickMenu(w, "File", "New File");
        clickLater(awaitWindow("Book2"), "File", "Open...");
        chooseFile(xls, null);
        assertFalse(awaitWindow(xls.getName()).getBook().isReadOnly());
    }

    @Test
    void printSendsTheChosenPagesAndCopiesToThePrinter() throws Exception {
        CalcWindow w = start();
        put(w, 0, "A1", "top", "A70", "bottom");
        int jobs = StandInPrinter.getJobs().size();
        // The first pass prints to page 1 with 2 copies, the second to page 2 with 3 copies.
        for (String copies : new String[] {"2", "3"}) { // the second job leaves the first one's record
            clickLater(w, "File", "Print...");
            JDialog d = dialog();
            onEdt(() -> {
                field(d, "to").setText(copies.equals("2") ? "1" : "2");
                field(d, "copies").setText(copies);
                button(d, "OK").doClick();
                return null;
            });
        }
        await(() -> StandInPrinter.getJobs().size() == jobs + 2);
        // Index jobs is the first of the two new jobs, the one with 2 copies.
        StandInPrinter.Job job = StandInPrinter.getJobs().get(jobs);
        // 34 rows of 20 points fit the A4 page within its margins: 70 rows take 3 pages
        assertEquals(3, job.pages.size());
        assertEquals(new Copies(2), job.attributes.get(Copies.class));
        // The job still carries all pages; the "to" value of 1 appears only as the page range
        // attribute.
        assertEquals(new PageRanges(1, 1), job.attributes.get(PageRanges.class));
    }

    @Test
    void pageSetupAndHeaderChangeThePrintedPages() throws Exception {
        CalcWindow w = start();
        put(w, 0, "A1", "top", "A70", "bottom");
        clickLater(w, "File", "Page Setup");
        JDialog setup = dialog();
        onEdt(() -> {
            // The single check box in the page setup dialog turns on landscape, which the later
            // isLandscape assertion relies on.
            find(setup, JCheckBox.class).setSelected(true);
            field(setup, "scale").setText("50");
            button(setup, "OK").doClick();
            return null;
        });
        clickLater(w, "View", "Header Footer");
        JDialog header = dialog();
        // The header and footer dialog opens on its third tab.
        assertEquals(2, (int) onEdt(() -> find(header, JTabbedPane.class).getSelectedIndex()));
        onEdt(() -> {
            field(header, "header").setText("Quarterly");
            button(header, "OK").doClick();
            return null;
        });
        Sheet sheet = w.getBook().getSheet(0);
        assertTrue(sheet.getPageSetup().isLandscape());
        assertEquals("Quarterly", sheet.getHeader().getText());
        String[] pages = savePdf(w, "setup.pdf");
        // at half size 45 rows fit the landscape page
        assertEquals(2, pages.length);
        assertTrue(landscape);
        // The header is printed on every page, including the second one, which also holds A70.
        assertTrue(pages[1].contains("Quarterly") && pages[1].contains("bottom"), pages[1]);
    }

    @Test
    void aPrintAreaThatCannotBeReadKeepsTheOldOneAndSaysSo() throws Exception {
        CalcWindow w = start();
        select(put(w, 0, "A1", "in"), "A1:B2");
        popupItem(w, ContextMenu.CELL, "Add To Print Area");
        clickLater(w, "File", "Page Setup");
        JDialog setup = dialog();
        onEdt(() -> {
            field(setup, "printArea").setText("Q9Z");
            // Clicking OK directly would block here on the modal error dialog; queuing the click
            // lets onEdt return so answer can dismiss it.
            SwingUtilities.invokeLater(button(setup, "OK")::doClick);
            return null;
        });
        assertEquals(CalcStrings.getString("ID_MSG_SELECTION_NOT_VALID"), answer("OK"));
        // The cell lies inside A1:B2, so the area added before the failed edit is still in place.
        assertTrue(w.getBook().getSheet(0).getPrintArea().contains(1, 1));
    }

    @Test
    void manualPageBreaksStartNewPagesDownThenAcross() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "A1", "first", "C5", "last");
        // A break at C5 splits the sheet both by rows and by columns, giving four pages.
        select(sheet, "C5");
        clickMenu(w, "Insert", "Page Break");
        String[] pages = savePdf(w, "breaks.pdf");
        assertEquals(4, pages.length);
        // Pages run down before across, so C5 (bottom right) is on the last page and the third
        // page is the top right one.
        assertTrue(pages[0].contains("first") && pages[3].contains("last") && !pages[2].contains("last"));
    }

    @Test
    void printAreaIsSetExtendedNarrowedAndClearedAsStepsAndOnlyItPrints() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "A1", "in", "D4", "also", "F9", "out");
        // Each Add To Print Area call adds a separate range; each range prints on its own page,
        // and F9 lies outside both.
        select(sheet, "A1:B2");
        popupItem(w, ContextMenu.CELL, "Add To Print Area");
        select(sheet, "D4");
        popupItem(w, ContextMenu.CELL, "Add To Print Area");
        assertEquals(2, sheet.getPrintArea().size());
        String[] pages = savePdf(w, "area.pdf");
        assertEquals(2, pages.length);
        assertTrue(pages[0].contains("in") && pages[1].contains("also") && !String.join("", pages).contains("out"));

        // D4 is still selected, so excluding removes that range and leaves one.
        popupItem(w, ContextMenu.CELL, "Exclude From Print Area");
        assertEquals(1, sheet.getPrintArea().size());
        clickMenu(w, "Edit", "Undo");
        assertEquals(2, sheet.getPrintArea().size());
        popupItem(w, ContextMenu.CELL, "Reset To Print Area");
        assertNull(sheet.getPrintArea());
        // This Undo restores the two ranges removed by Reset To Print Area.
        clickMenu(w, "Edit", "Undo");
        clickMenu(w, "File", "Print Area", "Clear Print Area");
        assertNull(sheet.getPrintArea());
        clickMenu(w, "Edit", "Undo");
        // The first Undo reverts the clear, the second removes the D4 range added earlier, leaving
        // only A1:B2.
        clickMenu(w, "Edit", "Undo");
        assertEquals(1, sheet.getPrintArea().size());
        assertFalse(sheet.getPrintArea().contains(3, 3));
    }
}
