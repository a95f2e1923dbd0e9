/*
 * Menu action that calls HelpManager.showHelp with the current frame and the fixed value 102. It
 * is gated only by the view condition and has no icon, description or popup text.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.common.manager.HelpManager;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.FrameContext;
import com.tf.cvcalc.view.MainFrame;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.ViewCondition;

import java.awt.Component;
import java.awt.event.ActionEvent;

public class ReleaseNotesAction extends CalcAction {

    /** Action ID */
    public static final String ACTION_ID = "ReleaseNotesAction";

    /**
     * Shared instance whose only condition is the view condition.
     */
    public static final ReleaseNotesAction INSTANCE = new ReleaseNotesAction(new ActionCondition[] { ViewCondition.INSTANCE });

    @SuppressWarnings("synthetic-access")
    public ReleaseNotesAction(final ActionCondition[] ctrl) {
        super(ACTION_ID, ctrl);
    }

    /**
     * {@inheritDoc}
     */
    public void actionPerformed(final ActionEvent e) {

        final MainFrame frame = FrameContext.getCurrentFrame();
        // With no current frame, no help is shown.
        if (frame != null) {
            final HelpManager helper = HelpManager.getInstance();
            // The frame is cast to Component for showHelp, and the fixed value 102 is passed
            // alongside it.
            helper.showHelp((Component) frame, 102);
        }
    }

    /** {@inheritDoc} */
    protected String getIconPath() {
        return null;
    }

    /** {@inheritDoc} */
    protected String getDescription() {
        return null;
    }

    /** {@inheritDoc} */
    protected String getPopupText() {
        return null;
    }

    /** {@inheritDoc} */
    protected String getMenuText() {
        return CalcStrings.get("ID_MENU_ITEM_RELEASE_NOTE");
    }

    /** {@inheritDoc} */
    protected int getMnemonic() {
        final String mnemonic = CalcMnemonics.get("ID_MNEMONIC_MENU_HELP_RELEASENOTE");
        // Only the first character of the looked-up mnemonic string is used.
        return mnemonic.charAt(0);
    }

}
