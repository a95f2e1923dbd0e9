package com.tf.calc.doc;

/**
 * The options of the sorts of a book, as the sort dialog or the list last sorted left them.
 */
public class SortOptions {

    /** Whether the first row (column) of the list is a header that stays in place. */
    public boolean headerRow;

    /** Whether the first column of a list sorted left to right is a header. */
    public boolean hasHeaderColumn;

    /** Whether rows are sorted, by key columns, rather than columns by key rows. */
    public boolean ascending = true;

    /** Same as {@link #ascending}. */
    public boolean topToBottom = true;

    /** The index of the custom order list, 0 for the normal order. */
    public int customListIndex;

    /** Whether a custom order list orders the values. */
    public boolean customOrder;

    /** Whether upper and lower case letters sort apart. */
    public boolean matchCase;
}
