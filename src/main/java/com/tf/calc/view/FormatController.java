package com.tf.calc.view;

import java.util.Objects;
import java.util.function.UnaryOperator;

import javax.swing.undo.UndoableEdit;

import com.tf.calc.doc.CalcSheet;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.undo.FormatEdit;
import com.tf.cvcalc.base.format.CellFormat;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.CellSelection;

/**
 * Puts the number formats of the formatting toolbar on the selected cells of a sheet, each as an
 * undoable edit.
 */
public class FormatController {

    /** The comma style: thousands separated, two decimals. */
    public static final String COMMA = "#,##0.00";

    public static final String CURRENCY = "$#,##0.00";

    public static final String PERCENT = "0%";

    /**
     * Gives the selected cells the number format that the change makes of the active cell's.
     *
     * @return the edit of the cells, or null when no cell's format changed
     */
    private UndoableEdit apply(Sheet sheet, UnaryOperator<String> change) {
        CellSelection sel = sheet.getSelection();
        // The new format is worked out once, from the active cell, and given to every selected
        // cell, so toggles decide by the active cell alone.
        String format = change.apply(sheet.getCellFormat(sel.getActiveRow(), sel.getActiveColumn()).getNumberFormat());
        // The edit is made before the loop changes any cell, and takes the new state only after
        // it.
        FormatEdit edit = new FormatEdit("Number Format", null, sheet, sel.getRanges());
        edit.end();
        boolean changed = false;
        for (CellRange r : sel.getRanges()) {
            for (int row = r.getStartRow(); row <= r.getEndRow(); row++) {
                for (int col = r.getStartCol(); col <= r.getEndCol(); col++) {
                    // Empty cells are created, so they take the format too.
                    CellFormat cell = sheet.getOrCreateCell(row, col).getFormat();
                    // Objects.equals lets a null (general) format compare equal to null.
                    changed |= !Objects.equals(cell.getNumberFormat(), format);
                    cell.setNumberFormat(format);
                }
            }
        }
        // No edit is returned when nothing changed, so no empty undo step is made.
        if (!changed) {
            return null;
        }
        edit.storeNewState();
        return edit;
    }

    public UndoableEdit applyCommaStyle(Sheet sheet) {
        return apply(sheet, f -> COMMA);
    }

    public UndoableEdit applyCurrencyStyle(Sheet sheet) {
        return apply(sheet, f -> CURRENCY);
    }

    public UndoableEdit applyPercentStyle(CalcSheet sheet) {
        return apply((Sheet) sheet, f -> PERCENT);
    }

    /**
     * Shows one decimal more: "0" becomes "0.0", "#,##0.00" becomes "#,##0.000"; the general
     * format becomes "0.0".
     */
    public UndoableEdit increaseDecimal(CalcSheet sheet) {
        return apply((Sheet) sheet, f -> {
            // A null format, or one without a 0 or #, starts from "0". Example: "0%" has its last
            // placeholder at 0 and no dot, so it becomes "0.0%".
            String p = f == null || !f.matches(".*[0#].*") ? "0" : f;
            int last = Math.max(p.lastIndexOf('0'), p.lastIndexOf('#'));
            // A "0" is added after the last placeholder, before any suffix such as "%".
            return p.contains(".") ? p.substring(0, last + 1) + "0" + p.substring(last + 1)
                    : p.substring(0, last + 1) + ".0" + p.substring(last + 1);
        });
    }

    /**
     * Shows one decimal less: "0.00" becomes "0.0", "0.0" becomes "0"; a format without decimals
     * stays.
     */
    public UndoableEdit decreaseDecimal(Sheet sheet) {
        return apply(sheet, f -> {
            // A null format or one without a dot comes back unchanged.
            if (f == null || !f.contains(".")) {
                return f;
            }
            int last = Math.max(f.lastIndexOf('0'), f.lastIndexOf('#'));
            // The last placeholder is dropped: "0.0%" gives "0.%", and the dot goes too because no
            // 0 or # follows it, giving "0%"; "0.00" gives "0.0".
            String p = f.substring(0, last) + f.substring(last + 1);
            int dot = p.indexOf('.');
            return dot + 1 < p.length() && "0#".indexOf(p.charAt(dot + 1)) >= 0 ? p
                    : p.substring(0, dot) + p.substring(dot + 1);
        });
    }

    /** The date format that the program shows dates in. */
    public static final String DATE = "yyyy-mm-dd";

    public static final String TIME = "h:mm";

    public static final String NUMBER = "#,##0.00";

    public static final String SCIENTIFIC = "0.00E+00";

    /**
     * Gives the selected cells of the active sheet, and of the sheets grouped with it, the number
     * format that the change makes of the active cell's, as one undo step.
     */
    private void applyToActive(UnaryOperator<String> change) {
        // Without an active window nothing happens.
        CalcWindow window = com.tf.cvcalc.view.WindowManager.getActiveWindow();
        if (window == null) {
            return;
        }
        com.tf.calc.doc.Book book = window.getBook();
        javax.swing.undo.CompoundEdit edits = new com.tf.calc.view.undo.CompoundFormatEdit(window.getBookView(),
                book.getActiveSheetIndex());
        for (int i = 0; i < book.getSheetCount(); i++) {
            Sheet sheet = book.getSheet(i);
            // The active sheet is always changed; other sheets only in group mode and when
            // selected.
            if (sheet == book.getActiveSheet() || book.isGroupMode() && sheet.isSelected()) {
                UndoableEdit edit = apply(sheet, change);
                if (edit != null) {
                    edits.addEdit(edit);
                }
            }
        }
        edits.end();
        // The compound is significant only when some sheet's edit was added, so nothing goes into
        // the undo history when no cell changed.
        if (edits.isSignificant()) {
            window.getBookView().addEdit(edits);
        }
        window.getBookView().repaint();
    }

    public void applyDateStyle() {
        applyToActive(f -> DATE);
    }

    public void applyTimeStyle() {
        applyToActive(f -> TIME);
    }

    public void applyNumberStyle() {
        applyToActive(f -> NUMBER);
    }

    /**
     * Gives the selection the scientific format, or the general format when the active cell has
     * the scientific format already.
     */
    public void toggleExponentStyle() {
        // Whether to toggle off is decided by the active cell's format only.
        applyToActive(f -> SCIENTIFIC.equals(f) ? null : SCIENTIFIC);
    }

    /**
     * Gives the selection the general format.
     */
    public void selectGeneralStyle() {
        applyToActive(f -> null);
    }
}
