/*
 * Inserts today's date as text into the active cell, formatted with entry 14 of the book's format
 * table. It stops when the selection's range guard blocks the book, or when protection is on and
 * the active cell is locked. If a cell editor is already open, the date is appended to its text.
 * Otherwise editing is started on the active cell and the date becomes the editor's text.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.CalcConditions;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.func.basic.date.TODAY;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.SheetController;
import com.tf.calc.view.util.ProtectionWarnings;
import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.cvcalc.base.func.FunctionException;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.doc.AbstractBook;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;

import java.awt.event.ActionEvent;

import javax.swing.text.JTextComponent;

/**
 *
 * <p>
 * 오늘 날짜 입력
 * </p>
 */
public class InsertDateAction extends CalcAction{
    public static final String ACTION_NAME = "InsertDateAction";
    /**
     * Built without a condition array; blocking and protection are checked inside actionPerformed
     * instead.
     */
    public static final InsertDateAction INSTANCE = new InsertDateAction(null);

    public InsertDateAction(ActionCondition[] conditions) {
        super(ACTION_NAME, conditions);
    }
    
    public void actionPerformed(ActionEvent e) {
        CalcWindow calcForm = WindowManager.getActiveWindow();
        
        if (calcForm == null) {
            return;
        }
        
        BookView cview = calcForm.getBookView();

        SheetController ctrl = cview.getCalcController();
        AbstractBook bookConfig = cview.getDocument();
        Sheet sheet = ctrl.getActiveSheet();
        CellSelection shctrl = sheet.getCellSelection();
        
        // A blocked range guard ends the action before any warning or text change.
        if (shctrl.getRangeGuard().isBlocked(bookConfig)) {
            return;
        }
        // The lock is checked only for the active cell and only while the PROTECTION condition
        // holds; a locked cell shows a warning and nothing is written.
        if (CalcConditions.PROTECTION.check()) {
            int actRow = shctrl.getActiveRow();
            int actCol = shctrl.getActiveCol();
            if (sheet.getCellFormat(actRow, actCol).isLocked()) {
                ProtectionWarnings.showLockedCellWarning(cview.getDocument());
                return;
            }
        }
        
        // Write date
        double date = 0;
        try {
            // If TODAY fails, the error is logged and date stays 0, which is still formatted and
            // inserted.
            date = TODAY.evaluate(false);
        } catch (FunctionException e1) {
            DebugLog.error(DebugCategory.CALC, e1.getMessage(), e1);
        }
        
        // Format 14's pattern, together with the book's date mode and the sheet's format locale,
        // turns the serial day value into characters.
        char[] buf = bookConfig.getFormatter().format(bookConfig.getFormatTable()
                .getFormat(14).getPattern(), date, bookConfig
                .getSettings().getDateMode(), sheet.getFormatLocale());
        
        if (cview.isEditing()) {
            JTextComponent field = ctrl.getCellEditor().getTextField();
            // Focus is read before the text changes: if the field had focus, focus then goes to
            // the book view; otherwise it goes to the field.
            boolean refocus = field.hasFocus();
            field.setText(field.getText() + new String(buf));
            if (refocus) {
                cview.requestFocus();
            } else {
                field.requestFocus();
            }
        } else {
            // Opens the editor for the active cell so its text field exists before it is read.
            cview.startEditing(ctrl, null);    

            JTextComponent field = ctrl.getCellEditor().getTextField();
            // With an event the text is always set; on a direct call with a null event it is set
            // only if the new editor already holds text. For example, a null event and an empty
            // field write nothing.
            if (e != null || field.getText().length() != 0) {
                field.requestFocus();
                field.setText(new String(buf));
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    protected String getIconPath() {
        return null;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected String getDescription() {
        return null;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected String getTooltip() {
        return null;
    }
}
