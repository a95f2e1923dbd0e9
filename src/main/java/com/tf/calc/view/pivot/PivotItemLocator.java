package com.tf.calc.view.pivot;

import java.util.ArrayList;
import java.util.List;

import com.tf.calc.doc.pivot.AxisFieldList;
import com.tf.calc.doc.pivot.PivotItemInstance;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.PivotHitInfo;

/**
 * Finds the item lines of the cells of a pivot table.
 */
public class PivotItemLocator {

    /**
     * Fills the info with what the cell shows.
     *
     * @return a list for {@link #fillInstances(PivotTable, AxisFieldList, PivotHitInfo, List)}
     */
    public static List<PivotItemInstance> locateItems(PivotTable table, PivotHitInfo info, int row, int col) {
        PivotHitTester.hitTest(table, info, col, row);
        // The list starts empty; fillInstances adds to it once the info has been filled.
        return new ArrayList<PivotItemInstance>();
    }

    /**
     * Adds the line of the cell to the list.
     */
    public static void fillInstances(PivotTable table, AxisFieldList fields, PivotHitInfo info,
            List<PivotItemInstance> instances) {
        // This reads the line the info holds, so locateItems must have filled the info first.
        instances.add(new PivotItemInstance(info.getLine()));
    }
}
