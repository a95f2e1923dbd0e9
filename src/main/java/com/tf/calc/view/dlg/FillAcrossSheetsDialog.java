/*
 * Builds a paste whose source and target are both the selection of the active sheet, and hands it
 * with the chosen paste type to the paste action; the dialog itself only picks that type. The
 * three radio choices map by position from CHOICES to TYPES.
 */
package com.tf.calc.view.dlg;

import java.awt.GridLayout;
import java.util.Arrays;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JPanel;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.action.PasteAction;
import com.tf.calc.view.edit.PasteParameters;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.view.edit.CutPasteState;
import com.tf.cvcalc.view.edit.EditContext;

/**
 * Copies the selection of the active sheet to the same place on the sheets grouped with it:
 * everything, the contents or the formats ("all", "contents", "formats"), as one undo step.
 */
public class FillAcrossSheetsDialog extends JDialog {

    private static final String[] CHOICES = {"all", "contents", "formats"};

    /**
     * The paste type for each entry of CHOICES at the same index, so "contents" pastes formulas.
     */
    private static final int[] TYPES = {PasteParameters.ALL, PasteParameters.FORMULAS, PasteParameters.FORMATS};

    public FillAcrossSheetsDialog(CalcWindow window) {
        super(window, CalcStrings.getString("ID_DESC_SHEET_GROUP"), true);
        JPanel choices = new JPanel(new GridLayout(0, 1));
        ButtonGroup group = DialogUtil.addChoices(choices, "ID_FILL_", CHOICES, CHOICES.length);
        // OK looks up the selected button's action command in CHOICES, e.g. "formats" at index 2
        // gives PasteParameters.FORMATS.
        DialogUtil.layOut(this, choices,
                () -> fill(window, TYPES[Arrays.asList(CHOICES).indexOf(group.getSelection().getActionCommand())]));
    }

    private static void fill(CalcWindow window, int type) {
        Sheet sheet = window.getActiveSheet();
        EditContext source = new EditContext(0, 0);
        source.put("sheet", sheet);
        source.put("ranges", sheet.getSelection().getRanges());
        PasteParameters state = new PasteParameters();
        state.put("bookView", window.getBookView());
        state.put("sheet", sheet);
        // The target ranges are the same ranges the source context above was given.
        state.put("ranges", sheet.getSelection().getRanges());
        state.put("source", new CutPasteState(source));
        state.put("pasteType", type);
        PasteAction.INSTANCE.executePaste(state);
        window.getBookView().repaint();
    }
}
