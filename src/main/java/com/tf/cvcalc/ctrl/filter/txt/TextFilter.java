package com.tf.cvcalc.ctrl.filter.txt;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.Cell;

/**
 * Reads delimited text into a sheet: a line a row, fields split by the delimiters of the options;
 * a quoted field may hold delimiters, line breaks and doubled quotes.
 */
public class TextFilter {

    private TxtFilterOptions options = new TxtFilterOptions();

    public TxtFilterOptions getOptions() {
        return options;
    }

    public void setOptions(TxtFilterOptions options) {
        this.options = options;
    }

    /**
     * Puts field i of line n at (row + n, col + i); fields outside the sheet are dropped.
     */
    public void read(Reader in, Sheet sheet, int row, int col) throws IOException {
        // The reader needs mark and reset, to look one character ahead after a qualifier or a CR.
        Reader r = in.markSupported() ? in : new BufferedReader(in);
        StringBuilder field = new StringBuilder();
        int line = 0;
        int index = 0;
        boolean quoted = false;
        // whether the current field has begun: a qualifier quotes only at its start
        boolean started = false;
        for (int ch = r.read(); ch != -1; ch = r.read()) {
            // Inside quotes, delimiters and line breaks are part of the field.
            if (quoted) {
                if (!options.isTextQualifier((char) ch)) {
                    field.append((char) ch);
                    continue;
                }
                // A second qualifier is a literal one; any other character ends the quote and is
                // read again by the next pass.
                r.mark(1);
                if (r.read() == ch) {
                    // a doubled qualifier is one
                    field.append((char) ch);
                } else {
                    quoted = false;
                    r.reset();
                }
            } else if (options.isTextQualifier((char) ch) && !started) {
                // A qualifier after the field has begun is plain text, as in ab"c.
                quoted = true;
                started = true;
            } else if (ch == '\r' || ch == '\n' || options.isDelimiter((char) ch)) {
                // The field is put even when empty, so "a,,b" leaves an empty cell between a and
                // b.
                put(sheet, row + line, col + index++, field.toString());
                field.setLength(0);
                started = false;
                if (ch == '\r') {
                    // CR LF is one line break
                    r.mark(1);
                    if (r.read() != '\n') {
                        r.reset();
                    }
                }
                // A delimiter moves to the next column; a line break starts the next row at the
                // first column.
                if (ch == '\r' || ch == '\n') {
                    line++;
                    index = 0;
                }
            } else if (ch != '\uFEFF' || line > 0 || index > 0 || started) {
                // all but a byte order mark at the start
                field.append((char) ch);
                started = true;
            }
        }
        // The last field is put only if it began or follows a delimiter, so text ending in a line
        // break adds no empty row.
        if (started || index > 0) {
            put(sheet, row + line, col + index, field.toString());
        }
    }

    private void put(Sheet sheet, int row, int col, String text) {
        // Fields past the sheet's limits are dropped silently; the fields within them still load.
        if (row >= Sheet.MAX_ROWS || col >= Sheet.MAX_COLUMNS) {
            return;
        }
        // Empty text goes through setInput even when format detection is off.
        if (options.isFormatDetection() || text.isEmpty()) {
            sheet.setInput(row, col, text);
        } else {
            // As plain text, the cell's formula and array range are cleared so it holds only the
            // text value.
            Cell cell = sheet.getOrCreateCell(row, col);
            cell.setFormula(null);
            cell.setArrayRange(null);
            cell.setValue(text);
        }
    }
}
