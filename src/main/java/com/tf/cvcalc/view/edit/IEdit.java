package com.tf.cvcalc.view.edit;

/**
 * What waits to be done with the next selection: cells copied or cut, to be pasted or inserted.
 */
public interface IEdit {
}
