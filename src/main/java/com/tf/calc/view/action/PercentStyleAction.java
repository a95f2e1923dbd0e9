/*
 * Applies the percent number style to the selection, either on every selected sheet or only on the
 * active one. The change for each sheet comes from the active sheet view's applyPercentStyle,
 * which returns an UndoableEdit. The multi-sheet path gathers these edits into one MultiSheetEdit.
 * Both paths run between beginBusy and endBusy, or abortBusy when an exception is caught, and
 * finish by repainting and refocusing the view.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import javax.swing.undo.UndoableEdit;

import com.tf.calc.ctrl.NumberFormatCondition;
import com.tf.calc.doc.CalcBook;
import com.tf.calc.doc.CalcMessages;
import com.tf.calc.doc.CalcSheet;
import com.tf.calc.view.CalcBookView;
import com.tf.calc.view.CalcFrame;
import com.tf.calc.view.CalcSheetView;
import com.tf.calc.view.ui.NoShapeSelectedCondition;
import com.tf.calc.view.undo.MultiSheetEdit;
import com.tf.common.manager.DeviceManager;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.DocumentOpenCondition;
import com.tf.cvcalc.ctrl.WritableDocumentCondition;
import com.tf.cvcalc.doc.Sheet;
import com.tf.cvcalc.view.ViewManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CellSelectionCondition;
import com.tf.cvcalc.view.ui.EditableCondition;
import com.tf.cvcalc.view.ui.NotEditingCondition;
import com.tf.cvcalc.view.ui.UnprotectedSheetCondition;

/**
 * <code>PercentStyleAction</code> is Action class for applying Percent Style command
 */

public class PercentStyleAction extends CalcAction {

	public static final String ACTION_NAME = "PercentStyleAction";
	public static final PercentStyleAction INSTANCE = new PercentStyleAction(
			new ActionCondition[] { DocumentOpenCondition.INSTANCE, NotEditingCondition.INSTANCE,
					NumberFormatCondition.INSTANCE, EditableCondition.INSTANCE, UnprotectedSheetCondition.INSTANCE,
					CellSelectionCondition.INSTANCE, NoShapeSelectedCondition.INSTANCE,
					WritableDocumentCondition.INSTANCE });

	public PercentStyleAction(ActionCondition[] conditions) {
		super(ACTION_NAME, conditions);
	}

	public void actionPerformed(ActionEvent e) {
		CalcFrame view = (CalcFrame) ViewManager
				.getCurrentView();
		if (view == null)
			return;

		CalcBookView bookView = (CalcBookView) view
				.getBookView();
		CalcBook book = (CalcBook) bookView.getBook();

		bookView.beginBusy();

		// any sheet is selected
		if (book.hasSelectedSheets()) {

			// The book's style-different flag is forced to true while sheets change. The finally
			// block restores its previous value even when an exception occurs.
			boolean fIsDifStyle = book.isStyleDifferent();
			book.setStyleDifferent(true);

			// The compound edit is posted before its child edits are added. end is called on both
			// the success and the failure paths, so it is always closed.
			MultiSheetEdit selSheetsEdit = new MultiSheetEdit(
					bookView, book.getCurrentSheetIndex());

			bookView.postEdit(selSheetsEdit);

			try {
				for (int i = 0; i < book.getSheetCount(); i++) {
					Sheet sh = book.getSheet(i);

					if (!sh.isSelected())
						continue;
					// Every selected sheet is passed to the active sheet view, so that one view
					// applies the style to each sheet. Null edits are skipped.
					UndoableEdit undoableEdit = ((CalcSheetView) view
							.getBookView().getActiveSheetView()).applyPercentStyle((CalcSheet) sh);
					if (undoableEdit != null) {
						selSheetsEdit.addEdit(undoableEdit);
					}
				}

				selSheetsEdit.end();

				bookView.endBusy();
			} catch (Exception exception) {
				selSheetsEdit.end();
				bookView.abortBusy();
			} finally {
				book.setStyleDifferent(fIsDifStyle);
			}
		} else { //only current sheet is selected
			try {
				UndoableEdit undoableEdit = ((CalcSheetView) bookView
						.getActiveSheetView()).applyPercentStyle((CalcSheet) bookView.getActiveSheet());

				// With a single sheet, its edit is posted directly without a compound wrapper.
				bookView.postEdit(undoableEdit);

				bookView.endBusy();
			} catch (Exception exception) {
				bookView.abortBusy();
			}
		}
		bookView.repaint();
		bookView.requestFocus();
	}
	
	protected String getIconPath() {
		// Mobile devices get a larger icon than the desktop one.
		if(DeviceManager.isMobile()){
			return "com/tf/common/images/mobile/percent_style_42.png";
		}else{
			return "com/tf/calc/view/images/calc_PercentStyle_18.png";
		}
	}
	
	@Override
	protected String getDescription() {
        return CalcMessages.get("ID_DESC_STYLE_PERCENT");
	}
	
	@Override
	protected String getTitle() {
        return CalcMessages.get("ID_TOOLTIPS_PERCENT_STYLE");
	}

}
