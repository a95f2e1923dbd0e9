package com.tf.calc.view.undo;

import java.util.List;

import com.tf.calc.doc.CalcSheet;
import com.tf.calc.doc.Sheet;

/**
 * The insert of hyperlinks, or their removal: undo takes it back.
 */
public class HyperlinkEdit extends RangeObjectsEdit {

    public HyperlinkEdit(CalcSheet sheet, List<?> links, boolean inserted) {
        // Inserted links were absent before the change and present after it; removed links are the
        // other way round.
        super((Sheet) sheet, links, !inserted, inserted);
    }
}
