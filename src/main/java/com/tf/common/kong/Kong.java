package com.tf.common.kong;

/**
 * A top-level window of the program that holds a document, laid out of named floatable parts
 * such as its toolbars.
 */
public interface Kong {

    /**
     * @return the part of that name ("Standard", "Formatting"...), or null
     */
    Object getFloatableComponent(String name);

    /**
     * Shows or hides the part of that name.
     */
    void setFloatableComponentVisible(String name, boolean visible);

    /**
     * @return the full-screen window while the window is in full-screen mode, else null
     */
    Object getFullWindow();

    /**
     * Makes the window fill the screen with the bars chosen for the full-screen mode, or brings
     * it back as it was.
     */
    void setFullMode(boolean full);
}
