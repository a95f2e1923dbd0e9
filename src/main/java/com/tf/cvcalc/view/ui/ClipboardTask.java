/*
 * Despite its name, a PanelCondition alias; nothing here touches the clipboard.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link PanelCondition}.
 */
public class ClipboardTask extends PanelCondition {

    /**
     * Shared instance, disabling false.
     */
    public static final ClipboardTask INSTANCE = new ClipboardTask(false);

    protected ClipboardTask(boolean disabling) {
        super(disabling);
    }
}
