/*
 * Sorts a pivot table or autofilter field in descending order from a context menu, reading what to
 * sort from the action context. Only action type 1 does anything: the popup descriptor supplies
 * the area, the field index and the source, then sortField runs with sort type 2. A PivotException
 * is passed to PivotErrorReporter rather than thrown. The icon and tooltip are taken from
 * SortDescendingAction's shared instance.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.pivot.PivotParameters;
import com.tf.calc.ctrl.pivot.PivotSource;
import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.exception.PivotException;
import com.tf.calc.view.BookView;
import com.tf.calc.view.PopupDescriptor;
import com.tf.calc.view.pivot.PivotErrorReporter;
import com.tf.calc.view.pivot.PivotSortCommand;

public class DescendingSortAction extends ContextAction {

    public DescendingSortAction(ActionContext actionContext) {
        super("decending sort", actionContext);
    }

    public void actionPerformed(ActionEvent e) {
        ActionContext actionContext = getContext();
        // The context value is cast to Byte and unboxed, so a missing "action type" entry throws
        // NullPointerException.
        switch((Byte)actionContext.get("action type")) {
        case 1 : {
            // it is pivot's sort command
            PopupDescriptor popupDescriptor = 
                (PopupDescriptor)actionContext.get("popup context instance");
            byte area = popupDescriptor.getArea();
            int index = popupDescriptor.getFieldIndex();
            
            PivotParameters pmh = new PivotParameters();
            // The ascending pivot path in SortAscendingAction passes 1 where this action passes 2.
            pmh.put("sort type", (byte) 2);
            
            PivotSource t = (PivotSource) popupDescriptor.getProperty("source (pivottable or autofilter)");
            try {
                PivotSortCommand.sortField( (BookView)actionContext.get("bookview"), 
                        t, area, index, pmh);
            } catch (PivotException ex) {
                PivotErrorReporter.report( (BookView)actionContext.get("bookview"), 
                        t, ex);
            }
            break;
        }
        default:
            break;
        }
    }

    protected String getIconPath() {
        return SortDescendingAction.INSTANCE.getIconPath();
    }

    protected String getTooltip() {
        return SortDescendingAction.INSTANCE.getTooltip();
    }
    protected int getMnemonic() {
        return 
            MnemonicResources.getString("ID_MNEMONIC_MENU_TOOL_SORT_DECENDING").charAt(0);
    }

}
