package com.tf.calc.doc.pivot;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields of a pivot table on one axis, outer first, by their cache field index.
 */
public class PivotAxis extends ArrayList<Integer> implements PivotAxisFields, AxisFieldList, PivotFieldList {

    /**
     * The owning table, read for its fields, lines and data orientation.
     */
    final PivotTable table;

    public PivotAxis(PivotTable table) {
        this.table = table;
    }

    public int getField(int position) {
        // Unboxes the stored cache field index.
        return get(position);
    }

    /**
     * Same as {@link #getField(int)}.
     */
    public Integer getFieldIndex(int position) {
        return get(position);
    }

    /**
     * @return the innermost field, or -1 when the axis has none
     */
    public int getLastFieldIndex() {
        // An empty axis gives -1, not an exception.
        return isEmpty() ? -1 : get(size() - 1);
    }

    /**
     * Same as {@link #getField(int)}.
     */
    public Integer getFieldId(int position) {
        return get(position);
    }

    /**
     * @return the lines of the axis since the table was last laid out
     */
    public List<PivotLineItem> getLineItems() {
        // Any axis other than the table's row axis gets the column lines.
        return this == table.getRowAxis() ? table.rowLines : table.columnLines;
    }

    /**
     * @return the place after the fields, where the data fields lie when several lie on the axis
     */
    public int getDataFieldPosition() {
        return size();
    }

    /**
     * Same as {@link #getFieldCount()}.
     */
    public int getItemCount() {
        return size();
    }

    public int getFieldCount() {
        return size();
    }

    /**
     * @return the place of the field on the axis, -1 when it is not on it
     */
    public Integer indexOfField(int field) {
        // The int is boxed, so this searches by value rather than removing anything.
        return indexOf(field);
    }

    /**
     * @return the items laid out on the axis apart from its fields: none, the table tells each
     *         cell's field and item through {@link PivotTable#resolve}
     */
    public List<PivotAxisItem> getItems() {
        // A new empty list each call; adding to it changes nothing on the axis.
        return new ArrayList<PivotAxisItem>();
    }

    /**
     * @return 1: the fields hold their items as they are, for the model groups none (0 tells a
     *         grouping that cannot be sorted)
     */
    public int getDataType() {
        return 1;
    }

    /**
     * @return the fields of the axis, followed by the data fields when several lie on it
     */
    public List<PivotField> getFields() {
        List<PivotField> fields = new ArrayList<PivotField>();
        for (int f : this) {
            fields.add(table.getField(f));
        }
        // Data fields join only on the axis of the data orientation and only when there are two or
        // more, after the fields, as getDataFieldPosition says.
        if (this == table.getAxis(table.getDataOrientation()) && table.getDataFields().size() > 1) {
            fields.addAll(table.getDataFields());
        }
        return fields;
    }

    /**
     * @return this axis: the indexes of its fields
     */
    public List<Integer> getIndexes() {
        // The axis itself, not a copy: changing the list moves the table's fields.
        return this;
    }

    /**
     * Same as {@link #getIndexes()}.
     */
    public List<Integer> getFieldIndexList() {
        return this;
    }

    /**
     * Same as {@link #getIndexes()}.
     */
    public List<Integer> toIndexList() {
        return this;
    }

    /**
     * Same as {@link #getIndexes()}.
     */
    public List<Integer> getFieldIndices() {
        return this;
    }
}
