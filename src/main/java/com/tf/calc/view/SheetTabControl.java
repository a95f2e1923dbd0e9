package com.tf.calc.view;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultButtonModel;
import javax.swing.JPanel;
import javax.swing.JOptionPane;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.view.ContextMenu;

/**
 * The sheet tabs under the grid: one tab a sheet, the selected ones pressed. Clicking a tab
 * activates its sheet alone; Ctrl+click adds it to the group or takes it out; the right button
 * opens the tab popup menu. Hidden sheets have no tab; a tab colour is the tab's background.
 */
public class SheetTabControl extends JPanel {

    private final Book book;
    private final ContextMenu menu;

    public SheetTabControl(Book book, ContextMenu menu) {
        // Left flow with no gaps packs the tabs edge to edge in sheet order.
        super(new FlowLayout(FlowLayout.LEFT, 0, 0));
        this.book = book;
        this.menu = menu;
        refresh();
    }

    /**
     * Lays the tabs anew from the sheets of the book.
     */
    public void refresh() {
        removeAll();
        // The index is the book's sheet index, not the tab position. Hidden sheets are skipped, so
        // there may be fewer tabs than sheets.
        for (int i = 0; i < book.getSheetCount(); i++) {
            if (book.getSheet(i).isHidden()) {
                continue;
            }
            int index = i;
            JToggleButton tab = new JToggleButton(book.getSheet(i).getName());
            // Tab colour 0 means no colour, and the tab keeps its default background.
            if (book.getSheet(i).getTabColor() != 0) {
                tab.setBackground(book.getPalette().getColor(book.getSheet(i).getTabColor()));
            }
            tab.setName(book.getSheet(i).getName());
            tab.setFocusable(false);
            tab.addActionListener(e -> {
                // Ctrl+click on the active sheet falls through to activating it, so the active
                // sheet can't be taken out of the group.
                if ((e.getModifiers() & ActionEvent.CTRL_MASK) != 0 && index != book.getActiveSheetIndex()) {
                    book.setSheetSelected(index, !book.isSheetSelected(index));
                } else {
                    book.setActiveSheet(index);
                }
            });
            tab.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (SwingUtilities.isRightMouseButton(e)) {
                        // A right click on a sheet already in the group keeps the group, so the
                        // menu acts on all its sheets.
                        if (!book.isSheetSelected(index)) {
                            book.setActiveSheet(index);
                        }
                        menu.getPopupMenu(ContextMenu.TAB).show(tab, e.getX(), e.getY());
                    }
                }
            });
            // A plain button model does not flip the selected state on click. A tab shows as
            // pressed only through the setSelected below, taken from the book's selection.
            tab.setModel(new DefaultButtonModel());
            tab.setSelected(book.isSheetSelected(i));
            add(tab);
        }
        // The panel is laid out again after its tabs were removed and added.
        revalidate();
        repaint();
    }

    /**
     * Asks for the new name of the active sheet and gives it, unless it is empty or another
     * sheet's.
     */
    public void startRename() {
        Sheet sheet = book.getActiveSheet();
        Object name = JOptionPane.showInputDialog(this, CalcStrings.getString("ID_MSG_SHEET_NEW_NAME"),
                CalcStrings.getString("ID_MENU_ITEM_SHEET_RENAME"), JOptionPane.QUESTION_MESSAGE, null, null,
                sheet.getName());
        // Cancel gives null, which becomes empty and renames nothing.
        String text = name == null ? "" : name.toString().trim();
        if (text.isEmpty() || text.equals(sheet.getName())) {
            return;
        }
        for (int i = 0; i < book.getSheetCount(); i++) {
            // Names are compared ignoring case, so a name differing only in case is taken. The
            // active sheet is skipped, so it may change the case of its own name.
            if (i != book.getActiveSheetIndex() && book.getSheet(i).getName().equalsIgnoreCase(text)) {
                JOptionPane.showMessageDialog(this, CalcStrings.getString("ID_MSG_SHEET_NAME_EXISTS"));
                return;
            }
        }
        sheet.setName(text);
        book.setModified(true);
        // The tabs are rebuilt so the new name shows.
        refresh();
    }
}
