package com.tf.common.dlg;

/**
 * The heading of a group of items in a list, which cannot be chosen.
 */
public class ListHeader {

    private final String text;

    public ListHeader(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
