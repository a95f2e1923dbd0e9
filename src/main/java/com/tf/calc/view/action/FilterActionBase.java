package com.tf.calc.view.action;

/**
 * Another name of {@link ContextAction}.
 */
public abstract class FilterActionBase extends ContextAction {

    /**
     * This only passes the name and context on to ContextAction.
     */
    public FilterActionBase(String name, ActionContext context) {
        super(name, context);
    }
}
