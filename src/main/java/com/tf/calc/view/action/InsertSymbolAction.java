/*
 * Opens the symbol dialog and points it at the text field that should receive the symbol: the text
 * editor of a selected text-box shape, or the cell editor of the active cell. One dialog is kept
 * in a static field and reused between calls. It is rebuilt when it belongs to a different window,
 * and clearDialog drops it so that the next call builds a new one.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import javax.swing.text.JTextComponent;

import com.tf.calc.ctrl.SharedBookController;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.dlg.SymbolDialog;
import com.tf.calc.view.pivot.PivotViewUtils;
import com.tf.calc.view.ui.FormulaEditController;
import com.tf.common.dlg.DialogUtil;
import com.tf.common.font.FontUtil;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.ctrl.ProtectionController;
import com.tf.cvcalc.ctrl.ReadOnlyController;
import com.tf.cvcalc.ctrl.ShapeSelectionController;
import com.tf.cvcalc.doc.AbstractSheet;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.doc.ClientDataKeys;
import com.tf.cvcalc.view.BookWindow;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActiveWindowController;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.EditingController;
import com.tf.cvcalc.view.ui.text.TextEditor;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.TextDrawingInfo;

public class InsertSymbolAction extends CalcAction {
	
	public static final InsertSymbolAction INSTANCE = new InsertSymbolAction(new ActionController[] {
			ReadOnlyController.INSTANCE, ActiveWindowController.INSTANCE, SharedBookController.INSTANCE,
			ShapeSelectionController.INSTANCE, FormulaEditController.INSTANCE,
			ProtectionController.INSTANCE, EditingController.INSTANCE });
	
	/**
	 * Shared by all uses of the action; null until first use or after clearDialog.
	 */
	private static SymbolDialog symbolDialog = null;
	
	public static final String INSERT_SYMBOL_KEY = "insert/symbol";
	
	/**
	* Constructor
	* @param controllers controllers for the action
	*/
	public InsertSymbolAction(ActionController[] controllers) {
		super(INSERT_SYMBOL_KEY, controllers);
	}
	
	/**
	* {@inheritDoc}
	*/	
	public void actionPerformed(ActionEvent e) {
		BookWindow ae = WindowManager.getActiveWindow();
		
		if (ae == null) {
			return;
		}
		
		// check whether recreation of insert symbol dialog is needed. 
		if (symbolDialog == null || symbolDialog.getParent() != ae) {
			// The dialog is rebuilt when its parent is not the active window, so it opens over the
			// window being edited.
			symbolDialog = new SymbolDialog(ae.getRealWindow(), 1);
		}

		BookView bv = ae.getBookView();
		Object selObj = ae.getSelection();

		if (selObj instanceof DrawingShape) {
			DrawingShape sp = (DrawingShape) selObj;
			// Only a shape with a client text box is handled; its text editor's component becomes
			// the target if the shape has one, and word wrap on its drawing info is switched on.
			if (sp.getClientTextbox() != null) {
				TextDrawingInfo tdi = bv.getSheetView().getTextDrawingInfo(sp);

				TextEditor tc = (TextEditor) sp.getClientData(ClientDataKeys.TEXT_EDITOR);
				if (tc != null) {
					JTextComponent textComp = tc.getTextComponent();
					symbolDialog.setTextComponent(textComp);
				}
				tdi.getWrapText().setEnabled(true);
			}
		} else {
			
			AbstractSheet sheet = bv.getActiveSheet();
			CellSelection squ = sheet.getSelection();

			// stop unless the pivot view check allows editing the active cell
			if (!PivotViewUtils.checkEditable(bv, (Sheet) sheet, squ.getActiveRow(), squ.getActiveColumn())) {
				return;
			}

			// Editing must begin first so the sheet view's cell editor has a text component to
			// give the dialog.
			bv.beginCellEditing(bv.getSheetView());
			symbolDialog.setTextComponent(bv.getSheetView().getCellEditor().getTextComponent());
		}

		// Fonts are loaded on every call before pack, so the dialog is sized with the current font
		// list and setting.
		symbolDialog.initFonts(FontUtil.getFontList(), DialogUtil.getFontSetting());
		symbolDialog.pack();
		
		symbolDialog.placeDialog(symbolDialog);
		symbolDialog.show();
	}
	
	public void clearDialog() {
		symbolDialog = null;
	}
	
	@Override	
	public boolean isAlwaysEnabled() {
		return true;
	}

	@Override
	protected String getIconPath() {
		return null;
	}
	
	@Override
	protected String getDescription() {
		return CalcStrings.getString("ID_DESC_INSERT_SYMBOL");
	}
	
	@Override
	protected String getTooltip() {
		return CalcStrings.getString("ID_TOOLTIPS_SYMBOL");
	}
	
	@Override
	protected String getMenuText() {
		return CalcStrings.getString("ID_MENU_ITEM_SYMBOL");
	}
	
	@Override
	protected int getMnemonic() {
		return CalcMnemonics.getString("ID_MNEMONIC_MENU_INSERT_SYMBOL").charAt(0);
	}
}
