package com.tf.calc.doc.pivot;

/**
 * One line of the row or column area of a laid-out pivot table: the items of its fields from the
 * outer one, and whether it shows them, a subtotal of its last one, or the grand total.
 */
public class PivotRow {

    /** The kinds of lines. */
    public static final byte ITEM = 0;
    public static final byte SUBTOTAL = 1;
    public static final byte GRAND_TOTAL = 13;

    private final int[] items;
    private final byte type;
    /**
     * Narrowed to short by the constructor.
     */
    private final short shared;

    /**
     * @param shared the number of outer items that the line shares with the line before it
     */
    public PivotRow(int[] items, byte type, int shared) {
        this.items = items;
        this.type = type;
        this.shared = (short) shared;
    }

    public boolean isItemRow() {
        return type == ITEM;
    }

    public boolean isSubtotalRow() {
        return type == SUBTOTAL;
    }

    public boolean isTotalRow() {
        return type == GRAND_TOTAL;
    }

    /**
     * @return the level of the first item the line shows, or of the field it subtotals
     */
    public short getLevel() {
        // An item line starts at its first unshared level, e.g. items [2, 0, 5] sharing 1 start at
        // level 1. Other lines report their last item's level, 0 when they have none.
        return (short) (isItemRow() ? shared : Math.max(items.length - 1, 0));
    }

    /**
     * @return the item of the field of the level, 32767 when the line has none there
     */
    public int getItemIndex(int level) {
        // Levels past the line's items, such as inner fields under a subtotal, give 32767.
        return level < items.length ? items[level] : 32767;
    }

    /**
     * @return the kind of subtotal of the line: 1, the default one
     */
    public short getSubtotalType() {
        return 1;
    }

    /**
     * @return whether the record's values of the fields are the items of the line
     */
    public boolean matches(Object[] record, PivotTable table, java.util.List<Integer> fields) {
        // Only the line's own levels are checked, so a subtotal matches every record under its
        // outer items and a line with no items matches all.
        for (int lv = 0; lv < items.length; lv++) {
            // fields maps a level to its cache field; Objects.equals lets a null record value
            // match only a null item value.
            if (!java.util.Objects.equals(record[fields.get(lv)], table.getField(fields.get(lv)).getItem(items[lv]).getValue())) {
                return false;
            }
        }
        return true;
    }

    public short getSharedCount() {
        return shared;
    }

    /**
     * @return the items of the line after those it shares with the line before it
     */
    public int[] getItemIndexes() {
        // Clamped, so a shared count above the item count gives an empty array; e.g. [2, 0, 5]
        // sharing 1 gives [0, 5].
        return java.util.Arrays.copyOfRange(items, Math.min(shared, items.length), items.length);
    }
}
