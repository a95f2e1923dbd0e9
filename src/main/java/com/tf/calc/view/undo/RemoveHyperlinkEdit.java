package com.tf.calc.view.undo;

import java.util.List;

import javax.swing.undo.AbstractUndoableEdit;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.Hyperlink;

/**
 * The adding or removing of hyperlinks of a sheet.
 */
public class RemoveHyperlinkEdit extends AbstractUndoableEdit {

    private final Sheet sheet;
    private final List<Hyperlink> links;
    private final boolean added;

    /**
     * @param added true when the links were added, false when they were removed
     */
    public RemoveHyperlinkEdit(Sheet sheet, List<Hyperlink> links, boolean added) {
        this.sheet = sheet;
        this.links = links;
        this.added = added;
    }

    private void put(boolean in) {
        for (Hyperlink link : links) {
            if (in) {
                sheet.getHyperlinkTable().add(link);
            } else {
                sheet.getHyperlinkTable().remove(link);
            }
        }
    }

    @Override
    public void undo() {
        super.undo();
        put(!added);
    }

    @Override
    public void redo() {
        super.redo();
        put(added);
    }
}
