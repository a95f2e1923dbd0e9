package com.tf.cvcalc.ctrl;

import com.tf.cvcalc.view.WindowManager;

/**
 * Enables its actions while the book of the active window may be changed. A read-only book may
 * change too: only its file is not written over (Save offers Save As).
 */
public class DocumentEditableCondition extends Condition {

    /**
     * Not disabling, so its actions need an editable book in the active window.
     */
    public static final DocumentEditableCondition INSTANCE = new DocumentEditableCondition(false);

    protected DocumentEditableCondition(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        // The window is checked first, so no window gives false rather than a
        // NullPointerException.
        return WindowManager.getActiveWindow() != null && WindowManager.getActiveWindow().getBookView().canEdit();
    }
}
