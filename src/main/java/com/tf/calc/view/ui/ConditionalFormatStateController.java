/*
 * Exposes ConditionalFormatController under another name; INSTANCE is the one shared object here,
 * built with the disabling flag false.
 */
package com.tf.calc.view.ui;

import com.tf.calc.ctrl.ConditionalFormatController;

/**
 * Another name of {@link ConditionalFormatController}.
 */
public class ConditionalFormatStateController extends ConditionalFormatController {

    public static final ConditionalFormatStateController INSTANCE = new ConditionalFormatStateController(false);

    protected ConditionalFormatStateController(boolean disabling) {
        super(disabling);
    }
}
