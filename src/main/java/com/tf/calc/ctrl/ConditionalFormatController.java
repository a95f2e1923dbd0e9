package com.tf.calc.ctrl;

import com.tf.cvcalc.view.ui.SheetCondition;

/**
 * Another name of {@link SheetCondition}: conditional formats belong to worksheets.
 */
public class ConditionalFormatController extends SheetCondition {

    /**
     * ConditionalFormatType subclasses this, so the constructor is protected rather than private.
     */
    public static final ConditionalFormatController INSTANCE = new ConditionalFormatController(false);

    protected ConditionalFormatController(boolean disabling) {
        super(disabling);
    }
}
