package com.tf.cvcalc.view;

import java.awt.Rectangle;

import com.tf.cvcalc.doc.BaseSheet;

/**
 * The view of one sheet.
 */
public interface SheetView {

    /**
     * The sheet this view shows.
     */
    BaseSheet getSheet();

    /**
     * @return the rectangle of the sheet in the coordinates of the visible part of the view
     */
    Rectangle modelToView(Rectangle rect);
}
