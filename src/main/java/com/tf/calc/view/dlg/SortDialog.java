/*
 * Builds the sort dialog over the active range, labelling each column by its header text or by its
 * letter, and runs the sort through the task given to DialogUtil.layOut. The book's SortOptions
 * object supplies the starting header and case choices and takes back the new ones, and the sort
 * is wrapped in a ColorUndoableEdit.
 */
package com.tf.calc.view.dlg;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.SortOptions;
import com.tf.calc.doc.exception.SortException;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.undo.ColorUndoableEdit;
import com.tf.calc.view.util.CalcViewUtil;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.doc.CellRange;

/**
 * Sorts the rows of the active range by up to three columns, each ascending or descending, with
 * or without a header row and matching the case or not, as one undo step.
 */
public class SortDialog extends JDialog {

    public SortDialog(CalcWindow window, boolean modal) {
        super(window, CalcStrings.getString("ID_MENU_ITEM_SORT"), modal);
        BookView view = window.getBookView();
        Sheet sheet = window.getActiveSheet();
        CellRange range = sheet.getSelection().getActiveRange().copy();
        SortOptions options = sheet.getBook().getSortOptions();
        // The range found is not kept; only a SortException matters here, and it turns the header
        // row off before the labels below are made.
        try {
            view.getSortRangeFinder().findSortRange(sheet, sheet.getSelection());
        } catch (SortException e) {
            options.headerRow = false;
        }
        // Slot 0 is the "none" entry, so column c sits at c - startCol + 1; with range columns 2
        // to 4, column 3 is entry 2.
        String[] columns = new String[range.getColumnCount() + 1];
        columns[0] = CalcStrings.getString("ID_SORT_NONE");
        for (int c = range.getStartCol(); c <= range.getEndCol(); c++) {
            String head = sheet.getCellText(range.getStartRow(), c);
            // A header cell's text is used only while headerRow is on and the cell is not empty;
            // otherwise the label is the column word plus the column letter.
            columns[c - range.getStartCol() + 1] = options.headerRow && !head.isEmpty() ? head
                    : CalcStrings.getString("ID_SORT_COLUMN") + " " + CellRange.toColumnName(c);
        }
        JPanel fields = new JPanel(new GridLayout(0, 3));
        JComboBox<?>[] keys = new JComboBox<?>[3];
        JRadioButton[] descending = new JRadioButton[3];
        for (int k = 0; k < 3; k++) {
            keys[k] = new JComboBox<String>(columns);
            keys[k].setName("key" + (k + 1));
            // Key 1 starts on the active column, by the same offset (active column 3 with start
            // column 2 gives entry 2); keys 2 and 3 start on "none".
            keys[k].setSelectedIndex(k == 0 ? sheet.getSelection().getActiveColumn() - range.getStartCol() + 1 : 0);
            JRadioButton ascending = new JRadioButton(CalcStrings.getString("ID_SORT_ASCENDING"), true);
            descending[k] = new JRadioButton(CalcStrings.getString("ID_SORT_DESCENDING"));
            descending[k].setName("descending" + (k + 1));
            ButtonGroup direction = new ButtonGroup();
            direction.add(ascending);
            direction.add(descending[k]);
            fields.add(keys[k]);
            fields.add(ascending);
            fields.add(descending[k]);
        }
        JCheckBox header = new JCheckBox(CalcStrings.getString("ID_SORT_HEADER_ROW"), options.headerRow);
        header.setName("header");
        JCheckBox matchCase = new JCheckBox(CalcStrings.getString("ID_SORT_MATCH_CASE"), options.matchCase);
        matchCase.setName("matchCase");
        fields.add(header);
        fields.add(matchCase);
        fields.add(new JLabel());
        DialogUtil.layOut(this, fields, () -> {
            int[] by = new int[3];
            boolean[] ascending = new boolean[3];
            for (int k = 0; k < 3; k++) {
                by[k] = keys[k].getSelectedIndex() - 1 + (keys[k].getSelectedIndex() > 0 ? range.getStartCol() : 0);
                ascending[k] = !descending[k].isSelected();
            }
            // The choices are stored into the options object before sorting, so they stay there
            // even if the sort fails.
            options.headerRow = header.isSelected();
            options.matchCase = matchCase.isSelected();
            // The edit is made before the sort; storeNewState and end run only after a successful
            // sort, and a SortException returns after the warning without adding the edit to the
            // view.
            ColorUndoableEdit edit = new ColorUndoableEdit(getTitle(), view.getSheetView(), sheet, range);
            try {
                sheet.sort(range, by, ascending, options.headerRow, true,
                        CalcViewUtil.createComparator(null, options.matchCase));
            } catch (SortException e) {
                CalcViewUtil.showMessage("ID_MSG_CELL_MERGE_ERROR", JOptionPane.WARNING_MESSAGE);
                return;
            }
            edit.storeNewState();
            edit.end();
            view.addEdit(edit);
            view.repaint();
        });
    }
}
