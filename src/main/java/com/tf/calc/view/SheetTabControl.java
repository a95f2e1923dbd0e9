package com.tf.calc.view;

import java.awt.FlowLayout;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

import com.tf.calc.doc.Book;

/**
 * The sheet tabs under the grid: one tab a sheet, the active one pressed; clicking a tab
 * activates its sheet.
 */
public class SheetTabControl extends JPanel {

    private final Book book;

    public SheetTabControl(Book book) {
        super(new FlowLayout(FlowLayout.LEFT, 0, 0));
        this.book = book;
        refresh();
    }

    /**
     * Lays the tabs anew from the sheets of the book.
     */
    public void refresh() {
        removeAll();
        ButtonGroup group = new ButtonGroup();
        for (int i = 0; i < book.getSheetCount(); i++) {
            int index = i;
            JToggleButton tab = new JToggleButton(book.getSheet(i).getName(),
                    i == book.getActiveSheetIndex());
            tab.setFocusable(false);
            tab.addActionListener(e -> book.setActiveSheet(index));
            group.add(tab);
            add(tab);
        }
        revalidate();
        repaint();
    }
}
