package com.tf.calc.view;

/**
 * The desktop of a window as the save actions see it.
 */
public interface CalcMainBean {

    /**
     * @return whether the window is writing its book
     */
    boolean isBusy();

    /**
     * @return the undo grouping of the drawing layer
     */
    com.tf.drawing.undo.DrawingEditManager getDrawingEditManager();

    FormulaBar getFormulaBar();

    /**
     * @return the editors of the cell entry
     */
    com.tf.calc.view.ui.CellEditorPanel getCellEditor();

    /**
     * Opens the dialog of the fill and the line of the selected shape, if a shape is selected.
     */
    void showFormatObjectDialog(boolean modal);

    /**
     * @return the toolbar of that name, or null
     */
    Object getToolbar(String name);

    com.tf.drawing.handler.HandlerManager getHandlerManager();

    /**
     * Tells the menus and toolbars that the state changed.
     */
    void updateMenus();
}
