package com.tf.calc.doc.pivot;

/**
 * The number format of a data field's values: the index of a built-in number format.
 */
public class PivotNumberFormat {

    private short formatIndex;

    public PivotNumberFormat(int formatIndex) {
        // Narrowed to short, so the index must fit in 16 bits.
        this.formatIndex = (short) formatIndex;
    }

    public short getFormatIndex() {
        return formatIndex;
    }

    public void setFormatIndex(short formatIndex) {
        this.formatIndex = formatIndex;
    }

    public PivotNumberFormat copy() {
        // A new instance, so the copy can change without touching this one.
        return new PivotNumberFormat(formatIndex);
    }
}
