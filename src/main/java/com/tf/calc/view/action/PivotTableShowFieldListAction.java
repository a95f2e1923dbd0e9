/*
 * Opens the pivot table field list for the active window when it is closed. It marks the book's
 * field list state open, shows the floatable field list component, tells the window through a
 * property change, and then schedules a FocusRepaintTask for the view on the Swing event thread.
 * Pressing it while the list is already open does nothing.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

import com.tf.calc.ctrl.PivotFieldListEnabler;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcResources;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.base.BookPropertyChangeEvent;
import com.tf.cvcalc.ctrl.ActionEnabler;
import com.tf.cvcalc.doc.PivotFieldListState;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.PivotTableEnabler;

/**
 * Pivot Table Show Field List Action
 */
public class PivotTableShowFieldListAction extends CalcAction {
    public static final String NAME = "PivotTableShowFieldList";
    public static final PivotTableShowFieldListAction INSTANCE = new PivotTableShowFieldListAction(
            new ActionEnabler[] {PivotTableEnabler.INSTANCE,PivotFieldListEnabler.INSTANCE});

    protected PivotTableShowFieldListAction(
            ActionEnabler[] enables) {
        super(NAME, enables);
    }

    public void actionPerformed(ActionEvent e) {
        CalcWindow sheetWindow = WindowManager.getActiveWindow();

        if (sheetWindow == null) {
            return;
        }

        BookView view = sheetWindow.getBookView();

        PivotFieldListState fieldListState = view.getBookDocument().getPivotFieldListState();

        // All the steps sit behind the closed flag, which is cleared first, so a second press
        // cannot show the panel or fire the event again.
        if (fieldListState.isClosed()) {
            fieldListState.setClosed(false);
            sheetWindow.getRealWindow().getKong().setFloatableComponentVisible("PivotFieldListContent", true);
            // The event carries no old value and true as the new value under the name
            // "pivotTableFieldListShow".
            sheetWindow.propertyChange(
                    new BookPropertyChangeEvent(this, "pivotTableFieldListShow", null, new Boolean(true)));

            // continues later on the event dispatch thread
            SwingUtilities.invokeLater(new FocusRepaintTask(this, view));
        }
    }

    protected String getIconPath() {
        // This getter returns a classpath image path directly instead of looking up a resource
        // string.
        return "com/tf/calc/view/images/pivot/fieldList.png";
    }

    protected String getDescription() {
        return null;
    }

    protected String getPopupText() {
        return CalcResources.getString("ID_POPUP_ITEM_PIVOT_SHOW_FIELD_LIST");
    }

    protected int getMnemonic() {
        return CalcMnemonics.getString("ID_MNEMONIC_PIVOT_FIELD_LIST").charAt(0);
    }
}
