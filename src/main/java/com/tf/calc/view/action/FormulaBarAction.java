/*
 * Shows or hides the formula bar from a check-box menu item, with separate visibility settings for
 * full-screen and normal mode. The item's check state is stored in ViewOptions first. The frame
 * component named "FormulaBar" is then made visible from the stored value, so the component and
 * the setting match.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CDMID;
import com.tf.calc.doc.CDRID;
import com.tf.calc.doc.ViewOptions;
import com.tf.calc.view.CalcWindow;
import com.tf.common.kong.Kong;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.ReadOnlyCondition;
import com.tf.cvcalc.view.ComponentLookup;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.ChartCondition;
import com.tf.cvcalc.view.ui.DrawingCondition;
import com.tf.cvcalc.view.ui.NoDocumentCondition;
import com.tf.cvcalc.view.ui.PreviewCondition;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

/**
 * <p>
 * 수식 입력줄
 * </p>
 */
public class FormulaBarAction extends CalcAction {
    /** The action name */
    public static final String ACTION_NAME = "view/formula bar";
    /**
     * Enabled through the no-document, chart, drawing, preview and read-only conditions; there is
     * no editing condition, so it can be toggled during cell editing.
     */
    public static final FormulaBarAction INSTANCE = new FormulaBarAction(new ActionCondition[] { NoDocumentCondition.INSTANCE,
                ChartCondition.INSTANCE,
                DrawingCondition.INSTANCE,
                PreviewCondition.INSTANCE,
                ReadOnlyCondition.INSTANCE });
    public FormulaBarAction(ActionCondition[] conditions) {
        super(ACTION_NAME, conditions);
    }
    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e) {
        CalcWindow calcForm = WindowManager.getActiveWindow();
        if (calcForm == null) {
            return;
        }
        Object source = e.getSource();
        // Other sources are ignored, because the new state is read from the menu item's check
        // mark.
        if (source == null || !(source instanceof JCheckBoxMenuItem)) {
            return;
        }
        // Example: unchecking the item gives false, which is stored and then used to hide the bar.
        boolean flag = ((JCheckBoxMenuItem)source).getState();
        // 먼저 전체화면 여부에 따라 visible 상태 set
        if (((Kong)calcForm).getFullWindow() != null) {
            ViewOptions.setFormulaBarVisibleInFullScreen(flag);
            ComponentLookup.findInFrame(calcForm.getFrame(), "FormulaBar").setVisible(ViewOptions.isFormulaBarVisibleInFullScreen());
        } else {
            ViewOptions.setFormulaBarVisible(flag);
            ComponentLookup.findInFrame(calcForm.getFrame(), "FormulaBar").setVisible(ViewOptions.isFormulaBarVisible());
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
    protected String getDescription() {
        return CDRID.getString("ID_DESC_VIEW_FORMULA_BAR");
    }
    /**
     * {@inheritDoc}
     */
    protected String getTooltip() {
        return null;
    }
    /**
     * {@inheritDoc}
     */
    protected String getMenuText() {
        return CDRID.getString("ID_MENU_ITEM_FORMULA_BAR");
    }
    /**
     * {@inheritDoc}
     */
    protected int getMnemonic() {
        // The mnemonic is the first character of the localized mnemonic resource string.
        return CDMID.getString("ID_MNEMONIC_MENU_VIEW_FORMULATOOLBAR").charAt(0);
    }
}
