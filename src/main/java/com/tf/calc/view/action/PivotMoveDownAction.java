/*
 * Moves the selected pivot field or item one place down, then refreshes the pivot view and, when
 * it is attached to a parent, the field list. The selection picks one of three paths. A field
 * header or a page-axis selection moves the field within its own axis from its position p to p +
 * 1. A field index of -2 moves an item on the data axis. Any other selection moves an item among
 * its siblings under the same parent on the row or column axis.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.PivotCondition;
import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.doc.CalcMessages;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.exception.PivotLayoutException;
import com.tf.calc.doc.pivot.PivotField;
import com.tf.calc.doc.pivot.PivotItemUtil;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.doc.pivot.PivotTableInfo;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.PivotSelection;
import com.tf.calc.view.pivot.PivotCommands;
import com.tf.calc.view.pivot.PivotViewHelper;
import com.tf.calc.view.ui.PivotMoveDownCondition;
import com.tf.calc.view.ui.PivotSourceCondition;
import com.tf.calc.view.ui.PivotTableCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.ViewRegistry;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.PivotViewCondition;

import java.awt.event.ActionEvent;
import java.util.List;

public class PivotMoveDownAction extends CalcAction {
  static public final String ACTION_NAME = "PivotTableMoveDown";

  static public final PivotMoveDownAction INSTANCE = new PivotMoveDownAction(
      new ActionCondition[] { PivotTableCondition.INSTANCE, PivotMoveDownCondition.INSTANCE,
          PivotCondition.INSTANCE, PivotViewCondition.INSTANCE, PivotSourceCondition.INSTANCE });

  protected PivotMoveDownAction(ActionCondition[] predecessors) {
    super(ACTION_NAME, predecessors);
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    CalcWindow mainview = ViewRegistry.getActiveView();

    if (mainview == null) {
      return;
    }

    BookView bookview = mainview.getBookView();
    PivotSelection pivotView = bookview.getPivotSelection();
    PivotController pivot = mainview.getActivePivot();
    PivotTableInfo info = pivot.getTableInfo();
    // The field index is read once and used as the index of the moved item on every path.
    int originalItemIndex = pivotView.getFieldIndex();

    // For a selected field button, or a selection on axis 0, the move goes from the current
    // position to position + 1; a layout error stops the action with no refresh.
    if (pivotView.isHeader() || pivotView.getAxis() == PivotTable.PAGE) {
      try {
        PivotCommands.moveItems(bookview, pivot,
                               pivotView.getAxis(), pivotView.getAxis(),
                               pivotView.getPosition(), originalItemIndex,
                               pivotView.getPosition() + 1);
      } catch (PivotLayoutException exc) {
        return;
      }
    } else if (pivotView.getFieldIndex() == -2) {
      // The move uses the item order on both sides; for item order 3 it passes 2, 1 and 3.
      PivotCommands.moveItems(bookview, pivot, (byte) PivotTable.DATA,
          originalItemIndex, pivotView.getItemOrder() - 1, 1, pivotView.getItemOrder());
    } else {
      PivotField field = info.getField(pivotView.getFieldIndex());

      // A collapsed field is expanded before its items are reordered.
      if (field.isCollapsed()) {
        field.setCollapsed(false);
      }

      byte currentAxis = pivotView.getAxis();
      List fields = null;

      // Any axis other than ROW is treated as the column axis.
      if (currentAxis == PivotTable.ROW) {
        fields = info.getRowFields().getFieldIndexList();
      } else {
        fields = info.getColumnFields().getFieldIndexList();
      }

      // Narrows the axis field list to the items under the selection's parent item, one level
      // deeper than the selection's level.
      fields = PivotItemUtil.collectItemIndices(fields, pivotView.getParentFieldIndex(), pivotView
          .getParentItemIndex(), pivotView.getLevel() + 1);

      // The item order must be at least 1 and less than the list size. For item order 2, the
      // entries at positions 1 and 2 of the narrowed list are passed as the two neighbouring
      // indices.
      Integer prevIndex = (Integer) fields
          .get(pivotView.getItemOrder() - 1);
      Integer nextIndex = (Integer) fields.get(pivotView.getItemOrder());

      PivotCommands.moveItems(bookview, pivot, currentAxis,
          originalItemIndex, prevIndex.intValue(), 1, nextIndex.intValue());
    }

    // The refresh runs on every path except a page or header move that throws a layout error.
    PivotViewHelper.refresh(bookview);

    // The field list is refreshed only when its panel is attached to a parent component.
    if (bookview.getFieldListPanel().getParent() != null) {
      bookview.getFieldListPanel().refreshList();
    }
  }

  protected String getIconPath() {
    return null;
  }

  protected String getDescription() {
    return null;
  }

  protected String getTooltip() {
    return CalcMessages.getString("ID_POPUP_ITEM_PIVOT_MOVE_DOWN");
  }

  protected int getMnemonic() {
    String mne = CalcMnemonics.getString("ID_MNEMONIC_PIVOT_MOVE_DOWN");
    return mne.charAt(0);
  }
}
