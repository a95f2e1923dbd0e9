package com.tf.calc.doc;

import java.util.ArrayList;
import java.util.List;

/**
 * The records of a sheet's file that the model keeps without knowing them, so that they are
 * written back; formats other than the one they came from cannot keep them.
 */
public class ExtensionRecords {

    private final List<Object> records = new ArrayList<Object>();

    /**
     * The live list is returned, so readers add records to it directly and writers read them back.
     */
    public List<Object> getRecords() {
        return records;
    }
}
