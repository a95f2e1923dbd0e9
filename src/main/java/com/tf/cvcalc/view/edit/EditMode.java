package com.tf.cvcalc.view.edit;

/**
 * A mode of the grid that waits for the next selection, such as the format painter, and its
 * state, which its controller (itself) may change.
 */
public abstract class EditMode {

    private int state;

    protected EditMode(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * The mode is its own controller, so a state set through the controller is this mode's state.
     */
    public EditMode getController() {
        return this;
    }

    /**
     * Takes the range that was selected while the mode is on.
     *
     * @return whether the mode ends with it
     */
    public abstract boolean rangeSelected(com.tf.calc.view.BookView bookView);
}
