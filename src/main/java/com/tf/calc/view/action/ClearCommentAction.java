/*
 * Removes comments, either from every range of a cell selection or from a selected drawing shape.
 * actionPerformed chooses the path by the runtime type of the window's selection. Cell clearing is
 * wrapped in a book-view update. In group mode it repeats for each selected sheet, switching the
 * book's active sheet for each one and restoring the original active sheet at the end. Each
 * sheet's removal is recorded in its own ContentUndoEdit bound to the view's undo support.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.CommentCondition;
import com.tf.calc.doc.CalcMessages;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.EditModeCondition;
import com.tf.calc.view.undo.ContentUndoEdit;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.DocumentCondition;
import com.tf.cvcalc.ctrl.EditableCondition;
import com.tf.cvcalc.doc.BaseBook;
import com.tf.cvcalc.doc.BaseSheet;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.doc.CommentData;
import com.tf.cvcalc.doc.SheetContent;
import com.tf.cvcalc.view.ViewRegistry;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CellCondition;
import com.tf.cvcalc.view.ui.SelectionCondition;
import com.tf.cvcalc.view.ui.SheetCondition;
import com.tf.cvcalc.view.ui.ViewCondition;
import com.tf.cvcalc.view.ui.WindowCondition;
import com.tf.drawing.DrawingShape;

import java.awt.event.ActionEvent;

import javax.swing.undo.UndoableEditSupport;

public class ClearCommentAction extends CalcAction {
  static public final ClearCommentAction INSTANCE = new ClearCommentAction(new ActionCondition[] {
      DocumentCondition.INSTANCE, ViewCondition.INSTANCE, CommentCondition.INSTANCE, WindowCondition.INSTANCE,
      EditModeCondition.INSTANCE, SheetCondition.INSTANCE, CellCondition.INSTANCE, EditableCondition.INSTANCE,
      SelectionCondition.INSTANCE});

  static public final String ACTION_NAME = "edit/clear/comment";

  public ClearCommentAction(ActionCondition[] predecessors) {
    super(ACTION_NAME, predecessors);
  }

  public void actionPerformed(ActionEvent e) {
    CalcWindow mainView = ViewRegistry.getActiveView();
    if (mainView == null) { return;}

    BookView bookView = mainView.getBookView();
    Object selection  = mainView.getSelection();

    // A selection that is neither a cell selection nor a shape is ignored.
    if (selection instanceof CellSelection) {
      clearCellComments(bookView, (CellSelection) selection);

    } else if (selection instanceof DrawingShape) {
      clearShapeComment(bookView, bookView.getCurrentSheet(), (DrawingShape) selection);
    }
  }

  /**
   * The shape's comment is stored as a property under CommentData.PROPERTY_KEY. If the shape has
   * none, no view update or undo edit is started.
   */
  public void clearShapeComment(BookView bookview, BaseSheet sheet, DrawingShape shape) {
    SheetContent doc = sheet.getContent();
    CommentData commentData =
      (CommentData) shape.getProperty(CommentData.PROPERTY_KEY);

    if (commentData != null) {
      bookview.beginUpdate();
      ContentUndoEdit compoundEdit =
        new ContentUndoEdit(doc, bookview.getUndoSupport());
      // The removal happens between beginEdit and endEdit so that the ContentUndoEdit captures it
      // for undo.
      doc.beginEdit(compoundEdit);
      doc.removeComment(commentData);
      bookview.endUpdate();
      doc.endEdit(compoundEdit);
    }
  }

  public void clearCellComments(BookView bookView, CellSelection range) {
    BaseBook sheetSets = bookView.getBookModel();
    bookView.beginUpdate();

    CalcWindow mainView = bookView.getWindow();

    // In group mode the active sheet is cleared first, and then the other selected sheets are
    // cleared.
    if (sheetSets.isGroupMode()) {
      // The original active index is saved here because clearSheetComments makes each processed
      // sheet the active one.
      int activeIndex = sheetSets.getActiveIndex();

      clearSheetComments(mainView.getBook(), mainView.getActiveSheet(), range, bookView.getUndoSupport());

      for (int i = 0; i < sheetSets.getSheetCount(); i++) {
        Sheet sheet = (Sheet) sheetSets.getSheet(i);

        // The comparison uses the book's active index as it stands at each step, and each
        // clearSheetComments call moves that index to the sheet it just cleared.
        if (sheet.isSelected() && i != sheetSets.getActiveIndex()) {
          // The same selection ranges are applied to every selected sheet, so a grouped sheet
          // loses comments at the same addresses as the active sheet.
          clearSheetComments(sheetSets, sheet, range, bookView.getUndoSupport());
        }
      }

      // Restores the sheet that was active before the loop moved the active index around.
      sheetSets.setActiveIndex(activeIndex);

    } else {
      clearSheetComments(mainView.getBook(), mainView.getActiveSheet(), range, bookView.getUndoSupport());
    }

    bookView.endUpdate();
  }

  /**
   * Makes sh the active sheet, then clears comments in every range of the selection inside one
   * ContentUndoEdit. One undo step therefore restores all ranges on that sheet.
   */
  private void clearSheetComments(BaseBook sheetSets, Sheet sh, CellSelection range, UndoableEditSupport support) {
    sheetSets.setActiveIndex(sh.getIndex());
    sh.getShapeList();

    SheetContent doc = sh.getContent();
    ContentUndoEdit compoundEdit =
        new ContentUndoEdit(doc, support);

    doc.beginEdit(compoundEdit);
    // The count is read once. A selection with zero ranges still opens and closes an empty edit.
    for (int cnt = range.getRangeCount(), i = 0; i < cnt; i++) {
      doc.clearComments(range.getRange(i), null, sh);
    }

    doc.endEdit(compoundEdit);
  }

  protected String getIconPath() {
    return "com/tf/common/images/common_CommentDelete_18.png";
  }

  protected String getDescription() {
    return CalcMessages.getString("ID_DESC_DELETE_COMMENT");
  }

  protected String getTooltip() {
    return CalcMessages.getString("ID_POPUP_ITEM_DELETE_COMMENT");
  }

  protected int getMnemonic() {
    String mne = CalcMnemonics.getString("ID_MNEMONIC_MENU_EDIT_CLEAR_COMMENT");
    // Only the first character of the localized string is used.
    return mne.charAt(0);
  }
} // end class
