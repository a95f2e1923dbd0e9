package com.tf.calc.view;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import com.tf.calc.doc.Book;
import com.tf.calc.view.ui.CalcStatusBar;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.view.WindowManager;

/**
 * The main window of the program: one a book, with its menu bar, toolbars, formula bar, book view
 * and status bar. {@link #main(String[])} starts the program.
 */
public class CalcWindow extends JFrame {

    private final BookView bookView;
    private final FormulaBar formulaBar = new FormulaBar();
    private final CalcStatusBar statusBar = new CalcStatusBar();

    /**
     * Creates the window of a book; {@link #open(Book)} shows it.
     */
    public CalcWindow(Book book) {
        super(book.getName());
        bookView = new BookView(book);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setJMenuBar(CalcMenuBuilder.buildMenuBar(this));
        JPanel top = new JPanel(new BorderLayout());
        top.add(CalcMenuBuilder.buildToolBars(), BorderLayout.NORTH);
        top.add(formulaBar, BorderLayout.SOUTH);
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(bookView, BorderLayout.CENTER);
        getContentPane().add(statusBar, BorderLayout.SOUTH);
        CalcMenuBuilder.bindKeys(this);
        book.addChangeListener(e -> formulaBar.refresh(book.getActiveSheet()));
        formulaBar.refresh(book.getActiveSheet());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowActivated(WindowEvent e) {
                WindowManager.setActiveWindow(CalcWindow.this);
            }

            @Override
            public void windowClosed(WindowEvent e) {
                WindowManager.removeWindow(CalcWindow.this);
            }
        });
        setSize(1000, 700);
        setLocationByPlatform(true);
    }

    /**
     * Opens a window on the book, makes it the active one and shows it.
     */
    public static CalcWindow open(Book book) {
        CalcWindow window = new CalcWindow(book);
        WindowManager.setActiveWindow(window);
        window.setVisible(true);
        window.getBookView().getActiveSheetView().requestFocusInWindow();
        return window;
    }

    /**
     * Starts the program with a new book "Book1" of three sheets.
     */
    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> open(new Book("Book1", 3)));
    }

    public BookView getBookView() {
        return bookView;
    }

    public FormulaBar getFormulaBar() {
        return formulaBar;
    }

    public CalcStatusBar getStatusBar() {
        return statusBar;
    }

    /**
     * @return the selection of the active sheet
     */
    public Object getSelection() {
        CellSelection sel = bookView.getActiveSheet().getSelection();
        return sel;
    }
}
