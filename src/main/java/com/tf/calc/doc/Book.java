package com.tf.calc.doc;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import com.tf.calc.doc.exception.CalcException;
import com.tf.common.debug.DebugLog;
import com.tf.common.debug.LogCategory;
import com.tf.cvcalc.base.func.FormulaEngine;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.DocumentProperties;

/**
 * A workbook: its sheets, the active sheet, the sheets selected together (grouped) and whether it
 * may be changed.
 */
public class Book {

    /** The start of the names of new books. */
    public static final String BOOK_NAME_PREFIX = "Book";

    /** The start of the names of new books in the compact mode. */
    public static final String SHORT_BOOK_NAME_PREFIX = "B";

    private String name;
    private final List<Sheet> sheets = new ArrayList<Sheet>();
    private final List<Integer> selectedSheets = new ArrayList<Integer>();
    private int activeSheet;
    private final DocumentProperties properties = new DocumentProperties();
    private boolean modified;
    private boolean calculating;
    private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();

    /**
     * Creates a book named e.g. "Book1" with sheets "Sheet1" to "SheetN".
     */
    public Book(String name, int sheetCount) {
        this.name = name;
        for (int i = 1; i <= sheetCount; i++) {
            sheets.add(new Sheet(this, "Sheet" + i));
        }
        selectedSheets.add(0);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSheetCount() {
        return sheets.size();
    }

    public Sheet getSheet(int index) {
        return sheets.get(index);
    }

    /**
     * @return the sheet of that name, ignoring case, or null
     */
    public Sheet getSheet(String sheetName) {
        for (Sheet sheet : sheets) {
            if (sheet.getName().equalsIgnoreCase(sheetName)) {
                return sheet;
            }
        }
        return null;
    }

    public int getActiveSheetIndex() {
        return activeSheet;
    }

    public Sheet getActiveSheet() {
        return sheets.get(activeSheet);
    }

    /**
     * Makes a sheet the active one, and the only selected one.
     */
    public void setActiveSheet(int index) {
        activeSheet = index;
        selectedSheets.clear();
        selectedSheets.add(index);
        fireChanged();
    }

    /**
     * Adds a sheet to the selected sheets or takes it out, grouping them.
     */
    public void setSheetSelected(int index, boolean selected) {
        selectedSheets.remove(Integer.valueOf(index));
        if (selected) {
            selectedSheets.add(index);
        }
        fireChanged();
    }

    public boolean isSheetSelected(int index) {
        return selectedSheets.contains(index);
    }

    /**
     * @return whether more than one sheet is selected, so that edits go to all of them
     */
    public boolean isGroupMode() {
        return selectedSheets.size() > 1;
    }

    /**
     * @return the properties of the book, such as its path and whether it is read-only
     */
    public DocumentProperties getProperties() {
        return properties;
    }

    public boolean isReadOnly() {
        return properties.getBoolean("boolean ReadOnly", false);
    }

    public void setReadOnly(boolean readOnly) {
        properties.setBoolean("boolean ReadOnly", readOnly);
        fireChanged();
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    /**
     * @return whether the formulas of the book are being computed
     */
    public boolean isCalculating() {
        return calculating;
    }

    /**
     * @return the book itself, which computes its formulas
     */
    public Book getCalcEngine() {
        return this;
    }

    /**
     * Computes every formula of the book anew.
     *
     * @return whether the book holds formulas, whose values may have changed
     * @throws CalcException when the computation fails
     */
    public boolean recalculate() throws CalcException {
        calculating = true;
        try {
            FormulaEngine.recalculate(this);
            for (Sheet sheet : sheets) {
                for (Cell cell : sheet.getCellMap().values()) {
                    if (cell.getFormula() != null) {
                        return true;
                    }
                }
            }
            return false;
        } catch (RuntimeException e) {
            throw new CalcException(e);
        } finally {
            calculating = false;
        }
    }

    /**
     * After cells changed: computes the formulas anew, marks the book changed and tells the
     * listeners.
     */
    public void contentChanged() {
        try {
            recalculate();
        } catch (CalcException e) {
            DebugLog.error(LogCategory.CALC, e.getMessage(), e);
        }
        modified = true;
        fireChanged();
    }

    public void addChangeListener(ChangeListener l) {
        listeners.add(l);
    }

    /**
     * Tells the listeners that the book, a sheet, a cell or a selection changed.
     */
    public void fireChanged() {
        ChangeEvent e = new ChangeEvent(this);
        for (ChangeListener l : new ArrayList<ChangeListener>(listeners)) {
            l.stateChanged(e);
        }
    }
}
