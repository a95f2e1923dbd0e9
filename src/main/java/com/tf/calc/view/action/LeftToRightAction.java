/*
 * Sets left-to-right text direction on the active cell of the active sheet. Only the cell at the
 * selection's active row and column changes, not the rest of the selection. The description and
 * label are null.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.base.format.CellFormat;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.ControlStateCondition;
import com.tf.cvcalc.doc.util.CellFormatUpdater;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ConditionalAction;
import com.tf.cvcalc.view.ui.WindowCondition;

/**
 * 액션 클래스 - 왼쪽에서 오른쪽 방향 액션을 제공하고, 이와 관련된 동작을 수행한다.
 */
public class LeftToRightAction extends ConditionalAction {
	public static final LeftToRightAction INSTANCE = new LeftToRightAction(
			new ActionCondition[] { ControlStateCondition.INSTANCE, WindowCondition.INSTANCE });

	public static final String ACTION_KEY = "LeftToRightAction";

	public LeftToRightAction(ActionCondition[] conditions) {
		super(ACTION_KEY, conditions);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void actionPerformed(ActionEvent ev) {
		// Turns on left-to-right direction for the active cell by adding LEFT_TO_RIGHT to a clone of
		// its format.
		CalcWindow window = WindowManager.getActiveWindow();
		CellFormatUpdater s = null;

		if (window != null) {
			s = new CellFormatUpdater(window.getActiveSheet());
			int r = window.getActiveSheet().getSelection().getActiveRow();
			int c = window.getActiveSheet().getSelection().getActiveColumn();
			// The format is cloned, so the flag is added to a private copy and the sheet's stored
			// format changes only through the updater.
			CellFormat v = window.getActiveSheet().getCellFormat(r, c).clone();
			v.addFlags(CellFormat.LEFT_TO_RIGHT);
			s.setFormat(v, false, false, false, false);
			// The updater, built for the active sheet, is given the modified copy and then
			// applied.
			s.apply();
		}
	}

	/**
	 * {@inheritDoc}
	 */
  @Override
  protected String getIconPath() {
    return null;
  }

  /**
	 * {@inheritDoc}
	 */
	@Override
	protected String getDescription() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getLabel() {
		return null;
	}
}
