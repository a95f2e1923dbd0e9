package com.tf.calc.view;

import java.awt.Color;
import java.awt.Graphics2D;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;

/**
 * Paints cells on a printed page: their shown text and, when asked, the grid lines.
 */
public class CalcPrintPainter {

    /**
     * Paints the rows of the range from the first given one, as many as fit the height, from the
     * top left corner of the graphics.
     */
    public void paint(Graphics2D g, Sheet sheet, CellRange range, int firstRow, int rowCount, boolean gridlines) {
        g.setColor(Color.BLACK);
        for (int r = 0; r < rowCount && firstRow + r <= range.getEndRow(); r++) {
            for (int c = range.getStartCol(); c <= range.getEndCol(); c++) {
                int x = (c - range.getStartCol()) * Sheet.COLUMN_WIDTH;
                int y = r * Sheet.ROW_HEIGHT;
                if (gridlines) {
                    g.drawRect(x, y, Sheet.COLUMN_WIDTH, Sheet.ROW_HEIGHT);
                }
                g.drawString(sheet.getCell(firstRow + r, c).getText(), x + 2, y + Sheet.ROW_HEIGHT - 5);
            }
        }
    }
}
