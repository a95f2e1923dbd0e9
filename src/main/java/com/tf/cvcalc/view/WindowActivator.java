package com.tf.cvcalc.view;

import java.awt.Component;

import com.tf.common.control.ComponentUtils;

/**
 * Brings a window to the front.
 */
public class WindowActivator {

    public static void activate(DocumentWindow window) {
        // The window must be a Component, or the cast throws.
        ComponentUtils.activate((Component) window);
    }
}
