/*
 * Runs an ascending sort from a popup opened on a pivot table or an autofilter. It reads all its
 * inputs from the action context, not from the active window. The popup context supplies the
 * field, the value index and the sort target, and PivotViews sorts using a SortOption whose type
 * is 1. A SortException goes to PivotChecks, and the icon and menu text are borrowed from
 * SortAscendingAction's shared instance.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.pivot.SortOption;
import com.tf.calc.ctrl.pivot.SortTarget;
import com.tf.calc.doc.exception.SortException;
import com.tf.calc.view.BookView;
import com.tf.calc.view.PopupContext;
import com.tf.calc.view.pivot.PivotChecks;
import com.tf.calc.view.pivot.PivotViews;

public class AscendingSortAction extends ContextAction {

    public AscendingSortAction(ActionContext actionContext) {
        super("ascending sort", actionContext);
    }

    public void actionPerformed(ActionEvent e) {
        ActionContext obj = getContext();

        // The stored value is cast to Byte and unboxed for the switch; every type other than 1
        // falls through to default and the action does nothing.
        switch ((Byte) obj.get("action type")) {
            // popup on a pivot table or an autofilter
            case 1:
                PopupContext context = (PopupContext) obj.get("popup context instance");
                byte fieldName = context.getField();
                int valueIndex = context.getValueIndex();
                SortOption sor 
                    = new SortOption();
                sor.set("sort type",
                        (byte) 1);
                SortTarget source 
                    = (SortTarget) context.get("source (pivottable or autofilter)");
                try {
                    // The book view is read from the same action context, so the caller must store
                    // it under "bookview" before firing the action.
                    PivotViews.sort((BookView) obj.get("bookview"), source, fieldName, valueIndex, sor);
                } catch (SortException ex) {
                    // The same book view and sort target are passed on so the error can be
                    // reported against the table or filter that failed.
                    PivotChecks.handleSortError((BookView) obj.get("bookview"), source, ex);
                }
                break;
            default:
                break;
        }
    }

	@Override
	protected String getIconPath() {
		return SortAscendingAction.INSTANCE.getIconPath();
	}

	
	@Override
	protected String getMenuText() {
		return SortAscendingAction.INSTANCE.getMenuText();
	}

	@Override
	protected int getMnemonic() {
		// Takes the first character of the localized mnemonic string, so that string must not be
		// empty.
		return com.tf.calc.doc.Mnemonics.getString("ID_MNEMONIC_MENU_TOOL_SORT_ASCENDING").charAt(0);
	}
}
