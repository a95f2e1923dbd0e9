/*
 * Edit action that runs the fill built by FillDownAction.createFillDownEdit with argument 1. It
 * works on the active sheet, or on every selected sheet when the book is in group mode.
 * actionPerformed brackets the work between prepareEdit and either finishEdit or cancelEdit on the
 * book view. In group mode it turns on the book's batch mode and gathers one sub-edit per selected
 * sheet into a GroupSheetEdit. createFillUpEdit refuses a merged active cell when the
 * FILL_MERGE_CHECK feature is enabled. Afterwards the view is repainted and refocused, and its
 * state is updated.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import javax.swing.undo.UndoableEdit;

import com.tf.calc.ctrl.CalcEditCondition;
import com.tf.calc.ctrl.CalcFeatures;
import com.tf.calc.doc.CalcBook;
import com.tf.calc.doc.CalcSheet;
import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.StringResources;
import com.tf.calc.view.CalcBookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.CalcViewCondition;
import com.tf.calc.view.undo.GroupSheetEdit;
import com.tf.calc.view.util.CalcViewUtils;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.BookCondition;
import com.tf.cvcalc.ctrl.ProtectionCondition;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CellEditCondition;
import com.tf.cvcalc.view.ui.PreviewCondition;
import com.tf.cvcalc.view.ui.SelectionCondition;
import com.tf.cvcalc.view.ui.SheetCondition;
import com.tf.cvcalc.view.ui.ViewModeCondition;
import com.tf.cvcalc.view.ui.WindowCondition;

public class FillUpAction extends CalcAction
{
    public static final String ACTION_NAME = "edit/fill/up";
    
    public static final FillUpAction INSTANCE = new FillUpAction(new ActionCondition[] {
        BookCondition.INSTANCE,
        WindowCondition.INSTANCE,
        CalcEditCondition.INSTANCE,
        CellEditCondition.INSTANCE,
        SheetCondition.INSTANCE,
        SelectionCondition.INSTANCE,
        CalcViewCondition.INSTANCE,
        PreviewCondition.INSTANCE,
        ViewModeCondition.INSTANCE,
        ProtectionCondition.INSTANCE});
    
    public FillUpAction(ActionCondition[] ctrls)
    {
        super(ACTION_NAME, ctrls);
    }
    
    public void actionPerformed(ActionEvent e)
    {
        CalcWindow frame = WindowManager.getActiveWindow();
        CalcBookView viewManager = (CalcBookView)frame.getBookView();
        CalcBook book = (CalcBook)frame.getBook();
        UndoableEdit edit = null;

        if (frame != null) {
            viewManager.prepareEdit();
            
            // The earlier batch-mode flag is saved and restored in the finally block, so the book
            // leaves this action with the flag it had on entry, even when a sheet's edit throws.
            if (book.isGroupMode()) { // grouped sheet mode
                boolean saveGroupMode = book.isBatchMode();
                book.setBatchMode(true);
                
                // The group edit is registered with the view before any sheet changes, and each
                // sheet's edit is then appended to it. It receives the active sheet index.
                GroupSheetEdit groupEdit = new GroupSheetEdit(viewManager, book.getActiveSheetIndex()); 
                viewManager.addUndoableEdit(groupEdit);
                
                try {
                    for (int i = 0; i < book.getSheetCount(); i++) {
                        CalcSheet sheet = (CalcSheet)book.getSheet(i);
                        if (sheet.isSelected()) {
                            // Each selected sheet first takes a copy of the active sheet's
                            // selection, so every grouped sheet fills the range the user chose on
                            // the visible sheet.
                            sheet.setSelection(book.getActiveSheet().getSelection().copy());
                            edit = createFillUpEdit(frame, sheet);
                            // A null edit means the sheet was skipped, for example because its
                            // active cell is merged, so nothing is added for it.
                            if (edit != null) {
                            	groupEdit.addEdit(edit);
                            }
                        }
                    }
                    groupEdit.end();
                    viewManager.finishEdit();
                } catch (Exception ex) {
                	groupEdit.end();
                	viewManager.cancelEdit();
                } finally {
                    book.setBatchMode(saveGroupMode);
                }
            } else { // single sheet mode
                try {
                    // The single-sheet path uses the active sheet's own selection as it is, and
                    // any exception cancels the edit rather than finishing it.
                    edit = createFillUpEdit(frame, (CalcSheet)book.getActiveSheet());
                    if (edit != null) {
                    	viewManager.addUndoableEdit(edit);
                    }
                    viewManager.finishEdit();
                } catch (Exception ex) {
                	viewManager.cancelEdit();
                }
            }
        }
        
        // These run whether the fill succeeded, failed or was skipped.
        frame.getBookView().repaint();
        frame.getBookView().requestFocus();
        viewManager.updateState();
    }

	/**
	 * Returns null when FILL_MERGE_CHECK is enabled and the active cell of this sheet's selection
	 * is merged. The merged-cell warning appears only when that sheet is the book's active sheet,
	 * so in group mode other sheets with a merged active cell are skipped without a message.
	 * Otherwise it returns the edit from FillDownAction.createFillDownEdit(1, sheet).
	 */
	private UndoableEdit createFillUpEdit(CalcWindow frame, CalcSheet sheet) {
		UndoableEdit edit = null;
		Selection activeCell = sheet.getSelection();

    	// cannot originate fill up / fill down on a merged range
    	if (CalcFeatures.FILL_MERGE_CHECK.isEnabled() && sheet.getCell(activeCell.getActiveRow(), activeCell.getActiveColumn()).isMerged()) {
    		if (sheet.getSheetIndex() == sheet.getBook().getActiveSheetIndex()) {
                CalcViewUtils.showMergedCellWarning(sheet.getBook());
            }
        	return edit;
    	}

		return FillDownAction.createFillDownEdit(1, sheet);
	}
    
    /*
     * (non-Javadoc)
     * 
     * @see com.tf.cvcalc.view.ui.CalcAction#getIconPath()
     */
    protected String getIconPath()
    {
        return null;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.tf.cvcalc.view.ui.CalcAction#getDescription()
     */
    protected String getDescription()
    {
        return StringResources.getString("ID_DESC_FILL_UP");
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.tf.cvcalc.view.ui.CalcAction#getToolTipText()
     */
    protected String getToolTipText()
    {
        return null;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.tf.cvcalc.view.ui.CalcAction#getMenuItemText()
     */
    protected String getMenuItemText()
    {
        return StringResources.getString("ID_MENU_ITEM_FILL_UP");
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.tf.cvcalc.view.ui.CalcAction#getMnemonicKey()
     */
    protected int getMnemonicKey()
    {
        return MnemonicResources.getString("ID_MNEMONIC_MENU_EDIT_FILL_UP").charAt(0);
    }
}
