package com.tf.calc.view.undo;

/**
 * Another name of {@link CompoundFormatEdit}.
 */
public class GroupEdit extends CompoundFormatEdit {

    public GroupEdit(Object view, Object sheets) {
        super(view, sheets);
    }

    /** The grouping of the rows (columns) of the ranges, which is done. */
    public GroupEdit(com.tf.calc.doc.CalcSheet sheet, com.tf.cvcalc.doc.CellRange[] ranges, boolean rows) {
        // Needs an active window; its book view is the one repainted.
        this(com.tf.cvcalc.view.WindowManager.getActiveWindow().getBookView(), null);
        java.util.List<Integer> lines = new java.util.ArrayList<Integer>();
        for (com.tf.cvcalc.doc.CellRange r : ranges) {
            lines.addAll(com.tf.calc.doc.Outline.lines(r, rows));
        }
        // Undo removes the grouping through one UngroupEdit over the lines of all the ranges, with
        // the selection copied now.
        addEdit(new UngroupEdit((com.tf.calc.doc.Sheet) sheet, ((com.tf.calc.doc.Sheet) sheet).getSelection().copy(),
                lines, rows, 1));
        // Ended at once, so the grouping stays a single step.
        end();
    }
}
