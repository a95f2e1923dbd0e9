/*
 * Shows the column width dialog preset with the active sheet's standard column width. The value is
 * the column info's default width minus its margin, passed to ColumnWidthDialog together with the
 * window and the constants 2 and true. The dialog is packed, placed relative to the window and
 * made visible. Enablement needs ten conditions, among them a column condition and write access.
 */
package com.tf.calc.view.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.ColumnCondition;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.ColumnWidthDialog;
import com.tf.calc.view.ui.ViewStateCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.ControlStateCondition;
import com.tf.cvcalc.ctrl.WritableCondition;
import com.tf.cvcalc.doc.ColumnInfo;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.BookStateCondition;
import com.tf.cvcalc.view.ui.ConditionalAction;
import com.tf.cvcalc.view.ui.EditStateCondition;
import com.tf.cvcalc.view.ui.SelectionCondition;
import com.tf.cvcalc.view.ui.SheetStateCondition;
import com.tf.cvcalc.view.ui.SheetTypeCondition;
import com.tf.cvcalc.view.ui.WindowCondition;

public class StandardColumnWidthAction extends ConditionalAction {

    /**
     * Shared instance with the ten enabling conditions.
     */
    public static final StandardColumnWidthAction INSTANCE = new StandardColumnWidthAction(new ActionCondition[] {
            ControlStateCondition.INSTANCE, WindowCondition.INSTANCE,
            ColumnCondition.INSTANCE, SelectionCondition.INSTANCE, EditStateCondition.INSTANCE,
            SheetStateCondition.INSTANCE, ViewStateCondition.INSTANCE, BookStateCondition.INSTANCE,
            SheetTypeCondition.INSTANCE, WritableCondition.INSTANCE });

    public static final String ACTION_KEY = "format/column/standard width";

    /* -----------------------------------------------
     * Constructor
     * -----------------------------------------------*/

    public StandardColumnWidthAction(ActionCondition[] conditions) {
        super(ACTION_KEY, conditions);
    }

    /* -----------------------------------------------
     * Protected Methods
     * -----------------------------------------------*/

    /** {@inheritDoc} */
    @Override
    protected String getIconPath() {
        return null;
    }

    /** {@inheritDoc} */
    @Override
    protected String getDescription() {
        return CalcStrings.getString("ID_DESC_SET_COL_STANDARD_WIDTH");
    }

    /** {@inheritDoc} */
    @Override
    protected String getLabel() {
        return null;
    }

    /** {@inheritDoc} */
    @Override
    protected String getMenuLabel() {
        return CalcStrings.getString("ID_MENU_ITEM_COL_STANDARD_WIDTH");
    }

    /** {@inheritDoc} */
    @Override
    protected int getMnemonic() {
        return CalcMnemonics.getString("ID_MNEMONIC_MENU_FORMAT_COL_STANDARDWIDTH").charAt(0);
    }

    /** {@inheritDoc} */
    @Override
    public void actionPerformed(ActionEvent ev) {
        // 시트의 표준 열 너비를 계산하여 대화상자에서 보여줍니다.
        CalcWindow win = WindowManager.getActiveWindow();
        if (win != null) {
            // The width comes from the active sheet's column info, not from the selected columns.
            ColumnInfo colInfo = win.getActiveSheet().getColumnInfo();
            // The margin is subtracted before display: a default width of 10.0 with a margin of
            // 0.5 gives 9.5.
            double col = colInfo.getDefaultWidth() - colInfo.getMargin();

            ColumnWidthDialog dlg = new ColumnWidthDialog(win, 2, col, true);
            // pack() runs before setLocationRelativeTo so that the dialog is placed using its
            // final size.
            dlg.pack();
            // The cast requires the active CalcWindow object to also be a java.awt.Component.
            dlg.setLocationRelativeTo((Component) win);
            dlg.setVisible(true);
        }
    }

    @Override
    public boolean hasDialog() {
        // Returns true because actionPerformed opens ColumnWidthDialog.
        return true;
    }
}
