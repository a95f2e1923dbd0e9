/*
 * Opens the dialog for creating a new conditional formatting rule on the active sheet's current
 * selection, then refreshes ConditionalFormatStateController. The selection's ranges and active
 * range index are copied into a RangeList. That list is handed, with the book's format manager, to
 * ConditionalFormatRuleDialog. The update call runs only after setVisible returns.
 */
package com.tf.calc.view.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.ConditionalFormatController;
import com.tf.calc.doc.Messages;
import com.tf.calc.doc.MnemonicMessages;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.ConditionalFormatRuleDialog;
import com.tf.calc.view.ui.ConditionalFormatStateController;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.ctrl.EditableController;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.RangeList;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.view.CvCalcWindow;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CellEditController;
import com.tf.cvcalc.view.ui.ChartEditController;
import com.tf.cvcalc.view.ui.MultiSelectionController;
import com.tf.cvcalc.view.ui.SelectionController;
import com.tf.cvcalc.view.ui.WindowController;

/**
 * NewConditionalRuleAction
 */
public class NewConditionalRuleAction extends CalcAction
{
    public static final String ACTION_NAME = "format/conditional formatting/new rule";
    /**
     * Shared instance; besides the editing and selection controllers it is tied to
     * ConditionalFormatController.
     */
    public static final NewConditionalRuleAction INSTANCE =
            new NewConditionalRuleAction(new ActionController[]{
                                EditableController.INSTANCE,
                                WindowController.INSTANCE,
                                CellEditController.INSTANCE,
                                ChartEditController.INSTANCE,
                                MultiSelectionController.INSTANCE,
                                SelectionController.INSTANCE,
                                ConditionalFormatController.INSTANCE
            });

    public NewConditionalRuleAction(ActionController[] classes)
    {
        super(ACTION_NAME, classes);
    }
    
    public void actionPerformed(ActionEvent evt)
    {
        CvCalcWindow cvCalcWindow = (CvCalcWindow) WindowManager.getActiveWindow();
        if (cvCalcWindow == null) return;
        
        Book book = cvCalcWindow.getBook();
        // Only the active sheet's selection is used; other sheets of the book are not consulted.
        Selection sheet = book.getActiveSheet().getSelection();
        
        // Keeps both the selected ranges and which of them is active, for example two ranges with
        // the second one active.
        RangeList selectedRange = new RangeList(sheet.getRanges(), sheet.getActiveRangeIndex());
        
        // The same window object serves as a CalcWindow for the dialog owner, so the active window
        // must implement both types.
        CalcWindow frame = (CalcWindow)cvCalcWindow;

        ConditionalFormatRuleDialog dialog = new ConditionalFormatRuleDialog(frame, book.getFormatManager(), null, selectedRange, false, true);
        dialog.pack();
        dialog.setLocationRelativeTo((Component) frame);
        dialog.setVisible(true);
        
        // Refreshes conditional-format state once the dialog call has returned, whether or not a
        // rule was created.
        ConditionalFormatStateController.INSTANCE.update();
    }

    protected String getIconPath() {
        return "com/tf/calc/view/images/calc_cf_newRule.png";
    }

    protected String getDescription() {
        return null;
    }

    protected String getTooltip() {
        return null;
    }

    protected String getMenuText() {
        return Messages.getString("ID_MENU_ITEM_CONDITIONAL_FORMATTING_NEW_RULE");
    }
    
    protected int getMnemonic() {
        return MnemonicMessages.getString("ID_MNEMONIC_MENU_FORMAT_CONDITIONAL_FORMATTING_NEW_RULE").charAt(0);
    }
    
    public boolean isAlwaysEnabled() {
        return true;
    }
}
