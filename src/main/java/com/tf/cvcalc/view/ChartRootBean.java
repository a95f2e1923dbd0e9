/*
 * Edits a chart shape on a sheet through a dialog with its data range and its type. On OK the
 * range text is parsed, and both properties are stored together on the chart. The change is then
 * added as an edit to the book view, the book is marked modified and the grid repainted. Cancel,
 * or a range that does not parse, leaves the chart untouched.
 */
package com.tf.cvcalc.view;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.ChartInserter;
import com.tf.calc.view.SheetView;
import com.tf.cvcalc.doc.CellRange;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.ShapeSelection;
import com.tf.drawing.handler.ShapeChangeEdit;

/**
 * The view of a chart on the grid, which edits it: its editing mode is the dialog of its data range
 * and its type, whose change is one undo step and redraws the chart.
 */
public class ChartRootBean {

    private final SheetView view;
    private final DrawingShape chart;

    public ChartRootBean(SheetView view, DrawingShape chart) {
        this.view = view;
        this.chart = chart;
    }

    public void startEditing() {
        // The field starts with the chart's current range, so the chart must already hold a CHART
        // property, or toString fails.
        JTextField range = new JTextField(chart.getProperty(ChartInserter.CHART).toString(), 12);
        range.setName("range");
        String[] labels = new String[ChartInserter.TYPES.length];
        for (int i = 0; i < labels.length; i++) {
            // The labels follow the order of TYPES, so the index chosen in the box maps straight
            // back to a type.
            labels[i] = CalcStrings.getString("ID_CHART_TYPE_" + ChartInserter.TYPES[i].toUpperCase());
        }
        JComboBox<String> type = new JComboBox<String>(labels);
        type.setName("type");
        type.setSelectedIndex(ChartInserter.typeOf(chart));
        JPanel fields = new JPanel();
        fields.add(range);
        fields.add(type);
        if (JOptionPane.showConfirmDialog(view, fields, CalcStrings.getString("ID_POPUP_ITEM_EDIT_CHART"),
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
            return;
        }
        CellRange data = CellRange.parse(range.getText());
        // A text that does not parse gives null: only a warning is shown, and nothing is stored or
        // added as an edit.
        if (data == null) {
            ViewUtil.showMessage(view, CalcStrings.getString("ID_MSG_SELECTION_NOT_VALID"), JOptionPane.WARNING_MESSAGE);
            return;
        }
        Map<String, Object> changed = new HashMap<String, Object>();
        changed.put(ChartInserter.CHART, data);
        changed.put(ChartInserter.TYPE, ChartInserter.TYPES[type.getSelectedIndex()]);
        // The properties are set before the edit is added, so the edit is added after the chart
        // holds the new values.
        chart.setProperties(changed);
        view.getBookView().addEdit(new ShapeChangeEdit(this, view.getSheet(),
                new ShapeSelection(Collections.singletonList(chart)), 0));
        view.getSheet().getBook().setModified(true);
        view.repaint();
    }
}
