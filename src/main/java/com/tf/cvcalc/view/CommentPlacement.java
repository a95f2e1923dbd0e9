package com.tf.cvcalc.view;

import java.awt.Rectangle;

import com.tf.cvcalc.doc.CellPosition;

/**
 * Keeps the box of a new comment on the sheet.
 */
public class CommentPlacement {

    /**
     * Moves the box below the top of the sheet, and to the left of its cell when it would pass the
     * right edge of what the grid shows.
     */
    public static void adjustBounds(AbstractBookView view, Rectangle bounds, CellPosition anchor) {
        com.tf.calc.view.SheetView grid = (com.tf.calc.view.SheetView) view.getActiveSheetView();
        Rectangle shown = grid.getVisibleRect();
        // Only the right edge is scaled by the zoom before it is compared with the visible
        // rectangle. An empty visible rectangle never moves the box.
        if ((bounds.x + bounds.width) * grid.getSheet().getZoomFactor() > shown.x + shown.width && !shown.isEmpty()) {
            Rectangle cell = grid.getCellRect(anchor.getRow(), anchor.getColumn());
            // The box goes 10 left of its cell, clamped at 0. For example, cell x 50 and width 120
            // give 0.
            bounds.x = Math.max(0, cell.x - bounds.width - 10);
        }
        // The box is lifted 8 but never above 0.
        bounds.y = Math.max(0, bounds.y - 8);
    }
}
