package com.tf.calc.doc.pivot;

import java.util.ArrayList;
import java.util.List;

/**
 * A field of a pivot table: a cache field with its caption, its items and whether the rows or
 * columns of its items get subtotals; as a page field, the item it filters to.
 */
public class PivotField {

    String name;
    int index;
    boolean subtotalShown = true;
    int selectedItem = -1;
    final List<PivotItem> items = new ArrayList<PivotItem>();

    public PivotField(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the index of the cache field
     */
    public int getIndex() {
        return index;
    }

    /**
     * @return this field, which holds its cache field's items
     */
    public PivotField getSourceField() {
        return this;
    }

    public boolean isSubtotalShown() {
        return subtotalShown;
    }

    public void showSubtotal() {
        subtotalShown = true;
    }

    public void hideSubtotal() {
        subtotalShown = false;
    }

    public int getItemCount() {
        return items.size();
    }

    public PivotItem getItem(int index) {
        return items.get(index);
    }

    PivotField copy() {
        PivotField f = new PivotField(name, index);
        copyInto(f);
        return f;
    }

    void copyInto(PivotField f) {
        f.subtotalShown = subtotalShown;
        f.selectedItem = selectedItem;
        for (PivotItem item : items) {
            PivotItem i = new PivotItem(item.getValue());
            i.hidden = item.hidden;
            i.collapsed = item.collapsed;
            f.items.add(i);
        }
    }
}
