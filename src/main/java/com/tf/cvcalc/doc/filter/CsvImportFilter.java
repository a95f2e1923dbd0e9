/*
 * Parses the source stream as UTF-8, one character at a time, into the cells of the book's first
 * sheet. It tracks the row, the column, the field text and whether it is inside quotes. A comma or
 * line feed outside quotes stores the field and moves on. At the end the book is told its content
 * changed.
 */
package com.tf.cvcalc.doc.filter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.Sheet;

/**
 * Reads comma-separated values: a line a row, fields split by commas, quoted fields may hold
 * commas, line breaks and doubled quotes.
 */
public class CsvImportFilter extends ImportFilter {

    protected void read(DocumentSource source, Book book) throws IOException {
        Sheet sheet = book.getSheet(0);
        try (Reader in = new BufferedReader(new InputStreamReader(source.openStream(), StandardCharsets.UTF_8))) {
            StringBuilder field = new StringBuilder();
            int row = 0;
            int col = 0;
            boolean quoted = false;
            for (int ch = in.read(); ch != -1; ch = in.read()) {
                if (quoted) {
                    if (ch != '"') {
                        field.append((char) ch);
                        continue;
                    }
                    // mark(1) lets the lookahead be undone. A second quote is a doubled quote,
                    // kept as one. Anything else closes the quotes and is read again by the loop,
                    // including -1 at the end of the stream.
                    in.mark(1);
                    if (in.read() == '"') {
                        field.append('"');
                    } else {
                        quoted = false;
                        in.reset();
                    }
                } else if (ch == '"') {
                    // A quote starts quoting anywhere in a field, not only at its start.
                    quoted = true;
                } else if (ch == ',' || ch == '\n') {
                    sheet.setInput(row, col++, field.toString());
                    field.setLength(0);
                    if (ch == '\n') {
                        row++;
                        col = 0;
                    }
                } else if (ch != '\r') {
                    field.append((char) ch);
                }
            }
            // The last field is stored only when it has text or follows a comma. So a file ending
            // in a line feed adds no empty row, while a trailing "a," stores an empty second cell.
            if (field.length() > 0 || col > 0) {
                sheet.setInput(row, col, field.toString());
            }
        }
        book.contentChanged();
    }
}
