/*
 * Removes protection from the active sheet of the active window. If ProtectionState reports a
 * password, UnprotectSheetDialog is opened to handle it. Otherwise protection and password are
 * cleared directly, the sheet view may be made editable, and an activeWindow property change is
 * sent to the window.
 */
package com.tf.calc.view.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.ProtectionState;
import com.tf.calc.ctrl.SheetProtectedController;
import com.tf.calc.doc.Messages;
import com.tf.calc.doc.MnemonicMessages;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.UnprotectSheetDialog;
import com.tf.calc.view.ui.GroupEditController;
import com.tf.calc.view.ui.ProtectionStateController;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.ctrl.EditableController;
import com.tf.cvcalc.ctrl.ViewModeController;
import com.tf.cvcalc.doc.SheetProtection;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CellEditController;
import com.tf.cvcalc.view.ui.PreviewController;
import com.tf.cvcalc.view.ui.SelectionController;
import com.tf.cvcalc.view.ui.ShapeEditController;
import com.tf.cvcalc.view.ui.WindowController;

/**
 * UnprotectSheetAction
 */
public class UnprotectSheetAction extends CalcAction
{
    public static final String ACTION_NAME = "tools/protect/unprotect sheet";

    /**
     * Shared instance; it includes SheetProtectedController among its controllers.
     */
    public static final UnprotectSheetAction INSTANCE =
            new UnprotectSheetAction(
                new ActionController[]{
                        EditableController.INSTANCE,
                        WindowController.INSTANCE,
                        SheetProtectedController.INSTANCE,
                        CellEditController.INSTANCE,
                        GroupEditController.INSTANCE,
                        PreviewController.INSTANCE,
                        ShapeEditController.INSTANCE,
                        ViewModeController.INSTANCE,
                        SelectionController.INSTANCE
                });

    public UnprotectSheetAction(ActionController[] classes)
    {
        super(ACTION_NAME, classes);
    }

    public void actionPerformed(ActionEvent evt)
    {
        CalcWindow window = WindowManager.getActiveWindow();
        if(window != null)
        {
            // A password-protected sheet is never unprotected here directly; that path is left
            // entirely to the dialog.
            if (ProtectionState.ACTIVE_SHEET.hasPassword())
            {
                UnprotectSheetDialog dlg = new UnprotectSheetDialog(window, true);
                dlg.pack();
                dlg.setLocationRelativeTo((Component) window);
                dlg.setVisible(true);
            }
            else
            {
                SheetProtection dp = window.getActiveSheet().getProtection();
                // Protection is switched off and the password cleared before any view state is
                // touched.
                dp.setProtected(false);
                dp.setPassword(null, false);
                // Only when option 1 is not set on the protection is the sheet view made editable
                // and ProtectionStateController refreshed. When it is set, both steps are skipped.
                if(!dp.hasOption(1))
                {
                    window.getSheetView().setEditable(true);
                    ProtectionStateController.INSTANCE.update();
                }
                // Sent whether or not option 1 is set, with the window as source and new value, so
                // activeWindow listeners see it after its protection has changed.
                window.propertyChange(new CalcPropertyChangeEvent(window, "activeWindow", null, window));
            }
        }
    }

    protected String getIconPath()
    {
        return null;
    }

    protected String getDescription()
    {
        return Messages.getString("ID_DESC_UNPROTECT_SHEET");
    }

    protected String getTooltip()
    {
        return null;
    }

    protected String getMenuText()
    {
        return Messages.getString("ID_MENU_ITEM_UNPROTECT_SHEET");
    }

    protected int getMnemonic()
    {
        // First character of the localized mnemonic string, which must be non-empty.
        return MnemonicMessages.getString("ID_MNEMONIC_MENU_TOOL_PROTECTION_SHEETPROTECTIONCHANCEL").charAt(0);
    }

    public boolean isAlwaysEnabled()
    {
        return true;
    }
}
