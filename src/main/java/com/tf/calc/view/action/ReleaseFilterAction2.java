/*
 * Clears the filter on the pivot field selected in the active book view. It needs an active window
 * and a pivot controller; if either is missing it returns without change. Otherwise it hands the
 * view, the controller and the selection's field and item to PivotActions.releaseFilter, which
 * does the work.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.doc.CDMID;
import com.tf.calc.doc.CDRID;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.PivotSelection;
import com.tf.calc.view.pivot.PivotActions;
import com.tf.calc.view.ui.PivotAreaCondition;
import com.tf.calc.view.ui.ShapeCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.EditingCondition;
import com.tf.cvcalc.ctrl.ReadOnlyCondition;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.ChartCondition;
import com.tf.cvcalc.view.ui.DrawingCondition;
import com.tf.cvcalc.view.ui.FilterCondition;
import com.tf.cvcalc.view.ui.GroupSheetCondition;
import com.tf.cvcalc.view.ui.NoDocumentCondition;
import com.tf.cvcalc.view.ui.PivotFieldCondition;
import com.tf.cvcalc.view.ui.PreviewCondition;
import com.tf.cvcalc.view.ui.ProtectedBookCondition;

import java.awt.event.ActionEvent;

public class ReleaseFilterAction2 extends CalcAction {
    /** The action name for 'release filter' action */
    public static final String ACTION_NAME = "release filter";
    /**
     * Twelve conditions gate the action, including the pivot field, pivot area and filter
     * conditions alongside the general editing, document and protection checks.
     */
    public static final ReleaseFilterAction2 INSTANCE = new ReleaseFilterAction2(new ActionCondition[] { EditingCondition.INSTANCE,
                NoDocumentCondition.INSTANCE,
                ChartCondition.INSTANCE,
                GroupSheetCondition.INSTANCE,
                DrawingCondition.INSTANCE,
                ShapeCondition.INSTANCE,
                PreviewCondition.INSTANCE,
                ProtectedBookCondition.INSTANCE,
                ReadOnlyCondition.INSTANCE,
                PivotFieldCondition.INSTANCE,
                PivotAreaCondition.INSTANCE,
                FilterCondition.INSTANCE });
    public ReleaseFilterAction2(ActionCondition[] conditions) {
        super(ACTION_NAME, conditions);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        CalcWindow calcForm = WindowManager.getActiveWindow();
        if (calcForm == null) {
            return;
        }
        PivotController pvctrl = calcForm.getPivotController();
        // A window with no pivot controller leaves the action with nothing to call, so it returns
        // quietly.
        if (pvctrl == null) {
            return;
        }
        
        BookView bookView = calcForm.getBookView();
        // The pivot selection is read when the action fires; its field and item tell releaseFilter
        // what to clear.
        PivotSelection selected = bookView.getPivotSelection();
        PivotActions.releaseFilter(
                bookView, 
                pvctrl, 
                selected.getField(), 
                selected.getItem());
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected String getIconPath() {
        // Icon path for the pivot clear-filter image.
        return "com/tf/calc/view/images/pivot/clearFilter.png"; //$NON-NLS-1$
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected String getTooltip() {
        return CDRID.getString("ID_POPUP_ITEM_PIVOT_FIELD_RELEASE_FILTER");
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
    protected int getMnemonic() {
        // The mnemonic is the first character of the pivot clear-filter mnemonic resource.
        return CDMID.getString("ID_MNEMONIC_PIVOT_CLEAR_FILTER").charAt(0);
    }
}
