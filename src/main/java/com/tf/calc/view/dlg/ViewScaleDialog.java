/*
 * Builds a zoom dialog with an editable combo box that starts at the active sheet's fit-to-page
 * entry or at its current scale. On confirm, the chosen or typed text becomes the action command
 * of an event sent to BookFormatAction.INSTANCE. DialogOptions' dialog suppression stays on for
 * the length of that call.
 */
package com.tf.calc.view.dlg;

import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.DialogOptions;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.action.BookFormatAction;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.view.BookWindow;

/**
 * Offers the zooms of the active sheet, or a zoom typed in percent, and fitting the used cells in
 * the window; OK zooms to it through the zoom command, as one undo step.
 */
public class ViewScaleDialog extends JDialog {

    public ViewScaleDialog(BookWindow window, boolean modal) {
        // The modal flag picks application-modal or modeless.
        super((Window) window, CalcStrings.getString("ID_MENU_ITEM_ZOOM"),
                modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        String fit = CalcStrings.getString("ID_FIT_TO_PAGE");
        JComboBox<String> scales = new JComboBox<String>(new String[] {"200%", "100%", "75%", "50%", "25%", fit});
        scales.setEditable(true);
        Sheet sheet = ((CalcWindow) window).getActiveSheet();
        // A sheet at scale 75 shows "75%"; because the box is editable, a scale missing from the
        // list still shows.
        scales.setSelectedItem(sheet.isFitToPage() ? fit : sheet.getViewScale() + "%");
        JPanel fields = new JPanel(new FlowLayout());
        fields.add(new JLabel(getTitle()));
        fields.add(scales);
        DialogUtil.layOut(this, fields, () -> {
            DialogOptions.setDialogSuppressed(true);
            try {
                // String.valueOf turns a null selection into the text "null" instead of throwing.
                BookFormatAction.INSTANCE.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
                        String.valueOf(scales.getSelectedItem())));
            } finally {
                // Running in finally turns suppression off even when the action throws.
                DialogOptions.setDialogSuppressed(false);
            }
        });
    }
}
