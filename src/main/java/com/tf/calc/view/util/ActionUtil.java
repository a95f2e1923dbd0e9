package com.tf.calc.view.util;

import java.util.List;

import com.tf.cvcalc.doc.CellRange;

/**
 * Checks and messages of the edit actions.
 */
public class ActionUtil {

    public static void showMessage(String key, int messageType) {
        MessageUtil.showMessage(key, messageType);
    }

    public static void showProtectionMessage(Object book) {
        MessageUtil.showProtectedMessage(book);
    }

    /**
     * @return whether there is a range to cut
     */
    public static boolean canCut(List<CellRange> mergedRegions, CellRange[] ranges) {
        // Any range at all is enough; an empty array gives false.
        return ranges.length > 0;
    }
}
