package com.tf.calc.view.undo;

import java.util.List;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.Hyperlink;

/**
 * Another name of {@link RangeObjectsEdit}, for hyperlinks.
 */
public class RemoveHyperlinkEdit extends RangeObjectsEdit {

    public RemoveHyperlinkEdit(Sheet sheet, List<Hyperlink> links, boolean kept) {
        super(sheet, links, kept);
    }
}
