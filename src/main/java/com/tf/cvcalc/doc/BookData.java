package com.tf.cvcalc.doc;

import java.util.ArrayList;
import java.util.List;

import com.tf.calc.doc.Book;
import com.tf.cvcalc.base.format.CellFont;
import com.tf.cvcalc.base.format.CellFormat;
import com.tf.cvcalc.base.format.CellFormatTable;
import com.tf.cvcalc.base.format.ColorPalette;
import com.tf.cvcalc.base.format.FontFormat;
import com.tf.cvcalc.base.format.FontTable;

/**
 * The formats of a book by index: its cell formats, whose fonts are those of its font table, its
 * palette, and its texts.
 */
public class BookData {

    private final Book book;
    private final List<CellFormat> formats = new ArrayList<CellFormat>();

    public BookData(Book book) {
        this.book = book;
        // Index 0 is a default format, so the first added format gets index 1.
        formats.add(new CellFormat());
    }

    /**
     * @return the text as a cell keeps it
     */
    public Object getSharedString(String text) {
        // The text itself serves as the shared string; no table of strings is kept.
        return text;
    }

    public CellFormatTable getCellFormats() {
        return new CellFormatTable() {
            public Object getFormat(int index) {
                return formats.get(index);
            }

            public int addFormat(CellFormat format) {
                // Font index 0 keeps the format's own font; a positive index takes the font from
                // the book's table.
                if (format.getFontIndex() > 0) {
                    format.setFont((FontFormat) book.getFontTable().getFont(format.getFontIndex()));
                }
                formats.add(format);
                // Each add takes a new index; equal formats are not merged.
                return formats.size() - 1;
            }
        };
    }

    /**
     * @return the book's fonts, read as {@link CellFont}s
     */
    public FontTable getFontTable() {
        return new FontTable() {
            public Object getFont(int index) {
                // Each call wraps the book's font in a new CellFont.
                return new CellFont((FontFormat) book.getFontTable().getFont(index));
            }

            public int addFont(FontFormat font) {
                return book.getFontTable().addFont(font);
            }
        };
    }

    public ColorPalette getPalette() {
        return book.getPalette();
    }
}
