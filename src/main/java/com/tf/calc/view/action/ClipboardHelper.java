package com.tf.calc.view.action;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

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

    /**
     * The cells last copied or cut, or null after clear(). It is static, so INSTANCE and the
     * static methods share it.
     */
    private static CutPasteState contents;

    /** The text of the cells on the system clipboard until another program puts something there. */
    private static StringSelection owned;

    /**
     * Puts copied or cut cells on the clipboard, and their text on the system clipboard.
     */
    public static void setContents(CutPasteState data) {
        contents = data;
        // The selection is subclassed so that lostOwnership tells when another program takes the
        // system clipboard.
        owned = new StringSelection(data.getText()) {
            @Override
            public void lostOwnership(Clipboard clipboard, Transferable transferable) {
                // An earlier selection may lose ownership after a newer one is already set. This
                // check keeps that late call from forgetting the newer one.
                if (owned == this) {
                    owned = null;
                }
            }
        };
        try {
            // The selection is its own owner, so its lostOwnership hears of the change.
            system().setContents(owned, owned);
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
     * @return the cells copied or cut here while the system clipboard holds their text, without
     *         asking the system clipboard; else null
     */
    public CutPasteState getCells() {
        return owned != null ? contents : null;
    }

    /**
     * @return whether there may be something to paste: the cells copied or cut here, or whatever
     *         another program put on the system clipboard, which is read only when pasting
     */
    public boolean hasContents() {
        // This is true whenever another program may own the system clipboard. It is false once a
        // pasted cut has emptied the cells while this program still owns the clipboard.
        return owned == null || contents != null;
    }

    /**
     * @return while the system clipboard holds the text of the cells copied or cut here, those
     *         cells, or null once a cut was pasted; else the text of the system clipboard; else null
     */
    public ClipboardState getState() {
        // While the program owns the system clipboard, that clipboard holds only the text of these
        // cells, so it is not read.
        if (owned != null) {
            return contents;
        }
        String text = null;
        try {
            if (system().isDataFlavorAvailable(DataFlavor.stringFlavor)) {
                text = (String) system().getData(DataFlavor.stringFlavor);
            }
        } catch (Exception e) {
            // no text can be had from the system clipboard now
        }
        // Empty text counts as nothing to paste.
        return text != null && !text.isEmpty() ? new ExternalPasteState(text) : null;
    }

    private static Clipboard system() {
        return Toolkit.getDefaultToolkit().getSystemClipboard();
    }
}
