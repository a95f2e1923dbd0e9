package com.tf.cvcalc.view;

import java.beans.PropertyChangeEvent;

import com.tf.cvcalc.doc.BaseSheet;

/**
 * A book view as the actions see it.
 */
public interface AbstractBookView {

    MouseTracker getMouseTracker();

    Object getClientProperty(Object key);

    BaseSheet getActiveSheet();

    SheetView getActiveSheetView();

    boolean isEditing();

    /**
     * @return the sheet view whose cell is being edited, or null
     */
    SheetView getEditorView();

    ContextMenu getContextMenu();

    void propertyChange(PropertyChangeEvent event);

    void revalidate();

    void repaint();
}
