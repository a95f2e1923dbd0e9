/*
 * Toggles the always-display-items flag of the pivot table shown by the current frame's pivot
 * editor. The change runs inside an editor edit: the flag is flipped, a PivotToggleCommand holding
 * the new value is added, and the editor refreshes. A PivotException at any step goes to
 * PivotErrorHandler together with the book view.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.PivotCondition;
import com.tf.calc.ctrl.pivot.PivotEditor;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.exception.PivotException;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.CalcBookView;
import com.tf.calc.view.CalcFrame;
import com.tf.calc.view.pivot.PivotErrorHandler;
import com.tf.calc.view.ui.PivotSelectionCondition;
import com.tf.calc.view.ui.PivotViewCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.FrameContext;
import com.tf.cvcalc.view.ui.CalcAction;

import java.awt.event.ActionEvent;

/**
 * The Always Display Items action.
 */
public class PivotTableAlwaysDisplayItemsAction extends CalcAction {
    /** Action ID */
    public static final String ACTION_ID = "PivotTableAlwaysDisplayItems";
    
    /**
     * Shared instance, gated by the pivot view, pivot and pivot selection conditions.
     */
    public static final PivotTableAlwaysDisplayItemsAction INSTANCE = new PivotTableAlwaysDisplayItemsAction(
            new ActionCondition[] {PivotViewCondition.INSTANCE, PivotCondition.INSTANCE, PivotSelectionCondition.INSTANCE});
    
    @SuppressWarnings("synthetic-access")
    protected PivotTableAlwaysDisplayItemsAction(final ActionCondition[] ctrl) {
        super(ACTION_ID, ctrl);
    }
    
    @SuppressWarnings("synthetic-access")
    public void actionPerformed(final ActionEvent e) {
        final CalcFrame frame = (CalcFrame) FrameContext.getCurrentFrame();
        if (frame == null) {
            return;
        }

        final PivotEditor pEditor = frame.getPivotEditor();
		// Without a pivot editor, the action does nothing.
		if (pEditor != null) {
			final PivotTable pivot = pEditor.getPivotView().getPivotTable();
			
			// The new value is the negation of the current one; for example, false becomes true.
			// The same value is both set on the table and stored in the command.
			final boolean newM = !pivot.isAlwaysDisplayItems();

			try {
			    // edit
				pEditor.beginEdit();

				// The flag is set before the command is added, so the command records a change
				// that has already been applied.
				pivot.setAlwaysDisplayItems(newM);

				// add command
				pEditor.addCommand(new PivotToggleCommand(this, pivot, newM));

				// redisplay
				pEditor.refresh();
				
		    } catch (final PivotException pVe) {
		        final CalcBookView eubs = (CalcBookView)frame.getBookView();
		        PivotErrorHandler.handle(eubs, pEditor, pVe);
		    }
		}
    }
    
    @Override
    protected String getIconPath() {
        return "com/tf/common/images/common_New_18.png";
    }
    /** {@inheritDoc} */
    @Override
    protected String getDescription() {
        return null;
    }
    /** {@inheritDoc} */
    @Override
    protected String getPopupText() {
        return CalcStrings.get("ID_POPUP_ITEM_PIVOT_ALWAYS_DISPLAY_ITEMS");
    }
}
