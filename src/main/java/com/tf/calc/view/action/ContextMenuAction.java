package com.tf.calc.view.action;

/**
 * Another name of {@link ContextAction}.
 */
public abstract class ContextMenuAction extends ContextAction {

    /**
     * This only hands the name and context to ContextAction, so subclasses build alike.
     */
    public ContextMenuAction(String name, ActionContext context) {
        super(name, context);
    }

    /**
     * Same as {@link #getContext()}.
     */
    public ActionContext getActionContext() {
        return getContext();
    }
}
