package com.tf.calc.doc;

import com.tf.cvcalc.doc.DocumentSettings;

/**
 * The preferences of the user among the settings of the program.
 */
public class CalcPreferences {

    /**
     * @return the folder where Open and Save As start: the setting, or the home folder
     */
    public static String getDefaultDirectory() {
        Object dir = DocumentSettings.getInstance().getValue("DefaultDirectory");
        return dir == null || dir.toString().isEmpty() ? System.getProperty("user.home") : dir.toString();
    }
}
