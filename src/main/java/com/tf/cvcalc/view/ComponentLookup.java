package com.tf.cvcalc.view;

import java.awt.Component;

import com.tf.common.control.FloatableToolBar;

/**
 * Another name of {@link ViewUtils#findComponent(java.awt.Container, String)}.
 */
public class ComponentLookup {

    /**
     * Searches the tool bar as any other container, through ViewUtils.findComponent, with the same
     * result.
     */
    public static Component findInToolBar(FloatableToolBar toolBar, String name) {
        return ViewUtils.findComponent(toolBar, name);
    }

    /**
     * Same as {@link ViewUtils#findComponent(java.awt.Container, String)}.
     */
    public static Component findInFrame(java.awt.Container frame, String name) {
        return ViewUtils.findComponent(frame, name);
    }
}
