/*
 * A ViewModeAction that adds only a shared instance, DEFAULT, built with a null controller array.
 */
package com.tf.calc.view.action;

import com.tf.cvcalc.ctrl.UiController;
import com.tf.cvcalc.view.action.ViewModeAction;

public class DefaultViewAction extends ViewModeAction {
    
    public static final DefaultViewAction DEFAULT = new DefaultViewAction(null);
    
    public DefaultViewAction(UiController[] aUiControllers) {
        super(aUiControllers);
    }
}
