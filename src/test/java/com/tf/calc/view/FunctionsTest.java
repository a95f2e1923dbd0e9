/*
 * Builds function calls into cells through the Insert Function dialogs and through a key pressed
 * in the cell editor, then checks each formula and its value. The function list dialog hands over
 * to an arguments dialog, and a partly typed call is finished by an arguments dialog for that same
 * call.
 */
package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.button;
import static com.tf.calc.view.CalcTestSupport.clickLater;
import static com.tf.calc.view.CalcTestSupport.dialog;
import static com.tf.calc.view.CalcTestSupport.field;
import static com.tf.calc.view.CalcTestSupport.find;
import static com.tf.calc.view.CalcTestSupport.idle;
import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.start;
import static com.tf.calc.view.CalcTestSupport.type;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;

/**
 * Insert > Function and the arguments key of the cell editor.
 */
class FunctionsTest {

    @Test
    void theFunctionDialogsBuildTheCallIntoTheCell() throws Exception {
        CalcWindow w = start();
        Sheet sheet = onEdt(() -> {
            Sheet s = w.getActiveSheet();
            s.setInput(0, 0, "1");
            s.setInput(1, 0, "2");
            s.setInput(2, 0, "3");
            // A1:A3 hold 1, 2 and 3 and A5 is selected, so SUM(A1:A3) later gives 6.
            s.select(CellRange.parse("A5"));
            return s;
        });
        clickLater(w, "Insert", "Function");
        JDialog list = dialog();
        // Choosing the Math category fills the list with exactly SUM and PRODUCT, in that order,
        // as read from its DefaultListModel.
        assertEquals("[SUM, PRODUCT]", onEdt(() -> {
            find(list, JComboBox.class).setSelectedItem("Math");
            return String.valueOf(java.util.Collections.list(((javax.swing.DefaultListModel<?>) find(list, JList.class)
                    .getModel()).elements()));
        }));
        onEdt(() -> {
            button(list, "OK").doClick();
            return null;
        });
        JDialog args = dialog();
        onEdt(() -> {
            field(args, "arg1").setText("A1:A3");
            button(args, "OK").doClick();
            return null;
        });
        idle();
        assertEquals("SUM(A1:A3)", sheet.getCell(4, 0).getFormula());
        assertEquals(6.0, sheet.getCell(4, 0).getValue());
        onEdt(() -> {
            sheet.select(CellRange.parse("A6"));
            w.getBookView().requestFocus();
            return null;
        });
        type(w, "=max(A1,");
        // Ctrl+Shift+A is sent to the editor from a later event, as clickLater does for menus, so
        // this thread stays free to wait for and drive the arguments dialog. The half-typed MAX
        // gets A1 and A3, giving 3.
        SwingUtilities.invokeLater(() -> {
            java.awt.Component editor = w.getBookView().getViewEditor().getTextEditor();
            editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
                    KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_A, KeyEvent.CHAR_UNDEFINED));
        });
        JDialog maxArgs = dialog();
        onEdt(() -> {
            field(maxArgs, "arg1").setText("A1");
            field(maxArgs, "arg2").setText("A3");
            button(maxArgs, "OK").doClick();
            return null;
        });
        idle();
        assertEquals("MAX(A1,A3)", sheet.getCell(5, 0).getFormula());
        assertEquals(3.0, sheet.getCell(5, 0).getValue());
        onEdt(() -> {
            sheet.select(CellRange.parse("A7"));
            w.getBookView().requestFocus();
            return null;
        });
        // Insert Function on a typed but unclosed call opens the arguments of that call with A1
        // already in place. Only arg2 is filled, and the leading 1+ is kept.
        type(w, "=1+max(A1,");
        clickLater(w, "Insert", "Function");
        JDialog openCall = dialog();
        onEdt(() -> {
            field(openCall, "arg2").setText("A3");
            button(openCall, "OK").doClick();
            return null;
        });
        idle();
        assertEquals("1+MAX(A1,A3)", sheet.getCell(6, 0).getFormula());
    }
}
