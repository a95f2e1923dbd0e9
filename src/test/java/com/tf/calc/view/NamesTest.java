/*
 * Checks that names made with Insert > Name > Define and Insert > Name > Create work in formulas.
 * The sheet is filled and selected on the event dispatch thread. Each command's dialog is
 * confirmed with OK. Formulas that use the names are then entered directly and the values are
 * read.
 */
package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.button;
import static com.tf.calc.view.CalcTestSupport.clickLater;
import static com.tf.calc.view.CalcTestSupport.dialog;
import static com.tf.calc.view.CalcTestSupport.field;
import static com.tf.calc.view.CalcTestSupport.idle;
import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.start;
import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JDialog;

import org.junit.jupiter.api.Test;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;

/**
 * Insert > Name > Define and Create.
 */
class NamesTest {

    /**
     * Enters text at the top-left cell of the parsed reference, so "D2" writes row 1, column 3.
     * Callers run it inside onEdt.
     */
    private static void put(Sheet sheet, String at, String entry) {
        CellRange r = CellRange.parse(at);
        sheet.setInput(r.getStartRow(), r.getStartCol(), entry);
    }

    @Test
    void definedAndCreatedNamesWorkInFormulas() throws Exception {
        CalcWindow w = start();
        Sheet sheet = onEdt(() -> {
            Sheet s = w.getActiveSheet();
            for (String[] c : new String[][] {{"A1", "1"}, {"A2", "2"}, {"A3", "3"}, {"D1", "Unit price"},
                {"D2", "4"}, {"D3", "5"}}) {
                put(s, c[0], c[1]);
            }
            s.select(CellRange.parse("A1:A3"));
            return s;
        });
        clickLater(w, "Insert", "Name", "Define");
        JDialog d = dialog();
        // The Define dialog's refers field is filled from the A1:A3 selection as an absolute
        // reference on Sheet1.
        assertEquals("Sheet1!$A$1:$A$3", onEdt(() -> field(d, "refers").getText()));
        onEdt(() -> {
            field(d, "name").setText("Sales");
            button(d, "OK").doClick();
            return null;
        });
        idle();
        onEdt(() -> {
            // Create takes the label from the top cell of D1:D3. The name Unit_price, with an
            // underscore for the space, refers to D2:D3.
            sheet.select(CellRange.parse("D1:D3"));
            return null;
        });
        clickLater(w, "Insert", "Name", "Create");
        JDialog c = dialog();
        onEdt(() -> {
            button(c, "OK").doClick();
            return null;
        });
        idle();
        // contentChanged is called after the direct setInput calls and before values are read.
        // SUM(Sales) is 1+2+3 = 6, doubled to 12, and SUM(Unit_price) is 4+5 = 9, so B1 is 21. The
        // undefined name Nothing shows #NAME?.
        onEdt(() -> {
            put(sheet, "B1", "=SUM(Sales)*2+SUM(Unit_price)");
            put(sheet, "B2", "=Nothing");
            w.getBook().contentChanged();
            return null;
        });
        assertEquals(21.0, sheet.getCell(0, 1).getValue());
        assertEquals("#NAME?", sheet.getCell(1, 1).getText());
    }
}
