/*
 * Exposes NoShapeSelectedCondition under another name, with one shared INSTANCE built with the
 * disabling flag false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link NoShapeSelectedCondition}.
 */
public class CommentSelectedSelector extends NoShapeSelectedCondition {

    public static final CommentSelectedSelector INSTANCE = new CommentSelectedSelector(false);

    protected CommentSelectedSelector(boolean disabling) {
        super(disabling);
    }
}
