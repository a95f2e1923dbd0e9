package com.tf.calc.view.dlg;

import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.doc.func.FunctionInfo;

/**
 * Another name of {@link FunctionArgumentsDialog}.
 */
public class SpecialFunctionDialog extends FunctionArgumentsDialog {

    public SpecialFunctionDialog(CalcWindow window, boolean modal) {
        super(window, modal);
    }

    /**
     * Same as {@link #setup(FunctionInfo, int, java.util.List)} of a call not yet typed.
     */
    public void setFunction(FunctionInfo function, int argIndex) {
        // The null list is what marks the call as not yet typed; the function and argument index
        // pass through unchanged.
        setup(function, argIndex, null);
    }
}
