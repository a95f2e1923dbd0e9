package com.tf.calc.view.edit;

import com.tf.calc.view.BookView;
import com.tf.calc.view.action.PasteAction;
import com.tf.cvcalc.view.edit.CopyMode;
import com.tf.cvcalc.view.edit.EditContext;

/**
 * The format painter: the formats of the cells copied when it began go onto the next range
 * selected; in state 2 it ends with that range, in state 3 it stays on.
 */
public class FormatPainterMode extends CopyMode {

    public FormatPainterMode(EditContext context) {
        super(context);
    }

    public boolean rangeSelected(BookView bookView) {
        // Pastes only the formats of the cells copied when the painter began onto every selected
        // range.
        PasteParameters state = new PasteParameters();
        state.put("bookView", bookView);
        state.put("sheet", bookView.getActiveSheet());
        state.put("ranges", bookView.getActiveSheet().getSelection().getRanges());
        state.put("source", getSource());
        state.put("pasteType", PasteParameters.FORMATS);
        PasteAction.INSTANCE.executePaste(state);
        // True only in state 2, the state that ends with this range.
        return getState() == 2;
    }
}
