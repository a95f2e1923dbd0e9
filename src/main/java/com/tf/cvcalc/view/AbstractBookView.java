package com.tf.cvcalc.view;

import java.beans.PropertyChangeEvent;

import com.tf.cvcalc.doc.BaseSheet;

/**
 * A book view as the actions see it.
 */
public interface AbstractBookView extends PageView {

    MouseTracker getMouseTracker();

    Object getClientProperty(Object key);

    com.tf.calc.doc.Sheet getActiveSheet();

    com.tf.calc.doc.Book getBook();

    /**
     * @return the window, which holds the undo grouping of the drawing layer
     */
    Object getControl();

    SheetView getActiveSheetView();

    /**
     * Same as {@link #getActiveSheet()}.
     */
    BaseSheet getDisplayedSheet();

    /**
     * @return what places shapes on the grid of the active sheet
     */
    default ViewController getViewController() {
        // Makes a new ViewController on each call. The cast throws ClassCastException when the
        // active sheet view is not a com.tf.calc.view.SheetView.
        return new ViewController((com.tf.calc.view.SheetView) getActiveSheetView());
    }

    boolean isEditing();

    /**
     * @return the sheet view whose cell is being edited, or null
     */
    SheetView getEditorView();

    ContextMenu getContextMenu();

    void propertyChange(PropertyChangeEvent event);

    void revalidate();

    void doLayout();

    OutlineView[] getOutlineViews();

    void requestFocus();

    void repaint();

    /**
     * Ends the editing of a cell, keeping the entry, before the book is written.
     */
    void prepareExport();

    /**
     * @return whether the active sheet holds something to print
     */
    boolean canPrint(boolean tell);
}
