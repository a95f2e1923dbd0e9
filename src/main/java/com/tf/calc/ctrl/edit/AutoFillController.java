package com.tf.calc.ctrl.edit;

/**
 * Another name of {@link AutoFillHandler}.
 */
public interface AutoFillController extends AutoFillHandler {
}
