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
        // Links are searched in the order they were added, so where ranges overlap the earliest
        // added link is returned.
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
     * Removes the links that meet the ranges of the selection.
     *
     * @return the links removed
     */
    public List<Hyperlink> removeHyperlinks(Selection selection) {
        List<Hyperlink> removed = new ArrayList<Hyperlink>();
        for (int i = 0; i < selection.getRangeCount(); i++) {
            // Iterating over a copy lets links be removed inside the loop. A link removed for one
            // range is gone before the next range is checked, so it is listed once.
            for (Hyperlink link : new ArrayList<Hyperlink>(links)) {
                if (selection.getRange(i).intersects(link.getRange())) {
                    removed.add(link);
                    links.remove(link);
                }
            }
        }
        return removed;
    }

    /**
     * @return the links of the sheet
     */
    public List<Hyperlink> getLinks() {
        // This is the live list, not a copy, so changes made through it change the table.
        return links;
    }

    /**
     * Ends or starts the editing of a hyperlink: the links are edited in their modal dialog, so
     * none is being edited when the drawing tools end it.
     */
    public void setEditing(boolean editing) {
    }
}
