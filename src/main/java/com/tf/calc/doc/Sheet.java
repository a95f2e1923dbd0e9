package com.tf.calc.doc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import com.tf.calc.doc.pivot.PivotTableList;
import com.tf.cvcalc.base.format.CellFormat;
import com.tf.cvcalc.base.format.FontFormat;
import com.tf.cvcalc.base.format.FormatDefaults;
import com.tf.cvcalc.base.func.FormulaEngine;
import com.tf.cvcalc.doc.AbstractSheet;
import com.tf.cvcalc.doc.ArrayFormulas;
import com.tf.cvcalc.doc.AutoFilter;
import com.tf.cvcalc.doc.BaseSheet;
import com.tf.cvcalc.doc.BookCore;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.CellComment;
import com.tf.cvcalc.doc.CellData;
import com.tf.cvcalc.doc.CellPosition;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.doc.ClientTextbox;
import com.tf.cvcalc.doc.ConditionalFormatRule;
import com.tf.cvcalc.doc.ConditionalFormatTable;
import com.tf.cvcalc.doc.CvSheet;
import com.tf.cvcalc.doc.ColumnInfo;
import com.tf.cvcalc.doc.ColumnModel;
import com.tf.cvcalc.doc.DimensionInfo;
import com.tf.cvcalc.doc.OutlineProtection;
import com.tf.cvcalc.doc.RangeSelection;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.doc.HyperlinkTable;
import com.tf.cvcalc.doc.MergedRegions;
import com.tf.cvcalc.doc.PageBreakInfo;
import com.tf.cvcalc.doc.PageSetup;
import com.tf.cvcalc.doc.RangeList;
import com.tf.cvcalc.doc.RangeAddress;
import com.tf.cvcalc.doc.SelectionState;
import com.tf.cvcalc.doc.SheetAttributes;
import com.tf.cvcalc.doc.SheetContent;
import com.tf.cvcalc.doc.SheetModel;
import com.tf.cvcalc.doc.SheetRegion;
import com.tf.cvcalc.doc.SheetSelection;
import com.tf.cvcalc.doc.TextPool;
import com.tf.cvcalc.doc.ValidationTable;
import com.tf.cvcalc.doc.util.FontSizeUtil;
import com.tf.cvcalc.doc.Worksheet;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.ShapeDefaultsManager;
import com.tf.drawing.ShapeList;
import com.tf.drawing.TextboxShape;

/**
 * One worksheet of a book: its cells, kept sparse, its selection and its protection.
 */
public class Sheet implements OutlineProtection, SheetModel, SheetSelection, BaseSheet, Worksheet, CalcSheet, AbstractSheet,
        com.tf.cvcalc.doc.CalcSheet, CvSheet, com.tf.cvcalc.doc.ShapeLayer, com.tf.cvcalc.doc.SheetData,
        com.tf.cvcalc.doc.CellStore, com.tf.cvcalc.doc.UndoCollector, com.tf.cvcalc.doc.DrawingContainer,
        com.tf.cvcalc.doc.RowInfoTable {

    /** The number of rows of a sheet. */
    public static final int MAX_ROWS = 65536;

    /** The number of columns of a sheet. */
    public static final int MAX_COLUMNS = 256;

    /** The type of a sheet of cells. */
    public static final int WORKSHEET = 0;

    /** The default height of a row in pixels. */
    public static final int ROW_HEIGHT = 20;

    /** The default width of a column in pixels. */
    public static final int COLUMN_WIDTH = 72;

    /** The texts of the cells of all books. */
    private static final TextPool TEXTS = new TextPool();

    /**
     * Changes to the sheet that others must see are announced through the book.
     */
    private final Book book;
    private String name;
    /**
     * Sparse storage: only written cells are stored, keyed by key(row, col). The map has no order.
     */
    private final Map<Long, Cell> cells = new HashMap<Long, Cell>();
    /**
     * A new sheet selects cell A1.
     */
    private final RangeSelection selection = new RangeSelection(0, 0, 0, 0);
    private boolean isProtected;
    private final com.tf.cvcalc.doc.SheetProtection protection = new com.tf.cvcalc.doc.SheetProtection(this);
    /** Whether the cells show their formulas instead of their values. */
    private boolean showFormulas;
    /**
     * Rows start 20 pixels high, columns 72 pixels wide.
     */
    private DimensionInfo rows = new DimensionInfo(ROW_HEIGHT);
    private DimensionInfo columns = new DimensionInfo(COLUMN_WIDTH);
    private int firstVisibleRow;
    private int firstVisibleColumn;
    private boolean frozenPanes;
    private boolean splitPanes;
    private int freezeRow;
    private int splitRow;
    private int freezeColumn;
    private int viewMode;
    private int previousViewMode;
    /** The zoom in percent, whether it was chosen to fit the used cells in the window, and the grid lines. */
    private float zoom = com.tf.calc.doc.CalcPreferences.getZoom();
    private boolean fitToPage;
    /**
     * The zoom and the grid lines are read from the preferences once for each new sheet, so a
     * later change of a preference leaves existing sheets as they are. A missing Zoom setting
     * makes parseFloat throw, and the sheet cannot be made.
     */
    private boolean showGridlines = com.tf.calc.doc.CalcPreferences.isShowGridlines();
    /** The zoom and the grid lines of the normal view, while another view shows. */
    private float normalZoom = 100;
    /**
     * Saved while another view shows and restored on return to the normal view. See setViewMode.
     */
    private boolean normalGridlines = true;
    private SheetRegion printAreas;
    private PageSetup pageSetup = new PageSetup();
    private final List<CellRange> pivotRanges = new ArrayList<CellRange>();
    private final ExtensionRecords extensionRecords = new ExtensionRecords();
    private final ChartContainer chartContainer = new ChartContainer();
    private final MergedRegions mergedRegions = new MergedRegions();
    private final SheetContent content = new SheetContent();
    private final ShapeList shapes = new ShapeList();
    private boolean hidden;
    private byte tabColor;
    private final CellData cellData = new CellData();
    private final SheetAttributes attributes = new SheetAttributes();
    private final ShapeDefaultsManager shapeDefaults = new ShapeDefaultsManager();
    private final ValidationTable validations = new ValidationTable();
    private final PivotTableList pivotTables = new PivotTableList();
    private final ConditionalFormatTable conditionalFormats = new ConditionalFormatTable();
    private final HyperlinkTable hyperlinks = new HyperlinkTable();
    /**
     * null while the sheet has no filter.
     */
    private AutoFilter autoFilter;

    /**
     * Creates an empty sheet of the book.
     */
    public Sheet(Book book, String name) {
        this.book = book;
        this.name = name;
    }

    public Book getBook() {
        return book;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // Names are not checked here. Callers keep them unique in the book, which getSheetId
        // relies on.
        this.name = name;
        book.fireChanged();
    }

    /**
     * @return the cell at the given place; an empty cell that is not yet stored when it has no
     *         content
     */
    public Cell getCell(int row, int col) {
        // A missing cell gives a fresh, unstored Cell on each call, so changes to it are lost.
        // Write through getOrCreateCell.
        Cell cell = cells.get(key(row, col));
        cell = cell != null ? cell : new Cell();
        // The merged flag is set on every read, stored cells too, from the merged areas as they
        // are now.
        cell.setMerged(mergedRegions.findPartialIntersection(new CellRange(row, col, row, col)) != null);
        return cell;
    }

    /**
     * @return the stored cell at the given place, created when missing
     */
    /**
     * @return the formats of the book by index
     */
    public com.tf.cvcalc.doc.BookData getBookData() {
        return getBook().getBookData();
    }

    /**
     * Puts the value into the cell, in the format of the index (0 keeps the cell's format).
     */
    public void setCell(int row, int col, Object value, short format) {
        // Stores the cell if needed. Index 0 keeps the cell's format; any other index gives the
        // cell the table entry's copy(), not the table's own object.
        getOrCreateCell(row, col).setValue(value);
        if (format != 0) {
            getOrCreateCell(row, col).setFormat(((CellFormat) getBookData().getCellFormats().getFormat(format)).copy());
        }
    }

    /**
     * @return the index of the cell's format in the book's table
     */
    public int getXfIndex(int row, int col) {
        // Adds the cell's format to the book's table on each call, and returns the index that
        // addFormat gives.
        return getBookData().getCellFormats().addFormat(getCellFormat(row, col).copy());
    }

    /**
     * Sorts the rows of the range by the keys ({@link com.tf.calc.doc.util.FieldKey}, the column
     * from the range's first) one after the other, so that the last key orders first. Values,
     * formulas and text runs move with their rows, the formulas' references as in a copy; the
     * formats stay in place.
     */
    public void sort(java.util.List<?> keys, boolean ascending, boolean caseSensitive, Object locale, CellRange range)
            throws com.tf.calc.doc.exception.InvalidRangeException, com.tf.calc.doc.exception.DocumentException {
        // Each row is held as copies of its cells plus, at the end, its old row number, so each
        // row knows how far it moved once sorted.
        java.util.List<Object[]> rows = new java.util.ArrayList<Object[]>();
        for (int r = range.getStartRow(); r <= range.getEndRow(); r++) {
            // the cells of the row, then the row
            Object[] values = new Object[range.getEndCol() - range.getStartCol() + 2];
            for (int c = 0; c < values.length - 1; c++) {
                values[c] = getCell(r, range.getStartCol() + c).copy();
            }
            values[values.length - 1] = r;
            rows.add(values);
        }
        // Each key is a stable sort of its own, so the last key orders first and earlier keys only
        // break its ties. Keys [B, A] order by A, and rows with equal A by B.
        for (Object key : keys) {
            int c = ((com.tf.calc.doc.util.FieldKey) key).getField();
            rows.sort((a, b) -> {
                Object x = ((Cell) a[c]).getValue();
                Object y = ((Cell) b[c]).getValue();
                // Empty values sort after all others in both directions. Only non-empty values
                // follow ascending.
                return x == null ? (y == null ? 0 : 1) : y == null ? -1
                        : com.tf.calc.doc.pivot.PivotCache.compare(x, y) * (ascending ? 1 : -1);
            });
        }
        for (int r = 0; r < rows.size(); r++) {
            Object[] values = rows.get(r);
            // New row minus old row: a row moving from 7 to 3 moves by -4, and its relative
            // references shift by the same.
            int moved = range.getStartRow() + r - (Integer) values[values.length - 1];
            for (int c = 0; c < values.length - 1; c++) {
                Cell from = (Cell) values[c];
                // Every position of the range is written back, so empty positions become stored
                // cells. Formats are not touched and stay in place.
                Cell cell = getOrCreateCell(range.getStartRow() + r, range.getStartCol() + c);
                cell.setValue(from.getValue());
                cell.setFormula(from.getFormula() == null ? null
                        : FormulaEngine.moveReferences(from.getFormula(), null, moved, 0));
                cell.setRuns(from.getRuns());
            }
        }
    }

    public Cell getOrCreateCell(int row, int col) {
        // Stores a new Cell the first time a place is written.
        return cells.computeIfAbsent(key(row, col), k -> new Cell());
    }

    /**
     * @return whether a cell is stored at the given place
     */
    public boolean hasCell(int row, int col) {
        return cells.containsKey(key(row, col));
    }

    /**
     * Puts an entry as typed into a cell: "=..." becomes a formula, other text a number, boolean,
     * date or text; an empty entry clears the content. Formats that the entry implies, such as a
     * date format, are kept with the cell. The values of formulas come with the next computation.
     */
    public void setInput(int row, int col, String text) {
        // An empty entry clears value, formula and array range only. Format and runs stay, and the
        // cell stays stored. A missing cell is not created.
        if (text.isEmpty()) {
            Cell cell = cells.get(key(row, col));
            if (cell != null) {
                cell.setValue(null);
                cell.setFormula(null);
                cell.setArrayRange(null);
            }
            return;
        }
        Cell cell = getOrCreateCell(row, col);
        // Typing into a cell takes it out of any array formula and drops its text runs.
        cell.setArrayRange(null);
        cell.setRuns(null);
        String format;
        // A lone "=" is not a formula; it is parsed as ordinary input.
        if (text.startsWith("=") && text.length() > 1) {
            cell.setFormula(text.substring(1));
            // The old value goes; the formula's value comes with the next computation.
            cell.setValue(null);
            format = FormulaEngine.resultFormat(text.substring(1));
        } else {
            cell.setFormula(null);
            cell.setValue(FormulaEngine.parseInput(text));
            format = FormulaEngine.inputFormat(text);
        }
        // No format implied by the entry keeps the cell's number format.
        if (format != null) {
            cell.setNumberFormat(format);
        }
    }

    /**
     * @return the text that the grid shows in the cell, "" when it is empty
     */
    public String getCellText(int row, int col) {
        return getCell(row, col).getText();
    }

    /**
     * @return 0 for an empty cell, 1 for a number, 2 for text, 3 for a formula, 4 for another value
     */
    public int getCellType(int row, int col) {
        Cell cell = getCell(row, col);
        if (cell.getFormula() != null) {
            return 3;
        }
        Object v = cell.getValue();
        // Booleans and any other value that is neither a number nor a string give 4.
        return v == null ? 0 : v instanceof Number ? 1 : v instanceof String ? 2 : 4;
    }

    public TextPool getTextPool() {
        return TEXTS;
    }

    /**
     * Puts a value as it is, not as an entry, into the cell with the cell format of the book's
     * format table at the index.
     */
    public void setCellValue(int row, int col, Object value, short format) {
        Cell cell = getOrCreateCell(row, col);
        // Formula and array range go, so the value stands on its own.
        cell.setFormula(null);
        cell.setArrayRange(null);
        cell.setValue(value);
        // Unlike setCell, index 0 is not special here: the cell takes the table's format at 0.
        cell.setFormat(book.getFormatTable().getCellFormat(format).copy());
    }

    /**
     * Gives the cells of the range the cell format of the book's format table at the index.
     */
    public void setRangeFormat(CellRange range, short format) {
        for (int r = range.getStartRow(); r <= range.getEndRow(); r++) {
            for (int c = range.getStartCol(); c <= range.getEndCol(); c++) {
                // Every cell of the range is stored, empty ones too, and each gets its own copy()
                // of the format.
                getOrCreateCell(r, c).setFormat(book.getFormatTable().getCellFormat(format).copy());
            }
        }
    }

    /**
     * Gives the stored cells of the range the cell style of the index.
     */
    public void setRangeStyle(CellRange range, short style) {
        // Only stored cells take the style. Places with no stored cell are left as they are.
        for (Map.Entry<Long, Cell> e : cells.entrySet()) {
            if (range.contains((int) (e.getKey() >> 16), (int) (e.getKey() & 0xFFFF))) {
                e.getValue().getFormat().setStyle(style);
            }
        }
    }

    /**
     * @return the font of the cell's format, or the book's default font
     */
    public FontFormat getFont(CellFormat format) {
        // A format without a font shows font 0 of the book's font table.
        return format.getFont() != null ? format.getFont() : (FontFormat) book.getFontTable().getFont(0);
    }

    /**
     * Same as {@link #getFont(CellFormat)} for the format of the cell.
     */
    public FontFormat getFont(Cell cell) {
        return getFont(cell.getFormat());
    }

    /**
     * Same as {@link #getFont(Cell)}.
     */
    public FontFormat getCellFont(Cell cell) {
        return getFont(cell);
    }

    public void setBold(boolean bold) {
        setFont(font -> font.setBold(bold));
    }

    public void setItalic(boolean italic) {
        setFont(font -> font.setItalic(italic));
    }

    public void setStrikethrough(boolean strikethrough) {
        setFont(font -> font.setStrikethrough(strikethrough));
    }

    public void setFontName(String name) {
        setFont(font -> font.setName(name));
    }

    /**
     * Sets the size of the font of the selected cells, in points.
     */
    public void setFontSize(float size) {
        setFont(font -> font.setSize(size));
    }

    /**
     * Sizes the rows of the selection to the largest font of their cells: the default height for
     * fonts up to the default size, and the height in proportion above it.
     */
    public void updateRowHeights() {
        // Height = round(20 x largest / default). For example, with a default of 10 points and a
        // largest font of 15, the row is 30 pixels.
        float normal = FormatDefaults.getDefaultFontSize();
        for (CellRange range : selection.getRanges()) {
            for (int r = range.getStartRow(); r <= Math.min(range.getEndRow(), getLastRow()); r++) {
                // Starting at the default size means a row never gets shorter than the default
                // height.
                float largest = normal;
                // Every stored cell is scanned once per row, so a whole-column selection means
                // 65536 scans.
                for (Map.Entry<Long, Cell> e : cells.entrySet()) {
                    if ((int) (e.getKey() >> 16) == r) {
                        largest = Math.max(largest, getFont(e.getValue()).getSize());
                    }
                }
                // Every row of the selection gets a size, so a row sized by hand takes the
                // computed height.
                rows.setSize(r, Math.round(ROW_HEIGHT * largest / normal));
            }
        }
    }

    /**
     * Gives each selected cell the next larger font size of the list.
     */
    public void increaseFontSize() {
        // Each cell steps from its own size, so mixed sizes stay mixed.
        setFont(font -> font.setSize(FontSizeUtil.getNextLargerSize(font.getSize())));
    }

    /**
     * Gives each selected cell the next smaller font size of the list.
     */
    public void decreaseFontSize() {
        setFont(font -> font.setSize(FontSizeUtil.getSmallerSize(font.getSize())));
    }

    /**
     * Aligns the selected cells: {@link CellFormat#LEFT}, {@link CellFormat#CENTER},
     * {@link CellFormat#RIGHT}, or 0 for the general alignment.
     */
    public void setTextAlignment(int alignment) {
        forSelectedFormats(format -> format.setAlignment(alignment));
    }

    /**
     * Same as {@link #setTextAlignment(int)}.
     */
    public void setHorizontalAlignment(int alignment) {
        setTextAlignment(alignment);
    }

    /**
     * Indents the selected cells one level more; centred or general cells are aligned left.
     */
    public void increaseIndent() {
        forSelectedFormats(format -> {
            format.setIndent(format.getIndent() + 1);
            // A right-aligned cell stays right. Centred and general cells become left, so the
            // indent shows.
            if (format.getAlignment() != CellFormat.RIGHT) {
                format.setAlignment(CellFormat.LEFT);
            }
        });
    }

    /**
     * Indents the selected cells one level less.
     */
    public void decreaseIndent() {
        forSelectedFormats(format -> format.setIndent(format.getIndent() - 1));
    }

    /**
     * Underlines the text of the selected cells: 0 none, 1 single.
     */
    public void setUnderline(byte underline) {
        setFont(font -> font.setUnderline(underline));
    }

    /**
     * Same as {@link #setFontColor(byte)}.
     */
    public void setFontColorIndex(byte color) {
        setFontColor(color);
    }

    /**
     * Fills the selected cells with the colour of the palette index, 0 for none.
     */
    public void setFillColor(byte color) {
        forSelectedFormats(format -> format.setFillColor(color));
    }

    /**
     * Same as {@link #getShapeList()}.
     */
    public ShapeList getDrawingLayer() {
        return shapes;
    }

    /**
     * @return the formats that new shapes of the sheet take
     */
    public ShapeDefaultsManager getShapeDefaultsManager() {
        return shapeDefaults;
    }

    /**
     * Gives the text of the selected cells the colour of the palette index.
     */
    public void setFontColor(byte color) {
        setFont(font -> font.setColor(color));
    }

    private void setFont(Consumer<FontFormat> change) {
        forSelectedFormats(format -> {
            // The font is changed on a clone, so the book's default font, and any font another
            // format holds, stay as they are.
            FontFormat font = (FontFormat) getFont(format).clone();
            change.accept(font);
            format.setFont(font);
        });
    }

    /**
     * Changes the formats of the selected cells.
     */
    private void forSelectedFormats(Consumer<CellFormat> change) {
        for (CellRange range : selection.getRanges()) {
            for (int r = range.getStartRow(); r <= range.getEndRow(); r++) {
                for (int c = range.getStartCol(); c <= range.getEndCol(); c++) {
                    // Every selected place becomes a stored cell, empty ones too, so its format
                    // can keep the change.
                    change.accept(getOrCreateCell(r, c).getFormat());
                }
            }
        }
        // Only the modified flag is set; no change event fires.
        book.setModified(true);
    }

    /**
     * Drops the cell at the given place.
     */
    public void removeCell(int row, int col) {
        cells.remove(key(row, col));
    }

    /**
     * @return the stored cells, keyed by ((long) row << 16) | col
     */
    public Map<Long, Cell> getCellMap() {
        return cells;
    }

    private static long key(int row, int col) {
        // Row in the bits above 16, column in the low 16. 256 columns fit in those 16 bits. For
        // example, row 2, column 5 is 131077. Decode with (int) (k >> 16) and (int) (k & 0xFFFF).
        return ((long) row << 16) | col;
    }

    /**
     * @return the selection of this sheet
     */
    public RangeSelection getSelection() {
        return selection;
    }

    /**
     * {@inheritDoc}
     */
    public CellSelection getRangeModel() {
        return selection;
    }

    /**
     * {@inheritDoc}
     */
    public void select(CellRange range) {
        select(range, range.getStartRow(), range.getStartCol());
    }

    /**
     * Selects a range with the active cell at the given cell; the sheets grouped with this one
     * take the same selection.
     */
    public void select(CellRange range, int activeRow, int activeCol) {
        // Other sheets follow only in group mode, and only when this sheet is selected itself.
        // Then every selected sheet takes the same range and active cell.
        boolean grouped = book.isGroupMode() && isSelected();
        for (int i = 0; i < book.getSheetCount(); i++) {
            Sheet sheet = book.getSheet(i);
            if (sheet == this || grouped && sheet.isSelected()) {
                sheet.selection.select(range, activeRow, activeCol);
            }
        }
        // One change event after all sheets have moved.
        book.fireChanged();
    }

    public int getSheetType() {
        return WORKSHEET;
    }

    public CellSelection getCellSelection() {
        return selection;
    }

    public CellSelection getCells() {
        return selection;
    }

    /**
     * @return the selection, whose active cell is the active cell of the sheet
     */
    public CellSelection getActiveCell() {
        return selection;
    }

    /**
     * @return the range the selection is anchored at
     */
    public RangeAddress getAnchorRange() {
        return selection.getActiveRange();
    }

    public ClientTextbox createClientTextbox(TextboxShape shape) {
        return new ClientTextbox();
    }

    public int getFirstVisibleRow() {
        return firstVisibleRow;
    }

    public int getFirstVisibleColumn() {
        return firstVisibleColumn;
    }

    /** {@inheritDoc} */
    public double getZoomFactor() {
        // Uses the rounded percent: a zoom of 87.6 shows at 88, a factor of 0.88.
        return getViewScale() / 100.0;
    }

    /** Same as {@link #getFirstVisibleRow()}. */
    public int getTopRow() {
        return firstVisibleRow;
    }

    /** Same as {@link #getFirstVisibleColumn()}. */
    public int getLeftColumn() {
        return firstVisibleColumn;
    }

    /** Same as {@link #getColumnDimension()}. */
    public DimensionInfo getColumnController() {
        return columns;
    }

    /**
     * Notes the top-left cell that the view shows.
     */
    public void setFirstVisibleCell(int row, int col) {
        firstVisibleRow = row;
        firstVisibleColumn = col;
    }

    public int getViewScale() {
        // Math.round rounds halves up: 87.5 becomes 88.
        return Math.round(zoom);
    }

    /**
     * @return the zoom of the sheet in percent
     */
    public float getZoom() {
        return zoom;
    }

    /**
     * Same as {@link #getZoom()}.
     */
    public float getZoomScale() {
        return getZoom();
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    /**
     * @return whether the zoom was chosen to fit the used cells in the window
     */
    public boolean isFitToPage() {
        return fitToPage;
    }

    public void setFitToPage(boolean fitToPage) {
        this.fitToPage = fitToPage;
    }

    public boolean isShowGridlines() {
        return showGridlines;
    }

    public void setShowGridlines(boolean showGridlines) {
        this.showGridlines = showGridlines;
    }

    public DimensionInfo getRowDimension() {
        return rows;
    }

    public double getRowHeight(int row) {
        return rows.getSize(row);
    }

    public double getDefaultRowHeight() {
        return rows.getDefaultSize();
    }

    public ColumnModel getColumnModel() {
        return columns;
    }

    public ColumnInfo getColumnInfo() {
        return columns;
    }

    /**
     * Same as {@link #getColumnDimension()}: the column header shows the columns' layout.
     */
    public DimensionInfo getColumnHeader() {
        return columns;
    }

    /**
     * Hides the rows that the ranges of the selection meet, or shows them with their heights.
     *
     * @param insertEdit whether the rows were inserted; they change the same way
     */
    public void setRowsHidden(Selection selection, boolean hidden, boolean insertEdit) {
        for (int i = 0; i < selection.getRangeCount(); i++) {
            // Each range hides or shows its whole span of rows, whatever its columns.
            rows.setHidden(selection.getRange(i).getFirstRow(), selection.getRange(i).getLastRow(), hidden);
        }
    }

    /**
     * @return false: the sheets are laid out from left to right
     */
    public boolean isRightToLeft() {
        return false;
    }

    /**
     * @return this sheet, whose protection guards its outline too
     */
    public OutlineProtection getOutlineProtection() {
        return this;
    }

    public DimensionInfo getColumnDimension() {
        return columns;
    }

    public void setRowDimension(DimensionInfo rows) {
        this.rows = rows;
    }

    public void setColumnDimension(DimensionInfo columns) {
        this.columns = columns;
    }

    /**
     * Makes every row that holds text of several lines tall enough to show all of them.
     */
    public void updateLayout() {
        for (Map.Entry<Long, Cell> e : cells.entrySet()) {
            // The -1 limit keeps trailing empty lines, so "a\n" counts as two lines.
            int lines = e.getValue().getText().split("\n", -1).length;
            int row = (int) (e.getKey() >> 16);
            // Rows only grow here: three lines need 60 pixels, and a row already taller keeps its
            // height.
            if (lines > 1 && rows.getSize(row) < lines * ROW_HEIGHT) {
                rows.setSize(row, lines * ROW_HEIGHT);
            }
        }
    }

    public boolean hasFrozenPanes() {
        return frozenPanes;
    }

    /**
     * Same as {@link #hasFrozenPanes()}.
     */
    public boolean hasFreezePanes() {
        return hasFrozenPanes();
    }

    /**
     * Same as {@link #hasFrozenPanes()}: the rows above the frozen row stay in view.
     */
    public boolean hasHiddenRows() {
        return hasFrozenPanes();
    }

    /**
     * @return the first row under the frozen rows, or 0
     */
    public int getFreezeRow() {
        return freezeRow;
    }

    /**
     * Same as {@link #getFreezeRow()}.
     */
    public int getHiddenStartRow() {
        return freezeRow;
    }

    /**
     * Freezes the rows above the row; 0 unfreezes them.
     */
    public void setFreezeRow(int row) {
        freezeRow = row;
        // Freezing follows the row: 0 or less unfreezes.
        frozenPanes = row > 0;
    }

    /**
     * Same as {@link #setFreezeRow(int)}.
     */
    public void setFrozenRows(int row) {
        setFreezeRow(row);
    }

    /**
     * @return the first row of the lower pane
     */
    public int getSplitRow() {
        return splitRow;
    }

    public void setSplitRow(int row) {
        splitRow = row;
    }

    /**
     * Same as {@link #setSplitRow(int)}.
     */
    public void setTopVisibleRow(int row) {
        setSplitRow(row);
    }

    /**
     * Same as {@link #hasFrozenPanes()}.
     */
    public boolean isFrozen() {
        return hasFrozenPanes();
    }

    /**
     * Same as {@link #hasSplitPanes()}.
     */
    public boolean isSplit() {
        return hasSplitPanes();
    }

    /**
     * @return whether columns are frozen at the left
     */
    public boolean isColumnLimited() {
        return freezeColumn > 0;
    }

    /**
     * @return the first column right of the frozen columns, or 0
     */
    public int getColumnLimit() {
        return freezeColumn;
    }

    /**
     * Freezes the columns left of the column; 0 unfreezes them.
     */
    public void setColumnLimit(int column) {
        // There is no flag of its own: isColumnLimited tells from column > 0.
        freezeColumn = column;
    }

    /**
     * Same as {@link #setColumnLimit(int)}: the last column of the left pane moves with it.
     */
    public void setLastColumn(int column) {
        setColumnLimit(column);
    }

    /**
     * @return whether the layout of rows or columns is other than the plain grid, so that the view
     *         is laid out again after cells moved
     */
    public boolean needsRevalidate() {
        // Split panes alone do not count.
        return hasFrozenPanes() || isColumnLimited() || isLayoutChanged();
    }

    /**
     * Same as {@link #needsRevalidate()}.
     */
    public boolean needsRevalidation() {
        return needsRevalidate();
    }

    /**
     * Same as {@link #needsRevalidate()}.
     */
    public boolean isLayoutDirty() {
        return needsRevalidate();
    }

    /**
     * Same as {@link #needsRevalidate()}.
     */
    public boolean isReferenceAdjusted() {
        return needsRevalidate();
    }

    /**
     * Same as {@link #needsRevalidate()}.
     */
    public boolean hasOutline() {
        return needsRevalidate();
    }

    /**
     * @return this sheet, which holds the cells
     */
    public Sheet getCellTable() {
        return this;
    }

    /**
     * @return whether a cell of the range holds a value or formula
     */
    public boolean hasData(CellRange range) {
        // A stored cell holding only a format does not count as data.
        for (Map.Entry<Long, Cell> e : cells.entrySet()) {
            if (range.contains((int) (e.getKey() >> 16), (int) (e.getKey() & 0xFFFF))
                    && (e.getValue().getValue() != null || e.getValue().getFormula() != null)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the place of the cell on this sheet
     */
    public CellPosition getRangeAt(int row, int col) {
        return new CellPosition(row, col, this);
    }

    public boolean hasSplitPanes() {
        return splitPanes;
    }

    /**
     * @return the ranges that pivot tables take on this sheet
     */
    public List<CellRange> getPivotRanges() {
        return pivotRanges;
    }

    public boolean isProtected() {
        return isProtected;
    }

    public void setProtected(boolean isProtected) {
        this.isProtected = isProtected;
        book.fireChanged();
    }

    /**
     * @return the protection of the sheet: whether it is on, and its password
     */
    public com.tf.cvcalc.doc.SheetProtection getProtection() {
        return protection;
    }

    public boolean isShowFormulas() {
        return showFormulas;
    }

    public void setShowFormulas(boolean showFormulas) {
        this.showFormulas = showFormulas;
        book.fireChanged();
    }

    /**
     * @return the records of the sheet's file that the model keeps without knowing them
     */
    public ExtensionRecords getExtensionRecords() {
        return extensionRecords;
    }

    public ChartContainer getChartContainer() {
        return chartContainer;
    }

    /**
     * @return a sheet of the book with that name and copies of this sheet's cells, comments,
     *         merged areas and sizes
     */
    public Sheet copyTo(Book target, String sheetName) {
        // The new sheet is not added to the target book here. Its getIndex gives -1 until the book
        // holds it.
        Sheet copy = new Sheet(target, sheetName);
        for (Map.Entry<Long, Cell> e : cells.entrySet()) {
            // Copies keep the same keys, so every cell stays at its place. Selection, protection,
            // page setup, shapes and the other tables are not carried over.
            copy.cells.put(e.getKey(), e.getValue().copy());
        }
        for (CellComment c : content.getComments().values()) {
            copy.content.addComment(new CellComment(c.getRow(), c.getCol(), c.getAuthor(), c.getText()));
        }
        copy.mergedRegions.addAll(mergedRegions);
        // Cloned rather than shared, so resizing one sheet later does not resize the other.
        copy.rows = (DimensionInfo) rows.clone();
        copy.columns = (DimensionInfo) columns.clone();
        return copy;
    }

    // ---- printing

    /**
     * @return the print area, or null when the whole sheet is printed
     */
    public SheetRegion getPrintAreas() {
        return printAreas;
    }

    /**
     * Same as {@link #getPrintAreas()}.
     */
    public SheetRegion getPrintArea() {
        return printAreas;
    }

    /**
     * Same as {@link #getPrintAreas()}.
     */
    public SheetRegion getBreakRegion() {
        return printAreas;
    }

    public void setPrintAreas(SheetRegion printAreas) {
        this.printAreas = printAreas;
    }

    /**
     * Makes a copy of the ranges the print area, or prints the whole sheet for null.
     */
    public void setPrintArea(com.tf.cvcalc.doc.RangeList areas) {
        // The region takes this sheet's index as it is at the time of the call. null prints the
        // whole sheet.
        SheetRegion region = areas == null ? null : new SheetRegion(getIndex());
        if (region != null) {
            region.addRanges(areas.getRanges());
        }
        setPrintAreas(region);
    }

    public boolean isWholeSheetPrinted() {
        return printAreas == null;
    }

    public PageSetup getPageSetup() {
        return pageSetup;
    }

    /**
     * Same as {@link #getPageSetup()}.
     */
    public PageSetup getPrintSettings() {
        return pageSetup;
    }

    /**
     * Same as {@link #getPageSetup()}.
     */
    public PageSetup getPrintSetup() {
        return pageSetup;
    }

    /**
     * Same as {@link #getPageSetup()}.
     */
    public PageSetup getPrintOptions() {
        return pageSetup;
    }

    public void setPageSetup(PageSetup pageSetup) {
        this.pageSetup = pageSetup;
    }

    public com.tf.cvcalc.doc.HeaderFooter getHeader() {
        return pageSetup.getHeader();
    }

    public com.tf.cvcalc.doc.HeaderFooter getFooter() {
        return pageSetup.getFooter();
    }

    /**
     * @return the row heights and the page breaks before rows
     */
    public DimensionInfo getRowLayout() {
        return rows;
    }

    /**
     * @return the column widths and the page breaks before columns
     */
    public DimensionInfo getColumnLayout() {
        return columns;
    }

    public PageBreakInfo getRowBreaks() {
        return rows.getBreaks();
    }

    public PageBreakInfo getColumnBreaks() {
        return columns.getBreaks();
    }

    /**
     * Same as {@link #getRowBreaks()}.
     */
    public PageBreakInfo getRowPageBreaks() {
        return getRowBreaks();
    }

    /**
     * Same as {@link #getColumnBreaks()}.
     */
    public PageBreakInfo getColumnPageBreaks() {
        return getColumnBreaks();
    }

    /**
     * Same as {@link #getRowBreaks()}.
     */
    public PageBreakInfo getManualBreakInfo() {
        return getRowBreaks();
    }

    /**
     * Same as {@link #getColumnBreaks()}.
     */
    public PageBreakInfo getHiddenBreakInfo() {
        return getColumnBreaks();
    }

    /**
     * @return 0 for the normal view, 1 for the page break preview
     */
    public int getViewMode() {
        return viewMode;
    }

    /**
     * Switches the view; the normal view keeps its zoom and grid lines while another view shows,
     * and gets them back.
     */
    public void setViewMode(int viewMode) {
        // Sizes are saved only when leaving view 0 and restored only when returning to it.
        // Switching between two other views keeps the current zoom and grid lines.
        if (this.viewMode == 0 && viewMode != 0) {
            normalZoom = zoom;
            normalGridlines = showGridlines;
        } else if (this.viewMode != 0 && viewMode == 0) {
            zoom = normalZoom;
            showGridlines = normalGridlines;
        }
        // Setting the same view again makes the previous view equal to the current one.
        previousViewMode = this.viewMode;
        this.viewMode = viewMode;
    }

    /**
     * @return the view the sheet showed before the last switch
     */
    public int getPreviousViewMode() {
        return previousViewMode;
    }

    public boolean isPageBreakPreview() {
        // View 1 is the page break preview, view 2 the page layout view.
        return viewMode == 1;
    }

    /**
     * @return whether the view shows the page breaks: in the page break preview
     */
    public boolean isShowPageBreaks() {
        return isPageBreakPreview();
    }

    /**
     * Same as {@link #isShowPageBreaks()}.
     */
    public boolean isShowPageBreak() {
        return isShowPageBreaks();
    }

    public boolean isPageLayoutView() {
        return viewMode == 2;
    }

    /**
     * @return the locale that numbers of the sheet are written in
     */
    public java.util.Locale getFormatLocale() {
        return book.getSettings().getLocale();
    }

    /**
     * @return the date system of the sheet's book
     */
    public int getDateSystem() {
        return book.getSettings().getDateMode();
    }

    public int getMaxRow() {
        // Rows are indexed from 0 to 65535.
        return MAX_ROWS - 1;
    }

    public int getMaxColumn() {
        return MAX_COLUMNS - 1;
    }

    public int getFirstRow() {
        return 0;
    }

    /**
     * Same as {@link #getMaxRow()}.
     */
    public int getLastRow() {
        return getMaxRow();
    }

    /**
     * Same as {@link #getMaxColumn()}.
     */
    public int getLastColumn() {
        return getMaxColumn();
    }

    // ---- place in the book

    public int getIndex() {
        // A linear search. -1 while the book does not hold the sheet, as just after copyTo.
        for (int i = 0; i < book.getSheetCount(); i++) {
            if (book.getSheet(i) == this) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same as {@link #getIndex()}.
     */
    public int getSheetIndex() {
        return getIndex();
    }

    /**
     * @return the name, which no other sheet of the book has
     */
    public Object getSheetId() {
        // The name is the id only while callers keep names unique; setName does not enforce that.
        return name;
    }

    public boolean isSelected() {
        return book.isSheetSelected(getIndex());
    }

    /**
     * @return whether the sheet has no tab and cannot be activated until it is unhidden
     */
    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * @return the palette index of the colour of the sheet's tab, 0 for none
     */
    public byte getTabColor() {
        return tabColor;
    }

    public void setTabColor(byte tabColor) {
        this.tabColor = tabColor;
    }

    /**
     * Same as {@link #isSelected()}.
     */
    public boolean isGroupSelected() {
        return isSelected();
    }

    /**
     * Same as {@link #getSelection()}.
     */
    public CellSelection getSelectionInfo() {
        return selection;
    }

    /**
     * @return the selected shapes, as a list of their own
     */
    public ShapeList getSelectedShapes() {
        ShapeList selected = new ShapeList();
        for (int i = 0; i < shapes.getSelectedCount(); i++) {
            // Builds a new list on each call.
            selected.add(shapes.getSelectedShapes().getShape(i));
        }
        return selected;
    }

    /**
     * @return the selection, whose ranges the formats go to
     */
    public CellSelection getFormatContext() {
        return selection;
    }

    public void setSelected(boolean selected) {
        book.setSheetSelected(getIndex(), selected);
    }

    public BookCore getBookCore() {
        return book;
    }

    // ---- the selected sheets as one: this sheet alone

    public int getFirstIndex() {
        return getIndex();
    }

    public int getLastIndex() {
        return getIndex();
    }

    public int getCount() {
        return 1;
    }

    public boolean overlaps(SheetSelection other) {
        // Another single sheet overlaps only when it is this one. A sheet group decides for
        // itself.
        return other == this || other instanceof com.tf.cvcalc.doc.SheetGroup && other.overlaps(this);
    }

    // ---- selection

    /**
     * Selects the ranges of the selection with its active cell.
     */
    public void setSelection(CellSelection other) {
        // The other selection's ranges and active cell are taken over, and a change event fires.
        selection.select(other);
        book.fireChanged();
    }

    /**
     * Same as {@link #setSelection(CellSelection)}.
     */
    public void setActiveCell(CellSelection other) {
        setSelection(other);
    }

    /**
     * Same as {@link #isSelected()}.
     */
    public boolean isTabSelected() {
        return isSelected();
    }

    /**
     * @return whether rows or columns of the sheet have sizes of their own
     */
    public boolean isLayoutChanged() {
        // Any row or column with a size of its own counts.
        return !rows.isUniform() || !columns.isUniform();
    }

    /**
     * @return the range of the pivot table whose data holds the cell, or an invalid range
     */
    public CellRange getPivotDataRange(int row, int col) {
        // The first pivot range holding the cell wins.
        for (CellRange range : pivotRanges) {
            if (range.contains(row, col)) {
                return range;
            }
        }
        // An invalid range with all -1 is returned, never null.
        return new CellRange(-1, -1, -1, -1);
    }

    /**
     * Same as {@link #getSelection()}.
     */
    public CellSelection getSelectedRange() {
        return selection;
    }

    /**
     * @return the selection as it stands now
     */
    public SelectionState getSelectionState() {
        return new SelectionState(selection);
    }

    // ---- what the cells hold besides values

    /**
     * @return this sheet, which tells whether it is locked
     */
    public Sheet getLockState() {
        return this;
    }

    /**
     * @return whether the sheet is protected, so that its locked cells may not change
     */
    public boolean isLocked() {
        return isProtected;
    }

    public MergedRegions getMergedRegions() {
        return mergedRegions;
    }

    public MergeManager getMergeManager() {
        // A new manager on each call. It holds only the sheet, so nothing is lost between calls.
        return new MergeManager(this);
    }

    public CellData getCellData() {
        return cellData;
    }

    public SheetAttributes getAttributes() {
        return attributes;
    }

    /**
     * Same as {@link #getMergedRegions()}.
     */
    public MergedRegions getMergedAreas() {
        return mergedRegions;
    }

    /**
     * Same as {@link #getMergedRegions()}.
     */
    public MergedRegions getMergeUtil() {
        return mergedRegions;
    }

    public ArrayFormulas getArrayFormulas() {
        return new ArrayFormulas(this);
    }

    public SheetContent getContent() {
        return content;
    }

    /**
     * Same as {@link #getContent()}.
     */
    public SheetContent getRangeObjects() {
        return content;
    }

    /**
     * Same as {@link #getContent()}.
     */
    public SheetContent getAnnotations() {
        return content;
    }

    /**
     * Same as {@link #getContent()}.
     */
    public SheetContent getCommentManager() {
        return content;
    }

    /**
     * Ends the editing of a cell of this sheet in the windows of its book, keeping the entry.
     */
    public void stopEditing() {
        // Ends editing in every window of this sheet's book, whichever sheet it shows.
        for (com.tf.calc.view.CalcWindow w : com.tf.cvcalc.view.WindowManager.getWindows()) {
            if (w.getBook() == book) {
                w.getBookView().stopEditing();
            }
        }
    }

    public ShapeList getShapeList() {
        return shapes;
    }

    /**
     * Same as {@link #getShapeList()}.
     */
    public ShapeList getContainer() {
        return shapes;
    }

    public ValidationTable getValidations() {
        return validations;
    }

    public PivotTableList getPivotTables() {
        return pivotTables;
    }

    /**
     * Same as {@link #getPivotTables()}.
     */
    public PivotTableList getPivotTableList() {
        return pivotTables;
    }

    /**
     * @return the format of the file that the sheet was read from: none, the sheets here keep no
     *         origin
     */
    public com.tf.cvcalc.doc.FileOrigin getFileOrigin() {
        return null;
    }

    /**
     * Same as {@link #getPivotTables()}.
     */
    public PivotTableList getPivotChangeHolder() {
        return pivotTables;
    }

    public ConditionalFormatTable getConditionalFormats() {
        return conditionalFormats;
    }

    /**
     * @return the format the cell shows: its own, with the font colour, bold, italic and fill of
     *         each conditional format rule that holds there laid over it, the first rule last
     */
    public CellFormat getShownFormat(int row, int col) {
        CellFormat shown = getCellFormat(row, col);
        List<ConditionalFormatRule> rules = conditionalFormats.getRules();
        // Rules are walked from last to first, so the first rule is laid on last and wins where
        // rules set the same property. If rule 0 gives red and rule 1 gives blue, the cell shows
        // red.
        for (int i = rules.size() - 1; i >= 0; i--) {
            RangeList ranges = conditionalFormats.getRange(rules.get(i).getRangeIndex());
            if (ranges.contains(row, col) && rules.get(i).holds(this, ranges, row, col)) {
                // Each rule gets the font in effect so far, so a rule that sets only bold keeps an
                // earlier rule's colour.
                shown = rules.get(i).applyTo(shown, getFont(shown));
            }
        }
        return shown;
    }

    /**
     * Same as {@link #getConditionalFormats()}.
     */
    public ConditionalFormatTable getConditionalFormatManager() {
        return conditionalFormats;
    }

    /**
     * @return the filter of the sheet, or null
     */
    public AutoFilter getAutoFilter() {
        return autoFilter;
    }

    public void setAutoFilter(AutoFilter autoFilter) {
        this.autoFilter = autoFilter;
    }

    /**
     * @return the format of the cell
     */
    public CellFormat getCellFormat(int row, int col) {
        return getCell(row, col).getFormat();
    }

    public HyperlinkTable getHyperlinkTable() {
        return hyperlinks;
    }

    /**
     * Same as {@link #getHyperlinkTable()}.
     */
    public HyperlinkTable getHyperlinks() {
        return hyperlinks;
    }

    // ---- sort, outline and filter

    private final Outline outline = new Outline(this);
    private final SortSettings sortSettings = new SortSettings();

    public Outline getOutline() {
        return outline;
    }

    /** Same as {@link #getOutline()}. */
    public Outline getOutlineController() {
        return outline;
    }

    /** Same as {@link #getOutline()}. */
    public Outline getGroupState() {
        return outline;
    }

    public Outline.Lines getRowOutlines() {
        return outline.getLines(true);
    }

    public Outline.Lines getColumnOutlines() {
        return outline.getLines(false);
    }

    public boolean isSummaryRowBelow() {
        return outline.isSummaryRowBelow();
    }

    public boolean isSummaryColumnRight() {
        return outline.isSummaryColumnRight();
    }

    /** @return whether the summary rows lie above their groups */
    public boolean isRowOutlineReversed() {
        return !isSummaryRowBelow();
    }

    /** @return whether the summary columns lie left of their groups */
    public boolean isColumnOutlineReversed() {
        return !isSummaryColumnRight();
    }

    /** Same as {@link #setRowsHidden(Selection, boolean, boolean)}. */
    public void hideRanges(Selection selection, boolean hidden, boolean insertEdit) {
        setRowsHidden(selection, hidden, insertEdit);
    }

    /** @return the keys of the last sort of the sheet */
    public SortSettings getSortSettings() {
        return sortSettings;
    }

    /** @return true: a header row lies on top of its list, a header column left of it */
    public boolean hasTopHeader() {
        return true;
    }

    /** Same as {@link #hasTopHeader()}. */
    public boolean hasLeftHeader() {
        return true;
    }

    /** Same as {@link #hasTopHeader()}. */
    public boolean isRowHeaderOnTop() {
        return true;
    }

    /** Same as {@link #hasTopHeader()}. */
    public boolean isColumnHeaderOnLeft() {
        return true;
    }

    /**
     * @return the cells around the cell that are joined to it by cells with content, or the cell
     */
    public CellRange getCurrentRegion(int row, int col) {
        int r1 = row, c1 = col, r2 = row, c2 = col;
        // Grows until no side gains. Each test looks at the line just outside, corners included,
        // so data that touches only at a corner joins. From A1, data in A1 and B2 gives A1:B2.
        for (boolean grown = true; grown;) {
            grown = false;
            // The corner reaches one line past the region, which may lie beyond the last column;
            // contains simply finds nothing there.
            if (r1 > 0 && hasData(new CellRange(r1 - 1, Math.max(0, c1 - 1), r1 - 1, c2 + 1))) {
                r1--;
                grown = true;
            }
            if (r2 < MAX_ROWS - 1 && hasData(new CellRange(r2 + 1, Math.max(0, c1 - 1), r2 + 1, c2 + 1))) {
                r2++;
                grown = true;
            }
            if (c1 > 0 && hasData(new CellRange(Math.max(0, r1 - 1), c1 - 1, r2 + 1, c1 - 1))) {
                c1--;
                grown = true;
            }
            if (c2 < MAX_COLUMNS - 1 && hasData(new CellRange(Math.max(0, r1 - 1), c2 + 1, r2 + 1, c2 + 1))) {
                c2++;
                grown = true;
            }
        }
        return new CellRange(r1, c1, r2, c2);
    }

    /**
     * Sorts the rows of the range by up to three key columns, or its columns by key rows, and
     * notes the keys. Empty keys sort last; a header line stays in place.
     *
     * @param keys the key columns (rows), -1 for none
     * @param ascending the direction of each key
     */
    public void sort(CellRange range, int[] keys, boolean[] ascending, boolean header, boolean rows,
            java.util.Comparator<Object> cmp) throws com.tf.calc.doc.exception.SortRangeException {
        // Moving lines would tear apart a merged area that the range cuts, so the sort is refused
        // when findPartialIntersection finds one.
        if (mergedRegions.findPartialIntersection(range) != null) {
            throw new com.tf.calc.doc.exception.SortRangeException("INVALID_MERGED_CELL");
        }
        // The header line is skipped and stays in place.
        int first = (rows ? range.getStartRow() : range.getStartCol()) + (header ? 1 : 0);
        int last = rows ? range.getEndRow() : range.getEndCol();
        List<Map<Integer, Cell>> lines = new ArrayList<Map<Integer, Cell>>();
        for (int i = first; i <= last; i++) {
            Map<Integer, Cell> line = new HashMap<Integer, Cell>();
            for (int j = rows ? range.getStartCol() : range.getStartRow(); j <= (rows ? range.getEndCol()
                    : range.getEndRow()); j++) {
                // Cells leave the map while they are collected and go back at their new places
                // after sorting, so no line overwrites another halfway. Empty places stay empty.
                Cell cell = cells.remove(rows ? key(i, j) : key(j, i));
                if (cell != null) {
                    line.put(j, cell);
                }
            }
            lines.add(line);
        }
        List<com.tf.cvcalc.doc.SortElement> used = new ArrayList<com.tf.cvcalc.doc.SortElement>();
        for (int k = 0; k < keys.length; k++) {
            // Keys of -1 are dropped; only the keys used are noted in the sort settings.
            if (keys[k] >= 0) {
                used.add(new com.tf.cvcalc.doc.SortElement(keys[k], ascending[k]));
            }
        }
        // Keyed by identity: two lines with equal contents, such as two empty lines, are equal
        // HashMaps, and an ordinary map would mix up their old places.
        Map<Map<Integer, Cell>, Integer> unsorted = new java.util.IdentityHashMap<Map<Integer, Cell>, Integer>();
        for (Map<Integer, Cell> line : lines) {
            // first + size gives each line its old index.
            unsorted.put(line, first + unsorted.size());
        }
        lines.sort((a, b) -> {
            for (com.tf.cvcalc.doc.SortElement e : used) {
                Object x = a.containsKey(e.getKey()) ? a.get(e.getKey()).getValue() : null;
                Object y = b.containsKey(e.getKey()) ? b.get(e.getKey()).getValue() : null;
                // Empty values, missing or null, go last in both directions, and two empty values
                // tie.
                int c = x == null || y == null ? (x == null ? 1 : 0) - (y == null ? 1 : 0)
                        : cmp.compare(x, y) * (e.isAscending() ? 1 : -1);
                if (c != 0) {
                    // Later keys only break ties. List.sort is stable, so fully equal lines keep
                    // their old order.
                    return c;
                }
            }
            return 0;
        });
        for (int i = first; i <= last; i++) {
            // the references of the formulas move with their line, as in a copy
            int moved = i - unsorted.get(lines.get(i - first));
            for (Map.Entry<Integer, Cell> e : lines.get(i - first).entrySet()) {
                if (e.getValue().getFormula() != null) {
                    e.getValue().setFormula(FormulaEngine.moveReferences(e.getValue().getFormula(), null,
                            rows ? moved : 0, rows ? 0 : moved));
                }
                // Whole Cell objects move, so here the formats move with their lines.
                cells.put(rows ? key(i, e.getKey()) : key(e.getKey(), i), e.getValue());
            }
        }
        sortSettings.setElements(used.toArray(new com.tf.cvcalc.doc.SortElement[0]));
        // Values moved, so the book is computed anew.
        book.contentChanged();
    }

    /**
     * Sorts the range by the key columns (rows), all in one direction.
     *
     * @param customList the index of the custom order list, which the comparator follows
     * @param rows whether rows are sorted, by key columns
     * @param topToBottom same as rows
     */
    public void sort(int key1, boolean ascending, int key2, boolean header, int key3, int customList, boolean rows,
            boolean topToBottom, java.util.Comparator<Object> cmp, CellRange range)
            throws com.tf.calc.doc.exception.SortRangeException {
        // All three keys take the one direction.
        sort(range, new int[] {key1, key2, key3}, new boolean[] {ascending, ascending, ascending}, header, rows, cmp);
    }

    /**
     * Same as {@link #sort(int, boolean, int, boolean, int, int, boolean, boolean, java.util.Comparator, CellRange)}.
     */
    public void sort(int key1, boolean ascending, int key2, boolean header, int key3, boolean headerColumn,
            boolean rows, boolean topToBottom, java.util.Comparator<Object> cmp, CellRange range)
            throws com.tf.calc.doc.exception.SortRangeException {
        // headerColumn is not passed on, and the custom list index is 0. The comparator carries
        // any custom order.
        sort(key1, ascending, key2, header, key3, 0, rows, topToBottom, cmp, range);
    }

    /**
     * @return this sheet, which keeps its cells, tells of their changes, keeps its shapes and rows
     */
    public Sheet getCellStore() {
        return this;
    }

    /** Same as {@link #getCellStore()}. */
    public Sheet getUndoCollector() {
        return this;
    }

    /** Same as {@link #getCellStore()}. */
    public Sheet getDrawingContainer() {
        return this;
    }

    /** Same as {@link #getCellStore()}. */
    public Sheet getRowInfoTable() {
        return this;
    }

    /** {@inheritDoc} */
    public java.util.Iterator<Cell> cellIterator(CellRange range) {
        // Only stored cells, in no order. The iterator runs over a list of its own, so the cell
        // map may change while it runs.
        List<Cell> found = new ArrayList<Cell>();
        for (Map.Entry<Long, Cell> e : cells.entrySet()) {
            if (range.contains((int) (e.getKey() >> 16), (int) (e.getKey() & 0xFFFF))) {
                found.add(e.getValue());
            }
        }
        return found.iterator();
    }

    /**
     * Nothing to add: neither the cells nor the rows of the sheet tell listeners of their changes;
     * the edit of a command notes the cells before and after it.
     */
    public void addListener(Object listener) {
    }

    /** Same as {@link #addListener(Object)}. */
    public void removeListener(Object listener) {
    }

    public FormulaCollector getFormulaCollector() {
        return new FormulaCollector(this);
    }

    /** @return this sheet, which tells which of its cells are locked */
    public Sheet getProtectionInfo() {
        return this;
    }

    /** Same as {@link #getProtectionInfo()}. */
    public Sheet getProtectedRanges() {
        return this;
    }

    /**
     * @return the locked cells, as a list that tells whether a range meets them; a cell that is
     *         not stored is locked
     */
    public com.tf.cvcalc.doc.RangeList getLockedRanges() {
        return new com.tf.cvcalc.doc.RangeList(getIndex()) {
            @Override
            public boolean intersects(CellRange range) {
                // Counts the stored cells in the range, so places with no stored cell can be told
                // apart.
                long stored = 0;
                for (Map.Entry<Long, Cell> e : cells.entrySet()) {
                    if (range.contains((int) (e.getKey() >> 16), (int) (e.getKey() & 0xFFFF))) {
                        stored++;
                        // One locked stored cell is enough.
                        if (e.getValue().isLocked()) {
                            return true;
                        }
                    }
                }
                // Fewer stored cells than places means some place has no stored cell, and such a
                // place counts as locked. For example, 4 places with 3 stored unlocked cells gives
                // true.
                return stored < (long) range.getRowCount() * range.getColumnCount();
            }
        };
    }

    /** Same as {@link #getLockedRanges()}. */
    public com.tf.cvcalc.doc.RangeList getLockedRange() {
        return getLockedRanges();
    }

    /** Same as {@link #getLockedRanges()}. */
    public com.tf.cvcalc.doc.RangeList getRangeList() {
        return getLockedRanges();
    }

    /** Same as {@link #getPivotTables()}. */
    public PivotTableList getPivotTableManager() {
        return pivotTables;
    }

    /** @return the filters of the sheet */
    public FilterManager getFilterManager() {
        return new FilterManager(this);
    }

    // ---- clearing

    /**
     * Clears the values and formulas of the selected cells.
     */
    public void clearContents() {
        for (CellRange range : selection.getRanges()) {
            // Only stored cells are visited, and those left empty are dropped.
            forEachCell(range, cell -> {
                cell.setValue(null);
                cell.setFormula(null);
                cell.setArrayRange(null);
            });
        }
    }

    /**
     * Same as {@link #clearContents()}.
     */
    public void clearSelectionContents() {
        clearContents();
    }

    /**
     * Clears the formats of the selected cells.
     */
    public void clearFormats() {
        for (CellRange range : selection.getRanges()) {
            // Only stored cells are visited, and those left empty by the clear are dropped.
            forEachCell(range, Cell::clearFormat);
        }
    }

    /**
     * Clears the contents and formats of the cells of the range, and their comments.
     */
    public void clearCells(CellRange range) {
        // The cells go from the map outright, formats and all.
        cells.keySet().removeIf(k -> range.contains((int) (k >> 16), (int) (k & 0xFFFF)));
        content.clearComments(range, null, this);
    }

    private void forEachCell(CellRange range, java.util.function.Consumer<Cell> action) {
        // Changing cells and dropping those that isEmpty() reports happen in one pass over the
        // stored cells.
        cells.entrySet().removeIf(e -> {
            if (range.contains((int) (e.getKey() >> 16), (int) (e.getKey() & 0xFFFF))) {
                action.accept(e.getValue());
                return e.getValue().isEmpty();
            }
            return false;
        });
    }

    /**
     * Moves the cells of the band from a row (column) on by the count; a negative count deletes
     * the cells before them. The references of this sheet's formulas follow, and whole rows
     * (columns) take their sizes along.
     *
     * @param band the rows or columns, or the range, whose cells move
     * @param rows whether the cells move up or down, rather than left or right
     */
    public void shiftCells(CellRange band, boolean rows, int at, int count) {
        Map<Long, Cell> moved = new HashMap<Long, Cell>();
        // Cells of the band at or past at leave the map. Those with a valid new place are put back
        // after the pass, so no moved cell lands on one not yet read.
        cells.entrySet().removeIf(e -> {
            int row = (int) (e.getKey() >> 16);
            int col = (int) (e.getKey() & 0xFFFF);
            int index = rows ? row : col;
            if (!(rows ? band.getStartCol() <= col && col <= band.getEndCol()
                    : band.getStartRow() <= row && row <= band.getEndRow()) || index < at) {
                return false;
            }
            if ((count > 0 || index >= at - count) && index + count < (rows ? MAX_ROWS : MAX_COLUMNS)) {
                moved.put(rows ? key(row + count, col) : key(row, col + count), e.getValue());
            }
            return true;
        });
        cells.putAll(moved);
        // Every formula of the sheet is adjusted, not only those of the moved cells.
        for (Cell cell : cells.values()) {
            if (cell.getFormula() != null) {
                cell.setFormula(FormulaEngine.shiftReferences(cell.getFormula(), band, rows, at, count));
            }
        }
        // Sizes move only when the band spans whole rows, all 256 columns, or whole columns, all
        // 65536 rows.
        if (rows && band.getColumnCount() == MAX_COLUMNS) {
            this.rows.shift(at, count);
        } else if (!rows && band.getRowCount() == MAX_ROWS) {
            columns.shift(at, count);
        }
    }

    /**
     * Computes the book anew after the cells of the range changed.
     */
    public void updateRange(CellRange range) {
        // The whole book is computed anew, whatever the range.
        book.contentChanged();
    }

    /**
     * @return the book, which is told when the shapes of the sheet change
     */
    public Book getLayerListener() {
        return book;
    }

    /**
     * @return this sheet, which holds the handlers of its drawing layer
     */
    public Sheet getHandlers() {
        return this;
    }

    /**
     * @return the hyperlinks of the sheet, whose editing the drawing tools end
     */
    public HyperlinkTable getHyperlinkEditHandler() {
        return hyperlinks;
    }
}
