package com.tf.cvcalc.view;

/**
 * What a program that holds the spreadsheet does when a read-only book is saved; it puts one in
 * {@link #handler}.
 */
public abstract class ReadOnlyHandler {

    /** The handler of the holding program, or null. */
    public static ReadOnlyHandler handler;

    /**
     * Takes over the saving of the read-only book.
     */
    public abstract void handle();
}
