/*
 * Asks for a password twice. OK compares the two texts and, if they differ, warns and returns
 * before touching the sheet. Otherwise it sets the password on the active sheet's SheetProtection,
 * marks the sheet protected, and has ProtectionStateController update.
 */
package com.tf.calc.view.dlg;

import java.awt.GridLayout;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.ProtectionStateController;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.doc.SheetProtection;
import com.tf.cvcalc.view.ViewUtil;

/**
 * Protects the active sheet, with the password of the field named "password" if one is given,
 * which the field "confirm" must repeat.
 */
public class ProtectSheetDialog extends JDialog {

    public ProtectSheetDialog(CalcWindow window, boolean modal) {
        super(window, CalcStrings.getString("ID_MENU_ITEM_PROTECT_SHEET"),
                modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        JPasswordField password = new JPasswordField(16);
        JPasswordField confirm = new JPasswordField(16);
        password.setName("password");
        confirm.setName("confirm");
        JPanel fields = new JPanel(new GridLayout(0, 2));
        fields.add(new JLabel(CalcStrings.getString("ID_PASSWORD")));
        fields.add(password);
        fields.add(new JLabel(CalcStrings.getString("ID_CONFIRM_PASSWORD")));
        fields.add(confirm);
        DialogUtil.layOut(this, fields, () -> {
            // The char arrays become Strings for comparison. Two empty fields match, so an empty
            // password passes this check.
            String text = new String(password.getPassword());
            if (!text.equals(new String(confirm.getPassword()))) {
                ViewUtil.showMessage(window, CalcStrings.getString("ID_MSG_PASSWORD_MISMATCH"), JOptionPane.WARNING_MESSAGE);
                return;
            }
            SheetProtection protection = window.getActiveSheet().getProtection();
            protection.setPassword(text, false);
            // The password is set before the sheet is marked protected.
            protection.setProtected(true);
            // Runs after the protection change so that the update sees the new state.
            ProtectionStateController.INSTANCE.update();
        });
    }
}
