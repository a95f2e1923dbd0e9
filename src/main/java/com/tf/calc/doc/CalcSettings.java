package com.tf.calc.doc;

import com.tf.cvcalc.doc.DocumentSettings;

/**
 * Another name of {@link CalcPreferences}.
 */
public class CalcSettings {

    /**
     * @return the view that books open in: 1 for the page view, else 0
     */
    public static int getViewType() {
        // Any value but "1", a missing one included, gives the normal view 0.
        return "1".equals(String.valueOf(DocumentSettings.getInstance().getValue("ViewType"))) ? 1 : 0;
    }
}
