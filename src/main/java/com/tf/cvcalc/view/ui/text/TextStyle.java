package com.tf.cvcalc.view.ui.text;

import java.util.List;
import java.util.function.Consumer;

import com.tf.cvcalc.base.format.FontFormat;
import com.tf.cvcalc.base.format.FontTable;
import com.tf.cvcalc.base.text.TextRun;
import com.tf.cvcalc.doc.FormattedText;
import com.tf.drawing.DrawingShape;

/**
 * The font of the text of shapes, read from the first of them and set on all of them; every run
 * of a text takes the change.
 */
public class TextStyle {

    private final List<DrawingShape> shapes;
    private final FontTable fonts;

    public TextStyle(List<DrawingShape> shapes, FontTable fonts) {
        this.shapes = shapes;
        this.fonts = fonts;
    }

    /**
     * @return the font of the first run of the first shape, or the default font
     */
    private FontFormat font() {
        // An empty list, a missing textbox or unformatted text all fall through to font index 0.
        Object text = shapes.isEmpty() ? null : shapes.get(0).getClientTextbox();
        TextRun[] runs = text instanceof FormattedText ? ((FormattedText) text).getRuns() : new TextRun[0];
        // With no runs, index 0 gives the default font.
        return (FontFormat) fonts.getFont(runs.length > 0 ? runs[0].getFontIndex() : 0);
    }

    private void change(Consumer<FontFormat> change) {
        for (DrawingShape shape : shapes) {
            // Shapes without text are skipped and keep no runs.
            if (shape.getClientTextbox() == null) {
                continue;
            }
            String text = shape.getClientTextbox().getText();
            TextRun[] runs = shape.getClientTextbox() instanceof FormattedText
                    ? ((FormattedText) shape.getClientTextbox()).getRuns() : new TextRun[0];
            // Text without runs gets one run from offset 0 in font 0, so the change still reaches
            // it.
            if (runs.length == 0) {
                runs = new TextRun[] {new TextRun((short) 0, (short) 0)};
            }
            TextRun[] changed = new TextRun[runs.length];
            for (int i = 0; i < runs.length; i++) {
                // The change goes into a copy, and the table's font, which other runs may share by
                // index, stays as it was.
                FontFormat font = (FontFormat) ((FontFormat) fonts.getFont(runs[i].getFontIndex())).clone();
                change.accept(font);
                changed[i] = new TextRun(runs[i].getOffset(), (short) fonts.addFont(font));
            }
            // The characters are kept as they were and only the runs change.
            shape.setText(new FormattedText(text, changed));
        }
    }

    public boolean isBold() {
        return font().isBold();
    }

    public void setBold(boolean bold) {
        change(font -> font.setBold(bold));
    }

    public boolean isItalic() {
        return font().isItalic();
    }

    public void setItalic(boolean italic) {
        change(font -> font.setItalic(italic));
    }

    public boolean isUnderline() {
        // Any non-zero underline value reads as underlined, and setUnderline writes 1 or 0.
        return font().getUnderline() != 0;
    }

    public void setUnderline(boolean underline) {
        change(font -> font.setUnderline((byte) (underline ? 1 : 0)));
    }

    public void setFontName(String name) {
        change(font -> font.setName(name));
    }

    public void setFontSize(int size) {
        change(font -> font.setSize(size));
    }

    /**
     * Gives the text the colour, kept as its palette index; a colour out of the palette is automatic.
     */
    public void setColor(java.awt.Color color) {
        // The palette is looked up once, and every run takes the same index.
        byte index = new com.tf.cvcalc.base.format.ColorPalette().getColorIndex(color);
        change(font -> font.setColor(index));
    }
}
