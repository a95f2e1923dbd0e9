/*
 * Puts the current time, formatted with the book's built-in format 20, into the active cell's
 * editor. It stops for an out-of-bounds selection and for a locked cell on a protected sheet.
 * Otherwise it either starts cell editing and replaces the editor text, or appends to text already
 * being edited.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;
import java.util.Calendar;

import javax.swing.text.JTextComponent;

import com.tf.calc.ctrl.SheetControllers;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.SpreadView;
import com.tf.calc.view.util.MessageUtil;
import com.tf.cvcalc.base.format.CellFormat;
import com.tf.cvcalc.base.format.DateTimeUtil;
import com.tf.cvcalc.ctrl.Controller;
import com.tf.cvcalc.doc.BaseBook;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.BaseAction;

/**
 * 현재 시간을 입력한다
 */
public class InsertTimeAction extends BaseAction {
    
    public final static String ACTION_NAME = "InsertTimeAction";
    /**
     * Created with no controller array.
     */
    public final static InsertTimeAction INSTANCE = new InsertTimeAction(null);

    public InsertTimeAction(Controller[] uiControls) {
	super(ACTION_NAME, uiControls);
    }

    public void actionPerformed(ActionEvent evt) {
	CalcWindow win = WindowRegistry.getActiveWindow();
	if (win == null) {
	    return;
	}
	BookView bookView = win.getBookView();
	SpreadView spread = bookView.getSpreadView();
	BaseBook context = bookView.getBook();
		
	Sheet sheet = spread.getSheet();
	Selection sel = sheet.getSelection();
	
	// An active range outside the book's bounds ends the action without input.
	if(sel.getActiveRange().isOutOfBounds(context)) {
	    return;
	}

	/* 보호 상태에서 잠긴 셀이면 경고만 표시하고 입력하지 않는다 */
	if(SheetControllers.PROTECTION.isProtected()) {
	    int curRow = sel.getActiveRow();
	    int curCol = sel.getActiveCol();
	    if(sheet.getCell(curRow, curCol).isLocked()) {
		MessageUtil.showProtectedWarning(bookView.getBook());
		return;
	    }
	}
	
	java.util.Calendar cal = java.util.Calendar.getInstance();
	// Reads the hour of day, minute and second from the default calendar and converts them to the
	// numeric time value that the formatter takes.
	double dblTime = DateTimeUtil.toTimeValue(cal.get(java.util.Calendar.HOUR_OF_DAY), cal.get(java.util.Calendar.MINUTE), cal.get(java.util.Calendar.SECOND));
	// Formats that value using the pattern of built-in format 20, the book's locale and the
	// sheet's date system.
	char[] str = context.getFormatter().format(((CellFormat)context.getStyleTable().getBuiltInFormat(20)).getPattern(), dblTime, context.getSettings().getLocale(), sheet.getDateSystem());
	 
	if(bookView.isEditing() == false) {//셀 에디팅 상태가 아니면 셀 에디터 컴포넌트를 띄운다.
		bookView.startCellEditing(spread, null);
		JTextComponent text = spread.getCellEditor().getTextComponent();
		//첫번째 Action 호출 때만 기존 컨텐츠에 지우고, 타이핑한다.
		if(evt != null || text.getText().length() != 0) {
			text.requestFocus();
			text.setText(new String(str));
		}
	}else {//이미 셀 에디팅 중이면 텍스트를 끝에 삽입한다.
	    JTextComponent text = spread.getCellEditor().getTextComponent();
	    boolean isfocused = text.hasFocus();
	    text.setText(text.getText() + new String(str));
	    // Focus is swapped: if the editor had focus it goes to the book view, and otherwise the
	    // editor receives it.
	    if(isfocused) {
		bookView.requestFocus();
	    }else {
		text.requestFocus();
	    }
	}
    }

    protected String getIconPath() {
        return null;
    }
    
    protected String getDescription() {
	return null;
    }
    
    protected String getTooltip() {
	return null;
    }
}
