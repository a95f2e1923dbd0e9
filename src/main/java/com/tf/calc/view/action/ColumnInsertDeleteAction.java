/*
 * Runs an InsertDeleteEditor on the active window's sheets and records the change for undo. When a
 * group of sheets is selected, each selected sheet is edited inside one CompoundFormatEdit, with
 * the book switched to async for the loop. Otherwise only the current sheet is edited and its
 * InsertDeleteEdit is posted directly. Both paths fire an "insertDelete" property change on the
 * window and end by repainting.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.EditException;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcSheetPane;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.edit.InsertDeleteEditor;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.calc.view.undo.InsertDeleteEdit;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.ctrl.DocumentController;
import com.tf.cvcalc.ctrl.UiController;
import com.tf.cvcalc.view.ViewManager;
import com.tf.cvcalc.view.ui.ActiveViewController;
import com.tf.cvcalc.view.ui.CalcAction;

import java.awt.event.ActionEvent;

public class ColumnInsertDeleteAction extends CalcAction {
    public static final String ACTION_NAME = "ColumnAction";
    
    /**
     * Shared instance bound to the document and active-view controllers.
     */
    public static final ColumnInsertDeleteAction COLUMN = 
        new ColumnInsertDeleteAction(new UiController[] {
            DocumentController.INSTANCE,
            ActiveViewController.INSTANCE
        });
    
    public ColumnInsertDeleteAction(UiController[] aUiControllers) {
        super(ACTION_NAME, aUiControllers);
    }
    
    public void actionPerformed(ActionEvent aEvent) {
        CalcWindow l_Window = ViewManager.getActiveView();
        
        if (l_Window != null) {
            BookView l_BookView = l_Window.getBookView();
            
            Sheet l_Sheet = l_BookView.getCurrentSheet();
            Book l_Book = l_BookView.getBookModel();
            
            // Ends any editing in progress in the view before the sheets are changed.
            l_BookView.stopEditing();
            
            if (l_Book.isGroupSelected()) {
                // The previous async flag is restored in the finally block, whatever happens in
                // the loop.
                boolean oldAsync = l_Book.isAsync();
                l_Book.setAsync(true);
                
                CompoundFormatEdit compoundEdit = new CompoundFormatEdit(l_BookView, l_Book.getEditContext());
                // The compound edit is posted before any sheet is edited. Each sheet's undo edit
                // is then added to it, and end() closes it on every path.
                l_BookView.postEdit(compoundEdit);
                
                try {
                    // apply the edit to every selected sheet of the group
                    for (int i = 0; i < l_Book.getSheetCount(); i++) {
                        Sheet sheet = l_Book.getSheet(i);
                        if (sheet.isSelected()) {
                            InsertDeleteEditor editor = 
                                new InsertDeleteEditor(l_Window, sheet);
                            editor.execute();
                            compoundEdit.addEdit(editor.getUndoEdit());
                            l_Window.propertyChange(new CalcPropertyChangeEvent(this, "insertDelete", null, null));
                        }
                    }
                    
                    compoundEdit.end();
                    l_BookView.refreshSelection();
                } catch (EditException ex) {
                    compoundEdit.end();
                    if (((CalcSheetPane) (Object) l_Window.getBookView().getSheetPane()).handleEditException(ex)) {
                        compoundEdit.undo();
                        l_BookView.recoverView();
                    } else {
                        l_BookView.refreshSelection();
                    }
                } catch (Exception ex) {
                    compoundEdit.end();
                    l_BookView.recoverView();
                } finally {
                    l_Book.setAsync(oldAsync);
                }
            } else {
                // Unlike the group path, async is set to false here and is not restored
                // afterwards.
                l_Book.setAsync(false);
                InsertDeleteEditor editor = 
                    new InsertDeleteEditor(l_Window, l_Sheet);
                
                // This is set only once execute has returned, so a failure inside execute leaves
                // it null and nothing is undone.
                InsertDeleteEdit undo = null;
                try {
                    editor.execute();
                    undo = editor.getUndoEdit();
                    l_BookView.postEdit(undo);
                    l_BookView.refreshSelection();
                } catch (EditException ex) {
                    if (((CalcSheetPane) (Object) l_Window.getBookView().getSheetPane()).handleEditException(ex)) {
                        if (undo != null) {
                            undo.undo();
                        }
                    } else {
                        l_BookView.refreshSelection();
                    }
                } catch (Exception ex) {
                    l_BookView.recoverView();
                }
                // Fired once, whether the edit succeeded or failed.
                l_Window.propertyChange(new CalcPropertyChangeEvent(this, "insertDelete", null, null));
            }
            
            // Checks the sheet that is current after the edit. If it has an outline, the whole
            // book view is revalidated and repainted; otherwise only the sheet pane is repainted.
            if (l_BookView.getCurrentSheet().hasOutline()) {
                l_BookView.revalidate();
                l_BookView.repaint();
            } else {
                l_BookView.getSheetPane().repaint();
            }
        }
    }
    
    protected String getIconPath() {
        return null;
    }
    
    protected String getDescription() {
        return null;
    }
    
    protected String getLabel() {
        return null;
    }
}
