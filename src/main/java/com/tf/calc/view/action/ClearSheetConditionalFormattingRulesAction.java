/*
 * Removes every conditional formatting rule from the active sheet of the active window as one
 * undoable step. actionPerformed first copies the manager's rule list. It then builds a
 * DeleteConditionalFormattingEdit from that copy before any rule is removed. Next it removes each
 * copied rule from the manager. Finally it registers the edit and refreshes and repaints the book
 * view. The shared INSTANCE carries the controllers tied to this action.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import com.tf.calc.ctrl.ConditionalFormatController;
import com.tf.calc.doc.CalcResources;
import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.view.BookView;
import com.tf.calc.view.undo.DeleteConditionalFormattingEdit;
import com.tf.cvcalc.ctrl.Controller;
import com.tf.cvcalc.ctrl.ReadOnlyController;
import com.tf.cvcalc.doc.BaseSheet;
import com.tf.cvcalc.doc.ConditionalFormat;
import com.tf.cvcalc.doc.ConditionalFormatManager;
import com.tf.cvcalc.view.WindowController;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.BaseAction;
import com.tf.cvcalc.view.ui.CellEditingController;
import com.tf.cvcalc.view.ui.DrawingSelectedController;
import com.tf.cvcalc.view.ui.MultiSelectionController;
import com.tf.cvcalc.view.ui.ProtectedSheetController;
import com.tf.cvcalc.view.ui.WholeSheetSelectionController;

/**
 * Clear Sheet Conditional Formatting Rules 액션
 */
public class ClearSheetConditionalFormattingRulesAction extends BaseAction {

    /**
     * Passed to the base class as the action's name.
     */
    public final static String ACTION_NAME =
	    "format/conditional formatting/clear rules/sheet";

    public final static ClearSheetConditionalFormattingRulesAction INSTANCE = new ClearSheetConditionalFormattingRulesAction(
	    new Controller[] { ReadOnlyController.INSTANCE, CellEditingController.INSTANCE,
		    DrawingSelectedController.INSTANCE, ProtectedSheetController.INSTANCE,
		    WholeSheetSelectionController.INSTANCE, MultiSelectionController.INSTANCE,
		    ConditionalFormatController.INSTANCE });

    public ClearSheetConditionalFormattingRulesAction(Controller[] uiControls) {
	super(ACTION_NAME, uiControls);
    }

    /**
     * @see com.tf.cvcalc.view.ui.BaseAction
     */
    public void actionPerformed(ActionEvent evt) {
	// Without an active window nothing is cleared and no edit is recorded.
	WindowController windowController = WindowRegistry.getActiveWindow();
	if (windowController == null) {
	    return;
	}
	
	BookView bookView = windowController.getBookView();
	// The variable is named book but holds the active sheet, so rules are cleared on that one
	// sheet only.
	BaseSheet book = bookView.getBook().getActiveSheet();
	ConditionalFormatManager formatRangeManager = book.getConditionalFormatManager();

	// 조건부 서식 규칙 전체 삭제.
	List crules = new ArrayList(formatRangeManager.getRules());

	if (crules != null) {
	    // The edit is built before any rule is removed and is handed the copy of the list that the
	    // loop walks, so that removing does not shorten it.
	    DeleteConditionalFormattingEdit edit = new DeleteConditionalFormattingEdit(
	            bookView, book, crules, null);
	    // Removes each rule by object reference. With no rules the loop is skipped, but an edit
	    // over the empty list is still registered below.
	    for (int i = 0; i < crules.size(); i++) {
		formatRangeManager
		        .removeRule((ConditionalFormat) crules.get(i));
	    }

	    // The edit is registered only after all removals have finished. Then the view recomputes
	    // its state and redraws.
	    bookView.addUndoableEdit(edit);
	    bookView.refresh();
	    bookView.repaint();
	}
    }

    protected String getIconPath() {
	return null;
    }

    protected String getDescription() {
	return null;
    }

    protected String getTooltip() {
	return null;
    }

    @Override
    protected String getMenuText() {
	String keyword = "ID_MENU_ITEM_CONDITIONAL_FORMATTING_CLEAR_RULES_SHEET";

	return CalcResources.getString(keyword);
    }

    protected int getMnemonic() {
	String shortcuts =
	        MnemonicResources.getString("ID_MNEMONIC_MENU_FORMAT_CONDITIONAL_FORMATTING_CLEAR_RULES_SHEET");
	// Takes the first character of the mnemonic string. An empty string would throw here.
	return shortcuts.charAt(0);
    }
}
