/*
 * Refreshes the cache behind the pivot table under the active cell. When the refresh returns new
 * data, the window is told through a property change event. actionPerformed first asks
 * canRefreshPivotTable, which scans every sheet for tables sharing that cache. It then branches on
 * the cache state's status code before calling refresh. Refresh failures are turned into messages
 * according to their error code. canRefreshPivotTable is public and static, so it can be called
 * without the action.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.PivotControlCondition;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.PivotRefreshException;
import com.tf.calc.doc.pivot.PivotCache;
import com.tf.calc.doc.pivot.PivotCacheData;
import com.tf.calc.doc.pivot.PivotTableList;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.SheetView;
import com.tf.calc.view.pivot.PivotMessages;
import com.tf.calc.view.ui.PivotTableCondition;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.ctrl.Condition;
import com.tf.cvcalc.doc.FileOrigin;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ConditionalAction;
import com.tf.cvcalc.view.ui.SheetProtectionCondition;

public class PivotTableRefreshDataAction extends ConditionalAction {

	public static final String NAME = "PivotTableRefreshData";
	public static final PivotTableRefreshDataAction INSTANCE = new PivotTableRefreshDataAction(new Condition[] {
		PivotTableCondition.INSTANCE,
		PivotControlCondition.INSTANCE,
		SheetProtectionCondition.INSTANCE
	});
	
	protected PivotTableRefreshDataAction(Condition[] conditions) {
		super("PivotTableRefreshData", conditions);
	}

	public void actionPerformed(ActionEvent e) {
		CalcWindow calcWindow = WindowManager.getActiveWindow();
        BookView bookView = calcWindow.getBookView();
        SheetView calcView = bookView.getActiveView();
        Selection selectionRange = calcView.getSelection();
        // Assumes that the active cell lies in a pivot region. The variable named pivotTable holds
        // that table's PivotCache.
        PivotCache pivotTable = calcView.getPivotRegionAt(selectionRange.getActiveRow(), selectionRange.getActiveColumn()).getPivotTable().getPivotCache();
        
        if (!canRefreshPivotTable(calcWindow.getBook(), pivotTable)) {
        	PivotMessages.showCannotRefreshMessage();
        	return;
        }
        
        int status = pivotTable.getState().getStatus();
		// Only status 1 goes on to refresh, and it stops if the status panel is visible and busy.
		// Status 4 shows the busy message, and every other status shows the refresh-failed
		// message.
		switch(status) {
		case 1:
			if (bookView.getStatusPanel().isVisible()) {
				if (bookView.getStatusPanel().isBusy()) return;
			}
			break;
		case 4:
			PivotMessages.showBusyMessage();
			return;
		default:
			PivotMessages.showRefreshFailedMessage();
			return;
		}
		
		try {
			PivotCacheData cache = pivotTable.refresh(bookView.getDocument());
			if (cache != null) {
				// A null result from refresh sends no event. Otherwise the window gets a
				// pivotCacheRefreshed event with the cache as its source and the new data as its
				// new value.
				calcWindow.propertyChange(new CalcPropertyChangeEvent(pivotTable, "pivotCacheRefreshed", null, cache));
			}
		} catch (PivotRefreshException exception) {
			int wickedStatus = exception.getErrorCode();
			// Error code 1 gets the generic refresh-failed message; any other code shows the
			// exception itself.
			if (wickedStatus == 1) {
				PivotMessages.showRefreshFailedMessage();
			} else {
				PivotMessages.showError(exception);
			}
        }
	}
	
	/**
	 * Returns false if any sheet holding a table on this cache has a legacy-format origin that
	 * lacks support for 8192. Sheets with no file origin never block the refresh. The break leaves
	 * only the inner loop, so later sheets are still scanned, but enable stays false once cleared.
	 */
	public static boolean canRefreshPivotTable(Book book, PivotCache pivotTable) {
		boolean enable = true;
		
		for (int i = 0; i < book.getSheetCount(); ++i) {
			Sheet sheet = book.getSheet(i);
			PivotTableList set = sheet.getPivotTables();
			for (int j = 0; j < set.size(); ++j) {
				// Tables are matched to the cache by reference identity, not by equals.
				if (set.get(j).getPivotCache() == pivotTable) {
					FileOrigin origin = sheet.getFileOrigin();
					if (origin != null) {
						if (origin.isLegacyFormat()) {
							if (!origin.supports(8192)) {
								enable = false;
								break;
							}
						}
					}
				}
			}
		}
		
		return enable;
	}

	protected String getIconPath() {
		return "com/tf/calc/view/images/pivot/refreshData.png";
	}
	
	protected String getDescription() {
		return null;
	}

	protected String getTooltip() {
		return CalcStrings.get("ID_POPUP_ITEM_PIVOT_REFRESH_DATA");
	}
	
	@Override
	protected int getMnemonic() {
		return CalcMnemonics.get("ID_MNEMONIC_PIVOT_TABLE_REFRESH").charAt(0);
	}
}
