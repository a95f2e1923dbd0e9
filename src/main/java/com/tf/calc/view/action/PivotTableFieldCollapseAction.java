package com.tf.calc.view.action;

import java.awt.event.ActionEvent;
import java.util.List;

import com.tf.calc.ctrl.RangeValueInputControl;
import com.tf.calc.ctrl.pivot.PivotTableController;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcResources;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.pivot.PivotField;
import com.tf.calc.doc.pivot.PivotFieldList;
import com.tf.calc.doc.pivot.PivotItem;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.PivotSelectionInfo;
import com.tf.calc.view.pivot.PivotAreaUtil;
import com.tf.calc.view.pivot.PivotCommands;
import com.tf.calc.view.pivot.PivotMessages;
import com.tf.calc.view.ui.BookLoadedControl;
import com.tf.calc.view.ui.MobileSelectionControl;
import com.tf.calc.view.ui.PivotCollapseControl;
import com.tf.calc.view.ui.PivotSelectionCacheControl;
import com.tf.calc.view.ui.SheetCellSelectionControl;
import com.tf.calc.view.ui.SheetCommandControl;
import com.tf.cvcalc.ctrl.ActionControl;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.EditorInactiveControl;

/**
 * "피봇 테이블>접기" action
 */
public class PivotTableFieldCollapseAction extends CalcAction
{
	public static final String NAME = "PivotTableFieldCollapse";
	
	/**
	 * The action is enabled only when every listed control allows it; the last entry gates on
	 * whether collapsing applies to the current selection.
	 */
	public static final PivotTableFieldCollapseAction INSTANCE = new PivotTableFieldCollapseAction
	(
		new ActionControl[] 
		{
			SheetCellSelectionControl.INSTANCE,
			SheetCommandControl.INSTANCE,
			MobileSelectionControl.INSTANCE,
			PivotSelectionCacheControl.INSTANCE,
			BookLoadedControl.INSTANCE,
			RangeValueInputControl.INSTANCE,
			EditorInactiveControl.INSTANCE,
            PivotCollapseControl.INSTANCE
		}
	);
	
	protected PivotTableFieldCollapseAction(ActionControl[] controllers)
	{
		super(NAME, controllers);
	}
	
	/**
	 * execute this action.
	 */
	public void actionPerformed(ActionEvent e)
	{
		// window와 bookview를 얻어낸다.
		CalcWindow win = WindowManager.getActiveWindow();
		if(win == null){
			return;
		}
		
		// 피벗 테이블 컨트롤러를 얻어낸다.
		PivotTableController pivotCtrl = win.getPivotController();
		if(pivotCtrl == null){
			return;
		}

		BookView bookView = win.getBookView();
		CellSelection activeCell = bookView.getDataController().getActiveRange();
		
		// Collapse works from one cell position, so a multi-cell range is refused with a message
		// instead of picking one cell.
		if(!PivotFieldExpandAction.isSingleRange((com.tf.cvcalc.doc.RangeSelection) activeCell)){

			PivotMessages.showSingleCellRequired();
			return;
		}
		
		// 선택한 셀 위치가 피벗 테이블 영역에 속하는지 여부를 구한다.
		int row = activeCell.getRow();
		int col = activeCell.getCol();
		PivotTable ptb = pivotCtrl.getPivotTable();
		PivotSelectionInfo helper = new PivotSelectionInfo();
		// findItems fills helper with the axis, field position and item indices as a side effect;
		// helper must be read only after this call.
		List itemList = PivotAreaUtil.findItems(ptb, helper, row, col);
		
		int selectedAxis = helper.getAxis();
		// Axis 1 is the column area and 2 the row area; data, page or outside-table positions do
		// nothing.
		switch (selectedAxis)
		{
			case PivotTable.COLUMN : // 열 영역
			case PivotTable.ROW :	// 행 영역
				collapseFieldItems(bookView, pivotCtrl, helper, itemList);
				break;
			default :
				break;
		}
	}
	
	/**
	 * 선택한 피벗 테이블 필드 아이템을 접는다.
	 * @param bookView 현재 시트 뷰
	 * @param pivotCtrl 피벗 테이블의 컨트롤러
	 * @param helper 피벗 테이블 영역, 필드, 그리고 아이템 정보
	 * @param itemList 선택한 셀 위치에서 구한 아이템 목록
	 */
	private void collapseFieldItems(BookView bookView, PivotTableController pivotCtrl, PivotSelectionInfo helper, List itemList)
	{
		int itemIdx;
		PivotField field;
		PivotItem fieldItem;
		
		PivotTable pivotTB = pivotCtrl.getPivotTable();
		byte axisType = helper.getAxis();
		// 열영역, 행영역에 대한 필드 배열을 얻어온다.
		PivotFieldList fieldList = pivotTB.getAxisFields(axisType);
		
		// 선택한 필드 인덱스를 얻어낸다. 
		int selectedFIdx = helper.getFieldPosition();
		// On the innermost field there is nothing below to hide, so collapsing starts one field
		// outward, e.g. with 3 fields and position 2 it starts at 1.
		if(selectedFIdx == fieldList.size()-1){
			// 이 경우는 선택한 필드 항목의 이전 항목에 대한 처리를 해야한다.
			selectedFIdx--;
			if(selectedFIdx > 0){
				// A field index of -2 marks the values placeholder in the axis list; it has no
				// items, so it is stepped over once.
				if(fieldList.getFieldIndex(selectedFIdx).intValue() == -2){
					selectedFIdx--;
				}
			}else if(selectedFIdx < 0){
				// 이전 항목이 없으면 수행할 필요가 없다.
				return;
			}
		}
		
		// 최상위 필드항목의 필드명이 현재 선택한 필드명과 동일한 경우에는 배열의 끝부터 접을 수 있는 레벨이 있는지 확인한다.
		if(helper.isFieldNameSelected()){
			int fieldIdx = -1;
			
			int i = selectedFIdx;
			for(; i>=0; i--){
				fieldIdx = fieldList.getFieldIndex(i).intValue();
				if(fieldIdx == -2){
					// 빈 자리를 만나면 중단한다.
					break;
				}

				// fieldIdx is the table-wide field index, not the position within the axis list.
				field = pivotTB.getField(fieldIdx);
				
				// 해당 필드의 아이템을 모두 순회한다.
				int itemCnt = field.getItemCount();
				
				for(int k=0; k<itemCnt; k++){
					fieldItem = field.getItem(k);
					// 접을 수 있는 아이템이 있으면 필드 전체를 접는다.
					if(!fieldItem.isMissing() && !fieldItem.isHidden() && !fieldItem.isCollapsed()){
						PivotCommands.collapseField(bookView, pivotCtrl, axisType, fieldIdx);
						return;
					}
				}
				
			}
		}else{
			// Item states must be refreshed for the clicked cell before the collapsed flags below
			// are read.
			PivotAreaUtil.updateItemStates(pivotTB, fieldList, helper, itemList);

			for(int i=selectedFIdx; i>=0;i--){
			    Integer fieldIdx = fieldList.getFieldIndex(i);
			    if(fieldIdx.intValue() == -2){
			        // 빈 자리를 만나면 중단한다.
			        return;
			    }
			    field = pivotTB.getField(fieldIdx.intValue());
			    
			    // 선택한 아이템 인덱스를 얻어낸다.
			    itemIdx = helper.getItemIndices()[i];
			    // 32767 means no item at this position for the clicked cell, so the next outer
			    // field is tried.
			    if(itemIdx == 32767){
			        continue;
			    }
			    
			    if(field.getItem(itemIdx).isCollapsed()){
			        // 이미 접혀진 필드 아이템이므로 건너뛴다.
			        continue;
			    }
			    
				// Only the first expanded item found going outward is collapsed, one level per
				// invocation.
				PivotCommands.collapseItem(bookView, pivotCtrl, axisType, fieldIdx.intValue(), itemIdx);
				
			    // 선택한 셀 위치를 이동시킨다.
			    moveSelectionAfterCollapse(helper, pivotTB, i);
			    break;
			}	
		}
	}
	
	/**
	 * 셀이 축소된 후 현재 선택한 셀 위치를 접힌 아이템의 위치로 이동시킨다.
	 * @param helper 피벗 테이블 영역, 필드, 그리고 아이템 정보
	 * @param pivotTB 피벗 테이블
	 * @param firstFieldIdx 접힌 필드의 위치
	 */
	private void moveSelectionAfterCollapse(PivotSelectionInfo helper, PivotTable pivotTB, int firstFieldIdx)
	{
		Sheet activeSheet = pivotTB.getSheet();
		int temp_row = 0;
		int temp_col = 0;
		
		// The offset locates the item along the axis; the field position gives the other
		// coordinate.
		int dstItemIdx = helper.getItemOffsets()[firstFieldIdx];

		if(helper.getAxis() == PivotTable.COLUMN){
			// 열 영역이면
			// 열영역 columns 시작지점을 구해 dstItemIdx 값과 더해야 한다.
			CellRange colRect = pivotTB.getLayout().getColumnRange();
			// The +1 skips the header row above the column-area labels: the field position picks
			// the row and the item offset the column.
			temp_row = colRect.getFirstRow() + 1 + firstFieldIdx;
			temp_col = colRect.getFirstCol() + dstItemIdx;
		}else{
			// 행 영역이면
			// 행영역 rows 시작지점을 구해 dstItemIdx 값과 더해야 한다.
			CellRange rowRect = pivotTB.getLayout().getRowRange();
			// In the row area the item offset picks the row and the field position the column.
			temp_row = rowRect.getFirstRow() + 1 + dstItemIdx;
			temp_col = rowRect.getFirstCol() + firstFieldIdx;
		}
		
		CellSelection nowCell = new CellSelection(temp_row, temp_col);
		activeSheet.setActiveCell(nowCell);
	}

	protected String getIconPath()
	{
	    return "com/tf/calc/view/images/hideDetail.png";
	}
	
	protected String getDescription()
	{
		return null;
	}
	
	protected String getTooltip()
	{
		return CalcResources.getString("ID_POPUP_ITEM_PIVOT_COLLAPSE");
	}
	
	protected int getMnemonic()
	{
		// The mnemonic is the first character of the resource string; an empty string would throw
		// here.
		return CalcMnemonics.getString("ID_MNEMONIC_PIVOT_COLLAPSE").charAt(0);
	}	
}
