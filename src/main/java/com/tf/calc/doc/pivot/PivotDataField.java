package com.tf.calc.doc.pivot;

/**
 * Another name of {@link DataField}.
 */
public class PivotDataField extends DataField {

    public PivotDataField(String name, int source, byte function) {
        // The type DataField.copy builds, so copied data fields are of it.
        super(name, source, function);
    }
}
