/*
 * Creates one sheet per page item of a chosen pivot page field, each holding a copy of the active
 * pivot table filtered to that item. The user picks the field in ShowPagesDialog. The action then
 * inserts sheets in front of the active one, copies, renames and rebuilds each pivot table, and
 * reports build errors through PivotViewUtils without stopping. uniqueName keeps new sheet names
 * from clashing with existing ones.
 */
package com.tf.calc.view.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.PivotSelectionController;
import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.ctrl.pivot.PivotTableBuilder;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.PivotException;
import com.tf.calc.doc.pivot.PivotField;
import com.tf.calc.doc.pivot.PivotItem;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.doc.pivot.PivotUtils;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.ShowPagesDialog;
import com.tf.calc.view.pivot.PivotViewUtils;
import com.tf.calc.view.ui.PivotDataController;
import com.tf.calc.view.ui.PivotFieldController;
import com.tf.calc.view.ui.PivotPageFieldController;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;

public class PivotTableShowPagesAction extends CalcAction {

	public static final PivotTableShowPagesAction INSTANCE = new PivotTableShowPagesAction(
			new ActionController[] { PivotPageFieldController.INSTANCE, PivotFieldController.INSTANCE,
					PivotSelectionController.INSTANCE, PivotDataController.INSTANCE });
	
	public static final String PIVOT_SHOW_PAGES_KEY = "PivotTableShowPages";

	/**
	 * Constructor
	 * @param controllers controllers for the action
	 */
	protected PivotTableShowPagesAction(ActionController[] controllers) {
		super(PIVOT_SHOW_PAGES_KEY, controllers);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void actionPerformed(ActionEvent e) {
		CalcWindow calcWindow = WindowManager.getActiveWindow();
		
		if (calcWindow == null) {
			return;
		}

		PivotController pivotController = calcWindow.getPivotController();

		// Without a pivot controller there is no pivot table to copy, so the action ends.
		if (pivotController == null) {
			return;
		}

		PivotTable pivotTable = pivotController.getPivotTable();
		
		ShowPagesDialog dialog = new ShowPagesDialog(calcWindow, pivotTable);
		
		dialog.pack();
		dialog.setLocationRelativeTo((Component) calcWindow);
		dialog.setVisible(true);
		
		// The index is read once the dialog's setVisible call returns; -1 means no field was
		// chosen and no sheet is made.
		if (dialog.getSelectedFieldIndex() == -1) {
			return;
		}
		
		Book book = calcWindow.getBook();
		int activeSheet = book.getActiveSheetIndex();

		book.getSheet(activeSheet).setSelected(false);
		
		// New sheets are inserted at the active sheet's position, and index moves up after each
		// one. They land in item order in front of the original sheet, which shifts right.
		int index = activeSheet;
		
		Integer fi = dialog.getSelectedFieldIndex();
		// The item already shown by the source table's page setting is skipped, as are hidden and
		// missing items.
		int excludePageIndex = pivotTable.getPageFieldSettings().getSelectedItem(fi);

			
		PivotField field = pivotTable.getField(fi);
		
		for (int i = 0; i < field.getItemCount(); i++) {
			PivotItem item = field.getItem(i);
			
			if (!item.isHidden() && !item.isMissing() && i != excludePageIndex) {
				String name = PivotUtils.getPageSheetName(book, field,
						item);
				
				// With no page sheet name the book picks a default name; otherwise the name is
				// made unique first.
				if (name == null) {
					book.insertSheet(index);
				} else {
					name = uniqueName(book, name);
					
					book.insertSheet(index, name);
				}
				
				Sheet sheet = book.getSheet(index++); 
				PivotTable newPivotTable = pivotTable.copyTo(sheet);
				
				newPivotTable.setName(PivotUtils.newTableName());
				sheet.getPivotTables().add(newPivotTable);
				
				// Each copy's page field is set to its own item before the copy is built.
				newPivotTable.getPageFieldSettings().setSelectedItem(fi, i);
				
				PivotTableBuilder command = new PivotTableBuilder(newPivotTable);
				
				try {
					command.build();
				} catch (PivotException ex) {
					BookView bookView = calcWindow.getBookView();
					
					PivotViewUtils.showError(bookView, pivotController, ex);
				}
			}
		}

		// Example: active sheet 2 and three pages made. The new sheets sit at 2, 3 and 4, and
		// index ends at 5, where the original now sits; the second call selects sheet 2, the first
		// new sheet. With no pages made, both calls select sheet 2.
		book.selectSheet(index);
		book.selectSheet(activeSheet);
	}
	
	/**
	 * Example: with sheets East and East (2) present, East gives East (3); suffixes start at 2
	 * because number is incremented before it is appended.
	 */
	private String uniqueName(Book book, String originalName) {
		String name = originalName;
		
		// make unique name
		int number = 1;
		StringBuilder stringBuilder = new StringBuilder();
		
		stringBuilder.append(name);
		
		while (book.containsSheetName(stringBuilder.toString())) {
			stringBuilder = new StringBuilder();
			stringBuilder.append(name);
			stringBuilder.append(" (");
			stringBuilder.append(++number);
			stringBuilder.append(")");
		}
		
		return stringBuilder.toString();
	}

	protected String getIconPath() {
		return "com/tf/calc/view/images/pivot/showPages.png";
	}

	@Override
	protected String getDescription() {
		return null;
	}

	@Override
	protected String getTooltip() {		
		return CalcStrings.getString("ID_POPUP_ITEM_PIVOT_SHOW_PAGES");
	}

	@Override
	protected int getMnemonic() {
		return CalcMnemonics.getString("ID_MNEMONIC_PIVOT_SHOW_PAGES").charAt(0);
	}

}
