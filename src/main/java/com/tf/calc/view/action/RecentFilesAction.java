/*
 * Menu entry for recently opened files. It supplies a description, menu label and mnemonic from
 * the calc resource bundles, has no icon or tooltip, and its actionPerformed is empty, so choosing
 * it by itself changes nothing.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcResources;
import com.tf.calc.view.ui.CalcViewTarget;
import com.tf.cvcalc.ctrl.ActionTarget;
import com.tf.cvcalc.ctrl.EditableTarget;
import com.tf.cvcalc.view.ui.BaseAction;
import com.tf.cvcalc.view.ui.BookViewTarget;
import com.tf.cvcalc.view.ui.CellTarget;
import com.tf.cvcalc.view.ui.WindowTarget;

import java.awt.event.ActionEvent;

/**
 * This action class is for the Recent Files menu.
 */
public class RecentFilesAction extends BaseAction {

    // Action name
    final public static String ACTION_NAME = "file/recent files";
    /**
     * Targets under which the entry is registered; this list has no document target.
     */
    final public static RecentFilesAction INSTANCE =
            new RecentFilesAction(new ActionTarget []
                                  {
                                      WindowTarget.INSTANCE,
                                      BookViewTarget.INSTANCE,
                                      CellTarget.INSTANCE,
                                      CalcViewTarget.INSTANCE,
                                      EditableTarget.INSTANCE
                                  });

    /**
     * Creates a new <code>RecentFilesAction</code>.
     * 
	 * @param targets   the targeting action
	 */
    public RecentFilesAction(ActionTarget[] targets) {

        // Name, icon, etc.
        super(ACTION_NAME, targets);
    }

    // Icon path
    protected String getIconPath() {
        // No icon is shown for this entry.
        return null;
    }

    // The tip
    protected String getDescription() {
        // Description text comes from the calc resource bundle under this key.
        return CalcResources.getString("ID_DESC_OPEN_RECENT_FILES");
    }

    // The tip
    protected String getTooltip() {
        // No tooltip is provided.
        return null;
    }

    /**
     * The menu label
     */
    protected String getMenuText() {
        // Menu label is looked up from the resource bundle on each call.
        return CalcResources.getString("ID_MENU_ITEM_RECENT_FILES");
    }

    /**
     * The mnemonic character.
     */
    protected int getMnemonic() {
        // Uses the first character of the resource string as the mnemonic; an empty string would
        // throw StringIndexOutOfBoundsException.
        return CalcMnemonics.getString("ID_MNEMONIC_MENU_FILE_RECENTFILE").charAt(0);
    }

	/**
	 * Does nothing.
	 */
    public void actionPerformed(ActionEvent e) {
    }
}
