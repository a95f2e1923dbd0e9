/*
 * Menu action that clears all outline (grouping) data from the current sheet of the active window.
 * Its shared INSTANCE is built with the outline, book, window and selection conditions.
 * actionPerformed clears the outline, drops the window's undo history, sends an outlineChanged
 * property event when something was cleared, and then lays out and repaints the book view. The
 * other overrides take the menu text, description and mnemonic from resource bundles, and give no
 * icon or tooltip.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.OutlineManager;
import com.tf.calc.doc.StringResources;
import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.base.PropertyEvent;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.BookCondition;
import com.tf.cvcalc.view.BookView;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.OutlineCondition;
import com.tf.cvcalc.view.ui.SelectionCondition;
import com.tf.cvcalc.view.ui.WindowCondition;

/**
 * Clear outlines.
 */
public class ClearOutlineAction extends CalcAction {

	public static final String ACTION_NAME = "data/filter/group and outline/clear outline";
	public static final ClearOutlineAction INSTANCE = new ClearOutlineAction(new ActionCondition[] {
	    OutlineCondition.INSTANCE,
	    BookCondition.INSTANCE,
	    WindowCondition.INSTANCE,
	    SelectionCondition.INSTANCE
	});
	
	public ClearOutlineAction(ActionCondition[] ctrls) {
		super(ACTION_NAME, ctrls);
	}
	
	public void actionPerformed(ActionEvent e) {
		BookView viewMan = WindowManager.getActiveWindow().getBookView();
		
		// remove all outline data
		boolean result = ((OutlineManager)viewMan.getCurrentSheet()
				.getOutline()).clearOutline();
		
		// The clear is not recorded as an undoable edit. Instead the window's undo history is
		// dropped through discardAllEdits, so earlier edits are no longer offered for undo after
		// the outline has changed.
		CalcWindow window = WindowManager.getActiveWindow();
		if (window != null) {
			window.getActiveUndoManager().discardAllEdits();
		}
		
		// The outlineChanged event, with new value true, is sent only when clearOutline reported a
		// change. The layout and repaint below run either way.
		if (result) {
			window.propertyChange(new PropertyEvent(this, "outlineChanged", null, new Boolean(true)));
		}
		
		viewMan.doLayout();
		viewMan.repaint();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tf.cvcalc.view.ui.CalcAction#getIconPath()
	 */
	protected String getIconPath() {
		return null;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tf.cvcalc.view.ui.CalcAction#getDescription()
	 */
	protected String getDescription() {
		return StringResources.getString("ID_DESC_CLEAR_OUTLINE");
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tf.cvcalc.view.ui.CalcAction#getToolTipText()
	 */
	protected String getToolTipText() {
		return null;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tf.cvcalc.view.ui.CalcAction#getMenuItemText()
	 */
	protected String getMenuItemText() {
		return StringResources.getString("ID_MENU_ITEM_GROUP_CLEAR");
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tf.cvcalc.view.ui.CalcAction#getMnemonicKey()
	 */
	protected int getMnemonicKey() {
		// The mnemonic is the first character of the localized string, widened to an int key code.
		return MnemonicResources.getString("ID_MNEMONIC_MENU_DATA_GROUP_CLEAR").charAt(0);
	}
}
