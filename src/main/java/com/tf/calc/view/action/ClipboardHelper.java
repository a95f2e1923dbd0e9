package com.tf.calc.view.action;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;

import com.tf.cvcalc.view.edit.ClipboardState;
import com.tf.cvcalc.view.edit.CutPasteState;
import com.tf.cvcalc.view.edit.ExternalPasteState;
import com.tf.cvcalc.view.ui.EditNotifier;

/**
 * The program's clipboard: the cells last copied or cut, whose text also goes to the system
 * clipboard. Other text on the system clipboard, put there by another program, is pasted as
 * entries.
 */
public class ClipboardHelper {

    public static final ClipboardHelper INSTANCE = new ClipboardHelper();

    private static CutPasteState contents;

    /**
     * Puts copied or cut cells on the clipboard, and their text on the system clipboard.
     */
    public static void setContents(CutPasteState data) {
        contents = data;
        try {
            system().setContents(new StringSelection(data.getText()), null);
        } catch (IllegalStateException e) {
            // the system clipboard is busy: the program's own clipboard still holds the cells
        }
        EditNotifier.INSTANCE.fireStateChanged();
    }

    /**
     * Empties the program's clipboard, after a cut was pasted.
     */
    public static void clear() {
        contents = null;
        EditNotifier.INSTANCE.fireStateChanged();
    }

    /**
     * @return the cells copied or cut while the system clipboard still holds their text; else the
     *         text of the system clipboard; else null
     */
    public ClipboardState getState() {
        String text = null;
        try {
            if (system().isDataFlavorAvailable(DataFlavor.stringFlavor)) {
                text = (String) system().getData(DataFlavor.stringFlavor);
            }
        } catch (Exception e) {
            // no text can be had from the system clipboard now
        }
        if (contents != null && (text == null || text.equals(contents.getText()))) {
            return contents;
        }
        return text != null && !text.isEmpty() ? new ExternalPasteState(text) : null;
    }

    private static Clipboard system() {
        return Toolkit.getDefaultToolkit().getSystemClipboard();
    }
}
