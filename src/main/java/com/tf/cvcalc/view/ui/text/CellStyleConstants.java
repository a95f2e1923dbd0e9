package com.tf.cvcalc.view.ui.text;

import javax.swing.text.AttributeSet;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import com.tf.cvcalc.base.format.FontFormat;

/**
 * The character attributes of the text of cells, kept as {@link StyleConstants} keep them, and
 * the fonts that they stand for.
 */
public class CellStyleConstants {

    /** The attribute of the palette index of the colour of the text, kept beside the colour. */
    public static final String COLOR_INDEX = "ColorIndex";

    /**
     * @return whether the attributes set bold or italic, underline, strike-through, a family or a
     *         size of their own, not only the editor's font
     */
    public static boolean hasFontAttributes(AttributeSet a) {
        // Bold, italic, family, size and colour count when merely defined, even as false;
        // underline and strike-through count only when set to true.
        return a.isDefined(StyleConstants.Bold) || a.isDefined(StyleConstants.Italic) || StyleConstants.isUnderline(a)
                || StyleConstants.isStrikeThrough(a) || a.isDefined(StyleConstants.FontFamily)
                || a.isDefined(StyleConstants.FontSize) || a.isDefined(COLOR_INDEX);
    }

    /**
     * @return a copy of the base font with what the attributes set
     */
    public static FontFormat toFont(AttributeSet a, FontFormat base) {
        // The base font is cloned so it stays unchanged; only defined attributes override it.
        FontFormat font = (FontFormat) base.clone();
        if (a.isDefined(StyleConstants.Bold)) {
            font.setBold(StyleConstants.isBold(a));
        }
        if (a.isDefined(StyleConstants.Italic)) {
            font.setItalic(StyleConstants.isItalic(a));
        }
        // Underline is a byte kind in the font but a boolean here, so a base kind such as 2
        // becomes 1 when the attributes underline.
        if (a.isDefined(StyleConstants.Underline)) {
            font.setUnderline((byte) (StyleConstants.isUnderline(a) ? 1 : 0));
        }
        if (a.isDefined(StyleConstants.StrikeThrough)) {
            font.setStrikethrough(StyleConstants.isStrikeThrough(a));
        }
        if (a.isDefined(StyleConstants.FontFamily)) {
            font.setName(StyleConstants.getFontFamily(a));
        }
        if (a.isDefined(StyleConstants.FontSize)) {
            font.setSize(StyleConstants.getFontSize(a));
        }
        // The attribute must hold a Byte, or the cast throws ClassCastException.
        if (a.isDefined(COLOR_INDEX)) {
            font.setColor((Byte) a.getAttribute(COLOR_INDEX));
        }
        return font;
    }

    /**
     * @return the attributes of the font
     */
    public static MutableAttributeSet toAttributes(FontFormat font) {
        MutableAttributeSet a = new SimpleAttributeSet();
        StyleConstants.setBold(a, font.isBold());
        StyleConstants.setItalic(a, font.isItalic());
        StyleConstants.setUnderline(a, font.getUnderline() != 0);
        StyleConstants.setStrikeThrough(a, font.isStrikethrough());
        StyleConstants.setFontFamily(a, font.getName());
        // Sizes are rounded to whole points, e.g. 10.5 becomes 11 and 10.4 becomes 10, so
        // fractions do not survive a round trip.
        StyleConstants.setFontSize(a, Math.round(font.getSize()));
        // Colour 0 adds no index and no foreground, so toFont of the result keeps the base font's
        // colour.
        if (font.getColor() != 0) {
            // The index is what toFont reads back; the foreground is what Swing draws.
            a.addAttribute(COLOR_INDEX, font.getColor());
            StyleConstants.setForeground(a, new com.tf.cvcalc.base.format.ColorPalette().getColor(font.getColor()));
        }
        return a;
    }

    public static boolean isStrikeThrough(AttributeSet attributes) {
        return StyleConstants.isStrikeThrough(attributes);
    }

    public static void setStrikeThrough(MutableAttributeSet attributes, boolean strike) {
        StyleConstants.setStrikeThrough(attributes, strike);
    }

    public static void setFontFamily(MutableAttributeSet attributes, String family) {
        StyleConstants.setFontFamily(attributes, family);
    }

    /**
     * @return the size in points that the attributes set, or the default size
     */
    public static int getFontSize(AttributeSet attributes) {
        // The check is needed because StyleConstants.getFontSize returns 12 for an undefined size,
        // not the default font size.
        return attributes.isDefined(StyleConstants.FontSize) ? StyleConstants.getFontSize(attributes)
                : Math.round(com.tf.cvcalc.base.format.FormatDefaults.getDefaultFontSize());
    }

    public static void setFontSize(MutableAttributeSet attributes, int size) {
        StyleConstants.setFontSize(attributes, size);
    }

    /**
     * @param underline 0 for none, another kind for underlined
     */
    public static void setUnderline(MutableAttributeSet attributes, byte underline) {
        // Any non-zero kind becomes a plain underline; the kind is lost.
        StyleConstants.setUnderline(attributes, underline != 0);
    }

    /**
     * Same as {@link TextEditors#getActiveEditor()}.
     */
    public static javax.swing.JComponent getActiveEditor() {
        return TextEditors.getActiveEditor();
    }

    /**
     * Same as {@link FocusTracker#getFocusOwner()}.
     */
    public static javax.swing.JComponent getFocusedEditor() {
        return FocusTracker.getFocusOwner();
    }

    /**
     * @return 1 when the attributes underline, else 0
     */
    public static byte getUnderline(AttributeSet attributes) {
        // Every underline kind reads back as 1.
        return (byte) (StyleConstants.isUnderline(attributes) ? 1 : 0);
    }

    /**
     * @return the style of the attributes: 1 bold, 2 italic, 3 both
     */
    public static int getFontStyle(AttributeSet attributes) {
        // 0 means neither; unset attributes count as false.
        return (StyleConstants.isBold(attributes) ? 1 : 0) | (StyleConstants.isItalic(attributes) ? 2 : 0);
    }
}
