package com.tf.calc.view.action;

/**
 * An action of a drop-down, which works on the values of its {@link ActionContext}.
 */
public abstract class ContextAction extends CommandAction {

    public ContextAction(String name, ActionContext context) {
        super(name, context);
    }

    public ActionContext getContext() {
        // The context was passed as the command of CommandAction, hence the cast.
        return (ActionContext) getCommand();
    }
}
