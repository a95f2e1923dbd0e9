package com.tf.cvcalc.doc;

/**
 * A reference to an area of cells.
 */
public class AreaReference {

    private final CellArea area;

    /**
     * The area is kept as given, not copied.
     */
    public AreaReference(CellArea area) {
        this.area = area;
    }

    public CellArea getArea() {
        return area;
    }
}
