/*
 * Clicks the number format buttons of the toolbar and presses the format keys, reading A1's
 * displayed text after each one. Formats build on each other step by step. They also reach a
 * grouped second sheet and are reverted there by Undo.
 */
package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.clickMenu;
import static com.tf.calc.view.CalcTestSupport.findNamed;
import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.put;
import static com.tf.calc.view.CalcTestSupport.select;
import static com.tf.calc.view.CalcTestSupport.start;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.tf.calc.doc.Sheet;

/**
 * The number format buttons of the formatting toolbar.
 */
class NumberFormatTest {

    /**
     * Finds the component with the given name, clicks it and reads A1's text in the same event
     * dispatch thread task, so the text shows the click's effect.
     */
    private static String click(CalcWindow w, Sheet sheet, String button) throws Exception {
        return onEdt(() -> {
            findNamed(w, button).doClick();
            return sheet.getCell(0, 0).getText();
        });
    }

    @Test
    void theStyleButtonsShowTheNumberInTheirFormatAndTheDecimalsStep() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "A1", "1234.5", "A2", "-2");
        Sheet second = put(w, 1, "A1", "1234.5");
        onEdt(() -> {
            w.getBook().setSheetSelected(1, true);
            return null;
        });
        select(sheet, "A1:A2");
        // Each step builds on the one before. Comma style gives two decimals and currency adds $.
        // Each point button adds or removes one decimal place. Percent multiplies by 100, so
        // 1234.5 shows as 123450% and -2 as -200%.
        assertEquals("1,234.50", click(w, sheet, "CommaStyleAction"));
        assertEquals("$1,234.50", click(w, sheet, "CurrencyStyleAction"));
        assertEquals("$1,234.500", click(w, sheet, "IncreasePointAction"));
        assertEquals("$1,234.50", click(w, sheet, "DecreasePointAction"));
        assertEquals("$1,234.5", click(w, sheet, "DecreasePointAction"));
        assertEquals("123450%", click(w, sheet, "PercentStyleAction"));
        assertEquals("-200%", sheet.getCell(1, 0).getText());
        // Sheet 2 was grouped, so it takes the same formats. One Undo reverts only the percent
        // step, on both sheets.
        assertEquals("123450%", onEdt(() -> second.getCell(0, 0).getText()));
        clickMenu(w, "Edit", "Undo");
        assertEquals("$1,234.5", onEdt(() -> sheet.getCell(0, 0).getText()));
        assertEquals("$1,234.5", onEdt(() -> second.getCell(0, 0).getText()));
    }

    @Test
    void theFormatKeysGiveTheSelectionTheirFormat() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "A1", "1234.5");
        select(sheet, "A1");
        // Key strokes are paired with the text A1 must show afterwards, applied in order. ctrl
        // shift 6 pressed twice gives the scientific form and then plain 1234.5 again. ctrl shift
        // 2 shows the .5 day fraction as 12:00.
        String[][] keys = {{"ctrl shift 1", "1,234.50"}, {"ctrl shift 6", "1.23E+03"}, {"ctrl shift 6", "1234.5"},
            {"ctrl shift 3", "1903-05-18"}, {"ctrl shift 2", "12:00"}, {"ctrl shift BACK_QUOTE", "1234.5"}};
        for (String[] key : keys) {
            CalcTestSupport.press(w, key[0]);
            // key[0] is the assertion message, so a failure names the key.
            assertEquals(key[1], onEdt(() -> sheet.getCell(0, 0).getText()), key[0]);
        }
    }
}
