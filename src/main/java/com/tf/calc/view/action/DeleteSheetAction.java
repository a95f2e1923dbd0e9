/*
 * Deletes the sheets selected in the active window's book after the user confirms. actionPerformed
 * compares the number of selected sheets with the total. If deleting would leave at least one
 * sheet, it asks for confirmation and, on OK, deletes through the book view and refreshes the
 * window and the sheet tab bar; otherwise it only shows an error message. The remaining methods
 * supply the localized description, labels and mnemonics.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import com.tf.calc.doc.CalcBook;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.ViewStateCondition;
import com.tf.calc.view.util.MessageDialogs;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.ControlStateCondition;
import com.tf.cvcalc.ctrl.WritableCondition;
import com.tf.cvcalc.view.ViewUtil;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.BookStateCondition;
import com.tf.cvcalc.view.ui.ConditionalAction;
import com.tf.cvcalc.view.ui.SelectionCondition;
import com.tf.cvcalc.view.ui.SheetStateCondition;
import com.tf.cvcalc.view.ui.SheetTypeCondition;
import com.tf.cvcalc.view.ui.WindowCondition;

public class DeleteSheetAction extends ConditionalAction {
  /**
   * Enabled only when all eight conditions hold, including the sheet type and write access checks.
   */
  public static final DeleteSheetAction INSTANCE = new DeleteSheetAction(new ActionCondition[] {
      ControlStateCondition.INSTANCE, WindowCondition.INSTANCE,
      SelectionCondition.INSTANCE, SheetStateCondition.INSTANCE,
      ViewStateCondition.INSTANCE, BookStateCondition.INSTANCE, SheetTypeCondition.INSTANCE,
      WritableCondition.INSTANCE });
 
  public static final String ACTION_KEY = "edit/delete sheet";

  public DeleteSheetAction(ActionCondition[] conditions) {
    super(ACTION_KEY, conditions);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void actionPerformed(ActionEvent ev) {
    
    CalcWindow window = WindowManager.getActiveWindow();
    if(window != null) {
      BookView view = window.getBookView();
      CalcBook book = (CalcBook) window.getBook();
      int min = book.getSelectedSheetCount();
      int count = window.getBook().getNumberOfSheets(); 
      int answer;
      
      // Deletion is allowed only when some sheet stays unselected. With 3 sheets and 2 selected, 3
      // > 2 and the confirmation is shown; with all 3 selected, 3 > 3 fails and the not-allowed
      // message appears instead.
      if (count > min) {
        answer = MessageDialogs.showConfirm("ID_MSG_SHEET_DELETE", JOptionPane.ERROR_MESSAGE);
        // OK is taken as confirmation; any other answer leaves the sheets unchanged.
        if (answer == JOptionPane.OK_OPTION) {
          view.deleteSelectedSheets();
          // After deletion the whole window is refreshed, and the tab bar is repainted separately.
          ViewUtil.updateWindow(window);
          view.getSheetTabBar().repaint();
        }
      }else {
        MessageDialogs.showMessage(CalcStrings.getString("ID_MSG_SHEET_DELETE_NOT"), JOptionPane.ERROR_MESSAGE);
      }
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
    return CalcStrings.getString("ID_DESC_DELETE_SHEET");
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected String getLabel() {
    return CalcStrings.getString("ID_POPUP_ITEM_DELETE_SHEET");
  }
  
   /**
    * {@inheritDoc}
    */
   @Override
   protected String getMenuLabel(){
     return CalcStrings.getString("ID_MENU_ITEM_DELETE_SHEET");
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   protected int getMnemonic() {
     return CalcMnemonics.getString("ID_MNEMONIC_MENU_EDIT_DELETESHEET").charAt(0);
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   protected int getPopupMnemonic() {
     // Popup menus use their own mnemonic key, separate from the Edit menu key returned by
     // getMnemonic.
     return CalcMnemonics.getString("ID_MNEMONIC_POPMENU_DELETESHEET").charAt(0);
   }
}
