/*
 * Turns a single-cell pick inside a pivot table into either an expand step or a drill-down to
 * source records. actionPerformed finds the focused pivot element at the active cell and branches
 * on its axis. On the row or column axis, expandItem expands the first collapsed field or item it
 * meets, or else falls back to the detail dialog. On the data axis, expandField copies the cache
 * records behind that cell to a new sheet, where layoutPivotTable and writePivotItem write them
 * under a styled header and writeFieldLabels sorts them.
 */
package com.tf.calc.view.action;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import com.tf.calc.ctrl.PivotControlCheck;
import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.DocumentException;
import com.tf.calc.doc.exception.InvalidRangeException;
import com.tf.calc.doc.pivot.AxisFieldList;
import com.tf.calc.doc.pivot.BooleanItem;
import com.tf.calc.doc.pivot.CacheField;
import com.tf.calc.doc.pivot.CacheItem;
import com.tf.calc.doc.pivot.ColumnFieldList;
import com.tf.calc.doc.pivot.DateItem;
import com.tf.calc.doc.pivot.ErrorItem;
import com.tf.calc.doc.pivot.NumericItem;
import com.tf.calc.doc.pivot.PivotCache;
import com.tf.calc.doc.pivot.PivotField;
import com.tf.calc.doc.pivot.PivotItem;
import com.tf.calc.doc.pivot.PivotItemInstance;
import com.tf.calc.doc.pivot.PivotRecordFinder;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.doc.pivot.RowFieldList;
import com.tf.calc.doc.pivot.SharedItemsField;
import com.tf.calc.doc.util.FieldKey;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.PivotFocus;
import com.tf.calc.view.SheetView;
import com.tf.calc.view.dlg.PivotDetailDialog;
import com.tf.calc.view.pivot.PivotExpander;
import com.tf.calc.view.pivot.PivotItemLocator;
import com.tf.calc.view.pivot.PivotMessages;
import com.tf.calc.view.ui.PivotAreaCheck;
import com.tf.calc.view.ui.PivotAxisCheck;
import com.tf.calc.view.ui.PivotDataCheck;
import com.tf.calc.view.ui.PivotFieldCheck;
import com.tf.calc.view.ui.PivotItemCheck;
import com.tf.calc.view.ui.PivotSelectedCheck;
import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.cvcalc.base.format.CellFont;
import com.tf.cvcalc.base.format.CellFormat;
import com.tf.cvcalc.base.format.CellFormatTable;
import com.tf.cvcalc.base.format.FontTable;
import com.tf.cvcalc.ctrl.ActionCheck;
import com.tf.cvcalc.doc.BookData;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.RangeSelection;
import com.tf.cvcalc.doc.SheetRefs;
import com.tf.cvcalc.doc.SheetRegion;
import com.tf.cvcalc.doc.util.BorderApplier;
import com.tf.cvcalc.view.DocumentWindow;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.EditModeCheck;
import com.tf.cvcalc.view.ui.ViewAction;

/**
 * PivotFieldExpandAction.java
 * 
 * 피벗테이블 필드/아이템 확장 명령
 * 
 */
public class PivotFieldExpandAction extends ViewAction {

  /**
   * Name handed to the ViewAction constructor for the shared instance.
   */
  public static final String PIVOT_FIELD_EXPAND_NAME = "PivotTableFieldExpand";

  /**
   * Shared instance built with eight pivot, edit-mode and data checks, which ViewAction receives
   * together with the name.
   */
  public static final PivotFieldExpandAction PIVOT_FIELD_EXPAND =
      new PivotFieldExpandAction(new ActionCheck[] { PivotSelectedCheck.INSTANCE, PivotFieldCheck.INSTANCE,
          PivotItemCheck.INSTANCE, PivotAreaCheck.INSTANCE, PivotAxisCheck.INSTANCE, PivotControlCheck.INSTANCE,
          EditModeCheck.INSTANCE, PivotDataCheck.INSTANCE });

  /**
   * 생성자
   */
  protected PivotFieldExpandAction(ActionCheck[] umChecks) {
    super(PIVOT_FIELD_EXPAND_NAME, umChecks);
  }

  /**
   * 액션 처리
   * 
   * @param e
   *          이벤트 객체
   */
  public void actionPerformed(ActionEvent e) {
    // 현재 활성화된 윈도우를 가져온다.
    CalcWindow window = WindowRegistry.getActiveWindow();
    // With no active window there is no view to read a selection from, so the action stops without
    // a message.
    if (window == null) {
      return;
    }

    // 컨트롤러를 가져온다.
    PivotController pivotCtrl = window.getPivotController();
    // Without a pivot controller there is no pivot table to expand.
    if (pivotCtrl == null) {
      return;
    }

    BookView books = window.getBookView();
    RangeSelection range = books.getSheetView().getSelection();
    // Expansion works from one cell only; a multi-area selection or a block of cells shows the
    // cannot-expand message instead.
    if (isSingleRange(range) == false) {
      PivotMessages.showCannotExpandMessage();
      return;
    }
    int viewRow = range.getActiveRow();
    int viewCol = range.getActiveColumn();

    // focusedItem is handed to locateItems together with the active cell and is read afterwards
    // for its axis and indices; the returned list of item instances goes on to expandItem.
    PivotTable pivot = pivotCtrl.getPivotTable();
    PivotFocus focusedItem = new PivotFocus();
    List itemInsts = PivotItemLocator.locateItems(pivot,
        focusedItem, viewRow, viewCol);

    // 축필드확장/필드아이템/필드데이터아이템 처리
    byte axis = focusedItem.getAxis();
    // Row and column foci expand items or fields, and a data-area focus drills through to the
    // records; any other axis value falls through with no effect.
    switch (axis) {
      case PivotTable.COLUMN:
      case PivotTable.ROW:
        expandItem(window, pivotCtrl, focusedItem, axis, itemInsts);
        break;
      case PivotTable.DATA:
        expandField(books, pivot);
        break;
      default:
        break;
    }
  }

  /**
   * 単一Range인지 확인한다.
   * 
   * @param range 선택 영역
   * @return 하나의 셀만 선택된 경우 true, 아니면 false
   */
  public static boolean isSingleRange(RangeSelection range) {
    // 多重Range일때후 false
    if (range.getRangeCount() > 1) {
      // Two or more areas never count as a single cell, whatever their size.
      return false;
    }
    // Range가하나일때후 그것이셀인지체크한다
    CellRange r = range.getRange(0);
    // One area counts only if it spans exactly one row and one column, e.g. B3:B3 passes while
    // B3:C3 fails.
    if (r.getFirstRow() == r.getLastRow() && r.getFirstColumn() == r.getLastColumn()) {
      return true;
    }
    return false;
  }

  // ---------------------------------------------------------------------------------
  // << 축필드확장 >>
  // ---------------------------------------------------------------------------------

  /**
   * 축필드확장명령처리
   * 
   * @param books 북 뷰
   * @param pivot 피벗테이블객체
   */
  private void expandField(BookView books, PivotTable pivot) {

    // 축필드가없는경우처리하지않는다
    if (pivot.getPageFields().getFieldCount() == 0 && pivot.getColumnFields().getFieldCount() == 0
        && pivot.getRowFields().getFieldCount() == 0) {
      // A table with no page, column or row fields gives no axis context, so nothing is written.
      return;
    }

    // 활성 셀 위치의 레코드를 가져온다.
    RangeSelection range =
        books.getSheetView().getSelection();
    int viewRow = range.getActiveRow();
    int viewCol = range.getActiveColumn();

    // findRecords takes the active cell relative to the table's top-left corner: with the table at
    // row 4, column 2 and the cursor at row 7, column 5 it gets offsets 3 and 3; the ints it
    // returns are the record numbers written below.
    CellRange anchorRange = pivot.getLocation().getRange();
    int[] axisIndices =
        PivotRecordFinder.findRecords(pivot, viewRow - anchorRange.getFirstRow(),
            viewCol - anchorRange.getFirstColumn());
    // The records go to a freshly added sheet, and whichever sheet is active after addSheet
    // receives them.
    books.addSheet();
    Sheet sheet =
        books.getDocument().getActiveSheet();

    // The returned range spans row 0 through the record count and every cache column; it is copied
    // before its first row is moved, so the range object returned here stays as it was.
    CellRange selection = layoutPivotTable(pivot, books, sheet, axisIndices);
    // 머리글 행을 제외한 영역
    CellRange pivotRange = selection.copy();
    pivotRange.setFirstRow(pivotRange.getFirstRow() + 1);

    writeFieldLabels(pivot, pivotRange, sheet);

  }

  /**
   * 열 필드와 행 필드를 기준으로 영역을 정렬한다
   */
  private void writeFieldLabels(PivotTable pivot, CellRange range, Sheet sheet) {

    // Sort keys are gathered column fields first, then row fields, each list walked from its last
    // level to its first; with column fields [A, -2, B] and row fields [C] the keys become B, A,
    // C, and the -2 entries are left out.
    ArrayList items = new ArrayList();
    ColumnFieldList colFieldInfo = pivot.getColumnFields();
    for (int i = colFieldInfo.getFields().size() - 1; i >= 0; i--) {
      int field = colFieldInfo.getFieldIndex(i);
      // -2 는 데이터필드
      if (field != -2) {
        PivotField pivotField = pivot.getField(field);
        items.add(new FieldKey(field, pivotField.getName()));
      }
    }

    RowFieldList rowFieldInfo = pivot.getRowFields();
    for (int i = rowFieldInfo.getFields().size() - 1; i >= 0; i--) {
      int field = rowFieldInfo.getFieldIndex(i);
      if (field != -2) {
        PivotField pivotField = pivot.getField(field);
        items.add(new FieldKey(field, pivotField.getName()));
      }
    }

    // sheet.sort receives the keys with the flags true and false and a null argument over the
    // given range; either exception is only logged, so the records stay unsorted and the action
    // still ends normally.
    try {
      sheet.sort(items, true, false, null, range);
    } catch (InvalidRangeException e) {
      DebugLog.error(DebugCategory.CALC, e.getMessage(), e);
    } catch (DocumentException e) {
      DebugLog.error(DebugCategory.CALC, e.getMessage(), e);
    }

  }

  // ---------------------------------------------------------------------------------
  // << 필드아이템확장/축소 >>
  // ---------------------------------------------------------------------------------
  /**
   * 詳細表示 Dialog를표시한다
   * 
   * @param window 윈도우객체
   * @param pivotCtrl 피벗테이블컨트롤러
   * @param focusedItem 포커스를받은아이템
   * @param axisField 축필드
   * @param itemStartIndex 처리대상아이템순서
   */
  private void showDetailDialog(DocumentWindow window,
      PivotController pivotCtrl, PivotFocus focusedItem, AxisFieldList axisField,
      int itemStartIndex) {
    // The dialog opens only when the start level is the axis's last level or the axis ends with
    // the data field; e.g. with three fields and no data field, a start index of 2 opens it while
    // 1 returns.
    if (axisField.getFieldCount() - 1 != itemStartIndex && axisField.getLastFieldIndex() != -2) {
      return;
    }

    // The dialog gets the pivot table and the focus, is sized with pack and is placed relative to
    // the window before it is shown.
    PivotDetailDialog dialog = new PivotDetailDialog(window, false, pivotCtrl.getPivotTable(), focusedItem);
    dialog.pack();
    dialog.setLocationRelativeTo((Component) window);
    dialog.setVisible(true);
  }

  /** 마지막 레벨인지판단한다 */
  private boolean isLastItemLevel(int itemIndex, AxisFieldList axisField) {
    // A level is last when it is the final entry, or the second to last when -2 fills the final
    // slot; with fields [A, B, -2] both index 2 and index 1 return true.
    int totalLevels = axisField.getFieldCount();
    if (itemIndex == totalLevels - 1) {
      return true;
    }
    if (axisField.getFieldIndex(totalLevels - 1) == -2
        && itemIndex == totalLevels - 2) {
      return true;
    }
    return false;
  }

  /**
   * 축필드확장/축소명령처리
   * 
   * @param window 윈도우객체
   * @param pivotCtrl 피벗테이블컨트롤러
   * @param focusedItem 포커스를받은아이템
   * @param axisField 축필드
   * @param itemInsts Focus를받은축필드확장처리용아이템
   */
  private void expandItem(DocumentWindow window,
      PivotController pivotCtrl, PivotFocus focusedItem, byte axisField,
      List itemInsts) {
    PivotTable pivot = pivotCtrl.getPivotTable();
    // itemStartIndex is the axis level of the focused field or item, and both branches below scan
    // from it towards the innermost level.
    int itemStartIndex = focusedItem.getStartIndex();

    AxisFieldList axisFieldInfo = pivot.getAxisFields(axisField);

    BookView books = window.getBookView();
    // A field-header focus expands a whole field, while an item focus expands only the item on its
    // own path.
    if (focusedItem.isFieldSelected()) {
      // 필드가 선택된 경우
      for (int i = itemStartIndex; i < axisFieldInfo.getFieldCount(); i++) {
        int fieldIndex = axisFieldInfo.getFieldIndex(i);
        // A data field met before the last level ends the whole action without a dialog; at the
        // last level it is passed over.
        if (fieldIndex == -2) {
          // 데이터필드인경우
          if (i != axisFieldInfo.getFieldCount() - 1) {
            // 최종레벨이아닌경우에는 처리하지 않는다
            return;
          }

          continue;
        }
        // The innermost level has nothing beneath it to reveal, so it is never expanded.
        if (isLastItemLevel(i, axisFieldInfo)) {
          continue;
        }

        // One visible, present, collapsed item is enough: the whole field is expanded once and the
        // scan stops, while a field whose items are all open lets the scan move on to the next
        // level.
        PivotField pivotField = pivot.getField(fieldIndex);
        int itemSize = pivotField.getItemCount();
        for (int n = 0; n < itemSize; n++) {
          PivotItem pivotItem = pivotField.getItem(n);
          if (!pivotItem.isHidden() && !pivotItem.isMissing() && pivotItem.isCollapsed()) {
            PivotExpander.expandField(books, pivotCtrl, axisField, fieldIndex);
            return;
          }
        }
      }
      // 확장할 아이템이 없는 경우 詳細表示 Dialog를 나타낸다
      showDetailDialog(window, pivotCtrl, focusedItem, axisFieldInfo, itemStartIndex);

    } else {
      // 아이템이 선택된 경우
      PivotItemLocator.fillInstances(pivot, axisFieldInfo, focusedItem, itemInsts);
      // After fillInstances completes itemInsts for the focus, the entry at the focus's instance
      // index decides whether the cell holds a field item or an empty item.
      PivotItemInstance itemInst = (PivotItemInstance) itemInsts.get(focusedItem.getInstanceIndex());

      // One item index per axis level, read at level i in the loop below.
      int[] indices = focusedItem.getItemIndices();
      for (int i = itemStartIndex; i < axisFieldInfo.getFieldCount(); i++) {
        int fieldIndex = axisFieldInfo.getFieldIndex(i);
        if (fieldIndex == -2) {
          // 데이터필드인경우
          if (i != axisFieldInfo.getFieldCount() - 1) {
            // 최종레벨이아닌경우에는 처리하지 않는다
            return;
          }

          continue;
        }
        PivotField pivotField = pivot.getField(fieldIndex);
        // Only field items are scanned along the item-index path; other instances go straight to
        // the checks after the loop.
        if (itemInst.isFieldItem()) {
          int itemIndex = indices[i];
          // 32767 means no item at this level, so the scan goes on with the next field.
          if (itemIndex == 32767) {
            continue;
          }
          if (isLastItemLevel(i, axisFieldInfo)) {
            continue;
          }
          // The first collapsed item on the path from the start level inward is expanded alone;
          // e.g. with path [2, 0], if item 2 of the start field is collapsed, only that item
          // opens.
          PivotItem pivotItem = pivotField.getItem(itemIndex);
          if (pivotItem.isCollapsed()) {
            PivotExpander.expandItem(books, pivotCtrl, axisField, fieldIndex, itemIndex);
            return;
          }
        }
      }
      // Reaching this point means nothing on the path was expanded: a field item then opens the
      // detail dialog, an empty item gets the cannot-expand message, and any other instance ends
      // silently.
      if (itemInst.isFieldItem()) {
        // 詳細表示 Dialog를나타냅니다
        showDetailDialog(window, pivotCtrl, focusedItem, axisFieldInfo, itemStartIndex);
      } else if (itemInst.isEmptyItem()) {
        PivotMessages.showCannotExpandMessage();
      }
    }
  }

  /**
   * 머리글 셀에 쓸 스타일의 인덱스를 가져온다
   */
  private short getExpandStyleIndex(Sheet sheet) {

    // The header style is built from format 0: its font is cloned, given style 5 and added to the
    // font table, then a clone of the format is pointed at that font, given flag bit 24 and added
    // in turn; the new index is narrowed to short for setCell.
    BookData styleManager = sheet.getBookData();
    CellFormatTable cellXfManager = styleManager.getCellFormats();
    CellFormat cellXf =
        (CellFormat) cellXfManager.getFormat(0);
    FontTable fontManager = styleManager.getFontTable();
    CellFont font =
        (CellFont) ((CellFont) fontManager.getFont(cellXf
            .getFontIndex())).clone();
    font.setStyle((byte) 5);
    int fontIndex = fontManager.addFont(font);
    CellFormat newCellXf = cellXf.clone();
    newCellXf.setFontIndex((short) fontIndex);
    newCellXf.setFlags(1 << 24);
    int newCellXfIndex = cellXfManager.addFormat(newCellXf);
    return (short) newCellXfIndex;
  }

  /**
   * 상세 데이터를 시트에 쓴다
   * 
   * @param pivot 피벗테이블
   * @param books 북 뷰
   * @param sheet 데이터를 쓸 시트
   * @param axisIndices 쓸 레코드 번호
   * @return 쓴 영역
   */
  private CellRange layoutPivotTable(PivotTable pivot,
      BookView books, Sheet sheet, int[] axisIndices) {

    // Only cache fields that are SharedItemsField instances get a column, and the header loop and
    // the record loop apply the same filter, so names and values line up column by column.
    PivotCache targetPrs = pivot.getCache();
    int targetColumnCount = targetPrs.getFieldCount();

    int columnIndex = 0;
    short expandStyle = getExpandStyleIndex(sheet);
    // 머리글 행
    for (int i = 0; i < targetColumnCount; i++) {
      CacheField axis = targetPrs.getField(i);
      if (!(axis instanceof SharedItemsField)) {
        continue;
      }
      SharedItemsField rowAxis = (SharedItemsField) axis;
      // setCell takes the row first, so the header names fill row 0 from column 0 rightwards in
      // the header style.
      sheet.setCell(0, columnIndex,
          sheet.getBookData().getSharedString(rowAxis.getName()), expandStyle);
      columnIndex++;
    }

    // A null record list from findRecords leaves colCount at 0, so only the header is written.
    int colCount = axisIndices == null ? 0 : axisIndices.length;
    for (int i = 0; i < colCount; i++) {

      // Each record number becomes one sheet row, with record i landing on row i + 1 below the
      // header.
      int colNum = axisIndices[i];
      int rowIndex = 0;
      int toRow = i + 1;
      for (int j = 0; j < targetColumnCount; j++) {

        CacheField axis = targetPrs.getField(j);
        if (!(axis instanceof SharedItemsField)) {
          continue;
        }

        // rowIndex counts the shared-items fields handled so far, so it serves both as the output
        // column and as the field position passed with the record number to getItemIndex; the
        // result indexes that field's shared items.
        int newColNum = targetPrs.getRecords().getItemIndex(rowIndex, colNum);
        SharedItemsField rowAxis = (SharedItemsField) axis;
        CacheItem axisRowOf =
            rowAxis.getSharedItems().getItem(newColNum);
        // Items of type 8 leave their cell empty.
        if (axisRowOf.getType() != 8) {

          // The arguments are the sheet row toRow and the output column rowIndex, whatever
          // writePivotItem's parameter names say.
          writePivotItem(sheet, axisRowOf, toRow, rowIndex);
        }

        rowIndex++;
      }
    }

    // Style 추가
    byte gray = sheet.getBookData().getPalette().getColorIndex(Color.GRAY);
    BorderApplier styleAccessor = new BorderApplier(sheet);
    styleAccessor.setBorders(false, (byte) 0, (byte) 0, true, gray, (byte) 2, false,
        (byte) 0, (byte) 0, true, gray, (byte) 2, false, (byte) 0,
        (byte) 0, false, gray, (byte) 1, false, (byte) 0, (byte) 0,
        false, (byte) 0);
    styleAccessor.apply(new CellRange(0, 0, 0, targetColumnCount - 1));
    // This is skipped when there are no records, since the range would run from row 1 back to row
    // 0.
    if (colCount > 0) {
      styleAccessor.apply(new CellRange(1, 0, colCount, targetColumnCount - 1));
    }
    // The written block, header included, is selected in the sheet view and returned to
    // expandField.
    CellRange selection = new CellRange(0, 0, colCount, targetColumnCount - 1);
    SheetRegion cmd =
        new SheetRegion(SheetRefs.refOf(sheet), selection);
    SheetView ctrl = books.getSheetView();
    ctrl.select(cmd);
    return selection;
  }

  /**
   * 캐시 아이템을 셀에 쓴다
   */
  private void writePivotItem(Sheet sheet, CacheItem item, int column,
      int row) {
    // The item's type code picks the setCell value and its cast; unlisted codes write nothing, and
    // every case except 7 uses format 0.
    byte type = item.getType();
    switch (type) {
      case 3:
        sheet.setCell(column, row, ((NumericItem) item).getValue(), (short) 0);
        break;
      case 4:
      case 8:
        sheet.setCell(column, row, sheet.getBookData().getSharedString(item.getText()), (short) 0);
        break;
      case 5:
        sheet.setCell(column, row, ((BooleanItem) item).getValue(), (short) 0);
        break;
      case 6:
        sheet.setCell(column, row, ((ErrorItem) item).getValue(), (short) 0);
        break;
      case 7:
        int newIndex = 14; // 내장 표시 형식 14
        // A date keeps the cell's current format when its format index is already 14; otherwise a
        // clone with number format 14 is added and its new index is used.
        int oldXF = sheet.getXfIndex(column, row);
        BookData sm = sheet.getBookData();
        CellFormatTable xfManager = sm.getCellFormats();
        CellFormat xf =
            (CellFormat) xfManager.getFormat(oldXF);
        if (xf.getFormatIndex() != newIndex) {
          xf = xf.clone();
          xf.setNumberFormat((short) newIndex);
          newIndex = xfManager.addFormat(xf);
        } else {
          newIndex = oldXF;
        }
        sheet.setCell(column, row, ((DateItem) item).getValue(), (short) newIndex);
        break;
      default:
        break;
    }
  }

  // ----------------------------------------------------------------------------
  // <<アクションのアイコン情報>>
  // ----------------------------------------------------------------------------
  /**
   * アクションアイコン의경로
   */
  protected String getIconPath() {
    return "com/tf/calc/view/images/showDetail.png";
  }

  /**
   * 액션 설명문
   */
  protected String getDescription() {
    return null;
  }

  /**
   * ツールチップ문자열
   */
  protected String getTooltip() {
    // Localized tooltip text for the popup item.
    return CalcStrings.get("ID_POPUP_ITEM_PIVOT_EXPAND");
  }

  /**
   * mnemonic에설정하다키
   */
  protected int getMnemonic() {
    // The first character of the localized mnemonic string becomes the mnemonic key.
    return CalcMnemonics.get("ID_MNEMONIC_PIVOT_EXPAND").charAt(0);
  }

}
