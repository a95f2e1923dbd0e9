package com.tf.calc.view.undo;

import java.awt.Component;

import javax.swing.undo.CompoundEdit;

/**
 * The edits of one command over several sheets, undone and redone as one.
 */
public class CompoundFormatEdit extends CompoundEdit {

    private final Component view;

    /**
     * @param sheets the selected sheets, or the index of the active one
     */
    public CompoundFormatEdit(Object view, Object sheets) {
        // The view must be a Component, or the cast throws. The sheets argument is not kept.
        this.view = (Component) view;
    }

    @Override
    public void undo() {
        super.undo();
        // Repaints once, after every child edit has been undone.
        view.repaint();
    }

    @Override
    public void redo() {
        super.redo();
        view.repaint();
    }
}
