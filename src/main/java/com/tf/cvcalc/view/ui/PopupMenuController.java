package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link ActiveViewCondition}.
 */
public class PopupMenuController extends ActiveViewCondition {

    public static final PopupMenuController INSTANCE = new PopupMenuController(false);

    protected PopupMenuController(boolean disabling) {
        super(disabling);
    }
}
