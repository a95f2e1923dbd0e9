/*
 * Menu action that opens the define-name dialog for the active window. Its INSTANCE passes ten
 * conditions to CalcAction: book, window, calc edit, selection, cell edit, sheet, view, preview,
 * view mode and protection. actionPerformed builds a new DefineNameDialog on each call, sizes it,
 * centres it on the window and shows it; it does nothing when no window is active. The remaining
 * overrides take the description, menu text and mnemonic from resources, and isAvailable always
 * answers true.
 */
package com.tf.calc.view.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.CalcEditCondition;
import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.StringResources;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.DefineNameDialog;
import com.tf.calc.view.ui.CalcViewCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.BookCondition;
import com.tf.cvcalc.ctrl.ProtectionCondition;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CellEditCondition;
import com.tf.cvcalc.view.ui.PreviewCondition;
import com.tf.cvcalc.view.ui.SelectionCondition;
import com.tf.cvcalc.view.ui.SheetCondition;
import com.tf.cvcalc.view.ui.ViewModeCondition;
import com.tf.cvcalc.view.ui.WindowCondition;

public class DefineNameAction extends CalcAction
{
    public static final String ACTION_NAME = "insert/name/define";
    public static final DefineNameAction INSTANCE = new DefineNameAction(new ActionCondition[] {
        BookCondition.INSTANCE,
        WindowCondition.INSTANCE,
        CalcEditCondition.INSTANCE,
        SelectionCondition.INSTANCE,
        CellEditCondition.INSTANCE,
        SheetCondition.INSTANCE,
        CalcViewCondition.INSTANCE,
        PreviewCondition.INSTANCE,
        ViewModeCondition.INSTANCE,
        ProtectionCondition.INSTANCE});
    
    public DefineNameAction(ActionCondition[] ctrls)
    {
        super(ACTION_NAME, ctrls);
    }
    
    public void actionPerformed(ActionEvent e)
    {
        CalcWindow window = WindowManager.getActiveWindow();
        if (window != null) {
            DefineNameDialog npDialog = new DefineNameDialog(window, true);
            // pack must run before setLocationRelativeTo, because centring uses the dialog's
            // current size; positioning an unpacked dialog would place it by the wrong dimensions.
            npDialog.pack(); // resize dialog
            npDialog.setLocationRelativeTo((Component) window);
            npDialog.setVisible(true);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.tf.cvcalc.view.ui.CalcAction#getIconPath()
     */
    protected String getIconPath()
    {
        return null;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.tf.cvcalc.view.ui.CalcAction#getDescription()
     */
    protected String getDescription()
    {
        return StringResources.getString("ID_DESC_DEFINE_NAME");
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.tf.cvcalc.view.ui.CalcAction#getToolTipText()
     */
    protected String getToolTipText()
    {
        return null;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.tf.cvcalc.view.ui.CalcAction#getMenuItemText()
     */
    protected String getMenuItemText()
    {
        return StringResources.getString("ID_MENU_ITEM_NAME_DEFINE");
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.tf.cvcalc.view.ui.CalcAction#getMnemonicKey()
     */
    protected int getMnemonicKey()
    {
        // Uses the first character of the localized mnemonic string, widened to an int.
        return MnemonicResources.getString("ID_MNEMONIC_MENU_INSERT_NAME_DEFINE").charAt(0);
    }

    /* (non-Javadoc)
     * @see com.tf.cvcalc.view.ui.CalcAction#isAvailable()
     */
    public boolean isAvailable()
    {
        // Overrides the CalcAction availability check with a constant true, so the availability
        // decision no longer depends on the inherited implementation.
        return true;
    }
}
