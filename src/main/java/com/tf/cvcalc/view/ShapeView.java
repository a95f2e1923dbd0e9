package com.tf.cvcalc.view;

import javax.swing.JComponent;

import com.tf.cvcalc.doc.ClientTextbox;
import com.tf.drawing.DrawingShape;

/**
 * The view of a textbox shape on a sheet, with the editor of its text.
 */
public class ShapeView implements CalcShapeView {

    /**
     * The shape whose client textbox holds the text edited here.
     */
    private final DrawingShape shape;
    private final TextboxEditor editor;
    private final JComponent grid;

    /**
     * @param editor the editor of the text: a {@link com.tf.calc.view.CommentView} for a comment
     * @param grid   the grid that draws the shape
     */
    public ShapeView(DrawingShape shape, TextboxEditor editor, JComponent grid) {
        this.shape = shape;
        this.editor = editor;
        this.grid = grid;
    }

    /**
     * @return this view, which lays out and draws the text of the shape
     */
    public ShapeView getTextView() {
        // This view does the text layout itself, so no separate object is returned.
        return this;
    }

    /**
     * Same as {@link #getTextView()}.
     */
    public ShapeView getTextLayout() {
        return this;
    }

    /**
     * Draws the text anew, after its format changed.
     */
    public void refresh() {
        // The shape is drawn by the grid, so the whole grid repaints to show a changed text.
        grid.repaint();
    }

    /**
     * Same as {@link #refresh()}.
     */
    public void invalidate() {
        refresh();
    }

    /**
     * Same as {@link #refresh()}.
     */
    public void relayout() {
        refresh();
    }

    /**
     * Puts the text of the shape into its editor.
     */
    public void startTextEditing() {
        // The shape's client textbox must be a ClientTextbox, or the cast throws; the editor's old
        // text is replaced, not added to.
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

    /**
     * Same as {@link #startTextEditing()}.
     */
    public void prepareTextEditing() {
        startTextEditing();
    }

    /**
     * Same as {@link #getDelegate()}.
     */
    public TextboxEditor getTextEditor() {
        return editor;
    }
}
