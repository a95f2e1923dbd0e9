package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcFrame;
import com.tf.calc.view.dlg.SheetTabColorDialog;
import com.tf.cvcalc.view.FrameContext;
import com.tf.cvcalc.view.ui.CalcAction;

import java.awt.Component;
import java.awt.event.ActionEvent;

/**
 * The action class for the sheet tab color
 */
public class SheetTabColorAction extends CalcAction {

	/**
	 * The ID and INSTANCE are non-final statics, so reassigning them changes what later lookups
	 * see.
	 */
	public static String ACTION_ID = "format/sheet/tab colour";
	public static SheetTabColorAction INSTANCE = new SheetTabColorAction();

    /**
     * These public fields are never read in this class.
     */
    public int sheetIndex;//the sheet's index
    public int tabOrder;//the sheet tab's index in the tab list

	public SheetTabColorAction() {
		// The null condition array means no conditions are registered, and isEnabledByDefault
		// returns true.
		super(ACTION_ID, null);
	}

	/**
	 * Shows the sheet tab color dialog.
	 *
	 * @param e the action event, unused
	 */
	@SuppressWarnings("synthetic-access")
	public void actionPerformed(ActionEvent e) {
		// A cast failure is possible when the current frame is not a CalcFrame; a null frame is
		// returned from early.
		final CalcFrame app = (CalcFrame) FrameContext.getCurrentFrame();
		if(app == null) {
			return;
		}
        final SheetTabColorDialog dlg = new SheetTabColorDialog(app);
        // pack runs before setLocationRelativeTo so that centering uses the dialog's final size.
        dlg.pack();
        dlg.setLocationRelativeTo((Component) app);
        dlg.setVisible(true);
	}

	/** {@inheritDoc} */
	@Override
	protected String getIconPath() {
		return null;
	}

	/** {@inheritDoc} */
	@Override
	protected String getDescription() {
	    return CalcStrings.get("ID_DESC_TAB_COLOR");
	}

	/** {@inheritDoc} */
	@Override
	protected String getMenuText() {
	    return CalcStrings.get("ID_MENU_ITEM_SHEET_TAB_COLOR");
	}

	/** {@inheritDoc} */
	@Override
	protected String getPopupText() {
	    return CalcStrings.get("ID_POPUP_ITEM_SHEET_TAB_COLOR");
	}

	/** {@inheritDoc} */
	@Override
	protected int getMnemonic() {
	    final String mnemonic = CalcMnemonics.get("ID_MNEMONIC_POPMENU_SHEET_TAB_COLOR");
	    return mnemonic.charAt(0);
	}

	/** {@inheritDoc} */
    @Override
    public boolean isEnabledByDefault() {
        return true;
    }
}
