package com.tf.calc.view.ui;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.base.func.FormulaEngine;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.view.ui.EditNotifier;

/**
 * The status bar at the foot of the window: the description of the menu item under the mouse, or
 * that the window is ready; on the right, a figure of the selected cells (the sum at first).
 */
public class CalcStatusBar extends JPanel implements StatusBar {

    /** What the status bar shows when no menu item is under the mouse. */
    private static final String READY = "Ready";

    /** The keys of the names of the figures, by their type. */
    private static final String[] NAMES = {null, "ID_STATUS_AVERAGE", "ID_STATUS_COUNT", "ID_STATUS_COUNT_NUMS",
        "ID_STATUS_MAX", "ID_STATUS_MIN", "ID_STATUS_SUM"};

    private final JLabel message = new JLabel(READY);
    private final JLabel summary = new JLabel();
    private CalcWindow window;
    /**
     * Indexes both NAMES and the figures array, so it must lie in 0 to 6. The start value 6 shows
     * the sum and 0 shows nothing.
     */
    private int type = 6;

    public CalcStatusBar() {
        super(new BorderLayout());
        setName("StatusBar");
        setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
        add(message, BorderLayout.WEST);
        summary.setName("summary");
        add(summary, BorderLayout.EAST);
        // The figure is worked out again after each edit notice.
        EditNotifier.INSTANCE.addListener(this, this::showSummary);
    }

    /**
     * Joins the bar to its window, whose selection it sums up.
     */
    public void setWindow(CalcWindow window) {
        this.window = window;
    }

    /**
     * Shows a message, or "Ready" again when it is null.
     */
    /**
     * @return whether the window is writing its book
     */
    public boolean isBusy() {
        // False while no window is joined.
        return window != null && window.isBusy();
    }

    public void setMessage(String text) {
        message.setText(text != null ? text : READY);
    }

    public String getMessage() {
        return message.getText();
    }

    /**
     * A value outside 0 to 6 throws once a window is joined and several cells are selected.
     */
    public void setSummaryType(int type) {
        this.type = type;
        showSummary();
    }

    /**
     * Same as {@link #setSummaryType(int)}.
     */
    public void setDisplayMode(int type) {
        setSummaryType(type);
    }

    /**
     * Same as {@link #setSummaryType(int)}.
     */
    public void setCalcFunction(int type) {
        setSummaryType(type);
    }

    /**
     * Same as {@link #setSummaryType(int)}.
     */
    public void setSummaryFunction(int type) {
        setSummaryType(type);
    }

    /**
     * Shows the figure of the selected cells, when more than one cell is selected.
     */
    private void showSummary() {
        // No window, type 0 or a single selected cell clears the figure.
        if (window == null || type == 0 || window.getActiveSheet().getSelection().isSingleCell()) {
            summary.setText("");
            return;
        }
        Sheet sheet = window.getActiveSheet();
        double sum = 0;
        double min = Double.POSITIVE_INFINITY;
        double max = Double.NEGATIVE_INFINITY;
        int numbers = 0;
        int values = 0;
        // Each range scans every stored cell, so a cell in two overlapping ranges counts twice.
        for (CellRange r : sheet.getSelection().getRanges()) {
            for (java.util.Map.Entry<Long, Cell> e : sheet.getCellMap().entrySet()) {
                // The key holds one coordinate above the low 16 bits and the other in them. For
                // example, 0x30005 gives 3 and 5.
                if (!r.contains((int) (e.getKey() >> 16), (int) (e.getKey() & 0xFFFF))) {
                    continue;
                }
                Object v = e.getValue().getValue();
                // Any non-null value counts, text included. Only Numbers feed the sum, min and
                // max.
                values += v != null ? 1 : 0;
                if (v instanceof Number) {
                    double d = ((Number) v).doubleValue();
                    numbers++;
                    sum += d;
                    min = Math.min(min, d);
                    max = Math.max(max, d);
                }
            }
        }
        // With no numbers, the average is null and shows nothing, and max and min show 0 rather
        // than the infinities. For values 2 and 4, the average is 6 / 2 = 3.
        Object[] figures = {null, numbers == 0 ? null : sum / numbers, values, numbers, numbers == 0 ? 0.0 : max,
            numbers == 0 ? 0.0 : min, sum};
        Object figure = figures[type];
        // Doubles go through the engine's format, while the counts print as plain integers.
        summary.setText(figure == null ? "" : CalcStrings.getString(NAMES[type]) + "="
                + (figure instanceof Double ? FormulaEngine.format(figure, null) : figure.toString()));
    }
}
