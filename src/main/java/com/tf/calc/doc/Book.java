package com.tf.calc.doc;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A workbook: its sheets, the active sheet, the sheets selected together (grouped) and whether it
 * may be changed.
 */
public class Book {

    private final String name;
    private final List<Sheet> sheets = new ArrayList<Sheet>();
    private final List<Integer> selectedSheets = new ArrayList<Integer>();
    private int activeSheet;
    private boolean readOnly;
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

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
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
