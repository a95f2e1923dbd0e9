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

    /**
     * @return how comments show: 0 no marks, 1 marks only, 2 marks and boxes
     */
    public static int getCommentDisplayMode() {
        return Integer.parseInt(DocumentSettings.getInstance().getValue("CommentDisplayMode").toString());
    }

    public static void setCommentDisplayMode(int mode) {
        DocumentSettings.getInstance().setValue("CommentDisplayMode", Integer.toString(mode));
    }
}
