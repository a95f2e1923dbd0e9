package com.tf.cvcalc.ctrl;

/**
 * Base of every rule: the state it names is computed by {@link #isSatisfied()}, and a disabling
 * rule turns its actions off while that state holds.
 */
public abstract class Condition implements ActionCondition, ActionController, ActionSelector,
        ActionConstraint, ActionState, ActionControl, ActionTarget, ActionContext, ActionStatePolicy,
        UiController, ActionTask, ActionChecker, ActionUpdater, ActionEnabler, AvailabilityType, Controller, ActionCheck {

    /** Whether the rule disables its actions while its state holds. */
    private final boolean disabling;

    /**
     * @param disabling true when the rule disables its actions while its state holds, false when
     *                  it enables them only while its state holds
     */
    protected Condition(boolean disabling) {
        // Fixed for the life of the rule; every subclass shown passes it up unchanged.
        this.disabling = disabling;
    }

    /**
     * {@inheritDoc}
     */
    public boolean permits() {
        // Satisfied and not disabling gives true; satisfied and disabling gives false. Nothing is
        // cached, so each call asks the state again.
        return isSatisfied() != disabling;
    }

    /**
     * Same as {@link #isSatisfied()}.
     */
    public boolean check() {
        // Ignores the disabling flag, unlike permits(); callers wanting enablement must use
        // permits().
        return isSatisfied();
    }

    /**
     * Same as {@link #isSatisfied()}.
     */
    public boolean isActive() {
        return isSatisfied();
    }

    /**
     * Tells the actions to ask their rules again, after the state that this rule names changed.
     */
    public void update() {
        // Call after the state changes, so actions ask permits() again.
        com.tf.cvcalc.view.ui.EditNotifier.INSTANCE.fireStateChanged();
    }
}
