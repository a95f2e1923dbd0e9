package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.Condition;
import com.tf.cvcalc.view.WindowManager;

/**
 * Enables its actions while the grid of the active window has the keyboard focus.
 */
public class SheetFocusContext extends Condition {

    public static final SheetFocusContext INSTANCE = new SheetFocusContext(false);

    protected SheetFocusContext(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        // False when no window is active; otherwise only the sheet view itself owning focus
        // counts, so focus in any other component, even one inside it, gives false.
        return WindowManager.getActiveWindow() != null
                && WindowManager.getActiveWindow().getBookView().getActiveSheetView().isFocusOwner();
    }
}
