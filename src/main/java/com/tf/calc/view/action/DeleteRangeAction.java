package com.tf.calc.view.action;

/**
 * The deleting of a selected range: the delete cells dialog of {@link DeleteCellAction}.
 */
public class DeleteRangeAction {

    /**
     * This is the very object DeleteCellAction.INSTANCE, not a separate action.
     */
    public static final DeleteCellAction INSTANCE = DeleteCellAction.INSTANCE;
}
