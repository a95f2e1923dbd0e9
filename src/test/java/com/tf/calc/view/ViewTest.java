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
        for (String[] part : new String[][] {{"Standard Toolbar", "Standard"},
            {"Formatting Toolbar", "Formatting"}, {"Drawing Toolbar", "Drawing"}, {"Formula Bar", "FormulaBar"},
            {"Status Bar", "StatusBar"}}) {
            clickMenu(w, "View", part[0]);
            assertFalse(onEdt(() -> ViewUtil.findComponent(w, part[1]).isVisible()), part[1]);
            clickMenu(w, "View", part[0]);
            assertTrue(onEdt(() -> ViewUtil.findComponent(w, part[1]).isVisible()), part[1]);
        }
        clickMenu(w, "View", "Status Bar");
        assertFalse(ViewOptions.isStatusBarVisible());
        clickMenu(w, "View", "Status Bar");
        assertTrue(ViewOptions.isStatusBarVisible());
    }
}
