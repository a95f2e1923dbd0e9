package com.tf.calc.view;

import com.tf.cvcalc.doc.BaseSheet;
import com.tf.cvcalc.view.ShapeView;
import com.tf.cvcalc.view.ui.text.CellTextEditor;
import com.tf.drawing.DrawingShape;

/**
 * The view of a sheet as the typing actions see it.
 */
public interface CalcSheetView {

    BaseSheet getSheet();

    void repaint();

    /**
     * @return the view that holds the cell editor
     */
    SheetView getEditorContainer();

    /**
     * @return the editor of the cells of the book view
     */
    CellTextEditor getCellEditor();

    /**
     * @return the view of a textbox shape of the sheet
     */
    ShapeView getShapeView(DrawingShape shape);

    /**
     * Paints the sheet anew.
     */
    void refresh();

    /**
     * Same as {@link #refresh()}, after the cells changed.
     */
    default void invalidateCells() {
        // The whole sheet is repainted; a view that can repaint only the changed cells overrides
        // this.
        refresh();
    }

    /**
     * Same as {@link #refresh()}, after the formats of the sheet changed.
     */
    default void revalidateSheet(com.tf.calc.doc.Sheet sheet) {
        // The sheet is not used here; the whole view is refreshed.
        refresh();
    }

    /**
     * Same as {@link FormatController#applyPercentStyle(com.tf.calc.doc.CalcSheet)}.
     */
    default javax.swing.undo.UndoableEdit applyPercentStyle(com.tf.calc.doc.CalcSheet sheet) {
        // Each call makes a new FormatController, so nothing is kept between calls; the caller
        // gets the edit to record.
        return new FormatController().applyPercentStyle(sheet);
    }

    /**
     * Same as {@link FormatController#increaseDecimal(com.tf.calc.doc.CalcSheet)}.
     */
    default javax.swing.undo.UndoableEdit increaseDecimal(com.tf.calc.doc.CalcSheet sheet) {
        return new FormatController().increaseDecimal(sheet);
    }
}
