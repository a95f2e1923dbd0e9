/*
 * Opens the symbol dialog from the Insert menu, clicks two symbol buttons and checks that both
 * characters reach cell A1 in the order clicked.
 */
package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.dialog;
import static com.tf.calc.view.CalcTestSupport.findNamed;
import static com.tf.calc.view.CalcTestSupport.menuItem;
import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.press;
import static com.tf.calc.view.CalcTestSupport.start;
import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.AbstractButton;
import javax.swing.JDialog;

import org.junit.jupiter.api.Test;

/**
 * Insert > Symbol.
 */
class SymbolTest {

    @Test
    void theChosenSymbolGoesIntoTheCellBeingEdited() throws Exception {
        CalcWindow w = start();
        AbstractButton item = menuItem(w, "Insert", "Symbol");
        onEdt(() -> {
            item.doClick();
            return null;
        });
        JDialog d = dialog();
        onEdt(() -> {
            // Each button is named after the character it inserts; hiding the dialog ends the
            // choice while the cell edit stays open.
            findNamed(d, "\u00A9").doClick();
            findNamed(d, "\u20AC").doClick();
            d.setVisible(false);
            return null;
        });
        // ENTER commits the edit, so both characters end up at row 0, column 0.
        press(w, "ENTER");
        assertEquals("\u00A9\u20AC", w.getActiveSheet().getCell(0, 0).getValue());
    }
}
