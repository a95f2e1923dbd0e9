package com.tf.calc.view.action;

import java.awt.event.ActionEvent;
import java.util.List;

import com.tf.calc.doc.CalcSheet;
import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Mnemonics;
import com.tf.calc.view.CalcBookView;
import com.tf.calc.view.CalcSheetView;
import com.tf.calc.view.CalcViewWindow;
import com.tf.calc.view.ui.CalcViewController;
import com.tf.calc.view.undo.FormatEdit;
import com.tf.calc.view.undo.RemoveHyperlinkEdit;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.ctrl.DocumentController;
import com.tf.cvcalc.ctrl.EditableController;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.Hyperlink;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.view.ChangeNotifier;
import com.tf.cvcalc.view.RangeChange;
import com.tf.cvcalc.view.ViewManager;
import com.tf.cvcalc.view.ViewWindow;
import com.tf.cvcalc.view.ui.HyperlinkController;
import com.tf.cvcalc.view.ui.SelectionController;
import com.tf.cvcalc.view.ui.SheetController;
import com.tf.cvcalc.view.ui.ViewAction;
import com.tf.cvcalc.view.ui.ViewWindowController;

/**
 * Remove the current hyperlink.
 * 
 */
public class RemoveHyperlinkAction extends ViewAction {

	public static final String REMOVE_HYPERLINK_KEY = "RemoveHyperlink";

	public static final RemoveHyperlinkAction INSTANCE = new RemoveHyperlinkAction(
			new ActionController[] {
					EditableController.INSTANCE,
					ViewWindowController.INSTANCE,
					SheetController.INSTANCE,
					SelectionController.INSTANCE,
					CalcViewController.INSTANCE,
					DocumentController.INSTANCE,
					HyperlinkController.INSTANCE
				});

	protected RemoveHyperlinkAction(ActionController[] controllers) {
		super(REMOVE_HYPERLINK_KEY, controllers);
	}

	/**
	 * Removes the hyperlinks under the selection, then resets the style to 0 on the active cell
	 * and on every removed link's range. Both the removal and the format change are recorded
	 * between beginEdit and endEdit, so they undo as one step.
	 */
	public void actionPerformed(ActionEvent e) {
		ViewWindow viewWnd = ViewManager.getActiveWindow();
		if (viewWnd == null) {
			return;
		}
		Selection sel = viewWnd.getBookView().getSheetView().getSelection();
		Book book = viewWnd.getBook();
		CalcBookView bv = (CalcBookView) viewWnd.getBookView();
		CalcSheet sheet =  (CalcSheet) book.getActiveSheet();
		// Remove L&F
		List<Hyperlink> links = sheet.getHyperlinkTable().removeHyperlinks(sel);
		bv.beginEdit();
		bv.addEdit(new RemoveHyperlinkEdit(sheet, links, false));
		FormatEdit edit = ((CalcViewWindow)viewWnd).createFormatEdit("HyperlinkFormat");
		bv.addEdit(edit);
		// Remove L&F end
		edit.saveBefore();
		// Style 0 is set on the active cell after the format edit notes the cells, so undo puts
		// its style back.
		sheet.getCell(sel.getActiveRow(), sel.getActiveColumn()).getFormat().setStyle((short) 0);
	    edit.end();
	    
	    // Every removed link's range is restyled and reported.
	    for (Hyperlink removed : links) {
	    	CellRange link = removed.getRange();
	    	sheet.setRangeStyle(link, (short) 0);
	    }

		CalcSheetView sheetView = (CalcSheetView) viewWnd.getBookView().getSheetView();
		sheetView.invalidateCells();
		sheetView.refresh();

		// saveAfter must follow setRangeStyle and the refresh, or the edit records no change.
		edit.saveAfter();
		bv.endEdit();

		// Listeners are told about the change only after endEdit has closed the edit.
		ChangeNotifier ec = bv.getChangeNotifier();
		for (Hyperlink removed : links) {
			ec.addChange(new RangeChange(removed.getRange()));
		}
		ec.fireChanges();
	}

	protected String getDescription() {
		return null;
	}

	protected String getLongDescription() {
		return Messages.getString("ID_LONG_DESCRIPTION_REMOVE_HYPERLINK");
	}

	protected String getTooltip() {
		return Messages.getString("ID_TOOLTIP_REMOVE_HYPERLINK");
	}

	protected int getPopupMnemonic() {
		return Mnemonics.getString(
				"ID_MNEMONIC_POPMENU_REMOVE_HYPERLINK").charAt(0);
	}
}
