package com.tf.calc.view.dlg;

import java.awt.GridLayout;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JPanel;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.action.PasteAction;
import com.tf.calc.view.edit.PasteParameters;
import com.tf.calc.view.util.DialogUtil;

/**
 * Pastes the cells of the clipboard into the selection of the window: everything, or only the
 * formulas, values or formats, as chosen. The choices are named "all", "formulas", "values" and
 * "formats".
 */
public class PasteSpecialDialog extends JDialog {

    /**
     * The position of each name is the paste type handed on, so reordering them changes what each
     * choice pastes.
     */
    private static final String[] CHOICES = {"all", "formulas", "values", "formats"};

    public PasteSpecialDialog(CalcWindow window, boolean modal) {
        super(window, CalcStrings.getString("ID_MENU_ITEM_PASTE_SPECIAL"), modal);
        JPanel choices = new JPanel(new GridLayout(0, 1));
        choices.setBorder(BorderFactory.createTitledBorder(CalcStrings.getString("ID_PASTE")));
        ButtonGroup group = DialogUtil.addChoices(choices, "ID_PASTE_", CHOICES, CHOICES.length);
        // The selected button's action command is looked up in CHOICES, and its index there
        // becomes the paste type.
        DialogUtil.layOut(this, choices,
                () -> paste(window, Arrays.asList(CHOICES).indexOf(group.getSelection().getActionCommand())));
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
        // The paste goes into every range of the selection, not only the active one.
        state.put("ranges", sheet.getSelection().getRanges());
        state.put("pasteType", type);
        PasteAction.INSTANCE.executePaste(state);
        // Repaints once after the paste so the new cell contents show.
        window.getBookView().repaint();
    }
}
