package com.tf.cvcalc.doc.util;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.base.format.CellFormat;
import com.tf.cvcalc.doc.CellRange;

/**
 * Gives the cells of ranges of a sheet borders.
 */
public class BorderApplier {

    private final Sheet sheet;
    /**
     * Indexed by the CellFormat side constants; each entry is {style, color}, or null when that
     * side is not set.
     */
    private final byte[][] sides = new byte[4][];

    public BorderApplier(Sheet sheet) {
        this.sheet = sheet;
    }

    /**
     * Sets the borders that {@link #apply(CellRange)} gives: for the left, top, right and bottom
     * side whether it is set, its color and its style; the inner and diagonal lines are not drawn.
     */
    public void setBorders(boolean left, byte leftColor, byte leftStyle, boolean top, byte topColor, byte topStyle,
            boolean right, byte rightColor, byte rightStyle, boolean bottom, byte bottomColor, byte bottomStyle,
            boolean vertical, byte verticalColor, byte verticalStyle, boolean horizontal, byte horizontalColor,
            byte horizontalStyle, boolean diagonal, byte diagonalColor, byte diagonalStyle, boolean diagonalUp,
            byte diagonalType) {
        // Style comes first, the reverse of the parameter order, to match the argument order of
        // setBorder in apply.
        sides[CellFormat.LEFT_BORDER] = left ? new byte[] {leftStyle, leftColor} : null;
        sides[CellFormat.TOP_BORDER] = top ? new byte[] {topStyle, topColor} : null;
        sides[CellFormat.RIGHT_BORDER] = right ? new byte[] {rightStyle, rightColor} : null;
        sides[CellFormat.BOTTOM_BORDER] = bottom ? new byte[] {bottomStyle, bottomColor} : null;
    }

    /**
     * Gives the outer cells of the range the borders of their sides.
     */
    public void apply(CellRange range) {
        for (int r = range.getStartRow(); r <= range.getEndRow(); r++) {
            for (int c = range.getStartCol(); c <= range.getEndCol(); c++) {
                CellFormat format = sheet.getCellFormat(r, c).copy();
                // edge is always left, top, right, bottom, while sides is indexed by the
                // CellFormat constants. The two line up only when those constants are 0 to 3 in
                // that order.
                boolean[] edge = {c == range.getStartCol(), r == range.getStartRow(), c == range.getEndCol(),
                    r == range.getEndRow()};
                // A one-cell range gets all four set sides; a one-row range gets both top and
                // bottom.
                for (int side = 0; side < 4; side++) {
                    if (sides[side] != null && edge[side]) {
                        format.setBorder(side, sides[side][0], sides[side][1]);
                    }
                }
                // Every cell of the range gets a format set, inner ones too, and missing cells are
                // created.
                sheet.getOrCreateCell(r, c).setFormat(format);
            }
        }
    }
}
