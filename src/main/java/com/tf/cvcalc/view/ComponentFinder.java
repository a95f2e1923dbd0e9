package com.tf.cvcalc.view;

/**
 * Another name of {@link ViewUtil#findComponent(java.awt.Container, String)}.
 */
public class ComponentFinder {

    /**
     * Delegates to ViewUtil.findComponent with the same arguments and result.
     */
    public static java.awt.Component findComponent(java.awt.Container container, String name) {
        return ViewUtil.findComponent(container, name);
    }
}
