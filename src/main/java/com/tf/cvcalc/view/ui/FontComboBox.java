package com.tf.cvcalc.view.ui;

import com.tf.common.font.FontUtil;
import com.tf.cvcalc.base.format.FontFormat;

/**
 * The box of the font names of the formatting toolbar.
 */
public class FontComboBox extends EditableComboBox {

    public FontComboBox() {
        // Items come from FontUtil; the box shows the name of the active cell's font.
        super(FontUtil.getFontList(), FontFormat::getName);
    }

    /**
     * Same as {@link #isEdited()}.
     */
    public boolean isUserSelected() {
        return isEdited();
    }
}
