/*
 * Opens the Top 10 filter dialog for the pivot field currently selected in the active window's
 * pivot view. It needs a pivot handler and at least one data field in that handler's pivot table.
 * Without a handler it returns silently; without data fields it shows a warning. The field type
 * and field index read from PivotView are passed with the pivot table to Top10Dialog.
 */
package com.tf.calc.view.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import com.tf.calc.ctrl.PivotFieldController;
import com.tf.calc.ctrl.pivot.PivotHandler;
import com.tf.calc.doc.Messages;
import com.tf.calc.doc.MnemonicMessages;
import com.tf.calc.view.CalcBookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.PivotView;
import com.tf.calc.view.dlg.Top10Dialog;
import com.tf.calc.view.ui.GroupEditController;
import com.tf.calc.view.ui.PivotTableController;
import com.tf.calc.view.util.DialogUtils;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.ctrl.EditableController;
import com.tf.cvcalc.ctrl.ViewModeController;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CellEditController;
import com.tf.cvcalc.view.ui.ChartEditController;
import com.tf.cvcalc.view.ui.MultiSelectionController;
import com.tf.cvcalc.view.ui.PreviewController;
import com.tf.cvcalc.view.ui.SelectionController;
import com.tf.cvcalc.view.ui.ShapeEditController;
import com.tf.cvcalc.view.ui.WindowController;

/**
 * Top10FilterAction
 */
public class Top10FilterAction extends CalcAction {

	public static final String ACTION_NAME = "Top10 filter";
    /**
     * Shared instance; its controllers include PivotTableController and PivotFieldController along
     * with the general editing and selection controllers.
     */
    public static final Top10FilterAction INSTANCE = new Top10FilterAction(
            new ActionController[]{
                    EditableController.INSTANCE,
                    WindowController.INSTANCE,
                    CellEditController.INSTANCE,
                    MultiSelectionController.INSTANCE,
                    ChartEditController.INSTANCE,
                    GroupEditController.INSTANCE,
                    PreviewController.INSTANCE,
                    ShapeEditController.INSTANCE,
                    ViewModeController.INSTANCE,
                    SelectionController.INSTANCE,
                    PivotTableController.INSTANCE,
                    PivotFieldController.INSTANCE
            });
    
    public Top10FilterAction(ActionController[] classes) {
        super(ACTION_NAME, classes);
    }
    
    public void actionPerformed(ActionEvent evt) {
        CalcWindow frame = WindowManager.getActiveWindow();
        if (frame == null) {
            return;
        }
        
        PivotHandler pivotFrame = frame.getPivotHandler();
        // With no pivot handler there is no table to pass to the dialog, so nothing happens.
        if (pivotFrame == null) {
            return;
        }
        
        CalcBookView bv = (CalcBookView)frame.getBookView();
        PivotView pivotView = bv.getPivotView();
        // The field type is read before the data-field check. The cast to CalcBookView and the
        // pivot view lookup must therefore succeed even when the warning is shown.
        byte vFlags = pivotView.getFieldType();
        
        // With zero data fields the warning message is shown and the dialog is not opened.
        if (pivotFrame.getPivotTable().getDataFields().size() == 0) {
            DialogUtils.showMessage("ID_MSG_PIVOT_FIELD_FILTER_NEED_DATA_FIELD", JOptionPane.WARNING_MESSAGE);
            return;
        }
        
        int activeItem = pivotView.getFieldIndex();
        
        // activeItem and vFlags identify the field being filtered; both come from the same
        // PivotView.
        Top10Dialog dialog = new Top10Dialog(frame, pivotFrame.getPivotTable(), activeItem, vFlags);
        dialog.pack();
        dialog.setLocationRelativeTo((Component) frame);
        dialog.setVisible(true);
    }

    protected String getIconPath() {
        return null;
    }

    protected String getDescription() {
        return null;
    }

    protected String getTooltip() {
        return Messages.getString("ID_POPUP_ITEM_PIVOT_TOP_10");
    }
    
    protected int getMnemonic() {
		return MnemonicMessages.getString("ID_MNEMONIC_PIVOT_TOP10").charAt(0);
	}
    
    public boolean isAlwaysEnabled() {
        return true;
    }
}
