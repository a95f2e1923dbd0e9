/*
 * Makes hidden columns in the current selection visible again and records an undoable edit for the
 * change. actionPerformed opens a view update. When several sheets are grouped, it calls
 * createEdit for each selected sheet in batch mode and collects the results in one multi-sheet
 * undo edit; otherwise it calls createEdit for the active sheet alone. Afterwards it sends a
 * hiddenAttributeChanged event carrying the active sheet's selection to the frame, revalidates if
 * the layout is dirty, and repaints.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.SheetUpdater;
import com.tf.calc.doc.CalcBook;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcSheet;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcBookView;
import com.tf.calc.view.CalcFrame;
import com.tf.calc.view.ui.CalcViewUpdater;
import com.tf.calc.view.undo.HiddenRangeUndoableEdit;
import com.tf.calc.view.undo.MultiSheetUndoableEdit;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.ctrl.ActionUpdater;
import com.tf.cvcalc.ctrl.BookUpdater;
import com.tf.cvcalc.ctrl.DocumentUpdater;
import com.tf.cvcalc.doc.CVRange;
import com.tf.cvcalc.doc.CVSelection;
import com.tf.cvcalc.view.FrameRegistry;
import com.tf.cvcalc.view.ViewUtils;
import com.tf.cvcalc.view.ui.BaseCalcAction;
import com.tf.cvcalc.view.ui.ColumnUpdater;
import com.tf.cvcalc.view.ui.EditingUpdater;
import com.tf.cvcalc.view.ui.ProtectionUpdater;
import com.tf.cvcalc.view.ui.SelectionUpdater;
import com.tf.cvcalc.view.ui.ViewUpdater;
import com.tf.cvcalc.view.ui.WindowUpdater;

import java.awt.event.ActionEvent;

import javax.swing.undo.UndoableEdit;

public class UnhideColumnAction extends BaseCalcAction {

    public static final String ACTION_NAME = "format/column/unhide";
    public static final UnhideColumnAction INSTANCE = new UnhideColumnAction(new ActionUpdater[] {
        BookUpdater.INSTANCE, ViewUpdater.INSTANCE, SheetUpdater.INSTANCE, SelectionUpdater.INSTANCE,
        EditingUpdater.INSTANCE, ProtectionUpdater.INSTANCE, CalcViewUpdater.INSTANCE, WindowUpdater.INSTANCE,
        ColumnUpdater.INSTANCE, DocumentUpdater.INSTANCE
    });
	
	public UnhideColumnAction(ActionUpdater[] updaters) {
		super(ACTION_NAME, updaters);
	}
	
	public void actionPerformed(ActionEvent e) {
		CalcFrame frame = (CalcFrame)FrameRegistry.getActiveFrame();
        if (frame == null) {
            return;
        }

        CalcBookView gui = (CalcBookView)frame.getBookView();
        CalcBook doc = (CalcBook)gui.getDocument();

        gui.beginUpdate();
        
		if (doc.isGroupSelected()) {
            // The earlier batch flag is kept so the finally block restores it even when an edit
            // fails.
            boolean updateFinished = doc.isBatchUpdate();
            doc.setBatchUpdate(true);
			MultiSheetUndoableEdit mue = new MultiSheetUndoableEdit(gui, doc.getSelectedSheets());
			gui.postEdit(mue);

            try {
    			for(int i = 0; i < doc.getSheetCount(); i++) {
    				if(doc.getSheet(i).isSelected()) {
                            // do not insert yet, we will insert once
    						UndoableEdit edit = createEdit(null, ((CalcSheet)doc.getSheet(i)), false);
                            if (edit != null) mue.addEdit(edit);
    				}
    			}
                // end() runs on both success and failure, so the multi-sheet edit, posted before
                // any child was added, is always closed.
                mue.end();
    			gui.endUpdate();	
            } catch (Exception ex) {
                mue.end();
                gui.cancelUpdate();
            } finally {
                doc.setBatchUpdate(updateFinished);
            }
		} else {
            try {
                CalcSheet sheet = (CalcSheet)doc.getActiveSheet();
                UndoableEdit edit = createEdit(null, sheet, false);
                if (edit != null) gui.postEdit(edit);
                gui.endUpdate();            
            } catch (Exception ex) {
                gui.cancelUpdate();
            }
		}
		
        // This follow-up runs whether the update ended normally or was cancelled.
        CalcSheet sheet = (CalcSheet)gui.getDocument().getActiveSheet();
        frame.propertyChange(new CalcPropertyChangeEvent(this, "hiddenAttributeChanged", null, sheet.getSelection()));
        if (sheet.isLayoutDirty()) {
            gui.revalidate();
        }
        gui.repaint();
	}

    /**
     * Returns null only when no frame is active. The selection comes from repRef when one is
     * given, otherwise from the frame's current sheet, even when pSheet is another grouped sheet.
     * getRangesFor(pSheet) narrows that selection to pSheet for the undo record.
     */
    public UndoableEdit createEdit(CVSelection repRef, CalcSheet pSheet, boolean insertEdit) {
        CalcFrame frame = (CalcFrame)FrameRegistry.getActiveFrame();
        if (frame == null) {
            return null;
        }

        CalcBookView gui = (CalcBookView)frame.getBookView();

        CalcSheet sheet = frame.getCurrentSheet();
        CVSelection range = null;
        if (repRef != null) {
            range = repRef;
        } else {
            range = sheet.getSelection();
        }

        HiddenRangeUndoableEdit rue = new HiddenRangeUndoableEdit(gui.getViewContext(), pSheet, range, range.getRangesFor(pSheet), range.getActiveCell());
        // recordBefore must run before the columns are unhidden and recordAfter after the column
        // model updates, so undo and redo each have their state.
        rue.recordBefore();

        // Clearing the hidden flag in the column model does the actual unhide. The loop then
        // refreshes the view and the column model for each range, passing insertEdit through
        // (false when called from actionPerformed).
        setSheetHidden(range, false, pSheet);

    	for(int j = 0; j < range.getRangeCount(); j++) {
    		CVRange col = range.getRange(j);
            ViewUtils.updateRangeView(pSheet, col, false);
    		pSheet.getColumnModel().updateRange(col, insertEdit);
    	}
        rue.recordAfter();
        
        // Revalidation is needed only when unhiding changed the sheet's layout.
        if (pSheet.isLayoutDirty()) {
            gui.revalidate();
        }

        return rue;
    }

    private void setSheetHidden(CVSelection range, boolean isHidden, CalcSheet sheet) {
        sheet.getColumnModel().setHidden(range, isHidden);
    }

    protected String getIconPath() {
        return null;
    }

    protected String getDescription() {
        return CalcStrings.getString("ID_DESC_UNHIDE_COL");
    }

    protected String getTooltip() {
        return CalcStrings.getString("ID_POPUP_ITEM_ROW_COL_UNHIDE");
    }

    protected String getMenuText() {
        return CalcStrings.getString("ID_MENU_ITEM_COL_UNHIDE");
    }

    protected int getMnemonic() {
        // The mnemonic is the first character of the localized mnemonic string.
        return CalcMnemonics.getMnemonicString("ID_MNEMONIC_MENU_FORMAT_COL_UNHIDE").charAt(0);
    }

}
