package com.tf.calc.view;

import javax.swing.undo.UndoableEdit;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.Sheet;

/**
 * A book view as the cut command sees it.
 */
public interface CalcBookView {

    com.tf.calc.view.pivot.PivotFieldListPanel getPivotFieldListPanel();

    PivotView getPivotView();

    Object getMainBean();

    Sheet getActiveSheet();

    Book getBook();

    Book getBookModel();

    void beginEdit();

    void addEdit(UndoableEdit edit);

    void endEdit();

    void cancelEdit();

    void prepareEdit();

    void addUndoableEdit(UndoableEdit edit);

    /**
     * Same as {@link #addEdit(UndoableEdit)}.
     */
    default void addUndo(UndoableEdit edit) {
        addEdit(edit);
    }

    /**
     * Repaints the cells after their conditional formatting changed.
     */
    void updateCells();

    void finishEdit();

    void freeze();

    void unfreeze();

    void cancelFreeze();

    void refreshSelection();

    void updateSelection();

    void updateState();

    Book getBookDocument();

    boolean isEditing();

    com.tf.cvcalc.view.ViewSettings getViewSettings();

    SheetView getSheetPane();

    void repaint();

    void revalidate();

    SheetView getViewContext();

    boolean isCellEditing();

    void setFunctionWizardActive(boolean active);

    /**
     * @return what tells the book and the view of changed cells
     */
    com.tf.cvcalc.view.ChangeNotifier getChangeNotifier();

    void beginUpdate();

    void endUpdate();

    void cancelUpdate();

    void postEdit(UndoableEdit edit);

    com.tf.calc.doc.Book getDocument();

    /**
     * @return what takes the requests to show the changed text of shapes
     */
    java.beans.PropertyChangeListener getChangeListener();

    SheetView getGridView();

    SheetView getActiveSheetView();

    void beginBusy();

    void endBusy();

    /**
     * Same as {@link #cancelEdit()}.
     */
    default void abortBusy() {
        cancelEdit();
    }

    void requestFocus();

    /**
     * @return what puts the styles of cells on the selection
     */
    default FormatController getStyleBox() {
        return new FormatController();
    }
}
