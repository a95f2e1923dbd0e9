package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link ActionCondition}.
 */
public interface ActionUpdater extends ActionCondition {
}
