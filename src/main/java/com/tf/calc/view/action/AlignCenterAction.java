/*
 * Sets center alignment either on the selected cells or on the text boxes of the selected shapes,
 * and records the change for undo. actionPerformed reads the state of this action's button on the
 * Formatting panel and opens an edit on the book view. In group mode it applies the change to
 * every selected sheet under one compound edit with batch editing on; otherwise it applies it to
 * the active sheet only. applyCenterAlignment does the per-sheet work and returns the edit that is
 * added to the book view. Afterwards the view is repainted, focus is restored and the formula bar
 * is reset.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.CalcEditStateConstraint;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.ViewModeConstraint;
import com.tf.calc.view.undo.ColorUndoableEdit;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.common.manager.DeviceManager;
import com.tf.cvcalc.base.format.CellFormat;
import com.tf.cvcalc.ctrl.ActionConstraint;
import com.tf.cvcalc.ctrl.EditableDocumentConstraint;
import com.tf.cvcalc.ctrl.ReadOnlyConstraint;
import com.tf.cvcalc.ctrl.ShapeSelectionConstraint;
import com.tf.cvcalc.doc.BaseSheet;
import com.tf.cvcalc.doc.CellTextbox;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActionBase;
import com.tf.cvcalc.view.ui.ActiveWindowConstraint;
import com.tf.cvcalc.view.ui.FormattingPanel;
import com.tf.cvcalc.view.ui.SheetViewConstraint;
import com.tf.cvcalc.view.ui.text.CellStyleConstants;
import com.tf.drawing.ClientTextbox;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.DrawingView;
import com.tf.drawing.IShapeList;
import com.tf.drawing.ShapeSelection;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.undo.UndoableEdit;

/**
 * 셀 객체의 정렬을 가운데 정렬로 만드는 작업이다.
 * 
 */
public class AlignCenterAction extends ActionBase {

  /** 작업의 이름 */
  public static final String NAME = "AlignCenterAction";

  /** 작업 객체*/
  public static final AlignCenterAction INSTANCE =
      new AlignCenterAction(new ActionConstraint[] { EditableDocumentConstraint.INSTANCE,
          ActiveWindowConstraint.INSTANCE,
          CalcEditStateConstraint.INSTANCE, SheetViewConstraint.INSTANCE,
          ShapeSelectionConstraint.INSTANCE, ViewModeConstraint.INSTANCE,
          ReadOnlyConstraint.INSTANCE });

  /**
   * 생성자
   * @param enabledConstraintsID 활성화 상태가 바뀌는 Action의 ID
   */
  public AlignCenterAction(ActionConstraint[] enabledConstraintsID) {
    super(NAME, enabledConstraintsID);
  }

  /**
   * @exclude
   */
  public void actionPerformed(ActionEvent e) {
    // Nothing happens when no window is active.
    CalcWindow responder = WindowManager.getActiveWindow();
    if (responder == null) {
      return;
    }
    Book book = responder.getBook();

    // The panel is looked up by the name "Formatting" among the window's floatable components; its
    // button for this action decides whether center alignment is set or cleared.
    FormattingPanel panel =
        (FormattingPanel)responder.getRealWindow().getKong().getFloatableComponent("Formatting");
    boolean bIsCentered = ((AbstractButton)panel.getButton(this)).isSelected();

    UndoableEdit edit = null;
    BookView bookview = WindowManager.getActiveWindow().getBookView();

    // Each path below either ends or cancels this edit, so beginEdit must come first.
    bookview.beginEdit();
    if (book.isGroupMode()) {
      boolean bUndo;
      // The previous batch-editing flag is kept and restored in the finally block, so a batch
      // already in progress stays on after this method returns.
      bUndo = book.isBatchEditing();
      book.setBatchEditing(true);

      // Group Edit
      CompoundFormatEdit groupEdit =
          new CompoundFormatEdit(bookview, book.getSelectedSheets());
      // The compound edit is registered before the loop, and each sheet's edit is then added to
      // it, so one undo reverts every sheet.
      bookview.addUndoableEdit(groupEdit);

      try {
        // Every sheet is visited by index and unselected ones are skipped; with sheets 0 to 3 and
        // only 1 and 3 selected, two edits are added.
        for (int selectedSheet = 0; selectedSheet < book.getSheetCount();
            selectedSheet++) {
          Sheet sheet = book.getSheet(selectedSheet);

          if (sheet.isSelected() == false) continue;
          edit = this.applyCenterAlignment(responder, bIsCentered, sheet, bookview);
          if (edit != null) groupEdit.addEdit(edit);
        }

        groupEdit.end();
        bookview.endEdit();
      } catch (Exception exception) {
        groupEdit.end();
        bookview.cancelEdit();
      } finally {
        book.setBatchEditing(bUndo);
      }
    } else {
      try {
        // Outside group mode only the active sheet is changed, and its single edit goes straight
        // onto the book view.
        edit = applyCenterAlignment(responder, bIsCentered, responder.getBook().getActiveSheet(), bookview);
        bookview.addUndoableEdit(edit);
        bookview.endEdit();
      } catch (Exception exception) {
        bookview.cancelEdit();
      }
    }

    responder.getBookView().repaint();

    // Focus returns to the active in-cell editor if there is one, otherwise to the book view.
    JComponent comp = CellStyleConstants.getActiveEditor();
    if (comp != null) {
      comp.requestFocus();
    } else {
      responder.getBookView().requestFocus();
    }

    // 수식입력줄 셀 입력 초기화.
    bookview.resetFormulaBar();

  }

  /**
   * With no shapes selected, the cell selection of the sheet gets CENTER or GENERAL, depending on
   * bIsCentered. With shapes selected, each shape's text box is set to CENTER whatever bIsCentered
   * is. The edit is built over the sheet's selected ranges and returned in both cases.
   */
  private UndoableEdit applyCenterAlignment(CalcWindow responder, boolean bIsCentered,
      BaseSheet targetSheet, BookView bookview) {
    Sheet sheet = (Sheet)targetSheet;
    IShapeList shapeList = sheet.getShapeList();

    int selectedObjectCount = shapeList.getSelectedCount();

    ColorUndoableEdit colorUndoableEdit =
        new ColorUndoableEdit(
            "Center Alignment", bookview.getSheetView(), sheet, sheet
                .getSelection().getSelectedRanges());

    // A count below one means no shapes are selected, so the cell ranges are the target.
    if (selectedObjectCount < 1) {
      // The before-state is stored ahead of the alignment change and the after-state after it, so
      // the edit holds both sides of the change.
      colorUndoableEdit.storeBefore();
      colorUndoableEdit.end();

      if (bIsCentered) {
        // CENTER is the value written for center alignment, and GENERAL clears it.
        sheet.setTextAlignment(CellFormat.CENTER);
      } else {
        sheet.setTextAlignment(CellFormat.GENERAL);
      }

      colorUndoableEdit.storeAfter();
    } else {
      ShapeSelection shapes = shapeList.getSelection();

      for (int i = 0; i < selectedObjectCount; i++) {
        DrawingShape shape = shapes.getShape(i);
        ClientTextbox textCache = shape.getClientTextbox();

        // Shapes without a client text box are skipped.
        if (textCache == null) continue;

        ((CellTextbox)textCache).setAlignment(CellFormat.CENTER);

        ((DrawingView)responder.getBookView().getDrawingView()).getShapeView(shape).getTextView().invalidate();
      }
    }

    return colorUndoableEdit;
  }

  /**
   * @exclude
   */
  protected String getIconPath() {
    // Mobile devices get the larger mobile icon; every other device gets the 18-pixel common icon.
    if (DeviceManager.isMobile()) {
      return "com/tf/common/images/mobile/align_center_42.png";
    } else {
      return "com/tf/common/images/common_AlignCenter_18.png";
    }
  }

  /**
   * @exclude
   */
  protected String getDescription() {
    return CalcStrings.getString("ID_DESC_ALIGN_CENTER");
  }

  /**
   * @exclude
   */
  protected String getToolTip() {
    return CalcStrings.getString("ID_TOOLTIPS_ALIGN_CENTER");
  }
}
