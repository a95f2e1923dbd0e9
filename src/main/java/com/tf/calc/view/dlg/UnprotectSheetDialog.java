package com.tf.calc.view.dlg;

import java.awt.FlowLayout;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.action.UnprotectSheetAction;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.doc.SheetProtection;
import com.tf.cvcalc.view.ViewUtil;

/**
 * Asks for the password of the active sheet in the field named "password"; the right one lifts
 * the protection, a wrong one is refused.
 */
public class UnprotectSheetDialog extends JDialog {

    public UnprotectSheetDialog(CalcWindow window, boolean modal) {
        super(window, CalcStrings.getString("ID_MENU_ITEM_UNPROTECT_SHEET"),
                modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        JPasswordField password = new JPasswordField(16);
        password.setName("password");
        JPanel fields = new JPanel(new FlowLayout());
        fields.add(new JLabel(CalcStrings.getString("ID_PASSWORD")));
        fields.add(password);
        DialogUtil.layOut(this, fields, () -> {
            SheetProtection protection = window.getActiveSheet().getProtection();
            // A wrong password returns before anything changes.
            if (!protection.isPassword(new String(password.getPassword()))) {
                ViewUtil.showMessage(window, CalcStrings.getString("ID_MSG_WRONG_PASSWORD"), JOptionPane.WARNING_MESSAGE);
                return;
            }
            // without its password the sheet is unprotected as one that has none
            protection.setPassword(null, false);
            // Runs after the password is cleared; in the other order the action would meet a sheet
            // that still has one.
            UnprotectSheetAction.INSTANCE.actionPerformed(null);
        });
    }
}
