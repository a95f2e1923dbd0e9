package com.tf.common.dlg;

import java.awt.Component;

import com.tf.io.XFile;

/**
 * Makes the properties dialog of a document.
 */
public class PropertiesDialogFactory {

    /**
     * @param kind the kind of document: 1 for a book
     */
    public static PropertiesDialog createDialog(Component parent, XFile file, int kind) {
        // XFile is accepted as the java.io.File the dialog takes, and its name is what titles the
        // dialog.
        return new PropertiesDialog(parent, file);
    }
}
