/*
 * Pivot table action labelled as moving a field left. Its work is delegated to the shared
 * PivotMoveUpAction instance, and this class only provides the tooltip, the mnemonic and the
 * pivot-related task list given to BaseAction.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.PivotSelectionTask;
import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Mnemonics;
import com.tf.calc.view.ui.PivotFieldTask;
import com.tf.calc.view.ui.PivotLayoutTask;
import com.tf.calc.view.ui.PivotMoveTask;
import com.tf.cvcalc.ctrl.ActionTask;
import com.tf.cvcalc.view.ui.BaseAction;
import com.tf.cvcalc.view.ui.PivotTableTask;

import java.awt.event.ActionEvent;

public class PivotTableMoveLeftAction extends BaseAction {
    public static final String ACTION_NAME = "PivotTableMoveLeft";

    public static final PivotTableMoveLeftAction INSTANCE = new PivotTableMoveLeftAction(
            new ActionTask[] { PivotFieldTask.INSTANCE, PivotMoveTask.INSTANCE,  PivotSelectionTask.INSTANCE, PivotTableTask.INSTANCE,
                    PivotLayoutTask.INSTANCE });

    protected PivotTableMoveLeftAction(ActionTask[] tasks) {
        super(ACTION_NAME, tasks);
    }

    /**
     * The event is forwarded unchanged, so moving left behaves exactly as the move-up action does,
     * including any checks that action makes.
     */
    public void actionPerformed(ActionEvent evt) {
        PivotMoveUpAction.INSTANCE.actionPerformed(evt);
    }

    protected String getIconPath() {
        return null;
    }

    protected String getDescription() {
        return null;
    }

    protected String getToolTip() {
        return Messages.get("ID_POPUP_ITEM_PIVOT_MOVE_LEFT");
    }

    /**
     * The mnemonic is the first character of its localized string.
     */
    protected int getMnemonic() {
        return Mnemonics.get("ID_MNEMONIC_PIVOT_MOVE_LEFT").charAt(0);
    }
}
