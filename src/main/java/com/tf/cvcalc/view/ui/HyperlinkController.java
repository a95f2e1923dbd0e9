/*
 * Reports whether a hyperlink of the active sheet overlaps a selected range; one shared instance
 * uses disabling false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.ctrl.Condition;
import com.tf.cvcalc.view.WindowManager;

/**
 * Enables its actions while the selection of the active sheet meets a hyperlink.
 */
public class HyperlinkController extends Condition {

    public static final HyperlinkController INSTANCE = new HyperlinkController(false);

    protected HyperlinkController(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        // No active window means no sheet to inspect, so the test fails early.
        if (WindowManager.getActiveWindow() == null) {
            return false;
        }
        Sheet sheet = WindowManager.getActiveWindow().getActiveSheet();
        // A link on B2:C3 meets a selection of A1:B2, giving true; an empty link table or no
        // selected ranges gives false.
        return sheet.getHyperlinkTable().getLinks().stream().anyMatch(link -> java.util.Arrays.stream(
                sheet.getSelection().getRanges()).anyMatch(link.getRange()::intersects));
    }
}
