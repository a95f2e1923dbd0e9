package com.tf.cvcalc.view.ui;

import java.awt.event.ActionEvent;

import com.tf.cvcalc.ctrl.ActionCondition;

/**
 * A toggle button of a part of the view: pressed, it runs the action of the hidden state, which
 * shows the part; released, the action of the shown state, which hides it.
 */
public abstract class ToggleViewAction extends ViewAction {

    protected ToggleViewAction(String name, ActionCondition[] rules) {
        super(name, rules);
        // Starts released, so the first press runs the show action.
        putValue(SELECTED_KEY, Boolean.FALSE);
    }

    /**
     * @return the action of the shown state
     */
    protected abstract CalcAction getShowAction();

    /**
     * @return the action of the hidden state
     */
    protected abstract CalcAction getHideAction();

    /**
     * A null selected value counts as released; only Boolean.TRUE runs the hide action.
     */
    public void actionPerformed(ActionEvent e) {
        (Boolean.TRUE.equals(getValue(SELECTED_KEY)) ? getHideAction() : getShowAction()).actionPerformed(e);
    }

    @Override
    protected String getIconPath() {
        return getShowAction().getIconPath();
    }

    @Override
    protected String getTooltip() {
        // The cast needs POPUP_TEXT to hold a String or null.
        return (String) getHideAction().getValue(POPUP_TEXT);
    }
}
