package com.tf.calc.doc;

/**
 * Another name of the comment preferences of {@link CalcPreferences}.
 */
public class CommentOptions {

    public static int getDisplayMode() {
        return CalcPreferences.getCommentDisplayMode();
    }

    /**
     * The byte widens to an int. Modes run from 0 to 2, as CalcPreferences reads them.
     */
    public static void setDisplayMode(byte mode) {
        CalcPreferences.setCommentDisplayMode(mode);
    }
}
