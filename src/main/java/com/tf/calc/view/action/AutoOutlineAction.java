/*
 * Rebuilds the active sheet's outline from scratch when the user runs this action, replacing any
 * existing row and column groups. actionPerformed asks for confirmation only when groups already
 * exist, then has the outline compute the new grouping, clears the outline, empties the active
 * window's undo history and regroups from the computed lists. Failures are reported as warning
 * messages. In every confirmed run, a property change is fired and the book view is laid out and
 * repainted.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Mnemonics;
import com.tf.calc.doc.Outline;
import com.tf.calc.doc.exception.CannotAutoOutlineException;
import com.tf.calc.doc.exception.MultiSelectionException;
import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.ctrl.ActionState;
import com.tf.cvcalc.ctrl.DocumentOpenState;
import com.tf.cvcalc.doc.LineRange;
import com.tf.cvcalc.view.AbstractBookView;
import com.tf.cvcalc.view.AbstractCalcWindow;
import com.tf.cvcalc.view.ViewUtils;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CellSelectionState;
import com.tf.cvcalc.view.ui.MultiSheetState;
import com.tf.cvcalc.view.ui.NotEditingState;

/**
 * AutoOutlineAction class builds the outline of the active sheet automatically.
 */
public class AutoOutlineAction extends CalcAction {
    
    /** an action Id for this action */
    public static final String ACTION_ID = "data/filter/group and outline/auto outline";
    
    /** this class has only one instance */
    public final static AutoOutlineAction INSTANCE;
    
    static {
        // The action is enabled only while each of these four states holds.
        INSTANCE = new AutoOutlineAction(new ActionState[] {
                DocumentOpenState.INSTANCE,
                NotEditingState.INSTANCE,
                CellSelectionState.INSTANCE,
                MultiSheetState.INSTANCE
        });
    }
    
    /**
     * Creates the instance of this class
     * 
     * @param states Specifies the state.
     */
    public AutoOutlineAction(ActionState[] states) {
        super(ACTION_ID, states);
    }
    
    public void actionPerformed(ActionEvent e) {
        AbstractCalcWindow window = WindowManager.getActiveWindow();
        Outline outline = (Outline) (Object) window.getBook().getActiveSheet().getOutline();
        // The conditional OR short-circuits, so the confirmation dialog appears only when the
        // sheet already has groups in at least one direction. Answering anything but YES skips the
        // whole rebuild and the repaint.
        if (!outline.hasGroups(true) && !outline.hasGroups(false)
                || ViewUtils.showConfirmDialog("ID_MSG_AUTOOUTLINE", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
            try {
                // The new layout is computed before clear(). If this call throws, the existing
                // groups are left untouched.
                ArrayList[] intList = outline.computeAutoOutline();
                
                // From here on the old groups are gone, so an exception thrown by a later group
                // call leaves the outline only partly rebuilt.
                outline.clear();
                
                // clears undo information
                CalcWindow calcWin = WindowManager.getActiveWindow();
                
                // After this, no edit made before the auto outline can be undone.
                if (calcWin != null) {
                    calcWin.getActiveUndoManager().discardAllEdits();
                }
                
                // Only odd indices are read, and each is cast to LineRange and grouped with true.
                // For a list of size 5 the loop visits indices 1 and 3. The second list is handled
                // the same way with false.
                for (int i = 1; i < intList[0].size(); i += 2) {
                    outline.group((LineRange) intList[0].get(i), true);
                }
                
                for (int i = 1; i < intList[1].size(); i += 2) {
                    outline.group((LineRange) intList[1].get(i), false);
                }
                
            } catch (CannotAutoOutlineException exception) {
                ViewUtils.showMessage("ID_MSG_CANNOT_AUTOOUTLINE", JOptionPane.WARNING_MESSAGE);
            } catch (MultiSelectionException exception) {
                ViewUtils.showMessage("ID_MSG_MULTI_SELECTION", JOptionPane.WARNING_MESSAGE);
            }
            
            // Runs after the try block, so the outline-changed event and the relayout also happen
            // when one of the warning messages was shown.
            AbstractBookView bookView = window.getBookView();
            window.propertyChange(new CalcPropertyChangeEvent(this, 
                    "outlineChanged", null, new Boolean(true)));
            
            bookView.doLayout();
            bookView.repaint();
        }
    }
    
    protected String getIconPath() {
        return null;
    }
    
    protected String getDescription() {
        return Messages.getString("ID_DESC_AUTO_OUTLINE");
    }
    
    protected String getTooltip() {
        return null;
    }
    
    protected String getMenuText() {
        return Messages.getString("ID_MENU_ITEM_GROUP_AUTO");
    }
    
    protected int getMnemonicKey() {
        return Mnemonics.getString("ID_MNEMONIC_MENU_DATA_GROUP_AUTO").charAt(0);
    }
}
