/*
 * Handles expand and collapse on a pivot table by finding which part of the pivot layout holds the
 * active cell. For the page, column and row parts it hands off to InsertToggleAction when the
 * table has at least one data field, and otherwise shows a message. For the data part it only
 * shows one of two messages. Any other part is ignored. Without an active window or a pivot
 * controller, it returns with no message.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.PivotControllerCondition;
import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.StringResources;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.PivotColumnFieldCondition;
import com.tf.calc.view.ui.PivotDataFieldCondition;
import com.tf.calc.view.ui.PivotEditableCondition;
import com.tf.calc.view.ui.PivotPageFieldCondition;
import com.tf.calc.view.ui.PivotRowFieldCondition;
import com.tf.calc.view.ui.PivotTableCondition;
import com.tf.calc.view.util.MessageUtil;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.NoModalDialogCondition;

/**
 * This Action calls the {@link InsertToggleAction} for the header and data areas of a PivotTable.
 * 
 */
public class PivotTableExpandCollapseAction extends CalcAction {

    public static final String ACTION_ID = "PivotTableExpandCollapse";

    public static final PivotTableExpandCollapseAction INSTANCE = new PivotTableExpandCollapseAction(
            new ActionCondition[] { PivotTableCondition.INSTANCE, PivotRowFieldCondition.INSTANCE,
                    PivotColumnFieldCondition.INSTANCE, PivotPageFieldCondition.INSTANCE,
                    PivotDataFieldCondition.INSTANCE, PivotControllerCondition.INSTANCE,
                    NoModalDialogCondition.INSTANCE, PivotEditableCondition.INSTANCE
                    });


    /**
     * The constructor is protected, so code outside the package and its subclasses reaches the
     * action through INSTANCE.
     */
    protected PivotTableExpandCollapseAction(ActionCondition[] conditions) {
        super(ACTION_ID, conditions);
    }    
    
    public void actionPerformed(ActionEvent e) {
        
        CalcWindow w = WindowRegistry.getActiveWindow();

        if (w == null) {
            return;
        }
        
        // Without a pivot controller there is no table to look up, so the action returns.
        PivotController pivotCtrl = w.getPivotController();

        if (pivotCtrl == null) {
            return;
        }

        Selection outSelectionInfo = w.getBook().getActiveSheet().getSelection();
        PivotTable pc = pivotCtrl.getPivotTable();

        // The part is taken from the active row and column of the active sheet's selection.
        byte pivotPart = pc.getLayout().getPartAt(outSelectionInfo.getActiveRow(),
                outSelectionInfo.getActiveColumn());

        pc.getTableRecord();

        switch (pivotPart) {

            case PivotTable.PAGE:
            case PivotTable.COLUMN:
            case PivotTable.ROW: {
                // With no data fields the toggle is not run, and only the message appears.
                if (pc.getDataFieldList().getFieldCount() == 0) {
                    MessageUtil
                            .showText("Cannot change this part of a PivotTable report.", 2);
                    break;
                }
                // The toggle action is called with a null event.
                InsertToggleAction.INSTANCE.actionPerformed(null);
                break;
            }

            case PivotTable.DATA: {
                // The message depends on the page fields: with no page field items it is the
                // "Cannot change" text, and otherwise it is the row, column or page text. Neither
                // branch toggles anything.
                if (pc.getPageFieldList().getItemCount() == 0) {
                    MessageUtil
                            .showText("Cannot change this part of a PivotTable report.", 2);
                } else {
                    MessageUtil
                            .showText("You cannot edit cells for fields in the row, column, or page area.", 2);
                }
                return;
            }

            // Cells outside these four parts leave the table unchanged.
            default: {
                break;
            }
        }

    }
    

    protected String getIconPath() {
        return null;
    }


    protected String getDescription() {
        return null;
    }


    protected String getTooltip() {
        return StringResources.getString("ID_POPUP_ITEM_PIVOT_EXPAND_COLLAPSE");
    }

    
    protected int getMnemonic() {
        // The resource string must be non-empty, since charAt(0) throws on an empty string.
        return MnemonicResources.getString("ID_MNEMONIC_PIVOT_SHOW_EXPAND_COLLAPSE").charAt(0);
    }
}
