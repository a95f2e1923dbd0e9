package com.tf.cvcalc.doc;

import com.tf.cvcalc.ctrl.filter.biff.escher.ObjectRecord;

/**
 * A shape read from a sheet's file, with what the sheet keeps with it and its OBJ record.
 */
public interface CalcShape {

    ClientData getClientData();

    /**
     * @return the OBJ record of the shape in its file, or null
     */
    ObjectRecord getObjectRecord();
}
