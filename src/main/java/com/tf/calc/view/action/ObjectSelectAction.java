/*
 * Handles the select-objects command for the active window. In object select mode it applies an
 * open drawing selection dialog, or else selects every object on the drawing layer; outside that
 * mode it defers to DrawingSelectAction. It then reads the window's selection and active drawing
 * handler in order to turn off drawing undo, finish an in-progress creation or text edit, or end
 * hyperlink editing, and then repaints.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcDrawingHandler;
import com.tf.calc.view.CalcMainBean;
import com.tf.calc.view.dlg.DrawingSelectionDialog;
import com.tf.cvcalc.ctrl.AvailabilityType;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.view.BookViewComponent;
import com.tf.cvcalc.view.DocumentWindow;
import com.tf.cvcalc.view.ViewManager;
import com.tf.cvcalc.view.action.DrawingSelectAction;
import com.tf.cvcalc.view.chart.ChartSelection;
import com.tf.cvcalc.view.ui.DocumentOpenType;
import com.tf.drawing.handler.CreationHandler;
import com.tf.drawing.handler.DrawingHandler;
import com.tf.drawing.handler.HandlerManager;
import com.tf.drawing.handler.TextHandler;

public class ObjectSelectAction extends DrawingSelectAction {
	public static final ObjectSelectAction INSTANCE = new ObjectSelectAction(new AvailabilityType[] { DocumentOpenType.INSTANCE });

	private ObjectSelectAction(AvailabilityType[] availabletypes) {
		super(availabletypes);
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
	public void actionPerformed(ActionEvent e) {
		DocumentWindow targetview = ViewManager.getActiveWindow();
		// Without an active window nothing is selected or updated.
		if (targetview == null) {
			return;
		}
		BookView bookview = targetview.getBookView();


		/*
		 * In object select mode the open selection dialog applies the
		 * selection; otherwise the drawing layer selects its objects.
		 */
		if (bookview.isObjectSelectMode()) {
			DrawingSelectionDialog drawingselectiondialog = bookview.getDrawingSelectionDialog();
			if (drawingselectiondialog != null && drawingselectiondialog.isVisible()) {
				drawingselectiondialog.applySelection();
			} else {
				bookview.getGridView().getDrawingLayer().selectAll();
			}

			bookview.repaint();
		} else {
			super.actionPerformed(e);
		}

		// Read after the selection step, so it reflects what that step selected.
		Object sobject = targetview.getSelection();

		CalcMainBean bv = (CalcMainBean) targetview.getMainBean();

		HandlerManager mh = bv.getHandlerManager();
		// Without a handler manager the method stops here, after the selection step.
		if (mh == null) {
			return;
		}
		DrawingHandler act = mh.getActiveHandler();

		BookViewComponent cv = targetview.getBookView();

		// The menus are updated right after undo is turned off on the calc drawing handler.
		if (act instanceof CalcDrawingHandler) {
			((CalcDrawingHandler)act).setUndoEnabled(false);
			bv.updateMenus();
		}

		// For a cell selection, only a creation handler is finished and the focus target is reset;
		// a chart selection gets no further handling at all.
		if (sobject instanceof CellSelection){
			if(act instanceof CreationHandler){
				act.finish();
				cv.getFocusManager().setFocusTarget((byte) -1);
				}

		} else if (!(sobject instanceof ChartSelection)){

			// An open text editor or a creation handler is finished; any other handler leads to
			// hyperlink editing being switched off on the current sheet.
			if ((act instanceof TextHandler &&
					((TextHandler)act).getTextEditor() != null) ||
					act instanceof CreationHandler) {
				act.finish();
			} else {
			cv.getCurrentSheet().getHandlers().getHyperlinkEditHandler().setEditing(false);
			}
			cv.repaint();
		}

	}
}
