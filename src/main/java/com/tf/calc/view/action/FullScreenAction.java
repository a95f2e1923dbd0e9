/*
 * Switches the current frame into or out of full screen mode to match the state of the check box
 * menu item that fired the event.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.ui.CalcViewCondition;
import com.tf.common.kong.Kong;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.DocumentCondition;
import com.tf.cvcalc.view.FrameContext;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.DialogCondition;
import com.tf.cvcalc.view.ui.ObjectCondition;
import com.tf.cvcalc.view.ui.ViewCondition;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

/**
 * Turns full screen mode on or off.
 */
public class FullScreenAction extends CalcAction {

    /** Action ID */
    public static final String ACTION_ID = "view/full screen";

    /**
     * Shared instance gated by the view, dialog, object, calc view and document conditions. The
     * list has no editing, panel or mode condition.
     */
    public static final FullScreenAction INSTANCE = new FullScreenAction(
            new ActionCondition[] { ViewCondition.INSTANCE, DialogCondition.INSTANCE, ObjectCondition.INSTANCE,
                    CalcViewCondition.INSTANCE, DocumentCondition.INSTANCE });

    public FullScreenAction(final ActionCondition[] ctrl) {
        super(ACTION_ID, ctrl);
    }

    /**
     * Occurs when a menu is executed.
     *
     * @param e the action event; its source is the full screen check box menu item.
     */
    public void actionPerformed(final ActionEvent e) {
        // The frame is cast to Kong, which supplies setFullMode.
        final Kong mainFrame = (Kong) FrameContext.getCurrentFrame();
        if (mainFrame != null) {
            // The event source must be a JCheckBoxMenuItem, and any other source throws
            // ClassCastException, so this action belongs on that kind of menu item.
            final JCheckBoxMenuItem fullScreen = (JCheckBoxMenuItem) e.getSource();
            // The item's state, which Swing has already toggled by the time the action fires, is
            // copied to the frame: checked enters full mode and unchecked leaves it.
            if (fullScreen.getState()) {
                mainFrame.setFullMode(true);
            } else {
                mainFrame.setFullMode(false);
            }
        }
    }

    /** {@inheritDoc} */
    protected String getIconPath() {
        return "com/tf/common/images/common_FullScreen_18.png";
    }

    /** {@inheritDoc} */
    protected String getDescription() {
        return CalcStrings.get("ID_DESC_VIEW_FULL_SCREEN");
    }

    /** {@inheritDoc} */
    protected String getPopupText() {
        return null;
    }

    /** {@inheritDoc} */
    protected String getMenuText() {
        return CalcStrings.get("ID_MENU_ITEM_FULL_SCREEN");
    }

    /** {@inheritDoc} */
    protected int getMnemonic() {
        String mnemonic = CalcMnemonics.get("ID_MNEMONIC_MENU_VIEW_FULLSCREEN");
        // Only the first character of the looked-up mnemonic string is used.
        return mnemonic.charAt(0);
    }
}
