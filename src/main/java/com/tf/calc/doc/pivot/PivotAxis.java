package com.tf.calc.doc.pivot;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields of a pivot table on one axis, outer first, by their cache field index.
 */
public class PivotAxis extends ArrayList<Integer> {

    final PivotTable table;

    public PivotAxis(PivotTable table) {
        this.table = table;
    }

    public int getField(int position) {
        return get(position);
    }

    public int getFieldCount() {
        return size();
    }

    /**
     * @return the place of the field on the axis, -1 when it is not on it
     */
    public Integer indexOfField(int field) {
        return indexOf(field);
    }

    /**
     * @return the items laid out on the axis apart from its fields: none, the table tells each
     *         cell's field and item through {@link PivotTable#resolve}
     */
    public List<PivotAxisItem> getItems() {
        return new ArrayList<PivotAxisItem>();
    }

    /**
     * @return 0: the fields hold items as they are, none grouped
     */
    public int getDataType() {
        return 0;
    }

    /**
     * @return the fields of the axis, followed by the data fields when several lie on it
     */
    public List<PivotField> getFields() {
        List<PivotField> fields = new ArrayList<PivotField>();
        for (int f : this) {
            fields.add(table.getField(f));
        }
        if (this == table.getAxis(table.getDataOrientation()) && table.getDataFields().size() > 1) {
            fields.addAll(table.getDataFields());
        }
        return fields;
    }
}
