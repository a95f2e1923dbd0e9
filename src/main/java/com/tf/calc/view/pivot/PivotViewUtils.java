package com.tf.calc.view.pivot;

import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.pivot.DataField;
import com.tf.calc.doc.pivot.PivotField;
import com.tf.calc.doc.pivot.PivotNumberFormat;
import com.tf.calc.doc.pivot.PivotOptions;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.BookView;
import com.tf.calc.view.util.MessageUtil;
import com.tf.cvcalc.doc.CellRange;

/**
 * Rules about the cells that pivot tables take.
 */
public class PivotViewUtils {

    /**
     * @return whether the cell may be typed into: no pivot table takes it
     */
    public static boolean canEditCell(BookView view, Sheet sheet, int row, int col) {
        // Any pivot table range that holds the cell refuses; a sheet without pivot tables allows
        // every cell.
        for (CellRange range : sheet.getPivotRanges()) {
            if (range.contains(row, col)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same as {@link #canEditCell(BookView, Sheet, int, int)}.
     */
    public static boolean checkEditable(BookView view, Sheet sheet, int row, int col) {
        return canEditCell(view, sheet, row, col);
    }

    /**
     * @return the field, or for a cell of no field (a value) the innermost row field, or column
     *         field
     */
    public static int fieldOf(PivotTable table, int field) {
        // The row axis is used when it has fields, else the column axis. Example: row axis [4, 7]
        // and field -1 give 7.
        java.util.List<Integer> lines = table.getAxis(table.getAxis(PivotTable.ROW).isEmpty() ? PivotTable.COLUMN : PivotTable.ROW);
        // A non-negative field comes back as given; -1 with both axes empty stays -1.
        return field >= 0 || lines.isEmpty() ? field : lines.get(lines.size() - 1);
    }

    /**
     * @return the data field whose value or label the cell shows, or -1
     */
    public static int findDataFieldIndex(PivotTable table, Object layout, int area, int row, int col) {
        int[] info = table.getCellInfo(row, col);
        // Index 5 of the cell info holds the data field.
        return info == null ? -1 : info[5];
    }

    /**
     * Same as {@link #findDataFieldIndex(PivotTable, Object, int, int, int)}.
     */
    public static int getDataFieldIndex(PivotTable table, Object layout, int area, int row, int col) {
        return findDataFieldIndex(table, layout, area, row, col);
    }

    /**
     * @return the name of a data field without its function's prefix ("Amount" of "Sum of
     *         Amount"), or null when it has none
     */
    public static String getBaseFieldName(String name) {
        // Prefixes are tried in order from 0 to 5, and the first match wins. A null name throws
        // NullPointerException.
        for (int f = 0; f < 6; f++) {
            if (name.startsWith(DataField.getFunctionPrefix(f))) {
                return name.substring(DataField.getFunctionPrefix(f).length());
            }
        }
        return null;
    }

    /**
     * Lays the table out anew after its data field of the index changed, as one undo step.
     */
    public static void updateDataField(BookView view, PivotController controller, DataField field, int index) {
        controller.refresh();
    }

    /**
     * Gives the data field of the index the number format, as one undo step.
     */
    public static void applyNumberFormat(BookView view, PivotController controller, PivotNumberFormat format, int index) {
        // The index must be a place in the data field list, or get throws.
        controller.getPivotTable().getDataFields().get(index).setNumberFormat(format);
        controller.refresh();
    }

    /**
     * Takes the field of the id off the page axis (type 0), or hides the item of the field at the
     * place on the column (1) or row (2) axis, if the cell shows one; one undo step.
     */
    public static void removeItem(BookView view, PivotController controller, byte type, int item, int position) {
        PivotTable table = controller.getPivotTable();
        // On the page axis, item is the field id itself; on other axes, position picks the field
        // and item picks its item.
        if (type == PivotTable.PAGE) {
            table.removeField(item);
        } else if (item >= 0) {
            table.getField(table.getAxis(type).get(position)).getItem(item).setHidden(true);
        }
        controller.refresh();
    }

    /**
     * Takes the field at the place off the column (1) or row (2) axis, as one undo step.
     */
    public static void removeField(BookView view, PivotController controller, byte type, int position) {
        PivotTable table = controller.getPivotTable();
        // The axis gives the field id at that place; that id is what removeField takes.
        table.removeField(table.getAxis(type).get(position));
        controller.refresh();
    }

    /**
     * Takes the data field of the index away, as one undo step.
     */
    public static void removeDataField(BookView view, PivotController controller, int index) {
        controller.getPivotTable().removeDataField(index);
        controller.refresh();
    }

    /**
     * Lays the table out anew after its options changed, as one undo step.
     */
    public static void applyOptions(BookView view, PivotController controller, Object layout, PivotOptions options,
            boolean update) {
        controller.refresh();
    }

    /**
     * Lays the table out anew after the field changed, as one undo step.
     */
    public static void updateField(BookView view, PivotController controller, PivotField field, int fieldIndex,
            int itemIndex) {
        controller.refresh();
    }

    /**
     * Shows the message of the exception's key.
     */
    public static void showError(BookView view, PivotController controller, Exception e) {
        MessageUtil.showMessage(e.getMessage(), 0);
    }

    /**
     * Moves the field at the place on the axis (0 page, 1 column, 2 row) to another place, as one
     * undo step.
     *
     * @return false when the other place lies outside the axis
     */
    public static boolean moveField(BookView view, PivotController controller, int axis, int from, int to) {
        java.util.List<Integer> fields = controller.getPivotTable().getAxis(axis);
        // from must be a place on the axis; to is checked here before anything moves, so a refusal
        // changes nothing.
        if (to < 0 || to >= fields.size()) {
            return false;
        }
        // Removing first shifts the later places down. Example: [a, b, c] with from 0 and to 2
        // gives [b, c, a].
        fields.add(to, fields.remove(from));
        controller.refresh();
        return true;
    }

    /**
     * Moves the item of the index of the field to another index, or on axis 3 the data field of
     * the index, at most to the end; one undo step.
     */
    public static void moveItem(BookView view, PivotController controller, int axis, int field, int from, int to) {
        PivotTable table = controller.getPivotTable();
        if (axis == PivotTable.DATA) {
            // Example: with three data fields, a to of 9 moves the field to index 2.
            table.getDataFields().move(from, Math.min(to, table.getDataFields().size() - 1));
        } else {
            table.getField(field).setAutoSort(false); // the item moves from the order shown, no longer sorted
            table.getField(field).moveItem(from, to);
        }
        controller.refresh();
    }

    /**
     * Repaints the view after a pivot table was laid out anew.
     */
    public static void refresh(BookView view) {
        view.repaint();
    }

    /**
     * Shows every item of the field again and all of its items by value, as one undo step.
     */
    public static void releaseFilter(BookView view, PivotController controller, int field) {
        // fieldOf turns a negative field into the innermost row or column field.
        PivotField f = controller.getPivotTable().getField(fieldOf(controller.getPivotTable(), field));
        for (int i = 0; i < f.getItemCount(); i++) {
            f.getItem(i).setHidden(false);
        }
        // The top-10 setting is reset together with the hidden items, so no item stays filtered by
        // value.
        f.setTop10(0, true, 0);
        // The refresh comes after every change, so the table is laid out once.
        controller.refresh();
    }

    /**
     * Collapses or expands the item of the index of the field, or all its items for -1, as one
     * undo step.
     */
    public static void setCollapsed(BookView view, PivotController controller, int field, int item, boolean collapsed) {
        PivotField f = controller.getPivotTable().getField(field);
        // Any negative item acts on the field as a whole.
        if (item < 0) {
            f.setCollapsed(collapsed);
        } else {
            f.getItem(item).setCollapsed(collapsed);
        }
        controller.refresh();
    }
}
