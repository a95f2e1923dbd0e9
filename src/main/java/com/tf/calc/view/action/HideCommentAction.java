/*
 * Hides the comment on the active cell of the active sheet. It clears the comment's visible flag
 * and hides its drawing shape, then repaints the book view.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.CalcResources;
import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.ctrl.Controller;
import com.tf.cvcalc.ctrl.ReadOnlyController;
import com.tf.cvcalc.doc.Comment;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.BaseAction;
import com.tf.cvcalc.view.ui.CellEditingController;
import com.tf.drawing.DrawingShape;

/**
 * 코멘트 숨김 액션
 */
public class HideCommentAction extends BaseAction {

	/** 액션명 */
	public final static String ACTION_NAME = "HideCommentAction";
	/** 인스턴스 */
	public final static HideCommentAction INSTANCE = new HideCommentAction(new Controller[]{ReadOnlyController.INSTANCE, CellEditingController.INSTANCE});
	
	/**
	 * 생성자
	 * 
	 * @param uiControls
	 */
	public HideCommentAction(Controller[] uiControls) {
		super(ACTION_NAME, uiControls);
	}

	/**
	 * @see com.tf.cvcalc.view.ui.BaseAction
	 * @param evt
	 */
	public void actionPerformed(ActionEvent evt) {
		CalcWindow win = WindowRegistry.getActiveWindow();
		if (win == null) {
			return;
		}
		Sheet sheet = win.getActiveSheet();

		Selection sel = sheet.getSelection();
		// Requires a comment at the active cell; if getComment returned null, the next line would
		// throw a NullPointerException.
		Comment cell = sheet.getCommentManager().getComment(sel.getActiveRow(), sel.getActiveCol());
		DrawingShape part = cell.getShape();
		
		// The comment flag and its shape are changed together, so the model and the drawing stay
		// in step. An already hidden comment is left as it is and only repainted.
		if (cell.isVisible()) {
			cell.setVisible(false);
			part.setHidden(true);
		}
		win.getBookView().repaint();
	}

	protected String getIconPath() {
		return null;
	}

	protected String getDescription() {
		return null;
	}

	protected String getTooltip() {
		String keyword = "ID_POPUP_ITEM_HIDE_COMMENT";
		
		return CalcResources.getString(keyword); 
	}
	
	protected int getMnemonic() {
		String shortcuts = MnemonicResources.getString("ID_MNEMONIC_POPMENU_HIDECOMMENT");
		return shortcuts.charAt(0);
	}
}
