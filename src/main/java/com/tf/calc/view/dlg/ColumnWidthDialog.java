/*
 * Passes the window, kind, size and modality unchanged to the row and column size dialog.
 */
package com.tf.calc.view.dlg;

import com.tf.calc.view.CalcWindow;

/**
 * Another name of {@link RowColumnSizeDialog}.
 */
public class ColumnWidthDialog extends RowColumnSizeDialog {

    public ColumnWidthDialog(CalcWindow window, int kind, double size, boolean modal) {
        super(window, kind, size, modal);
    }
}
