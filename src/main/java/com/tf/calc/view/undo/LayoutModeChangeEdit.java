package com.tf.calc.view.undo;

import javax.swing.undo.AbstractUndoableEdit;

import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.cvcalc.doc.BaseSheet;

/**
 * A switch of the view of a sheet, made just before: the view it showed and the one it shows,
 * with their grid lines and zoom. It is no step of its own when nothing changed.
 */
public class LayoutModeChangeEdit extends AbstractUndoableEdit {

    private final BookView view;
    private final Sheet sheet;
    private final int oldMode;
    private final boolean oldGridlines;
    private final float oldZoom;
    private final int newMode;
    private final boolean newGridlines;
    private final float newZoom;

    public LayoutModeChangeEdit(BookView view, BaseSheet sheet, boolean oldGridlines, float oldZoom,
            boolean newGridlines, float newZoom) {
        this.view = view;
        this.sheet = (Sheet) sheet;
        // Both modes are read from the sheet, so the edit must be made after the switch: the
        // previous mode is the old one and the current mode is the new one.
        this.oldMode = this.sheet.getPreviousViewMode();
        this.oldGridlines = oldGridlines;
        this.oldZoom = oldZoom;
        this.newMode = this.sheet.getViewMode();
        this.newGridlines = newGridlines;
        this.newZoom = newZoom;
    }

    private void apply(int mode, boolean gridlines, float zoom) {
        sheet.setViewMode(mode);
        sheet.setShowGridlines(gridlines);
        sheet.setZoom(zoom);
        // The view is laid out before it is painted, as the mode and zoom can change its extent.
        view.revalidate();
        view.repaint();
    }

    @Override
    public boolean isSignificant() {
        // With no difference in mode, grid lines or zoom, the edit is not significant. An undo
        // manager then takes it back together with the next significant edit, not as a step of its
        // own. Zoom is compared exactly.
        return oldMode != newMode || oldGridlines != newGridlines || oldZoom != newZoom;
    }

    @Override
    public void undo() {
        super.undo();
        apply(oldMode, oldGridlines, oldZoom);
    }

    @Override
    public void redo() {
        super.redo();
        apply(newMode, newGridlines, newZoom);
    }
}
