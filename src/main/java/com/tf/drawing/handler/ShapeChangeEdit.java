package com.tf.drawing.handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.undo.AbstractUndoableEdit;

import com.tf.calc.doc.Sheet;
import com.tf.drawing.DrawingSelection;
import com.tf.drawing.DrawingShape;

/**
 * The last change of the properties of the selected shapes: undo puts back the values it
 * replaced.
 */
public class ShapeChangeEdit extends AbstractUndoableEdit {

    private final List<DrawingShape> shapes = new ArrayList<DrawingShape>();
    private final List<Map<String, Object>> before = new ArrayList<Map<String, Object>>();
    private final List<Map<String, Object>> after = new ArrayList<Map<String, Object>>();
    private final Object view;

    /**
     * @param source the command
     * @param view   the sheet of the shapes, shown anew on undo and redo
     * @param kind   the kind of change: 2 the fill
     */
    public ShapeChangeEdit(Object source, Object view, DrawingSelection selection, int kind) {
        // Must be built right after setProperties on each selected shape, since it reads the
        // values that call replaced.
        this.view = view;
        for (int i = 0; i < selection.getCount(); i++) {
            DrawingShape shape = selection.getShape(i);
            Map<String, Object> old = shape.getReplacedProperties();
            Map<String, Object> now = new HashMap<String, Object>();
            for (String key : old.keySet()) {
                // The new values are read now, so redo restores them even if the shape changes
                // again later.
                now.put(key, shape.getProperty(key));
            }
            shapes.add(shape);
            before.add(old);
            after.add(now);
        }
    }

    private void put(List<Map<String, Object>> values) {
        for (int i = 0; i < shapes.size(); i++) {
            for (Map.Entry<String, Object> e : values.get(i).entrySet()) {
                // A key noted as null is set to null, not removed.
                shapes.get(i).setProperty(e.getKey(), e.getValue());
            }
        }
        // Only a Sheet has its book told of the change.
        if (view instanceof Sheet) {
            ((Sheet) view).getBook().fireChanged();
        }
    }

    @Override
    public void undo() {
        // Calling super first makes an edit that cannot be undone throw before any property
        // changes.
        super.undo();
        put(before);
    }

    @Override
    public void redo() {
        super.redo();
        put(after);
    }
}
