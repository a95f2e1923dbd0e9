package com.tf.calc.view.edit;

import com.tf.calc.view.action.ClipboardHelper;
import com.tf.cvcalc.view.edit.CutPasteState;
import com.tf.cvcalc.view.edit.EditCommand;
import com.tf.cvcalc.view.edit.EditContext;

/**
 * Cuts cells: puts them on the clipboard to be moved by the next paste.
 */
public class CellCutCommand extends EditCommand {

    public CellCutCommand(EditContext context) {
        super(context);
    }

    public CutPasteState execute() {
        // Nothing moves here: the state on the clipboard carries the cut, and the cells move when
        // it is pasted.
        CutPasteState state = new CutPasteState(getContext());
        ClipboardHelper.setContents(state);
        return state;
    }
}
