package com.tf.calc.doc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import com.tf.calc.doc.exception.CalcException;
import com.tf.common.debug.DebugLog;
import com.tf.common.debug.LogCategory;
import com.tf.cvcalc.base.format.CellFormatter;
import com.tf.cvcalc.base.format.ColorPalette;
import com.tf.cvcalc.base.format.FontTable;
import com.tf.cvcalc.base.format.FormatTable;
import com.tf.cvcalc.base.func.FormulaEngine;
import com.tf.cvcalc.doc.DefinedNameTable;
import com.tf.cvcalc.doc.AbstractBook;
import com.tf.cvcalc.doc.BaseBook;
import com.tf.cvcalc.doc.BookCore;
import com.tf.cvcalc.doc.BookProperties;
import com.tf.cvcalc.doc.BookStatistics;
import com.tf.cvcalc.doc.CVBook;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.DocumentSettings;
import com.tf.cvcalc.doc.FileInfo;
import com.tf.cvcalc.doc.SheetGroup;
import com.tf.cvcalc.doc.Workbook;
import com.tf.cvcalc.doc.func.FunctionTable;
import com.tf.ole.property.DocumentSummaryProperties;
import com.tf.ole.property.SummaryProperties;

/**
 * A workbook: its sheets, the active sheet, the sheets selected together (grouped) and whether it
 * may be changed.
 */
public class Book implements CVBook, Workbook, AbstractBook, CalcBook, BaseBook, BookCore {

    private final ObjectTable objectTable = new ObjectTable();

    /** The start of the names of new books. */
    public static final String BOOK_NAME_PREFIX = "Book";

    /** The start of the names of new books in the compact mode. */
    public static final String SHORT_BOOK_NAME_PREFIX = "B";

    private String name;
    private final List<Sheet> sheets = new ArrayList<Sheet>();
    private final List<Integer> selectedSheets = new ArrayList<Integer>();
    private int activeSheet;
    private final BookProperties properties = new BookProperties(this);
    private final SummaryProperties summary = new SummaryProperties();
    private final DocumentSummaryProperties documentSummary = new DocumentSummaryProperties();
    private final FileInfo fileInfo = new FileInfo();
    private final BookStatistics statistics = new BookStatistics(this);
    private boolean needsBackup;
    private boolean openXml = true;
    private boolean calculating;
    private boolean groupEditing;
    /**
     * Keys compare ignoring case, so "Total" and "TOTAL" are one name, and putting the second
     * replaces the reference of the first.
     */
    private final Map<String, String> names = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
    private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();
    private final FontTable fontTable = new FontTable();
    private boolean autoCalculation = true;
    private final FormatTable formatTable = new FormatTable();
    private final com.tf.cvcalc.doc.PivotFieldListState pivotFieldList = new com.tf.cvcalc.doc.PivotFieldListState();
    private final ColorPalette palette = new ColorPalette();

    /**
     * Creates a book named e.g. "Book1" with sheets "Sheet1" to "SheetN".
     */
    public Book(String name, int sheetCount) {
        this.name = name;
        // Numbers start at 1, so a count of 3 gives Sheet1, Sheet2 and Sheet3.
        for (int i = 1; i <= sheetCount; i++) {
            sheets.add(new Sheet(this, "Sheet" + i));
        }
        // Index 0 is active and selected. With a sheetCount of 0 no sheet is there, and
        // getActiveSheet throws until one is added.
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
     * Adds a sheet of that name after the others.
     */
    public Sheet addSheet(String sheetName) {
        // The name is not checked against the other sheets, and the active and selected sheets
        // stay as they were.
        Sheet sheet = new Sheet(this, sheetName);
        sheets.add(sheet);
        return sheet;
    }

    /**
     * Puts a sheet of this book at the index; it becomes the active sheet, alone selected.
     */
    public void insertSheet(int index, Sheet sheet) {
        // The index may run from 0 to getSheetCount(); beyond that List.add throws.
        sheets.add(index, sheet);
        // Clearing the selection here also drops selected indices that the insert has shifted.
        setActiveSheet(index);
    }

    /**
     * Takes the sheet of the index out of the book; the sheet after it, or the last one, becomes
     * the active sheet, alone selected.
     */
    public void removeSheet(int index) {
        sheets.remove(index);
        // Removing the last of three sheets (index 2) makes index 1 active. Removing the only
        // sheet leaves the active index at -1.
        setActiveSheet(Math.min(index, sheets.size() - 1));
    }

    /**
     * Moves a sheet to another index, where it becomes the active sheet.
     */
    public void moveSheet(int from, int to) {
        // The sheet is removed before it is added, so "to" counts positions without it: A,B,C with
        // from 0 and to 2 gives B,C,A.
        sheets.add(to, sheets.remove(from));
        setActiveSheet(to);
    }

    /**
     * @return a name of the form "Sheet1 (2)" that no sheet has yet
     */
    public String getFreeName(String name) {
        // A trailing " (n)" is stripped first, so "Sheet1 (2)" leads to "Sheet1 (3)" rather than
        // "Sheet1 (2) (2)".
        String base = name.replaceAll(" \\(\\d+\\)$", "");
        int n = 2;
        // Names compare ignoring case; the number starts at 2 and goes up until a name is free.
        while (getSheet(base + " (" + n + ")") != null) {
            n++;
        }
        return base + " (" + n + ")";
    }

    /**
     * Inserts a sheet named "Sheet" and the next free number at the index.
     */
    public void insertSheet(int index) {
        // The search starts after the sheet count: with three sheets it tries Sheet4, then Sheet5
        // if Sheet4 exists in any case. Lower free numbers are never reused.
        int n = getSheetCount() + 1;
        while (getSheet("Sheet" + n) != null) {
            n++;
        }
        insertSheet(index, "Sheet" + n);
    }

    /**
     * Inserts a sheet of that name at the index.
     */
    public void insertSheet(int index, String sheetName) {
        insertSheet(index, new Sheet(this, sheetName));
    }

    public boolean containsSheetName(String sheetName) {
        return getSheet(sheetName) != null;
    }

    /**
     * Same as {@link #setActiveSheet(int)}.
     */
    public void selectSheet(int index) {
        setActiveSheet(index);
    }

    /**
     * @return whether the pivot field list of the book is closed
     */
    public com.tf.cvcalc.doc.PivotFieldListState getPivotFieldListState() {
        return pivotFieldList;
    }

    /**
     * Same as {@link #getPivotFieldListState()}.
     */
    public com.tf.cvcalc.doc.PivotFieldListState getPivotFieldList() {
        return pivotFieldList;
    }

    /**
     * Same as {@link #getSheet(int)}.
     */
    public Sheet getSheetAt(int index) {
        return getSheet(index);
    }

    /**
     * Same as {@link #getUndoContext()}.
     */
    public int getEditContext() {
        return getUndoContext();
    }

    /**
     * Same as {@link #getUndoContext()}.
     */
    public int getEditSupport() {
        return getUndoContext();
    }

    /**
     * Same as {@link #getUndoContext()}.
     */
    public int getUndoSupport() {
        return getUndoContext();
    }

    /**
     * @return the formatter of numbers in number formats
     */
    public CellFormatter getFormatter() {
        // A new formatter is made on each call.
        return new CellFormatter();
    }

    /**
     * @return the built-in number formats and the cell formats the book keeps
     */
    public FormatTable getFormatTable() {
        return formatTable;
    }

    /**
     * @return the defined names of the book as they are now
     */
    public DefinedNameTable getDefinedNames() {
        return new DefinedNameTable(names);
    }

    public ColorPalette getPalette() {
        return palette;
    }

    /**
     * Same as {@link #getFormatTable()}.
     */
    public FormatTable getStyleTable() {
        return getFormatTable();
    }

    private final SortOptions sortOptions = new SortOptions();

    /** @return the options of the sorts of the book */
    public SortOptions getSortOptions() {
        return sortOptions;
    }

    /**
     * @return the settings, such as the date system
     */
    public DocumentSettings getSettings() {
        // Comes from DocumentSettings.getInstance(), not from a field of this book.
        return DocumentSettings.getInstance();
    }

    /**
     * @return the defined names of the book and the references they stand for, such as
     *         "Sheet1!$A$1:$A$3", by name in any case
     */
    public Map<String, String> getNames() {
        return names;
    }

    /**
     * @return whether the text may be a defined name: a letter or '_' first, then letters,
     *         digits, '_' and '.', and not a cell address
     */
    public static boolean isValidName(String name) {
        // \p{L} and \p{N} accept letters and digits of any script. Text that CellRange.parse
        // reads, and TRUE or FALSE in any case, is refused, because formulas read such text as a
        // reference or a logical value. A null name throws NullPointerException.
        return name.matches("[\\p{L}_][\\p{L}\\p{N}_.]*") && CellRange.parse(name) == null
                && !name.equalsIgnoreCase("TRUE") && !name.equalsIgnoreCase("FALSE");
    }

    /**
     * @return the functions that formulas may call
     */
    public FunctionTable getFunctionTable() {
        // A new table is made on each call.
        return new FunctionTable();
    }

    public int getNumberOfSheets() {
        return getSheetCount();
    }

    /**
     * @return the number of sheets selected
     */
    /**
     * @return the number of sheets that are not hidden
     */
    public int getVisibleSheetCount() {
        return (int) sheets.stream().filter(s -> !s.isHidden()).count();
    }

    public int getSelectedSheetCount() {
        return selectedSheets.size();
    }

    /**
     * Same as {@link #getActiveSheet()}.
     */
    public Sheet getSelectedSheet() {
        return getActiveSheet();
    }

    /**
     * Same as {@link #getActiveSheet()}.
     */
    public Sheet getCurrentSheet() {
        return getActiveSheet();
    }

    /**
     * @return the index of the active sheet, whose view the edits of the group show again
     */
    public int getUndoContext() {
        return activeSheet;
    }

    /**
     * @return the sheet of that name, ignoring case, or null
     */
    public Sheet getSheet(String sheetName) {
        // The first match in sheet order wins. A null name matches nothing, because
        // equalsIgnoreCase(null) is false.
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
        // Throws IndexOutOfBoundsException while the active index is -1 or past the last sheet.
        return sheets.get(activeSheet);
    }

    /**
     * Makes a sheet the active one, and the only selected one.
     */
    public void setActiveSheet(int index) {
        // The index is not checked against the sheet count.
        activeSheet = index;
        selectedSheets.clear();
        selectedSheets.add(index);
        fireChanged();
    }

    /**
     * Adds a sheet to the selected sheets or takes it out, grouping them.
     */
    public void setSheetSelected(int index, boolean selected) {
        // The index is boxed so that List.remove drops that value rather than the element at that
        // position. Removing before adding keeps each index in the list once.
        selectedSheets.remove(Integer.valueOf(index));
        // Deselecting the active sheet leaves activeSheet as it was, and the selection may become
        // empty.
        if (selected) {
            selectedSheets.add(index);
        }
        fireChanged();
    }

    /**
     * Makes a sheet the active one and keeps the other selected sheets selected.
     */
    public void setActiveIndex(int index) {
        activeSheet = index;
        // The check keeps each index in the list once, so getSelectedSheetCount and isGroupMode
        // count sheets, not calls.
        if (!selectedSheets.contains(index)) {
            selectedSheets.add(index);
        }
        fireChanged();
    }

    /**
     * Same as {@link #getActiveSheetIndex()}.
     */
    public int getActiveIndex() {
        return activeSheet;
    }

    /**
     * @return the sheets selected now
     */
    public SheetGroup getSelectedSheets() {
        // The group gets a copy, so later selection changes do not alter it.
        return new SheetGroup(this, new ArrayList<Integer>(selectedSheets));
    }

    /**
     * Same as {@link #getSelectedSheets()}.
     */
    public SheetGroup getSheetSelection() {
        return getSelectedSheets();
    }

    public List<String> getSheetNames() {
        List<String> names = new ArrayList<String>();
        for (Sheet sheet : sheets) {
            names.add(sheet.getName());
        }
        return names;
    }

    public List<Object> getSheetRegistry() {
        List<Object> ids = new ArrayList<Object>();
        for (Sheet sheet : sheets) {
            // Ids follow sheet order, so position i holds the id of getSheet(i).
            ids.add(sheet.getSheetId());
        }
        return ids;
    }

    /**
     * Same as {@link #isGroupMode()}.
     */
    public boolean isGrouped() {
        return isGroupMode();
    }

    /**
     * Same as {@link #isGroupMode()}.
     */
    public boolean isMultiSheetSelected() {
        return isGroupMode();
    }

    /**
     * Same as {@link #isGroupMode()}.
     */
    public boolean hasMultipleSelectedSheets() {
        return isGroupMode();
    }

    /**
     * Same as {@link #isGroupMode()}.
     */
    public boolean hasGroupedSheets() {
        return isGroupMode();
    }

    /**
     * Same as {@link #isGroupMode()}.
     */
    public boolean isAllSheetsSelected() {
        return isGroupMode();
    }

    /**
     * Same as {@link #isGroupMode()}.
     */
    public boolean isSheetGrouped() {
        return isGroupMode();
    }

    /**
     * Same as {@link #isGroupMode()}.
     */
    public boolean hasGroupSelection() {
        return isGroupMode();
    }

    /**
     * Same as {@link #isGroupMode()}.
     */
    public boolean isSheetsGrouped() {
        return isGroupMode();
    }

    /**
     * Same as {@link #getActiveSheetIndex()}.
     */
    public int getSelectedSheetIndex() {
        return getActiveSheetIndex();
    }

    /**
     * Same as {@link #isGroupEditing()}.
     */
    public boolean isKongLocked() {
        return isGroupEditing();
    }

    /**
     * Same as {@link #setGroupEditing(boolean)}.
     */
    public void setKongLocked(boolean value) {
        setGroupEditing(value);
    }

    /**
     * Same as {@link #isGroupEditing()}.
     */
    public boolean isOutlineStateLocked() {
        return isGroupEditing();
    }

    /**
     * Same as {@link #setGroupEditing(boolean)}.
     */
    public void setOutlineStateLocked(boolean value) {
        setGroupEditing(value);
    }

    /**
     * Same as {@link #isGroupMode()}.
     */
    public boolean isGroupSelected() {
        return isGroupMode();
    }

    /**
     * @return whether an edit runs over the grouped sheets now, so that it is told as one
     */
    public boolean isGroupEditing() {
        return groupEditing;
    }

    public void setGroupEditing(boolean groupEditing) {
        // This only sets a flag: it fires no change and leaves the selection alone. The many
        // aliases here (isLocked, isBatchMode, isCalcOnDemand and others) all read and write this
        // one field.
        this.groupEditing = groupEditing;
    }

    /**
     * Same as {@link #isGroupEditing()}.
     */
    public boolean isPopupMode() {
        return isGroupEditing();
    }

    /**
     * Same as {@link #setGroupEditing(boolean)}.
     */
    public void setPopupMode(boolean popupMode) {
        setGroupEditing(popupMode);
    }

    /**
     * Same as {@link #isGroupEditing()}.
     */
    public boolean isSynchronized() {
        return isGroupEditing();
    }

    /**
     * Same as {@link #setGroupEditing(boolean)}.
     */
    public void setSynchronized(boolean value) {
        setGroupEditing(value);
    }

    /**
     * Same as {@link #isGroupEditing()}.
     */
    public boolean isBatchEditing() {
        return isGroupEditing();
    }

    /**
     * Same as {@link #setGroupEditing(boolean)}.
     */
    public void setBatchEditing(boolean value) {
        setGroupEditing(value);
    }

    /**
     * Same as {@link #isGroupEditing()}.
     */
    public boolean isGroupEditMode() {
        return isGroupEditing();
    }

    /**
     * Same as {@link #setGroupEditing(boolean)}.
     */
    public void setGroupEditMode(boolean value) {
        setGroupEditing(value);
    }

    /**
     * @return whether the formulas are computed again on each change of the cells
     */
    public boolean isAutoCalculation() {
        return autoCalculation;
    }

    public void setAutoCalculation(boolean autoCalculation) {
        this.autoCalculation = autoCalculation;
    }

    /**
     * Same as {@link #isGroupEditing()}.
     */
    public boolean isCalcOnDemand() {
        return isGroupEditing();
    }

    /**
     * Same as {@link #setGroupEditing(boolean)}.
     */
    public void setCalcOnDemand(boolean value) {
        setGroupEditing(value);
    }

    /**
     * Same as {@link #isGroupEditing()}.
     */
    public boolean isStyleDifferent() {
        return isGroupEditing();
    }

    /**
     * Same as {@link #setGroupEditing(boolean)}.
     */
    public void setStyleDifferent(boolean value) {
        setGroupEditing(value);
    }

    /**
     * Same as {@link #isGroupMode()}.
     */
    public boolean hasSheetGroup() {
        return isGroupMode();
    }

    /**
     * Same as {@link #isGroupMode()}.
     */
    public boolean hasSelectedSheets() {
        return isGroupMode();
    }

    /**
     * Same as {@link #getActiveSheetIndex()}.
     */
    public int getCurrentSheetIndex() {
        return getActiveSheetIndex();
    }

    /**
     * Same as {@link #isGroupEditing()}.
     */
    public boolean isUpdating() {
        return isGroupEditing();
    }

    /**
     * Same as {@link #setGroupEditing(boolean)}.
     */
    public void setUpdating(boolean value) {
        setGroupEditing(value);
    }

    /**
     * Same as {@link #isGroupEditing()}.
     */
    public boolean isLocked() {
        return isGroupEditing();
    }

    /**
     * Same as {@link #setGroupEditing(boolean)}.
     */
    public void setLocked(boolean value) {
        setGroupEditing(value);
    }

    /**
     * Same as {@link #setGroupEditing(boolean)}.
     */
    public void setGroupMode(boolean value) {
        setGroupEditing(value);
    }

    /**
     * Same as {@link #isGroupEditing()}.
     */
    public boolean isBatchUpdate() {
        return isGroupEditing();
    }

    /**
     * Same as {@link #setGroupEditing(boolean)}.
     */
    public void setBatchUpdate(boolean value) {
        setGroupEditing(value);
    }

    /**
     * Same as {@link #isGroupEditing()}.
     */
    public boolean isBatchMode() {
        return isGroupEditing();
    }

    /**
     * Same as {@link #setGroupEditing(boolean)}.
     */
    public void setBatchMode(boolean value) {
        setGroupEditing(value);
    }

    /**
     * Same as {@link #isGroupEditing()}.
     */
    public boolean isRecording() {
        return isGroupEditing();
    }

    /**
     * Same as {@link #setGroupEditing(boolean)}.
     */
    public void setRecording(boolean value) {
        setGroupEditing(value);
    }

    /**
     * Same as {@link #isGroupEditing()}.
     */
    public boolean isUpdatingRangeNames() {
        return isGroupEditing();
    }

    /**
     * Same as {@link #setGroupEditing(boolean)}.
     */
    public void setUpdatingRangeNames(boolean value) {
        setGroupEditing(value);
    }

    /**
     * Same as {@link #isGroupEditing()}.
     */
    public boolean isAsync() {
        return isGroupEditing();
    }

    /**
     * Same as {@link #setGroupEditing(boolean)}.
     */
    public void setAsync(boolean value) {
        setGroupEditing(value);
    }

    /**
     * Same as {@link #isGroupEditing()}.
     */
    public boolean isGroupEdit() {
        return isGroupEditing();
    }

    /**
     * Same as {@link #setGroupEditing(boolean)}.
     */
    public void setGroupEdit(boolean value) {
        setGroupEditing(value);
    }

    public boolean isSheetSelected(int index) {
        return selectedSheets.contains(index);
    }

    /**
     * @return whether more than one sheet is selected, so that edits go to all of them
     */
    public boolean isGroupMode() {
        // A single selected sheet is not a group, and an empty selection gives false too.
        return selectedSheets.size() > 1;
    }

    /**
     * @return the properties of the book, such as its path and whether it is read-only
     */
    public BookProperties getProperties() {
        return properties;
    }

    public SummaryProperties getSummaryProperties() {
        return summary;
    }

    public DocumentSummaryProperties getDocumentSummaryProperties() {
        return documentSummary;
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public BookStatistics getStatistics() {
        return statistics;
    }

    public boolean needsBackup() {
        return needsBackup;
    }

    public void setNeedsBackup(boolean needsBackup) {
        this.needsBackup = needsBackup;
    }

    /**
     * @return whether the book is saved as XLSX (filter 9) rather than XLS (filter 0) by default
     */
    public boolean isOpenXml() {
        // True unless set otherwise, because openXml starts true.
        return openXml;
    }

    public void setOpenXml(boolean openXml) {
        this.openXml = openXml;
    }

    public boolean prefersNativeFormat() {
        return isOpenXml();
    }

    public boolean isReadOnly() {
        // Kept in the properties under the key "boolean ReadOnly"; false when not set.
        return properties.getBoolean("boolean ReadOnly", false);
    }

    public void setReadOnly(boolean readOnly) {
        properties.setBoolean("boolean ReadOnly", readOnly);
        // Unlike setModified, a change of read-only state tells the listeners.
        fireChanged();
    }

    public boolean isModified() {
        return properties.getBoolean("boolean Modified", false);
    }

    public void setModified(boolean modified) {
        // Tells no listener; contentChanged and layerChanged fire the event after calling this.
        properties.setBoolean("boolean Modified", modified);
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
            // The engine runs first; the loop after it only looks for formulas.
            FormulaEngine.recalculate(this);
            for (Sheet sheet : sheets) {
                for (Cell cell : sheet.getCellMap().values()) {
                    if (cell.getFormula() != null) {
                        // Returns at the first formula found: true whether or not any value
                        // actually changed.
                        return true;
                    }
                }
            }
            return false;
        } catch (RuntimeException e) {
            // Runtime failures of the engine reach callers as the checked CalcException.
            throw new CalcException(e);
        } finally {
            // Reset even when the engine throws, so isCalculating never stays true afterwards.
            calculating = false;
        }
    }

    /**
     * After cells changed: computes the formulas anew, marks the book changed and tells the
     * listeners.
     */
    public void contentChanged() {
        try {
            // With automatic calculation off, the formulas keep their old values until recalculate
            // is called.
            if (autoCalculation) {
                recalculate();
            }
        } catch (CalcException e) {
            // A failed computation is only logged; the book is still marked changed and the
            // listeners are still told.
            DebugLog.error(LogCategory.CALC, e.getMessage(), e);
        }
        // Marked modified before the event, so listeners already see the change.
        setModified(true);
        statistics.setDirty();
        fireChanged();
    }

    /**
     * @return the formats of the book by index
     */
    public com.tf.cvcalc.doc.BookData getBookData() {
        // Built on first use and kept for later calls.
        if (bookData == null) {
            bookData = new com.tf.cvcalc.doc.BookData(this);
        }
        return bookData;
    }

    private com.tf.cvcalc.doc.BookData bookData;

    public FontTable getFontTable() {
        return fontTable;
    }

    public void addChangeListener(ChangeListener l) {
        // A listener added twice is told twice.
        listeners.add(l);
    }

    /**
     * Same as {@link #addChangeListener(ChangeListener)}.
     */
    public void addListener(ChangeListener l) {
        addChangeListener(l);
    }

    public void removeListener(ChangeListener l) {
        // Removes one registration, so a listener added twice stays registered once.
        listeners.remove(l);
    }

    /**
     * Tells the listeners that the book, a sheet, a cell or a selection changed.
     */
    public void fireChanged() {
        ChangeEvent e = new ChangeEvent(this);
        // Iterates over a copy, so a listener may add or remove listeners during the event without
        // a ConcurrentModificationException.
        for (ChangeListener l : new ArrayList<ChangeListener>(listeners)) {
            l.stateChanged(e);
        }
    }

    /**
     * @return the drawing layer of the active sheet: the sheet
     */
    public Sheet getActiveLayer() {
        return getActiveSheet();
    }

    /**
     * Tells the views that the shapes of the layer changed.
     */
    public void layerChanged(com.tf.cvcalc.doc.ShapeLayer layer) {
        // Marks the book changed without computing the formulas again.
        setModified(true);
        fireChanged();
    }

    /**
     * @return the comments of the active sheet
     */
    public com.tf.cvcalc.doc.SheetContent getComments() {
        return getActiveSheet().getContent();
    }

    public ObjectTable getObjectTable() {
        return objectTable;
    }
}
