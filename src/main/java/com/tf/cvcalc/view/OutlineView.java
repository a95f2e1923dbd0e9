package com.tf.cvcalc.view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

import com.tf.calc.doc.Outline;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.SheetView;
import com.tf.calc.view.action.HideDetailAction;
import com.tf.calc.view.action.ShowDetailAction;
import com.tf.cvcalc.doc.CellRange;

/**
 * The outline bar of a grid, beside its row header or above its column header: a bracket for each
 * group of rows (columns), one step further in for each level, with a button at its summary line
 * that hides (-) or shows (+) the group's detail. It shows while the sheet has such groups.
 */
public class OutlineView extends JComponent {

    /**
     * STEP is the width of one level and BOX the side of a button, in pixels.
     */
    private static final int STEP = 14;
    private static final int BOX = 9;

    private final SheetView view;
    private final boolean rows;
    /** The deepest level the bar was laid out for, -1 while it is hidden. */
    private int shownDepth = -2;

    public OutlineView(SheetView view, boolean rows) {
        this.view = view;
        this.rows = rows;
        setName(rows ? "RowOutline" : "ColumnOutline");
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                click(e.getX(), e.getY());
            }
        });
    }

    private Outline outline() {
        return view.getSheet().getOutline();
    }

    /**
     * Shows the bar while the sheet has groups of its kind, laid out again when their depth changed.
     */
    public void update() {
        // Depth is -1 with no groups. The first update always differs from the initial -2, so it
        // always sets visibility.
        int depth = outline().hasGroups(rows) ? outline().getMaxLevel(rows) : -1;
        if (depth != shownDepth) {
            shownDepth = depth;
            setVisible(depth >= 0);
            // The preferred size depends on the depth, so the parent lays out again.
            revalidate();
        }
        repaint();
    }

    /**
     * Repaints the outline bars of the active window after the rows or columns of a group were
     * hidden or shown.
     */
    public static void updateGroup(Object sheet, CellRange range, boolean hidden) {
        // Repaints only while a window is active.
        if (WindowManager.getActiveWindow() != null) {
            WindowManager.getActiveWindow().getBookView().repaint();
        }
    }

    @Override
    public Dimension getPreferredSize() {
        // One STEP per level from 0 to the deepest, plus 2: a deepest level of 2 gives 14 * 3 + 2
        // = 44.
        int across = STEP * (outline().getMaxLevel(rows) + 1) + 2;
        Dimension grid = view.getPreferredSize();
        return rows ? new Dimension(across, grid.height) : new Dimension(grid.width, across);
    }

    /** @return the button of the group at its summary line, or null when that line is not shown */
    private Rectangle box(int[] group) {
        int s = outline().getSummaryLine(group, rows);
        // A summary line before the first or past the last line of the sheet has no button.
        if (s < 0 || s >= (rows ? Sheet.MAX_ROWS : Sheet.MAX_COLUMNS)) {
            return null;
        }
        Rectangle cell = view.getCellBounds(rows ? s : 0, rows ? 0 : s);
        int along = rows ? cell.y + (cell.height - BOX) / 2 : cell.x + (cell.width - BOX) / 2;
        // Level 1 starts 2 pixels in, and each level moves one STEP: level 3 starts at 30.
        int across = (group[2] - 1) * STEP + 2;
        // A summary line of zero size, as when it is hidden, has no button.
        return (rows ? cell.height : cell.width) == 0 ? null
                : rows ? new Rectangle(across, along, BOX, BOX) : new Rectangle(along, across, BOX, BOX);
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(getBackground() != null ? getBackground() : Color.WHITE);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(Color.DARK_GRAY);
        for (int[] group : outline().getGroups(rows)) {
            boolean collapsed = outline().isCollapsed(group, rows);
            // A collapsed group draws no bracket, only its button.
            if (!collapsed) {
                // group[0] and group[1] are the first and last lines. Passing each one as both row
                // and column lets one call serve rows and columns alike.
                Rectangle a = view.getCellBounds(group[0], group[0]);
                Rectangle b = view.getCellBounds(group[1], group[1]);
                // The bracket runs through the middle of its level's buttons: level 1 at 2 + 4 =
                // 6.
                int line = (group[2] - 1) * STEP + 2 + BOX / 2;
                if (rows) {
                    g.drawLine(line, a.y, line, b.y + b.height - 1);
                } else {
                    g.drawLine(a.x, line, b.x + b.width - 1, line);
                }
            }
            Rectangle box = box(group);
            if (box != null) {
                // Clears under the button so a bracket drawn earlier does not show through.
                g.clearRect(box.x, box.y, box.width, box.height);
                g.drawRect(box.x, box.y, box.width - 1, box.height - 1);
                // This is the minus bar; the vertical bar below turns it into a plus for a
                // collapsed group.
                g.drawLine(box.x + 2, box.y + BOX / 2, box.x + BOX - 3, box.y + BOX / 2);
                if (collapsed) {
                    g.drawLine(box.x + BOX / 2, box.y + 2, box.x + BOX / 2, box.y + BOX - 3);
                }
            }
        }
    }

    /**
     * Selects the summary line of the group whose button is at the point and shows or hides its
     * detail.
     */
    private void click(int x, int y) {
        for (int[] group : outline().getGroups(rows)) {
            Rectangle box = box(group);
            if (box != null && box.contains(x, y)) {
                Sheet sheet = view.getSheet();
                int s = outline().getSummaryLine(group, rows);
                // The active column (or row) is kept and only the summary line changes, so the
                // action works on this group.
                int row = rows ? s : sheet.getSelection().getActiveRow();
                int col = rows ? sheet.getSelection().getActiveColumn() : s;
                sheet.select(new CellRange(row, col, row, col));
                if (outline().isCollapsed(group, rows)) {
                    ShowDetailAction.INSTANCE.actionPerformed(null);
                } else {
                    HideDetailAction.INSTANCE.actionPerformed(null);
                }
                // Only the first group whose button holds the point is handled.
                return;
            }
        }
    }
}
