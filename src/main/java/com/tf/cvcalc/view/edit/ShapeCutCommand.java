package com.tf.cvcalc.view.edit;

import java.util.ArrayList;
import java.util.List;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.IShapeList;

/**
 * Cuts the selected shapes: they are to be taken off the sheet's drawing layer.
 */
public class ShapeCutCommand extends EditCommand {

    public ShapeCutCommand(EditContext context) {
        super(context);
    }

    /**
     * @return the shapes to take off: the "shape" of the context, or the shapes of its list
     */
    public ShapeEditResult execute() {
        // The "shape" value may be one shape or a list of them. Anything else, or nothing, gives
        // an empty result.
        Object selected = getContext().get("shape");
        List<DrawingShape> shapes = new ArrayList<DrawingShape>();
        if (selected instanceof IShapeList) {
            // The result gets its own list, with the shapes in the list's order.
            for (int i = 0; i < ((IShapeList) selected).getShapeCount(); i++) {
                shapes.add(((IShapeList) selected).getShape(i));
            }
        } else if (selected instanceof DrawingShape) {
            shapes.add((DrawingShape) selected);
        }
        return new ShapeEditResult(shapes);
    }
}
