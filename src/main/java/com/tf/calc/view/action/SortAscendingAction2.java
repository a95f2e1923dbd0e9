/*
 * Second registration of the ascending-sort command. It carries its own task list and a
 * locale-dependent toolbar icon, and forwards the sort itself to SortAscendingAction.INSTANCE.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.PivotSelectionTask;
import com.tf.calc.ctrl.SortTask;
import com.tf.calc.doc.Messages;
import com.tf.calc.view.ui.MultiSheetTask;
import com.tf.calc.view.ui.ObjectSelectionTask;
import com.tf.common.i18n.LocaleUtil;
import com.tf.cvcalc.ctrl.ActionTask;
import com.tf.cvcalc.ctrl.DocumentTask;
import com.tf.cvcalc.ctrl.ProtectionTask;
import com.tf.cvcalc.view.ui.BaseAction;
import com.tf.cvcalc.view.ui.CellEditTask;
import com.tf.cvcalc.view.ui.FilterTask;
import com.tf.cvcalc.view.ui.PivotTableTask;
import com.tf.cvcalc.view.ui.SelectionTask;
import com.tf.cvcalc.view.ui.WindowTask;

import java.awt.event.ActionEvent;
import java.util.Locale;

public class SortAscendingAction2 extends BaseAction {

  public static final String ACTION_NAME = "SortAscendingAction";
  
  /**
   * The task list covers document, window, sort, selection, filter, editing, object selection,
   * protection, pivot and multi-sheet state, and is handed to BaseAction as given.
   */
  public static final SortAscendingAction2 INSTANCE = new SortAscendingAction2(new ActionTask[] {DocumentTask.INSTANCE, WindowTask.INSTANCE, SortTask.INSTANCE, SelectionTask.INSTANCE, FilterTask.INSTANCE, CellEditTask.INSTANCE, ObjectSelectionTask.INSTANCE, ProtectionTask.INSTANCE, PivotTableTask.INSTANCE, MultiSheetTask.INSTANCE, PivotSelectionTask.INSTANCE});

  public SortAscendingAction2(ActionTask[] tasks) {
      super(ACTION_NAME, tasks);
  }
  
  /**
   * The event is passed through unchanged, so the sort and any checks it makes come from the other
   * action.
   */
  public void actionPerformed(ActionEvent e) {
    SortAscendingAction.INSTANCE.actionPerformed(e);
  }

  protected String getIconPath() {
      Locale locale = LocaleUtil.getLocale();
      // Locale.KOREA is compared as a whole locale, so Korean with another country falls through
      // to the language checks and then to the default icon.
      if (locale.equals(Locale.KOREA)) {
        return "com/tf/calc/view/images/calc_SortAscending_18_kr.png";
      } else if (locale.getLanguage().equals("da") || locale.getLanguage().equals("el") ||
                  locale.getLanguage().equals("ru") || locale.getLanguage().equals("no")) {
          // The file name is built from the language code; for example, a Russian locale gives
          // calc_SortAscending_18_ru.png.
          return "com/tf/calc/view/images/calc_SortAscending_18_" + locale.getLanguage() + ".png";
      }
    	
      return "com/tf/calc/view/images/calc_SortAscending_18.png";
  }

  protected String getDescription() {
      return Messages.get("ID_DESC_SORT_ASCENDING");
  }

  protected String getToolTip() {
      return Messages.get("ID_TOOLTIPS_SORT_ASCENDING");
  }
}
