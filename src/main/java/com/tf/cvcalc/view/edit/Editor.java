package com.tf.cvcalc.view.edit;

/**
 * Another name of {@link IEdit}.
 */
public interface Editor extends IEdit {
}
