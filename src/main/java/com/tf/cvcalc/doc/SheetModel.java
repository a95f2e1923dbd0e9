package com.tf.cvcalc.doc;

/**
 * A sheet as the alignment commands see it.
 */
public interface SheetModel {

    /**
     * Properties of the sheet's view that the alignment commands read.
     */
    boolean isGroupSelected();

    boolean isFitToPage();

    float getZoomScale();

    boolean hasFrozenPanes();

    boolean hasSplitPanes();
}
