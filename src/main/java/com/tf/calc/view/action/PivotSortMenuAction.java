/*
 * Defines the pivot "sort" menu entry, which carries a tooltip and mnemonic from resources. A long
 * list of conditions decides when the entry is enabled. actionPerformed has an empty body, so
 * selecting the entry runs nothing in this class. The icon, description and menu text getters
 * return null.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.PivotTableCondition;
import com.tf.calc.doc.CDMID;
import com.tf.calc.doc.CDRID;
import com.tf.calc.view.ui.PivotAreaCondition;
import com.tf.calc.view.ui.PivotDataCondition;
import com.tf.calc.view.ui.PivotSortCondition;
import com.tf.calc.view.ui.ShapeCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.EditingCondition;
import com.tf.cvcalc.ctrl.ReadOnlyCondition;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.ChartCondition;
import com.tf.cvcalc.view.ui.DrawingCondition;
import com.tf.cvcalc.view.ui.GroupSheetCondition;
import com.tf.cvcalc.view.ui.NoDocumentCondition;
import com.tf.cvcalc.view.ui.PivotFieldCondition;
import com.tf.cvcalc.view.ui.PreviewCondition;
import com.tf.cvcalc.view.ui.ProtectedBookCondition;

import java.awt.event.ActionEvent;

/**
 * <p>
 * Action for the "pivot sort" menu
 * </p>
 */
public class PivotSortMenuAction extends CalcAction {
    /** The action name */
    public static final String ACTION_NAME = "pivot sort menu";
    /**
     * Fourteen conditions gate the entry: the general editing, document, chart, group, drawing,
     * shape, preview, protection and read-only checks, plus the pivot field, area, sort, data and
     * table checks.
     */
    public static final PivotSortMenuAction INSTANCE = new PivotSortMenuAction(new ActionCondition[] { EditingCondition.INSTANCE,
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
                PivotSortCondition.INSTANCE,
                PivotDataCondition.INSTANCE,
                PivotTableCondition.INSTANCE });

    public PivotSortMenuAction(ActionCondition[] conditions) {
        super(ACTION_NAME, conditions);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        /* do nothing */
    }
    /**
     * {@inheritDoc}
     */
    @Override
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
        // The tooltip reuses the sort menu-item string.
        return CDRID.getString("ID_MENU_ITEM_SORT");
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected String getMenuText() {
        return null;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected int getMnemonic() {
        // The mnemonic is the first character of the tool-sort mnemonic resource.
        return CDMID.getString("ID_MNEMONIC_MENU_TOOL_SORT").charAt(0);
    }
}
