/*
 * Opens a sort dialog for the active selection, or a pivot-specific dialog when the active cell
 * lies in a pivot table. actionPerformed first stops with a warning if protected cells are
 * involved. It then checks for a pivot table at the active cell and hands off to applyPivotSort if
 * one is found. Otherwise it selects the list range that the book view finds around the selection
 * and opens SortDialog. applyPivotSort resolves the pivot axis and field under the active cell and
 * chooses between showPivotSortDialog and showTop10Dialog. Known SortException messages are turned
 * into warning messages.
 */
package com.tf.calc.view.action;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.JOptionPane;

import com.tf.calc.ctrl.ListRestrictionController;
import com.tf.calc.ctrl.SheetControllers;
import com.tf.calc.doc.CalcResources;
import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.PivotException;
import com.tf.calc.doc.exception.SortException;
import com.tf.calc.doc.pivot.PivotAxis;
import com.tf.calc.doc.pivot.PivotAxisItem;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.PivotFieldInfo;
import com.tf.calc.view.dlg.PivotSortDialog;
import com.tf.calc.view.dlg.PivotTop10Dialog;
import com.tf.calc.view.dlg.SortDialog;
import com.tf.calc.view.pivot.PivotFieldResolver;
import com.tf.calc.view.pivot.PivotMessages;
import com.tf.calc.view.ui.ArrayFormulaController;
import com.tf.calc.view.ui.FilterModeController;
import com.tf.calc.view.ui.OutlineController;
import com.tf.calc.view.ui.TableSelectedController;
import com.tf.calc.view.util.MessageUtil;
import com.tf.common.i18n.LocaleManager;
import com.tf.cvcalc.ctrl.ChartSelectedController;
import com.tf.cvcalc.ctrl.Controller;
import com.tf.cvcalc.ctrl.ReadOnlyController;
import com.tf.cvcalc.doc.BaseSheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.view.MessageBox;
import com.tf.cvcalc.view.WindowController;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.action.InsertDeleteCellAction;
import com.tf.cvcalc.view.ui.BaseAction;
import com.tf.cvcalc.view.ui.CellEditingController;
import com.tf.cvcalc.view.ui.DrawingSelectedController;
import com.tf.cvcalc.view.ui.GroupEditingController;
import com.tf.cvcalc.view.ui.MultiSelectionController;
import com.tf.cvcalc.view.ui.PreviewModeController;
import com.tf.cvcalc.view.ui.ProtectedSheetController;
import com.tf.cvcalc.view.ui.WholeSheetSelectionController;

/**
 * 데이터 정렬 액션 <BR>
 * ID_MENU_ITEM_SORT 라는 메뉴 아이템 클릭시, 이 액션이 호출된다.
 * 
 */
public class DataSortAction extends BaseAction {

    /** action name */
    public final static String ACTION_NAME = "data/sort";
    /** instance */
    public final static DataSortAction INSTANCE = new DataSortAction(new Controller[] {
	    ReadOnlyController.INSTANCE, CellEditingController.INSTANCE, ListRestrictionController.INSTANCE,
	    DrawingSelectedController.INSTANCE, WholeSheetSelectionController.INSTANCE,
	    ProtectedSheetController.INSTANCE, FilterModeController.INSTANCE, PreviewModeController.INSTANCE,
	    GroupEditingController.INSTANCE, ChartSelectedController.INSTANCE, MultiSelectionController.INSTANCE,
	    TableSelectedController.INSTANCE, ArrayFormulaController.INSTANCE, OutlineController.INSTANCE });

    /**
     * 생성자
     * 
     * @param uiControls
     */
    public DataSortAction(Controller[] uiControls) {
	super(ACTION_NAME, uiControls);
    }

    /** @see com.tf.cvcalc.view.ui.BaseAction */
    public void actionPerformed(ActionEvent evt) {
	// With no active window the action does nothing.
	CalcWindow win = WindowRegistry.getActiveWindow();
	if (win == null) {
	    return;
	}
	try {
	    BaseSheet book = win.getActiveSheet();
	    Selection sel = book.getSelection();
	    CellRange range = sel.getActiveRange();

	    BookView bookView = win.getBookView();
	    // A restriction reported by the protection controller counts as a protected cell outright.
	    // Only when there is no restriction but the sheet is protected is the locked range tested
	    // against the active range.
	    boolean hasProtectedCell = SheetControllers.PROTECTION.isRestricted();
	    if (!hasProtectedCell && SheetControllers.PROTECTION.isProtected()) {// 보호된 셀이 있는 경우 제약이 발생한다.
		hasProtectedCell = book.getProtection().getLockedRange().intersects(range);
	    }
	    // 보호된 셀이 있으면 경고만 표시하고 종료
	    if(hasProtectedCell) {
		MessageUtil.showProtectedWarning(book.getBook());
		return;
	    }

	    //피벗 테이블 정렬 관련 처리
	    int activeRow = sel.getActiveRow();
	    int activeCol = sel.getActiveCol();
	    // The cast requires the active sheet to be a calc Sheet. A pivot table at the active cell
	    // takes over the whole action.
	    PivotTable dPT = ((Sheet)book).getPivotTableManager().getPivotTableAt(activeRow, activeCol);
	    if(dPT != null) {
		applyPivotSort(dPT, activeRow, activeCol);
		return;
	    }
	    
	    // selection indication을 표시한다.
	    CellRange autoFilterRange = bookView.getListRangeFinder().findListRange(book, sel);
	    if (autoFilterRange != null) {
		// An empty list range combined with a single selected cell leaves nothing to sort, so the
		// action shows a warning instead of the dialog.
		if(autoFilterRange.isEmpty(book) && sel.isSingleCell()) {
		    MessageBox.showMessage("ID_MSG_CANNOT_FIND_AUTOFILTER_RANGE", JOptionPane.WARNING_MESSAGE);
		    return;
		}
		// The selection is moved onto the found range before the dialog opens. When no range is
		// found, the current selection is kept.
		InsertDeleteCellAction.INSTANCE.selectRange(bookView.getActiveRangeIndicator(), book, sel, autoFilterRange);
	    }

	    SortDialog dlg = new SortDialog(win, true);
	    dlg.pack();
	    dlg.setLocationRelativeTo((Component) win);
	    dlg.setVisible(true);

	} catch (SortException ex) {
	    // Only these three message codes produce a warning; any other SortException message is
	    // ignored.
	    if(ex.getMessage().equals("INVALID_MERGED_CELL")) {
		MessageUtil.showMessage("ID_MSG_CELL_MERGE_ERROR", JOptionPane.WARNING_MESSAGE);
	    }else if(ex.getMessage().equals("MULTIPLE_SELECTION")) {
		MessageUtil.showMessage("ID_MSG_MULTIPLE_SELECTION_NOT_VALID", JOptionPane.WARNING_MESSAGE);
	    }else if(ex.getMessage().equals("NO_LIST")) {
		MessageUtil.showMessage("ID_MSG_NO_LIST_FOUND", JOptionPane.WARNING_MESSAGE);
	    }
	}
    }
    
    /**
     * 피벗 정렬을 동작시킨다.
     */
    private void applyPivotSort(PivotTable dPT, int activeRow, int activeCol) {
	PivotFieldInfo dPTDlgVO = new PivotFieldInfo();
	PivotFieldResolver.resolve(dPT, dPTDlgVO, activeRow, activeCol);
	// Axis codes 1 and 2 share one path and code 3 has its own. Any other value, including one the
	// resolver leaves unset, opens nothing.
	byte axis = dPTDlgVO.getAxis();
	WindowController windowController = WindowRegistry.getActiveWindow();
	
	switch(axis) {
	case 1:
	case 2:
	    int fieldIndex = dPTDlgVO.getFieldIndex();
	    PivotAxis field = dPT.getAxis(axis);
	    
	    /* 여러 필드가 붙어있는 축인 경우 */
	    if(dPTDlgVO.hasMultipleFields()) {
		// With several fields on the axis, a field index of -2 from the resolver opens the sort
		// dialog. Any other index is passed to the top-10 dialog as the field position.
		if(fieldIndex == -2) {
		    showPivotSortDialog(dPT, activeRow, activeCol, axis, windowController);
		}else {
		    showTop10Dialog(dPT, axis, windowController, fieldIndex);
		}
	    }else {
		// With a single field, the item under the active cell decides what happens. A grand total
		// follows the same -2 rule as above. A field item opens top-10 at that field's position on
		// the axis. Totals and filter items open nothing.
		PivotAxisItem fieldItem = field.getItems().get(dPTDlgVO.getItemIndex());
		if(fieldItem.isGrandTotal()) {
		    /* 총합계 항목인 경우 */
		    if(fieldIndex == -2) {						
			showPivotSortDialog(dPT, activeRow, activeCol, axis, windowController);
		    }else {
			showTop10Dialog(dPT, axis, windowController, fieldIndex);
		    }
		}else if(fieldItem.isFieldItem()){
		    // Converts the item's field index into that field's position within this axis, unboxed
		    // from the returned Integer.
		    int fieldLocationIndex = field.indexOfField(fieldItem.getFieldIndex()).intValue();
		    showTop10Dialog(dPT, axis, windowController, fieldLocationIndex);
		}else if(fieldItem.isTotal() || fieldItem.isFilter()) {
		    // totals와 filter 항목은 처리하지 않는다.
		}
	    }
	    break;
	case 3:
	    // For axis 3, a page field whose data type is 0 shows the grouping error first, and the
	    // sort dialog still opens afterwards.
	    if(dPT.getPageField().getDataType() == 0) {
		PivotMessages.showGroupingError();
	    }
	    showPivotSortDialog(dPT, activeRow, activeCol, axis, windowController);
	    break;
	default:
	    break;
	}
    }
    
    private void showPivotSortDialog(PivotTable dPT, int activeRow, int activeCol, byte axis, WindowController windowController) {
	CellRange ptCellRange = dPT.getLayout().getTableRange();
	
	// Converts the sheet cell into offsets from the pivot table's top-left cell. For example,
	// active cell row 12, column 4 in a table starting at row 10, column 2 gives offsets 2 and 2.
	int fieldAreaRow = activeRow - ptCellRange.getFirstRow();
	int fieldAreaCol = activeCol - ptCellRange.getFirstCol();
	
	try {
	    PivotSortDialog dlg = new PivotSortDialog(windowController, dPT, fieldAreaRow, fieldAreaCol, axis);
	    dlg.pack();
	    dlg.setLocationRelativeTo((Component) windowController);
	    dlg.setVisible(true);
	}catch(PivotException ex) {
	    // Only error code 3 shows a message; other codes are ignored and no dialog appears.
	    if(ex.getErrorCode() == 3) {
		PivotMessages.showGroupingError();
	    }
	}
    }
    
    private void showTop10Dialog(PivotTable dPT, byte axis, WindowController windowController, int fieldIndex) {
	PivotTop10Dialog dlg = new PivotTop10Dialog(windowController, dPT, fieldIndex, axis);
	dlg.pack();
	dlg.setLocationRelativeTo((Component) windowController);
	dlg.setVisible(true);
    }

    protected String getIconPath() {
	// The Korean locale gets its own icon image; every other locale uses the default.
	if (LocaleManager.getLocale().equals(Locale.KOREA)) {
	    return "com/tf/calc/view/images/sort_kr.png";
	}
	return "com/tf/calc/view/images/sort.png";
    }

    protected String getDescription() {
	String keyword = "ID_DESC_SORT";

	return CalcResources.getString(keyword);
    }

    protected String getTooltip() {
	String keyword = "ID_MENU_ITEM_SORT";

	return CalcResources.getString(keyword);
    }

    protected String getMenuText() {
	String keyword = "ID_MENU_ITEM_SORT";

	return CalcResources.getString(keyword);
    }

    protected int getMnemonic() {
	String shortcuts = MnemonicResources.getString("ID_MNEMONIC_MENU_TOOL_SORT");
	// Takes the first character of the mnemonic string; an empty string would throw here.
	return shortcuts.charAt(0);
    }

    public boolean isMovable() {
	return true;
    }
}
