package com.tf.cvcalc.view;

import com.tf.cvcalc.doc.ClientTextbox;
import com.tf.drawing.TextboxShape;

/**
 * The view of a textbox shape on a sheet, with the editor of its text.
 */
public class ShapeView {

    private final TextboxShape shape;
    private final TextboxEditor editor = new TextboxEditor();

    public ShapeView(TextboxShape shape) {
        this.shape = shape;
    }

    /**
     * Puts the text of the shape into its editor.
     */
    public void startTextEditing() {
        editor.getTextComponent().setText(((ClientTextbox) shape.getClientTextbox()).getText());
    }

    /**
     * @return the {@link TextboxEditor} of the shape
     */
    public Object getEditor() {
        return editor;
    }

    /**
     * @return the editing of the shape's text
     */
    public TextboxEditor getDelegate() {
        return editor;
    }
}
