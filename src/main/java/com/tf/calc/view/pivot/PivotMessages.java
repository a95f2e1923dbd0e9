/*
 * Shows pivot messages through MessageUtil.showMessage, each by a fixed string key, except
 * showError, which passes the exception's own message instead.
 */
package com.tf.calc.view.pivot;

import com.tf.calc.view.util.MessageUtil;

/**
 * The messages of refreshing pivot tables.
 */
public class PivotMessages {

    public static void showCannotRefreshMessage() {
        MessageUtil.showMessage("ID_MSG_PIVOT_CANNOT_REFRESH", 2);
    }

    public static void showBusyMessage() {
        MessageUtil.showMessage("ID_MSG_PIVOT_BUSY", 2);
    }

    public static void showRefreshFailedMessage() {
        // Unlike every other method here apart from showError, this one passes 0 as the second
        // argument rather than 2.
        MessageUtil.showMessage("ID_MSG_PIVOT_REFRESH_FAILED", 0);
    }

    public static void showCannotSortMessage() {
        MessageUtil.showMessage("ID_MSG_PIVOT_CANNOT_SORT", 2);
    }

    public static void showNoFieldMessage() {
        MessageUtil.showMessage("ID_MSG_PIVOT_NO_FIELD", 2);
    }

    public static void showGroupingError() {
        MessageUtil.showMessage("ID_MSG_PIVOT_GROUPING_ERROR", 2);
    }

    public static void showError(Exception e) {
        // Uses the exception's message in place of a fixed key.
        MessageUtil.showMessage(e.getMessage(), 0);
    }

    public static void showCannotExpandMessage() {
        MessageUtil.showMessage("ID_MSG_PIVOT_CANNOT_EXPAND", 2);
    }

    public static void showSingleCellRequired() {
        MessageUtil.showMessage("ID_MSG_PIVOT_SINGLE_CELL", 2);
    }
}
