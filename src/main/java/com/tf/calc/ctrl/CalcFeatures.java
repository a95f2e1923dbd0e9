package com.tf.calc.ctrl;

import com.tf.cvcalc.doc.DocumentSettings;

/**
 * Checks of the edit commands that the settings turn on or off.
 */
public class CalcFeatures {

    /** Fill up and down refuse to start at a merged cell (setting FillMergeCheck). */
    public static final CalcFeatures FILL_MERGE_CHECK = new CalcFeatures("FillMergeCheck");

    /** Fills refuse to start in the data of a pivot table (setting PivotDataCheck). */
    public static final CalcFeatures PIVOT_DATA_CHECK = new CalcFeatures("PivotDataCheck");

    /**
     * This is the key looked up in DocumentSettings. Each constant carries its own key.
     */
    private final String setting;

    private CalcFeatures(String setting) {
        this.setting = setting;
    }

    /**
     * The setting is looked up on each call, and this object keeps no cached answer.
     */
    public boolean isEnabled() {
        return DocumentSettings.getInstance().isSet(setting);
    }
}
