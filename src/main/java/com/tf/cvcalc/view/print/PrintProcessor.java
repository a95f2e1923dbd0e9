package com.tf.cvcalc.view.print;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.print.DocFlavor;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.CalcPrintPainter;
import com.tf.common.debug.DebugLog;
import com.tf.common.debug.LogCategory;
import com.tf.common.util.MessageResources;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.DimensionInfo;
import com.tf.cvcalc.doc.DocumentContext;
import com.tf.cvcalc.doc.DocumentSettings;
import com.tf.cvcalc.doc.PageSetup;
import com.tf.cvcalc.doc.RangeList;
import com.tf.cvcalc.view.PageView;
import com.tf.cvcalc.view.ViewUtil;
import com.tf.cvcalc.view.dlg.PrintDialog;

/**
 * Lays out the print area of the active sheet of a book in pages from the sheet's page setup
 * (paper, orientation, margins, scale, manual page breaks), down and then across, and prints
 * them through a print service or, when the document context holds a "pdfFilePath", writes them
 * as a PDF file.
 */
public class PrintProcessor implements Printable, Pageable {

    private final Sheet sheet;
    private final PrintService service;
    private final PrintRequestAttributeSet attributes;
    private final PageFormat layout;
    private final PageView view;
    private final CalcPrintPainter painter;
    private final List<CellRange> pages = new ArrayList<CellRange>();
    private boolean gridlines;

    public PrintProcessor(Book book, PrintService service, PrintRequestAttributeSet attributes, int[] pageRanges,
            Graphics graphics, PrintRequestAttributeSet setup, CellRange area, PageFormat layout,
            PageView view, CalcPrintPainter painter) {
        // Only the sheet active at construction is laid out and printed.
        this.sheet = book.getActiveSheet();
        this.service = service;
        // The request attributes come first, then the setup ones, and otherwise an empty set.
        this.attributes = attributes != null ? attributes
                : setup != null ? setup : new HashPrintRequestAttributeSet();
        this.layout = layout;
        this.view = view;
        this.painter = painter;
        // The scale is a percentage. At 50, the room on a page doubles in sheet sizes: 468 points
        // of imageable width hold 936 of column widths.
        double scale = sheet.getPageSetup().getScale() / 100.0;
        // A null area gives no pages. A range list gives its ranges in order.
        CellRange[] ranges = area == null ? new CellRange[0]
                : area instanceof RangeList ? ((RangeList) area).getRanges() : new CellRange[] {area};
        for (CellRange r : ranges) {
            // Columns are split on the outside and rows on the inside, so pages run down each
            // column strip before moving across.
            for (int[] cols : split(r.getStartCol(), r.getEndCol(), layout.getImageableWidth() / scale,
                    sheet.getColumnLayout())) {
                for (int[] rows : split(r.getStartRow(), r.getEndRow(), layout.getImageableHeight() / scale,
                        sheet.getRowLayout())) {
                    pages.add(new CellRange(rows[0], cols[0], rows[1], cols[1]));
                }
            }
        }
    }

    /**
     * @return the spans of the rows or columns from the first to the last that fit the room, a
     *         manual page break starting a new one
     */
    private static List<int[]> split(int first, int last, double room, DimensionInfo sizes) {
        List<int[]> spans = new ArrayList<int[]>();
        int start = first;
        double used = 0;
        for (int i = first; i <= last; i++) {
            int size = sizes.getSize(i);
            // A span always takes its first row or column, even one larger than the room, and a
            // break at the span's first index never splits. With sizes 10, 10, 10 and room 25, the
            // spans are the first two and then the last.
            if (i > start && (used + size > room || sizes.getBreaks().get(i) != null)) {
                spans.add(new int[] {start, i - 1});
                start = i;
                used = 0;
            }
            used += size;
        }
        // The last span is always added.
        spans.add(new int[] {start, last});
        return spans;
    }

    /**
     * @return the page of the page setup: its paper, orientation and margins, in points
     */
    public static PageFormat createPageFormat(PageSetup setup) {
        // Letter is 612 x 792 points, 8.5 x 11 inches. Any other paper size is laid out as 595 x
        // 842.
        double w = setup.getPaperSize() == PageSetup.LETTER ? 612 : 595;
        double h = setup.getPaperSize() == PageSetup.LETTER ? 792 : 842;
        double[] m = setup.getMargins();
        for (int i = 0; i < m.length; i++) {
            // Margins are in inches, turned into points at 72 per inch, so 0.75 becomes 54.
            m[i] *= 72;
        }
        Paper paper = new Paper();
        paper.setSize(w, h);
        PageFormat format = new PageFormat();
        if (setup.isLandscape()) {
            // the paper turned: the page's left margin lies at the paper's bottom, its top at the paper's left
            paper.setImageableArea(m[2], m[1], w - m[2] - m[3], h - m[0] - m[1]);
            // The paper keeps its portrait size; the format turns it.
            format.setOrientation(PageFormat.LANDSCAPE);
        } else {
            // Margin indexes are 0 left, 1 right, 2 top and 3 bottom. Letter with 1 inch margins
            // leaves 468 x 648 points.
            paper.setImageableArea(m[0], m[2], w - m[0] - m[1], h - m[2] - m[3]);
        }
        format.setPaper(paper);
        return format;
    }

    /**
     * @return the print service of the setting "Printer", or the default one
     */
    public static PrintService findPrintService() {
        Object name = DocumentSettings.getInstance().getValue("Printer");
        // The name must match exactly. A missing setting matches no service and falls to the
        // default, which may be null.
        for (PrintService s : PrintServiceLookup.lookupPrintServices(DocFlavor.SERVICE_FORMATTED.PAGEABLE, null)) {
            if (s.getName().equals(name)) {
                return s;
            }
        }
        return PrintServiceLookup.lookupDefaultPrintService();
    }

    /**
     * Prints, asking the user for the printer, the pages and the copies first unless direct; a
     * direct print with a "pdfFilePath" in the document context writes that PDF file.
     */
    public void print(boolean direct, int paperSize, boolean fitToPage, boolean printGridlines, Object header,
            boolean selectionOnly, boolean allSheets) {
        gridlines = printGridlines;
        DocumentContext context = DocumentContext.getInstance();
        Object pdf = context.lookup("pdfFilePath");
        try {
            if (direct && pdf != null) {
                // The path is cleared before writing, so it serves one direct print only, even
                // when the write fails.
                context.putValue("pdfFilePath", null);
                writePdf(new File(pdf.toString()));
                return;
            }
            // A service given at construction wins over the "Printer" setting.
            PrintService target = service != null ? service : findPrintService();
            if (!direct) {
                PrintDialog dialog = new PrintDialog(SwingUtilities.getWindowAncestor((Component) view), target,
                        pages.size(), attributes);
                dialog.setVisible(true);
                target = dialog.getPrintService();
                if (!dialog.isApproved()) {
                    return;
                }
            }
            // Reached when no service was found or chosen; nothing is printed.
            if (target == null) {
                ViewUtil.showMessage((Component) view, CalcStrings.getString("ID_MSG_NO_PRINTER"), JOptionPane.ERROR_MESSAGE);
                return;
            }
            target.createPrintJob().print(new SimpleDoc(this, DocFlavor.SERVICE_FORMATTED.PAGEABLE, null),
                    new HashPrintRequestAttributeSet(attributes)); // the job's own copy of the chosen attributes
        } catch (IOException | PrintException | DocumentException e) {
            DebugLog.error(LogCategory.CALC, e.getMessage(), e);
            // Only a failed PDF write is shown to the user. Print errors are only logged.
            if (direct && pdf != null) {
                ViewUtil.showMessage((Component) view, MessageResources.getString("SAVE_ERROR_FAILED"), JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Prints with the settings of the map ("gridlines": Boolean), asking for the printer.
     */
    public void print(Map<?, ?> settings, boolean selectionOnly, boolean allSheets) {
        // Only Boolean.TRUE turns gridlines on. A missing value or a string leaves them off.
        print(false, 0, false, Boolean.TRUE.equals(settings.get("gridlines")), null, selectionOnly, allSheets);
    }

    public void print(boolean fitToPage, boolean selectionOnly, boolean allSheets) {
        print(false, 0, fitToPage, false, null, selectionOnly, allSheets);
    }

    /**
     * Writes the pages as a PDF file, the painter drawing each into the library's graphics.
     */
    private void writePdf(File file) throws IOException, DocumentException {
        // Every PDF page has the size of the page format.
        Document doc = new Document(new Rectangle((float) layout.getWidth(), (float) layout.getHeight()));
        try (OutputStream out = new FileOutputStream(file)) {
            PdfWriter writer = PdfWriter.getInstance(doc, out);
            doc.open();
            for (int i = 0; i < pages.size(); i++) {
                doc.newPage();
                PdfContentByte content = writer.getDirectContent();
                // Each page gets its own graphics over the direct content, disposed before the
                // next page starts.
                Graphics2D g = content.createGraphics((float) layout.getWidth(), (float) layout.getHeight());
                // Draws through the same method the print service calls, so the PDF and paper
                // pages match.
                print(g, layout, i);
                g.dispose();
            }
            // With no pages, one empty page is forced, because the library cannot close a document
            // that has none.
            if (pages.isEmpty()) {
                writer.setPageEmpty(false);
                doc.newPage();
            }
            doc.close();
        }
    }

    public int getNumberOfPages() {
        return pages.size();
    }

    public PageFormat getPageFormat(int page) {
        return layout;
    }

    public Printable getPrintable(int page) {
        return this;
    }

    public int print(Graphics g, PageFormat format, int page) {
        // The print service keeps asking for pages until it gets NO_SUCH_PAGE.
        if (page >= pages.size()) {
            return NO_SUCH_PAGE;
        }
        PageSetup setup = sheet.getPageSetup();
        Graphics2D g2 = (Graphics2D) g;
        // Header and footer are drawn on the whole page, before the translate and scale below.
        painter.paintHeaderFooter(g2, format, setup.getHeader().getText(), setup.getFooter().getText());
        g2.translate(format.getImageableX(), format.getImageableY());
        // The scale applies to the cells only. At 50, a column 100 wide is drawn 50 wide.
        g2.scale(setup.getScale() / 100.0, setup.getScale() / 100.0);
        painter.paint(g2, sheet, pages.get(page), gridlines);
        return PAGE_EXISTS;
    }
}
