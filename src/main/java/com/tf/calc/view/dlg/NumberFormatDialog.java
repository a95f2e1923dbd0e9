package com.tf.calc.view.dlg;

import java.awt.FlowLayout;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.view.dlg.CalcDialog;

/**
 * Chooses one of the built-in number formats by its index.
 */
public class NumberFormatDialog extends CalcDialog {

    /** The built-in number formats 0 to 4. */
    static final String[] FORMATS = {"General", "0", "0.00", "#,##0", "#,##0.00"};

    private int index;
    private final JComboBox<String> formats = new JComboBox<String>(FORMATS);

    public NumberFormatDialog(CalcWindow window, int formatIndex, boolean modal) {
        super(window, CalcStrings.getString("ID_POPUP_ITEM_PIVOT_NUMBER_FORMAT"), modal);
        // Kept so that cancelling returns the index given, even one outside FORMATS.
        index = formatIndex;
        formats.setName("format");
        // An index past FORMATS shows General (0).
        formats.setSelectedIndex(formatIndex < FORMATS.length ? formatIndex : 0);
        JPanel panel = new JPanel(new FlowLayout());
        panel.add(formats);
        // Only OK changes the index.
        DialogUtil.layOut(this, panel, () -> index = formats.getSelectedIndex());
    }

    /**
     * Shows the dialog until it closes.
     *
     * @return the index chosen, or the one given when the dialog was cancelled
     */
    public int showDialog() {
        pack();
        setLocationRelativeTo(getOwner());
        // Blocks only when the dialog is modal; a modeless one returns the given index at once.
        setVisible(true);
        return index;
    }
}
