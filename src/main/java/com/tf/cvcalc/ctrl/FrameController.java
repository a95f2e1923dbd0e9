/*
 * Shares the active-window test of BookOpenCondition.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class FrameController extends BookOpenCondition {

    /**
     * With false, actions are permitted exactly while a window is active.
     */
    public static final FrameController INSTANCE = new FrameController(false);

    protected FrameController(boolean disabling) {
        super(disabling);
    }
}
