/*
 * Fills the selected range downward through FillEdit and records the change for undo.
 * actionPerformed freezes the book view and then fills either the active sheet alone or, when
 * several sheets are selected, turns on group editing and gathers one fill edit per selected sheet
 * into a CompoundFormatEdit. createFillDownEdit does the work for one sheet: it refuses a locked
 * active cell on a protected sheet, snapshots the cells before and after the fill into a
 * FillUndoEdit, and handles range-size and cell-edit errors. Success unfreezes the view and an
 * exception cancels the freeze; either way the view is then repainted and refocused.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.CalcEditCondition;
import com.tf.calc.ctrl.exception.RangeSizeException;
import com.tf.calc.ctrl.protection.SheetProtection;
import com.tf.calc.doc.CalcBook;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcSheet;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.exception.CellEditException;
import com.tf.calc.view.CalcBookView;
import com.tf.calc.view.CalcFrame;
import com.tf.calc.view.CalcViewport;
import com.tf.calc.view.edit.FillEdit;
import com.tf.calc.view.ui.CalcViewCondition;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.calc.view.undo.FillUndoEdit;
import com.tf.calc.view.util.ActionUtil;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.DocumentCondition;
import com.tf.cvcalc.ctrl.EditingCondition;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.view.FrameContext;
import com.tf.cvcalc.view.MessageBox;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.DialogCondition;
import com.tf.cvcalc.view.ui.LayoutCondition;
import com.tf.cvcalc.view.ui.ModeCondition;
import com.tf.cvcalc.view.ui.ObjectCondition;
import com.tf.cvcalc.view.ui.PanelCondition;
import com.tf.cvcalc.view.ui.ViewCondition;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.undo.UndoableEdit;

/**
 * Fills the selection down.
 */
public class FillDownAction extends CalcAction{

    /** Action ID */
    public static final String ACTION_ID = "edit/fill/down";

    /**
     * Shared instance, gated by ten conditions including calc edit and layout.
     */
    public static final FillDownAction INSTANCE = new FillDownAction(new ActionCondition[] {
        EditingCondition.INSTANCE, ViewCondition.INSTANCE, CalcEditCondition.INSTANCE, LayoutCondition.INSTANCE,
        ObjectCondition.INSTANCE, DialogCondition.INSTANCE,
        CalcViewCondition.INSTANCE, PanelCondition.INSTANCE, ModeCondition.INSTANCE, DocumentCondition.INSTANCE
    });

    public FillDownAction(final ActionCondition[] ctrl) {
        super(ACTION_ID, ctrl);
    }

     /**
     * Fills down on the active sheet, or on every selected sheet when several are selected.
     * @param e UI event
     */
    public void actionPerformed(ActionEvent e){

        CalcFrame frame = (CalcFrame)FrameContext.getCurrentFrame();
        if(frame != null){
            CalcBook book = (CalcBook)frame.getBook();

            // On both branches below, the freeze ends with unfreeze on success or with
            // cancelFreeze on an exception.
            CalcBookView bookView = (CalcBookView)FrameContext.getCurrentFrame().getBookView();
            bookView.freeze(); //freeze..
            if(book.isMultiSheetSelected()){
                //multisheet
                boolean oldGroupEditing = book.isGroupEditing();
                book.setGroupEditing(true);

                // The compound edit is added to the view before any sheet is filled, and each
                // sheet's fill edit is appended to it. end() runs on success and failure alike.
                CompoundFormatEdit fe = new CompoundFormatEdit(bookView, book.getActiveSheetIndex());
                bookView.addEdit(fe);
                try {
                    for (int i = 0; i < book.getSheetCount(); i++) {
                        CalcSheet sheet = (CalcSheet)book.getSheet(i);
                        //only selected sheets
                        if(sheet.isSelected()){

                            // Each pass reselects the active sheet's selected range.
                            // createFillDownEdit reads its range from the active sheet, so every
                            // selected sheet is filled over that same range.
                            CellSelection originalSelection = book.getActiveSheet().getSelection();
                            book.getActiveSheet().select(originalSelection.getSelectedRange());

                            //create fill down edit
                            UndoableEdit fillDown = createFillDownEdit(2, sheet);
                            // A null result means the sheet was refused for protection or the
                            // range sizes differed, and nothing is added for it.
                            if(fillDown != null){
                                fe.addEdit(fillDown);
                            }
                        }
                    }

                    fe.end();
                    bookView.unfreeze();

                } catch (Exception ex) {
                    fe.end();
                    bookView.cancelFreeze();
                } finally {
                    book.setGroupEditing(oldGroupEditing);
                }

            } else {
                try {
                    // Fill type 2 is the value both branches pass to createFillDownEdit and on to
                    // FillEdit.
                    UndoableEdit fillDown = createFillDownEdit(2, (CalcSheet)book.getActiveSheet());
                    if (fillDown != null) {
                        bookView.addEdit(fillDown);
                    }
                    bookView.unfreeze();
                } catch (Exception ex) {
                    bookView.cancelFreeze();
                }
            }

            frame.getBookView().repaint();
            frame.getBookView().requestFocus();
        }
    }

    /**
     * Builds the fill and its undo record for one sheet, using the active sheet's selection even
     * when the sheet passed in is another one. Returns null when the active cell is locked on a
     * protected sheet or when the first run throws RangeSizeException; otherwise returns the
     * FillUndoEdit.
     */
    static final UndoableEdit createFillDownEdit(int type, CalcSheet sheet){

        CalcFrame frame = (CalcFrame)FrameContext.getCurrentFrame();
        CalcBookView bookView = (CalcBookView) frame.getBookView();
        CalcViewport viewport = (CalcViewport) (Object) frame.getBookView().getViewport();
        CellSelection cellSelection = bookView.getActiveSheet().getSelection();
        FillUndoEdit undo = new FillUndoEdit("fill down undo !", bookView, sheet, cellSelection.getSelectedRange());

        // locked cell on a protected sheet
        if (SheetProtection.isEnabled() && sheet.getCell(cellSelection.getActiveRow(), cellSelection.getActiveColumn()).isLocked()) {
            // The protection message is shown only when the refused sheet is the active one, so a
            // group fill shows at most one message.
            if (sheet.getIndex() == bookView.getActiveSheet().getIndex()) {
                ActionUtil.showProtectionMessage(bookView.getBook());
            }
            return null;
        } else {
            // The before snapshot is taken before FillEdit runs; the after snapshot is taken only
            // once a run completes.
            undo.setBefore(sheet.getCells());

        String msgSizeDiff = CalcStrings.get("ID_MSG_REQUIRES_CELLS_TO_BE_IDENTICALLY_SIZED");

        try {
            new FillEdit(sheet, frame.getActiveSheet().getSelection(), type).run(false);

            undo.setAfter(sheet.getCells());
            viewport.showSelection(frame.getActiveSheet().getSelection());

            // refreshSelection runs only after a first-run success; the retry path shows the
            // selection but does not refresh it.
            bookView.refreshSelection();
        } catch (RangeSizeException e) {
            // A size mismatch shows a warning with the localized text and yields no undo edit.
            MessageBox.show(msgSizeDiff, JOptionPane.WARNING_MESSAGE);
            return null;
        } catch (CellEditException e) {

            // On a cell edit error, the last undo step is reverted. When the error is not
            // chart-related, the fill is retried with run(true). The undo is still returned, even
            // if the retry did not run or failed and setAfter never ran.
            frame.getActiveUndoManager().undo();
            boolean isChart = viewport.isChartError(e);

            if (!isChart) {
                try {
                    new FillEdit(sheet, frame.getActiveSheet().getSelection(), type).run(true);
                    undo.setAfter(sheet.getCells());
                    viewport.showSelection(frame.getActiveSheet().getSelection());
                } catch (RangeSizeException ex) {
                    MessageBox.show(msgSizeDiff, JOptionPane.WARNING_MESSAGE);
                } catch (CellEditException ex) {
                    // do nothing
                }
            }
        }
        }
        return undo;
    }

    /** {@inheritDoc} */
    protected String getIconPath(){
        return null;
    }

    /** {@inheritDoc} */
    protected String getDescription(){
        return CalcStrings.get("ID_DESC_FILL_DOWN");
    }

    /** {@inheritDoc} */
    protected String getPopupText(){
        return null;
    }

    /** {@inheritDoc} */
    protected String getMenuText(){
        return CalcStrings.get("ID_MENU_ITEM_FILL_DOWN");
    }

    /** {@inheritDoc} */
    protected int getMnemonic(){
        final String mnemonic = CalcMnemonics.get("ID_MNEMONIC_MENU_EDIT_FILL_DOWN");
        return mnemonic.charAt(0);
    }
}
