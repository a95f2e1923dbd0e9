/*
 * Drives the calc window end to end: it fills cells through CalcTestSupport, selects a range,
 * inserts a chart through the menus, and then checks the shape the sheet holds, the window's
 * selection and the undo stack. Model and view calls are wrapped in onEdt so they run on the event
 * thread, and menu and dialog steps follow the order a user would take. clickAt sends a raw mouse
 * press to the active grid and reads back the selection, which lets the first test tell a hit on a
 * cell from a hit on the shape.
 */
package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.button;
import static com.tf.calc.view.CalcTestSupport.clickMenu;
import static com.tf.calc.view.CalcTestSupport.dialog;
import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.put;
import static com.tf.calc.view.CalcTestSupport.select;
import static com.tf.calc.view.CalcTestSupport.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.jfree.data.category.CategoryDataset;
import org.junit.jupiter.api.Test;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.view.ContextMenu;
import com.tf.cvcalc.view.ViewUtil;
import com.tf.cvcalc.view.chart.ChartSelection;
import com.tf.drawing.DrawingShape;

/**
 * Insert > Chart, and selecting shapes with the mouse.
 */
class ChartTest {

    /**
     * Dispatches only a MOUSE_PRESSED, with no release, straight to the grid, and reads the
     * selection in the same event-thread task, so the result is what the press handler left
     * behind.
     */
    private static Object clickAt(CalcWindow w, int x, int y) throws Exception {
        return onEdt(() -> {
            SheetView grid = w.getBookView().getActiveSheetView();
            grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y,
                    1, false, MouseEvent.BUTTON1));
            return w.getSelection();
        });
    }

    @Test
    void aChartOfTheSelectedRangeGoesOnTheSheetAndIsSelectedWithTheMouse() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "B1", "Sales", "A2", "Jan", "B2", "10", "A3", "Feb", "B3", "20");
        select(sheet, "A1:B3");
        clickMenu(w, "Insert", "Chart");
        // After the undo below the shape list is empty again, so this chart is the only shape and
        // index 0 finds it.
        DrawingShape chart = sheet.getShapeList().get(0);
        // The chart keeps its source range under ChartInserter.CHART; comparing string forms keeps
        // the check off the range type's equals.
        assertEquals(CellRange.parse("A1:B3").toString(), chart.getProperty(ChartInserter.CHART).toString());
        assertTrue(onEdt(w::getSelection) instanceof ChartSelection);
        // A fresh chart built from the same range exposes the dataset: B1 names the series and
        // A2:A3 are the categories, so the value for Sales and Feb is B3's 20.
        CategoryDataset data = ChartInserter.createChart(sheet, CellRange.parse("A1:B3")).getCategoryPlot().getDataset();
        assertEquals(20.0, data.getValue("Sales", "Feb").doubleValue());

        // A press at (5, 5) must land off the chart and give a cell selection, which the next
        // click then turns back into a chart selection.
        assertTrue(clickAt(w, 5, 5) instanceof CellSelection);
        Rectangle r = chart.getBounds();
        // The chart's bounds serve directly as grid coordinates for clickAt, and 10 pixels in
        // keeps the press inside the shape.
        assertTrue(clickAt(w, r.x + 10, r.y + 10) instanceof ChartSelection);
        // A single undo removes the chart, so the selection changes made by the clicks did not
        // stack undo steps of their own.
        clickMenu(w, "Edit", "Undo");
        assertEquals(0, sheet.getShapeList().size());
    }

    @Test
    void formatObjectSetsTheFillAndTheLineOfTheSelectedShape() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "A1", "1");
        clickMenu(w, "Insert", "Chart");
        DrawingShape chart = sheet.getShapeList().get(0);
        // The shape popup is shown and hidden only to reach its Format Object item; the click is
        // posted with invokeLater so this task returns before the dialog the item opens appears.
        onEdt(() -> {
            javax.swing.JPopupMenu popup = w.getBookView().getContextMenu().getPopupMenu(ContextMenu.SHAPE);
            popup.show(w.getBookView().getActiveSheetView(), 0, 0);
            javax.swing.AbstractButton item = button(popup, "Format Object");
            popup.setVisible(false);
            SwingUtilities.invokeLater(item::doClick);
            return null;
        });
        // Runs on the test thread, so the posted click can open the format dialog meanwhile.
        JDialog format = dialog();
        onEdt(() -> {
            ((JComboBox<?>) ViewUtil.findComponent(format, "fill")).setSelectedItem((byte) 10);
            ((JComboBox<?>) ViewUtil.findComponent(format, "line")).setSelectedItem((byte) 12);
            // OK applies both combo choices; one undo below then clears the fill and keeps the
            // chart.
            button(format, "OK").doClick();
            return null;
        });
        assertEquals(10, chart.getFillFormat().getColor());
        assertTrue(chart.getFillFormat().isFilled());
        assertEquals((byte) 12, chart.getProperty(DrawingShape.LINE_COLOR));
        clickMenu(w, "Edit", "Undo");
        // After undo the fill format is null again rather than an unfilled one, and the chart is
        // still in the list, so the undo reverted only the format edit.
        assertEquals(null, chart.getFillFormat());
        assertEquals(1, sheet.getShapeList().size());
    }
}
