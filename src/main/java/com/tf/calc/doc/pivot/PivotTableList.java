package com.tf.calc.doc.pivot;

/**
 * The pivot tables of a sheet, which tell their listeners of each undoable change.
 */
public class PivotTableList extends PivotChangeHolder {
}
