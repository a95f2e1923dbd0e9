package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link ActionCondition}.
 */
public interface AvailabilityType extends ActionCondition {
}
