/*
 * Shows the book view's context menu at a position worked out from the current selection rather
 * than from a pointer location. A cell selection opens menu kind 1 just past the active cell,
 * measured from the first visible row and column. A shape or shape list opens menu kind 9 at the
 * bottom-right corner of the chosen shape. Chart selections and shapes owned by pivot data get no
 * menu.
 */
package com.tf.calc.view.action;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.IShapeList;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.SheetViewContext;
import com.tf.cvcalc.ctrl.ActionContext;
import com.tf.cvcalc.doc.BaseSheet;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.doc.PivotShapeData;
import com.tf.cvcalc.doc.SheetMetrics;
import com.tf.cvcalc.doc.SheetShape;
import com.tf.cvcalc.view.AbstractBookView;
import com.tf.cvcalc.view.ContextMenu;
import com.tf.cvcalc.view.SheetView;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.chart.ChartSelection;
import com.tf.cvcalc.view.ui.ContextAction;
import com.tf.cvcalc.view.ui.SheetFocusContext;

public class PopupMenuAction extends ContextAction {
	public static final String ACTION_NAME = "PopupMenuAction";

	public static final PopupMenuAction INSTANCE =
		new PopupMenuAction(new ActionContext [] {
			SheetFocusContext.INSTANCE,
			SheetViewContext.INSTANCE
		});

	public PopupMenuAction(ActionContext[] ctxs) {
		super(ACTION_NAME, ctxs);
	}

	public void actionPerformed(ActionEvent e) {
		CalcWindow window = WindowManager.getActiveWindow();
		if (window == null)
			return;
		
		AbstractBookView bookView = window.getBookView();
		BaseSheet doc = bookView.getActiveSheet();
		ContextMenu cmenu = bookView.getContextMenu();
		Object selection = window.getSelection();
		SheetView viewModel = bookView.getActiveSheetView();

		if (selection instanceof CellSelection) {
			CellSelection range = (CellSelection) selection;

			int topRow = doc.getFirstVisibleRow();
			int leftCol = doc.getFirstVisibleColumn();
			// The row span runs from the first visible row up to row + 1, so y lands at the bottom
			// edge of the active cell. For example, with topRow 3 and active row 5, rows 3 to 5
			// are summed at the current view scale.
			int y = SheetMetrics.getRowSpanHeight(topRow, range.getRow() + 1, 0, doc, doc.getViewScale());
			
			cmenu.showPopupMenu(1, viewModel,
					SheetMetrics.getColumnSpanWidth(leftCol, range.getCol() + 1, 0, doc, doc.getViewScale()), y);
		} else if (selection instanceof ChartSelection) {
			// no popup menu for a chart selection
		} else {
			DrawingShape cp = null;
			if (selection instanceof IShapeList) {
				// use the last shape of the selection
				IShapeList shapes = (IShapeList)selection;
				if (shapes.getShapeCount() > 0) {
					// For a multi-shape selection the menu is anchored to the last shape in the
					// list; an empty list returns below.
					cp = shapes.getShape(shapes.getShapeCount() - 1);
				}
			} else if (selection instanceof DrawingShape) {
				cp = (DrawingShape) selection;
			}
			
			if (cp == null)
				return;
			
			if (cp instanceof SheetShape) {
				SheetShape group = (SheetShape)cp;
				// Shape groups owned by pivot data are skipped, so no menu appears for them.
				if (group.getOwner() instanceof PivotShapeData) {
					return;
				}
			}
			
			// Shape bounds are in model units and are converted to view pixels before the
			// bottom-right corner is used as the menu point.
			Rectangle bounds = viewModel.modelToView(cp.getBounds());
			cmenu.showPopupMenu(9, viewModel, bounds.x + bounds.width, bounds.y + bounds.height);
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
	
	protected String getCategory() {
		return null;
	}
}
