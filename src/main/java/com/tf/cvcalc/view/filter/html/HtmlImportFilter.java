/*
 * Reads an HTML stream as UTF-8 and writes the text of each table cell into the book's first
 * sheet. A Swing parser drives three callbacks, which share the current row, the current column
 * and the text buffer of the open cell between calls. A TR tag moves down one row and back to
 * column zero. A TD or TH tag opens a buffer, text that arrives while it is open is appended, and
 * the matching end tag stores the trimmed text and moves one column right. Text outside cells is
 * dropped. The row count never resets, so a second table continues below the first.
 */
package com.tf.cvcalc.view.filter.html;

import java.awt.Component;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.filter.DocumentSource;
import com.tf.cvcalc.doc.filter.ImportFilter;

/**
 * Reads the tables of a web page: a table row a row, a cell a cell, tables one below the other.
 */
public class HtmlImportFilter extends ImportFilter {

    private Component drawingContainer;

    /**
     * @param drawingContainer the view that the pictures of the page would be drawn in
     */
    public void setDrawingContainer(Component drawingContainer) {
        this.drawingContainer = drawingContainer;
    }

    protected void read(DocumentSource source, Book book) throws IOException {
        Sheet sheet = book.getSheet(0);
        try (Reader in = new InputStreamReader(source.openStream(), StandardCharsets.UTF_8)) {
            // Passing true makes the parser ignore any charset that the page itself declares.
            new ParserDelegator().parse(in, new HTMLEditorKit.ParserCallback() {
                // Starting at -1 makes the first TR land on row 0, and a cell that comes before
                // any TR opens no buffer, so it is skipped.
                private int row = -1;
                private int col;
                private StringBuilder text;

                @Override
                public void handleStartTag(HTML.Tag t, MutableAttributeSet a, int pos) {
                    if (t == HTML.Tag.TR) {
                        row++;
                        col = 0;
                    } else if ((t == HTML.Tag.TD || t == HTML.Tag.TH) && row >= 0) {
                        text = new StringBuilder();
                    }
                }

                @Override
                public void handleText(char[] data, int pos) {
                    if (text != null) {
                        text.append(data);
                    }
                }

                @Override
                public void handleEndTag(HTML.Tag t, int pos) {
                    if ((t == HTML.Tag.TD || t == HTML.Tag.TH) && text != null) {
                        // For example, in the first row the first cell goes to column 0 and the
                        // second to column 1, which leaves col at 2.
                        sheet.setInput(row, col++, text.toString().trim());
                        text = null;
                    }
                }
            }, true);
        }
        book.contentChanged();
    }
}
