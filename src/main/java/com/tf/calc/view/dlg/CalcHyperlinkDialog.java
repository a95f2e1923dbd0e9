package com.tf.calc.view.dlg;

import java.awt.Window;

import com.tf.common.dlg.HyperlinkDialog;

/**
 * The hyperlink dialog of a cell.
 */
public class CalcHyperlinkDialog extends HyperlinkDialog {

    /**
     * @param kind 1: the link of a cell
     */
    public CalcHyperlinkDialog(Window owner, int kind) {
        // Only the owner is passed on to HyperlinkDialog.
        super(owner);
    }
}
