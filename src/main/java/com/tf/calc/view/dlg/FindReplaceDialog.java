/*
 * Searches the entries of the active sheet for the find text without regard to case, with formulas
 * taken as typed, "=" included. Cells are keyed in the sheet's map by row shifted 16 bits left,
 * with the column in the low bits, so comparing keys orders cells row by row. findNext uses this
 * order to pick the next match after the active cell and to wrap to the first. Replace works on
 * the active cell and then moves on, and Replace All works on the whole sheet, each through
 * replaceIn.
 */
package com.tf.calc.view.dlg;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.undo.SheetEdit;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.view.ViewUtil;

/**
 * Finds the cells of the active sheet whose entry holds a text, ignoring case, row after row from
 * the active cell on, and replaces the text in them. The replace fields show only when asked.
 * The fields are named "find" and "replace".
 */
public class FindReplaceDialog extends JDialog {

    private final BookView view;
    private final JTextField find = new JTextField(24);
    private final JTextField replace = new JTextField(24);

    public FindReplaceDialog(BookView view, boolean replacing) {
        super(SwingUtilities.getWindowAncestor(view),
                CalcStrings.getString(replacing ? "ID_MENU_ITEM_REPLACE" : "ID_MENU_ITEM_FIND"));
        this.view = view;
        find.setName("find");
        replace.setName("replace");
        JPanel fields = new JPanel(new GridLayout(0, 2));
        fields.add(new JLabel(CalcStrings.getString("ID_FIND_WHAT")));
        fields.add(find);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(button("ID_FIND_NEXT", () -> findNext()));
        if (replacing) {
            fields.add(new JLabel(CalcStrings.getString("ID_REPLACE_WITH")));
            fields.add(replace);
            buttons.add(button("ID_REPLACE", () -> {
                CellSelection sel = view.getActiveSheet().getSelection();
                // A one-cell range at the active cell, so only that cell is replaced before the
                // next match is selected.
                replaceIn(new CellRange(sel.getRow(), sel.getCol(), sel.getRow(), sel.getCol()));
                findNext();
            }));
            // The count of changed cells goes in place of "{0}" in the message.
            buttons.add(button("ID_REPLACE_ALL", () -> ViewUtil.showMessage(this,
                    CalcStrings.getString("ID_MSG_REPLACED").replace("{0}",
                            String.valueOf(replaceIn(new CellRange(0, 0, Sheet.MAX_ROWS - 1, Sheet.MAX_COLUMNS - 1)))),
                    JOptionPane.INFORMATION_MESSAGE)));
        }
        buttons.add(button("ID_CLOSE", this::dispose));
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(view);
    }

    private JButton button(String key, Runnable task) {
        JButton b = new JButton(CalcStrings.getString(key));
        b.addActionListener(e -> task.run());
        return b;
    }

    /**
     * @return the entry of a cell as typed: "=" and the formula, or the shown value
     */
    private String entry(Cell cell) {
        return cell.getFormula() != null ? "=" + cell.getFormula() : cell.getText();
    }

    private boolean matches(int row, int col) {
        String text = find.getText().toLowerCase(Locale.ROOT);
        // An empty find text matches no cell; cells absent from the sheet are skipped.
        return !text.isEmpty() && view.getActiveSheet().hasCell(row, col)
                && entry(view.getActiveSheet().getCell(row, col)).toLowerCase(Locale.ROOT).contains(text);
    }

    /**
     * Selects the next cell after the active one that holds the text, or says there is none.
     */
    void findNext() {
        Sheet sheet = view.getActiveSheet();
        CellSelection sel = sheet.getSelection();
        // For row 2 and column 1 this gives 2 << 16 | 1 = 131073.
        long from = ((long) sel.getRow() << 16) | sel.getCol();
        long best = -1;
        long first = -1;
        for (long key : sheet.getCellMap().keySet()) {
            if (matches((int) (key >> 16), (int) (key & 0xFFFF))) {
                first = first < 0 || key < first ? key : first;
                // best keeps the smallest matching key past the active cell, and first the
                // smallest of all; the active cell is never past itself, so with no other match
                // the search lands on it again.
                best = key > from && (best < 0 || key < best) ? key : best;
            }
        }
        // With no match after the active cell, the search wraps to the first match on the sheet.
        long found = best >= 0 ? best : first;
        if (found < 0) {
            ViewUtil.showMessage(this, CalcStrings.getString("ID_MSG_NO_MATCH"), JOptionPane.INFORMATION_MESSAGE);
        } else {
            view.getActiveSheetView().selectCell((int) (found >> 16), (int) (found & 0xFFFF));
        }
    }

    /**
     * Replaces the text in the cells of the range that hold it, as one undoable step.
     *
     * @return how many cells changed
     */
    int replaceIn(CellRange range) {
        Sheet sheet = view.getActiveSheet();
        // The find text is quoted so it matches literally, and the replacement is quoted below so
        // "$" and "\" in it are kept as typed.
        Pattern p = Pattern.compile(Pattern.quote(find.getText()), Pattern.CASE_INSENSITIVE);
        int count = 0;
        view.beginEdit();
        SheetEdit edit = new SheetEdit(view, sheet, range);
        // The keys are copied to an array first, so the loop walks a fixed set while cells are
        // rewritten.
        for (long key : sheet.getCellMap().keySet().toArray(new Long[0])) {
            int row = (int) (key >> 16);
            int col = (int) (key & 0xFFFF);
            if (range.contains(row, col) && matches(row, col)) {
                sheet.setInput(row, col, p.matcher(entry(sheet.getCell(row, col)))
                        .replaceAll(Matcher.quoteReplacement(replace.getText())));
                count++;
            }
        }
        edit.end();
        // A run that changed no cell adds no undo step.
        if (count > 0) {
            view.addEdit(edit);
        }
        view.endEdit();
        view.repaint();
        return count;
    }
}
