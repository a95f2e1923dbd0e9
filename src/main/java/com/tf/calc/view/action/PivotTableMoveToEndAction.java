/*
 * Moves the selected pivot item to the end of its list, choosing the call to PivotItemMover.move
 * from the current PivotSelection. Data-area or page-axis selections move within their axis up to
 * the last item position. A selection with field index -2 moves along the data axis. Any other
 * field has its visible item indices gathered, and the selected item is moved toward the last one.
 * Afterwards focus is restored and an open pivot panel is closed.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.PivotEditCondition;
import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Mnemonics;
import com.tf.calc.doc.exception.PivotException;
import com.tf.calc.doc.pivot.PivotAxisUtil;
import com.tf.calc.doc.pivot.PivotField;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.PivotSelection;
import com.tf.calc.view.pivot.PivotFocus;
import com.tf.calc.view.pivot.PivotItemMover;
import com.tf.calc.view.ui.PivotFieldCondition;
import com.tf.calc.view.ui.PivotItemCondition;
import com.tf.calc.view.ui.PivotTableCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.BaseAction;
import com.tf.cvcalc.view.ui.SelectionCondition;

import java.awt.event.ActionEvent;
import java.util.List;

public class PivotTableMoveToEndAction extends BaseAction {

    /**
     * action name
     */
    public static final String ACTION_NAME = "PivotTableMoveToEnd";
    
    /** move to end action */
    public static final PivotTableMoveToEndAction MOVE_TO_END = new PivotTableMoveToEndAction(
        new ActionCondition[] {PivotTableCondition.INSTANCE, PivotFieldCondition.INSTANCE,
            PivotEditCondition.INSTANCE, SelectionCondition.INSTANCE, PivotItemCondition.INSTANCE});

    protected PivotTableMoveToEndAction(ActionCondition[] enablers) {
        super(ACTION_NAME, enablers);
    }

    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e) {
        CalcWindow calcWindow = WindowManager.getActiveWindow();
        if (calcWindow == null) {
            return;
        }
        BookView bookView = calcWindow.getBookView();
        PivotSelection sc = bookView.getPivotSelection();
        PivotController pCtrl = calcWindow.getPivotController();
        PivotTable ptCore = pCtrl.getPivotTable();
        // Despite its name, sel_firstRow holds the selection's field index.
        int sel_firstRow = sc.getFieldIndex();
        byte selAxis = sc.getAxis();

        // For the data area or the page axis, the target is itemCount - 1, so with five items the
        // move goes to position 4. A PivotException returns at once, skipping the focus restore
        // and panel close below.
        if (sc.isDataArea() || selAxis == PivotTable.PAGE) {
            try {
                PivotItemMover.move(bookView, pCtrl, selAxis, selAxis, sc.getDataIndex(), sel_firstRow,
                    sc.getItemCount() - 1);
            } catch (PivotException e1) {
                return;
            }

        } else if (sc.getFieldIndex() == -2) {
            // page field
            PivotItemMover.move(bookView, pCtrl, (byte) PivotTable.DATA, sc.getFieldIndex(), sc.getItemPosition() - 1, 1,
                sc.getItemCount());
        } else {
            // A collapsed field is expanded before its item indices are read.
            PivotField axisField = ptCore.getField(sc.getFieldIndex());
            if (axisField.isCollapsed())
                axisField.setCollapsed(false);
            List allItemIndex;
            // In outline form on a row or column axis, the indices come from all fields of that
            // axis at the selected cell, down to level + 1; an axis value of 1 reads the row axis.
            // In every other case the field's own item list is used.
            if (axisField.isOutlineForm()
                && (sc.getAxis() == PivotTable.COLUMN || sc.getAxis() == PivotTable.ROW)) {
                List allFieldIndex;
                if (sc.getAxis() == 1)
                    allFieldIndex = ptCore.getRowAxis().getFieldIndices();
                else
                    allFieldIndex = ptCore.getColumnAxis().getFieldIndices();

                allItemIndex = PivotAxisUtil.collectItemIndices(allFieldIndex, sc.getRowIndex(),
                    sc.getColumnIndex(), sc
                    .getLevel() + 1);
            } else {
                allItemIndex = axisField.getItemIndices();
            }
            // getItemPosition is one-based. For the list [4, 0, 2] with position 1, fieldItem is 4
            // and endItem is 2, which are the indices handed to the move.
            Integer fieldItem =
                (Integer) (allItemIndex.get(sc.getItemPosition() - 1));
            Integer endItem =
                (Integer) (allItemIndex.get(allItemIndex.size() - 1));
            PivotItemMover.move(bookView, pCtrl, sc.getAxis(), sc.getFieldIndex(),
                fieldItem.intValue(), 1, endItem.intValue());
        }

        // Focus is restored for every path that reaches here.
        PivotFocus.restore(bookView);

        // The pivot panel is closed only while it has a parent, that is, while it is attached to a
        // container.
        if (bookView.getPivotPanel().getParent() != null) {
            bookView.getPivotPanel().close();
        }

    }

    /**
     * {@inheritDoc}
     */
    protected String getIconName() {
        return null; 
    }

    /**
     * {@inheritDoc}
     */
    protected String getDescription() {
        return null; 
    }

    /**
     * {@inheritDoc}
     */
    protected String getTooltip() {
        return Messages.getString("ID_POPUP_ITEM_PIVOT_MOVE_TO_END");
    }

    /**
     * {@inheritDoc}
     */
    protected int getMnemonic() {
        String means =
            Mnemonics.getString("ID_MNEMONIC_PIVOT_MOVE_TO_END");
        // The mnemonic is the first character of the localized string, so that string must not be
        // empty.
        return means.charAt(0);
    }
}
