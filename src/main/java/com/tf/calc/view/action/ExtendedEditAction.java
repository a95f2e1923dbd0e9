/*
 * Provides the shared extended-edit action for this view package. All behavior comes from
 * AbstractExtendedEditAction; this class only fixes the set of state policies.
 */
package com.tf.calc.view.action;

import com.tf.calc.view.ui.CalcViewStatePolicy;
import com.tf.cvcalc.ctrl.ActionStatePolicy;
import com.tf.cvcalc.ctrl.DocumentStatePolicy;
import com.tf.cvcalc.ctrl.EditModeStatePolicy;
import com.tf.cvcalc.view.action.AbstractExtendedEditAction;
import com.tf.cvcalc.view.ui.EditorStatePolicy;
import com.tf.cvcalc.view.ui.ObjectSelectionPolicy;
import com.tf.cvcalc.view.ui.RangeSelectionPolicy;
import com.tf.cvcalc.view.ui.SelectionStatePolicy;
import com.tf.cvcalc.view.ui.ShapeSelectionPolicy;

import java.awt.event.ActionEvent;

public class ExtendedEditAction extends AbstractExtendedEditAction {
    
    /**
     * The private constructor makes this the only instance. Its array holds nine policy entries
     * covering document, editor, selection, object, range, shape and edit-mode state.
     */
    public static final ExtendedEditAction INSTANCE = new ExtendedEditAction(
            new ActionStatePolicy[] { DocumentStatePolicy.INSTANCE, EditorStatePolicy.INSTANCE, SelectionStatePolicy.INSTANCE,
              ObjectSelectionPolicy.INSTANCE, SelectionStatePolicy.INSTANCE, CalcViewStatePolicy.INSTANCE,
              RangeSelectionPolicy.INSTANCE, EditModeStatePolicy.INSTANCE, ShapeSelectionPolicy.INSTANCE});
    
    private ExtendedEditAction(final ActionStatePolicy[] actionStatePolicies) {
        super(actionStatePolicies);
    }
    
    /**
     * Overrides only to forward to the parent implementation unchanged, so behavior changes belong
     * in AbstractExtendedEditAction.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        
        // Basically invokes the parent's methods.
        super.actionPerformed(e);
    }
}
