package com.tf.cvcalc.ctrl.filter.txt;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.filter.ExportFilter;
import com.tf.cvcalc.doc.filter.XLSFile;

/**
 * Writes the active sheet of a book as comma-separated values (export option 0) or as text
 * separated by tabs (export option 1), in UTF-8: a line a row, each field the text that the grid
 * shows; fields holding the separator, quotes or line breaks are quoted.
 */
public class TextExportFilter extends ExportFilter {

    protected void write(Book book, XLSFile file, OutputStream out) throws IOException {
        Sheet sheet = book.getActiveSheet();
        char separator = file.getExportOption() == 1 ? '\t' : ',';
        // the last used column of each used row
        Map<Integer, Integer> lastColumns = new HashMap<Integer, Integer>();
        int lastRow = -1;
        for (Map.Entry<Long, Cell> e : sheet.getCellMap().entrySet()) {
            // Cells with empty text extend neither their row nor the last row, so trailing empty
            // cells are not written.
            if (!e.getValue().getText().isEmpty()) {
                // The cell map key has the row above bit 16 and the column in the low 16 bits: key
                // 0x30002 is row 3, column 2.
                int row = (int) (e.getKey() >> 16);
                lastColumns.merge(row, (int) (e.getKey() & 0xFFFF), Math::max);
                lastRow = Math.max(lastRow, row);
            }
        }
        // The writer is flushed but not closed, so the stream stays open for the caller.
        Writer w = new OutputStreamWriter(out, StandardCharsets.UTF_8);
        // Every row up to the last used one is written; a row with no text gives an empty line.
        for (int row = 0; row <= lastRow; row++) {
            // A row without text has -1, so the column loop writes no field.
            int lastCol = lastColumns.getOrDefault(row, -1);
            for (int col = 0; col <= lastCol; col++) {
                if (col > 0) {
                    w.write(separator);
                }
                w.write(quote(sheet.getCell(row, col).getText(), separator));
            }
            // Every row ends with CR LF, the last one too.
            w.write("\r\n");
        }
        w.flush();
    }

    private static String quote(String text, char separator) {
        // Only fields holding the separator, a quote or a line break are quoted; quotes inside are
        // doubled, so a"b becomes "a""b".
        if (text.indexOf(separator) < 0 && text.indexOf('"') < 0 && text.indexOf('\n') < 0
                && text.indexOf('\r') < 0) {
            return text;
        }
        return '"' + text.replace("\"", "\"\"") + '"';
    }
}
