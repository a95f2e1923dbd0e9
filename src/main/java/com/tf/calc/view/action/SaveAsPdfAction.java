/*
 * Menu action for saving as PDF. It sets itself as the event's source and then forwards the event
 * to SaveAsAction.SAVE_AS. It also supplies its own icon, strings and mnemonic, and it reports
 * itself as always enabled.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.ui.ViewModeConstraint;
import com.tf.cvcalc.ctrl.ActionConstraint;
import com.tf.cvcalc.ctrl.EditableDocumentConstraint;
import com.tf.cvcalc.ctrl.ReadOnlyConstraint;
import com.tf.cvcalc.view.ui.ActionBase;
import com.tf.cvcalc.view.ui.ActiveWindowConstraint;
import com.tf.cvcalc.view.ui.PageLayoutConstraint;

import java.awt.event.ActionEvent;

/**
 * PDF 로 저장하는 작업을 수행하는 객체이다.
 * 
 */
public class SaveAsPdfAction extends ActionBase {
  public static final String NAME = "file/save as pdf";

  /**
   * Five enable constraints are listed: editability, active window, view mode, page layout and
   * read-only state.
   */
  public static final SaveAsPdfAction INSTANCE =
      new SaveAsPdfAction(new ActionConstraint[] { EditableDocumentConstraint.INSTANCE,
          ActiveWindowConstraint.INSTANCE,
          ViewModeConstraint.INSTANCE, PageLayoutConstraint.INSTANCE, ReadOnlyConstraint.INSTANCE });

  /**
   * 생성자
   * 
   * @param enabledConstraintsID
   *          활성화 상태가 바뀌는 Action의 ID
   */
  public SaveAsPdfAction(ActionConstraint[] enabledConstraintsID) {
    super(NAME, enabledConstraintsID);
  }

  /**
   * @exclude
   */
  protected String getIconPath() {
    return "com/tf/common/images/common_SaveAsPDF_18.png";
  }

  /**
   * @exclude
   */
  protected String getDescription() {
    return CalcStrings.getString("ID_DESC_SAVE_AS_PDF");
  }
  
  /**
   * @exclude
   */
  protected String getToolTip() {
    return CalcStrings.getString("ID_TOOLTIPS_SAVE_AS_PDF");
  }

  /**
   * @exclude
   */
  public void actionPerformed(ActionEvent ev) {
    // The source is replaced with this action before the event reaches the shared save-as handler,
    // so that handler receives this action as the source.
    ev.setSource(this);
    SaveAsAction.SAVE_AS.actionPerformed(ev);
  }

  protected int getMnemonic() {
    // The first character of the mnemonic string is used as the menu mnemonic.
    return CalcMnemonics.getString("ID_MNEMONIC_MENU_FILE_SAVEASPDF").charAt(0);
  }

  protected String getMenuText() {
    return CalcStrings.getString("ID_MENU_ITEM_SAVE_AS_PDF");
  }
  
  /**
   * @exclude
   */  
  public boolean isAlwaysEnabled() {
    // This returns true unconditionally, whatever the constraints passed to the constructor.
    return true;
  }
}
