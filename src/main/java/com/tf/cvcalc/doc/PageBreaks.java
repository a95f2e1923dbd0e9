package com.tf.cvcalc.doc;

import java.util.ArrayList;
import java.util.List;

/**
 * The manual page breaks of one direction of a sheet: before rows, or before columns.
 */
public class PageBreaks implements Cloneable {

    /**
     * Not final, so that clone can give the copy a list of its own.
     */
    private ArrayList<PageBreak> breaks = new ArrayList<PageBreak>();

    public List<PageBreak> getBreaks() {
        return breaks;
    }

    /**
     * @return the break before the index, or null
     */
    public PageBreak get(int index) {
        for (PageBreak b : breaks) {
            if (b.getIndex() == index) {
                return b;
            }
        }
        return null;
    }

    /**
     * Adds the break unless one stands at its index.
     *
     * @return whether it was added
     */
    public boolean add(PageBreak pageBreak) {
        // Only one break may stand at an index. A second break there is refused even if its span
        // differs, and the first one stays.
        if (get(pageBreak.getIndex()) != null) {
            return false;
        }
        breaks.add(pageBreak);
        return true;
    }

    /**
     * Removes the breaks from the first to the last index that meet the span from min to max.
     */
    public void remove(int first, int last, int min, int max) {
        // Both bounds are inclusive on both tests. A break whose span only touches min or max is
        // removed, so span 3 to 6 goes when min is 6 and max is 9.
        breaks.removeIf(b -> b.getIndex() >= first && b.getIndex() <= last && b.getMin() <= max && b.getMax() >= min);
    }

    @Override
    @SuppressWarnings("unchecked")
    public PageBreaks clone() {
        try {
            PageBreaks copy = (PageBreaks) super.clone();
            // The list is new but the PageBreak objects are shared. Their fields are final, so a
            // change to one list's breaks cannot reach the other copy.
            copy.breaks = (ArrayList<PageBreak>) breaks.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
