/*
 * Gives MessageUtil's string-key messages and locked-cell warning, and ShapeTextUtil's text view
 * of one shape, a second name; each method passes its arguments on unchanged.
 */
package com.tf.calc.view.util;

/**
 * Another name of {@link MessageUtil}.
 */
public class ViewUtils {

    public static void showMessage(String key, int messageType) {
        MessageUtil.showMessage(key, messageType);
    }

    public static void showEditLockedMessage(Object book) {
        // The book must be a Book, since MessageUtil casts it.
        MessageUtil.showProtectedMessage(book);
    }

    /**
     * Same as {@link ShapeTextUtil#getShapeTextView(com.tf.drawing.DrawingShape, Object)}.
     */
    public static com.tf.cvcalc.view.ui.text.ShapeTextView getShapeTextView(com.tf.drawing.DrawingShape shape,
            Object view) {
        return ShapeTextUtil.getShapeTextView(shape, view);
    }
}
