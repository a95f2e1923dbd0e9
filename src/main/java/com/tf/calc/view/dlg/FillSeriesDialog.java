/*
 * Reads a step and an optional stop value. On OK it walks each row or column of the active range
 * from its first cell and writes the following values into the rest of that line. The radio
 * buttons are read at fill time, and the whole change is recorded in one ColorUndoableEdit added
 * to the book view. Afterwards the caller asks isCancelled whether OK got through.
 */
package com.tf.calc.view.dlg;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.undo.ColorUndoableEdit;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.CellRange;

/**
 * Fills the selection with a series from its first cells, in rows or columns ("rows",
 * "columns"): linear, adding the step, or growth, multiplying by it ("linear", "growth"), up to
 * the stop value if one is given. The fields are named "step" and "stop".
 */
public class FillSeriesDialog extends JDialog {

    private final JRadioButton rows = choice("rows", true);
    private final JRadioButton columns = choice("columns", false);
    private final JRadioButton linear = choice("linear", true);
    private final JRadioButton growth = choice("growth", false);
    private final JTextField step = new JTextField("1", 8);
    private final JTextField stop = new JTextField(8);
    /**
     * Stays true unless OK parses both numbers; Cancel and closing the window leave it true.
     */
    private boolean cancelled = true;

    public FillSeriesDialog(CalcWindow window, Sheet sheet, boolean modal) {
        super(window, CalcStrings.getString("ID_MENU_ITEM_FILL_SERIES"), modal);
        ButtonGroup in = new ButtonGroup();
        in.add(rows);
        in.add(columns);
        ButtonGroup type = new ButtonGroup();
        type.add(linear);
        type.add(growth);
        step.setName("step");
        stop.setName("stop");
        JPanel fields = new JPanel(new GridLayout(0, 2));
        fields.add(rows);
        fields.add(linear);
        fields.add(columns);
        fields.add(growth);
        fields.add(new JLabel(CalcStrings.getString("ID_SERIES_STEP")));
        fields.add(step);
        fields.add(new JLabel(CalcStrings.getString("ID_SERIES_STOP")));
        fields.add(stop);
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(e -> {
            try {
                // Both numbers are parsed before anything changes, so a bad entry shows a message
                // and leaves the dialog open; an empty stop means no limit.
                double by = Double.parseDouble(step.getText().trim());
                Double until = stop.getText().trim().isEmpty() ? null : Double.valueOf(stop.getText().trim());
                cancelled = false;
                setVisible(false);
                fill(window, sheet, by, until);
            } catch (NumberFormatException ex) {
                JOptionPane.showMessageDialog(this, CalcStrings.getString("ID_MSG_SERIES_NUMBER"));
            }
        });
        cancel.addActionListener(e -> setVisible(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(ok);
    }

    private static JRadioButton choice(String name, boolean selected) {
        // The label key is built from the name, e.g. "growth" gives ID_SERIES_GROWTH.
        JRadioButton b = new JRadioButton(CalcStrings.getString("ID_SERIES_" + name.toUpperCase()), selected);
        b.setName(name);
        return b;
    }

    /**
     * @return whether the dialog was closed without filling
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Fills each row (column) of the active range from its first cell, as one undo step.
     */
    private void fill(CalcWindow window, Sheet sheet, double by, Double until) {
        CellRange range = sheet.getSelection().getActiveRange();
        boolean inRows = rows.isSelected();
        // The edit is made before any cell changes and gets its new state only after the loop.
        ColorUndoableEdit edit = new ColorUndoableEdit("Series", window.getBookView(), sheet, range);
        // When filling in rows, a line is a row running across the columns: a 2 by 3 range in rows
        // gives 2 lines of 3 cells each.
        int lines = inRows ? range.getRowCount() : range.getColumnCount();
        int length = inRows ? range.getColumnCount() : range.getRowCount();
        for (int line = 0; line < lines; line++) {
            int row0 = range.getStartRow() + (inRows ? line : 0);
            int col0 = range.getStartCol() + (inRows ? 0 : line);
            Cell first = sheet.getCell(row0, col0);
            // Lines whose first cell is not a plain number, or holds a formula, are left alone.
            if (!(first.getValue() instanceof Double) || first.getFormula() != null) {
                continue;
            }
            double v = (Double) first.getValue();
            // Whether the series rises decides which side of the stop ends it: a linear step of -2
            // or a growth step of 0.5 falls, so it ends once a value drops below the stop.
            boolean rising = linear.isSelected() ? by >= 0 : by >= 1;
            for (int i = 1; i < length; i++) {
                v = linear.isSelected() ? v + by : v * by;
                // From 1 with growth step 2 and stop 10, the cells get 2, 4, 8; then 16 passes the
                // stop, so the rest of the line keeps its contents.
                if (until != null && (rising ? v > until : v < until)) {
                    break;
                }
                Cell cell = sheet.getOrCreateCell(row0 + (inRows ? 0 : i), col0 + (inRows ? i : 0));
                // Formula and array range are cleared so the cell holds just the number, which
                // takes the format of the first cell.
                cell.setFormula(null);
                cell.setArrayRange(null);
                cell.setValue(v);
                cell.copyFormat(first);
            }
        }
        edit.storeNewState();
        edit.end();
        window.getBookView().addEdit(edit);
    }
}
