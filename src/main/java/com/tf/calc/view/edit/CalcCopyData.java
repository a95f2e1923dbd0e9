/*
 * Subclasses CopyData without adding anything, passing the edit context straight through.
 */
package com.tf.calc.view.edit;

import com.tf.cvcalc.view.edit.CopyData;
import com.tf.cvcalc.view.edit.EditContext;

/**
 * Another name of {@link CopyData}.
 */
public class CalcCopyData extends CopyData {

    public CalcCopyData(EditContext context) {
        super(context);
    }
}
