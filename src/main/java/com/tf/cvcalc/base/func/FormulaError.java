package com.tf.cvcalc.base.func;

/**
 * An error value that a formula gives, such as the result of a division by zero.
 */
public final class FormulaError {

    /** A division by zero. */
    public static final FormulaError DIV0 = new FormulaError("#DIV/0!");

    /** A reference to a sheet that does not exist, or a circular reference. */
    public static final FormulaError REF = new FormulaError("#REF!");

    /** An unknown function or name, or a formula that does not parse. */
    public static final FormulaError NAME = new FormulaError("#NAME?");

    /** A value of the wrong kind, such as text in arithmetic. */
    public static final FormulaError VALUE = new FormulaError("#VALUE!");

    /** No value, such as a cell of an array formula beyond the size of its result. */
    public static final FormulaError NA = new FormulaError("#N/A");

    /** A number out of range, such as an overflow. */
    public static final FormulaError NUM = new FormulaError("#NUM!");

    private final String text;

    /**
     * Private, so the six constants are the only instances and errors may be compared with ==.
     */
    private FormulaError(String text) {
        this.text = text;
    }

    /**
     * @return the text that the cell shows, e.g. "#DIV/0!"
     */
    @Override
    public String toString() {
        // Gives the text passed at construction, never null for the six constants.
        return text;
    }
}
