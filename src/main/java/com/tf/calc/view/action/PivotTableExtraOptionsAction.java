/*
 * Variant of the pivot table options action that reuses its constructor, controllers, action name
 * and dialog handling, but has no icon and shows a second popup text resource.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.SheetEditController;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.ui.PivotController;
import com.tf.calc.view.ui.PivotOptionsController;
import com.tf.cvcalc.view.ui.PopupMenuController;

/**
 * [Pivot] The pivot table options action with an alternative popup text and no icon.
 */
public class PivotTableExtraOptionsAction extends PivotTableOptionsAction {

    /**
     * Held in INSTANCE3, separate from the parent's INSTANCE; both are built with the same four
     * controllers and action name, so they differ only in icon and popup text.
     */
    public static final PivotTableExtraOptionsAction INSTANCE3 = new PivotTableExtraOptionsAction(new com.tf.cvcalc.ctrl.ActionController[]{ PivotController.INSTANCE, SheetEditController.INSTANCE, PopupMenuController.INSTANCE, PivotOptionsController.INSTANCE});

    protected PivotTableExtraOptionsAction(com.tf.cvcalc.ctrl.ActionController[] controls) {
    	super(controls);
    }
    
    @Override
    protected String getIconPath() {
        return null;
    }

    @Override
    protected String getPopupText() {
        return CalcStrings.get("ID_POPUP_ITEM_PIVOTTABLE_OPTIONS2");
    }
}
