package com.tf.cvcalc.view.edit;

/**
 * A command that edits the book with the values of its context, run by the edit queue.
 */
public abstract class EditCommand {

    /**
     * Every command keeps the context it was made with, and getContext gives that same object.
     */
    private final EditContext context;

    protected EditCommand(EditContext context) {
        this.context = context;
    }

    public EditContext getContext() {
        return context;
    }

    /**
     * Runs the command.
     *
     * @return what the command did
     */
    public abstract Object execute();
}
