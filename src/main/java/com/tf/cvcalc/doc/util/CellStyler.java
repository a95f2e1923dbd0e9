package com.tf.cvcalc.doc.util;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.base.format.CellFormat;
import com.tf.cvcalc.doc.CellRange;

/**
 * Puts borders on the selected ranges of a sheet: the outer sides of each range, and the lines
 * between its cells.
 */
public class CellStyler {

    private final Sheet sheet;
    /** Left, top, right, bottom, inner vertical, inner horizontal: whether each is set. */
    private final boolean[] set = new boolean[6];
    private final byte[] colors = new byte[6];
    private final byte[] styles = new byte[6];

    public CellStyler(Sheet sheet) {
        this.sheet = sheet;
    }

    /**
     * Chooses the borders: for the left, top, right and bottom sides, the inner vertical and
     * horizontal lines and the diagonal, whether it is set, its colour and its style; then
     * whether the diagonal direction is set, and the direction. Diagonals are not drawn here and
     * are not kept.
     */
    public void setBorders(boolean left, byte leftColor, byte leftStyle, boolean top, byte topColor, byte topStyle,
            boolean right, byte rightColor, byte rightStyle, boolean bottom, byte bottomColor, byte bottomStyle,
            boolean vertical, byte verticalColor, byte verticalStyle, boolean horizontal, byte horizontalColor,
            byte horizontalStyle, boolean diagonal, byte diagonalColor, byte diagonalStyle, boolean direction,
            byte directionValue) {
        boolean[] on = {left, top, right, bottom, vertical, horizontal};
        byte[] c = {leftColor, topColor, rightColor, bottomColor, verticalColor, horizontalColor};
        byte[] s = {leftStyle, topStyle, rightStyle, bottomStyle, verticalStyle, horizontalStyle};
        // The diagonal arguments are dropped. Each call replaces all six groups, so a side passed
        // as unset turns off one set by an earlier call.
        System.arraycopy(on, 0, set, 0, 6);
        System.arraycopy(c, 0, colors, 0, 6);
        System.arraycopy(s, 0, styles, 0, 6);
    }

    /**
     * Puts the chosen borders on the selected ranges.
     */
    public void apply() {
        for (CellRange range : sheet.getSelection().getRanges()) {
            for (int r = range.getStartRow(); r <= range.getEndRow(); r++) {
                for (int c = range.getStartCol(); c <= range.getEndCol(); c++) {
                    CellFormat format = sheet.getOrCreateCell(r, c).getFormat();
                    // A cell on an edge of the range takes the outer group and any other cell the
                    // inner one. For three columns, left sides use groups 0, 4, 4 and right sides
                    // use 4, 4, 2.
                    side(format, CellFormat.LEFT_BORDER, c == range.getStartCol() ? 0 : 4);
                    side(format, CellFormat.RIGHT_BORDER, c == range.getEndCol() ? 2 : 4);
                    side(format, CellFormat.TOP_BORDER, r == range.getStartRow() ? 1 : 5);
                    side(format, CellFormat.BOTTOM_BORDER, r == range.getEndRow() ? 3 : 5);
                }
            }
        }
        // Marked modified even when no group is set or the selection holds no ranges.
        sheet.getBook().setModified(true);
    }

    private void side(CellFormat format, int side, int group) {
        // An unset group leaves the side's current border as it is, rather than clearing it.
        if (set[group]) {
            format.setBorder(side, styles[group], colors[group]);
        }
    }
}
