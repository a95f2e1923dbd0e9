/*
 * Opens the format-object dialog of the active editor's main bean. Its icon and tooltip come from
 * DrawingActionResources, looked up by ACTION_KEY, so they match the drawing action of the same
 * key.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.view.CalcMainBean;
import com.tf.cvcalc.ctrl.ActionStatePolicy;
import com.tf.cvcalc.ctrl.DocumentStatePolicy;
import com.tf.cvcalc.view.CalcEditor;
import com.tf.cvcalc.view.EditorContext;
import com.tf.cvcalc.view.ui.AbstractCalcAction;
import com.tf.cvcalc.view.ui.EditorStatePolicy;
import com.tf.drawing.action.DrawingActionResources;

import java.awt.event.ActionEvent;

public class FormatObjectAction extends AbstractCalcAction {
    public static final String ACTION_KEY = "FORMATOBJECT";
    
    public static final FormatObjectAction INSTANCE = new FormatObjectAction(new ActionStatePolicy[] {DocumentStatePolicy.INSTANCE, EditorStatePolicy.INSTANCE});
    
    /**
     * Protected so a subclass can reuse the dialog behavior with different state policies.
     */
    protected FormatObjectAction(final ActionStatePolicy[] actionStatePolicies) {
        super(ACTION_KEY, actionStatePolicies);
    }

    protected String getIconPath() {
        return DrawingActionResources.iconPathOf(ACTION_KEY);
    }

    protected String getDescription() {
        return null;
    }

    protected String getTooltip() {
        return DrawingActionResources.tooltipOf(ACTION_KEY);
    }

    public void actionPerformed(final ActionEvent e) {
        // Returns silently when no editor is active. Otherwise the main bean is cast to
        // CalcMainBean to reach showFormatObjectDialog.
        CalcEditor editor = EditorContext.getActiveEditor();
        if (editor == null) {
            return;
        }
        
        CalcMainBean mainBean = (CalcMainBean)editor.getMainBean();
        mainBean.showFormatObjectDialog(true);
    }

    /**
     * The key code is the first character of the mnemonic string looked up from CalcMnemonics.
     */
    protected int getMnemonic() {
        final String mnemonic = CalcMnemonics.lookup("ID_MNEMONIC_POPMENU_COMMENT");
        return mnemonic.charAt(0);
    }
}
