/*
 * Gives every type that implements it one shared clipboard helper through a constant.
 */
package com.tf.cvcalc.view.edit;

import com.tf.calc.view.action.ClipboardHelper;

/**
 * Holds the program's clipboard.
 */
public interface ClipboardStateHolder {

    ClipboardHelper CLIPBOARD = ClipboardHelper.INSTANCE;
}
