package com.tf.cvcalc.view;

import com.tf.cvcalc.doc.ClientTextbox;
import com.tf.drawing.TextboxShape;

/**
 * The view of a textbox shape on a sheet, with the editor of its text.
 */
public class ShapeView {

    private final TextboxShape shape;
    private final TextboxEditor editor;

    /**
     * @param editor the editor of the text: a {@link com.tf.calc.view.CommentView} for a comment
     */
    public ShapeView(TextboxShape shape, TextboxEditor editor) {
        this.shape = shape;
        this.editor = editor;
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
     * Same as {@link #getEditor()}.
     */
    public Object getEditorView() {
        return editor;
    }

    /**
     * @return the editing of the shape's text
     */
    public TextboxEditor getDelegate() {
        return editor;
    }
}
