package com.tf.calc.doc;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.tf.calc.doc.exception.CannotAutoOutlineException;
import com.tf.calc.doc.exception.MultiSelectionException;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.DimensionInfo;
import com.tf.cvcalc.doc.LineRange;
import com.tf.cvcalc.doc.OutlineModel;
import com.tf.cvcalc.doc.OutlineRange;
import com.tf.cvcalc.doc.RangeSelection;
import com.tf.cvcalc.doc.Selection;

/**
 * The outline of a sheet: the group level of each grouped row and column, and where the summary
 * lines of the groups lie. A group is a run of lines of at least a level; it is collapsed while all
 * its lines are hidden. A flag "rows" true means rows, false columns.
 */
public class Outline implements com.tf.cvcalc.doc.Outline, OutlineModel, OutlineController, OutlineManager {

    /** The deepest level of a group. */
    public static final int MAX_LEVEL = 7;

    /**
     * Matches a SUM of exactly one two-cell reference, such as SUM(B2:B4) or sum($B$2:$B$4), in
     * any case. Group 1 is the range text. A SUM with other arguments, such as SUM(B2:B4,C1), does
     * not match.
     */
    private static final Pattern SUM = Pattern.compile("SUM\\((\\$?[A-Z]+\\$?\\d+:\\$?[A-Z]+\\$?\\d+)\\)",
            Pattern.CASE_INSENSITIVE);

    private final Sheet sheet;
    /**
     * Only lines with a level above 0 are kept. The TreeMap keeps them in line order, which
     * getGroups needs to find runs of adjacent lines.
     */
    private final TreeMap<Integer, Integer> rowLevels = new TreeMap<Integer, Integer>();
    private final TreeMap<Integer, Integer> columnLevels = new TreeMap<Integer, Integer>();
    private boolean summaryRowBelow = true;
    private boolean summaryColumnRight = true;

    public Outline(Sheet sheet) {
        this.sheet = sheet;
    }

    private TreeMap<Integer, Integer> levels(boolean rows) {
        return rows ? rowLevels : columnLevels;
    }

    public int getLevel(boolean rows, int index) {
        // A line missing from the map is ungrouped, level 0.
        return levels(rows).getOrDefault(index, 0);
    }

    /** @return the deepest level of the groups of rows or columns, 0 without groups */
    public int getMaxLevel(boolean rows) {
        int max = 0;
        for (int level : levels(rows).values()) {
            max = Math.max(max, level);
        }
        return max;
    }

    public boolean hasGroups(boolean rows) {
        return !levels(rows).isEmpty();
    }

    /** Groups the rows (columns) of the range one level deeper. */
    public void group(CellRange range, boolean rows) {
        // Levels stop at MAX_LEVEL, so grouping a line already at 7 leaves it at 7.
        changeLevels(lines(range, rows), rows, 1);
    }

    /**
     * Groups the rows (columns) of the range one level less deep.
     *
     * @return the lines whose level dropped
     */
    public List<Integer> ungroup(CellRange range, boolean rows) {
        // Only lines that are grouped now are changed and returned. Ungrouped lines in the range
        // stay out of the list.
        List<Integer> grouped = new ArrayList<Integer>();
        for (int i : lines(range, rows)) {
            if (getLevel(rows, i) > 0) {
                grouped.add(i);
            }
        }
        changeLevels(grouped, rows, -1);
        return grouped;
    }

    /** Puts the lines one level deeper (step 1) or less deep (step -1). */
    public void changeLevels(List<Integer> lines, boolean rows, int step) {
        for (int i : lines) {
            // Clamped to 0..MAX_LEVEL: 7 + 1 stays 7 and 0 - 1 stays 0. Level 0 removes the entry,
            // so the map holds only grouped lines and hasGroups stays true to it.
            int level = Math.max(0, Math.min(MAX_LEVEL, getLevel(rows, i) + step));
            if (level == 0) {
                levels(rows).remove(i);
            } else {
                levels(rows).put(i, level);
            }
        }
        // One change event for the whole list, not one per line.
        sheet.getBook().fireChanged();
    }

    /**
     * Both ends are inclusive: rows 2 to 4 give [2, 3, 4].
     */
    public static List<Integer> lines(CellRange range, boolean rows) {
        List<Integer> lines = new ArrayList<Integer>();
        for (int i = rows ? range.getStartRow() : range.getStartCol(); i <= (rows ? range.getEndRow()
                : range.getEndCol()); i++) {
            lines.add(i);
        }
        return lines;
    }

    /** Drops every group. */
    public void clear() {
        rowLevels.clear();
        columnLevels.clear();
        sheet.getBook().fireChanged();
    }

    /**
     * Drops every group.
     *
     * @return whether there were groups
     */
    public boolean clearOutline() {
        // Read before clear() empties the maps.
        boolean had = hasGroups(true) || hasGroups(false);
        clear();
        return had;
    }

    /** Shows the rows (columns) of the range that a collapsed group hid. */
    public void clearOutline(RangeSelection range, boolean rows) {
        DimensionInfo lines = rows ? sheet.getRowDimension() : sheet.getColumnDimension();
        // Shows every line of the range, hidden by a group or by hand. The levels stay as they
        // are.
        lines.setHidden(rows ? range.getFirstRow() : range.getFirstColumn(),
                rows ? range.getLastRow() : range.getLastColumn(), false);
    }

    /**
     * @return the lines of the rows (columns) the outline range names from 1 on, taken one level
     *         less deep
     */
    public List<Integer> removeRange(OutlineRange range, boolean rows) {
        return ungroup(new LineRange(range.getFirst() - 1, range.getLast() - 1, rows), rows);
    }

    /** @return the rows (columns) of the outline, named by outline ranges */
    public Lines getLines(boolean rows) {
        return new Lines(rows);
    }

    /** The rows or the columns of the outline. */
    public class Lines {
        private final boolean rows;

        Lines(boolean rows) {
            this.rows = rows;
        }

        /** Same as {@link Outline#removeRange(OutlineRange, boolean)}. */
        public List<Integer> removeRange(OutlineRange range) {
            // Bound to the outline that made it, on rows or on columns as chosen then.
            return Outline.this.removeRange(range, rows);
        }
    }

    /** @return the groups of rows (columns): {first, last, level}, outer groups first */
    public List<int[]> getGroups(boolean rows) {
        List<int[]> groups = new ArrayList<int[]>();
        // For each level, a run of adjacent lines at that level or deeper makes one group, so
        // outer levels come first. For example, levels {2:1, 3:2, 4:2, 5:1} give {2,5,1} and then
        // {3,4,2}.
        for (int level = 1; level <= getMaxLevel(rows); level++) {
            int[] run = null;
            for (Map.Entry<Integer, Integer> e : levels(rows).entrySet()) {
                if (e.getValue() < level) {
                    continue;
                }
                // A gap in the line numbers, or a line below the level, starts a new group.
                if (run != null && run[1] == e.getKey() - 1) {
                    run[1] = e.getKey();
                } else {
                    run = new int[] {e.getKey(), e.getKey(), level};
                    groups.add(run);
                }
            }
        }
        return groups;
    }

    /**
     * @return the summary line of the group: the line after it, or before it when the summary
     *         lines lie above (left)
     */
    public int getSummaryLine(int[] group, boolean rows) {
        return (rows ? summaryRowBelow : summaryColumnRight) ? group[1] + 1 : group[0] - 1;
    }

    /** @return whether all lines of the group are hidden */
    public boolean isCollapsed(int[] group, boolean rows) {
        DimensionInfo lines = rows ? sheet.getRowDimension() : sheet.getColumnDimension();
        for (int i = group[0]; i <= group[1]; i++) {
            // A line is hidden when its size is 0. One line with a size makes the group shown.
            if (lines.getSize(i) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return the groups whose lines or summary line the lines from first to last meet: of those
     *         collapsed the outermost, of those shown the deepest, as ranges of whole lines
     */
    private RangeSelection detail(boolean rows, int first, int last, boolean collapsed) {
        RangeSelection found = new RangeSelection();
        // For collapsed groups, best starts above every level, so any level qualifies and lower
        // levels win. For shown groups it starts at 0 and higher levels win.
        int best = collapsed ? MAX_LEVEL + 1 : 0;
        for (int[] g : getGroups(rows)) {
            int s = getSummaryLine(g, rows);
            // A group counts when its lines or its summary line fall within first..last and its
            // collapsed state is the one asked for.
            if ((g[0] <= last && g[1] >= first || s >= first && s <= last) && isCollapsed(g, rows) == collapsed
                    && (collapsed ? g[2] <= best : g[2] >= best)) {
                // A strictly better level throws away what was found before. Equal levels add to
                // it.
                if (g[2] != best) {
                    found.setRanges(new CellRange[0]);
                }
                best = g[2];
                // Groups come back as whole rows, columns 0..255, or whole columns, rows 0..65535.
                found.addRange(rows ? new CellRange(g[0], 0, g[1], Sheet.MAX_COLUMNS - 1)
                        : new CellRange(0, g[0], Sheet.MAX_ROWS - 1, g[1]));
            }
        }
        return found;
    }

    // ---- the groups that show detail: collapsed groups the range meets

    public RangeSelection getRowGroupsWithBelowSummary(Object sheet, CellRange range) {
        // Collapsed groups are the ones whose detail can be shown. The outermost come first, so
        // expanding opens one level at a time.
        return detail(true, range.getFirstRow(), range.getLastRow(), true);
    }

    /**
     * Same as {@link #getRowGroupsWithBelowSummary(Object, CellRange)}: the outline knows where its
     * summary rows lie.
     */
    public RangeSelection getRowGroupsWithAboveSummary(Object sheet, CellRange range) {
        // The outline uses its own summary flag, so the above and below calls give the same
        // groups.
        return getRowGroupsWithBelowSummary(sheet, range);
    }

    public RangeSelection getColumnGroupsWithRightSummary(Object sheet, CellRange range) {
        return detail(false, range.getFirstColumn(), range.getLastColumn(), true);
    }

    /** Same as {@link #getColumnGroupsWithRightSummary(Object, CellRange)}. */
    public RangeSelection getColumnGroupsWithLeftSummary(Object sheet, CellRange range) {
        return getColumnGroupsWithRightSummary(sheet, range);
    }

    // ---- the groups that hide detail: shown groups the lines meet

    /** Puts into the list the row groups that the rows from first to last meet. */
    public void collectRowDetail(RangeSelection out, Object sheet, int first, int last) {
        // Shown groups are the ones whose detail can be hidden. The deepest come first, so
        // collapsing closes one level at a time.
        out.setRanges(detail(true, first, last, false).getRanges());
    }

    /** Same as {@link #collectRowDetail(RangeSelection, Object, int, int)}. */
    public void collectRowDetailReversed(RangeSelection out, Object sheet, int first, int last) {
        collectRowDetail(out, sheet, first, last);
    }

    /** Puts into the list the column groups that the columns from first to last meet. */
    public void collectColumnDetail(RangeSelection out, Object sheet, int first, int last) {
        out.setRanges(detail(false, first, last, false).getRanges());
    }

    /** Same as {@link #collectColumnDetail(RangeSelection, Object, int, int)}. */
    public void collectColumnDetailReversed(RangeSelection out, Object sheet, int first, int last) {
        collectColumnDetail(out, sheet, first, last);
    }

    /** Hides the columns of the selection. */
    public void setHidden(Selection selection, boolean hidden) {
        // Always acts on columns, whatever the selection holds. false shows them again.
        sheet.getColumnDimension().setHidden(selection, hidden);
    }

    /** Nothing to note: a group is collapsed while its lines are hidden. */
    public void setCollapsed(int index, boolean collapsed) {
    }

    public boolean isSummaryRowBelow() {
        // Defaults to true.
        return summaryRowBelow;
    }

    public void setSummaryRowBelow(boolean below) {
        summaryRowBelow = below;
    }

    public boolean isSummaryColumnRight() {
        return summaryColumnRight;
    }

    public void setSummaryColumnRight(boolean right) {
        summaryColumnRight = right;
    }

    /**
     * Finds the groups that the SUM formulas of the sheet (of the selected range, when more than
     * one cell is selected) imply: a SUM of the cells above (left of) its cell groups their rows
     * (columns).
     *
     * @return the row groups and the column groups, each list holding the summary line and the
     *         {@link LineRange} of each group in turn
     */
    public ArrayList[] computeAutoOutline() throws CannotAutoOutlineException, MultiSelectionException {
        // Only one range may be searched. Several ranges throw before anything is read.
        if (sheet.getSelection().getRangeCount() > 1) {
            throw new MultiSelectionException();
        }
        // With a single cell the whole sheet is searched. A larger range limits the search to
        // formulas inside it.
        CellRange area = sheet.getSelection().isSingleCell() ? null : sheet.getSelection().getActiveRange();
        List<Set<String>> seen = List.of(new LinkedHashSet<String>(), new LinkedHashSet<String>());
        ArrayList[] groups = {new ArrayList<Object>(), new ArrayList<Object>()};
        // The copy sorts cells by key, which means by row and then by column, so groups are found
        // in reading order. The HashMap itself has no order.
        for (Map.Entry<Long, com.tf.cvcalc.doc.Cell> e : new TreeMap<Long, com.tf.cvcalc.doc.Cell>(sheet.getCellMap())
                .entrySet()) {
            int row = (int) (e.getKey() >> 16);
            int col = (int) (e.getKey() & 0xFFFF);
            String formula = e.getValue().getFormula();
            if (formula == null || area != null && !area.contains(row, col)) {
                continue;
            }
            Matcher m = SUM.matcher(formula);
            while (m.find()) {
                CellRange r = CellRange.parse(m.group(1));
                // A row group is a SUM of cells in the formula's own column that ends just above
                // it (summary below) or starts just below it (summary above). For example, B5 =
                // SUM(B2:B4) groups rows 1..3, with summary row 4.
                boolean rows = r.getStartCol() == col && r.getEndCol() == col
                        && (r.getEndRow() == row - 1 || r.getStartRow() == row + 1);
                // The same for columns. For example, E2 = SUM(B2:D2) groups columns 1..3, with
                // summary column 4.
                boolean cols = r.getStartRow() == row && r.getEndRow() == row
                        && (r.getEndCol() == col - 1 || r.getStartCol() == col + 1);
                if (rows || cols) {
                    int first = rows ? r.getStartRow() : r.getStartCol();
                    int last = rows ? r.getEndRow() : r.getEndCol();
                    // The first SUM over a span wins. Two SUMs of rows 2..4 in different columns
                    // give one group, with the first one's summary line.
                    if (seen.get(rows ? 0 : 1).add(first + ":" + last)) {
                        // Each list holds pairs: the summary line, then the LineRange of the
                        // group.
                        groups[rows ? 0 : 1].add(rows ? row : col);
                        groups[rows ? 0 : 1].add(new LineRange(first, last, rows));
                    }
                }
            }
        }
        if (groups[0].isEmpty() && groups[1].isEmpty()) {
            // Throws when no SUM shaped like a group was found.
            throw new CannotAutoOutlineException();
        }
        return groups;
    }
}
