package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.clickMenu;
import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.start;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.tf.calc.doc.ViewOptions;
import com.tf.cvcalc.view.ViewUtil;

/**
 * The View menu's items of the toolbars, the formula bar and the status bar.
 */
class ViewTest {

    @Test
    void theViewItemsHideAndShowTheirParts() throws Exception {
        CalcWindow w = start();
        for (String[] part : new String[][] {{"Toolbars", "Standard Toolbar", "Standard"},
            {"Toolbars", "Formatting Toolbar", "Formatting"}, {"Toolbars", "Drawing Toolbar", "Drawing"},
            {"Formula Bar", null, "FormulaBar"}, {"Status Bar", null, "StatusBar"}}) {
            String[] path = part[1] == null ? new String[] {"View", part[0]} : new String[] {"View", part[0], part[1]};
            clickMenu(w, path);
            assertFalse(onEdt(() -> ViewUtil.findComponent(w, part[2]).isVisible()), part[2]);
            clickMenu(w, path);
            assertTrue(onEdt(() -> ViewUtil.findComponent(w, part[2]).isVisible()), part[2]);
        }
        clickMenu(w, "View", "Status Bar");
        assertFalse(ViewOptions.isStatusBarVisible());
        clickMenu(w, "View", "Status Bar");
        assertTrue(ViewOptions.isStatusBarVisible());
    }
}
