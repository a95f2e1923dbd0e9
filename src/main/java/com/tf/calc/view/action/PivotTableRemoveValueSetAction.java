/*
 * Gives pivot value-set removal its own name, tooltip, mnemonic and checker set, while the work
 * itself is forwarded unchanged to PivotTableRemoveAction.INSTANCE. Four checkers gate it: pivot
 * value, sheet protection, modal dialog and pivot table; there is no active-window or
 * document-editable check.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.SheetProtectionChecker;
import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Mnemonics;
import com.tf.calc.view.ui.PivotTableChecker;
import com.tf.calc.view.ui.PivotValueChecker;
import com.tf.cvcalc.ctrl.ActionChecker;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.ModalDialogChecker;

public class PivotTableRemoveValueSetAction extends CalcAction
{

    public static final String PIVOT_REMOVE_VALUE_SET_NAME = "PivotTableRemoveValueSet";

    public static final PivotTableRemoveValueSetAction PIVOT_REMOVE_VALUE_SET = new PivotTableRemoveValueSetAction(
            new ActionChecker[] { PivotValueChecker.INSTANCE,
                    SheetProtectionChecker.INSTANCE, ModalDialogChecker.INSTANCE, PivotTableChecker.INSTANCE });

    /**
     * The constructor is protected, so besides the shared instance, subclasses can supply their
     * own checker sets.
     */
    protected PivotTableRemoveValueSetAction(ActionChecker[] checkers)
    {
        super(PIVOT_REMOVE_VALUE_SET_NAME, checkers);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // The same event object is handed on, so removal behaves exactly as it does when
        // PivotTableRemoveAction is invoked directly.
        PivotTableRemoveAction.INSTANCE.actionPerformed(e);
    }

    @Override
    protected String getTooltip()
    {
        return Messages.getString("ID_POPUP_ITEM_PIVOT_REMOVE_VALUESET");
    }

    @Override
    protected String getIconPath()
    {
        return null;
    }

    @Override
    protected String getDescription()
    {
        return null;
    }

    @Override
    protected int getMnemonic()
    {
        // The mnemonic is the first character of its resource string, which must be non-empty.
        return Mnemonics.getString("ID_MNEMONIC_PIVOT_REMOVE").charAt(0);
    }
}
