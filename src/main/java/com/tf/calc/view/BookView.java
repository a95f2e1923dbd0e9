package com.tf.calc.view;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.view.ui.EditNotifier;

/**
 * The view of a book: the grid of the active sheet and the sheet tabs.
 */
public class BookView extends JPanel {

    /** The normal view mode. */
    public static final int NORMAL_VIEW = 0;

    /** The page break preview mode. */
    public static final int PAGE_BREAK_VIEW = 1;

    private final Book book;
    private final List<SheetView> sheetViews = new ArrayList<SheetView>();
    private final JPanel cards = new JPanel(new CardLayout());
    private final SheetTabControl tabs;
    private int viewMode = NORMAL_VIEW;
    private int shownSheet = -1;

    public BookView(Book book) {
        super(new BorderLayout());
        this.book = book;
        for (int i = 0; i < book.getSheetCount(); i++) {
            SheetView view = new SheetView(this, book.getSheet(i));
            JScrollPane scroll = new JScrollPane(view);
            scroll.setColumnHeaderView(view.createHeader(true));
            scroll.setRowHeaderView(view.createHeader(false));
            sheetViews.add(view);
            cards.add(scroll, Integer.toString(i));
        }
        tabs = new SheetTabControl(book);
        add(cards, BorderLayout.CENTER);
        add(tabs, BorderLayout.SOUTH);
        book.addChangeListener(e -> bookChanged());
        bookChanged();
    }

    /**
     * Shows the active sheet, repaints, and tells the actions that the state changed.
     */
    private void bookChanged() {
        int active = book.getActiveSheetIndex();
        if (active != shownSheet) {
            shownSheet = active;
            ((CardLayout) cards.getLayout()).show(cards, Integer.toString(active));
            tabs.refresh();
        }
        cards.repaint();
        EditNotifier.INSTANCE.fireStateChanged();
    }

    public Book getBook() {
        return book;
    }

    public Sheet getActiveSheet() {
        return book.getActiveSheet();
    }

    public SheetView getActiveSheetView() {
        return sheetViews.get(book.getActiveSheetIndex());
    }

    public SheetTabControl getSheetTabControl() {
        return tabs;
    }

    /**
     * @return {@link #NORMAL_VIEW} or {@link #PAGE_BREAK_VIEW}
     */
    public int getViewMode() {
        return viewMode;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        EditNotifier.INSTANCE.fireStateChanged();
    }

    /**
     * @return whether a cell is being edited
     */
    public boolean isEditing() {
        return false;
    }
}
