package com.tf.calc.view.undo;

import javax.swing.undo.AbstractUndoableEdit;

import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.cvcalc.doc.SheetModel;

/**
 * A change of the zoom of a sheet, and of whether it fits the used cells in the window. It is no
 * step of its own when nothing changed.
 */
public class ViewScaleEdit extends AbstractUndoableEdit {

    private final BookView view;
    private final Sheet sheet;
    private final boolean oldFit;
    private final float oldScale;
    private final boolean newFit;
    private final float newScale;

    public ViewScaleEdit(BookView view, SheetModel sheet, boolean oldFit, float oldScale, boolean newFit,
            float newScale) {
        this.view = view;
        // The model must be a Sheet; the cast throws ClassCastException otherwise.
        this.sheet = (Sheet) sheet;
        this.oldFit = oldFit;
        this.oldScale = oldScale;
        this.newFit = newFit;
        this.newScale = newScale;
    }

    private void apply(boolean fit, float scale) {
        sheet.setFitToPage(fit);
        sheet.setZoom(scale);
        view.revalidate();
        view.repaint();
    }

    @Override
    public boolean isSignificant() {
        // With no difference in fit or zoom, the edit is not significant. An undo manager takes it
        // back together with the next significant edit. Zoom is compared exactly.
        return oldFit != newFit || oldScale != newScale;
    }

    @Override
    public void undo() {
        super.undo();
        apply(oldFit, oldScale);
    }

    @Override
    public void redo() {
        super.redo();
        apply(newFit, newScale);
    }
}
