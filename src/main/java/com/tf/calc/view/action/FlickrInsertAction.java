/*
 * Opens the Flickr image importer for the current frame's main bean. If sheet protection is on and
 * the active cell of the active sheet is locked, the protection message is shown instead. The
 * texts, icon and mnemonic come from lookups, there is no popup text, and the action is enabled by
 * default.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.CalcEditCondition;
import com.tf.calc.ctrl.protection.SheetProtection;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcMainBean;
import com.tf.calc.view.ui.CalcViewCondition;
import com.tf.calc.view.util.ActionUtil;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.DocumentCondition;
import com.tf.cvcalc.ctrl.EditingCondition;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.doc.Sheet;
import com.tf.cvcalc.view.BookView;
import com.tf.cvcalc.view.FrameContext;
import com.tf.cvcalc.view.MainFrame;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.DialogCondition;
import com.tf.cvcalc.view.ui.ImageCondition;
import com.tf.cvcalc.view.ui.ModeCondition;
import com.tf.cvcalc.view.ui.ObjectCondition;
import com.tf.cvcalc.view.ui.PanelCondition;
import com.tf.cvcalc.view.ui.ViewCondition;
import com.tf.drawing.FlickrImporter;
import com.tf.drawing.action.IconPaths;

import java.awt.event.ActionEvent;

/**
 * Insert image from Flickr action
 */

public class FlickrInsertAction extends CalcAction {

	public final static String ACTION_ID = "insert/picture/from flickr";
	/**
	 * Shared instance, gated by ten conditions including image and calc edit.
	 */
	public final static FlickrInsertAction INSTANCE = new FlickrInsertAction (new ActionCondition[] {
	        EditingCondition.INSTANCE,
            ViewCondition.INSTANCE,
            CalcEditCondition.INSTANCE,
            DialogCondition.INSTANCE,
            ObjectCondition.INSTANCE,
            CalcViewCondition.INSTANCE,
            PanelCondition.INSTANCE,
            ModeCondition.INSTANCE,
            DocumentCondition.INSTANCE,
            ImageCondition.INSTANCE});

	public FlickrInsertAction(ActionCondition[] ctrl) {
		super(ACTION_ID, ctrl);
	}

	/**
	 * Insert image from flickr
	 * @param e the action event, unused
	 */
	public void actionPerformed(ActionEvent e) {
		MainFrame mainFrame = FrameContext.getCurrentFrame();
		// No current frame means there is no sheet to insert into, so the action returns.
		if(mainFrame==null) {
			return;
		}
		BookView bookView = mainFrame.getBookView();
		Sheet eusheet = bookView.getActiveSheet();
		CellSelection excelSel = eusheet.getSelection();
		// Only the active cell's lock flag is checked, not the whole selection. The insert is
		// refused only when protection is enabled and that cell is locked.
		if (SheetProtection.isEnabled() && eusheet.getCell(excelSel.getActiveRow(), excelSel.getActiveColumn()).isLocked()) {
			ActionUtil.showProtectionMessage(bookView.getBook());
		} else {
		    // The main bean is cast to CalcMainBean, and both true flags are passed to
		    // FlickrImporter.open.
		    FlickrImporter.open((CalcMainBean)mainFrame.getMainBean(), true, true);	
		}
	}
	
	/** {@inheritDoc} */
	@Override
	protected String getIconPath() {
	    // The icon path is looked up from the shared drawing IconPaths table under FLICKR.
	    return IconPaths.get("FLICKR");
	}
	/** {@inheritDoc} */
	@Override
	protected String getDescription() {
	    return CalcStrings.get("ID_DESC_INSERT_FLCIKR");
	}
	/** {@inheritDoc} */
	@Override
	protected String getPopupText() {
	    return null;
	}
	/** {@inheritDoc} */
	@Override
	protected String getMenuText() {
	    return CalcStrings.get("ID_MENU_ITEM_FLICKR");
	}
	/** {@inheritDoc} */
	@Override
	protected int getMnemonic() {
	    final String mnemonic = CalcMnemonics.get("ID_MNEMONIC_MENU_INSERT_PICTURE_FLICKR");
	    // Only the first character of the looked-up mnemonic string is used.
	    return mnemonic.charAt(0);
	}
	
    /** {@inheritDoc} */
    @Override
    public boolean isEnabledByDefault() {
        return true;
    }
	
}
