/*
 * Runs the base guarded view action only when editing is allowed. actionPerformed finds the main
 * view from the event target and stops in any of three cases: the view is not applicable, the
 * current restriction is read-only, or protection is enabled and the item for ownerKey and itemKey
 * is locked. Otherwise it applies the action and calls complete(). applyToView adds one more
 * block: nothing happens while a cell or a shape's text is being edited.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.EditRestriction;
import com.tf.calc.view.BookView;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.BaseBookView;
import com.tf.cvcalc.view.MainView;
import com.tf.cvcalc.view.ViewLocator;
import com.tf.cvcalc.view.action.GuardedViewAction;

import java.awt.event.ActionEvent;

public class EditGuardAction extends GuardedViewAction {
  /**
   * The shared instance is built with no predecessor conditions.
   */
  static public final EditGuardAction INSTANCE = new EditGuardAction(null);

  public EditGuardAction(ActionCondition[] predecessors) {
    super(predecessors);
  }

  public void actionPerformed(ActionEvent e) {
    MainView mainview = ViewLocator.findMainView(target);

    if (!isApplicable(mainview)) {
      return;
    }

    // Short-circuiting means the protection manager is only asked when protection is enabled.
    if (EditRestriction.CURRENT.isReadOnly()
        || (EditRestriction.CURRENT.isProtectionEnabled()
            && protectionManager.getProtection(ownerKey, itemKey).isLocked())) {
      return;
    }

    applyTo(mainview);
    complete();
  }

  @Override
  protected void applyToView(BaseBookView mainview) {
    // This override expects the view to be a BookView, so that it can check the cell and
    // shape-text editing state.
    BookView bookview = (BookView) mainview;

    if (bookview.isCellEditing() || bookview.getShapeView().isTextEditing()) {
      return;
    }

    super.applyToView(mainview);
  }

} // end class
