/*
 * Checks conditional formatting through the window, judging each result by the colour the grid
 * actually paints in a cell rather than by the rule objects alone. Rules come either from the New
 * Rule and Manage Rules dialogs or straight from the model through rule, which builds a
 * ConditionalFormatRule on a range list added to the sheet's ConditionalFormatTable. painted
 * renders one cell off screen and samples a pixel near its top left corner, and the tests move the
 * selection away from the cells under test before sampling. named and dialogTitled find components
 * and dialogs by name or title; dialogTitled polls, because its dialog is opened by a click posted
 * to the event thread.
 */
package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.button;
import static com.tf.calc.view.CalcTestSupport.clickLater;
import static com.tf.calc.view.CalcTestSupport.clickMenu;
import static com.tf.calc.view.CalcTestSupport.dialog;
import static com.tf.calc.view.CalcTestSupport.field;
import static com.tf.calc.view.CalcTestSupport.idle;
import static com.tf.calc.view.CalcTestSupport.menuItem;
import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.press;
import static com.tf.calc.view.CalcTestSupport.put;
import static com.tf.calc.view.CalcTestSupport.select;
import static com.tf.calc.view.CalcTestSupport.start;
import static com.tf.calc.view.CalcTestSupport.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.ConditionalFormatRule;
import com.tf.cvcalc.doc.ConditionalFormatTable;
import com.tf.cvcalc.doc.RangeList;

/**
 * Format > Conditional Formatting: new rule, manage rules, clear rules.
 */
class ConditionalFormatTest {

    /**
     * WHITE is the colour expected where no rule applies, RED where one does.
     */
    private static final Color WHITE = Color.WHITE;
    private static final Color RED = Color.RED;

    @Test
    void aNewRulePaintsTheCellsOverAValueAndFollowsTheirValues() throws Exception {
        CalcWindow w = start();
        // B2 holds 50 and B3 150; B11 lies outside the B2:B10 selection the rule goes on.
        Sheet sheet = put(w, 0, "B2", "50", "B3", "150", "B11", "200");
        select(sheet, "B2:B10");
        clickLater(w, "Format", "Conditional Formatting", "Conditional Formatting New Rule");
        JDialog d = dialog();
        onEdt(() -> {
            // With operator index 4 and value 100 the rule takes in 150 and, after the edit below,
            // 120, but not 50.
            named(d, "operator", JComboBox.class).setSelectedIndex(4);
            field(d, "value1").setText("100");
            named(d, "fill", JComboBox.class).setSelectedItem((byte) 10);
            button(d, "OK").doClick();
            return null;
        });
        // The selection moves to D1 before sampling, away from the cells under test.
        select(sheet, "D1");
        assertEquals(RED, painted(w, "B3"));
        assertEquals(WHITE, painted(w, "B2"));
        // B11 holds 200 but lies outside B2:B10, so the rule does not reach it.
        assertEquals(WHITE, painted(w, "B11"));
        select(sheet, "B2");
        CalcTestSupport.activate(w);
        type(w, "120");
        press(w, "ENTER");
        select(sheet, "D1");
        // Once B2 holds 120 it is painted too: the fill follows the cell value, not the moment the
        // rule was made.
        assertEquals(RED, painted(w, "B2"));
        // The first undo takes back the typed 120 and the second the new rule, leaving none.
        clickMenu(w, "Edit", "Undo");
        clickMenu(w, "Edit", "Undo");
        assertEquals(0, sheet.getConditionalFormats().getRules().size());
    }

    @Test
    void manageRulesListsTheRulesOfTheSelectionOrSheetEditsAndDeletesThem() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "B3", "150", "D2", "1");
        ConditionalFormatTable table = sheet.getConditionalFormats();
        // D2 holds 1 and D3 is empty, so the formula rule paints D2 only, as the checks after the
        // undo show.
        rule(sheet, "B2:B3", ConditionalFormatRule.CELL_VALUE, "100");
        rule(sheet, "D2:D3", ConditionalFormatRule.FORMULA, "D2>0");
        select(sheet, "B2");
        clickLater(w, "Format", "Conditional Formatting", "Conditional Formatting Manage Rules");
        JDialog manage = dialog();
        JList<?> list = named(manage, "rules", JList.class);
        // With B2 selected the list holds only the rule whose range touches the selection.
        assertEquals(1, (int) onEdt(() -> list.getModel().getSize()));
        onEdt(() -> {
            // Scope index 1 lists every rule of the sheet, two here.
            named(manage, "scope", JComboBox.class).setSelectedIndex(1);
            list.setSelectedIndex(0);
            return null;
        });
        assertEquals(2, (int) onEdt(() -> list.getModel().getSize()));
        // Edit Rule is clicked later so that this thread can wait for the edit dialog by its
        // title.
        SwingUtilities.invokeLater(button(manage, "Edit Rule")::doClick);
        JDialog edit = dialogTitled("Edit Rule");
        onEdt(() -> {
            // Entering =200 stores formula1 as "200", without the equals sign, as checked below.
            field(edit, "value1").setText("=200");
            button(edit, "OK").doClick();
            // Row 1 holds the formula rule, so Delete Rule removes it and the edited rule remains.
            list.setSelectedIndex(1);
            button(manage, "Delete Rule").doClick();
            // OK applies the edit and the deletion together; one undo below restores both.
            button(manage, "OK").doClick();
            return null;
        });
        idle();
        select(sheet, "A1");
        assertEquals(1, table.getRules().size());
        assertEquals("200", table.getRules().get(0).getFormula1());
        // With the bound now 200 and the formula rule gone, B3 and D2 are both white.
        assertEquals(WHITE, painted(w, "B3"));
        assertEquals(WHITE, painted(w, "D2"));
        clickMenu(w, "Edit", "Undo");
        // One undo restores the old bound and the deleted rule, so the Manage Rules changes form
        // one step.
        assertEquals(RED, painted(w, "B3"));
        assertEquals(RED, painted(w, "D2"));
        // D3 is empty and stays white even with the formula rule back.
        assertEquals(WHITE, painted(w, "D3"));
    }

    @Test
    void clearRulesFromTheSelectionKeepsThemOutsideAndFromTheSheetRemovesAll() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "B3", "150", "B6", "200", "D2", "1");
        // One rule spans B2:B10 and covers B3's 150 and B6's 200.
        rule(sheet, "B2:B10", ConditionalFormatRule.CELL_VALUE, "100");
        rule(sheet, "D2", ConditionalFormatRule.FORMULA, "TRUE");
        // B5:B10 cuts through the B2:B10 rule, so clearing the selection must keep B2:B4 ruled and
        // free B5:B10.
        select(sheet, "B5:B10");
        clickMenu(w, "Format", "Conditional Formatting", "Conditional Formatting Clear Rules",
                "Conditional Formatting Clear Rules Selection");
        select(sheet, "A1");
        // B3 lies outside the cleared part and keeps its fill, while B6 inside it loses it.
        assertEquals(RED, painted(w, "B3"));
        assertEquals(WHITE, painted(w, "B6"));
        clickMenu(w, "Edit", "Undo");
        assertEquals(RED, painted(w, "B6"));
        // Clearing from the sheet removes both rules, the D2 formula rule included.
        clickMenu(w, "Format", "Conditional Formatting", "Conditional Formatting Clear Rules",
                "Conditional Formatting Clear Rules Sheet");
        assertEquals(0, sheet.getConditionalFormats().getRules().size());
        assertEquals(WHITE, painted(w, "D2"));
        clickMenu(w, "Edit", "Undo");
        assertEquals(2, sheet.getConditionalFormats().getRules().size());
        assertEquals(RED, painted(w, "D2"));
    }

    @Test
    void clearRulesFromAPivotTableKeepsThemOutsideIt() throws Exception {
        // The pivot table covers H3 but not F3, as the checks below show.
        CalcWindow w = PivotTest.table("H3", "Row", "Column", "(none)", "Data");
        Sheet sheet = w.getActiveSheet();
        // One rule runs across F3:H3, partly inside the pivot table and partly outside.
        rule(sheet, "F3:H3", ConditionalFormatRule.FORMULA, "TRUE");
        String[] clear = {"Format", "Conditional Formatting", "Conditional Formatting Clear Rules",
            "Conditional Formatting Clear Rules Pivottable"};
        clickMenu(w, clear);
        select(sheet, "A1");
        // With A1 selected, outside the pivot table, the item is disabled.
        assertFalse(menuItem(w, clear).isEnabled());
        // F3 keeps its fill and H3 loses it, so the rule is cut at the pivot table rather than
        // removed; after the undo there is still one rule.
        assertEquals(RED, painted(w, "F3"));
        assertEquals(WHITE, painted(w, "H3"));
        clickMenu(w, "Edit", "Undo");
        assertEquals(RED, painted(w, "H3"));
        assertEquals(1, sheet.getConditionalFormats().getRules().size());
    }

    /**
     * Adds a rule with a red fill on the ranges: cell value greater than the formula, or the formula.
     */
    private static void rule(Sheet sheet, String ranges, int type, String formula) throws Exception {
        // Changes the model directly on the event thread, without dialogs.
        onEdt(() -> {
            ConditionalFormatTable table = sheet.getConditionalFormats();
            // addRange registers the range list in the table, and what it returns is the range set
            // the rule holds.
            ConditionalFormatRule rule = new ConditionalFormatRule(type, 4, formula, null,
                    table.addRange(new RangeList(0, CellRange.parse(ranges))));
            rule.setFormat((byte) 0, false, false, (byte) 10);
            table.addRule(rule, false);
            return null;
        });
    }

    /**
     * @return the colour the grid paints inside the cell
     */
    private static Color painted(CalcWindow w, String cell) throws Exception {
        // Parsed once off the event thread; only the start row and column are used, so a range
        // samples its first cell.
        CellRange at = CellRange.parse(cell);
        return onEdt(() -> {
            SheetView view = w.getBookView().getActiveSheetView();
            Rectangle r = view.getCellRect(at.getStartRow(), at.getStartCol());
            BufferedImage shot = new BufferedImage(r.width, r.height, BufferedImage.TYPE_INT_RGB);
            Graphics g = shot.getGraphics();
            // Translating by the cell's origin and clipping to it draws that cell alone at (0, 0)
            // of the image.
            g.translate(-r.x, -r.y);
            g.setClip(r);
            view.paint(g);
            // Sampled two pixels in from the cell's top left corner.
            return new Color(shot.getRGB(2, 2));
        });
    }

    /**
     * Depth-first search: a component's children are searched before its later siblings, the first
     * match by type and name wins, and null comes back when nothing matches.
     */
    private static <T> T named(Container root, String name, Class<T> type) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && name.equals(c.getName())) {
                return type.cast(c);
            }
            // Only containers are searched further; every Swing component is a Container, so all
            // of them are.
            T found = c instanceof Container ? named((Container) c, name, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Polls up to 200 times, 20 ms apart, about four seconds, for a showing JDialog with exactly
     * that title, and fails the test with an AssertionError after that.
     */
    private static JDialog dialogTitled(String title) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window win : Window.getWindows()) {
                if (win instanceof JDialog && win.isShowing() && title.equals(((JDialog) win).getTitle())) {
                    return (JDialog) win;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no dialog " + title);
    }
}
