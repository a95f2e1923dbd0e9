package com.tf.calc.view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.CellSelection;

/**
 * The grid of one sheet: cells painted from the model with gridlines and the selection, selected
 * with the mouse and the arrow keys. Its headers are {@link #createHeader(boolean)}.
 */
public class SheetView extends JComponent implements Scrollable {

    /** The width of a column in pixels. */
    public static final int COLUMN_WIDTH = 72;

    /** The height of a row in pixels. */
    public static final int ROW_HEIGHT = 20;

    private static final Color GRID = new Color(0xD4D4D4);
    private static final Color HEADER = new Color(0xEEEEEE);
    private static final Color SELECTED = new Color(0x33, 0x66, 0xCC, 0x30);
    private static final Color BORDER = new Color(0x21, 0x73, 0x46);

    private final BookView bookView;
    private final Sheet sheet;

    public SheetView(BookView bookView, Sheet sheet) {
        this.bookView = bookView;
        this.sheet = sheet;
        setOpaque(true);
        setBackground(Color.WHITE);
        setFocusable(true);
        setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 12));
        MouseAdapter mouse = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                requestFocusInWindow();
                int row = rowAt(e.getY());
                int col = columnAt(e.getX());
                if (e.isShiftDown()) {
                    extendTo(row, col);
                } else {
                    selectCell(row, col);
                }
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                extendTo(rowAt(e.getY()), columnAt(e.getX()));
            }
        };
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
        bindMove(KeyEvent.VK_UP, -1, 0);
        bindMove(KeyEvent.VK_DOWN, 1, 0);
        bindMove(KeyEvent.VK_LEFT, 0, -1);
        bindMove(KeyEvent.VK_RIGHT, 0, 1);
    }

    /**
     * Binds an arrow key to moving the active cell, and with Shift to extending the selection.
     */
    private void bindMove(int key, int dRow, int dCol) {
        getInputMap().put(KeyStroke.getKeyStroke(key, 0), "move" + key);
        getActionMap().put("move" + key, new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                CellSelection sel = sheet.getSelection();
                selectCell(sel.getRow() + dRow, sel.getCol() + dCol);
            }
        });
        getInputMap().put(KeyStroke.getKeyStroke(key, InputEvent.SHIFT_DOWN_MASK), "extend" + key);
        getActionMap().put("extend" + key, new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                CellRange r = sheet.getSelection().getActiveRange();
                CellSelection sel = sheet.getSelection();
                int endRow = sel.getRow() == r.getStartRow() ? r.getEndRow() : r.getStartRow();
                int endCol = sel.getCol() == r.getStartCol() ? r.getEndCol() : r.getStartCol();
                extendTo(endRow + dRow, endCol + dCol);
            }
        });
    }

    public Sheet getSheet() {
        return sheet;
    }

    public BookView getBookView() {
        return bookView;
    }

    /**
     * Selects one cell, kept inside the sheet, and scrolls to it.
     */
    public void selectCell(int row, int col) {
        row = Math.max(0, Math.min(Sheet.MAX_ROWS - 1, row));
        col = Math.max(0, Math.min(Sheet.MAX_COLUMNS - 1, col));
        sheet.select(new CellRange(row, col, row, col));
        scrollRectToVisible(getCellRect(row, col));
    }

    /**
     * Selects the range from the active cell to the given cell.
     */
    public void extendTo(int row, int col) {
        row = Math.max(0, Math.min(Sheet.MAX_ROWS - 1, row));
        col = Math.max(0, Math.min(Sheet.MAX_COLUMNS - 1, col));
        CellSelection sel = sheet.getSelection();
        sheet.select(new CellRange(sel.getRow(), sel.getCol(), row, col), sel.getRow(), sel.getCol());
        scrollRectToVisible(getCellRect(row, col));
    }

    public Rectangle getCellRect(int row, int col) {
        return new Rectangle(col * COLUMN_WIDTH, row * ROW_HEIGHT, COLUMN_WIDTH, ROW_HEIGHT);
    }

    public int rowAt(int y) {
        return Math.max(0, Math.min(Sheet.MAX_ROWS - 1, y / ROW_HEIGHT));
    }

    public int columnAt(int x) {
        return Math.max(0, Math.min(Sheet.MAX_COLUMNS - 1, x / COLUMN_WIDTH));
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(Sheet.MAX_COLUMNS * COLUMN_WIDTH, Sheet.MAX_ROWS * ROW_HEIGHT);
    }

    @Override
    protected void paintComponent(Graphics g) {
        Rectangle clip = g.getClipBounds();
        g.setColor(getBackground());
        g.fillRect(clip.x, clip.y, clip.width, clip.height);
        int r0 = rowAt(clip.y);
        int r1 = rowAt(clip.y + clip.height);
        int c0 = columnAt(clip.x);
        int c1 = columnAt(clip.x + clip.width);
        g.setColor(GRID);
        for (int r = r0; r <= r1 + 1; r++) {
            g.drawLine(clip.x, r * ROW_HEIGHT - 1, clip.x + clip.width, r * ROW_HEIGHT - 1);
        }
        for (int c = c0; c <= c1 + 1; c++) {
            g.drawLine(c * COLUMN_WIDTH - 1, clip.y, c * COLUMN_WIDTH - 1, clip.y + clip.height);
        }
        g.setFont(getFont());
        int ascent = g.getFontMetrics().getAscent();
        for (int r = r0; r <= r1; r++) {
            for (int c = c0; c <= c1; c++) {
                if (sheet.hasCell(r, c)) {
                    paintCell(g, sheet.getCell(r, c), getCellRect(r, c), ascent);
                }
            }
        }
        CellSelection sel = sheet.getSelection();
        for (CellRange range : sel.getRanges()) {
            Rectangle a = getCellRect(range.getStartRow(), range.getStartCol());
            Rectangle b = getCellRect(range.getEndRow(), range.getEndCol());
            Rectangle all = a.union(b);
            g.setColor(SELECTED);
            g.fillRect(all.x, all.y, all.width - 1, all.height - 1);
            g.setColor(BORDER);
            g.drawRect(all.x - 1, all.y - 1, all.width, all.height);
        }
        Rectangle active = getCellRect(sel.getRow(), sel.getCol());
        g.setColor(getBackground());
        g.fillRect(active.x, active.y, active.width - 1, active.height - 1);
        if (sheet.hasCell(sel.getRow(), sel.getCol())) {
            paintCell(g, sheet.getCell(sel.getRow(), sel.getCol()), active, ascent);
        }
        g.setColor(BORDER);
        ((Graphics2D) g).setStroke(new java.awt.BasicStroke(2));
        g.drawRect(active.x - 1, active.y - 1, active.width, active.height);
    }

    /**
     * Paints the text of a cell: numbers to the right, other values to the left.
     */
    private void paintCell(Graphics g, Cell cell, Rectangle rect, int ascent) {
        String text = cell.getText();
        if (text.isEmpty()) {
            return;
        }
        g.setColor(Color.BLACK);
        int x = rect.x + 3;
        if (cell.getValue() instanceof Number) {
            x = rect.x + rect.width - 4 - g.getFontMetrics().stringWidth(text);
        }
        Graphics clipped = g.create(rect.x, rect.y, rect.width - 1, rect.height - 1);
        clipped.drawString(text, x - rect.x, (rect.height + ascent) / 2 - 2);
        clipped.dispose();
    }

    /**
     * @return the column header (letters) or the row header (numbers) of this grid
     */
    public JComponent createHeader(boolean columns) {
        return new JComponent() {
            {
                setFont(SheetView.this.getFont());
            }

            @Override
            public Dimension getPreferredSize() {
                return columns ? new Dimension(SheetView.this.getPreferredSize().width, ROW_HEIGHT)
                        : new Dimension(48, SheetView.this.getPreferredSize().height);
            }

            @Override
            protected void paintComponent(Graphics g) {
                Rectangle clip = g.getClipBounds();
                g.setColor(HEADER);
                g.fillRect(clip.x, clip.y, clip.width, clip.height);
                CellRange sel = sheet.getSelection().getActiveRange();
                int first = columns ? columnAt(clip.x) : rowAt(clip.y);
                int last = columns ? columnAt(clip.x + clip.width) : rowAt(clip.y + clip.height);
                for (int i = first; i <= last; i++) {
                    Rectangle r = columns ? new Rectangle(i * COLUMN_WIDTH, 0, COLUMN_WIDTH, ROW_HEIGHT)
                            : new Rectangle(0, i * ROW_HEIGHT, 48, ROW_HEIGHT);
                    boolean hit = columns ? i >= sel.getStartCol() && i <= sel.getEndCol()
                            : i >= sel.getStartRow() && i <= sel.getEndRow();
                    if (hit) {
                        g.setColor(GRID);
                        g.fillRect(r.x, r.y, r.width, r.height);
                    }
                    g.setColor(Color.GRAY);
                    g.drawRect(r.x - 1, r.y - 1, r.width, r.height);
                    String text = columns ? CellRange.toColumnName(i) : Integer.toString(i + 1);
                    int w = g.getFontMetrics().stringWidth(text);
                    g.setColor(Color.BLACK);
                    g.drawString(text, r.x + (r.width - w) / 2,
                            r.y + (r.height + g.getFontMetrics().getAscent()) / 2 - 2);
                }
            }
        };
    }

    public Dimension getPreferredScrollableViewportSize() {
        return new Dimension(10 * COLUMN_WIDTH, 25 * ROW_HEIGHT);
    }

    public int getScrollableUnitIncrement(Rectangle visible, int orientation, int direction) {
        return orientation == SwingConstants.VERTICAL ? ROW_HEIGHT : COLUMN_WIDTH;
    }

    public int getScrollableBlockIncrement(Rectangle visible, int orientation, int direction) {
        return orientation == SwingConstants.VERTICAL ? visible.height - ROW_HEIGHT
                : visible.width - COLUMN_WIDTH;
    }

    public boolean getScrollableTracksViewportWidth() {
        return false;
    }

    public boolean getScrollableTracksViewportHeight() {
        return false;
    }
}
