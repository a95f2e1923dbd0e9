/*
 * Starts chart insertion on the active editor's current sheet through a new ChartInserter. The
 * inserter is told whether the request came from a menu item. The rest of the class supplies
 * localized description, tooltip, menu text and mnemonic, a fixed icon, and a menu item that is
 * always visible.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMessages;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ChartInserter;
import com.tf.calc.view.ui.CalcViewStatePolicy;
import com.tf.cvcalc.ctrl.ActionStatePolicy;
import com.tf.cvcalc.ctrl.DocumentStatePolicy;
import com.tf.cvcalc.ctrl.EditModeStatePolicy;
import com.tf.cvcalc.view.EditorContext;
import com.tf.cvcalc.view.ui.AbstractCalcAction;
import com.tf.cvcalc.view.ui.ChartSheetPolicy;
import com.tf.cvcalc.view.ui.EditorStatePolicy;
import com.tf.cvcalc.view.ui.MultiSheetPolicy;
import com.tf.cvcalc.view.ui.ObjectSelectionPolicy;
import com.tf.cvcalc.view.ui.RangeSelectionPolicy;
import com.tf.cvcalc.view.ui.SelectionStatePolicy;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;

public class InsertChartAction extends AbstractCalcAction {
    public static final String ACTION_KEY = "insert/chart";

    /**
     * Nine state policies gate this action, including range selection, multi-sheet and chart-sheet
     * state.
     */
    public static final InsertChartAction INSTANCE = new InsertChartAction(
            new ActionStatePolicy[] { DocumentStatePolicy.INSTANCE, EditorStatePolicy.INSTANCE, SelectionStatePolicy.INSTANCE, ObjectSelectionPolicy.INSTANCE,
                    CalcViewStatePolicy.INSTANCE, RangeSelectionPolicy.INSTANCE, MultiSheetPolicy.INSTANCE, EditModeStatePolicy.INSTANCE,
                    ChartSheetPolicy.INSTANCE });

    public InsertChartAction(final ActionStatePolicy[] actionStatePolicies) {
        super(ACTION_KEY, actionStatePolicies);
    }

    public void actionPerformed(final ActionEvent e) {
        final CalcWindow editor = EditorContext.getActiveEditor();
        if (editor != null) {
            // A fresh inserter is built for each invocation, bound to the editor active at that
            // moment.
            final ChartInserter chartInserter = new ChartInserter(editor);
            // The flag is true only when a JMenuItem fired the event; a toolbar button or
            // keystroke source gives false.
            chartInserter.insertChart(editor.getCurrentSheet(), e.getSource() instanceof JMenuItem);
        }
    }

    @Override
    protected String getIconPath() {
        return "com/tf/calc/view/images/calc_ChartWizard_18.png";
    }

    @Override
    protected String getDescription() {
        return CalcMessages.getString("ID_DESC_INSERT_CHART");
    }

    @Override
    protected String getTooltip() {
        return CalcMessages.getString("ID_TOOLTIPS_INSERT_CHART");
    }

    @Override
    protected String getMenuText() {
        return CalcMessages.getString("ID_MENU_ITEM_CHART");
    }

    @Override
    protected int getMnemonic() {
        final String mnemonic = CalcMnemonics.lookup("ID_MNEMONIC_MENU_INSERT_CHART");
        // The key code is the first character of the looked-up mnemonic string.
        return mnemonic.charAt(0);
    }
    
    @Override
    public boolean isMenuItemVisible() {
        return true;
    }
}
