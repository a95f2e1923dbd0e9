/*
 * Toggles parts of the window from the View menu, toolbar buttons and a shape popup, and checks
 * their visibility, the kept view options and the window bounds. Every part is clicked twice or
 * more and left as it was found, because the tests share view options. Zoom goes through a dialog
 * helper that sets the combo text and presses OK, and each change is checked against the sheet's
 * scale, fit and preview flags, including Undo.
 */
package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.clickMenu;
import static com.tf.calc.view.CalcTestSupport.button;
import static com.tf.calc.view.CalcTestSupport.clickLater;
import static com.tf.calc.view.CalcTestSupport.dialog;
import static com.tf.calc.view.CalcTestSupport.find;
import static com.tf.calc.view.CalcTestSupport.menuItem;
import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.popupItem;
import static com.tf.calc.view.CalcTestSupport.put;
import static com.tf.calc.view.CalcTestSupport.select;
import static com.tf.calc.view.CalcTestSupport.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JComboBox;
import javax.swing.JDialog;

import org.junit.jupiter.api.Test;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;

import com.tf.calc.doc.ViewOptions;
import com.tf.cvcalc.view.ContextMenu;
import com.tf.cvcalc.view.ViewUtil;

/**
 * The View menu's items of the toolbars, the formula bar and the status bar.
 */
class ViewTest {

    @Test
    void theViewItemsHideAndShowTheirParts() throws Exception {
        CalcWindow w = start();
        // Each row gives the menu path parts and the component name; a null second part means the
        // item sits directly under View.
        for (String[] part : new String[][] {{"Toolbars", "Standard Toolbar", "Standard"},
            {"Toolbars", "Formatting Toolbar", "Formatting"}, {"Toolbars", "Drawing Toolbar", "Drawing"},
            {"Standard Toolbar", null, "Standard"}, {"Formula Bar", null, "FormulaBar"}, {"Status Bar", null, "StatusBar"}}) {
            // Standard Toolbar appears both under Toolbars and directly under View, and both items
            // toggle the same component.
            String[] path = part[1] == null ? new String[] {"View", part[0]} : new String[] {"View", part[0], part[1]};
            clickMenu(w, path);
            // The component name doubles as the assertion message, so a failure names the part.
            assertFalse(onEdt(() -> ViewUtil.findComponent(w, part[2]).isVisible()), part[2]);
            clickMenu(w, path);
            assertTrue(onEdt(() -> ViewUtil.findComponent(w, part[2]).isVisible()), part[2]);
        }
        // The Status Bar item also flips the kept ViewOptions flag, not only the component.
        clickMenu(w, "View", "Status Bar");
        assertFalse(ViewOptions.isStatusBarVisible());
        clickMenu(w, "View", "Status Bar");
        assertTrue(ViewOptions.isStatusBarVisible());
    }

    @Test
    void thePictureToolbarShowsFromTheMenuAndThePopupAndClosesByItsButton() throws Exception {
        CalcWindow w = start();
        // The Picture toolbar starts hidden.
        assertFalse(onEdt(() -> ViewUtil.findComponent(w, "Picture").isVisible()));
        clickMenu(w, "View", "Toolbars", "Picture Toolbar");
        assertTrue(onEdt(() -> ViewUtil.findComponent(w, "Picture").isVisible()));
        onEdt(() -> {
            // The toolbar's own button carries the "Picture Toolbar" label and closes it; the menu
            // item's check mark must follow.
            button((java.awt.Container) ViewUtil.findComponent(w, "Picture"), "Picture Toolbar").doClick();
            return null;
        });
        assertFalse(onEdt(() -> ViewUtil.findComponent(w, "Picture").isVisible()));
        assertFalse(menuItem(w, "View", "Toolbars", "Picture Toolbar").isSelected());
        // The shape popup's item text depends on the toolbar's state, reading Show while it is
        // hidden and Hide while it is shown.
        popupItem(w, ContextMenu.SHAPE, "Show Picture Toolbar");
        assertTrue(onEdt(() -> ViewUtil.findComponent(w, "Picture").isVisible()));
        popupItem(w, ContextMenu.SHAPE, "Hide Picture Toolbar");
        assertFalse(onEdt(() -> ViewUtil.findComponent(w, "Picture").isVisible()));
    }

    @Test
    void aToolbarButtonWithNoTooltipNorMenuTextShowsItsPopupTextAsTooltip() throws Exception {
        CalcWindow w = start();
        // The button named PivotTableOptions takes its tooltip from its popup-menu string.
        assertEquals(CalcStrings.getString("ID_POPUP_ITEM_PIVOTTABLE_OPTIONS"),
                onEdt(() -> CalcTestSupport.findNamed(w, "PivotTableOptions").getToolTipText()));
    }

    @Test
    void fullScreenFillsTheScreenWithItsOwnBarsAndComesBack() throws Exception {
        CalcWindow w = start();
        java.awt.Rectangle before = onEdt(w::getBounds);
        clickMenu(w, "View", "Full Screen");
        // Full screen sets the window to the bounds of its screen's graphics configuration and
        // hides the Standard toolbar.
        assertEquals(onEdt(() -> w.getGraphicsConfiguration().getBounds()), onEdt(w::getBounds));
        assertFalse(onEdt(() -> ViewUtil.findComponent(w, "Standard").isVisible()));
        clickMenu(w, "View", "Formula Bar");
        assertFalse(onEdt(() -> ViewUtil.findComponent(w, "FormulaBar").isVisible()));
        // Hiding the formula bar in full screen changes only the full-screen layout; the kept
        // option stays true.
        assertTrue(ViewOptions.isFormulaBarVisible());
        clickMenu(w, "View", "Full Screen");
        // Leaving full screen brings back the old bounds and the normal bars.
        assertEquals(before, onEdt(w::getBounds));
        assertTrue(onEdt(() -> ViewUtil.findComponent(w, "Standard").isVisible()));
        assertTrue(onEdt(() -> ViewUtil.findComponent(w, "FormulaBar").isVisible()));
        clickMenu(w, "View", "Full Screen");
        // Full screen remembers its own formula-bar choice, so the bar is hidden again on
        // re-entry.
        assertFalse(onEdt(() -> ViewUtil.findComponent(w, "FormulaBar").isVisible()));
        // Shows the bar inside full screen and leaves it, so the window ends in its normal state.
        clickMenu(w, "View", "Formula Bar");
        clickMenu(w, "View", "Full Screen");
    }

    @Test
    void zoomDrawsTheGridAtTheScaleAndNormalViewBringsBackItsZoom() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "C10", "x");
        int width = onEdt(() -> w.getBookView().getActiveSheetView().getPreferredSize().width);
        zoom(w, "50%");
        assertEquals(50, sheet.getViewScale());
        // Layout happens later, so the test waits until the width is half the 100% preferred
        // width.
        CalcTestSupport.await(() -> w.getBookView().getActiveSheetView().getWidth() == width / 2);
        zoom(w, "Fit to page");
        assertTrue(sheet.isFitToPage());
        // The sheet content reaches only C10, so fitting it to the page scales above 100.
        assertTrue(sheet.getViewScale() > 100);
        // Zoom changes can be undone, so Undo returns the scale to 50.
        clickMenu(w, "Edit", "Undo");
        assertEquals(50, sheet.getViewScale());

        select(sheet, "C5");
        clickMenu(w, "Insert", "Page Break");
        assertTrue(sheet.isPageBreakPreview());
        zoom(w, "75");
        clickMenu(w, "View", "Normal");
        assertFalse(sheet.isPageBreakPreview());
        // Normal view returns to the 50 used before preview, not the 75 set during preview.
        assertEquals(50, sheet.getViewScale());
        clickMenu(w, "Edit", "Undo");
        assertTrue(sheet.isPageBreakPreview());
        // One Undo restores both the page-break preview and its 75 zoom.
        assertEquals(75, sheet.getViewScale());
    }

    private static void zoom(CalcWindow w, String scale) throws Exception {
        // Posted later because Zoom... opens a modal dialog.
        clickLater(w, "View", "Zoom...");
        JDialog dialog = dialog();
        onEdt(() -> {
            // The scale is set as the combo's item text, as with "75" without a percent sign.
            find(dialog, JComboBox.class).setSelectedItem(scale);
            button(dialog, "OK").doClick();
            return null;
        });
    }
}
