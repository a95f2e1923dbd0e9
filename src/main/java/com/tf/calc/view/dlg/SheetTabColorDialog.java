/*
 * Builds a modal grid of palette swatches; a click writes that button's tab colour value into
 * every selected sheet of the book, marks the book modified, fires its change and closes.
 */
package com.tf.calc.view.dlg;

import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcFrame;

/**
 * The colours of the palette and "none"; the one clicked goes on the tabs of the selected sheets.
 */
public class SheetTabColorDialog extends JDialog {

    public SheetTabColorDialog(CalcFrame frame) {
        super((Window) frame, CalcStrings.getString("ID_POPUP_ITEM_SHEET_TAB_COLOR"), ModalityType.APPLICATION_MODAL);
        Book book = frame.getBook();
        JPanel colors = new JPanel(new GridLayout(0, 8));
        // There are 57 buttons, eight to a row: index 0 gives value 0 with the label "-", index 1
        // gives 8, and index 56 gives 63.
        for (int index = 0; index <= 56; index++) {
            byte value = (byte) (index == 0 ? 0 : index + 7);
            JButton color = new JButton(index == 0 ? "-" : " ");
            color.setName("tabColor" + value);
            // Only the real colours take a palette background; the "-" button keeps the default
            // look.
            if (index > 0) {
                color.setBackground(book.getPalette().getColor(value));
            }
            color.addActionListener(e -> {
                for (int i = 0; i < book.getSheetCount(); i++) {
                    if (book.isSheetSelected(i)) {
                        book.getSheet(i).setTabColor(value);
                    }
                }
                book.setModified(true);
                book.fireChanged();
                dispose();
            });
            colors.add(color);
        }
        getContentPane().add(colors);
    }
}
