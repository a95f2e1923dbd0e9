package com.tf.cvcalc.view.ui.text;

import javax.swing.ActionMap;

/**
 * The editor of the text of a shape, whose action map holds the styled-text actions such as
 * "font-bold".
 */
public interface ObjectEditor {

    /**
     * Lets callers reach the styled-text actions without casting to a component.
     */
    ActionMap getActionMap();
}
