/*
 * Writes every sheet of the book as an HTML heading and a bordered table. The page title is the
 * active sheet's name. Each table covers the rectangle from the first cell to the furthest row and
 * column found among the sheet's cell-map keys. Every position in that rectangle is fetched with
 * getCell and written with its text escaped.
 */
package com.tf.cvcalc.doc.filter;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.Cell;

/**
 * Writes the book as a web page: a table of the shown texts of the cells of each sheet, under the
 * sheet's name.
 */
public class HtmlExportFilter extends ExportFilter {

    protected void write(Book book, XLSFile file, OutputStream out) throws IOException {
        Writer w = new OutputStreamWriter(out, StandardCharsets.UTF_8);
        w.write("<html><head><meta charset=\"utf-8\"><title>" + escape(book.getActiveSheet().getName())
                + "</title></head><body>\n");
        for (int i = 0; i < book.getSheetCount(); i++) {
            Sheet sheet = book.getSheet(i);
            int rows = 0;
            int cols = 0;
            for (long key : sheet.getCellMap().keySet()) {
                // A key holds the row above bit 16 and the column in the low 16 bits. Key 0x30002
                // gives row 3, column 2, so rows and cols grow to at least 4 and 3.
                rows = Math.max(rows, (int) (key >> 16) + 1);
                cols = Math.max(cols, (int) (key & 0xFFFF) + 1);
            }
            w.write("<h2>" + escape(sheet.getName()) + "</h2>\n<table border=\"1\">\n");
            for (int r = 0; r < rows; r++) {
                w.write("<tr>");
                for (int c = 0; c < cols; c++) {
                    Cell cell = sheet.getCell(r, c);
                    w.write("<td>" + escape(cell.getText()) + "</td>");
                }
                w.write("</tr>\n");
            }
            w.write("</table>\n");
        }
        w.write("</body></html>\n");
        // Flushing pushes the buffered text into out; the writer is not closed, so out stays with
        // its owner.
        w.flush();
    }

    private static String escape(String s) {
        // The & is replaced first, so the ampersands that &lt; and &gt; add are not turned into
        // &amp;.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
