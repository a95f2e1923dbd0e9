package com.tf.calc.doc;

import java.util.ArrayList;

import com.tf.cvcalc.ctrl.filter.biff.escher.ObjectRecord;

/**
 * The OBJ records of the shapes of a book read from a BIFF file, numbered from 1 in their order.
 */
public class ObjectTable extends ArrayList<ObjectRecord> {

    public int getObjectId(ObjectRecord record) {
        // Ids run from 1 in list order. A record that is not in the table gives 0, since indexOf
        // returns -1.
        return indexOf(record) + 1;
    }
}
