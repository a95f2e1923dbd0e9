/*
 * Opens the find dialog for the active book view. It first ends any in-place cell edit, then
 * repaints the view, shows the dialog and hands focus back to the view.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcSheetView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.ViewStateCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.ControlStateCondition;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.BookStateCondition;
import com.tf.cvcalc.view.ui.ConditionalAction;
import com.tf.cvcalc.view.ui.EditStateCondition;
import com.tf.cvcalc.view.ui.SelectionCondition;
import com.tf.cvcalc.view.ui.SheetStateCondition;
import com.tf.cvcalc.view.ui.SheetTypeCondition;
import com.tf.cvcalc.view.ui.WindowCondition;

/**
 * 액션 클래스 - 찾기 액션을 제공하고, 이와 관련된 동작을 수행한다.
 */
public class FindAction extends ConditionalAction {
  /**
   * The shared instance requires, among others, the edit-state and sheet-type conditions before
   * the action is enabled.
   */
  public static final FindAction INSTANCE = new FindAction(
      new ActionCondition[] {
          ControlStateCondition.INSTANCE, WindowCondition.INSTANCE, EditStateCondition.INSTANCE, SheetStateCondition.INSTANCE,
          ViewStateCondition.INSTANCE, SelectionCondition.INSTANCE,
          BookStateCondition.INSTANCE, SheetTypeCondition.INSTANCE});

  public static final String ACTION_KEY = "edit/find";

  public FindAction(ActionCondition[] conditions) {
    super(ACTION_KEY, conditions);
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public void actionPerformed(ActionEvent ev){
    CalcWindow win = WindowManager.getActiveWindow();
    if (win != null) {
      BookView view = win.getBookView();
      CalcSheetView ctrl = view.getSheetView();

      // When a cell editor is active, it is stopped before the dialog opens. If stopEditing
      // throws, the exception goes to the view's handleException and the method returns without
      // repainting or showing the dialog.
      if (view.isCellEditing() == true) {
        try {
          ctrl.getCellEditor().stopEditing();
        } catch (Exception ex) {
          view.handleException(ex);
          return;
        }
      }

      view.repaint();
      view.showFindDialog();
      view.requestFocus();
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected String getIconPath() {
    // Classpath-relative resource path of the find icon.
    return "com/tf/common/images/common_Find_18.png";
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected String getDescription() {
    return CalcStrings.getString("ID_DESC_FIND");
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected String getLabel() {
    return CalcStrings.getString("ID_TOOLTIPS_FIND");
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected String getMenuLabel() {
    return CalcStrings.getString("ID_MENU_ITEM_FIND");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected int getMnemonic() {
    return CalcMnemonics.getString("ID_MNEMONIC_MENU_EDIT_FIND").charAt(0);
  }

  @Override
  public boolean hasDialog() {
    // Returns true because actionPerformed opens the find dialog.
    return true;
  }
  
}
