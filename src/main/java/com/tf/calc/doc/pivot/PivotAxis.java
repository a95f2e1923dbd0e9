package com.tf.calc.doc.pivot;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields of a pivot table on one axis, outer first, by their cache field index; -2 stands for
 * the data fields.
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
     * @return the fields of the axis, with the data fields in place of -2
     */
    public List<PivotField> getFields() {
        List<PivotField> fields = new ArrayList<PivotField>();
        for (int f : this) {
            if (f == -2) {
                fields.addAll(table.getDataFields());
            } else {
                fields.add(table.getField(f));
            }
        }
        return fields;
    }
}
