package com.tf.calc.view.undo;

import java.util.List;

import com.tf.calc.doc.Sheet;

/**
 * Another name of {@link RangeObjectsEdit}, for the comments of cleared cells.
 */
public class AnnotationEdit extends RangeObjectsEdit {

    /**
     * @param removed whether the change removed the comments
     */
    public AnnotationEdit(Sheet sheet, List<?> annotations, boolean removed) {
        // The parent receives the inverse of removed as its third argument.
        super(sheet, annotations, !removed);
    }
}
