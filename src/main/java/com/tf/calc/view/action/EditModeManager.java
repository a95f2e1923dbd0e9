package com.tf.calc.view.action;

import com.tf.calc.view.BookView;
import com.tf.cvcalc.view.edit.EditMode;
import com.tf.cvcalc.view.ui.EditNotifier;

/**
 * The mode of the grid that waits for the next selection, such as the format painter.
 */
public class EditModeManager {

    private static EditMode current;

    /**
     * @return the mode on now, or null
     */
    public static EditMode getCurrentMode() {
        return current;
    }

    public static void setMode(EditMode mode) {
        current = mode;
        // Listeners hear every call, including setting null or the same mode again.
        EditNotifier.INSTANCE.fireStateChanged();
    }

    /**
     * Ends the mode on now.
     */
    public static void exitMode() {
        setMode(null);
    }

    /**
     * Hands a range selected with the mouse to the mode on now, which may end with it.
     */
    public static void rangeSelected(BookView bookView) {
        // A mode that returns true ends here. A mode that returns false stays on for the next
        // selection.
        if (current != null && current.rangeSelected(bookView)) {
            exitMode();
        }
    }
}
