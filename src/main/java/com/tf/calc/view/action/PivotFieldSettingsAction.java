/*
 * Opens the data field settings dialog for the data field that matches the current pivot
 * selection. The active cell and the active pivot's layout helper give the axis under that cell.
 * The field index is then chosen in this order: the only data field if there is exactly one, a
 * lookup by cell on the data axis, or the selection's own data-field index. The result is -1 when
 * no field applies, and the dialog opens only for an index of 0 or more.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.PivotCondition;
import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.ctrl.pivot.PivotLayoutHelper;
import com.tf.calc.doc.CalcMessages;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.doc.pivot.PivotTableInfo;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.PivotSelection;
import com.tf.calc.view.dlg.DataFieldSettingsDialog;
import com.tf.calc.view.pivot.PivotViewHelper;
import com.tf.calc.view.ui.PivotFieldCondition;
import com.tf.calc.view.ui.PivotSourceCondition;
import com.tf.calc.view.ui.PivotTableCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.view.ViewRegistry;
import com.tf.cvcalc.view.dlg.CalcDialog;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.PivotViewCondition;

import java.awt.Component;
import java.awt.event.ActionEvent;

public class PivotFieldSettingsAction extends CalcAction {
  static public final String ACTION_NAME = "PivotDataFieldSettings";

  static public final PivotFieldSettingsAction INSTANCE =
    new PivotFieldSettingsAction(new ActionCondition[] {PivotTableCondition.INSTANCE, PivotFieldCondition.INSTANCE,
      PivotCondition.INSTANCE, PivotViewCondition.INSTANCE, PivotSourceCondition.INSTANCE});

  protected PivotFieldSettingsAction(ActionCondition[] predecessors) {
    super(ACTION_NAME, predecessors);
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    CalcWindow mainview = ViewRegistry.getActiveView();

    if (mainview == null) {
      return;
    }

    // Without an active pivot there is no table info to edit, so the action stops.
    PivotController pivot = mainview.getActivePivot();

    if (pivot == null) {
      return;
    }

    BookView bookview = mainview.getBookView();
    CellSelection currentCellRef = mainview.getActiveSheet().getSelection();
    int currentRow = currentCellRef.getActiveRow();
    int currentColumn = currentCellRef.getActiveColumn();
    int fieldIndex = -1;

    PivotTableInfo info = pivot.getTableInfo();
    PivotLayoutHelper helper = info.getLayoutHelper();

    // Finds the axis at the active cell position, for use in the data-axis lookup below.
    byte currentAxis = helper.getAxisAt(currentRow, currentColumn);
    PivotSelection pivotView = bookview.getPivotSelection();

    // A pivot with no data fields has nothing to configure, so no dialog is shown.
    if (info.getDataFields().getSize() < 1) {
      return;
    }

    // With exactly one data field the choice is unambiguous, so index 0 is used whatever the
    // selection is.
    if (info.getDataFields().getSize() == 1) {
      fieldIndex = 0;
    } else if (pivotView.getAxis() == PivotTable.DATA) {
      // On the data axis the field is found from the active cell's row and column through the
      // layout helper.
      fieldIndex = PivotViewHelper.findDataFieldIndex(info, helper, currentAxis, currentRow, currentColumn);
      
    } else {
      // A selection on axis 1 or 2 with no column or row fields respectively gives no data field,
      // so no dialog opens.
      if (((pivotView.getAxis() == PivotTable.COLUMN)
          && (info.getColumnFields().getFieldCount() == 0))
          || ((pivotView.getAxis() == PivotTable.ROW)
              && (info.getRowFields().getFieldCount() == 0))) {

        fieldIndex = -1;

      } else {
        // In any other case the data-field index stored on the pivot selection is used as it
        // stands.
        fieldIndex = pivotView.getDataFieldIndex();
      }
    }

    // An index of -1 from any branch means no dialog opens.
    if (fieldIndex >= 0) {
      CalcDialog dialog = new DataFieldSettingsDialog(
          mainview, info, fieldIndex, true);
      dialog.pack();
      dialog.setLocationRelativeTo((Component) mainview);
      dialog.setVisible(true);
    }
  }

  protected String getIconPath() {
    return "com/tf/calc/view/images/pivot/fieldSettings.png";
  }

  protected String getDescription() {
    return null;
  }

  protected String getTooltip() {
    return CalcMessages.getString("ID_POPUP_ITEM_PIVOT_FIELD_VALUE_SETTINGS");
  }

  protected int getMnemonic() {
    String mne = CalcMnemonics.getString("ID_MNEMONIC_PIVOT_VALUE_FIELD_SETTING");
    return mne.charAt(0);
  }

  /**
   * Returning true here makes the action report itself as always enabled.
   */
  public boolean isAlwaysEnabled() {
    return true;
  }
}
