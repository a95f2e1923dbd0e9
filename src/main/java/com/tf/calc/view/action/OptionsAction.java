/*
 * Shows the general Options dialog centered on the current frame, after repainting the book view.
 * It does nothing when no frame is current. The action is enabled by default and has no icon or
 * popup text.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcFrame;
import com.tf.calc.view.dlg.OptionsDialog;
import com.tf.calc.view.ui.CalcViewCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.DocumentCondition;
import com.tf.cvcalc.ctrl.EditingCondition;
import com.tf.cvcalc.view.FrameContext;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.DialogCondition;
import com.tf.cvcalc.view.ui.ModeCondition;
import com.tf.cvcalc.view.ui.ObjectCondition;
import com.tf.cvcalc.view.ui.PanelCondition;
import com.tf.cvcalc.view.ui.ViewCondition;

import java.awt.Component;
import java.awt.event.ActionEvent;

/**
 * The OptionsAction displays the "Options" dialog for application general.
 */
public class OptionsAction extends CalcAction {

    /** Action ID */
    public static final String ACTION_ID = "tools/options";

    /**
     * Shared instance, gated by the editing, view, dialog, object, calc view, panel, mode and
     * document conditions.
     */
    public static final OptionsAction INSTANCE = new OptionsAction(new ActionCondition[] {
        EditingCondition.INSTANCE, ViewCondition.INSTANCE, DialogCondition.INSTANCE, ObjectCondition.INSTANCE,
        CalcViewCondition.INSTANCE, PanelCondition.INSTANCE, ModeCondition.INSTANCE, DocumentCondition.INSTANCE });

    public OptionsAction(final ActionCondition[] ctrl) {
        super(ACTION_ID, ctrl);
    }

    /**
     * Shows the Options dialog for general.
     * @param e EventObject
     */
    public void actionPerformed(ActionEvent e){
         CalcFrame frame = (CalcFrame) FrameContext.getCurrentFrame();

         if(frame!=null){

             // The book view is repainted before the dialog opens, so the view is up to date
             // behind it.
             frame.getBookView().repaint();

             OptionsDialog dialog = new OptionsDialog(frame, true);
             // pack sizes the dialog to its content before setLocationRelativeTo runs, so the
             // centering uses the final size.
             dialog.pack();

             dialog.setLocationRelativeTo((Component) frame);
             // setVisible(true) comes last, after the size and position are set.
             dialog.setVisible(true);
         }

    }

     /** {@inheritDoc} */
    protected String getIconPath(){
         return null;
     }

     /** {@inheritDoc} */
    protected String getDescription(){
         return CalcStrings.get("ID_DESC_SET_OPTIONS");
     }

     /** {@inheritDoc} */
    protected String getPopupText(){
         return null;
     }

     /** {@inheritDoc} */
    protected String getMenuText(){
         return CalcStrings.get("ID_MENU_ITEM_OPTIONS");
     }

     /** {@inheritDoc} */
    protected int getMnemonic(){
         String mnemonic = CalcMnemonics.get("ID_MNEMONIC_MENU_TOOL_OPTIONS");
         // Only the first character of the looked-up mnemonic string is used.
         return mnemonic.charAt(0);
     }

    /** {@inheritDoc} */
    @Override
    public boolean isEnabledByDefault() {
        return true;
    }
}
