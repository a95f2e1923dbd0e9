package com.tf.calc.doc.pivot;


/**
 * The line of the row or column area that a cell lies on, as expanding reads it.
 */
public class PivotItemInstance {

    private final PivotRow line;

    public PivotItemInstance(PivotRow line) {
        this.line = line;
    }

    /**
     * @return whether the line shows items
     */
    public boolean isFieldItem() {
        // A null line, outside the row and column areas, shows no items.
        return line != null && line.isItemRow();
    }

    /**
     * @return whether the line shows no item: a grand total or nothing
     */
    public boolean isEmptyItem() {
        // A subtotal line is neither a field item nor empty.
        return line == null || line.isTotalRow();
    }
}
