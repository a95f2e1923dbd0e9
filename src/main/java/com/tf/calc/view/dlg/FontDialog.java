package com.tf.calc.view.dlg;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.format.dlg.TabPageFont;
import com.tf.calc.view.util.DialogUtil;

/**
 * The font dialog of the text being edited: its font page, OK and Cancel.
 */
public class FontDialog extends JDialog {

    /** The font page. */
    public final TabPageFont fontPage = new TabPageFont();
    private int result;

    public FontDialog(Window owner, boolean modal) {
        super(owner, CalcStrings.getString("ID_POPUP_ITEM_MODIFY_FONT"),
                modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        // Only OK sets the result; every other way of closing leaves the CANCEL_OPTION set below.
        DialogUtil.layOut(this, fontPage, () -> result = JOptionPane.OK_OPTION);
        pack();
    }

    /**
     * Shows the dialog and waits until it is closed.
     *
     * @return {@link JOptionPane#OK_OPTION} after OK, else {@link JOptionPane#CANCEL_OPTION}
     */
    public int showDialog() {
        // Reset on every showing, so an OK from an earlier showing does not carry over.
        result = JOptionPane.CANCEL_OPTION;
        setLocationRelativeTo(getOwner());
        // Blocks only when the dialog is modal; a modeless one returns CANCEL_OPTION at once.
        setVisible(true);
        return result;
    }
}
