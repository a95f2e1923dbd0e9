package com.tf.calc.view;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.text.JTextComponent;
import javax.swing.undo.UndoManager;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.EditException;
import com.tf.calc.view.action.NewFileAction;
import com.tf.calc.view.ui.CalcStatusBar;
import com.tf.common.kong.Kong;
import com.tf.common.util.PathUtil;
import com.tf.cvcalc.doc.BookDescriptor;
import com.tf.cvcalc.doc.CalcApplication;
import com.tf.cvcalc.view.BookFrame;
import com.tf.cvcalc.view.chart.ChartSelection;
import com.tf.cvcalc.view.AbstractCalcWindow;
import com.tf.cvcalc.view.BaseCalcWindow;
import com.tf.cvcalc.view.CVWindow;
import com.tf.cvcalc.view.CalcEditor;
import com.tf.cvcalc.view.CalcView;
import com.tf.cvcalc.view.CvCalcWindow;
import com.tf.cvcalc.view.DocumentWindow;
import com.tf.cvcalc.view.MainFrame;
import com.tf.cvcalc.view.SpreadsheetWindow;
import com.tf.cvcalc.view.ViewUtil;
import com.tf.cvcalc.view.ViewWindow;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.WorkbookWindow;
import com.tf.drawing.DrawingBean;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.handler.HandlerManager;
import com.tf.drawing.undo.DrawingEditManager;
import com.tf.io.XFUtil;

/**
 * The main window of the program: one a book, with its menu bar, toolbars, formula bar, book view
 * and status bar. {@link #main(String[])} starts the program.
 */
public class CalcWindow extends JFrame implements DocumentWindow, com.tf.cvcalc.view.BookWindow, CVWindow, CalcView,
        CalcEditor, CvCalcWindow, CalcDesktop, Kong, WorkbookWindow,
        CalcMainBean, MainFrame, CalcControl, CalcViewWindow, CalcBookWindow, BookWindow, BaseCalcWindow,
        AbstractCalcWindow, SpreadsheetWindow, MainBean, ViewWindow, BookFrame, DrawingBean,
        com.tf.drawing.DrawingBaseBean,
        com.tf.cvcalc.view.BaseWindow, com.tf.cvcalc.view.WindowController, com.tf.cvcalc.view.CalcFrame {

    /**
     * Shared by all windows, so the ids run 1, 2, 3 and are unique while the program runs.
     */
    private static final AtomicInteger IDS = new AtomicInteger();

    private final int applicationID = IDS.incrementAndGet();
    private final BookView bookView;
    private final FormulaBar formulaBar = new FormulaBar();
    private final CalcStatusBar statusBar = new CalcStatusBar();
    private final HandlerManager handlerManager = new HandlerManager();
    private final ViewOptions viewOptions = new ViewOptions();
    private final DrawingEditManager drawingEditManager;
    /**
     * Volatile, so a value set on one thread is seen by reads on another.
     */
    private volatile boolean busy;
    /** The bounds of the window before it filled the screen, while it does. */
    private java.awt.Rectangle normalBounds;
    /**
     * One daemon thread per window runs its tasks in order and does not keep the program alive;
     * windowClosed shuts it down.
     */
    private final ExecutorService threadPool = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "window " + applicationID);
        t.setDaemon(true);
        return t;
    });

    /**
     * Creates the window of a book; {@link #open(Book)} shows it.
     */
    private final JPanel toolBars = CalcMenuBuilder.buildToolBars();

    public CalcWindow(Book book) {
        super(titleOf(book));
        bookView = new BookView(book);
        // Shape edits go to the book view's undo support, so shapes and cells share one undo
        // history.
        drawingEditManager = new DrawingEditManager(bookView.getUndoSupport());
        // The close button does nothing by itself; windowClosing runs CloseBookAction, which a
        // Cancel in the save prompt can stop.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setJMenuBar(CalcMenuBuilder.buildMenuBar(this));
        JPanel top = new JPanel(new BorderLayout());
        top.add(toolBars, BorderLayout.NORTH);
        top.add(formulaBar, BorderLayout.SOUTH);
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(bookView, BorderLayout.CENTER);
        getContentPane().add(statusBar, BorderLayout.SOUTH);
        statusBar.setWindow(this);
        statusBar.setComponentPopupMenu(CalcMenuBuilder.buildStatusPopup());
        formulaBar.attach(bookView);
        // Events of these names reach the book view through propertyChange, which calls the
        // listeners of the event's name.
        addPropertyChangeListener("multiSheetAllSelection", bookView);
        addPropertyChangeListener("pivotCacheRefreshed", bookView);
        // The PivotToolbar must be there and be a PivotToolbarPanel, and the new value a Boolean.
        addPropertyChangeListener("pivotTableFieldListShow", e -> ((com.tf.calc.view.dlg.PivotToolbarPanel)
                getFloatableComponent("PivotToolbar")).setFieldListVisible((Boolean) e.getNewValue()));
        // before the book closes, a changed book asks whether to save it; Cancel keeps it open
        addPropertyChangeListener("beforeBookClose", e -> {
            if (getBook().isModified()) {
                int answer = ViewUtil.showConfirmDialog(this, CalcStrings.getString("ID_MSG_SAVE_CHANGES"),
                        JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (answer == JOptionPane.YES_OPTION) {
                    com.tf.calc.view.action.SaveAction.INSTANCE.actionPerformed(null);
                }
                // Cancel vetoes the close, and so does a Yes whose save left the book still
                // changed; No closes without saving.
                if (answer != JOptionPane.NO_OPTION && getBook().isModified()) {
                    ((com.tf.cvcalc.view.VetoablePropertyEvent) e).veto();
                }
            }
        });
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowActivated(WindowEvent e) {
                // The window last activated is the active one for the shared actions.
                WindowManager.setActiveWindow(CalcWindow.this);
            }

            @Override
            public void windowClosing(WindowEvent e) {
                // the close button closes the book as File > Close does
                WindowManager.setActiveWindow(CalcWindow.this);
                // The action is run with no event, so the window was made active just before.
                com.tf.calc.view.action.CloseBookAction.INSTANCE.actionPerformed(null);
            }

            @Override
            public void windowClosed(WindowEvent e) {
                // Queued tasks still run; no new ones are taken.
                threadPool.shutdown();
                WindowManager.removeWindow(CalcWindow.this);
                try {
                    // The path is null for a book never saved. A failure to release the lock is
                    // only logged; the window is still removed.
                    XFUtil.releaseLock(CalcWindow.this, getBook().getProperties().getString("String Path", null));
                } catch (java.io.IOException ex) {
                    com.tf.common.debug.DebugLog.error(com.tf.common.debug.LogCategory.CALC, ex.getMessage(), ex);
                }
            }
        });
        // 1000 by 700 pixels, placed where the platform chooses.
        setSize(1000, 700);
        setLocationByPlatform(true);
    }

    /**
     * Opens a window on the book, makes it the active one and shows it.
     */
    public static CalcWindow open(Book book) {
        CalcWindow window = new CalcWindow(book);
        // Made active before it shows, so it is active by the time it gets focus.
        WindowManager.setActiveWindow(window);
        window.setVisible(true);
        // The grid takes the focus only once the window is visible, which is why this follows
        // setVisible.
        window.getBookView().getActiveSheetView().requestFocusInWindow();
        return window;
    }

    /**
     * Starts the program with a new book "Book1" of three sheets; an argument that is a template
     * URL ("template://Name@/path/file.csv") opens that template as a book of its name.
     */
    public static void main(String[] args) {
        // The windows are built on the event dispatch thread, as Swing asks.
        SwingUtilities.invokeLater(() -> {
            // The new book opens first; each template argument is then opened through its window,
            // and any other argument is ignored.
            CalcWindow window = open(new Book(NewFileAction.nextBookName(), 3));
            for (String arg : args) {
                if (NewFileAction.isTemplateUrl(arg)) {
                    NewFileAction.openTemplate(window, arg);
                }
            }
        });
    }

    /**
     * @return the title of a book's window: the name of its file, or of the book
     */
    static String titleOf(Book book) {
        String path = book.getProperties().getString("String Path", null);
        // Only the file's name shows, without its folders.
        return path == null ? book.getName() : PathUtil.getFileName(path);
    }

    /**
     * @return the application that the window belongs to
     */
    public CalcApplication getApplication() {
        return CalcApplication.getInstance();
    }

    public ViewOptions getViewOptions() {
        return viewOptions;
    }

    public BookView getBookView() {
        return bookView;
    }

    public Book getBook() {
        return bookView.getBook();
    }

    /**
     * Same as {@link #getFormulaBar()}.
     */
    public FormulaBar getInputLine() {
        return formulaBar;
    }

    /**
     * @return the book view, whose painting the shape commands hold back
     */
    public BookView getPaintControl() {
        return bookView;
    }

    public CellTextView getCellEditor() {
        return bookView.getCellTextView();
    }

    public FormulaBar getFormulaBar() {
        return formulaBar;
    }

    public CalcStatusBar getStatusBar() {
        return statusBar;
    }

    /**
     * @return the undo manager of the book view
     */
    public UndoManager getActiveUndoManager() {
        return bookView.getUndoManager();
    }

    public DrawingEditManager getDrawingEditManager() {
        return drawingEditManager;
    }

    /**
     * Same as {@link #getDrawingEditManager()}.
     */
    public DrawingEditManager getUndoManager() {
        return drawingEditManager;
    }

    /**
     * @return the text field that has the keyboard focus, such as the cell editor, or null
     */
    public JTextComponent getActiveTextComponent() {
        Component c = getFocusOwner();
        return c instanceof JTextComponent ? (JTextComponent) c : null;
    }

    public boolean handleError(EditException e) {
        return bookView.handle(e);
    }

    /**
     * @return this window
     */
    public CalcWindow getRealWindow() {
        return this;
    }

    /**
     * @return this window, which shows the document
     */
    public CalcWindow getDocumentView() {
        return this;
    }

    /**
     * @return this window, the frame of the book
     */
    public CalcWindow getFrame() {
        return this;
    }

    /**
     * @return this window, whose layout holds its toolbars
     */
    public CalcWindow getKong() {
        return this;
    }

    /**
     * @return the toolbar of that name, or null
     */
    public Object getFloatableComponent(String name) {
        return ViewUtil.findComponent(toolBars, name);
    }

    /**
     * Same as {@link #getFloatableComponent(String)}.
     */
    public Object getBean(String name) {
        return getFloatableComponent(name);
    }

    /**
     * Same as {@link #getFloatableComponent(String)}.
     */
    public Object getToolbar(String name) {
        return getFloatableComponent(name);
    }

    /**
     * Shows or hides the toolbar, and keeps the choice for the mode the window is in.
     */
    public void setFloatableComponentVisible(String name, boolean visible) {
        Object part = getFloatableComponent(name);
        if (part != null) {
            // The choice is kept apart for the full-screen and the normal mode, by which mode the
            // window is in now.
            viewOptions.setBarVisible(1, getFullWindow() != null, name, visible);
            ((java.awt.Component) part).setVisible(visible);
            toolBars.revalidate();
        }
    }

    /**
     * @return the options that keep which toolbars show in the normal and the full-screen mode
     */
    public ViewOptions getLayoutProperty() {
        return viewOptions;
    }

    /**
     * @return this window while it fills the screen, else null
     */
    public Object getFullWindow() {
        // normalBounds doubles as the flag of the full-screen mode.
        return normalBounds != null ? this : null;
    }

    public void setFullMode(boolean full) {
        // Asking for the mode the window is already in does nothing, so the saved bounds are never
        // overwritten with those of the screen.
        if (full == (normalBounds != null)) {
            return;
        }
        if (full) {
            normalBounds = getBounds();
            // The window fills the screen it is on.
            setBounds(getGraphicsConfiguration().getBounds());
        } else {
            setBounds(normalBounds);
            normalBounds = null;
        }
        for (java.awt.Component bar : toolBars.getComponents()) {
            // Each toolbar is found by its component name and shown as its saved choice for the
            // new mode says.
            bar.setVisible(viewOptions.isBarVisible(full, bar.getName()));
        }
        formulaBar.setVisible(full ? com.tf.calc.doc.ViewOptions.isFormulaBarVisibleInFullScreen()
                : com.tf.calc.doc.ViewOptions.isFormulaBarVisible());
        statusBar.setVisible(full ? com.tf.calc.doc.ViewOptions.isStatusBarVisibleInFullScreen()
                : com.tf.calc.doc.ViewOptions.isStatusBarVisible());
        // Lays the window out again after the bars were shown or hidden.
        validate();
    }

    public Sheet getActiveSheet() {
        return bookView.getActiveSheet();
    }

    /**
     * @return the commands on the pivot table of the active cell, or null when none takes it
     */
    public com.tf.calc.ctrl.pivot.PivotGrid getPivotGrid() {
        com.tf.cvcalc.doc.CellSelection sel = getActiveSheet().getSelection();
        com.tf.calc.doc.pivot.PivotTable table = getActiveSheet().getPivotTables().getPivotTableAt(sel.getActiveRow(),
                sel.getActiveColumn());
        // A new PivotGrid on every call, so two calls never return the same object.
        return table == null ? null : new com.tf.calc.ctrl.pivot.PivotGrid(table);
    }

    /**
     * Same as {@link #getPivotGrid()}.
     */
    public com.tf.calc.ctrl.pivot.PivotHandler getPivotHandler() {
        // The grid is built twice, once for the null check and once for the table.
        return getPivotGrid() == null ? null : new com.tf.calc.ctrl.pivot.PivotHandler(getPivotGrid().getPivotTable());
    }

    /**
     * Same as {@link #getPivotGrid()}.
     */
    public com.tf.calc.ctrl.pivot.PivotGrid getPivotController() {
        return getPivotGrid();
    }

    /**
     * Same as {@link #getPivotGrid()}.
     */
    public com.tf.calc.ctrl.pivot.PivotGrid getPivotTableController() {
        return getPivotGrid();
    }

    /**
     * Same as {@link #getPivotGrid()}.
     */
    public com.tf.calc.ctrl.pivot.PivotGrid getPivotTableHandler() {
        return getPivotGrid();
    }

    /**
     * Same as {@link #getPivotGrid()}.
     */
    public com.tf.calc.ctrl.pivot.PivotGrid getActivePivot() {
        return getPivotGrid();
    }

    /**
     * Same as {@link #getPivotGrid()}.
     */
    public com.tf.calc.ctrl.pivot.PivotGrid getPivotEditor() {
        return getPivotGrid();
    }

    /**
     * Same as {@link #getPivotGrid()}.
     */
    public com.tf.calc.ctrl.pivot.PivotGrid getPivotControl() {
        return getPivotGrid();
    }

    /**
     * @return the grid of the active sheet
     */
    public SheetView getSheetView() {
        return bookView.getActiveSheetView();
    }

    /**
     * Same as {@link #getActiveSheet()}.
     */
    public Sheet getSheet() {
        return getActiveSheet();
    }

    /**
     * Same as {@link #getActiveSheet()}.
     */
    public Sheet getCurrentSheet() {
        return getActiveSheet();
    }

    /**
     * @return the chart or shape selected with the mouse, or else the selection of the active sheet
     */
    public Object getSelection() {
        DrawingShape shape = bookView.getSelectedShape();
        // A chart is given as an empty ChartSelection, not as its shape.
        if (shape != null && shape.getProperty(ChartInserter.CHART) != null) {
            return new ChartSelection();
        }
        return shape != null ? shape : bookView.getActiveSheet().getSelection();
    }

    /** @return this window */
    public CalcWindow getWindow() {
        return this;
    }

    /** @return the handler of the name: none, the window keeps no handlers by name */
    public Object getHandler(String name) {
        return null;
    }

    /** Same as {@link #getHandler(String)}. */
    public Object getController(String name) {
        return getHandler(name);
    }

    /**
     * Same as {@link #getPivotGrid()}.
     */
    public com.tf.calc.ctrl.pivot.PivotHandle getPivotHandle() {
        return getPivotGrid();
    }

    /**
     * @return this window, which is its own desktop
     */
    public Object getMainBean() {
        return this;
    }

    public void showFormatObjectDialog(boolean modal) {
        if (bookView.getSelectedShape() != null) {
            com.tf.calc.view.dlg.FormatObjectDialog dialog = new com.tf.calc.view.dlg.FormatObjectDialog(this, modal);
            dialog.pack();
            dialog.setLocationRelativeTo(this);
            dialog.setVisible(true);
        }
    }

    public HandlerManager getHandlerManager() {
        return handlerManager;
    }

    public int getInputMode() {
        // 1 while a cell is being edited, else 0.
        return bookView.isEditing() ? 1 : 0;
    }

    public int getApplicationID() {
        return applicationID;
    }

    public ExecutorService getThreadPool() {
        return threadPool;
    }

    /**
     * Tells the listeners of the window's property of the event's name of the event, so that they
     * may veto it.
     */
    public void propertyChange(PropertyChangeEvent event) {
        // Only the listeners of this property name are called, and all of them are, since a veto
        // is marked on the event and throws nothing.
        for (PropertyChangeListener l : getPropertyChangeListeners(event.getPropertyName())) {
            l.propertyChange(event);
        }
    }

    /**
     * Shows the book in a window of its own, which takes the lock this window took on its file; a
     * book read from a file joins the recent files.
     */
    public void showBook(BookDescriptor context) {
        Book book = context.getBook();
        String path = book.getProperties().getString("String Path", null);
        // Only a book read from a file joins the recent files.
        if (book.getProperties().getBoolean("Opened File", false)) {
            getApplication().addRecentFile(path);
        }
        // The new window opens later on the event dispatch thread. The lock moves once it exists,
        // and a book with no file moves none.
        SwingUtilities.invokeLater(() -> {
            CalcWindow window = open(book);
            if (path != null) {
                XFUtil.moveLock(this, window, path);
            }
        });
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * Notes whether the window is writing its book.
     */
    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    /**
     * Same as {@link #getDrawingEditManager()}.
     */
    public DrawingEditManager getUndoSupport() {
        return drawingEditManager;
    }

    /**
     * @return the book view, whose active sheet's shapes are selected
     */
    public BookView getDrawingContext() {
        return bookView;
    }

    /**
     * Tells the menus and toolbars that the state changed.
     */
    public void updateMenus() {
        // The book view updates the actions that the menus and toolbars show.
        bookView.updateActions();
    }
}
