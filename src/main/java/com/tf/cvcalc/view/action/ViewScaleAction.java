package com.tf.cvcalc.view.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.ctrl.ActionState;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;

/**
 * Zooms the active sheet to the scale that the command names: a percentage such as "75%", or
 * the text of fitting the used cells in the window. Other commands, such as the menu item's
 * text, leave the zoom as it is.
 */
public class ViewScaleAction extends CalcAction {

    public static final String ACTION_NAME = "view/zoom";

    /** The smallest and the largest zoom in percent. */
    public static final int MIN_SCALE = 10;
    public static final int MAX_SCALE = 400;

    public ViewScaleAction(ActionState[] states) {
        super(ACTION_NAME, states);
    }

    public void actionPerformed(ActionEvent e) {
        CalcWindow window = WindowManager.getActiveWindow();
        String command = e.getActionCommand();
        if (window == null || command == null) {
            return;
        }
        Sheet sheet = window.getActiveSheet();
        // The fit text is checked before parsing, so it never reaches parseFloat and the zoom is
        // computed from the used cells instead.
        if (command.equals(CalcStrings.getString("ID_FIT_TO_PAGE"))) {
            sheet.setFitToPage(true);
            sheet.setZoom(fitScale(window, sheet));
            return;
        }
        try {
            // Every percent sign is removed before trimming, so "75%" and " 75 % " both give 75.
            // Text that names no number, such as the menu item's, ends in the catch and leaves the
            // zoom and the fit setting as they are.
            float scale = Float.parseFloat(command.replace("%", "").trim());
            sheet.setFitToPage(false);
            // Clamped to MIN_SCALE..MAX_SCALE: 5 gives 10, and 500 gives 400.
            sheet.setZoom(Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale)));
        } catch (NumberFormatException ex) {
            // the command names no zoom
        }
    }

    /**
     * @return the zoom at which the cells from A1 to the last used cell fill the window
     */
    private static float fitScale(CalcWindow window, Sheet sheet) {
        int lastRow = 0;
        int lastCol = 0;
        for (long key : sheet.getCellMap().keySet()) {
            // The key is read as the row in the bits above 16 and the column in the low 16 bits,
            // so key 0x30005 gives row 3, column 5. An empty map leaves both at 0, which measures
            // A1 alone.
            lastRow = Math.max(lastRow, (int) (key >> 16));
            lastCol = Math.max(lastCol, (int) (key & 0xFFFF));
        }
        Component port = window.getBookView().getActiveSheetView().getParent();
        // getPosition(last + 1) is taken as the far edge of the last used cell. For example, an
        // 800-wide port over 1600 of columns gives 50, and the smaller of width and height wins.
        float scale = Math.min(port.getWidth() * 100f / sheet.getColumnDimension().getPosition(lastCol + 1),
                port.getHeight() * 100f / sheet.getRowDimension().getPosition(lastRow + 1));
        // Floored, then clamped: 57.9 gives 57.
        return Math.max(MIN_SCALE, Math.min(MAX_SCALE, (float) Math.floor(scale)));
    }

    @Override
    protected String getDescription() {
        return CalcStrings.getString("ID_DESC_ZOOM");
    }

    @Override
    protected String getMenuText() {
        return CalcStrings.getString("ID_MENU_ITEM_ZOOM");
    }

    @Override
    protected int getMnemonic() {
        return CalcMnemonics.getString("ID_MNEMONIC_MENU_VIEW_ZOOM").charAt(0);
    }

    @Override
    public boolean hasDialog() {
        return true;
    }
}
