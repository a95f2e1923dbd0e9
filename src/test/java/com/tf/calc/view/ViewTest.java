package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.clickMenu;
import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.start;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;

import org.junit.jupiter.api.Test;

/**
 * The View menu's toolbar items.
 */
class ViewTest {

    @Test
    void theToolbarItemsHideAndShowTheirToolbars() throws Exception {
        CalcWindow w = start();
        for (String[] toolbar : new String[][] {{"Standard Toolbar", "Standard"},
            {"Formatting Toolbar", "Formatting"}, {"Drawing Toolbar", "Drawing"}}) {
            clickMenu(w, "View", toolbar[0]);
            assertFalse(onEdt(() -> ((Component) w.getFloatableComponent(toolbar[1])).isVisible()), toolbar[1]);
            clickMenu(w, "View", toolbar[0]);
            assertTrue(onEdt(() -> ((Component) w.getFloatableComponent(toolbar[1])).isVisible()), toolbar[1]);
        }
    }
}
