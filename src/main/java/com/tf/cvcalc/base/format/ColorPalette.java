package com.tf.cvcalc.base.format;

import java.awt.Color;

/**
 * The colours of a book by their index: 8 to 63 the 56 colours of the palette, 0 to 7 the first
 * eight of them again.
 */
public class ColorPalette {

    /** The index of blue. */
    public static final byte BLUE = 12;

    /**
     * 56 colours: palette index 8 is RGB[0] and 63 is RGB[55].
     */
    private static final int[] RGB = {
        0x000000, 0xFFFFFF, 0xFF0000, 0x00FF00, 0x0000FF, 0xFFFF00, 0xFF00FF, 0x00FFFF,
        0x800000, 0x008000, 0x000080, 0x808000, 0x800080, 0x008080, 0xC0C0C0, 0x808080,
        0x9999FF, 0x993366, 0xFFFFCC, 0xCCFFFF, 0x660066, 0xFF8080, 0x0066CC, 0xCCCCFF,
        0x000080, 0xFF00FF, 0xFFFF00, 0x00FFFF, 0x800080, 0x800000, 0x008080, 0x0000FF,
        0x00CCFF, 0xCCFFFF, 0xCCFFCC, 0xFFFF99, 0x99CCFF, 0xFF99CC, 0xCC99FF, 0xFFCC99,
        0x3366FF, 0x33CCCC, 0x99CC00, 0xFFCC00, 0xFF9900, 0xFF6600, 0x666699, 0x969696,
        0x003366, 0x339966, 0x003300, 0x333300, 0x993300, 0x993366, 0x333399, 0x333333,
    };

    /**
     * @return the colour of the index; 0 and unknown indexes are black
     */
    public Color getColor(int index) {
        // 12 (BLUE) reads RGB[4], 0x0000FF; indexes below 8 read the table unshifted.
        int i = index < 8 ? index : index - 8;
        // RGB[0] is never read. Index 8 gets black through the fallback, which is the same colour.
        return i > 0 && i < RGB.length ? new Color(RGB[i]) : Color.BLACK;
    }

    /**
     * @return the index 8 to 63 of the colour in the palette, or 0 when it has none
     */
    public byte getColorIndex(Color color) {
        for (int i = 0; i < RGB.length; i++) {
            // Alpha is dropped. The first match wins, so a colour listed twice gives the lower
            // index.
            if (RGB[i] == (color.getRGB() & 0xFFFFFF)) {
                return (byte) (i + 8);
            }
        }
        return 0;
    }
}
