package com.tf.calc.ctrl.pivot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.Objects;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.UndoableEdit;

import com.tf.calc.ctrl.Command;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.PivotException;
import com.tf.calc.doc.pivot.DataField;
import com.tf.calc.doc.pivot.PivotCache;
import com.tf.calc.doc.pivot.PivotField;
import com.tf.calc.doc.pivot.PivotItem;
import com.tf.calc.doc.pivot.PivotLineItem;
import com.tf.calc.doc.pivot.PivotRow;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.cvcalc.base.format.CellFormat;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.CellRange;

/**
 * Lays a pivot table out into the cells of its sheet: the page fields and the item each shows,
 * the data caption and the column field buttons, the column items, the row field buttons, the row
 * items with subtotals and grand totals, and the summarized values; notes what each cell shows.
 */
public class PivotTableBuilder {

    private final PivotTable table;

    public PivotTableBuilder(PivotTable table) {
        this.table = table;
    }

    /**
     * Lays the table out anew.
     *
     * @return the undoable change since the table was last laid out, or null when nothing changed
     */
    public UndoableEdit build() throws PivotException {
        return build(null);
    }

    /**
     * Same as {@link #build()}; the command, if any, takes the change back.
     */
    public UndoableEdit build(Command undo) throws PivotException {
        // The snapshot of the last layout; null for a table never laid out.
        PivotTable before = table.built;
        // The bounds are checked first, so layOut runs only on a valid place.
        if (table.getRow() < 0 || table.getColumn() < 0 || table.getRow() >= Sheet.MAX_ROWS
                || table.getColumn() >= Sheet.MAX_COLUMNS || !layOut()) {
            // refused: the table stays as it was last laid out
            if (before != null) {
                // A table never laid out has nothing to go back to.
                table.assign(before);
            }
            throw new PivotException("ID_MSG_PIVOT_INVALID_LOCATION");
        }
        // Same sheet and same state give no undo step; a move to another sheet always gives one.
        if (before != null && before.getSheet() == table.getSheet() && state(before).equals(state(table.built))) {
            return null;
        }
        // A null before makes the undo remove the table.
        return new PivotEdit(table, before, table.built, undo);
    }

    /**
     * @return the indexes of the shown records that the line of the row axis and the line of the
     *         column axis sum up
     */
    public int[] records(PivotRow row, PivotRow column) {
        // The indexes refer to the full record list of the cache, hidden records included.
        List<Integer> out = new ArrayList<Integer>();
        List<Object[]> records = table.getPivotCache().getRecords();
        for (int i = 0; i < records.size(); i++) {
            if (shown(records.get(i)) && row.matches(records.get(i), table, table.getRowAxis())
                    && column.matches(records.get(i), table, table.getColumnAxis())) {
                out.add(i);
            }
        }
        return out.stream().mapToInt(Integer::intValue).toArray();
    }

    /**
     * Takes the table out of its sheet's cells and list.
     */
    static void remove(PivotTable t) {
        // Must run before built is cleared, since clear finds the sheet through built.
        clear(t);
        t.getSheet().getPivotTables().remove(t);
        // With no snapshot, the next build treats the table as new.
        t.built = null;
    }

    private static void clear(PivotTable t) {
        if (t.range != null) {
            // the sheet it was laid out on, which a move may have changed since
            Sheet sheet = t.built.getSheet();
            for (int r = t.range.getStartRow(); r <= t.range.getEndRow(); r++) {
                for (int c = t.range.getStartCol(); c <= t.range.getEndCol(); c++) {
                    sheet.removeCell(r, c);
                }
            }
            sheet.getPivotRanges().remove(t.range);
            sheet.getPivotTables().remove(t);
            t.range = null;
        }
        // Cleared even when the table was never laid out.
        t.cellInfo.clear();
    }

    /** One line of an axis: the items of its fields from the outer one, null for the grand total. */
    private static class Line {
        /**
         * Null for the grand total; with total set, the items name the subtotal's item.
         */
        final int[] items;
        final boolean total;

        Line(int[] items, boolean total) {
            this.items = items;
            this.total = total;
        }
    }

    /**
     * @return false, with nothing written, when the table would lie on its source range
     */
    private boolean layOut() {
        Sheet sheet = table.getSheet();
        List<Integer> rowFields = table.getRowAxis();
        List<Integer> colFields = table.getColumnAxis();
        List<Integer> pageFields = table.getPageAxis();
        int nR = rowFields.size();
        int nC = colFields.size();
        int nD = table.getDataFields().size();
        int r0 = table.getRow();
        int c0 = table.getColumn();
        List<Object[]> records = new ArrayList<Object[]>();
        for (Object[] rec : table.getPivotCache().getRecords()) {
            if (shown(rec)) {
                records.add(rec);
            }
        }
        // Done before the lines are made so that the item lists follow the sort.
        for (int f : rowFields) {
            keepOrder(f, records);
        }
        for (int f : colFields) {
            keepOrder(f, records);
        }
        // One row per page field plus a blank row: 2 page fields at row 5 put the caption at row
        // 8.
        int top = r0 + (pageFields.isEmpty() ? 0 : pageFields.size() + 1);
        // At least one label column, which holds "Total" when there are no row fields.
        int rlw = Math.max(nR, 1);
        int nd = Math.max(nD, 1);
        // One header row per column field (at least one), plus one for the data field names when
        // there are several; 2 column fields and 3 data fields give 3.
        int levels = Math.max(nC, 1) + (nD > 1 ? 1 : 0);
        // The caption row comes before the header rows.
        int body = top + levels + 1;
        List<Line> rows = lines(rowFields, records, table.isRowGrandTotal() && nR > 0);
        List<Line> cols = lines(colFields, records, table.isColumnGrandTotal() && nC > 0);
        int lastRow = body + rows.size() - 1;
        // At least one column past c0 when there are page fields, for their items. With c0 0, one
        // row field, 3 column lines and 2 data fields this is 6.
        int lastCol = Math.max(c0 + rlw + cols.size() * nd - 1, c0 + (pageFields.isEmpty() ? 0 : 1));
        // Checked before clear, so a refusal leaves the old cells as they were.
        if (table.getPivotCache().overlaps(sheet, new CellRange(r0, c0, lastRow, lastCol))) {
            return false;
        }
        clear(table);
        for (int k = 0; k < pageFields.size(); k++) {
            PivotField f = table.getField(pageFields.get(k));
            int sel = table.getSelectedItem(f.getIndex());
            // Item -2 with button 1 marks a field button.
            put(r0 + k, c0, f.getName(), PivotTable.PAGE, f.getIndex(), k, -2, 1, -1, 0, 0);
            // A page field with no item chosen shows "(All)".
            put(r0 + k, c0 + 1, sel < 0 ? "(All)" : f.getItem(sel).getValue(), PivotTable.PAGE, f.getIndex(), k, sel, 0,
                    -1, 0, 0);
        }
        // the totals count only the records under the items shown, which a top 10 cuts
        records.removeIf(rec -> !under(rows, rowFields, rec) || !under(cols, colFields, rec));
        // With none or several data fields the caption is empty, so put writes no cell but still
        // notes its info.
        put(top, c0, nD == 1 ? table.getDataFields().get(0).getName() : "", PivotTable.DATA, -1, -1, -1, 0, 0, 0, 0);
        for (int j = 0; j < nC; j++) {
            PivotField f = table.getField(colFields.get(j));
            put(top, c0 + rlw + j, f.getName(), PivotTable.COLUMN, f.getIndex(), j, -2, 1, 0, 0, j);
        }
        for (int i = 0; i < nR; i++) {
            PivotField f = table.getField(rowFields.get(i));
            put(top + levels, c0 + i, f.getName(), PivotTable.ROW, f.getIndex(), i, -2, 1, 0, 0, 0);
        }
        // Counts data columns across all column lines.
        int k = 0;
        for (int ci = 0; ci < cols.size(); ci++) {
            for (int d = 0; d < nd; d++, k++) {
                int c = c0 + rlw + k;
                // Copies for the lambda, which needs final values.
                int data = d;
                // Item labels go over the first data column of each line only; with no column
                // fields and at most one data field, "Total" is shown.
                labels(cols, ci, colFields, d == 0, (lv, text, f, item, button) -> put(top + 1 + lv, c, text,
                        PivotTable.COLUMN, f, lv, item, button, data, 0, 0), nC == 0 && nD <= 1);
                // The data field names fill the last header row, at column index nC plus the data
                // index.
                if (nD > 1) {
                    put(top + levels, c, table.getDataFields().get(d).getName(), PivotTable.COLUMN, -2, nC, -2, 0, d, 0,
                            nC + d);
                }
            }
        }
        for (int ri = 0; ri < rows.size(); ri++) {
            int r = body + ri;
            int row = ri;
            labels(rows, ri, rowFields, true, (lv, text, f, item, button) -> put(r, c0 + lv, text, PivotTable.ROW, f, lv,
                    item, button, 0, row, 0), nR == 0);
            k = 0;
            for (Line col : cols) {
                // The records are already cut to the items shown, so hidden top-10 items add
                // nothing.
                List<Object[]> cell = filter(filter(records, rowFields, rows.get(ri)), colFields, col);
                // Uses nD, not nd, so with no data fields no values are written.
                for (int d = 0; d < nD; d++, k++) {
                    DataField data = table.getDataFields().get(d);
                    List<Object> values = new ArrayList<Object>();
                    for (Object[] rec : cell) {
                        values.add(rec[data.getSource()]);
                    }
                    put(r, c0 + rlw + k, data.summarize(values), PivotTable.DATA, -1, -1, -1, 0, d, ri, nD > 1 ? nC + d : k);
                    // Each value cell takes the number format of its data field.
                    CellFormat format = new CellFormat();
                    format.setFormatIndex(data.getNumberFormat().getFormatIndex());
                    sheet.getOrCreateCell(r, c0 + rlw + k).setNumberFormat(format.getNumberFormat());
                }
            }
        }
        // Row lines once each; column lines once for each data field beside each other.
        table.rowLines = lineItems(rows, 1);
        table.columnLines = lineItems(cols, nd);
        table.range = new CellRange(r0, c0, lastRow, lastCol);
        table.dataRegion = new CellRange(body, c0 + rlw, lastRow, lastCol);
        // The column field buttons, at least one cell even with no column fields.
        table.columnLabelRegion = new CellRange(top, c0 + rlw, top, c0 + rlw + Math.max(nC, 1) - 1);
        table.rowLabelRegion = new CellRange(top + levels, c0, lastRow, c0 + rlw - 1);
        sheet.getPivotRanges().add(table.range);
        sheet.getPivotTables().add(table);
        // The snapshot that the next build compares against and restores on refusal.
        table.built = table.copyTo(sheet);
        return true;
    }

    /**
     * @return the lines as the table's line items, each the times given (once for each data field
     *         beside each other)
     */
    private static List<PivotLineItem> lineItems(List<Line> lines, int times) {
        List<PivotLineItem> out = new ArrayList<PivotLineItem>();
        int[] prev = new int[0];
        for (Line line : lines) {
            int[] items = line.items == null ? new int[0] : line.items;
            // The count of leading items shared with the last item line: [0,1] then [0,2] gives 1.
            int shared = 0;
            while (line.items != null && !line.total && shared < Math.min(prev.length, items.length)
                    && prev[shared] == items[shared]) {
                shared++;
            }
            for (int t = 0; t < times; t++) {
                // Only the first copy of a line carries the shared count; the others count all its
                // items.
                out.add(new PivotLineItem(items, line.items == null ? PivotRow.GRAND_TOTAL
                        : line.total ? PivotRow.SUBTOTAL : PivotRow.ITEM, t == 0 ? shared : items.length));
            }
            // Subtotal lines do not become the line compared against.
            prev = line.total ? prev : items;
        }
        return out;
    }

    /** Takes the labels of a line. */
    private interface LabelSink {
        void put(int level, Object text, int field, int item, int button);
    }

    /**
     * Gives the labels of the line of the index: each item where it starts, "X Total" on a
     * subtotal line, "Grand Total", or "Total" on an axis without fields.
     */
    private void labels(List<Line> lines, int index, List<Integer> fields, boolean first, LabelSink sink, boolean none) {
        Line line = lines.get(index);
        Line prev = index > 0 ? lines.get(index - 1) : null;
        if (none) {
            // Field -1 and item -1 mark a cell not tied to an item.
            sink.put(0, "Total", -1, -1, 0);
        } else if (line.items == null) {
            sink.put(0, "Grand Total", -1, -1, 13);
        } else {
            // With first false, such as a second data column, no item labels are given.
            for (int lv = 0; lv < line.items.length && first; lv++) {
                PivotField f = table.getField(fields.get(lv));
                PivotItem item = f.getItem(line.items[lv]);
                boolean last = lv == line.items.length - 1;
                // A subtotal shows only its last level; an item line shows a level where its items
                // differ from the line before, or after a subtotal or the grand total.
                if (line.total ? last : prev == null || prev.items == null || prev.total || prev.items.length <= lv
                        || !Arrays.equals(prev.items, 0, lv + 1, line.items, 0, lv + 1)) {
                    // The subtotal label uses the item's name; other labels use its value.
                    sink.put(lv, line.total && last ? item.getName() + " Total" : item.getValue(), f.getIndex(),
                            line.items[lv], 0);
                }
            }
        }
    }

    private List<Line> lines(List<Integer> fields, List<Object[]> records, boolean grand) {
        List<Line> out = new ArrayList<Line>();
        // An axis without fields has one line with no items and no grand total.
        if (fields.isEmpty()) {
            out.add(new Line(new int[0], false));
            return out;
        }
        add(out, fields, new int[0], records);
        if (grand) {
            out.add(new Line(null, true));
        }
        return out;
    }

    private void add(List<Line> out, List<Integer> fields, int[] prefix, List<Object[]> records) {
        int level = prefix.length;
        PivotField f = table.getField(fields.get(level));
        for (int i : order(f, fields, prefix, records)) {
            int[] p = Arrays.copyOf(prefix, level + 1);
            p[level] = i;
            List<Object[]> sub = filter(records, fields, new Line(p, false));
            // Items without records are left out unless the table always displays items.
            if (sub.isEmpty() && !table.isAlwaysDisplayItems()) {
                continue;
            }
            // A collapsed item or one of the last field takes one line; otherwise its lines come
            // first, then its subtotal.
            if (level == fields.size() - 1 || f.getItem(i).isCollapsed()) {
                out.add(new Line(p, false));
            } else {
                add(out, fields, p, sub);
                if (f.isSubtotalShown()) {
                    out.add(new Line(p, true));
                }
            }
        }
    }

    /**
     * Puts the items of a sorted field in the order shown, the others after them, so that a move
     * starts from that order.
     */
    private void keepOrder(int field, List<Object[]> records) {
        PivotField f = table.getField(field);
        // Only a field that is sorted and auto-sorted is reordered.
        if (f.getSort()[0] != 0 && f.isAutoSort()) {
            List<PivotItem> shown = new ArrayList<PivotItem>();
            for (int i : order(f, Collections.singletonList(field), new int[0], records)) {
                shown.add(f.getItem(i));
            }
            // The shown items move to the front in the shown order; items cut by a top 10 stay
            // after them.
            f.getItems().removeAll(shown);
            f.getItems().addAll(0, shown);
        }
    }

    /**
     * @return the shown items of the field under the prefix: sorted and cut to the top or bottom
     *         ones as the field asks
     */
    private List<Integer> order(PivotField f, List<Integer> fields, int[] prefix, List<Object[]> records) {
        List<Integer> order = f.getItemOrder();
        int[] sort = f.getSort();
        Map<Integer, Double> sortBy = new HashMap<Integer, Double>();
        Map<Integer, Double> topBy = new HashMap<Integer, Double>();
        for (int i : order) {
            int[] p = Arrays.copyOf(prefix, prefix.length + 1);
            p[prefix.length] = i;
            List<Object[]> sub = filter(records, fields, new Line(p, false));
            // With sort[1] below 0 the items sort by label, and the value is not used.
            sortBy.put(i, sort[1] < 0 ? 0 : value(sub, sort[1]));
            // sort[2] is how many top or bottom items to keep; 0 keeps all.
            topBy.put(i, sort[2] == 0 ? 0 : value(sub, sort[4]));
        }
        if (sort[2] > 0) {
            List<Integer> ranked = new ArrayList<Integer>(order);
            // sort[3] of 1 ranks the largest values first, any other value the smallest first.
            ranked.sort((a, b) -> Double.compare(topBy.get(b), topBy.get(a)) * (sort[3] == 1 ? 1 : -1));
            // Keeps the ranked items in their old order; with 5 items and sort[2] of 3, 3 are
            // left.
            order.retainAll(ranked.subList(0, Math.min(sort[2], ranked.size())));
        }
        if (sort[0] != 0 && f.isAutoSort()) {
            // sort[0] of 1 orders ascending, any other value descending.
            order.sort((a, b) -> (sort[1] < 0 ? PivotCache.compare(f.getItem(a).getValue(), f.getItem(b).getValue())
                    : Double.compare(sortBy.get(a), sortBy.get(b))) * (sort[0] == 1 ? 1 : -1));
        }
        return order;
    }

    /**
     * @return the value of the data field over the records, 0 for none
     */
    private double value(List<Object[]> records, int data) {
        DataField d = table.getDataFields().get(data);
        List<Object> values = new ArrayList<Object>();
        for (Object[] rec : records) {
            values.add(rec[d.getSource()]);
        }
        Double v = d.summarize(values);
        // A summary of null counts as 0.
        return v == null ? 0 : v;
    }

    /**
     * @return whether the record lies under an item line of the lines
     */
    private boolean under(List<Line> lines, List<Integer> fields, Object[] rec) {
        // Subtotal and grand total lines are skipped; a line with no items takes every record.
        return lines.stream().anyMatch(l -> !l.total && !filter(Collections.singletonList(rec), fields, l).isEmpty());
    }

    /**
     * @return the records whose values of the fields are the line's items
     */
    private List<Object[]> filter(List<Object[]> records, List<Integer> fields, Line line) {
        List<Object[]> out = new ArrayList<Object[]>();
        for (Object[] rec : records) {
            boolean match = true;
            // A line with null or no items matches every record.
            for (int lv = 0; line.items != null && lv < line.items.length; lv++) {
                int f = fields.get(lv);
                // The field index is also the column of its value in the record.
                match &= Objects.equals(rec[f], table.getField(f).getItem(line.items[lv]).getValue());
            }
            if (match) {
                out.add(rec);
            }
        }
        return out;
    }

    /**
     * @return whether the record shows: its items of the page fields are those chosen, and none of
     *         its items is hidden
     */
    private boolean shown(Object[] rec) {
        for (int f = 0; f < table.getFieldCount(); f++) {
            PivotField field = table.getField(f);
            // Fields on no axis hide no records.
            if (table.getAxisOf(f) < 0) {
                continue;
            }
            for (int i = 0; i < field.getItemCount(); i++) {
                PivotItem item = field.getItem(i);
                // On a page field with an item chosen, only records of that item show.
                boolean chosen = table.getAxisOf(f) != PivotTable.PAGE || table.getSelectedItem(f) < 0 || table.getSelectedItem(f) == i;
                if (Objects.equals(rec[f], item.getValue()) && (item.isHidden() || !chosen)) {
                    return false;
                }
            }
        }
        return true;
    }

    private void put(int row, int col, Object value, int axis, int field, int position, int item, int button,
            int data, int rowIndex, int colIndex) {
        // Null or empty values leave the cleared cell empty, but the cell info is still noted.
        if (value != null && !"".equals(value)) {
            Cell cell = table.getSheet().getOrCreateCell(row, col);
            // The formula is cleared so the value is what the cell holds.
            cell.setFormula(null);
            cell.setValue(value);
        }
        // The key keeps the row above the low 16 bits, so col must fit in 16 bits: row 3, col 2
        // gives 196610. The info is axis, field, position, item, button, data, row index, column
        // index.
        table.cellInfo.put(((long) row << 16) | col,
                new int[] {axis, field, position, item, button, data, rowIndex, colIndex});
    }

    /**
     * @return the fields, options and place of the table as a text, to tell whether it changed
     */
    private static String state(PivotTable t) {
        StringBuilder s = new StringBuilder(t.getName() + t.getRow() + ":" + t.getColumn() + t.getRowAxis()
                + t.getColumnAxis() + t.getPageAxis() + t.isRowGrandTotal() + t.isColumnGrandTotal() + t.isAlwaysDisplayItems());
        for (int f = 0; f < t.getFieldCount(); f++) {
            PivotField field = t.getField(f);
            s.append(field.getName()).append(field.isSubtotalShown()).append(t.getSelectedItem(f))
                    .append(Arrays.toString(field.getSort()));
            for (int i = 0; i < field.getItemCount(); i++) {
                s.append(field.getItem(i).getValue()).append(field.getItem(i).isHidden())
                        .append(field.getItem(i).isCollapsed());
            }
        }
        for (DataField d : t.getDataFields()) {
            s.append(d.getName()).append(d.getFunction()).append(d.getNumberFormat().getFormatIndex());
        }
        return s.toString();
    }

    /**
     * The change of a pivot table from one laid-out state to another; a table that was new goes
     * away on undo.
     */
    private static class PivotEdit extends AbstractUndoableEdit {
        private final PivotTable table;
        private final PivotTable before;
        private final PivotTable after;
        private final Command command;

        PivotEdit(PivotTable table, PivotTable before, PivotTable after, Command command) {
            this.table = table;
            this.before = before;
            this.after = after;
            this.command = command;
        }

        @Override
        public void undo() {
            super.undo();
            // A table that was new when this step was made goes away.
            if (before == null) {
                remove(table);
            } else {
                table.assign(before);
                if (command != null) {
                    // Runs after the state is put back and before it is laid out again.
                    command.execute();
                }
                new PivotTableBuilder(table).layOut();
            }
            table.getSheet().getBook().contentChanged();
        }

        @Override
        public void redo() {
            super.redo();
            // Redo lays out the state after the change, without the command.
            table.assign(after);
            new PivotTableBuilder(table).layOut();
            table.getSheet().getBook().contentChanged();
        }
    }
}
