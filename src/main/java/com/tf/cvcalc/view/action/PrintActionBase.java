package com.tf.cvcalc.view.action;

import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;

import com.tf.calc.doc.CalcStrings;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.doc.DocumentViewer;
import com.tf.cvcalc.view.PageView;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.print.PrintProcessor;
import com.tf.cvcalc.view.ui.CalcAction;

/**
 * The base of the print actions (File > Print): the page layout and the options of printing.
 */
public abstract class PrintActionBase extends CalcAction {

    /** Whether only the selection is printed. */
    protected boolean printOption;

    /** Whether every sheet is printed. */
    protected boolean pageOption;

    protected PrintActionBase(ActionCondition[] conditions) {
        // The name is the menu path File > Print.
        super("file/print", conditions);
    }

    /**
     * @return the page layout of the view: the page of the active sheet's page setup
     */
    protected static PageFormat createPageLayout(PageView view) {
        // Only the active sheet's page setup is used, whichever sheets are printed.
        return PrintProcessor.createPageFormat(view.getBookModel().getActiveSheet().getPageSetup());
    }

    /**
     * Prints the pages of the view.
     */
    public abstract void printPages(PageView view, DocumentViewer viewer, boolean fitToPage);

    public void actionPerformed(ActionEvent e) {
        if (WindowManager.getActiveWindow() != null) {
            // The plain action prints the active window's view with no viewer and without fitting
            // to the page. With no active window, nothing is printed.
            printPages(WindowManager.getActiveWindow().getBookView(), null, false);
        }
    }

    @Override
    protected String getMenuText() {
        return CalcStrings.getString("ID_MENU_ITEM_PRINT");
    }

    @Override
    protected String getIconPath() {
        return "com/tf/common/images/common_Print_18.png";
    }

    @Override
    public boolean hasDialog() {
        return true;
    }
}
