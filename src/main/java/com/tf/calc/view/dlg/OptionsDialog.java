/*
 * Reads the current program settings from DocumentSettings and CalcPreferences into six named
 * controls, laid out one per row of a two-column grid. The callback passed to DialogUtil.layOut
 * writes five setting keys, stores them, and then applies the grid lines and zoom to the frame's
 * active sheet before re-laying out and repainting the book view. Other sheets are not touched
 * here.
 */
package com.tf.calc.view.dlg;

import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import com.tf.calc.doc.CalcPreferences;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.CalcFrame;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.doc.DocumentSettings;

/**
 * The settings of the program that the user chooses: whether and where the active cell moves
 * after Enter, the grid lines and zoom of the active sheet and of new sheets, how many recent
 * files File shows, and the user name that comments carry. OK keeps them for the next start. The
 * fields are named "moveAfterEnter", "direction", "gridlines", "zoom", "recentFiles" and "userName".
 */
public class OptionsDialog extends JDialog {

    /**
     * The directions offered. "none" is not among them: a MoveAfterEnter of "none" is shown as an
     * unchecked box instead.
     */
    private static final String[] DIRECTIONS = {"down", "right", "up", "left"};

    public OptionsDialog(CalcFrame frame, boolean modal) {
        super((Window) frame, CalcStrings.getString("ID_MENU_ITEM_OPTIONS"),
                modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        DocumentSettings settings = DocumentSettings.getInstance();
        // String.valueOf turns a missing value into the text "null", which is not "none", so the
        // box starts checked.
        String move = String.valueOf(settings.getValue("MoveAfterEnter"));
        JCheckBox moveAfterEnter = new JCheckBox(CalcStrings.getString("ID_OPTION_MOVE_AFTER_ENTER"), !"none".equals(move));
        JComboBox<String> direction = new JComboBox<String>(DIRECTIONS);
        // For "none" the combo shows "down", so checking the box later still yields a direction.
        // Swing ignores a value not in the list of a non-editable combo, so an unknown setting
        // leaves "down" selected.
        direction.setSelectedItem("none".equals(move) ? "down" : move);
        JCheckBox gridlines = new JCheckBox(CalcStrings.getString("ID_OPTION_GRIDLINES"), CalcPreferences.isShowGridlines());
        // Zoom runs from 10 to 400 in steps of 10. The model's constructor throws
        // IllegalArgumentException when the stored value lies outside that range.
        JSpinner zoom = new JSpinner(new SpinnerNumberModel(Math.round(CalcPreferences.getZoom()), 10, 400, 10));
        // Recent-file count runs from 0 to 9; the same range rule as the zoom applies.
        JSpinner recentFiles = new JSpinner(new SpinnerNumberModel(CalcPreferences.getRecentFileCount(), 0, 9, 1));
        JTextField userName = new JTextField(String.valueOf(settings.getValue("UserName")), 16);
        JPanel fields = new JPanel(new GridLayout(0, 2));
        // Each row pairs a label key with its control. A null key gives an empty label, since the
        // check boxes carry their own text.
        Object[][] rows = {{null, moveAfterEnter}, {"ID_OPTION_DIRECTION", direction}, {null, gridlines},
            {"ID_OPTION_ZOOM", zoom}, {"ID_OPTION_RECENT_FILES", recentFiles}, {"ID_OPTION_USER_NAME", userName}};
        // Parallel to rows by index, so both arrays must keep the same length and order.
        String[] names = {"moveAfterEnter", "direction", "gridlines", "zoom", "recentFiles", "userName"};
        for (int i = 0; i < rows.length; i++) {
            fields.add(new JLabel(rows[i][0] == null ? "" : CalcStrings.getString((String) rows[i][0])));
            ((java.awt.Component) rows[i][1]).setName(names[i]);
            fields.add((java.awt.Component) rows[i][1]);
        }
        DialogUtil.layOut(this, fields, () -> {
            // The direction is saved only while the box is checked; otherwise "none" is stored.
            settings.setValue("MoveAfterEnter", moveAfterEnter.isSelected() ? direction.getSelectedItem() : "none");
            settings.setValue("Gridlines", String.valueOf(gridlines.isSelected()));
            settings.setValue("Zoom", String.valueOf(zoom.getValue()));
            settings.setValue("RecentFileCount", String.valueOf(recentFiles.getValue()));
            settings.setValue("UserName", userName.getText().trim());
            // Persists exactly the five keys written above; a key left out of this list would not
            // be kept.
            settings.store("MoveAfterEnter", "Gridlines", "Zoom", "RecentFileCount", "UserName");
            Sheet sheet = frame.getActiveSheet();
            sheet.setShowGridlines(gridlines.isSelected());
            // The zoom is read back from CalcPreferences at this point, after the store, rather
            // than taken from the spinner.
            sheet.setZoom(CalcPreferences.getZoom());
            frame.getBookView().revalidate();
            frame.getBookView().repaint();
        });
    }
}
