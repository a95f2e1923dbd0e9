/*
 * Opens the clip-art gallery for the active calc window. The exception is a protected active sheet
 * whose active cell is locked: then a protected-cell warning is shown over the grid instead. One
 * shared INSTANCE carries the action name and the controller list handed to CalcAction. The
 * remaining methods only supply the icon, description, tooltip, menu text and mnemonic from
 * resource lookups.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.ObjectController;
import com.tf.calc.ctrl.ProtectionState;
import com.tf.calc.doc.Messages;
import com.tf.calc.doc.MnemonicMessages;
import com.tf.calc.view.CalcMainBean;
import com.tf.calc.view.event.ClipArtInsertListener;
import com.tf.calc.view.ui.GroupEditController;
import com.tf.calc.view.util.DialogUtils;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.ctrl.EditableController;
import com.tf.cvcalc.ctrl.ViewModeController;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.doc.Sheet;
import com.tf.cvcalc.view.BookView;
import com.tf.cvcalc.view.CvCalcWindow;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CellEditController;
import com.tf.cvcalc.view.ui.ChartEditController;
import com.tf.cvcalc.view.ui.PreviewController;
import com.tf.cvcalc.view.ui.SelectionController;
import com.tf.cvcalc.view.ui.ShapeEditController;
import com.tf.cvcalc.view.ui.WindowController;
import com.tf.drawing.ClipArtGallery;
import com.tf.drawing.action.DrawingResources;

import java.awt.event.ActionEvent;

/**
 * ClipArtAction 
 */
public class ClipArtAction extends CalcAction
{
    public final static String ACTION_NAME = "insert/picture/clip art";

    /**
     * Shared instance; the controllers listed here are given to CalcAction together with
     * ACTION_NAME.
     */
    public final static ClipArtAction INSTANCE = new ClipArtAction(
            new ActionController[]{
                    EditableController.INSTANCE,
                    WindowController.INSTANCE,
                    ObjectController.INSTANCE,
                    CellEditController.INSTANCE,
                    ChartEditController.INSTANCE,
                    GroupEditController.INSTANCE,
                    PreviewController.INSTANCE,
                    ShapeEditController.INSTANCE,
                    ViewModeController.INSTANCE,
                    SelectionController.INSTANCE
            });

    public ClipArtAction(ActionController[] classes)
    {
        super(ACTION_NAME, classes);
    }

    public void actionPerformed(ActionEvent evt)
    {
        // The cast assumes the active window is a CvCalcWindow; with no active window the action
        // does nothing.
        CvCalcWindow window = (CvCalcWindow) WindowManager.getActiveWindow();
        if (window == null)
        {
            return;
        }

        BookView bv = window.getBookView();

        Sheet doc = bv.getActiveSheet();
        Selection sheet = doc.getSelection();

        // Insertion is allowed when the active sheet is unprotected, or when the cell at the
        // selection's active row and column is unlocked. Only a protected sheet with a locked
        // active cell reaches the warning branch.
        if (!ProtectionState.ACTIVE_SHEET.isProtected() || !doc.getCell(sheet.getActiveRow(), sheet.getActiveColumn()).isLocked())
        {
            CalcMainBean mainBean = (CalcMainBean)window.getMainBean();
            // The same CalcMainBean is passed both as the gallery's first argument and to the
            // ClipArtInsertListener created for this call.
            ClipArtGallery.show(mainBean, true, true, new ClipArtInsertListener(mainBean));
        }
        else
        {
            DialogUtils.showProtectedCellWarning(bv.getGridComponent());
        }
    }

    protected String getIconPath()
    {
        return DrawingResources.getIconPath("CLIPART");
    }

    protected String getDescription()
    {
        return Messages.getString("ID_DESC_INSERT_CLIPART");
    }

    protected int getMnemonic()
    {
        // Uses the first character of the localized mnemonic string, so that string must be
        // non-empty or charAt throws.
        return MnemonicMessages.getString("ID_MNEMONIC_MENU_INSERT_PICTURE_CLIPART").charAt(0);
    }

    protected String getTooltip()
    {
        return DrawingResources.getTooltip("CLIPART");
    }

    protected String getMenuText()
    {
        return Messages.getString("ID_MENU_ITEM_CLIPART");
    }
    
    public boolean isAlwaysEnabled() {
        return true;
    }
}
