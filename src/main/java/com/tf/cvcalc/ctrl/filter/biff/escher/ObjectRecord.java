package com.tf.cvcalc.ctrl.filter.biff.escher;

/**
 * The OBJ record of a shape in a BIFF file: its object id.
 */
public class ObjectRecord {

    /**
     * Stays 0 until setObjectId is called.
     */
    private int objectId;

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }
}
