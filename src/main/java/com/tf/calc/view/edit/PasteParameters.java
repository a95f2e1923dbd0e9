package com.tf.calc.view.edit;

import com.tf.cvcalc.view.edit.EditContext;

/**
 * The values of a paste: the target "bookView", "sheet" and "ranges", what to paste as
 * "pasteType", and the "source" when it is not the clipboard.
 */
public class PasteParameters extends EditContext {

    /** Pastes everything. */
    public static final int ALL = 0;

    /** Pastes the formulas, and the values of the cells without one. */
    public static final int FORMULAS = 1;

    /** Pastes the values. */
    public static final int VALUES = 2;

    /** Pastes the formats. */
    public static final int FORMATS = 3;

    public PasteParameters() {
        super(0, 0);
    }

    public int getPasteType() {
        Object type = get("pasteType");
        // With no type given, everything is pasted. A type must be an Integer, or this cast
        // throws.
        return type != null ? (Integer) type : ALL;
    }
}
