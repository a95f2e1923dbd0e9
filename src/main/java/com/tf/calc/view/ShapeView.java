package com.tf.calc.view;

import com.tf.cvcalc.view.ShapeHandler;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.TextboxShape;

/**
 * The drawing layer of a book view: the views of the shapes of the active sheet and whether the
 * text of one is being edited.
 */
public class ShapeView implements ShapeHandler {

    private final BookView bookView;

    public ShapeView(BookView bookView) {
        this.bookView = bookView;
    }

    public com.tf.cvcalc.view.ShapeView getShapeView(DrawingShape shape) {
        // The view comes from the active sheet's grid, so it changes when another sheet becomes
        // active.
        return bookView.getActiveSheetView().getShapeView(shape);
    }

    /**
     * @return the grid of the active sheet in the page break preview
     */
    public SheetView getPageBreakView() {
        return bookView.getActiveSheetView();
    }

    public void repaint() {
        bookView.repaint();
    }

    /**
     * @return whether the text of a shape of the active sheet is being edited
     */
    public boolean isTextEditing() {
        for (DrawingShape shape : bookView.getActiveSheet().getShapeList()) {
            // Only textboxes are asked, so this check makes no view for other shapes.
            if (shape instanceof TextboxShape && getShapeView(shape).getDelegate().isEditing()) {
                return true;
            }
        }
        return false;
    }
}
