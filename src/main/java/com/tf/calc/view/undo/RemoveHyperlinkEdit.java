/*
 * Gives RangeObjectsEdit another name for hyperlinks: undo puts the links back, and redo removes
 * them again unless kept is true.
 */
package com.tf.calc.view.undo;

import java.util.List;

import com.tf.calc.doc.CalcSheet;
import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.Hyperlink;

/**
 * Another name of {@link RangeObjectsEdit}, for hyperlinks.
 */
public class RemoveHyperlinkEdit extends RangeObjectsEdit {

    public RemoveHyperlinkEdit(CalcSheet sheet, List<Hyperlink> links, boolean kept) {
        super((Sheet) sheet, links, kept);
    }
}
