/*
 * Opens the Format Cells dialog for the active window, or hands the event to FontAction when only
 * a chart is selected. The dialog object comes from the book view; on each call its tabs are
 * cleared, it is packed and then shown relative to the window. Exceptions are printed and
 * swallowed. The action reports itself always enabled, and its label, tooltip and mnemonics come
 * from the calc resource bundles.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.CalcDocumentTarget;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcResources;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.FormatCellsDialog;
import com.tf.calc.view.ui.CalcViewTarget;
import com.tf.cvcalc.ctrl.ActionTarget;
import com.tf.cvcalc.ctrl.DocumentTarget;
import com.tf.cvcalc.ctrl.EditableTarget;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.BaseAction;
import com.tf.cvcalc.view.ui.CellTarget;
import com.tf.cvcalc.view.ui.ChartTarget;
import com.tf.cvcalc.view.ui.RangeTarget;
import com.tf.cvcalc.view.ui.ShapeTarget;
import com.tf.cvcalc.view.ui.WindowTarget;

import java.awt.Component;
import java.awt.event.ActionEvent;

/**
 * This action class is for the Format Cell menu.
 * 
 */
public class FormatCellsAction extends BaseAction {
    
    // Action name
    public final static String ACTION_NAME = "format/cells";
    public final static FormatCellsAction INSTANCE =
            new FormatCellsAction(new ActionTarget [] { DocumentTarget.INSTANCE, WindowTarget.INSTANCE,
                                             CalcDocumentTarget.INSTANCE, RangeTarget.INSTANCE,
                                             CellTarget.INSTANCE, CalcViewTarget.INSTANCE, ShapeTarget.INSTANCE,
                                             ChartTarget.INSTANCE, EditableTarget.INSTANCE});
    
    /**
     * Creates a new <code>FormatCellsAction</code> instance.
     * 
     * @param targets
     *            the targeting action
     */
    public FormatCellsAction(ActionTarget[] targets) {
        
        // Name, icon, etc.
        super(ACTION_NAME, targets);
    }
    
    /**
     * Invoke this action.
     */
    public void actionPerformed(ActionEvent e) {
        
        try {
            // With no active window the action does nothing.
            CalcWindow window = WindowManager.getActiveWindow();
            if (window != null) {
                
                BookView bookView = window.getBookView();
                bookView.repaint();
                
                // For a chart-only selection the same event is passed to FontAction, and the cell
                // dialog is not opened.
                if (bookView.isChartOnlySelection()) {
                	FontAction fontAct = FontAction.INSTANCE;
                	fontAct.actionPerformed(e);
                } else {
                    FormatCellsDialog dialog = bookView.getFormatCellsDialog();
                    // Tabs are cleared before pack, so the size pack computes reflects the
                    // dialog's contents after clearing.
                    dialog.clearTabs(); // clear tabs.
                    
                    dialog.pack();

                    // The cast assumes the active window is an AWT Component.
                    dialog.setLocationRelativeTo((Component) window);
                    dialog.setVisible(true);
                }
            }
            
        } catch (Exception ex) {
            // Any exception raised while preparing or showing the dialog is only printed; callers
            // never see it.
            ex.printStackTrace();
        }
    }
    
    // Icon path
    protected String getIconPath() {
        // Classpath resource path for the toolbar and menu icon.
        return "com/tf/calc/view/images/calc_FormatCell.png";
    }
    
    // The tip
    protected String getDescription() {
        return CalcResources.getString("ID_DESC_FORMAT_CELLS");
    }
    
    // The tip
    protected String getTooltip() {
        return CalcResources.getString("ID_POPUP_ITEM_FORMAT_CELLS");
    }
    
    /**
     * The menu label
     */
    protected String getMenuText() {
        return CalcResources.getString("ID_MENU_ITEM_CELL");
    }
    
    /**
     * The mnemonic character.
     */
    protected int getMnemonic() {
        // Takes the first character of the resource string; an empty string would throw
        // StringIndexOutOfBoundsException.
        return CalcMnemonics.getString("ID_MNEMONIC_MENU_FORMAT_CELL").charAt(0);
    }

    /**
     * The popup menu mnemonic character.
     */
    protected int getPopupMnemonic() {
    	// The popup menu uses its own key, so its mnemonic can differ from the one in the main
    	// menu.
    	return CalcMnemonics.getString("ID_MNEMONIC_POPMENU_FORMATCELL").charAt(0);    	
    }
    
    /*
     * @see BaseAction#isAlwaysEnabled()
     */
    @Override
    public boolean isAlwaysEnabled() {
    	// Returning true tells BaseAction to treat this action as enabled regardless of its
    	// targets.
    	return true;
    }    
}
