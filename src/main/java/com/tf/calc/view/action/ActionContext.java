package com.tf.calc.view.action;

/**
 * Another name of {@link ActionProperties}: the values that an action of a drop-down works on.
 */
public class ActionContext extends ActionProperties {

    /**
     * Same as {@link #getProperty(String)}.
     */
    public Object get(String key) {
        return getProperty(key);
    }
}
