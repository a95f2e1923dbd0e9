package com.tf.cvcalc.doc;

/**
 * A link of a range of cells to an address: a web or mail address, a file, or a place in the book.
 */
public class Hyperlink {

    private final CellRange range;
    private final String address;

    public Hyperlink(CellRange range, String address) {
        this.range = range;
        this.address = address;
    }

    public CellRange getRange() {
        return range;
    }

    public String getAddress() {
        return address;
    }
}
