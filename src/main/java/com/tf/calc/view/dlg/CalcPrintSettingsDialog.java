/*
 * Adds no behaviour: the owner, the document window and the modality pass unchanged to the base
 * print settings dialog.
 */
package com.tf.calc.view.dlg;

import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.view.DocumentWindow;
import com.tf.cvcalc.view.dlg.PrintSettingsDialog;

/**
 * Another name of {@link PrintSettingsDialog}.
 */
public class CalcPrintSettingsDialog extends PrintSettingsDialog {

    public CalcPrintSettingsDialog(CalcWindow owner, DocumentWindow window, boolean modal) {
        super(owner, window, modal);
    }
}
