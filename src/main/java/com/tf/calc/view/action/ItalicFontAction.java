/*
 * Work runs inside a book-view update that is ended on success and cancelled on any exception. In
 * group mode each selected sheet is handled in turn, and their undo edits are collected into one
 * GroupUndoEdit that is posted before any sheet is changed. The group-editing flag is forced on
 * during this and then restored. For each sheet, applyItalicToCell chooses the target: the first
 * selected shape's text, the cell format, another focused component's own italic action, or the
 * cell editor's text pane.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.TextFormatCondition;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcMessages;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcMainBean;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.CellTextView;
import com.tf.calc.view.ui.EditModeCondition;
import com.tf.calc.view.undo.FormatUndoEdit;
import com.tf.calc.view.undo.GroupUndoEdit;
import com.tf.calc.view.util.ShapeTextUtil;
import com.tf.common.manager.PlatformManager;
import com.tf.common.util.IconPaths;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.base.format.CellFormat;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.DocumentCondition;
import com.tf.cvcalc.ctrl.EditableCondition;
import com.tf.cvcalc.ctrl.FontCondition;
import com.tf.cvcalc.view.ViewRegistry;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.ViewCondition;
import com.tf.cvcalc.view.ui.text.FocusTracker;
import com.tf.cvcalc.view.ui.text.TextStyle;
import com.tf.drawing.IShapeList;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.undo.UndoableEdit;

/**
 * Toggles italic on the font of the current cell, of the text being edited
 * or of the text of a shape.
 */
public class ItalicFontAction extends CalcAction {
  /**
   * These conditions are passed to the base class as predecessors of the shared instance.
   */
  static public final ItalicFontAction INSTANCE 
  = new ItalicFontAction(new ActionCondition[] {
      DocumentCondition.INSTANCE, 
      ViewCondition.INSTANCE, 
      TextFormatCondition.INSTANCE, 
      FontCondition.INSTANCE,
      EditModeCondition.INSTANCE,
      EditableCondition.INSTANCE});

  static public final String ACTION_NAME = "ItalicAction";

  public ItalicFontAction(ActionCondition[] predecessors) {
    super(ACTION_NAME, predecessors);
  }

  /**
  * {@inheritDoc}
  */
  public void actionPerformed(ActionEvent e) {
    CalcWindow bookPanel = ViewRegistry.getActiveView();

    if (bookPanel == null) {
      return;
    }

    BookView bookView = bookPanel.getBookView();
    Book book = bookView.getBookModel();
    
    GroupUndoEdit rootedit = null;

    bookView.beginUpdate();

    if (book.isGroupMode()) {
      // The previous group-editing flag is saved so that the finally block can put it back even
      // when a sheet fails.
      boolean oldGroupEditing = book.isGroupEditing();
      book.setGroupEditing(true);

      rootedit = new GroupUndoEdit(bookView, book.getActiveIndex());
      // The group edit is posted to the view first and filled in afterwards. It is ended on both
      // the success path and the failure path.
      bookView.postEdit(rootedit);

      try {
        for (int i = 0; i < book.getSheetCount(); i++) {
          Sheet sh = book.getSheet(i);

          if (!sh.isSelected()) {
            // Sheets that are not part of the selected group are left untouched.
            continue;
          }

          UndoableEdit edit = applyItalicToCell(e, bookPanel, sh);
          if (edit != null) {
            rootedit.addEdit(edit);
          }
        }
        rootedit.end();
        bookView.endUpdate();
      } catch (Exception ex) {
        rootedit.end();
        // Any exception cancels the view update instead of ending it. The exception is not
        // rethrown, and the repaint below still runs.
        bookView.cancelUpdate();
      } finally {
        book.setGroupEditing(oldGroupEditing);
      }
    } else {
      try {
        UndoableEdit edit = applyItalicToCell(e, bookPanel, bookPanel.getActiveSheet());

        if (edit != null) {
          bookView.postEdit(edit);
        }
        bookView.endUpdate();
      } catch (Exception ex) {
        bookView.cancelUpdate();
      }
    }

    // The view is repainted on every path, including after a cancelled update.
    bookView.repaint();
  }

  /**
   * Returns a FormatUndoEdit only when the cell format itself is changed. The shape,
   * focused-component and editor paths return null, and the caller skips null.
   */
  private UndoableEdit applyItalicToCell(ActionEvent event, 
      CalcWindow macroView, 
      Sheet sheet) {

    FormatUndoEdit edit = null;
    boolean newItalic = true;  
    CellTextView cellTextView = 
      macroView.getBookView().getCellTextView();

    if (sheet != null) {	    
      CellFormat cellfmt;
    	// The active row and column come from the book's current sheet selection, and that
    	// position is then looked up in the sheet passed in.
    	cellfmt = sheet.getCellFormat(
  			macroView.getBook().getCurrentSheet().getSelection().getActiveRow(), 
  			macroView.getBook().getCurrentSheet().getSelection().getActiveColumn());

      BookView bookView = macroView.getBookView();

      if (bookView.isCellEditing() == false) {

        JComponent source = FocusTracker.getFocusedComponent();

        // Focus on the book view itself means the command targets a selected shape or the cell
        // format. Any other focused component handles italic itself.
        if (source == bookView) {
          IShapeList drawList = sheet.getShapeList();

          if (drawList.getSelectedCount() > 0) {
            // the sheet has shapes: toggle italic on the first shape's text
            TextStyle ta = ShapeTextUtil.getTextStyle(drawList.getSelectedShapes().getShape(0), bookView.getCellTextView());
            // Only the first selected shape is used; its current italic state is flipped on its
            // text style.
            ta.setItalic(!ta.isItalic());

            CalcPropertyChangeEvent evt = new CalcPropertyChangeEvent(this, 
                "shapeTextCommitRequest", 
                null, 
                null);

            // The property change asks the window to commit the changed shape text. No undo edit
            // is returned for this path.
            bookView.getWindow().propertyChange(evt);

          } else {
           // toggle italic on the cell format
           boolean oldItalic = sheet.getFont(cellfmt).isItalic();
           // The new value is the inverse of the active cell's font, so an upright cell becomes
           // italic (false becomes true) across the whole selection.
           newItalic = !oldItalic;

           edit = new FormatUndoEdit("Italic", 
                            cellTextView,
                            sheet, 
                            sheet.getSelection().getRanges());

           // The snapshot taken before setItalic and the one taken after it together let the edit
           // undo and redo the change over the sheet's selection ranges.
           edit.recordBefore();
           edit.end();
           sheet.setItalic(newItalic);
           edit.recordAfter();
          }
        } else {
          // The event is retargeted to the focused component, and the "font-italic" action from
          // that component's ActionMap is run.
          event.setSource(source);
          Action action = source.getActionMap().get("font-italic");
          action.actionPerformed(event);
        }

        // Focus is given back to whichever component had it before the command ran.
        source.requestFocus();

      } else {
        CalcMainBean mainBean = (CalcMainBean) macroView.getMainBean();
        JTextArea textArea = mainBean.getFormulaBar().getTextArea();
        boolean keyInput = textArea.hasFocus();
      
        CellTextView textView = bookView.getCellTextView();        
        JTextPane textPane = textView.getEditorPanel().getTextPane();      
              
        // When typing happens in the formula bar, its selection is copied to the editor pane, so
        // characters 2 to 5 selected there become italic in the cell text.
        if (keyInput) {
          textPane.select(textArea.getSelectionStart(), textArea.getSelectionEnd());
        }
        
        event.setSource(textPane);
        Action action = textPane.getActionMap().get("font-italic");
        action.actionPerformed(event);
      }

    }
    
    return edit;
  }

  protected String getIconPath() {
    // On mobile platforms a separate larger icon is returned instead of the shared italic icon.
    if (PlatformManager.isMobile()) {
      // mobile
      return "com/tf/common/images/mobile/italic_42.png";
    }
    return IconPaths.ITALIC;
  }

  protected String getDescription() {
    return CalcMessages.getString("ID_DESC_ITALIC_FONT");
  }

  protected String getTooltip() {
    return CalcMessages.getString("ID_TOOLTIPS_ITALIC");
  }

} // end class
