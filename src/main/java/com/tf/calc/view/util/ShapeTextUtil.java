package com.tf.calc.view.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.tf.cvcalc.base.format.FontTable;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.text.ShapeTextView;
import com.tf.cvcalc.view.ui.text.TextStyle;
import com.tf.cvcalc.view.ui.text.TextStyleSelection;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.ShapeSelection;

/**
 * The fonts of the text of shapes of the active book.
 */
public class ShapeTextUtil {

    /**
     * The fonts come from the active window's book, not from the book of the shapes, so a window
     * must be active.
     */
    private static FontTable fonts() {
        return WindowManager.getActiveWindow().getBook().getFontTable();
    }

    /**
     * @param view the view that shows the shapes
     * @return the font of the text of the shapes
     */
    public static TextStyleSelection getTextStyle(ShapeSelection shapes, Object view) {
        // The shapes are copied in selection order. Later changes to the selection are not seen by
        // the result.
        List<DrawingShape> list = new ArrayList<DrawingShape>();
        for (int i = 0; i < shapes.getShapeCount(); i++) {
            list.add(shapes.getShape(i));
        }
        return new TextStyleSelection(list, fonts());
    }

    /**
     * @return the font of the text of the shape
     */
    public static TextStyle getTextStyle(DrawingShape shape, Object view) {
        // The ShapeTextView itself is returned as the TextStyle.
        return getShapeTextView(shape, view);
    }

    /**
     * Same as {@link #getTextStyle(DrawingShape, Object)}.
     */
    public static ShapeTextView getShapeTextView(DrawingShape shape, Object view) {
        // The list holds exactly one shape and cannot be changed.
        return new ShapeTextView(Collections.singletonList(shape), fonts());
    }
}
