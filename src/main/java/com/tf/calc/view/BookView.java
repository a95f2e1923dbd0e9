package com.tf.calc.view;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoManager;
import javax.swing.undo.UndoableEdit;
import javax.swing.undo.UndoableEditSupport;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.CalcOperationException;
import com.tf.calc.doc.exception.SortException;
import com.tf.calc.view.dlg.FindReplaceDialog;
import com.tf.calc.view.dlg.FormatCellsDialog;
import com.tf.calc.view.dlg.FunctionListDialog;
import com.tf.calc.view.dlg.TextEditorDialog;
import com.tf.calc.view.edit.InsertDeleteHandler;
import com.tf.cvcalc.doc.BookProperties;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.doc.DocumentSettings;
import com.tf.cvcalc.view.AbstractBookView;
import com.tf.cvcalc.view.BaseBookView;
import com.tf.cvcalc.view.ChangeNotifier;
import com.tf.cvcalc.view.ContextMenu;
import com.tf.cvcalc.view.ExcelView;
import com.tf.cvcalc.view.MouseTracker;
import com.tf.cvcalc.view.OutlineView;
import com.tf.cvcalc.view.ViewSettings;
import com.tf.cvcalc.view.ui.EditNotifier;
import com.tf.drawing.DrawingController;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.DrawingView;
import com.tf.drawing.ShapeList;

/**
 * The view of a book: the grid of the active sheet and the sheet tabs, the editing of its cells,
 * and its undo manager, to which the edits of one step go between {@link #beginEdit()} and
 * {@link #endEdit()}.
 */
public class BookView extends JPanel implements AbstractBookView, ExcelView, SheetController, DataController,
        PropertyChangeListener, BaseBookView, com.tf.cvcalc.view.BookView, com.tf.cvcalc.view.CalcBookView,
        ExceptionHandler, CalcErrorHandler, com.tf.cvcalc.view.CvBookView, DrawingController, DrawingView, GridController,
        com.tf.cvcalc.view.BookViewComponent, com.tf.drawing.DrawingContext {

    /** The normal view mode. */
    public static final int NORMAL_VIEW = 0;

    /** The page break preview mode. */
    public static final int PAGE_BREAK_VIEW = 1;

    private final Book book;
    private final PrintRequestAttributeSet printSetup = new HashPrintRequestAttributeSet();
    private final List<SheetView> sheetViews = new ArrayList<SheetView>();
    private final JPanel cards = new JPanel(new CardLayout());
    private final SheetTabControl tabs;
    private final MouseTracker mouseTracker = new MouseTracker();
    private final CalcViewEditor viewEditor;
    private final ContextMenu contextMenu = CalcMenuBuilder.buildContextMenu();
    /**
     * Undo and redo tell the actions afterwards, so the Undo and Redo items read the new state.
     * super throws first when there is nothing to undo or redo, and then nothing is told.
     */
    private final UndoManager undoManager = new UndoManager() {
        @Override
        public synchronized void undo() {
            super.undo();
            EditNotifier.INSTANCE.fireStateChanged();
        }

        @Override
        public synchronized void redo() {
            super.redo();
            EditNotifier.INSTANCE.fireStateChanged();
        }
    };
    /**
     * Edits posted through this support reach addEdit, so they join an open step just like the
     * view's own.
     */
    private final UndoableEditSupport undoSupport = new UndoableEditSupport(this);
    private final ShapeView shapeView = new ShapeView(this);
    private final ChangeNotifier changeNotifier = new ChangeNotifier(this);
    private final com.tf.cvcalc.view.FilterLayer filterLayer = new com.tf.cvcalc.view.FilterLayer(this);
    private FormatCellsDialog formatCellsDialog;
    private FunctionListDialog functionListDialog;
    private boolean functionWizardActive;
    private CompoundEdit compound;
    private int editDepth;
    private TextEditorDialog textEditorDialog;
    private int shownSheet = -1;
    private boolean objectSelectMode;
    private com.tf.calc.view.dlg.DrawingSelectionDialog drawingSelectionDialog;

    public BookView(Book book) {
        super(new BorderLayout());
        this.book = book;
        putClientProperty("SelectionManipulationImpl", new SelectionManipulationImpl(this));
        viewEditor = new CalcViewEditor(this);
        // The cell editor gets the same key bindings as each sheet grid.
        CalcMenuBuilder.bindKeys(viewEditor.getTextEditor());
        tabs = new SheetTabControl(book, contextMenu);
        // after a command of the tab popup, the grid takes the keyboard focus back
        contextMenu.getPopupMenu(ContextMenu.TAB).addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            /** Whether a click elsewhere or Escape closed the popup, which comes before it hides. */
            private boolean canceled;

            // Swing calls popupMenuCanceled before this, so a canceled popup leaves the focus
            // where it is. The request is queued so that it runs after the popup has hidden and
            // its command has run.
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent e) {
                if (!canceled) {
                    SwingUtilities.invokeLater(() -> getActiveSheetView().requestFocusInWindow());
                }
            }

            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent e) {
                // Reset on each showing, so one cancel does not carry over to the next popup.
                canceled = false;
            }

            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent e) {
                canceled = true;
            }
        });
        add(cards, BorderLayout.CENTER);
        add(tabs, BorderLayout.SOUTH);
        // Every change of the book brings the views, tabs, filter buttons and actions up to date.
        book.addChangeListener(e -> bookChanged());
        undoSupport.addUndoableEditListener(e -> addEdit(e.getEdit()));
        // Runs once here so the sheet views exist before anything asks for the active one.
        bookChanged();
    }

    /**
     * Shows the active sheet, repaints, and tells the actions that the state changed.
     */
    private void bookChanged() {
        int active = book.getActiveSheetIndex();
        if (sheetsChanged()) {
            layOutSheets();
            // The cards were rebuilt, so the active sheet must be shown again even when its index
            // did not change.
            shownSheet = -1;
        }
        if (active != shownSheet) {
            // The entry is ended and kept before the sheet switches, so it goes to the sheet it
            // was typed on.
            viewEditor.stopEditing();
            shownSheet = active;
            ((CardLayout) cards.getLayout()).show(cards, Integer.toString(active));
            getActiveSheetView().requestFocusInWindow();
        }
        tabs.refresh();
        // Called for the update of the bars; the result is dropped.
        getOutlineViews();
        filterLayer.refresh();
        cards.revalidate();
        cards.repaint();
        EditNotifier.INSTANCE.fireStateChanged();
    }

    /**
     * @return whether the sheets of the book are other than those the views show
     */
    private boolean sheetsChanged() {
        // Sheets are compared by identity, so a moved, added or removed sheet all count as a
        // change.
        if (sheetViews.size() != book.getSheetCount()) {
            return true;
        }
        for (int i = 0; i < sheetViews.size(); i++) {
            if (sheetViews.get(i).getSheet() != book.getSheet(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Makes the views of the sheets of the book in their order, keeping those it had.
     */
    private void layOutSheets() {
        List<SheetView> views = new ArrayList<SheetView>();
        for (int i = 0; i < book.getSheetCount(); i++) {
            SheetView view = null;
            // Views of sheets still in the book are kept with their state. Keys are bound only on
            // new views, so never twice.
            for (SheetView v : sheetViews) {
                if (v.getSheet() == book.getSheet(i)) {
                    view = v;
                }
            }
            if (view == null) {
                view = new SheetView(this, book.getSheet(i));
                CalcMenuBuilder.bindKeys(view);
            }
            views.add(view);
        }
        sheetViews.clear();
        sheetViews.addAll(views);
        // All cards are rebuilt, kept views included, so each gets a new scroll pane, new headers
        // and new outline bars.
        cards.removeAll();
        for (int i = 0; i < views.size(); i++) {
            JScrollPane scroll = new JScrollPane(views.get(i));
            // bars[0] (true) is the row bar, placed west of the row header; bars[1] (false) is the
            // column bar, placed north of the column header.
            OutlineView[] bars = {new OutlineView(views.get(i), true), new OutlineView(views.get(i), false)};
            // getOutlineViews reads the bars back under this key.
            views.get(i).putClientProperty(OutlineView.class, bars);
            JPanel columnHeader = new JPanel(new BorderLayout());
            columnHeader.add(bars[1], BorderLayout.NORTH);
            columnHeader.add(views.get(i).createHeader(true), BorderLayout.CENTER);
            JPanel rowHeader = new JPanel(new BorderLayout());
            rowHeader.add(bars[0], BorderLayout.WEST);
            rowHeader.add(views.get(i).createHeader(false), BorderLayout.CENTER);
            scroll.setColumnHeaderView(columnHeader);
            scroll.setRowHeaderView(rowHeader);
            cards.add(scroll, Integer.toString(i));
        }
    }

    /** @return the outline bars of the active sheet, rows and columns, brought up to date */
    public OutlineView[] getOutlineViews() {
        // Only views that went through layOutSheets hold the bars.
        OutlineView[] bars = (OutlineView[]) getActiveSheetView().getClientProperty(OutlineView.class);
        for (OutlineView bar : bars) {
            bar.update();
        }
        return bars;
    }

    /** Brings the outline bars up to date before the view is laid out. */
    @Override
    public void doLayout() {
        // The bars are updated first so their sizes are current when the panel lays out.
        getOutlineViews();
        super.doLayout();
    }

    /** @return the drop-down buttons of the AutoFilters */
    public com.tf.cvcalc.view.FilterLayer getFilterLayer() {
        return filterLayer;
    }

    /** @return this view, which finds the list that a selection lies in */
    public BookView getListRangeFinder() {
        return this;
    }

    /** Same as {@link #getListRangeFinder()}. */
    public BookView getSortRangeFinder() {
        return this;
    }

    /** Same as {@link #getListRangeFinder()}. */
    public BookView getDataRangeFinder() {
        return this;
    }

    /**
     * @return the list around the active cell when one cell is selected, the cells joined to it by
     *         cells with content; null when more are selected, which are the list
     */
    public CellRange findListRange(com.tf.cvcalc.doc.BaseSheet sheet, com.tf.cvcalc.doc.Selection sel)
            throws SortException {
        // Several ranges cannot be sorted; the error key goes to the caller.
        if (sel.getRangeCount() > 1) {
            throw new SortException("MULTIPLE_SELECTION");
        }
        // One cell gives its current region; a single range of more cells gives null and is itself
        // the list.
        return sel.isSingleCell() ? ((Sheet) sheet).getCurrentRegion(sel.getActiveRow(), sel.getActiveColumn()) : null;
    }

    /**
     * Same as {@link #findListRange}, and notes in the book's sort options whether the first row of
     * the list is a header: text over a row that holds other values.
     */
    public CellRange findSortRange(Sheet sheet, com.tf.cvcalc.doc.Selection sel) throws SortException {
        CellRange found = findListRange(sheet, sel);
        // With no region found, the selected range is the list.
        CellRange list = found != null ? found : sel.getActiveRange();
        boolean text = true;
        boolean other = false;
        // The loop runs only for a list of two rows or more; a single row leaves other false, so
        // there is no header. A header needs no first-row cell of type 1 or 3 and at least one
        // such cell in the second row. For example, Name and Price over Pen and 2 gives a header,
        // while Name over Pen does not.
        for (int c = list.getStartCol(); c <= list.getEndCol() && list.getRowCount() > 1; c++) {
            text &= sheet.getCellType(list.getStartRow(), c) != 1 && sheet.getCellType(list.getStartRow(), c) != 3;
            other |= sheet.getCellType(list.getStartRow() + 1, c) == 1 || sheet.getCellType(list.getStartRow() + 1, c) == 3;
        }
        // The book's sort options change on every call, also when the selection is itself the
        // list.
        sheet.getBook().getSortOptions().headerRow = text && other;
        return found;
    }

    /** Same as {@link #findSortRange(Sheet, com.tf.cvcalc.doc.Selection)}. */
    public CellRange find(Sheet sheet, com.tf.cvcalc.doc.Selection sel) throws SortException {
        return findSortRange(sheet, sel);
    }

    /** Same as {@link #getExceptionHandler()}. */
    public BookView getErrorHandler() {
        return this;
    }

    /** Same as {@link #getActiveSheetView()}. */
    public SheetView getActiveSheetComponent() {
        return getActiveSheetView();
    }

    /** Same as {@link #getActiveSheetView()}: the grid shows the selection. */
    public SheetView getActiveRangeIndicator() {
        return getActiveSheetView();
    }

    /**
     * Gives the keyboard focus to the grid of the active sheet.
     */
    @Override
    public void requestFocus() {
        getActiveSheetView().requestFocus();
    }

    public Book getBook() {
        return book;
    }

    /**
     * @return the book
     */
    public Book getDocument() {
        return book;
    }

    public BookProperties getProperties() {
        return book.getProperties();
    }

    /**
     * Same as {@link #getProperties()}.
     */
    public BookProperties getBookRequest() {
        return book.getProperties();
    }

    /**
     * Same as {@link #getProperties()}.
     */
    public BookProperties getAttributeSet() {
        return book.getProperties();
    }

    /**
     * Same as {@link #getProperties()}.
     */
    public BookProperties getDocumentVariables() {
        return book.getProperties();
    }

    /**
     * Same as {@link #getProperties()}.
     */
    public BookProperties getDocumentProperties() {
        return book.getProperties();
    }

    /**
     * @return the component that the drawings of the active sheet are drawn in
     */
    public SheetView getDrawingContainer() {
        return getActiveSheetView();
    }

    // ---- export and print

    /**
     * Ends the editing of a cell, keeping the entry, so that the book is written as shown.
     */
    public void prepareExport() {
        viewEditor.stopEditing();
    }

    public Book getBookModel() {
        return book;
    }

    public PrintRequestAttributeSet getPrintSetup() {
        return printSetup;
    }

    /**
     * @return the print area of the active sheet, or else the cells that hold something
     */
    public CellRange getPrintArea() {
        if (getActiveSheet().getPrintArea() != null) {
            return getActiveSheet().getPrintArea();
        }
        int rows = -1;
        int cols = -1;
        // Cell keys are row << 16 | column, as in PivotTable.cellInfo, so key 196613 is row 3,
        // column 5. The area runs from A1 to the highest row and column in use.
        for (long key : getActiveSheet().getCellMap().keySet()) {
            rows = Math.max(rows, (int) (key >> 16));
            cols = Math.max(cols, (int) (key & 0xFFFF));
        }
        // An empty sheet gives null, which canPrint reads as nothing to print.
        return rows < 0 ? null : new CellRange(0, 0, rows, cols);
    }

    /**
     * @param tell whether to tell the user when there is nothing to print
     * @return whether the active sheet holds something to print
     */
    public boolean canPrint(boolean tell) {
        boolean can = getPrintArea() != null;
        if (!can && tell) {
            JOptionPane.showMessageDialog(this, CalcStrings.getString("ID_MSG_NOTHING_TO_PRINT"));
        }
        return can;
    }

    /**
     * @return the window that shows the view
     */
    public CalcWindow getWindow() {
        // This is null while the view is not in a window.
        return (CalcWindow) SwingUtilities.getWindowAncestor(this);
    }

    /**
     * Same as {@link #getWindow()}.
     */
    public CalcWindow getContainer() {
        return getWindow();
    }

    /**
     * Same as {@link #getWindow()}.
     */
    public CalcWindow getControl() {
        return getWindow();
    }

    /**
     * Same as {@link #getWindow()}, the desktop of the view.
     */
    public CalcWindow getMainBean() {
        return getWindow();
    }

    /**
     * @return this view, which notes the changes of the book while an edit runs
     */
    public BookView getUndoContext() {
        return this;
    }

    /**
     * @return the drawing layer of the view
     */
    public ShapeView getShapeView() {
        return shapeView;
    }

    /**
     * Same as {@link #getShapeView()}.
     */
    public ShapeView getShapeHandler() {
        return shapeView;
    }

    /**
     * @return the grid of the active sheet, which is selected with the mouse
     */
    public ChangeNotifier getChangeNotifier() {
        return changeNotifier;
    }

    /**
     * Puts a shape on the sheet's drawing layer as an undo step.
     */
    public void addShape(Sheet sheet, DrawingShape shape) {
        ShapeList shapes = sheet.getShapeList();
        // The sheet's shape defaults are applied before the shape goes on the layer.
        sheet.getShapeDefaultsManager().getDefaults().applyTo(shape);
        shapes.add(shape);
        // The shape is already on the layer; the edit only records it, joining an open step if
        // there is one. super.undo and super.redo run first and throw on a wrong state before the
        // list changes.
        addEdit(new AbstractUndoableEdit() {
            @Override
            public void undo() {
                super.undo();
                shapes.remove(shape);
                repaint();
            }

            @Override
            public void redo() {
                super.redo();
                shapes.add(shape);
                repaint();
            }
        });
        sheet.getBook().setModified(true);
        repaint();
    }

    /**
     * @return the editors of the cell entry
     */
    public CellTextView getCellTextView() {
        return new CellTextView(this);
    }

    /**
     * Same as {@link #getCellTextView()}.
     */
    public CellTextView getBookComponent() {
        return getCellTextView();
    }

    /**
     * @return this view, which takes the requests to show the changed text of shapes
     */
    public BookView getBookEventHandler() {
        return this;
    }

    /**
     * Same as {@link #getBookEventHandler()}.
     */
    public BookView getShapeTextListener() {
        return this;
    }

    /**
     * @return the Format Cells dialog of the view, made the first time
     */
    public FormatCellsDialog getFormatCellsDialog() {
        // Made once, over the window at that time; later calls reuse it.
        if (formatCellsDialog == null) {
            formatCellsDialog = new FormatCellsDialog(getWindow());
        }
        return formatCellsDialog;
    }

    /**
     * @return whether a chart, not cells or shapes, is selected
     */
    public boolean isChartOnlySelection() {
        return getWindow().getSelection() instanceof com.tf.cvcalc.view.chart.ChartSelection;
    }

    /**
     * Holds the painting back until {@link #resume()}.
     */
    public void suspend() {
        setIgnoreRepaint(true);
    }

    public void resume() {
        setIgnoreRepaint(false);
    }

    /**
     * Paints the whole view anew.
     */
    public void repaintAll() {
        repaint();
    }

    /**
     * Same as {@link #getBookEventHandler()}.
     */
    public BookView getChangeListener() {
        return this;
    }

    /**
     * Same as {@link #getBookEventHandler()}.
     */
    public BookView getShapeListener() {
        return this;
    }

    /**
     * Same as {@link #getBookEventHandler()}.
     */
    public BookView getShapeManager() {
        return this;
    }

    /**
     * @return the editor of the cells
     */
    public CalcViewEditor getSheetComponent() {
        return viewEditor;
    }

    /**
     * @return the view of a shape of the active sheet
     */
    public com.tf.cvcalc.view.ShapeView getShapeView(DrawingShape shape) {
        return getActiveSheetView().getShapeView(shape);
    }

    /**
     * @return this view, which shows the shapes of the active sheet
     */
    public BookView getDrawingView() {
        return this;
    }

    /**
     * Same as {@link #getActiveSheetView()}.
     */
    public SheetView getViewContext() {
        return getActiveSheetView();
    }

    /**
     * Same as {@link #getActiveSheetView()}.
     */
    public SheetView getEditContext() {
        return getActiveSheetView();
    }

    /**
     * Tells the actions, the toolbars and the formula bar that the formats or the state changed.
     */
    public void updateActions() {
        EditNotifier.INSTANCE.fireStateChanged();
    }

    /**
     * Same as {@link #updateActions()}.
     */
    public void updateFormatState() {
        updateActions();
    }

    /**
     * Same as {@link #updateActions()}.
     */
    public void resetFormulaBar() {
        updateActions();
    }

    /**
     * @return the shape of the active sheet selected with the mouse, or null while cells are
     *         selected
     */
    public DrawingShape getSelectedShape() {
        ShapeList shapes = getActiveSheet().getShapeList();
        // With several shapes selected, this gives the first of them.
        return shapes.getSelectedCount() > 0 ? shapes.getSelectedShapes().getShape(0) : null;
    }

    public void setSelectedShape(DrawingShape shape) {
        // Compared by identity, so selecting the shape that is already selected repaints nothing.
        if (shape != getSelectedShape()) {
            getActiveSheet().getShapeList().select(shape);
            repaint();
            EditNotifier.INSTANCE.fireStateChanged();
        }
    }

    public SheetView getSelectionView() {
        return getActiveSheetView();
    }

    /**
     * Same as {@link #getActiveSheetView()}.
     */
    /**
     * Same as {@link #getActiveSheetView()}.
     */
    public SheetView getActiveCalcSheetView() {
        return getActiveSheetView();
    }

    /**
     * Same as {@link #getActiveSheetView()}.
     */
    public SheetView getSheetViewComponent() {
        return getActiveSheetView();
    }

    public SheetView getSheetPane() {
        return getActiveSheetView();
    }

    /**
     * Same as {@link #getActiveSheetView()}, whose headers are refreshed with it.
     */
    public SheetView getHeaderView() {
        return getActiveSheetView();
    }

    /**
     * Same as {@link #getActiveSheet()}.
     */
    public Sheet getDisplayedSheet() {
        return getActiveSheet();
    }

    /**
     * Tells the actions and the grid that the cells changed.
     */
    public void notifyContentChanged() {
        EditNotifier.INSTANCE.fireStateChanged();
        repaint();
    }

    /**
     * Repaints the cells after their conditional formatting changed.
     */
    public void updateConditionalFormats() {
        repaint();
    }

    /**
     * Same as {@link #updateConditionalFormats()}.
     */
    public void updateCells() {
        updateConditionalFormats();
    }

    /**
     * @return what the active cell shows of a pivot table
     */
    private <T extends PivotHitInfo> T pivotHit(T info) {
        CellSelection sel = getActiveSheet().getSelection();
        for (com.tf.calc.doc.pivot.PivotTable table : getActiveSheet().getPivotTables()) {
            // Column is passed before row, and every table of the active sheet is tested with the
            // same info.
            com.tf.calc.view.pivot.PivotHitTester.hitTest(table, info, sel.getActiveColumn(), sel.getActiveRow());
        }
        return info;
    }

    public PivotCell getPivotCell() {
        return pivotHit(new PivotCell());
    }

    public PivotSelection getPivotSelection() {
        return pivotHit(new PivotSelection());
    }

    public PivotRegion getPivotRegion() {
        return pivotHit(new PivotRegion());
    }

    public PivotFocus getPivotFocus() {
        return pivotHit(new PivotFocus());
    }

    public PivotTableView getPivotTableView() {
        return pivotHit(new PivotTableView());
    }

    public PivotCellInfo getPivotCellInfo() {
        return pivotHit(new PivotCellInfo());
    }

    /**
     * Adds a new sheet after the active one and makes it active.
     */
    public void addSheet() {
        // The new sheet goes right after the active one.
        book.insertSheet(book.getActiveSheetIndex() + 1);
    }

    /**
     * @return the selection of the active sheet
     */
    public CellSelection getActiveRange() {
        return getActiveSheet().getSelection();
    }

    public PivotFieldInfo getPivotFieldInfo() {
        return pivotHit(new PivotFieldInfo());
    }

    public PivotView getPivotView() {
        return pivotHit(new PivotView());
    }

    /**
     * @return the status bar of the window
     */
    public com.tf.calc.view.ui.CalcStatusBar getStatusPanel() {
        return getWindow().getStatusBar();
    }

    /**
     * @return the pivot field list of the window
     */
    public com.tf.calc.view.pivot.PivotFieldListPanel getPivotFieldListPanel() {
        return (com.tf.calc.view.pivot.PivotFieldListPanel) getWindow().getFloatableComponent("PivotFieldListContent");
    }

    /**
     * Same as {@link #getPivotFieldListPanel()}.
     */
    public com.tf.calc.view.pivot.PivotFieldListPanel getFieldListPopup() {
        return getPivotFieldListPanel();
    }

    /** Same as {@link #getPivotFieldListPanel()}. */
    public com.tf.calc.view.pivot.PivotFieldListPanel getPivotFieldList() {
        return getPivotFieldListPanel();
    }

    /** Same as {@link #getPivotFieldListPanel()}. */
    public com.tf.calc.view.pivot.PivotFieldListPanel getFieldListPanel() {
        return getPivotFieldListPanel();
    }

    /** Same as {@link #getPivotFieldListPanel()}. */
    public com.tf.calc.view.pivot.PivotFieldListPanel getPageFilterPanel() {
        return getPivotFieldListPanel();
    }

    /** Same as {@link #getPivotFieldListPanel()}. */
    public com.tf.calc.view.pivot.PivotFieldListPanel getPivotPanel() {
        return getPivotFieldListPanel();
    }

    public Sheet getActiveSheet() {
        return book.getActiveSheet();
    }

    /**
     * Same as {@link #getActiveSheet()}.
     */
    public Sheet getCurrentSheet() {
        return getActiveSheet();
    }

    public SheetView getActiveSheetView() {
        // The views follow the book's sheet order, and bookChanged keeps them in step, so the
        // index is valid once it has run.
        return sheetViews.get(book.getActiveSheetIndex());
    }

    /**
     * Same as {@link #getActiveSheetView()}.
     */
    public SheetView getSheetView() {
        return getActiveSheetView();
    }

    public SheetTabControl getSheetTabControl() {
        return tabs;
    }

    /**
     * Same as {@link #getSheetTabControl()}.
     */
    public SheetTabControl getSheetTabBar() {
        return tabs;
    }

    /**
     * Deletes the selected sheets of the book.
     */
    public void deleteSelectedSheets() {
        viewEditor.stopEditing();
        // Goes backwards so that removing a sheet does not shift the indexes still to visit.
        for (int i = book.getSheetCount() - 1; i >= 0; i--) {
            if (book.isSheetSelected(i)) {
                book.removeSheet(i);
            }
        }
        book.setModified(true);
    }

    /**
     * Same as {@link #getBook()}.
     */
    public Book getBookDocument() {
        return book;
    }

    /**
     * @return the grid of the active sheet, which scrolls to the selection
     */
    public SheetView getViewport() {
        return getActiveSheetView();
    }

    /**
     * @return this view, which tells the errors of commands
     */
    public BookView getExceptionHandler() {
        return this;
    }

    /**
     * Tells the error of a command.
     *
     * @return true: what the command did before the error is undone
     */
    public boolean handle(CalcOperationException e) {
        JOptionPane.showMessageDialog(this, CalcStrings.getString(e.getMessage()), book.getName(),
                JOptionPane.WARNING_MESSAGE);
        return true;
    }

    /**
     * Inserts a new worksheet before the active one, named "Sheet" and the next free number; it
     * becomes the active sheet.
     */
    public void insertWorksheet() {
        viewEditor.stopEditing();
        // Starts at the sheet count plus one and skips taken names: with 3 sheets and Sheet4
        // taken, the new sheet is Sheet5.
        int n = book.getSheetCount() + 1;
        while (book.getSheet("Sheet" + n) != null) {
            n++;
        }
        // Inserted at the active index, so it goes before the active sheet.
        book.insertSheet(book.getActiveSheetIndex(), new Sheet(book, "Sheet" + n));
        book.setModified(true);
    }

    /**
     * Lays the sheet tabs anew.
     */
    public void updateSheetTabs() {
        tabs.refresh();
    }

    /**
     * Inserts cells at the range of the view's sheet, shifting the cells there down, as one undo
     * step.
     */
    public void insertCells(SheetView view, CellRange range) {
        // The handler's edit forms one step. A null edit, when nothing was inserted, leaves the
        // step empty, and endEdit records nothing.
        beginEdit();
        InsertDeleteHandler handler = new InsertDeleteHandler(getWindow(), view.getSheet());
        handler.insertCells(range, true);
        addEdit(handler.getEdit());
        endEdit();
        validateView();
    }

    /**
     * Same as {@link #addEdit(UndoableEdit)}.
     */
    public void applyEdit(UndoableEdit edit) {
        addEdit(edit);
    }

    /**
     * @return the window, which tells the errors of the insert commands
     */
    public CalcWindow getBookWindow() {
        return getWindow();
    }

    /**
     * Same as {@link #getBook()}.
     */
    public Book getCurrentBook() {
        return book;
    }

    /**
     * Same as {@link #getActiveSheet()}.
     */
    public Sheet getSheet() {
        return getActiveSheet();
    }

    /**
     * Same as {@link #getActiveSheetView()}.
     */
    public SheetView getSheetPanel() {
        return getActiveSheetView();
    }

    /**
     * Same as {@link #getActiveSheetView()}.
     */
    public SheetView getGridView() {
        return getActiveSheetView();
    }

    /**
     * Same as {@link #getActiveSheetView()}.
     */
    public SheetView getViewPane() {
        return getActiveSheetView();
    }

    /**
     * Same as {@link #stopCellEditing()}.
     */
    public void stopEditing() {
        stopCellEditing();
    }

    /**
     * Same as {@link #validateView()}.
     */
    public void updateView() {
        validateView();
    }

    /**
     * Same as {@link #validateView()}.
     */
    public void updateLayout() {
        validateView();
    }

    /**
     * Same as {@link #getActiveSheetView()}: it fits the selected columns.
     */
    public SheetView getColumnController() {
        return getActiveSheetView();
    }

    /**
     * Same as {@link #validateView()}.
     */
    public void restoreModel() {
        validateView();
    }

    /**
     * Same as {@link #validateView()}.
     */
    public void recoverView() {
        validateView();
    }

    /**
     * Ends the step begun without keeping it, as {@link #cancelEdit()} does, and lays out and
     * repaints the view.
     */
    public void restore() {
        cancelEdit();
        validateView();
    }

    /**
     * @return the dialog that lists the functions, once one was opened, or null
     */
    public FunctionListDialog getFunctionListDialog() {
        return functionListDialog;
    }

    public void setFunctionListDialog(FunctionListDialog dialog) {
        functionListDialog = dialog;
    }

    /**
     * Notes whether the arguments of a function are being chosen in their dialog.
     */
    public void setFunctionWizardActive(boolean active) {
        functionWizardActive = active;
    }

    public boolean isFunctionWizardActive() {
        return functionWizardActive;
    }

    /**
     * Drops the sheet that references were being picked from; null: the active sheet again.
     */
    public void setReferenceView(SheetView view) {
        getViewEditor().getTextEditor().setPendingReference(null);
    }

    /**
     * Same as {@link #getActiveSheetView()}.
     */
    public SheetView getActiveView() {
        return getActiveSheetView();
    }

    /**
     * Lays out and repaints the view after the cells moved.
     */
    public void validateView() {
        revalidate();
        repaint();
        EditNotifier.INSTANCE.fireStateChanged();
    }

    /**
     * Same as {@link #validateView()}.
     */
    public void refreshView() {
        validateView();
    }

    /**
     * Same as {@link #validateView()}.
     */
    public void refreshSelection() {
        validateView();
    }

    /**
     * Same as {@link #validateView()}.
     */
    public void resetSelection() {
        validateView();
    }

    /**
     * Same as {@link #validateView()}.
     */
    public void updateSelection() {
        validateView();
    }

    /**
     * Same as {@link #validateView()}.
     */
    public void updateState() {
        validateView();
    }

    public MouseTracker getMouseTracker() {
        return mouseTracker;
    }

    public ContextMenu getContextMenu() {
        return contextMenu;
    }

    /**
     * @return this view, which reports errors
     */
    public SheetController getController() {
        return this;
    }

    /**
     * Same as {@link #showError(Exception)}.
     */
    public void handleException(Exception e) {
        showError(e);
    }

    /**
     * Shows the Find dialog over the view.
     */
    public void showFindDialog() {
        new FindReplaceDialog(this, false).setVisible(true);
    }

    /**
     * Shows the Replace dialog over the view.
     */
    public void showReplaceDialog() {
        new FindReplaceDialog(this, true).setVisible(true);
    }

    public BookView getDataController() {
        return this;
    }

    public CalcViewEditor getCellEditor() {
        return viewEditor;
    }

    public void showError(Exception e) {
        JOptionPane.showMessageDialog(this, e.getMessage(), book.getName(), JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Takes the changes of the book that its views are told of: "miscModified" marks it changed.
     */
    public void propertyChange(PropertyChangeEvent event) {
        if ("miscModified".equals(event.getPropertyName())) {
            book.setModified(true);
        } else if ("shapeTextCommitRequest".equals(event.getPropertyName())) {
            book.setModified(true);
            repaint();
        } else if ("multiSheetAllSelection".equals(event.getPropertyName())) {
            // Every sheet of the book is selected, hidden ones too.
            for (int i = 0; i < book.getSheetCount(); i++) {
                book.setSheetSelected(i, true);
            }
        } else if ("pivotCacheRefreshed".equals(event.getPropertyName())) {
            for (int i = 0; i < book.getSheetCount(); i++) {
                for (com.tf.calc.doc.pivot.PivotTable table : book.getSheet(i).getPivotTables()) {
                    // The source is compared by identity with each table's cache, and every table
                    // on every sheet that shares the refreshed cache is rebuilt.
                    if (table.getPivotCache() == event.getSource()) {
                        new com.tf.calc.ctrl.pivot.PivotGrid(table).refresh();
                    }
                }
            }
        }
    }

    /**
     * @return {@link #NORMAL_VIEW} or {@link #PAGE_BREAK_VIEW}
     */
    public int getViewMode() {
        return getActiveSheet().getViewMode();
    }

    /**
     * Sets the view mode of the active sheet.
     */
    public void setViewMode(int viewMode) {
        getActiveSheet().setViewMode(viewMode);
        repaint();
        EditNotifier.INSTANCE.fireStateChanged();
    }

    /**
     * @return the view mode of the view
     */
    public ViewSettings getViewSettings() {
        return new ViewSettings(this);
    }

    /**
     * @return whether the active cell moves after Enter (the setting MoveAfterEnter is not "none")
     */
    public boolean isMoveAfterEnter() {
        // A missing setting is not "none", so the cell moves in that case.
        return !"none".equals(DocumentSettings.getInstance().getValue("MoveAfterEnter"));
    }

    /**
     * @return whether the cells of the book may be changed: a book that is open as long as a
     *         window shows it and its grid is editable; a read-only book changes too, only its
     *         file is not written over
     */
    public boolean canEdit() {
        return getActiveSheetView().isEditable();
    }

    // ---- editing

    public CalcViewEditor getViewEditor() {
        return viewEditor;
    }

    /**
     * @return the grid controller, which commits the entry on Enter
     */
    public GridController getGridController() {
        return viewEditor;
    }

    /**
     * @return this view, which holds the cell editor
     */
    public BookView getCellEditorHost() {
        return this;
    }

    /**
     * @return the editing of the cells
     */
    public CalcViewEditor getEditor() {
        return viewEditor;
    }

    public boolean isEditing() {
        return viewEditor.isEditing();
    }

    /**
     * Same as {@link #isEditing()}: keys then type into the cell.
     */
    public boolean isKeyTypeMode() {
        return isEditing();
    }

    /**
     * Ends the editing of a cell, keeping the entry.
     */
    public void stopCellEditing() {
        viewEditor.stopEditing();
    }

    /**
     * Same as {@link #isEditing()}.
     */
    public boolean isCellEditing() {
        return isEditing();
    }

    /**
     * @return the text of the entry being edited
     */
    public String getEditingText() {
        return viewEditor.getTextEditor().getText();
    }

    public SheetView getEditorView() {
        return viewEditor.getEditingView();
    }

    /**
     * Starts editing the active cell of the view with the text; the editor takes the focus.
     */
    public void startEditing(CalcSheetView view, String text) {
        viewEditor.startEditing((SheetView) view, text, true);
    }

    /**
     * Starts editing the active cell of the grid with its content.
     */
    public void beginCellEditing(SheetView view) {
        viewEditor.startEditing(view, view.getCellContent(), true);
    }

    /**
     * Starts editing the active cell of the active sheet with the text, or with none.
     */
    public void startEditing(SheetController controller, String text) {
        // A null text starts the editor empty.
        startEditing(getActiveSheetView(), text == null ? "" : text);
    }

    /**
     * Starts editing the active cell of the grid with the text, or with none.
     */
    public void startCellEditing(SpreadView view, String text) {
        startEditing((SheetView) view, text == null ? "" : text);
    }

    /**
     * @return this view, which holds the active sheet and its cell editor
     */
    public BookView getCalcController() {
        return this;
    }

    /**
     * Same as {@link #getActiveSheetView()}.
     */
    public SheetView getSpreadView() {
        return getActiveSheetView();
    }

    /**
     * Same as {@link #startEditing(CalcSheetView, String)}.
     */
    public void beginEditing(SheetView view, String text) {
        startEditing(view, text);
    }

    /**
     * Commits the entry over the selection by the enter mode set before.
     */
    public void commitEditing(Object source, CellSelection selection) {
        viewEditor.commit(selection);
    }

    /**
     * @return whether the last editing ended
     */
    public boolean hasFinishedEditing() {
        return viewEditor.hasFinishedEditing();
    }

    /**
     * Same as {@link #hasFinishedEditing()}.
     */
    public boolean isEditStopped() {
        return hasFinishedEditing();
    }

    /**
     * @return the open text editor dialog, or null
     */
    public TextEditorDialog getTextEditorDialog() {
        return textEditorDialog;
    }

    public void setTextEditorDialog(TextEditorDialog dialog) {
        textEditorDialog = dialog;
    }

    // ---- undo

    public UndoManager getUndoManager() {
        return undoManager;
    }

    /**
     * Starts one undoable step; the edits added until the matching {@link #endEdit()} form it.
     */
    public void beginEdit() {
        // Only the outermost begin makes the step; nested begin and end pairs add to it.
        if (editDepth++ == 0) {
            compound = new CompoundEdit();
        }
    }

    /**
     * Same as {@link #addEdit(UndoableEdit)}.
     */
    public void addUndo(UndoableEdit edit) {
        addEdit(edit);
    }

    /**
     * Adds an edit to the step begun, or as a step of its own; null, for a command that changed
     * nothing, adds nothing.
     */
    public void addEdit(UndoableEdit edit) {
        // A null edit is ignored, so a command that changed nothing leaves no step.
        if (edit == null) {
            return;
        }
        // Inside a step the edit waits in the compound; only an edit that stands alone reaches the
        // manager and tells the actions.
        if (compound != null) {
            compound.addEdit(edit);
        } else {
            undoManager.addEdit(edit);
            EditNotifier.INSTANCE.fireStateChanged();
        }
    }

    /**
     * @return the support that hands undoable edits on to {@link #addEdit(UndoableEdit)}
     */
    public UndoableEditSupport getUndoSupport() {
        return undoSupport;
    }

    /**
     * Same as {@link #beginEdit()}.
     */
    public void prepareEdit() {
        beginEdit();
    }

    /**
     * Same as {@link #beginEdit()}.
     */
    public void beginUpdate() {
        beginEdit();
    }

    /**
     * Same as {@link #addEdit(UndoableEdit)}.
     */
    public void postEdit(UndoableEdit edit) {
        addEdit(edit);
    }

    /**
     * Same as {@link #addEdit(UndoableEdit)}.
     */
    public void addUndoableEdit(UndoableEdit edit) {
        addEdit(edit);
    }

    /**
     * Same as {@link #endEdit()}.
     */
    public void editSucceeded() {
        endEdit();
    }

    /**
     * Same as {@link #endEdit()}.
     */
    public void endUpdate() {
        endEdit();
    }

    /**
     * Ends the step begun without keeping it: the outermost end drops its edits from the undo
     * history.
     */
    public void cancelEdit() {
        // At depth 0 nothing happens. The outermost cancel drops every edit gathered, including
        // those of inner steps that already ended. The changes stay in the book; only their undo
        // record goes.
        if (editDepth > 0 && --editDepth == 0) {
            compound = null;
        }
    }

    /**
     * Same as {@link #cancelEdit()}.
     */
    public void editFailed() {
        cancelEdit();
    }

    /**
     * Same as {@link #cancelEdit()}.
     */
    public void cancelUpdate() {
        cancelEdit();
    }

    /**
     * Same as {@link #cancelEdit()}.
     */
    public void abortEdit() {
        cancelEdit();
    }

    /**
     * Same as {@link #beginEdit()}.
     */
    public void freeze() {
        beginEdit();
    }

    /**
     * Same as {@link #beginEdit()}.
     */
    public void beginChange() {
        beginEdit();
    }

    /**
     * Same as {@link #endEdit()}.
     */
    public void unfreeze() {
        endEdit();
    }

    /**
     * Same as {@link #endEdit()}.
     */
    public void finishEdit() {
        endEdit();
    }

    /**
     * Same as {@link #endEdit()}.
     */
    public void finishChange() {
        endEdit();
    }

    /**
     * Same as {@link #cancelEdit()}.
     */
    public void cancelFreeze() {
        cancelEdit();
    }

    /**
     * Same as {@link #cancelEdit()}.
     */
    public void abortChange() {
        cancelEdit();
    }

    /**
     * @return what places shapes on the grid of the active sheet
     */
    public CalcViewController getViewController() {
        return new CalcViewController(getActiveSheetView());
    }

    /**
     * Same as {@link #beginEdit()}.
     */
    public void prepareFormatChange() {
        beginEdit();
    }

    /**
     * Same as {@link #endEdit()}.
     */
    public void formatChanged() {
        endEdit();
    }

    /**
     * Same as {@link #cancelEdit()}.
     */
    public void formatFailed() {
        cancelEdit();
    }

    /**
     * @return what puts the number formats of the toolbar on the cells
     */
    public FormatController getFormatController() {
        return new FormatController();
    }

    /**
     * Hides the sheet, activating the next sheet that shows when it was active, as an undo step.
     */
    public void hideSheet(Sheet sheet) {
        // The active index is taken before hiding, so undo returns to it.
        int active = book.getActiveSheetIndex();
        hide(sheet);
        addEdit(new javax.swing.undo.AbstractUndoableEdit() {
            @Override
            public void undo() {
                super.undo();
                sheet.setHidden(false);
                // Undo shows the sheet and activates the sheet that was active before; the sheet
                // stays deselected.
                book.setActiveSheet(active);
            }

            @Override
            public void redo() {
                super.redo();
                hide(sheet);
            }
        });
        book.setModified(true);
    }

    private void hide(Sheet sheet) {
        int active = book.getActiveSheetIndex();
        sheet.setHidden(true);
        // A hidden sheet is taken out of the selection of sheets.
        book.setSheetSelected(sheet.getIndex(), false);
        if (book.getSheet(active).isHidden()) {
            // i runs from 1 to count, so the search wraps round and tests the old active sheet
            // last: with 4 sheets and active 2 hidden, it tests 3, 0, 1, 2. When all sheets are
            // hidden, the active sheet stays.
            for (int i = 1; i <= book.getSheetCount(); i++) {
                int next = (active + i) % book.getSheetCount();
                if (!book.getSheet(next).isHidden()) {
                    book.setActiveSheet(next);
                    break;
                }
            }
        }
    }

    /**
     * Lays the sheet tabs anew.
     */
    public void refreshSheetTabs() {
        tabs.refresh();
    }

    /**
     * Same as {@link #getFormatController()}.
     */
    public FormatController getFormatHandler() {
        return getFormatController();
    }

    /**
     * Same as {@link #cancelUpdate()}.
     */
    public void abortUpdate() {
        cancelUpdate();
    }

    /**
     * Same as {@link #getActiveSheetView()}.
     */
    public SheetView getCurrentSheetView() {
        return getActiveSheetView();
    }

    /**
     * @return the editor of the cells, which handles the active cell
     */
    public CalcViewEditor getCellSelector() {
        return viewEditor;
    }

    /**
     * Same as {@link #endEdit()}.
     */
    public void updateAfterEdit() {
        endEdit();
    }

    /**
     * Same as {@link #endEdit()}.
     */
    public void refresh() {
        endEdit();
    }

    /**
     * Same as {@link #cancelEdit()}.
     */
    public void handleEditFailure() {
        cancelEdit();
    }

    /**
     * Same as {@link #cancelEdit()}.
     */
    public void handleEditError() {
        cancelEdit();
    }

    /**
     * Same as {@link #endEdit()}.
     */
    public void commitEdit() {
        endEdit();
    }

    /**
     * Ends the step begun and keeps it as one step of the undo history; with no step begun, there
     * is nothing to end.
     */
    public void endEdit() {
        // At depth 0 nothing happens, so an end with no begin does nothing.
        if (editDepth > 0 && --editDepth == 0) {
            CompoundEdit done = compound;
            // compound is cleared before addEdit so that the finished step goes to the manager,
            // not back into itself.
            compound = null;
            done.end();
            // A step with no significant edit, such as an empty one, is not recorded.
            if (done.isSignificant()) {
                addEdit(done);
            }
        }
    }

    // ---- drawing layer

    /**
     * @return whether the Drawing toolbar's arrow put the view into the object select mode, which a
     *         click on the cells ends
     */
    public boolean isObjectSelectMode() {
        return objectSelectMode;
    }

    public void setObjectSelectMode(boolean objectSelectMode) {
        this.objectSelectMode = objectSelectMode;
    }

    /**
     * @return the dialog that lists the shapes to select, once one was opened, or null
     */
    public com.tf.calc.view.dlg.DrawingSelectionDialog getDrawingSelectionDialog() {
        return drawingSelectionDialog;
    }

    public void setDrawingSelectionDialog(com.tf.calc.view.dlg.DrawingSelectionDialog dialog) {
        drawingSelectionDialog = dialog;
    }

    /**
     * @return this view, which keeps the target of the keyboard focus
     */
    public BookView getFocusManager() {
        return this;
    }

    /**
     * Gives the keyboard focus to its target: -1 for the grid of the active sheet.
     */
    public void setFocusTarget(byte target) {
        getActiveSheetView().requestFocusInWindow();
    }

    /**
     * @return the active sheet, whose shapes are selected
     */
    public Sheet getSelectionModel() {
        return getActiveSheet();
    }

    /**
     * @return the active sheet, which keeps the defaults of its new shapes
     */
    public Sheet getDrawingDocument() {
        return getActiveSheet();
    }
}
