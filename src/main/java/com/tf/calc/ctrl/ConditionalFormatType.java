/*
 * Extends ConditionalFormatController, itself a plain SheetCondition subclass, adding nothing; its
 * shared INSTANCE passes false for disabling.
 */
package com.tf.calc.ctrl;

/**
 * Another name of {@link ConditionalFormatController}.
 */
public class ConditionalFormatType extends ConditionalFormatController {

    public static final ConditionalFormatType INSTANCE = new ConditionalFormatType(false);

    protected ConditionalFormatType(boolean disabling) {
        super(disabling);
    }
}
