package com.tf.common.control.impl;

import java.awt.Component;

/**
 * Makes the file dialogs of the program.
 */
public class FileDialogFactory {

    /**
     * @param mode {@link IFileDialog#OPEN} or {@link IFileDialog#SAVE}
     * @param kind the kind of files chosen: 1 for documents
     */
    public static IFileDialog createFileDialog(Component parent, String title, int mode, int kind) {
        // The dialog is always a SwingFileDialog.
        return new SwingFileDialog(parent, title, mode);
    }

    /**
     * Same as {@link #createFileDialog(Component, String, int, int)}.
     */
    public static IFileDialog createDialog(Component parent, String title, int mode, int kind) {
        return createFileDialog(parent, title, mode, kind);
    }
}
