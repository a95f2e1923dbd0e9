package com.tf.cvcalc.view;

/**
 * What a program that holds the spreadsheet wants to know of saving; it puts one in
 * {@link #current}.
 */
public abstract class SaveHook {

    /** The hook of the holding program, or null. */
    public static SaveHook current;

    /**
     * Tells that the user cancelled Save As.
     */
    public abstract void onCancel();
}
