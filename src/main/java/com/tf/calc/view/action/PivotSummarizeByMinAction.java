/*
 * Switches one data field of the active pivot table to function code 4, renames it to match, then
 * hands it to PivotEditor.updateDataField. The target index comes from the pivot selection. It is
 * the only data field if there is one, the field under the active cell when the axis is
 * PivotTable.DATA, or the selection position when the axis equals the table's data axis. Otherwise
 * it is the first field. Nothing happens without an active window, a pivot controller, or at least
 * one data field.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.SingleCellCondition;
import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.StringResources;
import com.tf.calc.doc.pivot.DataField;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.PivotSelection;
import com.tf.calc.view.pivot.PivotEditor;
import com.tf.calc.view.pivot.PivotViewUtil;
import com.tf.calc.view.ui.PivotSelectionCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcBaseAction;
import com.tf.cvcalc.view.ui.SelectionCondition;

public class PivotSummarizeByMinAction extends CalcBaseAction {

    /** Singleton of the ID */
    public static final String ACTION_ID = "PivotDataFieldSummarizeByMin"; //$NON-NLS-1$

    /** Singleton */
    public static final PivotSummarizeByMinAction INSTANCE = new PivotSummarizeByMinAction(new ActionCondition[] {
        PivotSelectionCondition.INSTANCE, SingleCellCondition.INSTANCE, SelectionCondition.INSTANCE
    });

    /**
     * constructor
     */
    protected PivotSummarizeByMinAction(ActionCondition[] controller) {
        super(ACTION_ID, controller);
    }

    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e) {

        final CalcWindow window = WindowManager.getActiveWindow();
        if (window == null) {
            return;
        }

        PivotController pivotctrl = window.getPivotController();
        if (pivotctrl == null) {
            return;
        }
        
        final BookView bookView = window.getBookView();
        final PivotSelection pivotSelection = bookView.getPivotSelection();
        final PivotTable pivotTable = pivotctrl.getPivotTable();
        if (pivotTable.getDataFields().getCount() < 1) {
            return;
        }

        // get target data field index
        int dataIndex = -1;
        // Cases are tested in order. For example, with three data fields and a selection on the
        // table's data axis at position 2, dataIndex becomes 1.
        if (pivotTable.getDataFields().getCount() == 1) {
            dataIndex = 0;
        } else if (pivotSelection.getAxis() == PivotTable.DATA) {
            final Selection selection = bookView.getActiveSheet().getSelection();
            final int row = selection.getActiveRow();
            final int col = selection.getActiveColumn();

            // A negative result from findDataFieldIndex leaves every field unchanged, through the
            // dataIndex check below.
            dataIndex = PivotViewUtil.findDataFieldIndex(pivotTable, pivotTable.getDataFieldPosition(), pivotSelection.getAxis(),
                    row, col);
        } else if (pivotSelection.getAxis() == pivotTable.getDataAxis()) {
            dataIndex = pivotSelection.getPosition() - 1;
        } else {
            // Outside those axes, the first data field is used unless the selection reports no
            // data fields.
            if (pivotSelection.getDataFieldCount() == 0) {
                return;
            } else {
                dataIndex = 0;
            }
        }

        if (dataIndex >= 0) {
            final DataField field = pivotTable.getDataFields().getItem(dataIndex).getField();
            field.setFunction((byte) 4);
            // The new name is the prefix for function 4 followed by the source field's display
            // name. With a null display name, the old name stays while the function still changes.
            String insertText = PivotViewUtil.getDisplayName(field.getSourceName());
            if (insertText != null) {
                insertText = DataField.getFunctionPrefix(4) + insertText;
                field.setName(insertText);
            }
            // The field is already changed in place; updateDataField receives it together with its
            // index.
            PivotEditor.updateDataField(bookView, pivotctrl, field, dataIndex);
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
    protected String getPopupText() {
        return StringResources.getString("ID_POPUP_ITEM_PIVOT_SUMMARIZE_BY_MIN"); //$NON-NLS-1$
    }

    /**
     * {@inheritDoc}
     */
    protected int getMnemonic() {
        return MnemonicResources.getString("ID_MNEMONIC_PIVOT_DATA_SUMMARIZE_BY_MIN").charAt(0); //$NON-NLS-1$
    }
}
