package com.tf.calc.view.action;

import java.util.Arrays;

import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.ctrl.ActionStatePolicy;

/**
 * Another name of {@link PivotTableRemoveAction}: removes what lies under the active cell.
 */
public class PivotAction extends PivotTableRemoveAction {

    protected PivotAction(String name, ActionController[] controllers) {
        // copyOf into ActionStatePolicy[] throws ArrayStoreException unless every controller is an
        // ActionStatePolicy.
        super(name, Arrays.copyOf(controllers, controllers.length, ActionStatePolicy[].class));
    }
}
