package com.tf.calc.view.util;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.CellSelection;

/**
 * Keeps the selection of a sheet on the sheet after its rows or columns changed.
 */
public class CalcViewUtil {

    /**
     * Selects the active cell alone when the active range no longer lies on the sheet.
     *
     * @param repaint unused: the sheet tells its views of the change
     * @return whether the selection changed
     */
    public static boolean adjustSelection(Sheet sheet, boolean repaint) {
        CellSelection sel = sheet.getSelection();
        CellRange r = sel.getActiveRange();
        // Limits are exclusive: a range ending at MAX_ROWS - 1 and MAX_COLUMNS - 1 still fits, and
        // the selection is left alone.
        if (r.getEndRow() < Sheet.MAX_ROWS && r.getEndCol() < Sheet.MAX_COLUMNS) {
            return false;
        }
        // The range collapses to the one active cell, which keeps its row and column.
        sheet.select(new CellRange(sel.getActiveRow(), sel.getActiveColumn(), sel.getActiveRow(), sel.getActiveColumn()));
        return true;
    }

    /** Warns that the cells are locked or the book is read-only. */
    public static void showProtectionMessage(Object book) {
        MessageUtil.showProtectedWarning(book);
    }

    /** Same as {@link #showProtectionMessage(Object)}. */
    public static void showSortRestrictedMessage(Object book) {
        showProtectionMessage(book);
    }

    /** Same as {@link MessageUtil#showMessage(String, int)}. */
    public static void showMessage(String key, int messageType) {
        MessageUtil.showMessage(key, messageType);
    }

    /**
     * @return the order of sorted values: numbers, then text, then booleans; text in the
     *         alphabet's order, upper and lower case apart only when the case is matched
     */
    public static java.util.Comparator<Object> createComparator(Object fill, boolean matchCase) {
        return (a, b) -> {
            // Numbers rank 0, text 1 and everything else 2, including booleans and null. The
            // difference orders the kinds; for example, a number against text gives 0 - 1 = -1.
            int ka = a instanceof Number ? 0 : a instanceof String ? 1 : 2;
            int kb = b instanceof Number ? 0 : b instanceof String ? 1 : 2;
            if (ka != kb) {
                return ka - kb;
            }
            if (ka == 0) {
                // Double.compare puts NaN after every other number and -0.0 before 0.0.
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            // Kind 2 values are compared by their text too, so false comes before true and null
            // sorts as the text "null".
            int c = String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
            // When the case is matched, texts equal apart from case are compared in reverse code
            // order. "a" against "A" gives "A".compareTo("a") = 65 - 97 = -32, so lower case comes
            // first.
            return c != 0 || !matchCase ? c : String.valueOf(b).compareTo(String.valueOf(a));
        };
    }

    /** Same as {@link #createComparator(Object, boolean)} without matching the case. */
    public static java.util.Comparator<Object> getCustomSortList(Object fill, boolean customOrder) {
        // Case is never matched here, whatever customOrder is.
        return createComparator(fill, false);
    }
}
