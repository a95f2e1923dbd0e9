package com.tf.cvcalc.view.print;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Map;

import javax.print.PrintService;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.CalcPrintPainter;
import com.tf.common.debug.DebugLog;
import com.tf.common.debug.LogCategory;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.view.PageView;

/**
 * Prints the print area of the active sheet of a book, page after page, through the printers of
 * the system.
 */
public class PrintProcessor implements Printable {

    private final Book book;
    private final PrintService service;
    private final PrintRequestAttributeSet attributes;
    private final CellRange area;
    private final PageFormat layout;
    private final CalcPrintPainter painter;
    private boolean gridlines;

    public PrintProcessor(Book book, PrintService service, PrintRequestAttributeSet attributes, int[] pageRanges,
            Graphics graphics, PrintRequestAttributeSet setup, CellRange area, PageFormat layout,
            PageView view, CalcPrintPainter painter) {
        this.book = book;
        this.service = service;
        this.attributes = attributes != null ? attributes
                : setup != null ? setup : new HashPrintRequestAttributeSet();
        this.area = area;
        this.layout = layout;
        this.painter = painter;
    }

    /**
     * Prints, asking the user for the printer first unless direct.
     */
    public void print(boolean direct, int paperSize, boolean fitToPage, boolean printGridlines, Object header,
            boolean selectionOnly, boolean allSheets) {
        gridlines = printGridlines;
        PrinterJob job = PrinterJob.getPrinterJob();
        try {
            if (service != null) {
                job.setPrintService(service);
            }
            job.setPrintable(this, layout);
            if (direct || job.printDialog(attributes)) {
                job.print(attributes);
            }
        } catch (PrinterException e) {
            DebugLog.error(LogCategory.CALC, e.getMessage(), e);
        }
    }

    /**
     * Prints with the settings of the map ("gridlines": Boolean), asking for the printer.
     */
    public void print(Map<?, ?> settings, boolean selectionOnly, boolean allSheets) {
        print(false, 0, false, Boolean.TRUE.equals(settings.get("gridlines")), null, selectionOnly, allSheets);
    }

    public void print(boolean fitToPage, boolean selectionOnly, boolean allSheets) {
        print(false, 0, fitToPage, false, null, selectionOnly, allSheets);
    }

    public int print(Graphics g, PageFormat format, int page) {
        int rowsPerPage = Math.max(1, (int) (format.getImageableHeight() / Sheet.ROW_HEIGHT));
        int first = area.getStartRow() + page * rowsPerPage;
        if (first > area.getEndRow()) {
            return NO_SUCH_PAGE;
        }
        Graphics2D g2 = (Graphics2D) g;
        g2.translate(format.getImageableX(), format.getImageableY());
        painter.paint(g2, book.getActiveSheet(), area, first, rowsPerPage, gridlines);
        return PAGE_EXISTS;
    }
}
