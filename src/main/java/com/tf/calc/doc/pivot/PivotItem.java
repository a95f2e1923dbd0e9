package com.tf.calc.doc.pivot;

/**
 * An item of a pivot field: one distinct value of its cache field, which may be hidden, or
 * collapsed so that the fields inside it show only its total.
 */
public class PivotItem {

    private final Object value;
    boolean hidden;
    boolean collapsed;

    public PivotItem(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    /**
     * @return the text of the item, as the table shows it
     */
    public String getName() {
        // A whole Double shows without decimals, e.g. 3.0 as "3" and -2.0 as "-2"; 2.5 stays "2.5"
        // and other number types keep their own text.
        return value instanceof Double && (Double) value == Math.rint((Double) value)
                ? Long.toString(((Double) value).longValue()) : String.valueOf(value);
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    /**
     * @return false: the items of a field are those its cache holds since the last refresh
     */
    public boolean isMissing() {
        // Always false, so no item is treated as missing.
        return false;
    }
}
