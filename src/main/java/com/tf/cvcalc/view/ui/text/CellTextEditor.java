package com.tf.cvcalc.view.ui.text;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.Keymap;

import com.tf.cvcalc.doc.CellRange;

/**
 * The in-cell editor: a text area over the cell being edited. While a formula is edited, a cell
 * clicked on goes into the text as a pending reference, which the next click replaces. A space
 * key that a binding took (Ctrl+Space, Shift+Space...) types its space once, through the key
 * action, even with Ctrl held.
 */
public class CellTextEditor extends CellTextPane implements CellEditorField {

    private CellRange pendingReference;
    private int referenceStart;
    private Runnable commit;
    private boolean spaceTaken;

    public CellTextEditor() {
        setBorder(BorderFactory.createLineBorder(new Color(0x21, 0x73, 0x46), 2));
        // An unnamed child of the current keymap, so its bindings still resolve and only the
        // default action changes.
        Keymap keymap = addKeymap(null, getKeymap());
        // Kept to pass every typed key other than space on.
        Action typed = keymap.getDefaultAction();
        keymap.setDefaultAction(new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                if (" ".equals(e.getActionCommand())) {
                    // Inserted directly so the space is typed even with Ctrl held.
                    replaceSelection(" ");
                } else {
                    typed.actionPerformed(e);
                }
            }
        });
        setKeymap(keymap);
    }

    /**
     * Drops the typed space of a space key that a binding took.
     */
    @Override
    protected void processKeyEvent(KeyEvent e) {
        // Checked before super so the dropped KEY_TYPED never reaches the keymap; clearing the
        // flag drops only one space.
        if (e.getID() == KeyEvent.KEY_TYPED && e.getKeyChar() == ' ' && spaceTaken) {
            spaceTaken = false;
            e.consume();
            return;
        }
        super.processKeyEvent(e);
        if (e.getID() == KeyEvent.KEY_PRESSED) {
            // Set after super so isConsumed shows whether a binding took the press; any other key
            // press clears it.
            spaceTaken = e.getKeyCode() == KeyEvent.VK_SPACE && e.isConsumed();
        }
    }

    /**
     * Sets what commits the entry being typed.
     */
    public void setCommitAction(Runnable commit) {
        this.commit = commit;
    }

    /**
     * Commits the entry being typed into its cell.
     */
    public void stopEditing() {
        // The commit action must have been set first; null throws NullPointerException.
        commit.run();
    }

    /**
     * @return the reference put in by clicking a cell, or null
     */
    public CellRange getPendingReference() {
        return pendingReference;
    }

    /**
     * Takes the pending reference out of the text, and puts the new one, if any, in its place or
     * at the caret.
     */
    public void setPendingReference(CellRange reference) {
        try {
            if (pendingReference != null) {
                // The pending reference's text must still sit unchanged at referenceStart; for
                // "A1:B2" five characters are removed.
                getDocument().remove(referenceStart, pendingReference.toString().length());
                setCaretPosition(referenceStart);
            } else {
                // The first reference anchors at the caret; later ones reuse that start.
                referenceStart = getCaretPosition();
            }
            if (reference != null) {
                getDocument().insertString(referenceStart, reference.toString(), null);
            }
        } catch (BadLocationException e) {
            throw new IllegalStateException(e);
        }
        // Null clears the pending reference, so the next click inserts at the caret.
        pendingReference = reference;
    }

    /**
     * @return whether a click on a cell would go into the text as a reference: a formula is being
     *         written and the caret follows an operator, or a pending reference
     */
    public boolean acceptsReference() {
        String text = getText();
        // Not a formula gives false; a pending reference gives true wherever the caret is.
        if (!text.startsWith("=") || pendingReference != null) {
            return pendingReference != null;
        }
        int caret = getCaretPosition();
        // Caret 0 gives false; for "=A1+" with the caret at 4 the '+' gives true, for "=SUM(A1"
        // the '1' gives false.
        return caret > 0 && "=+-*/^&(,:<>".indexOf(text.charAt(caret - 1)) >= 0;
    }

    public Component getEditorComponent() {
        return this;
    }

    public JTextComponent getTextComponent() {
        return this;
    }
}
