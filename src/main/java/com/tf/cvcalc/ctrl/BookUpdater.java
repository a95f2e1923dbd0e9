/*
 * Same active-window rule as BookOpenCondition, kept as one shared instance.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class BookUpdater extends BookOpenCondition {
    /**
     * With false, permits() equals isSatisfied().
     */
    public static final BookUpdater INSTANCE = new BookUpdater(false);

    protected BookUpdater(boolean disabling) {
        super(disabling);
    }
}
