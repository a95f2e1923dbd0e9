/*
 * Switches one data field of the active pivot table to a count summary. actionPerformed exits when
 * there is no active window, no pivot controller or no data field. Otherwise it picks a data field
 * index from the current pivot selection, sets the field's function to 1, renames the field with
 * the matching prefix in front of its source name, and hands it to PivotActions.applyDataField.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.PivotDataFieldCondition;
import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.pivot.PivotDataField;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.PivotSelection;
import com.tf.calc.view.pivot.PivotActions;
import com.tf.calc.view.pivot.PivotViewUtil;
import com.tf.calc.view.ui.PivotTableCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ConditionalAction;
import com.tf.cvcalc.view.ui.PivotViewCondition;

public class PivotSummarizeByCountAction extends ConditionalAction {
  public static final PivotSummarizeByCountAction INSTANCE = new PivotSummarizeByCountAction(
      new ActionCondition[] {PivotTableCondition.INSTANCE, PivotDataFieldCondition.INSTANCE, PivotViewCondition.INSTANCE});
 
  public static final String ACTION_KEY = "PivotDataFieldSummarizeByCount";
  
  protected PivotSummarizeByCountAction(ActionCondition[] conditions) {
    super(ACTION_KEY, conditions);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void actionPerformed(ActionEvent ev) {
    CalcWindow window = WindowManager.getActiveWindow();
    if(window == null) {
      return;
    }
    
    PivotController pCtrl = window.getPivotController();
    if(pCtrl == null) {
      return;
    }
    
    BookView view = window.getBookView();
    PivotSelection sel = view.getPivotSelection();
    PivotTable pivot = pCtrl.getPivotTable();
    int dataIdx = -1;
    
    if(pivot.getDataFields().getCount() < 1) {
      return;
    } 
    
    // A single data field is used regardless of the selection. In the data area, the field under
    // the active cell is looked up. On the data axis the selection index is one-based, so index 2
    // maps to field 1. A selection with no items leaves -1, and nothing changes. Any other
    // selection takes field 0.
    if(pivot.getDataFields().getCount() == 1) {
      dataIdx = 0;
    } else if(sel.getArea()== PivotTable.DATA) {
      CellSelection selected = view.getCurrentSheet().getSelection();
      dataIdx = PivotViewUtil.findDataFieldIndex
        (pivot, pivot.getLayout(), sel.getArea(), selected.getActiveRow(), selected.getActiveColumn());
    } else if(sel.getArea() == pivot.getDataAxis()) {
      dataIdx = sel.getIndex()- 1;
    } else if(sel.getItemCount() == 0) {
      dataIdx = -1;
    } else {
      dataIdx = 0;
    }
    
    if(dataIdx >= 0) {
      PivotDataField field = pivot.getDataFields().get(dataIdx).getField();
      
      // 개수로 요약
      field.setFunction((byte) 1);
      // A null source name leaves the field's current name unchanged; otherwise the name becomes
      // the prefix for function 1 followed by the source name.
      String text = PivotViewUtil.getSourceName(field.getName());
      
      if(text != null) {
        String prefix = PivotDataField.getFunctionPrefix(1);
        text = prefix + text;
        
        field.setName(text);
      }
      
      // Applied with the same index that picked the field, so the change lands on that data field.
      PivotActions.applyDataField(view, pCtrl, field, dataIdx);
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
    return null;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected String getLabel() {
    return CalcStrings.getString("ID_POPUP_ITEM_PIVOT_SUMMARIZE_BY_COUNT");
  }

   /**
    * {@inheritDoc}
    */
   @Override
   protected int getMnemonic() {
     return CalcMnemonics.getString("ID_MNEMONIC_PIVOT_DATA_SUMMARIZE_BY_COUNT").charAt(0);
   }
}
