package com.tf.cvcalc.view.edit;

/**
 * What the clipboard holds.
 */
public interface ClipboardContent {
}
