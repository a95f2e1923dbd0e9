/*
 * Adds to DialogCondition just one shared instance, made with the disabling flag true, and nothing
 * else.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link DialogCondition}.
 */
public class AutoCorrectController extends DialogCondition {

    public static final AutoCorrectController INSTANCE = new AutoCorrectController(true);

    protected AutoCorrectController(boolean disabling) {
        super(disabling);
    }
}
