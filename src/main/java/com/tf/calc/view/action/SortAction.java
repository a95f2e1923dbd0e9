package com.tf.calc.view.action;

import com.tf.cvcalc.ctrl.Controller;

/**
 * Another name of {@link DataSortAction}.
 */
public class SortAction extends DataSortAction {

    /**
     * The shared instance is made with null for its UI controls.
     */
    public static final SortAction INSTANCE = new SortAction(null);

    public SortAction(Controller[] uiControls) {
        super(uiControls);
    }

    /**
     * Same as {@link #getIconPath()}.
     */
    protected String getSmallIcon() {
        // These getters answer exactly as getIconPath and getTooltip, so callers of either name
        // agree.
        return getIconPath();
    }

    /**
     * Same as {@link #getTooltip()}.
     */
    protected String getToolTipText() {
        return getTooltip();
    }

    /**
     * Same as {@link #getTooltip()}.
     */
    protected String getToolTip() {
        return getTooltip();
    }
}
