/*
 * Removes conditional formatting from the selected cells of one sheet and wraps the change in an
 * undoable edit. actionPerformed takes the active window's active sheet and its selection, calls
 * clearRules, then posts the edit to the book view, refreshes conditional formats and repaints.
 * clearRules walks the range lists of the sheet's conditional format table. A list inside the
 * selection has its rules dropped, a list partly inside is rebuilt without the selected cells and
 * gets copies of its rules, and a list outside is left alone.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import com.tf.calc.ctrl.SharedBookController;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.BookView;
import com.tf.calc.view.undo.ConditionalFormatEdit;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.ctrl.ReadOnlyController;
import com.tf.cvcalc.doc.AbstractBook;
import com.tf.cvcalc.doc.AbstractSheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.ConditionalFormatRule;
import com.tf.cvcalc.doc.ConditionalFormatTable;
import com.tf.cvcalc.doc.RangeList;
import com.tf.cvcalc.doc.util.RangeUtils;
import com.tf.cvcalc.view.BookWindow;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActiveWindowController;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.ChartSelectionController;
import com.tf.cvcalc.view.ui.EditingController;
import com.tf.cvcalc.view.ui.ObjectSelectionController;
import com.tf.cvcalc.view.ui.PreviewController;

public class ClearConditionalRulesSelectionAction extends CalcAction {

	public static final ClearConditionalRulesSelectionAction INSTANCE = new ClearConditionalRulesSelectionAction(new ActionController[] {ReadOnlyController.INSTANCE, ActiveWindowController.INSTANCE,
		ChartSelectionController.INSTANCE, PreviewController.INSTANCE, ObjectSelectionController.INSTANCE, EditingController.INSTANCE,
		SharedBookController.INSTANCE });
		
	/**
	 * Key handed to CalcAction's constructor; it identifies this action.
	 */
	public static final String CLEAR_RULES_KEY = "format/conditional formatting/clear rules/selection";

	/**
	 * Constructor
	 * @param controllers controllers for the action
	 */
	public ClearConditionalRulesSelectionAction(ActionController[] controllers) {
		super(CLEAR_RULES_KEY, controllers);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void actionPerformed(ActionEvent arg0) {
		BookWindow ae = WindowManager.getActiveWindow();
		
		// Without an active window there is no sheet or selection to work on, so nothing happens.
		if (ae == null) {
			return;
		}

		AbstractBook book = ae.getBook();
		AbstractSheet sheet = (AbstractSheet) book.getActiveSheet();
	
		ConditionalFormatEdit edit = clearRules(ae, book, sheet,sheet.getSelection());
		
		// Posting records the change for undo; updateConditionalFormats and repaint then bring the
		// display in line with the changed table.
		if (edit != null) {
			BookView bookView = ae.getBookView();
			bookView.postEdit(edit);
			bookView.updateConditionalFormats();
			bookView.repaint();
		}
	}

	/**
	 * Same as the five-argument form with no ranges excluded.
	 */
	public ConditionalFormatEdit clearRules(BookWindow cvAe, AbstractBook book, AbstractSheet sheet, RangeList squ) {		
		return clearRules(cvAe, book, sheet, squ, null);
	}
	
	/**
	 * Clear conditional formatting rules by given selected cell squ.
	 */
	public ConditionalFormatEdit clearRules(BookWindow cvAe, AbstractBook book, AbstractSheet sheet, RangeList squ, RangeList ignoredRC) {	
		ConditionalFormatTable rules = sheet.getConditionalFormats();
		
		// oldList collects each rule touched by the clear; newList collects the rule copies that
		// replace rules on partly cleared ranges. Both lists go to ConditionalFormatEdit.
		ArrayList oldList = new ArrayList();
		ArrayList newList = new ArrayList();
		
		// The sheet's position in the book's sheet registry, used to build the RangeList for
		// trimmed ranges.
		int wbIndex = book.getSheetRegistry().indexOf(sheet.getSheetId());

		for (int i = 0; i < rules.getRangeCount(); ++i) {
			RangeList rangeSqu = rules.getRange(i);
			//Exclude special sequence.
			if (ignoredRC != null) {
				// A range list that lies inside or overlaps ignoredRC is skipped entirely, so none
				// of its rules is recorded or rewritten.
				if (ignoredRC.contains(rangeSqu) || ignoredRC.intersects(rangeSqu)) {
					continue;
				}
			}
			
			// A range list fully covered by the selection only has its rules recorded in oldList;
			// no replacement is made.
			if (squ.contains(rangeSqu)) {
				// remove whole range
				oldList.addAll(rules.getRules(i));
			} else if (squ.intersects(rangeSqu)) {
				List rangeRules = rules.getRules(i);
				oldList.addAll(rangeRules);
				
				// need to change range
				
				// create new range
				RangeList tempSqu = new RangeList(wbIndex);
				
				// Example: rule range {A1:A5, C1:C5} with selection C1:C5. C1:C5 is inside the
				// selection and is dropped, and A1:A5 does not meet it and is copied, so tempSqu
				// becomes {A1:A5}. A range only partly selected keeps just its unselected part
				// through RangeUtils.subtract.
				for (int j = 0; j < rangeSqu.getCount(); ++j) {
					CellRange range = rangeSqu.getRange(j);
					
					// remove cells that are in the selection
					if (!squ.contains(range)) {
						if (squ.intersects(range)) {
							// leave cells that are partially in selection,
							// but remove the part that is in the selection
							RangeUtils.subtract(range, squ, tempSqu);
						} else {
							tempSqu.add(range.copy());
						}
					}
				} // end cell loop
				
				// The trimmed range list is added to the table as a new entry, and its index is
				// what the rule copies point at.
				int temSquIndex = rules.addRange(tempSqu);
				
				for (int j = 0; j < rangeRules.size(); ++j) {
					ConditionalFormatRule rule = (ConditionalFormatRule) rangeRules.get(j);
					
					// The rule is copied rather than changed in place, so the original in oldList
					// keeps its old range index while the copy is added to the table and to
					// newList.
					rule = rule.copy();
					rule.setRangeIndex(temSquIndex);
					rules.addRule(rule, false);
					
					newList.add(rule);
				}
			}
		}
		
		// The edit targets the sheet at the book's active index and carries both lists.
		return new ConditionalFormatEdit(cvAe.getBookView(), book.getSheet(book.getActiveSheetIndex()), oldList, newList);
	}

	@Override	
	protected String getIconPath() {
		return null;
	}

	@Override	
	protected String getDescription() {
		return null;
	}

	@Override	
	protected String getTooltip() {
		return null;
	}
	
	@Override
	protected String getMenuText() {
		return CalcStrings.getString("ID_MENU_ITEM_CONDITIONAL_FORMATTING_CLEAR_RULES_SELECTION");
	}

	@Override
	protected int getMnemonic() {
		return CalcMnemonics.getString("ID_MNEMONIC_MENU_FORMAT_CONDITIONAL_FORMATTING_CLEAR_RULES_SELECTION").charAt(0);
	}
}
