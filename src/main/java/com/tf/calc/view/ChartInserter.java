package com.tf.calc.view;

import java.awt.Rectangle;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.ChartObject;
import com.tf.drawing.DrawingShape;

/**
 * Puts a column chart of the selected range on the sheet, beside the range, as an undoable edit.
 * The chart is a shape whose property "chart" holds its range; the grid draws it from the cells
 * each time, so it follows their values.
 */
public class ChartInserter {

    /** The property of a shape that holds the range of its chart. */
    public static final String CHART = "chart";

    /** The property of a chart that holds its type, one of {@link #TYPES}; none for a column chart. */
    public static final String TYPE = "chartType";

    /** The types of chart. */
    public static final String[] TYPES = {"column", "bar", "line", "area"};

    private final CalcWindow window;

    public ChartInserter(CalcWindow window) {
        this.window = window;
    }

    /**
     * @param fromMenu whether the command came from a menu; the chart is put on the sheet at once
     *                 either way
     */
    public void insertChart(Sheet sheet, boolean fromMenu) {
        BookView view = window.getBookView();
        CellRange range = sheet.getSelection().getActiveRange().copy();
        // This is the cell just right of the range's last column, on its first row; the chart is
        // placed against it.
        Rectangle right = view.getActiveSheetView().getCellRect(range.getStartRow(), range.getEndCol() + 1);
        DrawingShape shape = new ChartObject();
        shape.setProperty(CHART, range);
        // Example: with that cell at (300, 40) the chart spans 400 by 250 from (316, 40).
        shape.setBounds(new Rectangle(right.x + 16, right.y, 400, 250));
        view.addShape(sheet, shape);
        view.setSelectedShape(shape);
    }

    /**
     * @return the chart of the range: a series for each column, headed by the text of its first
     *         cell when that is text, and a category for each row, named by the text of its first
     *         cell when that is text
     */
    public static JFreeChart createChart(Sheet sheet, CellRange range) {
        return createChart(sheet, range, 0);
    }

    /**
     * @return the index in {@link #TYPES} of the type of the chart
     */
    public static int typeOf(DrawingShape chart) {
        // indexOf gives -1 for a missing or unknown type, so such a chart counts as a column chart
        // (0).
        return Math.max(0, java.util.Arrays.asList(TYPES).indexOf(chart.getProperty(TYPE)));
    }

    /**
     * @return the chart of the range as {@link #createChart(Sheet, CellRange)} makes it, of the
     *         type of that index in {@link #TYPES}
     */
    public static JFreeChart createChart(Sheet sheet, CellRange range, int type) {
        // The header row is recognised only by the top right cell, and the label column only by
        // the bottom left cell.
        boolean seriesNames = sheet.getCell(range.getStartRow(), range.getEndCol()).getValue() instanceof String;
        boolean categoryNames = sheet.getCell(range.getEndRow(), range.getStartCol()).getValue() instanceof String;
        DefaultCategoryDataset data = new DefaultCategoryDataset();
        // A label column is left out of the series.
        for (int c = range.getStartCol() + (categoryNames ? 1 : 0); c <= range.getEndCol(); c++) {
            String series = seriesNames ? sheet.getCell(range.getStartRow(), c).getText()
                    : "Series " + (c - range.getStartCol() + 1);
            for (int r = range.getStartRow() + (seriesNames ? 1 : 0); r <= range.getEndRow(); r++) {
                Cell cell = sheet.getCell(r, c);
                // Without names a category is the one-based row number: row index 4 is "5".
                String category = categoryNames ? sheet.getCell(r, range.getStartCol()).getText() : Integer.toString(r + 1);
                // A cell holding no number adds null, which leaves a gap in the chart.
                data.addValue(cell.getValue() instanceof Number ? (Number) cell.getValue() : null, series, category);
            }
        }
        // Type 2 is a line chart, 3 an area chart, 1 a horizontal bar chart; 0 or any other index
        // gives vertical columns.
        if (type == 2) {
            return ChartFactory.createLineChart(null, null, null, data, PlotOrientation.VERTICAL, true, false, false);
        } else if (type == 3) {
            return ChartFactory.createAreaChart(null, null, null, data, PlotOrientation.VERTICAL, true, false, false);
        }
        return ChartFactory.createBarChart(null, null, null, data, type == 1 ? PlotOrientation.HORIZONTAL
                : PlotOrientation.VERTICAL, true, false, false);
    }
}
