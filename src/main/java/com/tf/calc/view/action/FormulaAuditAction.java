/*
 * Defines a tools-menu entry registered under "tools/formulaAudit". Four checkers gate it:
 * document editable, active window, preview mode and read-only view. Its tooltip and menu text
 * both come from the ID_MENU_ITEM_FORMULA_AUDITING resource, and it has no icon.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Mnemonics;
import com.tf.cvcalc.ctrl.ActionChecker;
import com.tf.cvcalc.ctrl.DocumentEditableChecker;
import com.tf.cvcalc.view.ui.ActiveWindowChecker;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.PreviewModeChecker;
import com.tf.cvcalc.view.ui.ReadOnlyViewChecker;

public class FormulaAuditAction extends CalcAction
{

    /**  ID */
    public static final String FORMULA_AUDIT_ACTION_NAME = "tools/formulaAudit";

    public static final FormulaAuditAction FORMULA_AUDIT_ACTION = new FormulaAuditAction(new ActionChecker[] { DocumentEditableChecker.INSTANCE,
            ActiveWindowChecker.INSTANCE, PreviewModeChecker.INSTANCE, ReadOnlyViewChecker.INSTANCE });

    public FormulaAuditAction(ActionChecker[] checkers)
    {
        super(FORMULA_AUDIT_ACTION_NAME, checkers);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {

    }

    @Override
    protected String getTooltip()
    {
        return Messages.getString("ID_MENU_ITEM_FORMULA_AUDITING");
    }

    @Override
    protected String getIconPath()
    {
        return null;
    }

    @Override
    protected String getDescription()
    {
        // Returns an empty string, whereas several sibling actions return null for the
        // description.
        return "";
    }

    @Override
    protected String getMenuText()
    {
        return Messages.getString("ID_MENU_ITEM_FORMULA_AUDITING");
    }

    @Override
    protected int getMnemonic()
    {
        // The mnemonic is the first character of its resource string, which therefore must not be
        // empty.
        return Mnemonics.getString("ID_MNEMONIC_MENU_TOOL_FORMULA_AUDITING").charAt(0);
    }
}
