package com.tf.cvcalc.doc;

import java.util.ArrayList;
import java.util.List;

/**
 * The conditional formatting of a sheet: lists of ranges, and the rules that apply to each.
 */
public class ConditionalFormatTable implements ConditionalFormatManager {

    /**
     * Entries are only ever appended, so the index of a list of ranges never changes, and rules
     * can keep pointing to it.
     */
    private final List<RangeList> ranges = new ArrayList<RangeList>();
    /**
     * The rules of every list of ranges together, in order. getRules(int) keeps this order.
     */
    private final List<ConditionalFormatRule> rules = new ArrayList<ConditionalFormatRule>();

    public int getRangeCount() {
        return ranges.size();
    }

    public RangeList getRange(int index) {
        return ranges.get(index);
    }

    /**
     * Same as {@link #getRange(int)}.
     */
    public RangeList getRanges(int index) {
        return getRange(index);
    }

    /**
     * @return the index of the added ranges
     */
    public int addRange(RangeList range) {
        ranges.add(range);
        return ranges.size() - 1;
    }

    /**
     * Same as {@link #addRange(RangeList)}.
     */
    public int addRanges(RangeList range) {
        return addRange(range);
    }

    /**
     * @return the rules of the ranges of that index
     */
    public List<ConditionalFormatRule> getRules(int rangeIndex) {
        // A new list on each call. It is empty when no rule has the index.
        List<ConditionalFormatRule> found = new ArrayList<ConditionalFormatRule>();
        for (ConditionalFormatRule rule : rules) {
            if (rule.getRangeIndex() == rangeIndex) {
                found.add(rule);
            }
        }
        return found;
    }

    /**
     * @param first whether the rule goes before the others
     */
    public void addRule(ConditionalFormat rule, boolean first) {
        // Only a ConditionalFormatRule can be added. Any other ConditionalFormat throws
        // ClassCastException.
        rules.add(first ? 0 : rules.size(), (ConditionalFormatRule) rule);
    }

    /**
     * @return the rules, the first before the others
     */
    public List<ConditionalFormatRule> getRules() {
        // The table's own list, not a copy, so changes made through it change the table.
        return rules;
    }

    public void removeRule(ConditionalFormat rule) {
        // ConditionalFormatRule does not override equals, so only this very object is removed. A
        // rule not in the list is ignored.
        rules.remove(rule);
    }
}
