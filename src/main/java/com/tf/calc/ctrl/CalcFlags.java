package com.tf.calc.ctrl;

/**
 * Another name of {@link CalcFeatures}.
 */
public class CalcFlags {

    /**
     * This is the same object as CalcFeatures.PIVOT_DATA_CHECK, so both read the one setting.
     */
    public static final CalcFeatures PIVOT_DATA_CHECK = CalcFeatures.PIVOT_DATA_CHECK;
}
