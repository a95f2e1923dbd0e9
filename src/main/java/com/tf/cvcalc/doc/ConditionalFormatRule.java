package com.tf.cvcalc.doc;

/**
 * A rule of conditional formatting: its condition text and the index of the ranges it applies to
 * in its table.
 */
public class ConditionalFormatRule {

    private final String condition;
    private int rangeIndex;

    public ConditionalFormatRule(String condition, int rangeIndex) {
        this.condition = condition;
        this.rangeIndex = rangeIndex;
    }

    public String getCondition() {
        return condition;
    }

    public int getRangeIndex() {
        return rangeIndex;
    }

    public void setRangeIndex(int rangeIndex) {
        this.rangeIndex = rangeIndex;
    }

    public ConditionalFormatRule copy() {
        return new ConditionalFormatRule(condition, rangeIndex);
    }
}
