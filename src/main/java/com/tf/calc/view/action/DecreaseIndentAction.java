/*
 * Decreases the indent of the selected cells as one undoable step. beginUpdate is followed by a
 * compound edit across every selected sheet in group mode, or by a single edit for the active
 * sheet otherwise. The update ends with endUpdate on success or cancelUpdate on any exception. The
 * indent change itself and its undo edit both come from SheetPane.decreaseIndent.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import javax.swing.undo.UndoableEdit;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.StringResources;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.CalcAction;

/**
 * An Action for decreasing the indent.
 * 
 */
public class DecreaseIndentAction extends CalcAction {
    public static final String ACTION_ID = "DecreaseIndentAction";

    /** the singleton instance */
    public static final DecreaseIndentAction INSTANCE = new DecreaseIndentAction(new com.tf.cvcalc.ctrl.ActionCondition[] { 
    	com.tf.cvcalc.ctrl.DocumentOpenCondition.INSTANCE,
    	com.tf.cvcalc.view.ui.ActiveWindowCondition.INSTANCE, com.tf.calc.ctrl.CellSelectionCondition.INSTANCE,
    	com.tf.cvcalc.view.ui.NotPreviewCondition.INSTANCE, com.tf.cvcalc.view.ui.NotCellEditingCondition.INSTANCE,
    	com.tf.cvcalc.view.ui.NotObjectSelectedCondition.INSTANCE, com.tf.calc.view.ui.NotFormulaEditingCondition.INSTANCE,
    	com.tf.cvcalc.ctrl.EditableDocumentCondition.INSTANCE });

    /**
     * the default constructor
     * 
     * @param idConditions a array of Action's conditions.
     */
    public DecreaseIndentAction(com.tf.cvcalc.ctrl.ActionCondition[] idConditions) {
        super(ACTION_ID, idConditions);
    }
    
    @Override
    protected String getIconPath() {
        return "com/tf/common/images/common_IndentDecrease_18.png";
    }
    
    @Override
    protected String getDescription() {
        return StringResources.getString("ID_DESC_DECREASE_INDENT");
    }
    
    protected String getTooltip() {
        return StringResources.getString("ID_TOOLTIPS_DECREASE_INDENT");
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        CalcWindow window = WindowRegistry.getActiveWindow();
        if (window == null) {
            return;
        }

        BookView bookView = window.getBookView();
        Book book = bookView.getBook();

        bookView.beginUpdate();

        if (book.isGroupMode()) {
            // The batch-update flag is saved and forced to true for the whole loop, and the
            // finally block restores it whether the loop succeeds or throws.
            boolean orgActiveSheet = book.isBatchUpdate();
            book.setBatchUpdate(true);

            CompoundFormatEdit ce = new CompoundFormatEdit(bookView,
                    book.getActiveSheetIndex());
            // The compound edit is posted before it is filled, and end() closes it on both the
            // success path and the exception path.
            bookView.postEdit(ce);

            try {
                for (int i = 0; i < book.getSheetCount(); i++) {
                    if (book.getSheet(i).isSelected()) {
                        // The visible pane applies the change to each selected sheet, not only the
                        // one on screen. Null results are left out of the compound.
                        UndoableEdit ue = bookView.getSheetPane().decreaseIndent(book.getSheet(i));
                        if (ue != null) {
                            ce.addEdit(ue);
                        }
                    }
                }

                ce.end();
                bookView.endUpdate();
            } catch (Exception exc) {
                ce.end();
                bookView.cancelUpdate();
            } finally {
                book.setBatchUpdate(orgActiveSheet);
            }
        } else {
            try {
                // Only the active sheet changes here, and an exception from either decreaseIndent
                // or postEdit cancels the update.
                bookView.postEdit(bookView.getSheetPane().decreaseIndent(bookView.getBook().getActiveSheet()));
                bookView.endUpdate();
            } catch (Exception excp) {
                bookView.cancelUpdate();
            }
        }

        // The repaint and focus request run after both paths, including after a cancelled update.
        bookView.repaint();
        bookView.requestFocus();
    }
}
