package com.tf.cvcalc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.Sheet;
import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.view.WindowManager;

/**
 * Widens the selection of the active sheet to whole rows ({@link #INSTANCE}), whole columns or
 * the whole sheet, keeping the active cell.
 */
public class SelectionModeAction extends CalcAction {

    public static final SelectionModeAction INSTANCE = new SelectionModeAction(true, false);

    private final boolean rows;
    private final boolean columns;

    /**
     * @param rows    whether whole rows are selected
     * @param columns whether whole columns are selected; both: the whole sheet
     */
    protected SelectionModeAction(boolean rows, boolean columns) {
        super(null);
        this.rows = rows;
        this.columns = columns;
    }

    public void actionPerformed(ActionEvent e) {
        CalcWindow window = WindowManager.getActiveWindow();
        if (window == null) {
            return;
        }
        Sheet sheet = window.getActiveSheet();
        CellSelection sel = sheet.getSelection();
        CellRange r = sel.getActiveRange();
        // columns widens the rows to 0..MAX_ROWS - 1, and rows widens the columns to
        // 0..MAX_COLUMNS - 1. For example, rows 3-5 and columns 2-4 with rows set become rows 3-5
        // and columns 0 to MAX_COLUMNS - 1. The active cell stays where it was.
        sheet.select(new CellRange(columns ? 0 : r.getStartRow(), rows ? 0 : r.getStartCol(),
                columns ? Sheet.MAX_ROWS - 1 : r.getEndRow(), rows ? Sheet.MAX_COLUMNS - 1 : r.getEndCol()),
                sel.getActiveRow(), sel.getActiveColumn());
    }
}
