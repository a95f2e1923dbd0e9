package com.tf.calc.ctrl;

import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.view.WindowManager;

/**
 * The protection of the active window's book: whether its active sheet is protected and whether
 * the book is read-only.
 */
public class ProtectionState {

    /**
     * The class holds no fields, so this one instance reads the active window on every call.
     */
    public static final ProtectionState CURRENT = new ProtectionState();

    /** Same as {@link #CURRENT}. */
    public static final ProtectionState SHEET_PROTECTION = CURRENT;

    /** Same as {@link #CURRENT}. */
    public static final ProtectionState ACTIVE_SHEET = CURRENT;

    /**
     * @return whether the protection of the active sheet has a password
     */
    public boolean hasPassword() {
        // With no active window the answer is false rather than a failed lookup.
        CalcWindow w = WindowManager.getActiveWindow();
        return w != null && w.getActiveSheet().getProtection().hasPassword();
    }

    /**
     * @return whether the active sheet is protected
     */
    public boolean isProtected() {
        // Only the active sheet is checked; other sheets of the book are not consulted.
        CalcWindow w = WindowManager.getActiveWindow();
        return w != null && w.getActiveSheet().isProtected();
    }

    /**
     * Same as {@link #isProtected()}.
     */
    public boolean isOn() {
        return isProtected();
    }

    /**
     * Same as {@link #isProtected()}.
     */
    public boolean isSet() {
        return isProtected();
    }

    /**
     * Same as {@link #isProtected()}.
     */
    public boolean isEnabled() {
        return isProtected();
    }

    /**
     * Same as {@link #isProtected()}.
     */
    public boolean isProtectionEnabled() {
        return isProtected();
    }

    /** Same as {@link #isReadOnly()}: nothing of a read-only book may change. */
    public boolean isRestricted() {
        // This follows isReadOnly, not isProtected, so a protected sheet alone never makes it
        // true.
        return isReadOnly();
    }

    /**
     * @return whether the book of the active window is read-only
     */
    public boolean isReadOnly() {
        CalcWindow w = WindowManager.getActiveWindow();
        // This reads the book, not the sheet, so the answer is the same on every sheet.
        return w != null && w.getBook().isReadOnly();
    }

    /**
     * @return whether the protection lets other programs' data be pasted into locked cells; the
     *         sheet protection of this program has no such option
     */
    public boolean isPasteAllowed() {
        return false;
    }

    /**
     * @return whether the protection lets the shapes of the sheet be edited; the sheet protection
     *         of this program has no such option
     */
    public boolean allowsObjectEditing() {
        return false;
    }
}
