package com.tf.cvcalc.base.format;

import java.util.ArrayList;
import java.util.List;

import com.tf.common.font.FontUtil;

/**
 * The fonts of a book by their index; font 0 is the book's default font.
 */
public class FontTable {

    private final List<FontFormat> fonts = new ArrayList<FontFormat>();

    public FontTable() {
        // Font 0 exists from the start, so getFont(0) never fails.
        fonts.add(new FontFormat(FontUtil.getDefaultFontName(), FormatDefaults.getDefaultFontSize(), (byte) 0,
                false, false, (byte) 0, false, (byte) 0));
    }

    public Object getFont(int index) {
        // An index that is not in the table throws IndexOutOfBoundsException.
        return fonts.get(index);
    }

    /**
     * @return the index of the font added
     */
    public int addFont(FontFormat font) {
        fonts.add(font);
        // Added fonts are numbered from 1. An equal font is added again rather than looked up.
        return fonts.size() - 1;
    }

    /**
     * @return a new font of the hyperlinks: the default font, blue and underlined
     */
    public FontFormat getHyperlinkFont() {
        // The default font is cloned so it stays unchanged; the result is not added to the table.
        FontFormat font = (FontFormat) ((FontFormat) getFont(0)).clone();
        font.setColor(ColorPalette.BLUE);
        font.setUnderline((byte) 1);
        return font;
    }
}
