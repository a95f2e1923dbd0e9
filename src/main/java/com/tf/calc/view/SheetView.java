/*
 * Shows one sheet as a zoomable Swing grid and turns mouse and key input into selections, formula
 * references and edit commands. Positions come in sheet units from the sheet's row and column
 * DimensionInfo; toScreen multiplies them by the sheet's zoom factor and unzoom divides mouse
 * pixels back before rowAt and columnAt look them up. Mouse presses either pick a shape and open a
 * context menu, feed a pending reference to a formula being typed, or select cells through
 * selectCell and extendTo, which clamp to the sheet and scroll; arrow keys use the same two
 * methods. paintComponent scales the Graphics and paintSheet then paints cells, merged areas,
 * selection, active cell, shapes, comments, handles and page breaks in that order.
 */
package com.tf.calc.view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.undo.UndoableEdit;

import com.tf.calc.doc.CalcPreferences;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.CalcModelException;
import com.tf.calc.doc.exception.EditException;
import com.tf.calc.doc.exception.InsertDeleteException;
import com.tf.calc.doc.exception.SheetEditException;
import com.tf.calc.view.action.CellEditAction;
import com.tf.calc.view.action.EditModeManager;
import com.tf.calc.view.action.KeyTypeAction;
import com.tf.calc.view.ui.CellEditorHandler;
import com.tf.calc.view.ui.text.CellTextEditor;
import com.tf.calc.view.undo.ColorUndoableEdit;
import com.tf.cvcalc.base.format.CellFormat;
import com.tf.cvcalc.base.format.FontFormat;
import com.tf.cvcalc.base.text.TextRun;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.CellComment;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.doc.ClientDataKeys;
import com.tf.cvcalc.doc.ClientTextbox;
import com.tf.cvcalc.doc.DimensionInfo;
import com.tf.cvcalc.doc.FormattedText;
import com.tf.cvcalc.doc.PageBreak;
import com.tf.cvcalc.doc.RangeList;
import com.tf.cvcalc.view.ContextMenu;
import com.tf.cvcalc.view.ShapeView;
import com.tf.cvcalc.view.SheetViewPane;
import com.tf.cvcalc.view.ui.EditNotifier;
import com.tf.drawing.DrawingContainer;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.FillFormat;
import com.tf.drawing.ImageInserter;
import com.tf.drawing.TextDrawingInfo;

/**
 * The grid of one sheet: cells painted from the model with gridlines and the selection, selected
 * with the mouse and the arrow keys, and the host of the cell editor. A cell clicked while a
 * formula is written goes into it as a reference. Its headers are {@link #createHeader(boolean)}.
 */
public class SheetView extends JComponent implements Scrollable, CalcSheetView,
        com.tf.cvcalc.view.SheetView, SelectionView, SheetPane, CalcViewport, SpreadView, GridView, CalcViewPane,
        CalcSheetPane, SheetPanel, PageBreakView, SheetViewPane, DrawingContainer, CalcGridView,
        com.tf.drawing.ShapeViewContainer {

    /**
     * Default row height in sheet units, used as the scroll step, the column header's height and
     * the line spacing of cell text in paintCell.
     */
    private static final int ROW_HEIGHT = Sheet.ROW_HEIGHT;
    private static final int COLUMN_WIDTH = Sheet.COLUMN_WIDTH;
    /** The width of an indent level in pixels. */
    private static final int INDENT = 9;

    /**
     * Used for gridlines and for the highlighted cells of the headers.
     */
    private static final Color GRID = new Color(0xD4D4D4);
    private static final Color HEADER = new Color(0xEEEEEE);
    /**
     * The fourth argument is alpha, so the selection tint is translucent and the cells under it
     * stay visible.
     */
    private static final Color SELECTED = new Color(0x33, 0x66, 0xCC, 0x30);
    private static final Color BORDER = new Color(0x21, 0x73, 0x46);
    /** The fill of comment boxes. */
    static final Color COMMENT = new Color(0xFFFFE1);

    private final BookView bookView;
    private final Sheet sheet;
    /**
     * One ShapeView per shape, made on first request by getShapeView and reused on later calls.
     */
    private final Map<DrawingShape, ShapeView> shapeViews = new HashMap<DrawingShape, ShapeView>();

    /** The cell where a reference being put into a formula by dragging starts, or null. */
    private int[] referenceAnchor;
    /**
     * True from a press that starts selecting cells until its release, which then reports the
     * finished range to EditModeManager.
     */
    private boolean selecting;
    /**
     * Set by processKeyEvent when a space key press was consumed by a binding, so that the
     * KEY_TYPED space following it is dropped.
     */
    private boolean spaceTaken;
    /** Whether the cells of the grid may be edited. */
    private boolean editable = true;

    /** The zoom in percent at which the grid was last laid out. */
    private int laidOutScale = 100;

    public SheetView(BookView bookView, Sheet sheet) {
        this.bookView = bookView;
        this.sheet = sheet;
        setOpaque(true);
        setBackground(Color.WHITE);
        setFocusable(true);
        setLayout(null);
        setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 12));
        // Copies the book view's client property under this key, so code that looks it up on the
        // grid finds the same object as on the book view.
        putClientProperty("SelectionManipulationImpl", bookView.getClientProperty("SelectionManipulationImpl"));
        MouseAdapter mouse = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // Event coordinates are screen pixels at the zoom; unzoom turns them into sheet
                // units first, e.g. at zoom 2.0 a press at y 100 is looked up at 50.
                int row = rowAt(unzoom(e.getY()));
                int col = columnAt(unzoom(e.getX()));
                // Each press drops the anchor of an earlier reference drag, so a drag only feeds a
                // reference when its own press set the anchor below.
                referenceAnchor = null;
                // While a cell is edited no shape is hit, so the press goes on to the cell logic,
                // for example to pick a reference for the formula.
                DrawingShape shape = bookView.isEditing() ? null : shapeAt(unzoom(e.getX()), unzoom(e.getY()));
                bookView.setSelectedShape(shape);
                if (shape == null) {
                    bookView.setObjectSelectMode(false);
                }
                // A press on a shape or with the right button focuses the grid and ends here; the
                // clicked cell is selected only when it lies outside the selection, so
                // right-clicking inside a selected range keeps the range for the menu, which is
                // the shape menu, the pivot menu when a pivot table covers the cell, or the cell
                // menu.
                if (shape != null || SwingUtilities.isRightMouseButton(e)) {
                    requestFocusInWindow();
                    if (shape == null && !sheet.getSelection().contains(row, col)) {
                        selectCell(row, col);
                    }
                    if (SwingUtilities.isRightMouseButton(e)) {
                        bookView.getContextMenu().getPopupMenu(shape != null ? ContextMenu.SHAPE
                                : getPivotRegionAt(row, col).getPivotTable() != null ? ContextMenu.PIVOT
                                : ContextMenu.CELL).show(SheetView.this, e.getX(), e.getY());
                    }
                    return;
                }
                if (bookView.isEditing()) {
                    // When the editor accepts a reference, the press anchors a one-cell reference
                    // at the clicked cell and leaves the sheet's selection unchanged; a drag then
                    // grows it.
                    if (getCellEditor().acceptsReference()) {
                        referenceAnchor = new int[] {row, col};
                        getCellEditor().setPendingReference(new CellRange(row, col, row, col));
                        return;
                    }
                    // Otherwise the entry is committed first; if editing still goes on after
                    // stopEditing, the press ends so the selection stays on the edited cell.
                    bookView.getViewEditor().stopEditing();
                    if (bookView.isEditing()) {
                        return;
                    }
                }
                requestFocusInWindow();
                selecting = true;
                // Shift+click keeps the active cell and selects from it to the clicked cell.
                if (e.isShiftDown()) {
                    extendTo(row, col);
                } else {
                    selectCell(row, col);
                }
                // A double click runs the cell edit action, when it is enabled, on the cell the
                // first part of this handler just selected.
                if (e.getClickCount() == 2 && CellEditAction.INSTANCE.isEnabled()) {
                    CellEditAction.INSTANCE.actionPerformed(null);
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                // Only a release after a cell-selecting press reports a range; presses that ended
                // early, such as on shapes or for references, leave selecting false.
                if (selecting) {
                    selecting = false;
                    EditModeManager.rangeSelected(bookView);
                }
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                // Dragging from a reference anchor replaces the pending reference with the range
                // from the anchor to the cell under the pointer, e.g. anchor row 2 column 1
                // dragged to row 5 column 3 gives rows 2 to 5, columns 1 to 3.
                if (referenceAnchor != null) {
                    getCellEditor().setPendingReference(new CellRange(referenceAnchor[0],
                            referenceAnchor[1], rowAt(unzoom(e.getY())), columnAt(unzoom(e.getX()))));
                } else if (!bookView.isEditing()) {
                    // Without an anchor, a drag extends the cell selection, but not while a cell
                    // is being edited.
                    extendTo(rowAt(unzoom(e.getY())), columnAt(unzoom(e.getX())));
                }
            }
        };
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
        // Gaining and losing focus both fire EditNotifier's state change, so its listeners learn
        // when the grid takes or gives up the keyboard.
        addFocusListener(new java.awt.event.FocusListener() {
            public void focusGained(java.awt.event.FocusEvent e) {
                EditNotifier.INSTANCE.fireStateChanged();
            }

            public void focusLost(java.awt.event.FocusEvent e) {
                EditNotifier.INSTANCE.fireStateChanged();
            }
        });
        addMouseListener(bookView.getMouseTracker());
        addMouseMotionListener(bookView.getMouseTracker());
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(java.awt.event.KeyEvent e) {
                char ch = e.getKeyChar();
                // Only printable characters, from space upward except DEL, typed without Ctrl, Alt
                // or Meta go to the key-type action; control characters and shortcuts are left to
                // the key bindings. Consuming the event keeps it from being handled again.
                if (ch >= 0x20 && ch != 0x7F && (e.getModifiersEx() & (InputEvent.CTRL_DOWN_MASK
                        | InputEvent.ALT_DOWN_MASK | InputEvent.META_DOWN_MASK)) == 0
                        && KeyTypeAction.INSTANCE.isEnabled()) {
                    KeyTypeAction.INSTANCE.actionPerformed(
                            new ActionEvent(SheetView.this, ActionEvent.ACTION_PERFORMED, String.valueOf(ch)));
                    e.consume();
                }
            }
        });
        // Each arrow key moves the active cell by one step; with Shift it moves the far corner of
        // the selection instead.
        bindMove(KeyEvent.VK_UP, -1, 0);
        bindMove(KeyEvent.VK_DOWN, 1, 0);
        bindMove(KeyEvent.VK_LEFT, 0, -1);
        bindMove(KeyEvent.VK_RIGHT, 0, 1);
    }

    /**
     * Binds an arrow key to moving the active cell, and with Shift to extending the selection.
     */
    private void bindMove(int key, int dRow, int dCol) {
        // The action names carry the key code, so each arrow key and its Shift form get names of
        // their own in the grid's input and action maps.
        getInputMap().put(KeyStroke.getKeyStroke(key, 0), "move" + key);
        getActionMap().put("move" + key, new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                CellSelection sel = sheet.getSelection();
                // selectCell clamps to the sheet, so Up on row 0 asks for row -1 and stays on row
                // 0.
                selectCell(sel.getRow() + dRow, sel.getCol() + dCol);
            }
        });
        getInputMap().put(KeyStroke.getKeyStroke(key, InputEvent.SHIFT_DOWN_MASK), "extend" + key);
        getActionMap().put("extend" + key, new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                CellRange r = sheet.getSelection().getActiveRange();
                CellSelection sel = sheet.getSelection();
                // The corner opposite the active cell is moved, so the active cell stays the
                // anchor: with rows 3 to 6 and the active cell on row 3, Shift+Down extends to row
                // 7; with the active cell on row 6, it shrinks the range to rows 4 to 6.
                int endRow = sel.getRow() == r.getStartRow() ? r.getEndRow() : r.getStartRow();
                int endCol = sel.getCol() == r.getStartCol() ? r.getEndCol() : r.getStartCol();
                extendTo(endRow + dRow, endCol + dCol);
            }
        });
    }

    public void showSelection(CellSelection selection) {
        // The active cell is scrolled into view at the current zoom; the grid is not repainted
        // here.
        scrollRectToVisible(getCellBounds(selection.getActiveRow(), selection.getActiveColumn()));
    }

    /** Same as {@link #showSelection(CellSelection)}, and repaints the grid. */
    public void setSelection(CellSelection selection) {
        showSelection(selection);
        repaint();
    }

    /** Same as {@link #setSelection(CellSelection)}. */
    public void updateSelection(CellSelection selection) {
        setSelection(selection);
    }

    /**
     * @return false: no chart of this program changes cells
     */
    public boolean isChartError(Exception e) {
        return false;
    }

    /**
     * Each error handler hands the exception to the book view and returns its answer, which tells
     * whether what the command did before the error is to be undone.
     */
    public boolean handleError(InsertDeleteException e) {
        return bookView.handle(e);
    }

    public boolean handleException(CalcModelException e) {
        return bookView.handle(e);
    }

    public boolean handleException(SheetEditException e) {
        return bookView.handle(e);
    }

    public boolean handleEditException(EditException e) {
        return bookView.handle(e);
    }

    /**
     * @return null: no page of the preview is selected apart from the cells
     */
    public RangeList getSelectedPageBreaks() {
        return null;
    }

    /**
     * Selects the whole row or column of a header, unless it is selected already and kept.
     */
    private void selectLine(boolean column, int index, boolean keep) {
        // A column counts as selected when the active range spans every row and covers the column,
        // and a row when the range spans every column and covers the row; the caller passes keep
        // for right-clicks, so a right-click inside a selected line leaves a multi-line selection
        // in place.
        CellRange r = sheet.getSelection().getActiveRange();
        boolean selected = column ? r.getRowCount() == Sheet.MAX_ROWS && index >= r.getStartCol() && index <= r.getEndCol()
                : r.getColumnCount() == Sheet.MAX_COLUMNS && index >= r.getStartRow() && index <= r.getEndRow();
        if (!(keep && selected)) {
            // The active cell goes to the start of the line, e.g. column 3 selects rows 0 to
            // MAX_ROWS - 1 of column 3 with the active cell at row 0, column 3.
            sheet.select(column ? new CellRange(0, index, Sheet.MAX_ROWS - 1, index)
                    : new CellRange(index, 0, index, Sheet.MAX_COLUMNS - 1), column ? 0 : index, column ? index : 0);
        }
    }

    /**
     * @return how the text of the shape is laid out, kept with the shape
     */
    public TextDrawingInfo getTextDrawingInfo(DrawingShape shape) {
        TextDrawingInfo info = (TextDrawingInfo) shape.getClientData(ClientDataKeys.TEXT_DRAWING);
        // When the shape has no layout info under the key, a new one is stored on the shape with
        // setProperty and returned.
        if (info == null) {
            info = new TextDrawingInfo();
            shape.setProperty(ClientDataKeys.TEXT_DRAWING, info);
        }
        return info;
    }

    /**
     * Drops the typed space of a space key that a binding took, such as Shift+Space.
     */
    @Override
    protected void processKeyEvent(java.awt.event.KeyEvent e) {
        // A binding that consumed a space press still leaves its KEY_TYPED space to arrive;
        // dropping it here keeps keyTyped from sending that space to the key-type action.
        if (e.getID() == java.awt.event.KeyEvent.KEY_TYPED && e.getKeyChar() == ' ' && spaceTaken) {
            spaceTaken = false;
            e.consume();
            return;
        }
        super.processKeyEvent(e);
        // Each key press sets the flag anew: only a consumed space press raises it, any other
        // press clears it.
        if (e.getID() == java.awt.event.KeyEvent.KEY_PRESSED) {
            spaceTaken = e.getKeyCode() == java.awt.event.KeyEvent.VK_SPACE && e.isConsumed();
        }
    }

    /**
     * @return whether the mouse is selecting cells now
     */
    public boolean isSelecting() {
        return selecting;
    }

    /**
     * Repaints the view of the book, its grid and headers.
     */
    public void refresh() {
        bookView.repaint();
    }

    /**
     * @return what the cell shows of a pivot table of the sheet
     */
    public PivotRegion getPivotRegionAt(int row, int col) {
        // Every pivot table of the sheet is tested into the same region; when no test fills it, it
        // keeps PivotHitInfo's defaults, axis -1 and no table, which the mouse handler uses to
        // choose the cell menu over the pivot menu.
        PivotRegion region = new PivotRegion();
        for (com.tf.calc.doc.pivot.PivotTable table : sheet.getPivotTables()) {
            com.tf.calc.view.pivot.PivotHitTester.hitTest(table, region, col, row);
        }
        return region;
    }

    public Sheet getSheet() {
        return sheet;
    }

    public BookView getBookView() {
        return bookView;
    }

    /**
     * @return the book view this grid belongs to
     */
    public BookView getOwner() {
        return bookView;
    }

    /**
     * @return the cell editor of the book view
     */
    public CellTextEditor getCellEditor() {
        // The book view's text editor must be a CellTextEditor, or the cast throws
        // ClassCastException.
        return (CellTextEditor) bookView.getViewEditor().getTextEditor();
    }

    /**
     * Same as {@link #getCellEditor()}.
     */
    public CellTextEditor getTextEditor() {
        return getCellEditor();
    }

    public SheetView getEditorContainer() {
        return this;
    }

    /**
     * Commits the entry of the cell being edited, if any.
     */
    public void stopEditing() {
        bookView.getViewEditor().stopEditing();
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * @return the text that the grid shows in the cell: its formula when the sheet shows formulas
     */
    String shownText(Cell cell) {
        // With formulas shown, a cell holding the formula A1+1 shows "=A1+1"; cells without a
        // formula show their text either way.
        return sheet.isShowFormulas() && cell.getFormula() != null ? "=" + cell.getFormula() : cell.getText();
    }

    /**
     * @return the content of the active cell as it is edited: its formula with '=', or its text
     */
    public String getCellContent() {
        CellSelection sel = sheet.getSelection();
        Cell cell = sheet.getCell(sel.getRow(), sel.getCol());
        // Unlike shownText, the formula is returned whether or not the sheet shows formulas.
        return cell.getFormula() != null ? "=" + cell.getFormula() : cell.getText();
    }

    /**
     * Indents the selected cells of the sheet one level less.
     *
     * @return the edit of the cells that changed
     */
    public UndoableEdit decreaseIndent(Sheet sheet) {
        // The edit is built over the selected ranges before the cells change, and storeNewState is
        // called only after decreaseIndent, so it sees the new indents.
        ColorUndoableEdit edit = new ColorUndoableEdit("Indent", this, sheet, sheet.getSelection().getRanges());
        edit.end();
        sheet.decreaseIndent();
        edit.storeNewState();
        repaint();
        return edit;
    }

    public CellEditorHandler getCellEditorHandler() {
        return new CellEditorHandler(bookView);
    }

    /**
     * Same as {@link FormatController#applyDateStyle()}.
     */
    public void applyDateStyle() {
        new FormatController().applyDateStyle();
    }

    /**
     * @return the selection of the sheet
     */
    public com.tf.cvcalc.doc.RangeSelection getSelection() {
        return sheet.getSelection();
    }

    /**
     * Selects the first range of the region.
     */
    public void select(com.tf.cvcalc.doc.SheetRegion region) {
        // Only the first range is selected; a region with no ranges throws
        // ArrayIndexOutOfBoundsException.
        sheet.select(region.getRanges()[0]);
    }

    public ShapeView getShapeView(DrawingShape shape) {
        // computeIfAbsent builds a shape's view once, with a CommentView for its text, and returns
        // the same view afterwards.
        return shapeViews.computeIfAbsent(shape, s -> new ShapeView(s, new CommentView(this, s), this));
    }

    /**
     * @return the shapes of the sheet
     */
    public com.tf.drawing.ShapeList getDrawingLayer() {
        return sheet.getShapeList();
    }

    /**
     * @return the view of the chart, which edits it
     */
    public com.tf.cvcalc.view.ChartRootBean getBean(DrawingShape chart) {
        return new com.tf.cvcalc.view.ChartRootBean(this, chart);
    }

    /**
     * @return the topmost shape shown at the point: a picture or a comment box, or null
     */
    private DrawingShape shapeAt(int x, int y) {
        // Shown comment boxes are tested before the other shapes, so a box wins over any shape
        // under it; the shape list is then scanned from its end, its later shapes being the ones
        // painted on top.
        for (CellComment c : sheet.getContent().getComments().values()) {
            if (!c.getShape().isHidden() && c.getShape().getBounds().contains(x, y)) {
                return c.getShape();
            }
        }
        for (int i = sheet.getShapeList().size() - 1; i >= 0; i--) {
            if (sheet.getShapeList().get(i).getBounds().contains(x, y)) {
                return sheet.getShapeList().get(i);
            }
        }
        return null;
    }

    /**
     * @return the rectangle on the screen, at the zoom, from the top-left cell that the view shows
     */
    public Rectangle modelToView(Rectangle rect) {
        // The rectangle is zoomed and then shifted by the screen position of the first visible
        // cell, e.g. at zoom 1 with that cell at x 640, a rectangle at x 700 comes out at x 60.
        Rectangle r = toScreen(rect);
        Rectangle first = getCellBounds(sheet.getFirstVisibleRow(), sheet.getFirstVisibleColumn());
        r.translate(-first.x, -first.y);
        return r;
    }

    /**
     * Puts into the active cell the sum of the numbers right above it or, failing those, right to
     * its left; with neither, starts editing "=SUM()".
     */
    public void autoSum() {
        CellSelection sel = sheet.getSelection();
        // Numbers above the active cell are looked for first; only when there are none is the run
        // to the left used.
        CellRange range = numberRun(sel.getRow(), sel.getCol(), -1, 0);
        if (range == null) {
            range = numberRun(sel.getRow(), sel.getCol(), 0, -1);
        }
        CalcViewEditor editor = bookView.getViewEditor();
        // While a cell is being edited, the command does nothing.
        if (editor.isEditing()) {
            return;
        }
        if (range == null) {
            // Without numbers the editor opens on "=SUM()" with the caret at 5, between the
            // parentheses, since "=SUM(" is five characters long.
            editor.startEditing(this, "=SUM()", true);
            editor.getTextEditor().setCaretPosition(5);
        } else {
            // With a run the formula is built from the range's string form and committed at once,
            // so the cell gets its sum without staying in edit mode.
            editor.startEditing(this, "=SUM(" + range + ")", false);
            editor.stopEditing();
        }
    }

    /**
     * @return the cells holding numbers next to the cell in one direction, or null
     */
    private CellRange numberRun(int row, int col, int dRow, int dCol) {
        int r = row + dRow;
        int c = col + dCol;
        // Only Double values extend the run, and the walk stops at row 0 or column 0, e.g. from
        // row 5 upward with numbers in rows 2 to 4 it stops at row 1 and returns rows 2 to 4.
        while (r >= 0 && c >= 0 && sheet.getCell(r, c).getValue() instanceof Double) {
            r += dRow;
            c += dCol;
        }
        // When the first neighbour is no number, or lies outside the sheet as above row 0, the run
        // is empty and null is returned.
        return r == row + dRow && c == col + dCol ? null
                : new CellRange(r - dRow, c - dCol, row + dRow, col + dCol);
    }

    /**
     * Notes in the sheet the top-left cell that its viewport shows.
     */
    @Override
    public void addNotify() {
        super.addNotify();
        if (getParent() instanceof JViewport) {
            JViewport port = (JViewport) getParent();
            // Each scroll of the viewport records the sheet's new top-left visible cell, which
            // modelToView later uses; this is wired only when the parent is a JViewport at the
            // time the grid is added.
            port.addChangeListener(e -> sheet.setFirstVisibleCell(rowAt(unzoom(port.getViewPosition().y)),
                    columnAt(unzoom(port.getViewPosition().x))));
        }
    }

    /**
     * Selects one cell, kept inside the sheet, and scrolls to it.
     */
    public void selectCell(int row, int col) {
        // Out-of-range targets are clamped, e.g. row -1 becomes 0 and MAX_ROWS becomes MAX_ROWS -
        // 1.
        row = Math.max(0, Math.min(Sheet.MAX_ROWS - 1, row));
        col = Math.max(0, Math.min(Sheet.MAX_COLUMNS - 1, col));
        sheet.select(new CellRange(row, col, row, col));
        scrollRectToVisible(getCellBounds(row, col));
    }

    /**
     * Selects the range from the active cell to the given cell.
     */
    public void extendTo(int row, int col) {
        row = Math.max(0, Math.min(Sheet.MAX_ROWS - 1, row));
        col = Math.max(0, Math.min(Sheet.MAX_COLUMNS - 1, col));
        CellSelection sel = sheet.getSelection();
        // The active cell stays where it was; only the range grows or shrinks toward the target,
        // which is then scrolled into view.
        sheet.select(new CellRange(sel.getRow(), sel.getCol(), row, col), sel.getRow(), sel.getCol());
        scrollRectToVisible(getCellBounds(row, col));
    }

    public Rectangle getCellRect(int row, int col) {
        DimensionInfo rows = sheet.getRowDimension();
        DimensionInfo cols = sheet.getColumnDimension();
        // The result is in sheet units, unzoomed; getCellBounds is the zoomed form.
        return new Rectangle(cols.getPosition(col), rows.getPosition(row), cols.getSize(col), rows.getSize(row));
    }

    /**
     * @return the rectangle of the cell on the screen, at the sheet's zoom
     */
    public Rectangle getCellBounds(int row, int col) {
        return toScreen(getCellRect(row, col));
    }

    /**
     * @return the rectangle of the sheet on the screen, at the sheet's zoom
     */
    public Rectangle toScreen(Rectangle r) {
        double z = sheet.getZoomFactor();
        // Positions are truncated but sizes rounded up, so the rectangle covers every pixel of the
        // cell: at zoom 1.5, (10, 10, 25, 15) becomes (15, 15, 38, 23).
        return new Rectangle((int) (r.x * z), (int) (r.y * z), (int) Math.ceil(r.width * z), (int) Math.ceil(r.height * z));
    }

    /**
     * @return the offset on the screen as an offset in the sheet, at the sheet's zoom
     */
    private int unzoom(int v) {
        return (int) (v / sheet.getZoomFactor());
    }

    public int rowAt(int y) {
        // Only the upper end is clamped; the lower end is whatever the row dimension returns for
        // the offset.
        return Math.min(Sheet.MAX_ROWS - 1, sheet.getRowDimension().indexAt(y));
    }

    public int columnAt(int x) {
        return Math.min(Sheet.MAX_COLUMNS - 1, sheet.getColumnDimension().indexAt(x));
    }

    @Override
    public Dimension getPreferredSize() {
        // The preferred size is the whole sheet at the zoom, so the scroll pane can reach every
        // row and column.
        return new Dimension((int) (sheet.getColumnDimension().getPosition(Sheet.MAX_COLUMNS) * sheet.getZoomFactor()),
                (int) (sheet.getRowDimension().getPosition(Sheet.MAX_ROWS) * sheet.getZoomFactor()));
    }

    /**
     * Paints the grid at the sheet's zoom.
     */
    @Override
    protected void paintComponent(Graphics screen) {
        // When the zoom changed since the last paint, the grid and both headers are revalidated,
        // since the headers' preferred sizes follow the grid's.
        if (sheet.getViewScale() != laidOutScale) {
            laidOutScale = sheet.getViewScale();
            JScrollPane scroll = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, this);
            revalidate();
            if (scroll != null) {
                scroll.getRowHeader().getView().revalidate();
                scroll.getColumnHeader().getView().revalidate();
            }
        }
        // Scaling a copy of the Graphics keeps the zoom from reaching the caller's Graphics; the
        // copy is disposed after painting.
        Graphics g = screen.create();
        ((Graphics2D) g).scale(sheet.getZoomFactor(), sheet.getZoomFactor());
        paintSheet(g);
        g.dispose();
    }

    private void paintSheet(Graphics g) {
        // After scaling, the clip is in sheet units, so it maps straight to rows and columns.
        Rectangle clip = g.getClipBounds();
        g.setColor(getBackground());
        g.fillRect(clip.x, clip.y, clip.width, clip.height);
        int r0 = rowAt(clip.y);
        int r1 = rowAt(clip.y + clip.height);
        int c0 = columnAt(clip.x);
        int c1 = columnAt(clip.x + clip.width);
        // With gridlines turned off the lines are still drawn, in the background colour.
        g.setColor(sheet.isShowGridlines() ? GRID : getBackground());
        for (int r = r0; r <= r1 + 1; r++) {
            // Each line lies on the last pixel of the cell before it, and one more line than the
            // clip's last row is drawn so its bottom edge shows; fills stop one pixel short to
            // leave these lines visible.
            int y = sheet.getRowDimension().getPosition(r) - 1;
            g.drawLine(clip.x, y, clip.x + clip.width, y);
        }
        for (int c = c0; c <= c1 + 1; c++) {
            int x = sheet.getColumnDimension().getPosition(c) - 1;
            g.drawLine(x, clip.y, x, clip.y + clip.height);
        }
        g.setFont(getFont());
        int ascent = g.getFontMetrics().getAscent();
        for (int r = r0; r <= r1; r++) {
            for (int c = c0; c <= c1; c++) {
                CellFormat shown = sheet.getShownFormat(r, c);
                if (shown.getFillColor() != 0) {
                    Rectangle cell = getCellRect(r, c);
                    g.setColor(sheet.getBook().getPalette().getColor(shown.getFillColor()));
                    g.fillRect(cell.x, cell.y, cell.width - 1, cell.height - 1);
                }
                // Text is painted only for cells that exist and hold text, but borders for every
                // existing cell.
                if (sheet.hasCell(r, c) && !sheet.getCell(r, c).getText().isEmpty()) {
                    paintCell(g, sheet.getCell(r, c), shown, getCellRect(r, c), ascent);
                }
                if (sheet.hasCell(r, c)) {
                    paintBorders(g, sheet.getCell(r, c).getFormat(), getCellRect(r, c));
                }
            }
        }
        // Merged areas are painted over the cells under them: one fill across the whole area hides
        // the inner gridlines, and the first cell's text is laid out across the area.
        for (CellRange area : sheet.getMergedRegions()) {
            Rectangle a = getCellRect(area.getStartRow(), area.getStartCol())
                    .union(getCellRect(area.getEndRow(), area.getEndCol()));
            Cell first = sheet.getCell(area.getStartRow(), area.getStartCol());
            CellFormat shown = sheet.getShownFormat(area.getStartRow(), area.getStartCol());
            byte fill = shown.getFillColor();
            g.setColor(fill != 0 ? sheet.getBook().getPalette().getColor(fill) : getBackground());
            g.fillRect(a.x, a.y, a.width - 1, a.height - 1);
            if (!first.getText().isEmpty()) {
                paintCell(g, first, shown, a, ascent);
            }
        }
        CellSelection sel = sheet.getSelection();
        // Each selected range gets the translucent tint and a frame one pixel outside its cells.
        for (CellRange range : sel.getRanges()) {
            Rectangle a = getCellRect(range.getStartRow(), range.getStartCol());
            Rectangle b = getCellRect(range.getEndRow(), range.getEndCol());
            Rectangle all = a.union(b);
            g.setColor(SELECTED);
            g.fillRect(all.x, all.y, all.width - 1, all.height - 1);
            g.setColor(BORDER);
            g.drawRect(all.x - 1, all.y - 1, all.width, all.height);
        }
        // The active cell, grown to its merged area when it lies in one, is painted again with its
        // own fill, so it stands out untinted inside the selection.
        Rectangle active = getCellRect(sel.getRow(), sel.getCol());
        CellRange activeArea = sheet.getMergedRegions().findArea(sel.getRow(), sel.getCol());
        if (activeArea != null) {
            active = active.union(getCellRect(activeArea.getEndRow(), activeArea.getEndCol()));
        }
        CellFormat shown = sheet.getShownFormat(sel.getRow(), sel.getCol());
        byte fill = shown.getFillColor();
        g.setColor(fill != 0 ? sheet.getBook().getPalette().getColor(fill) : getBackground());
        g.fillRect(active.x, active.y, active.width - 1, active.height - 1);
        if (sheet.hasCell(sel.getRow(), sel.getCol())) {
            paintCell(g, sheet.getCell(sel.getRow(), sel.getCol()), shown, active, ascent);
        }
        g.setColor(BORDER);
        ((Graphics2D) g).setStroke(new java.awt.BasicStroke(2));
        g.drawRect(active.x - 1, active.y - 1, active.width, active.height);
        // Shapes are painted in list order, later ones over earlier ones, matching the end-first
        // scan of shapeAt.
        for (DrawingShape shape : sheet.getShapeList()) {
            Rectangle r = shape.getBounds();
            FillFormat shapeFill = shape.getFillFormat();
            if (shapeFill != null && shapeFill.isFilled()) {
                g.setColor(sheet.getBook().getPalette().getColor(shapeFill.getColor()));
                g.fillRect(r.x, r.y, r.width, r.height);
            }
            // A shape with an image property shows the image scaled to its bounds; a shape with a
            // chart range gets its chart built from the range and chart type on each paint, then a
            // grey frame.
            if (shape.getProperty(ImageInserter.IMAGE) instanceof Image) {
                g.drawImage((Image) shape.getProperty(ImageInserter.IMAGE), r.x, r.y, r.width, r.height, null);
            } else if (shape.getProperty(ChartInserter.CHART) instanceof CellRange) {
                ChartInserter.createChart(sheet, (CellRange) shape.getProperty(ChartInserter.CHART),
                        ChartInserter.typeOf(shape)).draw((Graphics2D) g, r);
                g.setColor(Color.GRAY);
                g.drawRect(r.x, r.y, r.width - 1, r.height - 1);
            }
            // A line colour of 0 means the shape has no outline.
            Byte line = (Byte) shape.getProperty(DrawingShape.LINE_COLOR);
            if (line != null && line != 0) {
                g.setColor(sheet.getBook().getPalette().getColor(line));
                g.drawRect(r.x, r.y, r.width - 1, r.height - 1);
            }
            if (shape.getClientTextbox() != null) {
                ClientTextbox text = (ClientTextbox) shape.getClientTextbox();
                Graphics2D box = (Graphics2D) g.create(r.x, r.y, r.width - 1, r.height - 1);
                box.setColor(Color.BLACK);
                drawRuns(box, text.getText(), text.getRuns(), 3, 14);
                box.dispose();
            }
        }
        // Comments are painted after the shapes, so their boxes lie over them.
        for (CellComment c : sheet.getContent().getComments().values()) {
            paintComment((Graphics2D) g, c);
        }
        for (DrawingShape selected : sheet.getShapeList().getSelectedShapes()) {
            Rectangle r = selected.getBounds();
            g.setColor(Color.DARK_GRAY);
            g.drawRect(r.x - 2, r.y - 2, r.width + 3, r.height + 3);
            // The four handles sit at the corners: i % 2 picks left or right and i / 2 top or
            // bottom, e.g. i = 3 places the 5-pixel square at the bottom-right corner.
            for (int i = 0; i < 4; i++) {
                g.fillRect(r.x - 4 + i % 2 * (r.width + 4), r.y - 4 + i / 2 * (r.height + 4), 5, 5);
            }
        }
        if (sheet.isPageBreakPreview()) {
            g.setColor(Color.BLUE);
            // A row break is a horizontal line along the top of its row, from its first to its
            // last column; a column break is a vertical line along the left of its column.
            for (PageBreak b : sheet.getRowBreaks().getBreaks()) {
                Rectangle from = getCellRect(b.getIndex(), b.getMin());
                Rectangle to = getCellRect(b.getIndex(), b.getMax());
                g.drawLine(from.x, from.y, to.x + to.width, from.y);
            }
            for (PageBreak b : sheet.getColumnBreaks().getBreaks()) {
                Rectangle from = getCellRect(b.getMin(), b.getIndex());
                Rectangle to = getCellRect(b.getMax(), b.getIndex());
                g.drawLine(from.x, from.y, from.x, to.y + to.height);
            }
        }
    }

    /**
     * Paints the borders of a cell on its grid lines: thin, medium (2) or double (10) lines.
     */
    private void paintBorders(Graphics g, CellFormat format, Rectangle r) {
        // Each row of the table holds a side's start and end point followed by the step that moves
        // a line inward; the sides are left, top, right and bottom, on the same pixels as the
        // gridlines.
        int[][] lines = {
            {r.x - 1, r.y - 1, r.x - 1, r.y + r.height - 1, 1, 0},
            {r.x - 1, r.y - 1, r.x + r.width - 1, r.y - 1, 0, 1},
            {r.x + r.width - 1, r.y - 1, r.x + r.width - 1, r.y + r.height - 1, -1, 0},
            {r.x - 1, r.y + r.height - 1, r.x + r.width - 1, r.y + r.height - 1, 0, -1},
        };
        for (int side = 0; side < 4; side++) {
            byte style = format.getBorderStyle(side);
            if (style == 0) {
                continue;
            }
            g.setColor(sheet.getBook().getPalette().getColor(format.getBorderColor(side)));
            int[] l = lines[side];
            // Style 2 draws two adjacent lines, style 10 draws lines at steps 0 and 2 with a
            // one-pixel gap, and any other non-zero style draws one line.
            int inner = style == 2 ? 1 : style == 10 ? 2 : 0;
            for (int k = 0; k <= inner; k += style == 10 ? 2 : 1) {
                g.drawLine(l[0] + k * l[4], l[1] + k * l[5], l[2] + k * l[4], l[3] + k * l[5]);
            }
        }
    }

    /**
     * Paints the red mark of a comment at the top right of its cell and, when shown, its box with
     * a line to the cell; a new box stands beside the cell.
     */
    private void paintComment(Graphics2D g, CellComment comment) {
        Rectangle cell = getCellRect(comment.getRow(), comment.getCol());
        int right = cell.x + cell.width - 1;
        // The red mark is drawn unless the display mode is 0.
        if (CalcPreferences.getCommentDisplayMode() != 0) {
            g.setColor(Color.RED);
            g.fillPolygon(new int[] {right - 6, right, right}, new int[] {cell.y, cell.y, cell.y + 6}, 3);
        }
        DrawingShape shape = comment.getShape();
        // A comment box without a size is placed on the model shape itself: 12 pixels right of the
        // cell, 8 above its top but not above 0, 130 by 80.
        if (shape.getBounds().isEmpty()) {
            shape.setBounds(new Rectangle(right + 12, Math.max(0, cell.y - 8), 130, 80));
        }
        if (shape.isHidden()) {
            return;
        }
        Rectangle r = shape.getBounds();
        g.setColor(Color.BLACK);
        // The connecting line runs from the cell's top-right corner to the box's top-left corner.
        g.drawLine(right, cell.y, r.x, r.y);
        FillFormat fill = shape.getFillFormat();
        // No fill format gives the comment colour; a fill format that is not filled gives the
        // grid's background.
        g.setColor(fill == null ? COMMENT : fill.isFilled() ? sheet.getBook().getPalette().getColor(fill.getColor())
                : getBackground());
        g.fillRect(r.x, r.y, r.width, r.height);
        g.setColor(Color.BLACK);
        g.drawRect(r.x, r.y, r.width - 1, r.height - 1);
        // A comment shape's textbox must be a FormattedText, or the cast throws
        // ClassCastException.
        FormattedText text = (FormattedText) shape.getClientTextbox();
        Graphics2D box = (Graphics2D) g.create(r.x, r.y, r.width - 1, r.height - 1);
        drawRuns(box, text.getText(), text.getRuns(), 3, 14);
        box.dispose();
    }

    /**
     * Draws text from the point, each run in its font of the book's font table, each line 14
     * pixels under the last; text before the first run is in the grid's font.
     */
    private void drawRuns(Graphics2D g, String s, TextRun[] runs, int left, int top) {
        int x = left;
        int y = top;
        for (int i = 0, run = -1; i < s.length();) {
            // The current run is the last one starting at or before i; a segment then ends at the
            // next run's start or at a line break, whichever comes first.
            while (run + 1 < runs.length && runs[run + 1].getOffset() <= i) {
                run++;
            }
            int end = run + 1 < runs.length ? runs[run + 1].getOffset() : s.length();
            int newline = s.indexOf('\n', i);
            end = newline >= 0 && newline < end ? newline : end;
            FontFormat font = run < 0 ? null : (FontFormat) sheet.getBook().getFontTable().getFont(runs[run].getFontIndex());
            g.setFont(font == null ? getFont() : font.toFont());
            // The colour changes only for fonts with a colour set; otherwise the colour left from
            // earlier drawing stays.
            if (font != null && font.getColor() != 0) {
                g.setColor(sheet.getBook().getPalette().getColor(font.getColor()));
            }
            g.drawString(s.substring(i, end), x, y);
            x += g.getFontMetrics().stringWidth(s.substring(i, end));
            // At a line break the pen goes back to the left margin 14 pixels lower and the break
            // itself is skipped, e.g. "ab\ncd" with runs at 0 and 3 draws "ab", then "cd" on the
            // next line.
            if (end == newline) {
                x = left;
                y += 14;
                end++;
            }
            i = end;
        }
    }

    /**
     * Fits the width of each selected column to the widest line of its selected cells; columns
     * with no text there keep their width.
     */
    public void autofitSelection() {
        Map<Integer, Integer> widths = new HashMap<Integer, Integer>();
        for (Map.Entry<Long, Cell> e : sheet.getCellMap().entrySet()) {
            // Cell map keys pack the row above the low 16 bits and the column in them, e.g. (3 <<
            // 16) | 2 is row 3, column 2.
            int row = (int) (e.getKey() >> 16);
            int col = (int) (e.getKey() & 0xFFFF);
            Cell cell = e.getValue();
            if (sheet.getSelection().contains(row, col) && !cell.getText().isEmpty()) {
                FontFormat font = cell.getFormat().getFont();
                java.awt.FontMetrics metrics = getFontMetrics(font == null ? getFont() : font.toFont());
                for (String line : cell.getText().split("\n", -1)) {
                    // Each line needs its text width plus 8 plus the indent, e.g. 50 pixels at
                    // indent 2 gives 50 + 8 + 18 = 76; merging with Math::max keeps the widest
                    // line per column.
                    widths.merge(col, metrics.stringWidth(line) + 8 + cell.getFormat().getIndent() * INDENT,
                            Math::max);
                }
            }
        }
        widths.forEach((col, width) -> sheet.getColumnDimension().setSize(col, width));
    }

    /**
     * Fits the height of the selected rows to the fonts and lines of their cells.
     */
    public void autofitRows() {
        // Row heights are recomputed before the layout is updated, so the layout sees the new
        // heights.
        sheet.updateRowHeights();
        sheet.updateLayout();
    }

    /**
     * Paints the text of a cell in the format it shows: numbers to the right, other values to the
     * left; text with runs of fonts from the left.
     */
    private void paintCell(Graphics g, Cell cell, CellFormat format, Rectangle rect, int ascent) {
        // The -1 limit keeps trailing empty lines, so "a\n" counts as two lines for the vertical
        // centring.
        String[] lines = shownText(cell).split("\n", -1);
        // Clipping to the cell, less its gridline pixel, keeps long text from spilling into
        // neighbouring cells.
        Graphics clipped = g.create(rect.x, rect.y, rect.width - 1, rect.height - 1);
        clipped.setColor(Color.BLACK);
        FontFormat font = format.getFont();
        if (font != null) {
            clipped.setFont(font.toFont());
            clipped.setColor(sheet.getBook().getPalette().getColor(font.getColor()));
        }
        // The block of lines is centred vertically: a one-line cell of ROW_HEIGHT starts at 0, and
        // more lines than fit make top negative, so the text starts above the cell and the clip
        // cuts it.
        int top = (rect.height - lines.length * ROW_HEIGHT) / 2;
        // Text with font runs is drawn from the cell's raw text, not shownText, always from the
        // left at the indent, with drawRuns' own 14-pixel line spacing.
        if (cell.getRuns() != null) {
            drawRuns((Graphics2D) clipped, cell.getText(), cell.getRuns(), 3 + cell.getFormat().getIndent() * INDENT,
                    top + (ROW_HEIGHT + ascent) / 2 - 2);
            clipped.dispose();
            return;
        }
        int align = format.getAlignment();
        if (align == CellFormat.GENERAL) {
            // General alignment puts numbers, and right-to-left cells, at the right, except that a
            // formula shown as text aligns left.
            boolean number = cell.getValue() instanceof Number && !(sheet.isShowFormulas() && cell.getFormula() != null);
            align = number || format.isRightToLeft() ? CellFormat.RIGHT : CellFormat.LEFT;
        }
        for (int i = 0; i < lines.length; i++) {
            int width = clipped.getFontMetrics().stringWidth(lines[i]);
            // Left text starts 3 pixels plus the indent in; right text ends 4 pixels plus the
            // indent before the cell's right edge.
            int x = align == CellFormat.LEFT ? 3 + format.getIndent() * INDENT
                    : align == CellFormat.CENTER ? (rect.width - width) / 2
                    : rect.width - 4 - width - format.getIndent() * INDENT;
            // Adding half the row height and half the ascent, less 2, centres each line's ascent
            // within its row.
            clipped.drawString(lines[i], x, top + i * ROW_HEIGHT + (ROW_HEIGHT + ascent) / 2 - 2);
        }
        clipped.dispose();
    }

    /**
     * @return the column header (letters) or the row header (numbers) of this grid
     */
    public JComponent createHeader(boolean columns) {
        return new JComponent() {
            {
                setFont(SheetView.this.getFont());
                addMouseListener(new MouseAdapter() {
                    @Override
                    public void mousePressed(MouseEvent e) {
                        // A press selects the whole column or row under it; a right-click keeps a
                        // line already selected and then opens the header's context menu.
                        selectLine(columns, columns ? columnAt(unzoom(e.getX())) : rowAt(unzoom(e.getY())),
                                SwingUtilities.isRightMouseButton(e));
                        if (SwingUtilities.isRightMouseButton(e)) {
                            bookView.getContextMenu().getPopupMenu(columns ? ContextMenu.COLUMN_HEADER
                                    : ContextMenu.ROW_HEADER).show(e.getComponent(), e.getX(), e.getY());
                        }
                    }
                });
            }

            @Override
            public Dimension getPreferredSize() {
                // A header is ROW_HEIGHT tall or 48 pixels wide, and as long as the grid's
                // preferred size, so it scrolls in step with the grid.
                return columns ? new Dimension(SheetView.this.getPreferredSize().width, ROW_HEIGHT)
                        : new Dimension(48, SheetView.this.getPreferredSize().height);
            }

            @Override
            protected void paintComponent(Graphics g) {
                Rectangle clip = g.getClipBounds();
                g.setColor(HEADER);
                g.fillRect(clip.x, clip.y, clip.width, clip.height);
                CellRange sel = sheet.getSelection().getActiveRange();
                // The header's Graphics is not scaled, so its clip is unzoomed before lookup;
                // getCellBounds(i, i) is read only for x and width in the column header and for y
                // and height in the row header.
                int first = columns ? columnAt(unzoom(clip.x)) : rowAt(unzoom(clip.y));
                int last = columns ? columnAt(unzoom(clip.x + clip.width)) : rowAt(unzoom(clip.y + clip.height));
                for (int i = first; i <= last; i++) {
                    Rectangle cell = getCellBounds(i, i);
                    // Lines of zero size, such as hidden ones, get no label.
                    if ((columns ? cell.width : cell.height) == 0) {
                        continue;
                    }
                    Rectangle r = columns ? new Rectangle(cell.x, 0, cell.width, ROW_HEIGHT)
                            : new Rectangle(0, cell.y, 48, cell.height);
                    // A line is highlighted when the active range covers it; other ranges of the
                    // selection are not considered.
                    boolean hit = columns ? i >= sel.getStartCol() && i <= sel.getEndCol()
                            : i >= sel.getStartRow() && i <= sel.getEndRow();
                    if (hit) {
                        g.setColor(GRID);
                        g.fillRect(r.x, r.y, r.width, r.height);
                    }
                    g.setColor(Color.GRAY);
                    g.drawRect(r.x - 1, r.y - 1, r.width, r.height);
                    // Columns are labelled by CellRange's column name, rows by their number
                    // counted from 1.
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
        // The preferred viewport holds 10 columns and 25 rows of default size.
        return new Dimension(10 * COLUMN_WIDTH, 25 * ROW_HEIGHT);
    }

    public int getScrollableUnitIncrement(Rectangle visible, int orientation, int direction) {
        return orientation == SwingConstants.VERTICAL ? ROW_HEIGHT : COLUMN_WIDTH;
    }

    public int getScrollableBlockIncrement(Rectangle visible, int orientation, int direction) {
        // A block scroll moves one view less one row or column, so one line of the last view stays
        // visible.
        return orientation == SwingConstants.VERTICAL ? visible.height - ROW_HEIGHT
                : visible.width - COLUMN_WIDTH;
    }

    /**
     * Returning false keeps the grid at its own size, so the scroll pane scrolls it both ways
     * instead of squeezing it into the viewport.
     */
    public boolean getScrollableTracksViewportWidth() {
        return false;
    }

    public boolean getScrollableTracksViewportHeight() {
        return false;
    }
}
