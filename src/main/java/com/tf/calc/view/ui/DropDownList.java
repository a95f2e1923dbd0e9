package com.tf.calc.view.ui;

import java.awt.Container;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.SheetPane;
import com.tf.calc.view.SheetView;

/**
 * The list of entries shown under the active cell: the entry clicked, or chosen with Enter, goes
 * into the cell; Escape or leaving the list closes it.
 */
public class DropDownList extends JList<String> {

    private final SheetView view;
    private final CalcWindow window;

    public DropDownList(SheetPane pane, CalcWindow window) {
        // The pane must be a SheetView; any other pane throws ClassCastException.
        this.view = (SheetView) pane;
        this.window = window;
        setName("PickFromDropDown");
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                choose();
            }
        });
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    choose();
                } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    close();
                }
            }
        });
        addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                close();
            }
        });
    }

    /** Enters the chosen entry into the active cell, as typed, and closes the list. */
    public void choose() {
        String value = getSelectedValue();
        // Closing first hands the focus back to the grid before the value is entered.
        close();
        // When nothing is selected, the list only closes.
        if (value != null) {
            // Starting the edit and at once stopping it enters the value as a completed entry.
            window.getBookView().getViewEditor().startEditing(view, value, false);
            window.getBookView().getViewEditor().stopEditing();
        }
    }

    /** Takes the list off the grid and gives the grid the focus back. */
    public void close() {
        Container scroll = SwingUtilities.getAncestorOfClass(JScrollPane.class, this);
        // Acts only while the scroll pane still sits on this grid. A second call, as when Escape
        // is followed by focus loss, then does nothing.
        if (scroll != null && scroll.getParent() == view) {
            view.remove(scroll);
            view.repaint();
            view.requestFocusInWindow();
        }
    }
}
