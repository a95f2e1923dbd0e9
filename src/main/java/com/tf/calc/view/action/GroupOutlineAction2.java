/*
 * Applies the Group command of the outline submenu to the single selected range of the active
 * sheet. When that range covers every row or every column, it groups the outline directly, posts
 * an undoable GroupEdit, fires an outlineChanged property change on the frame, and lays out and
 * repaints the view. Any other single range opens a GroupDialog instead. A selection made of
 * several ranges is refused with a warning before anything changes.
 */
package com.tf.calc.view.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import com.tf.calc.doc.CalcMessages;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcSheet;
import com.tf.calc.doc.Outline;
import com.tf.calc.view.CalcBookView;
import com.tf.calc.view.dlg.GroupDialog;
import com.tf.calc.view.undo.GroupEdit;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.DocumentOpenCondition;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.RangeSelection;
import com.tf.cvcalc.doc.Sheet;
import com.tf.cvcalc.view.BookFrame;
import com.tf.cvcalc.view.BookView;
import com.tf.cvcalc.view.ViewManager;
import com.tf.cvcalc.view.ViewUtils;
import com.tf.cvcalc.view.ui.BookStructureCondition;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.EditableCondition;
import com.tf.cvcalc.view.ui.GroupableCondition;
import com.tf.cvcalc.view.ui.NotEditingCondition;
import com.tf.cvcalc.view.ui.SingleSheetCondition;

/**
 *  <code>GroupOutlineAction2</code> is a implementation of Action.
 *  Encapsulation of the action 'Group' of Grouping Submenu.             
 */
public class GroupOutlineAction2 extends CalcAction {

	// action name identifier
	public static final String ACTION_NAME = "data/filter/group and outline/group";
	/**
	 * The shared instance is built with six conditions, which are passed with the action name to
	 * the CalcAction constructor.
	 */
	public static final GroupOutlineAction2 INSTANCE = new GroupOutlineAction2(
			new ActionCondition[] { DocumentOpenCondition.INSTANCE, NotEditingCondition.INSTANCE,
					GroupableCondition.INSTANCE, BookStructureCondition.INSTANCE, EditableCondition.INSTANCE,
					SingleSheetCondition.INSTANCE });

	public GroupOutlineAction2(ActionCondition[] constraint) {
		super(ACTION_NAME, constraint);
	}

	public void actionPerformed(ActionEvent arg0) {
		BookFrame view = ViewManager.getCurrentView();

		BookView bookView = view.getBookView();
		Sheet book = bookView.getActiveSheet();
		RangeSelection slist = book.getSelection();

		// Only one range can be grouped. With two or more ranges a warning message is shown and
		// the method returns before touching the outline.
		if (slist.getRangeCount() > 1) {
			ViewUtils.showMessage("ID_MSG_MULTI_SELECTION", JOptionPane.WARNING_MESSAGE);
			return;
		}
		// Index 0 is the only range, because the multi-range case has already returned.
		CellRange sel = slist.getRange(0);

		Outline collection = book.getOutline();

		boolean isCol = false;
		boolean isWholeSheet = false;

		if (sel.spansAllRows(book) && sel.spansAllColumns(book))
			isWholeSheet = true;

		// This full-row-span test runs first, so a selection covering the whole sheet also takes
		// this branch. The range is collapsed to a one-row range on row 0 that keeps the selected
		// columns, e.g. columns 2 to 4 over all rows gives (0,2)-(0,4).
		if (!isCol && sel.getFirstRow() == 0 && sel.getLastRow() == book.getMaxRow()) {
			// selection spans all rows
			RangeSelection rangeBounds = new RangeSelection(0, sel.getFirstColumn(), 0, sel
					.getLastColumn());
			collection.group(rangeBounds, false);
			// The outline is changed before the edit is posted. GroupEdit gets a copy of the
			// selection's ranges and the same false flag that was passed to group.
			GroupEdit e = new GroupEdit((CalcSheet) book, slist.copyRanges(), false);
			((CalcBookView) bookView).postEdit(e);
			// The outlineChanged event carries true as its new value. doLayout runs before
			// repaint, so the view is drawn with its layout already updated.
			view
					.propertyChange(new CalcPropertyChangeEvent(this,
							"outlineChanged", null, new Boolean(true)));
			bookView.doLayout();
			bookView.repaint();
		} else if (!isCol && sel.getFirstColumn() == 0
				&& sel.getLastColumn() == book.getMaxColumn()) {
			// selection spans all columns
			RangeSelection rangeBounds = new RangeSelection(sel.getFirstRow(), 0, sel
					.getLastRow(), 0);
			// Mirrors the branch above for a selection spanning every column. The range is
			// collapsed to column 0 across the selected rows, and true is passed to both group and
			// GroupEdit.
			collection.group(rangeBounds, true);
			GroupEdit e = new GroupEdit((CalcSheet) book, slist.copyRanges(), true);
			((CalcBookView) bookView).postEdit(e);
			view
					.propertyChange(new CalcPropertyChangeEvent(this,
							"outlineChanged", null, new Boolean(true)));
			bookView.doLayout();
			bookView.repaint();
		} else {
			// let the user choose in the dialog
			GroupDialog dlg = new GroupDialog(view, true);

			dlg.pack();
			dlg.setLocationRelativeTo((Component) view);
			dlg.setVisible(true);
		}
	}

	@Override
	public boolean isAvailable() {
		// Always true, whatever the document state.
		return true;
	}

	@Override
	protected String getIconPath() {
		return null;
	}

	@Override
	protected String getDescription() {
		return CalcMessages.get("ID_DESC_GROUP");
	}

	@Override
	protected String getTitle() {
		return null;
	}

	@Override
	protected String getTooltip() {
		return CalcMessages.get("ID_MENU_ITEM_GROUP");
	}

	@Override
	protected int getMnemonicKey() {
		// Only the first character of the localized mnemonic string is used as the key.
		return CalcMnemonics.get("ID_MNEMONIC_MENU_DATA_GROUP").charAt(0);
	}
}
