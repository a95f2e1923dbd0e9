package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.security.SecurityController2;
import com.tf.calc.view.BookView;
import com.tf.calc.view.SelectionView;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.view.AbstractBookView;
import com.tf.cvcalc.view.BookWindow;
import com.tf.cvcalc.view.ViewUtils;
import com.tf.cvcalc.view.action.EditGuardAction;

/**
 * A class which represents guard action for the cut and copy menu item. The edit is only
 * performed when the {@link SecurityController2} checks allow it.
 *
 */
@SuppressWarnings("serial")
public class EditGuardAction2 extends EditGuardAction {

	public static final EditGuardAction2 INSTANCE = new EditGuardAction2(null);

	/**
	 * Constructor
	 * @param controllers controllers for the action
	 */
	public EditGuardAction2(ActionController[] controllers) {
		super(controllers);
	}

	/**
	 * {@inheritDoc}
	 */
	public void actionPerformed(ActionEvent e) {

		// Every path below ends in finish(), whether or not the edit runs.
		BookWindow ae = ViewUtils.getWindow(source);
		boolean b = isAvailable(ae);

		if (!b) {
			finish();
			return;
		} else if (SecurityController2.isEditBlocked() || (SecurityController2.isSheetProtectionEnabled() && sheetLookup.find(book, sheetIndex).isProtected())) {
			finish();
		} else {
			doEdit(ae);
			finish();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void doEdit(AbstractBookView bv) {
		BookView bookView = (BookView) bv;
		
		SelectionView sv = (SelectionView) (Object) bookView.getSelectionView();

        // No edit runs while a cell is being edited or a selection is still in progress.
        if (!bookView.isEditing() && !sv.isSelecting()) {
    		super.doEdit(bookView);
        }
	}
}
