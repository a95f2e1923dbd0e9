/*
 * Redoes the last undone edit of the active window's undo manager and repaints the book view. The
 * action starts disabled and is enabled only while all six listed states hold, including
 * RedoableState. Its icon path depends on whether PlatformManager reports a mobile platform.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Mnemonics;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.RedoableState;
import com.tf.common.manager.PlatformManager;
import com.tf.cvcalc.ctrl.ActionState;
import com.tf.cvcalc.ctrl.DocumentOpenState;
import com.tf.cvcalc.ctrl.EditableState;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.NoChartSelectedState;
import com.tf.cvcalc.view.ui.NoShapeSelectedState;
import com.tf.cvcalc.view.ui.NotEditingState;

/**
 * This REDOAction redoes the last undo...
 */
public class RedoAction extends CalcAction {
    
    /** An action id fot this class */
    public static final String ACTION_ID = "edit/redo";
    
    /** An unique instance of this class */
    public static final RedoAction INSTANCE = new RedoAction(new ActionState[] {
            DocumentOpenState.INSTANCE, 
            RedoableState.INSTANCE, 
            NotEditingState.INSTANCE, 
            NoShapeSelectedState.INSTANCE, 
            NoChartSelectedState.INSTANCE, 
            EditableState.INSTANCE 
    });
    
    /**
     * Creates action for current window
     * 
     * @param states
     */
    public RedoAction(ActionState[] states) {
        super(ACTION_ID, states);
        // The action starts disabled, so it cannot run before the state checks have enabled it.
        setEnabled(false);
    }
    
    public void actionPerformed(ActionEvent ae) {
        CalcWindow window = WindowManager.getActiveWindow();
        // With no active window, neither redo nor repaint runs.
        if(window != null) {
            window.getActiveUndoManager().redo();
            window.getBookView().repaint();
        }
    }
    
    protected String getIconPath() {
        // On mobile platforms a larger icon set is used.
        if(PlatformManager.isMobile() == true) {
            return "com/tf/common/images/mobile/redo_42.png";
        }
        return "com/tf/common/images/common_Redo_18.png";
    }
    
    protected String getDescription() {
        return Messages.getString("ID_DESC_REDO");
    }
    
    protected String getTooltip() {
        return Messages.getString("ID_TOOLTIPS_REDO");
    }
    
    protected String getMenuText() {
        return Messages.getString("ID_MENU_ITEM_REDO");
    }
    
    protected int getMnemonicKey() {
        return Mnemonics.getString("ID_MNEMONIC_MENU_EDIT_REDO").charAt(0);
    }
}
