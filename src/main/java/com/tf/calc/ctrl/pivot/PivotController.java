package com.tf.calc.ctrl.pivot;

import javax.swing.undo.UndoableEdit;

import com.tf.calc.ctrl.Command;
import com.tf.calc.doc.exception.PivotException;
import com.tf.calc.doc.pivot.PivotCache;
import com.tf.calc.doc.pivot.PivotDataFieldList;
import com.tf.calc.doc.pivot.PivotInfo;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.doc.pivot.PivotTableInfo;
import com.tf.calc.view.BookView;
import com.tf.calc.view.pivot.PivotViewUtils;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.view.WindowManager;

/**
 * The commands on the pivot table of the active cell: its regions, and laying it out anew as one
 * undo step after it changed.
 */
public class PivotController implements FilterSource, PivotSource, SortSource, SortTarget {

    private final PivotTable table;
    private Command command;
    private UndoableEdit edit;

    public PivotController(PivotTable table) {
        this.table = table;
    }

    public PivotTable getPivotTable() {
        return table;
    }

    /**
     * Same as {@link #getPivotTable()}.
     */
    public PivotTable getModel() {
        return table;
    }

    /**
     * Orders the data fields by name (sort 1 ascending, 2 descending) and lays the table out so,
     * as one undo step.
     */
    public void sortDataFields(byte sort) {
        PivotDataFieldList data = table.getDataFields();
        for (int i = 0; i < data.size(); i++) {
            int first = i;
            for (int j = i + 1; j < data.size(); j++) {
                // A selection sort by name; any sort value other than 1 orders the names
                // descending.
                if (PivotCache.compare(data.get(j).getName(), data.get(first).getName()) * (sort == 1 ? 1 : -1) < 0) {
                    first = j;
                }
            }
            data.move(first, i);
        }
        refresh();
    }

    /**
     * Sorts the items of the field by its labels, or by the values of the data field of the
     * parameter "sort data field index by", in the order of "sort type" (1 ascending, 2
     * descending), and lays the table out so, as one undo step.
     */
    public void sortField(byte area, int fieldIndex, PivotParameters parameters) {
        Integer by = (Integer) parameters.get("sort data field index by");
        // Without a data field index the items are sorted by their labels (-1).
        table.getField(fieldIndex).setSort((Byte) parameters.get("sort type"), by == null ? -1 : by);
        refresh();
    }

    /**
     * @return this controller, which shows the table
     */
    public PivotController getPivotView() {
        return this;
    }

    public PivotTableInfo getTableInfo() {
        // The table must also be a PivotTableInfo, or this cast throws.
        return (PivotTableInfo) table;
    }

    public PivotInfo getPivotInfo() {
        // The table must also be a PivotInfo, or this cast throws.
        return (PivotInfo) table;
    }

    /**
     * Begins a change of the table; the state before it is the one last laid out.
     */
    public void beginEdit() throws PivotException {
        // Drops any undo command left from an earlier change.
        command = null;
    }

    /**
     * Sets the command that takes the change back on undo.
     */
    public void addCommand(Command undo) {
        command = undo;
    }

    /**
     * Lays the table out anew and records the change since it was last laid out as one undo step.
     */
    public void refresh() {
        // Needs an active window; its view gets the undo step or shows the error.
        BookView view = WindowManager.getActiveWindow().getBookView();
        try {
            UndoableEdit edit = new PivotTableBuilder(table).build(command);
            if (edit != null) {
                view.addEdit(edit);
            }
        } catch (PivotException e) {
            // The failure is shown, not thrown; the builder has already put the table back.
            PivotViewUtils.showError(view, this, e);
        }
        // A command serves one layout only.
        command = null;
        // Runs after a failure too, since the cells may have been rewritten.
        table.getSheet().getBook().contentChanged();
    }

    /**
     * Lays the table out anew after the fields of the axis changed; the change is kept for the
     * caller to record, see {@link #getEdit()}.
     */
    public void refreshArea(int axis) throws com.tf.calc.doc.exception.PivotTableException {
        try {
            // Null when nothing changed; unlike refresh, this keeps the command.
            edit = new PivotTableBuilder(table).build(command);
        } catch (PivotException e) {
            throw new com.tf.calc.doc.exception.PivotTableException(e.getMessage());
        } finally {
            // Tells the book in every case, whether or not the layout failed.
            table.getSheet().getBook().contentChanged();
        }
    }

    /**
     * @return the change of the last {@link #refreshArea(int)}, or null
     */
    public UndoableEdit getEdit() {
        return edit;
    }

    /**
     * @return the axis of the cell (0 page, 1 column, 2 row, 3 data), or -1 outside the table
     */
    public byte getRegionType(int row, int col) {
        int[] info = table.getCellInfo(row, col);
        // The first entry of the cell info is the axis.
        return (byte) (info == null ? -1 : info[0]);
    }

    public CellRange getDataRegion() {
        return table.dataRegion;
    }

    /**
     * @return the row of the column field buttons
     */
    public CellRange getColumnLabelRegion() {
        return table.columnLabelRegion;
    }

    /**
     * @return the row field buttons and the row items below them
     */
    public CellRange getRowLabelRegion() {
        return table.rowLabelRegion;
    }
}
