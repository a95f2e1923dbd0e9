package com.tf.calc.doc.pivot;

/**
 * A data field of a pivot table: a cache field summarized by a function (0 sum, 1 count, 2
 * average, 3 max, 4 min, 5 product) under a name, in a number format. Its index is its place
 * among the data fields.
 */
public class DataField extends PivotField {

    /**
     * Indexed by the function code, so the order must stay sum, count, average, max, min, product;
     * a code outside 0 to 5 throws.
     */
    private static final String[] PREFIXES = {"Sum of ", "Count of ", "Average of ", "Max of ", "Min of ",
        "Product of "};

    int source;
    byte function;
    PivotNumberFormat numberFormat = new PivotNumberFormat(0);

    public DataField(String name, int source, byte function) {
        // The -1 stands until renumber gives the field its place among the data fields.
        super(name, -1);
        this.source = source;
        this.function = function;
    }

    /**
     * @return the start of a data field's name that tells the function, e.g. "Sum of "
     */
    public static String getFunctionPrefix(int function) {
        return PREFIXES[function];
    }

    /**
     * Same as {@link #getFunctionPrefix(int)}.
     */
    public static String getFunctionName(int function) {
        return getFunctionPrefix(function);
    }

    /**
     * @return the index of the cache field that is summarized
     */
    public int getSource() {
        return source;
    }

    public byte getFunction() {
        return function;
    }

    public void setFunction(byte function) {
        this.function = function;
    }

    /**
     * Same as {@link #setFunction(byte)}.
     */
    public void setSubtotalFunction(byte function) {
        setFunction(function);
    }

    /**
     * @return the name of the summarized field with the function's prefix, e.g. "Sum of Amount"
     */
    public String getSourceName() {
        return name;
    }

    public PivotNumberFormat getNumberFormat() {
        return numberFormat;
    }

    public void setNumberFormat(PivotNumberFormat numberFormat) {
        this.numberFormat = numberFormat;
    }

    /**
     * @return this data field
     */
    public PivotDataField getDataField() {
        // The cast holds only for a PivotDataField; copy always builds one.
        return (PivotDataField) this;
    }

    /**
     * Same as {@link #getDataField()}.
     */
    public PivotDataField getField() {
        return getDataField();
    }

    /**
     * @return the function applied to the values, null when there are none
     */
    public Double summarize(java.util.List<Object> values) {
        // Start values let the first counted value win: 1 for product, minus infinity for max,
        // plus infinity for min, 0 for sum, count and average.
        double result = function == 5 ? 1 : function == 3 ? Double.NEGATIVE_INFINITY
                : function == 4 ? Double.POSITIVE_INFINITY : 0;
        int count = 0;
        for (Object v : values) {
            // Nulls are always skipped; other non-numbers are counted only by count (1). E.g. {2,
            // "a", null, 4} sums to 6 but counts 3.
            if (v == null || function != 1 && !(v instanceof Number)) {
                continue;
            }
            double d = v instanceof Number ? ((Number) v).doubleValue() : 0;
            result = function == 0 || function == 2 ? result + d : function == 3 ? Math.max(result, d)
                    : function == 4 ? Math.min(result, d) : function == 5 ? result * d : result + 1;
            count++;
        }
        // Nothing counted gives null, not 0 or an infinity. E.g. average of {2, 4, "x"} is 6 / 2 =
        // 3.
        return count == 0 ? null : function == 2 ? result / count : result;
    }

    @Override
    PivotField copy() {
        // Always a PivotDataField, so getDataField works on the copy, which keeps this field's
        // index.
        PivotDataField f = new PivotDataField(name, source, function);
        f.index = index;
        // The format is rebuilt, so changing the copy's format leaves this one alone.
        f.numberFormat = numberFormat.copy();
        return f;
    }
}
