package com.tf.calc.view;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;

/**
 * Paints a printed page: the header and footer in its margins, and its cells at their sizes with
 * their shown text and, when asked, the grid lines.
 */
public class CalcPrintPainter {

    /**
     * One font for every cell and for the header and footer, whatever the cell's own format.
     */
    private static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 10);

    /**
     * Paints the cells of the range from the top left corner of the graphics.
     */
    public void paint(Graphics2D g, Sheet sheet, CellRange range, boolean gridlines) {
        g.setColor(Color.BLACK);
        g.setFont(FONT);
        int y = 0;
        for (int r = range.getStartRow(); r <= range.getEndRow(); r++) {
            int h = sheet.getRowLayout().getSize(r);
            int x = 0;
            // A row of height 0 is hidden, so none of its cells are drawn, and y does not move for
            // it.
            for (int c = range.getStartCol(); c <= range.getEndCol() && h > 0; c++) {
                int w = sheet.getColumnLayout().getSize(c);
                if (w > 0 && gridlines) {
                    g.drawRect(x, y, w, h);
                }
                // A column of width 0 is hidden: its cell is not read and nothing is drawn for it.
                String text = w > 0 ? sheet.getCell(r, c).getText() : "";
                if (!text.isEmpty()) {
                    // The baseline sits 5 pixels above the cell's bottom and the text 2 pixels in
                    // from its left edge; a row 20 high at y 40 puts it at 55.
                    g.drawString(text, x + 2, y + h - 5);
                }
                x += w;
            }
            y += h;
        }
    }

    /**
     * Paints the header centred in the top margin and the footer centred in the bottom margin.
     */
    public void paintHeaderFooter(Graphics2D g, PageFormat format, String header, String footer) {
        g.setColor(Color.BLACK);
        g.setFont(FONT);
        double middle = format.getImageableX() + format.getImageableWidth() / 2;
        double bottom = format.getImageableY() + format.getImageableHeight();
        if (!header.isEmpty()) {
            // Each string is centred by its measured width around the middle of the imageable
            // area. The header's baseline is halfway down the top margin plus 4; an imageable Y of
            // 72 gives 40.
            g.drawString(header, (float) (middle - g.getFontMetrics().stringWidth(header) / 2.0),
                    (float) (format.getImageableY() / 2 + 4));
        }
        if (!footer.isEmpty()) {
            // The baseline is halfway between the bottom of the imageable area and the page edge,
            // plus 4; a bottom of 720 on a page 792 high gives 760.
            g.drawString(footer, (float) (middle - g.getFontMetrics().stringWidth(footer) / 2.0),
                    (float) ((bottom + format.getHeight()) / 2 + 4));
        }
    }
}
