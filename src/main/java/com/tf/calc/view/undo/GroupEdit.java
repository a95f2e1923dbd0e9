package com.tf.calc.view.undo;

/**
 * Another name of {@link CompoundFormatEdit}.
 */
public class GroupEdit extends CompoundFormatEdit {

    public GroupEdit(Object view, Object sheets) {
        super(view, sheets);
    }
}
