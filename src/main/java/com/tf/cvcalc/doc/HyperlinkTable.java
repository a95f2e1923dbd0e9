package com.tf.cvcalc.doc;

import java.util.ArrayList;
import java.util.List;

/**
 * The hyperlinks of a sheet.
 */
public class HyperlinkTable {

    private final List<Hyperlink> links = new ArrayList<Hyperlink>();

    /**
     * @return the link of the cell, or null
     */
    public Hyperlink get(int row, int col) {
        for (Hyperlink link : links) {
            if (link.getRange().contains(row, col)) {
                return link;
            }
        }
        return null;
    }

    public void add(Hyperlink link) {
        links.add(link);
    }

    public void remove(Hyperlink link) {
        links.remove(link);
    }

    /**
     * Removes the links that meet the range.
     *
     * @return the links removed
     */
    public List<Hyperlink> removeHyperlinks(CellRange range) {
        List<Hyperlink> removed = new ArrayList<Hyperlink>();
        for (Hyperlink link : links) {
            if (range.intersects(link.getRange())) {
                removed.add(link);
            }
        }
        links.removeAll(removed);
        return removed;
    }
}
