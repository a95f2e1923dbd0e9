/*
 * Defines a pivot-table filter menu entry gated by thirteen checkers. They cover document
 * editability, the active window, cell edit mode, multi-, object and chart selection, preview and
 * read-only views, protection and modal dialogs, plus three pivot checks: header, table and
 * filter. It supplies a tooltip from ID_MENU_ITEM_DATA_FILTER and a mnemonic, and returns null for
 * the icon, description and menu text.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.PivotFilterChecker;
import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Mnemonics;
import com.tf.calc.view.ui.ChartSelectionChecker;
import com.tf.calc.view.ui.PivotHeaderChecker;
import com.tf.calc.view.ui.PivotTableChecker;
import com.tf.cvcalc.ctrl.ActionChecker;
import com.tf.cvcalc.ctrl.DocumentEditableChecker;
import com.tf.cvcalc.ctrl.ProtectionChecker;
import com.tf.cvcalc.view.ui.ActiveWindowChecker;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CellEditModeChecker;
import com.tf.cvcalc.view.ui.ModalDialogChecker;
import com.tf.cvcalc.view.ui.MultiSelectionChecker;
import com.tf.cvcalc.view.ui.ObjectSelectionChecker;
import com.tf.cvcalc.view.ui.PreviewModeChecker;
import com.tf.cvcalc.view.ui.ReadOnlyViewChecker;

public class PivotFilterMenuAction extends CalcAction
{

    /**
     * The registered name contains spaces and is passed as is to CalcAction.
     */
    public static final String PIVOT_FILTER_MENU_NAME = "pivot filter menu";

    /**
     * The pivot checkers come last in the array, after the general editing and view-state
     * checkers.
     */
    public static final PivotFilterMenuAction PIVOT_FILTER_MENU = new PivotFilterMenuAction(new ActionChecker[] {
            DocumentEditableChecker.INSTANCE, ActiveWindowChecker.INSTANCE, CellEditModeChecker.INSTANCE,
            MultiSelectionChecker.INSTANCE, ObjectSelectionChecker.INSTANCE,
            ChartSelectionChecker.INSTANCE, PreviewModeChecker.INSTANCE, ReadOnlyViewChecker.INSTANCE,
            ProtectionChecker.INSTANCE, ModalDialogChecker.INSTANCE,
            PivotHeaderChecker.INSTANCE, PivotTableChecker.INSTANCE,
            PivotFilterChecker.INSTANCE });

    public PivotFilterMenuAction(ActionChecker[] checkers)
    {
        super(PIVOT_FILTER_MENU_NAME, checkers);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
    }

    @Override
    protected String getTooltip()
    {
        return Messages.getString("ID_MENU_ITEM_DATA_FILTER");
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

    /**
     * Returns null for the menu text even though a mnemonic is provided.
     */
    @Override
    protected String getMenuText()
    {
        return null;
    }

    @Override
    protected int getMnemonic()
    {
        // The mnemonic is the first character of its resource string, so that string must not be
        // empty.
        return Mnemonics.getString("ID_MNEMONIC_PIVOT_DATA_FILTER").charAt(0);
    }
}
