package com.tf.calc.view.dlg;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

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
import com.tf.cvcalc.view.edit.CutPasteState;
import com.tf.cvcalc.view.edit.EditContext;

/**
 * Copies the selection of the active sheet to the same place on the sheets grouped with it:
 * everything, the contents or the formats ("all", "contents", "formats"), as one undo step.
 */
public class FillAcrossSheetsDialog extends JDialog {

    private static final String[] CHOICES = {"all", "contents", "formats"};

    private static final int[] TYPES = {PasteParameters.ALL, PasteParameters.FORMULAS, PasteParameters.FORMATS};

    private final ButtonGroup group = new ButtonGroup();

    public FillAcrossSheetsDialog(CalcWindow window) {
        super(window, CalcStrings.getString("ID_DESC_SHEET_GROUP"), true);
        JPanel choices = new JPanel(new GridLayout(0, 1));
        for (int i = 0; i < CHOICES.length; i++) {
            JRadioButton choice = new JRadioButton(CalcStrings.getString("ID_FILL_" + CHOICES[i].toUpperCase()), i == 0);
            choice.setName(CHOICES[i]);
            choice.setActionCommand(Integer.toString(TYPES[i]));
            group.add(choice);
            choices.add(choice);
        }
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(e -> {
            dispose();
            fill(window, Integer.parseInt(group.getSelection().getActionCommand()));
        });
        cancel.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(choices, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(ok);
    }

    private static void fill(CalcWindow window, int type) {
        Sheet sheet = window.getActiveSheet();
        EditContext source = new EditContext(0, 0);
        source.put("sheet", sheet);
        source.put("ranges", sheet.getSelection().getRanges());
        PasteParameters state = new PasteParameters();
        state.put("bookView", window.getBookView());
        state.put("sheet", sheet);
        state.put("ranges", sheet.getSelection().getRanges());
        state.put("source", new CutPasteState(source));
        state.put("pasteType", type);
        PasteAction.INSTANCE.executePaste(state);
        window.getBookView().repaint();
    }
}
