package com.tf.calc.view.dlg;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.action.PasteAction;
import com.tf.calc.view.edit.PasteParameters;

/**
 * Pastes the cells of the clipboard into the selection of the window: everything, or only the
 * formulas, values or formats, as chosen. The choices are named "all", "formulas", "values" and
 * "formats".
 */
public class PasteSpecialDialog extends JDialog {

    private static final String[] CHOICES = {"all", "formulas", "values", "formats"};

    private final ButtonGroup group = new ButtonGroup();

    public PasteSpecialDialog(CalcWindow window, boolean modal) {
        super(window, CalcStrings.getString("ID_MENU_ITEM_PASTE_SPECIAL"), modal);
        JPanel choices = new JPanel(new GridLayout(0, 1));
        choices.setBorder(BorderFactory.createTitledBorder(CalcStrings.getString("ID_PASTE")));
        for (int i = 0; i < CHOICES.length; i++) {
            JRadioButton choice = new JRadioButton(CalcStrings.getString("ID_PASTE_" + CHOICES[i].toUpperCase()), i == 0);
            choice.setName(CHOICES[i]);
            choice.setActionCommand(Integer.toString(i));
            group.add(choice);
            choices.add(choice);
        }
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(e -> {
            dispose();
            paste(window, Integer.parseInt(group.getSelection().getActionCommand()));
        });
        cancel.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(choices, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(ok);
    }

    /**
     * Pastes what the choice names at the selection of the active sheet, on grouped sheets too.
     *
     * @param type one of the paste types of {@link PasteParameters}
     */
    private static void paste(CalcWindow window, int type) {
        Sheet sheet = window.getActiveSheet();
        PasteParameters state = new PasteParameters();
        state.put("bookView", window.getBookView());
        state.put("sheet", sheet);
        state.put("ranges", sheet.getSelection().getRanges());
        state.put("pasteType", type);
        PasteAction.INSTANCE.executePaste(state);
        window.getBookView().repaint();
    }
}
