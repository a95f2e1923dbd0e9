package com.tf.calc.doc.pivot;

import java.util.ArrayList;
import java.util.List;

/**
 * A field of a pivot table: a cache field with its caption, its items and whether the rows or
 * columns of its items get subtotals; as a page field, the item it filters to.
 */
public class PivotField implements PivotFieldBase {

    String name;
    int index;
    /**
     * A new field shows its subtotal.
     */
    boolean subtotalShown = true;
    boolean autoSort;
    /** The sort (0 none, 1 ascending, 2 descending) by the label (-1) or a data field, and the top
     *  count (0 none), top (1) or bottom (0), by a data field. */
    final int[] sort = {0, -1, 0, 1, 0};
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

    /**
     * @return the bit of the default subtotal (1) while it shows
     */
    public short getFlags() {
        // Only bit 1 is kept; the other kinds of subtotal are not stored.
        return (short) (subtotalShown ? 1 : 0);
    }

    public void setFlags(short flags) {
        // Every bit but 1 is dropped.
        subtotalShown = (flags & 1) != 0;
    }

    public List<PivotItem> getItems() {
        return items;
    }

    /**
     * Does nothing: whether items are hidden is read from the items.
     */
    public void setHasHiddenItems(boolean hidden) {
    }

    public int getItemCount() {
        return items.size();
    }

    public PivotItem getItem(int index) {
        return items.get(index);
    }

    /**
     * @return the indexes of the shown items, in their order
     */
    public List<Integer> getItemOrder() {
        // These are places in items, so a hidden item leaves a gap, e.g. A, hidden B, C give [0,
        // 2].
        List<Integer> order = new ArrayList<Integer>();
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).hidden) {
                order.add(i);
            }
        }
        return order;
    }

    /**
     * Same as {@link #getItemOrder()}.
     */
    public List<Integer> getItemIndices() {
        return getItemOrder();
    }

    /**
     * Puts the item of the index at another index.
     */
    public void moveItem(int from, int to) {
        // The item is removed first, so to counts in the shortened list.
        items.add(to, items.remove(from));
    }

    /**
     * @return whether an item of the field is collapsed
     */
    public boolean isCollapsed() {
        for (PivotItem item : items) {
            if (item.collapsed) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collapses or expands every item of the field.
     */
    public void setCollapsed(boolean collapsed) {
        for (PivotItem item : items) {
            item.collapsed = collapsed;
        }
    }

    /**
     * @return the sort (0 none, 1 ascending, 2 descending), the data field it is by (-1 for the
     *         label), the number of top or bottom items shown (0 for all), 1 for top or 0 for
     *         bottom, and the data field of the top items
     */
    public int[] getSort() {
        // A copy, so changing it leaves the sort alone; use setSort and setTop10.
        return sort.clone();
    }

    public void setSort(int type, int dataField) {
        sort[0] = type;
        sort[1] = dataField;
        // A sort turns auto sort on, type 0 turns it off.
        autoSort = type != 0;
    }

    public void setTop10(int count, boolean top, int dataField) {
        // Leaves autoSort as it is: the top count is kept apart from the sort.
        sort[2] = count;
        sort[3] = top ? 1 : 0;
        sort[4] = dataField;
    }

    /**
     * @return whether the items are kept sorted
     */
    public boolean isAutoSort() {
        return autoSort;
    }

    public void setAutoSort(boolean autoSort) {
        this.autoSort = autoSort;
    }

    /**
     * @return false: the items of a field are not grouped
     */
    public boolean isGrouped() {
        return false;
    }

    /**
     * @return false: the table is laid out in tabular form
     */
    public boolean isOutlineForm() {
        return false;
    }

    PivotField copy() {
        // The copy keeps the cache field index; DataField overrides this to build a
        // PivotDataField.
        PivotField f = new PivotField(name, index);
        copyInto(f);
        return f;
    }

    void copyInto(PivotField f) {
        f.subtotalShown = subtotalShown;
        f.autoSort = autoSort;
        // The sort array is final, so its values are copied into the copy's own array.
        System.arraycopy(sort, 0, f.sort, 0, sort.length);
        f.selectedItem = selectedItem;
        for (PivotItem item : items) {
            // Items are rebuilt with their flags, but each copy holds the same value object.
            PivotItem i = new PivotItem(item.getValue());
            i.hidden = item.hidden;
            i.collapsed = item.collapsed;
            f.items.add(i);
        }
    }
}
