/*
 * Presses the date and time shortcuts on a fresh window and reads the cells back: A1 must hold
 * today's serial number and show the date as LocalDate prints it, A2 a time within the minute the
 * key was pressed, and a protected sheet must refuse the date with the locked-cell message.
 */
package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.answer;
import static com.tf.calc.view.CalcTestSupport.press;
import static com.tf.calc.view.CalcTestSupport.pressLater;
import static com.tf.calc.view.CalcTestSupport.start;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.time.LocalTime;

import org.junit.jupiter.api.Test;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.base.func.FormulaEngine;

/**
 * Ctrl+; and Ctrl+Shift+; put today's date and the time into the active cell.
 */
class DateTimeTest {

    @Test
    void todaysDateAndTheCurrentTimeGoIntoTheActiveCellInTheirFormatsButNotIntoALockedCell() throws Exception {
        CalcWindow w = start();
        Sheet sheet = w.getActiveSheet();
        press(w, "ctrl SEMICOLON");
        // Enter commits the date and moves down to A2, where the time goes next.
        press(w, "ENTER");
        assertEquals(FormulaEngine.serialOf(LocalDate.now()), sheet.getCell(0, 0).getValue());
        assertEquals(LocalDate.now().toString(), sheet.getCell(0, 0).getText());
        // Seconds are dropped from the lower bound because the cell's time is rounded to whole
        // minutes below.
        LocalTime before = LocalTime.now().withSecond(0).withNano(0);
        press(w, "ctrl shift SEMICOLON");
        press(w, "ENTER");
        LocalTime after = LocalTime.now();
        // The value is a fraction of a day, and times 1440 gives minutes: 0.5 becomes 720, which
        // is 12:00.
        double minutes = Math.round((Double) sheet.getCell(1, 0).getValue() * 1440);
        LocalTime typed = LocalTime.of((int) minutes / 60, (int) minutes % 60);
        assertEquals(true, !typed.isBefore(before) && !typed.isAfter(after), typed + " at " + before);
        // The text shows the hour without a leading zero and the minutes in two digits, as in
        // 9:05.
        assertEquals(typed.getHour() + String.format(":%02d", typed.getMinute()), onEdt(() -> sheet.getCell(1, 0).getText()));
        onEdt(() -> {
            sheet.setProtected(true);
            return null;
        });
        // Posted later so that the locked-cell message can be answered from this thread.
        pressLater(w, "ctrl SEMICOLON");
        assertEquals(CalcStrings.getString("ID_MSG_LOCKED_CELL"), answer("OK"));
        // Nothing reached A3, the cell left active by the Enter after the time.
        assertEquals(null, sheet.getCell(2, 0).getValue());
    }
}
