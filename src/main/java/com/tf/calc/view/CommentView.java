/*
 * Edits the text of a shape in a text component laid over it on the sheet view. Turning editing on
 * loads the shape's text into the component and adds it to the view. Turning it off writes the
 * text back and removes the component. Losing the focus ends editing.
 */
package com.tf.calc.view;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;

import com.tf.cvcalc.doc.ClientTextbox;
import com.tf.cvcalc.doc.CommentData;
import com.tf.cvcalc.doc.FormattedText;
import com.tf.cvcalc.view.TextboxEditor;
import com.tf.drawing.DrawingShape;

/**
 * The editor of the text of a comment box or another shape: while editing, a text field over the
 * box on the grid; when it loses the focus or Escape is pressed, the text goes back into the box.
 */
public class CommentView extends TextboxEditor {

    private final SheetView view;
    private final DrawingShape shape;

    public CommentView(SheetView view, DrawingShape shape) {
        this.view = view;
        this.shape = shape;
        JTextComponent text = getTextPane();
        text.setBackground(SheetView.COMMENT);
        text.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        text.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                setEditing(false);
            }
        });
        // Escape does not end editing directly: it moves the focus to the sheet view, and the
        // focus loss that follows ends it.
        text.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "end");
        text.getActionMap().put("end", new javax.swing.AbstractAction() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                view.requestFocusInWindow();
            }
        });
    }

    public JTextComponent getTextPane() {
        return getTextComponent();
    }

    @Override
    public void setEditing(boolean editing) {
        // Repeated calls with the current state do nothing.
        if (editing == isEditing()) {
            return;
        }
        // The state is switched before the component is added or removed, so a focus-lost event
        // from the removal finds editing already off and returns at the check above.
        super.setEditing(editing);
        JTextComponent text = getTextPane();
        ClientTextbox content = (ClientTextbox) shape.getClientTextbox();
        if (editing) {
            text.setText(content.getText());
            text.setBounds(view.toScreen(shape.getBounds()));
            view.add(text);
            text.requestFocusInWindow();
        } else {
            // Only the plain text comes from the component; the runs of the box's old content are
            // reused with it.
            shape.setText(new FormattedText(text.getText(), content.getRuns()));
            view.remove(text);
            // For a comment, the shape's hidden flag is set again from the comment's visibility;
            // other shapes keep theirs.
            if (shape.getProperty(CommentData.PROPERTY_KEY) != null) {
                shape.setHidden(!((CommentData) shape.getProperty(CommentData.PROPERTY_KEY)).isVisible());
            }
            // Every end of editing marks the book modified, even when the text did not change.
            view.getSheet().getBook().setModified(true);
        }
        view.repaint();
    }
}
