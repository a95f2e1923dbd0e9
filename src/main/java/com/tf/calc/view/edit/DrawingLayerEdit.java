package com.tf.calc.view.edit;

import java.util.ArrayList;
import java.util.List;

import javax.swing.undo.AbstractUndoableEdit;

import com.tf.calc.doc.CalcSheet;
import com.tf.drawing.DrawingShape;

/**
 * Shapes of the drawing layer of a sheet: as an edit, the taking off of these shapes; as a
 * layer, the shapes that {@link #apply(DrawingLayerEdit)} takes them off.
 */
public class DrawingLayerEdit extends AbstractUndoableEdit {

    private final CalcSheet sheet;
    private final List<DrawingShape> shapes;

    public DrawingLayerEdit(CalcSheet sheet, List<DrawingShape> shapes) {
        this.sheet = sheet;
        // Copied, so later changes to the caller's list do not change what undo puts back.
        this.shapes = new ArrayList<DrawingShape>(shapes);
    }

    /**
     * Takes the shapes of the edit off this layer.
     */
    public void apply(DrawingLayerEdit edit) {
        // Removes the given edit's shapes; this edit's own list stays as it is.
        sheet.getContainer().removeAll(edit.shapes);
    }

    @Override
    public void undo() {
        // The base class throws when undo is not allowed, before the container is touched.
        super.undo();
        sheet.getContainer().addAll(shapes);
    }

    @Override
    public void redo() {
        super.redo();
        sheet.getContainer().removeAll(shapes);
    }
}
