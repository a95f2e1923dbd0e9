package com.tf.cvcalc.ctrl.filter.txt;

import com.tf.cvcalc.doc.ImportBean;

/**
 * Decides whether an import or export may go ahead.
 */
public interface ImportValidator {

    /**
     * @param isImport true for an import
     * @param bean what the import works on
     * @return whether it may go ahead
     */
    boolean validate(boolean isImport, ImportBean bean);
}
