package com.tf.cvcalc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.view.BookView;
import com.tf.calc.view.dlg.DrawingSelectionDialog;
import com.tf.cvcalc.ctrl.AvailabilityType;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;

/**
 * The arrow of the Drawing toolbar: puts the active book view into the object select mode and opens
 * the dialog that lists the shapes of the active sheet to select.
 */
public class DrawingSelectAction extends CalcAction {

    public static final String ACTION_NAME = "drawing/select";

    protected DrawingSelectAction(AvailabilityType[] types) {
        super(ACTION_NAME, types);
    }

    public void actionPerformed(ActionEvent e) {
        // Without an active window, neither the mode nor the dialog is touched.
        if (WindowManager.getActiveWindow() == null) {
            return;
        }
        BookView view = WindowManager.getActiveWindow().getBookView();
        // Object select mode is switched on before the dialog is built from the view, and the view
        // is given the dialog before setVisible.
        view.setObjectSelectMode(true);
        DrawingSelectionDialog dialog = new DrawingSelectionDialog(view);
        view.setDrawingSelectionDialog(dialog);
        dialog.setVisible(true);
    }
}
