/*
 * Drives the calculator window through its status bar: it fills and selects a range, chooses a
 * figure from the bar's popup menu, and reads back the summary label. It checks that the label
 * changes with the chosen figure and also with later selection changes.
 */
package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.idle;
import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.put;
import static com.tf.calc.view.CalcTestSupport.select;
import static com.tf.calc.view.CalcTestSupport.start;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

import com.tf.calc.doc.Sheet;
import com.tf.calc.view.action.StatusAverageAction;
import com.tf.calc.view.action.StatusCountAction;
import com.tf.calc.view.action.StatusNoneAction;
import com.tf.cvcalc.view.ViewUtil;

/**
 * The figures of the status bar, chosen from its popup menu.
 */
class StatusBarTest {

    /**
     * Waits for pending work first, so the text reflects the latest selection or choice, then
     * reads the label found by its component name.
     */
    private static String summary(CalcWindow w) throws Exception {
        idle();
        return onEdt(() -> ((JLabel) ViewUtil.findComponent(w, "summary")).getText());
    }

    private static void choose(CalcWindow w, Action action) throws Exception {
        onEdt(() -> {
            // Items are matched by action identity, and each popup child is treated as a menu
            // item.
            for (Component c : w.getStatusBar().getComponentPopupMenu().getComponents()) {
                if (((JMenuItem) c).getAction() == action) {
                    ((JMenuItem) c).doClick();
                }
            }
            return null;
        });
    }

    @Test
    void theStatusBarShowsTheChosenFigureOfTheSelectionAndFollowsIt() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "A1", "10", "A2", "20", "A3", "30", "A4", "x");
        select(sheet, "A1:A3");
        // A1:A3 holds 10, 20 and 30, so the sum is 60 and the average is 60 / 3 = 20.
        assertEquals("Sum=60", summary(w));
        choose(w, StatusAverageAction.STATUS_AVERAGE);
        assertEquals("Average=20", summary(w));
        choose(w, StatusCountAction.INSTANCE);
        // The figure is switched before the selection grows, so Count=4 shows the label following
        // the selection; the text "x" in A4 is counted.
        select(sheet, "A1:A4");
        assertEquals("Count=4", summary(w));
        choose(w, StatusNoneAction.INSTANCE);
        assertEquals("", summary(w));
    }
}
