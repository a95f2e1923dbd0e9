package com.tf.calc.doc.pivot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.tf.calc.ctrl.pivot.PivotCellMap;
import com.tf.calc.ctrl.pivot.PivotGrid;
import com.tf.calc.ctrl.pivot.PivotLayoutHelper;
import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;

/**
 * A pivot table: its cache, the place of its top-left cell, its fields on the row, column and
 * page axes, its data fields, and its options. The axes are 0 page, 1 column, 2 row and 3 data;
 * several data fields lie on the column axis. {@link com.tf.calc.ctrl.pivot.PivotTableBuilder}
 * lays it out into the sheet and notes what each cell of it shows.
 */
public class PivotTable implements PivotTableOptions, PivotOptions, PivotFieldMap, PivotTableModel {

    /** The axis codes. */
    public static final int PAGE = 0;
    public static final int COLUMN = 1;
    public static final int ROW = 2;
    public static final int DATA = 3;

    private final PivotCache cache;
    private Sheet sheet;
    private String name;
    private int row;
    private int column;
    private List<PivotField> fields = new ArrayList<PivotField>();
    /**
     * The axes are made with this table as their owner; assign replaces them with new ones that
     * also point here.
     */
    private PivotRowAxis rowAxis = new PivotRowAxis(this);
    private PivotColumnAxis columnAxis = new PivotColumnAxis(this);
    private PivotAxis pageAxis = new PivotAxis(this);
    private PivotDataFieldList dataFields = new PivotDataFieldList();
    private boolean rowGrandTotal = true;
    private boolean columnGrandTotal = true;
    private boolean alwaysDisplayItems;

    /** Set by the builder: the cells the table takes, its regions and what each cell shows. */
    public CellRange range;
    public CellRange dataRegion;
    public CellRange columnLabelRegion;
    public CellRange rowLabelRegion;
    /**
     * Keys are the row shifted left 16 bits, joined with the column: row 3, column 5 gives 196613.
     * A column above 65535 would spill into the row bits.
     */
    public final Map<Long, int[]> cellInfo = new HashMap<Long, int[]>();
    public List<PivotLineItem> rowLines = new ArrayList<PivotLineItem>();
    public List<PivotLineItem> columnLines = new ArrayList<PivotLineItem>();
    /** The state the table was last built in, or null before it was built. */
    public PivotTable built;

    public PivotTable(PivotCache cache, Sheet sheet, int row, int column) {
        this.cache = cache;
        this.sheet = sheet;
        this.row = row;
        this.column = column;
        // One field per cache field, in cache order, each keeping its cache index; syncItems then
        // fills in their items.
        for (int f = 0; f < cache.getFieldCount(); f++) {
            fields.add(new PivotField(cache.getFieldName(f), f));
        }
        syncItems();
    }

    /**
     * Gives each field the items of its cache field, keeping the order and the flags of the items
     * it had; new items go at its end.
     */
    public void syncItems() {
        for (PivotField field : fields) {
            List<Object> values = cache.getItems(field.getIndex());
            // Items whose value left the cache go first, then new values are appended, so kept
            // items hold their place and flags. For example, items B, A against cache values A, C
            // become A, C.
            field.items.removeIf(o -> !values.contains(o.getValue()));
            for (Object value : values) {
                if (field.items.stream().noneMatch(o -> o.getValue().equals(value))) {
                    field.items.add(new PivotItem(value));
                }
            }
        }
    }

    public PivotCache getPivotCache() {
        return cache;
    }

    public Sheet getSheet() {
        return sheet;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    /**
     * Sets the sheet and the place of the top-left cell; the next build lays the table out there.
     */
    public void setLocation(Sheet sheet, int row, int column) {
        this.sheet = sheet;
        this.row = row;
        this.column = column;
    }

    public PivotField getField(int index) {
        return fields.get(index);
    }

    /**
     * Same as {@link #getField(int)}.
     */
    public PivotField getPivotField(int index) {
        return fields.get(index);
    }

    public int getFieldCount() {
        return fields.size();
    }

    public Integer getFieldId(int fieldIndex) {
        return fields.get(fieldIndex).getIndex();
    }

    /**
     * @return the fields and their ids
     */
    public PivotFieldMap getFieldMap() {
        return this;
    }

    public PivotRowAxis getRowAxis() {
        return rowAxis;
    }

    public PivotColumnAxis getColumnAxis() {
        return columnAxis;
    }

    public PivotAxis getPageAxis() {
        return pageAxis;
    }

    /**
     * Same as {@link #getPageAxis()}.
     */
    public PivotAxis getPageFields() {
        return pageAxis;
    }

    /**
     * Same as {@link #getPageAxis()}.
     */
    public PivotAxis getPageFieldList() {
        return pageAxis;
    }

    /**
     * @return this table, which holds its own settings
     */
    public PivotTable getTableRecord() {
        return this;
    }

    /**
     * Same as {@link #getAxis(int)}.
     */
    public PivotAxis getAxisFields(int axis) {
        return getAxis(axis);
    }

    /**
     * Same as {@link #getPivotCache()}.
     */
    public PivotCache getCache() {
        return cache;
    }

    /**
     * Same as {@link #getRowAxis()}.
     */
    public PivotRowAxis getRowFields() {
        return rowAxis;
    }

    /**
     * Same as {@link #getColumnAxis()}.
     */
    public PivotColumnAxis getColumnFields() {
        return columnAxis;
    }

    /**
     * @return the axis of the code (0 page, 1 column, 2 row)
     */
    public PivotAxis getAxis(int axis) {
        // Any code but 0 and 1 gives the row axis, so 3 (DATA) and -1 land there too.
        return axis == PAGE ? pageAxis : axis == COLUMN ? columnAxis : rowAxis;
    }

    /**
     * @return the axis (0 page, 1 column, 2 row) that the field is on, or -1
     */
    public int getAxisOf(int field) {
        // DATA is not scanned; data fields live in their own list.
        for (int a = PAGE; a <= ROW; a++) {
            if (getAxis(a).contains(field)) {
                return a;
            }
        }
        return -1;
    }

    /**
     * Puts the field on the axis (0 page, 1 column, 2 row) after the fields there, off any other.
     */
    public void addField(int field, int axis) {
        // Removing first keeps a field on one axis only; adding it to the axis it is already on
        // moves it to the end.
        removeField(field);
        getAxis(axis).add(field);
    }

    /**
     * Takes the field off its axis.
     */
    public void removeField(int field) {
        for (int a = PAGE; a <= ROW; a++) {
            // The boxed id is passed so that the field is removed by value, not by position.
            getAxis(a).remove(Integer.valueOf(field));
        }
    }

    /**
     * Adds a data field summarizing the cache field: by sum when it holds numbers, else by count.
     */
    public PivotDataField addDataField(int field) {
        // Only the first cache item is looked at. A number there gives function 0 (sum); anything
        // else, or an empty field, gives 1 (count).
        byte function = (byte) (!cache.getItems(field).isEmpty() && cache.getItems(field).get(0) instanceof Number ? 0 : 1);
        PivotDataField data = new PivotDataField(DataField.getFunctionPrefix(function) + cache.getFieldName(field),
                field, function);
        dataFields.add(data);
        // Data field indexes are renumbered after every add and remove, and getDataFieldOrder
        // reports these numbers.
        dataFields.renumber();
        return data;
    }

    public void removeDataField(int index) {
        // index is the place in the data field list, not a cache field id.
        dataFields.remove(index);
        dataFields.renumber();
    }

    public PivotDataFieldList getDataFields() {
        return dataFields;
    }

    /**
     * Same as {@link #getDataFields()}.
     */
    public PivotDataFieldList getDataFieldList() {
        return dataFields;
    }

    /**
     * @return this table, which handles its fields
     */
    public PivotTable getFieldHandler() {
        return this;
    }

    public int getDataFieldCount() {
        return dataFields.size();
    }

    /**
     * @return the indexes of the data fields in the order they show
     */
    public List<Integer> getDataFieldOrder() {
        List<Integer> order = new ArrayList<Integer>();
        for (PivotDataField d : dataFields) {
            order.add(d.getIndex());
        }
        return order;
    }

    /**
     * @return the axis on which several data fields lie: 1, the column axis
     */
    public byte getDataOrientation() {
        // This never changes, so every alias below also gives 1.
        return COLUMN;
    }

    /**
     * Same as {@link #getDataOrientation()}.
     */
    public int getDataFieldAxis() {
        return getDataOrientation();
    }

    /**
     * Same as {@link #getDataOrientation()}.
     */
    public int getDataAxis() {
        return getDataOrientation();
    }

    /**
     * Same as {@link #getDataOrientation()}.
     */
    public int getDataArea() {
        return getDataOrientation();
    }

    /**
     * Same as {@link #getDataOrientation()}.
     */
    public int getDataFieldArea() {
        return getDataOrientation();
    }

    /**
     * @return the cells the table takes since it was last built
     */
    public CellRange getRange() {
        // This is null until the builder has laid the table out; PivotTableList skips tables in
        // that state.
        return range;
    }

    /**
     * @return the areas of the table since it was last laid out
     */
    public com.tf.calc.ctrl.pivot.PivotTableLayout getLayout() {
        // A new layout object is made on each call and reads the build results held in the public
        // fields.
        return new com.tf.calc.ctrl.pivot.PivotTableLayout(this);
    }

    /**
     * Same as {@link #getRange()}.
     */
    public CellRange getLocation() {
        return range;
    }

    /**
     * Same as {@link #getRange()}.
     */
    public CellRange getDataPosition() {
        return range;
    }

    /**
     * Same as {@link #getRange()}.
     */
    public CellRange getDataFieldPosition() {
        return range;
    }

    /**
     * @return this table, which tells what its cells show
     */
    public PivotTable getDataLayout() {
        return this;
    }

    /**
     * @return what the cell shows: {axis, cache field, place on the axis, item (-2 for the field
     *         itself), button (13 for a grand total), data field, row, column}, or null outside
     */
    public int[] getCellInfo(int row, int col) {
        // The row is widened to long before the shift; in int, rows from 32768 on would overflow.
        // The key must match the one the builder stores.
        return cellInfo.get(((long) row << 16) | col);
    }

    /**
     * Tells the info the axis, field and item of the cell.
     */
    public void resolve(com.tf.calc.view.PivotFieldInfo info, int row, int col) {
        // A cell the table does not show leaves info untouched.
        if (getCellInfo(row, col) != null) {
            info.set(this, getCellInfo(row, col), row, col);
        }
    }

    public PivotAxis getPageField() {
        return getPageAxis();
    }

    public CellRange getTableRange() {
        return getRange();
    }

    public PivotCellMap getCellMap() {
        return new PivotCellMap(this);
    }

    public PivotLayoutHelper getLayoutHelper() {
        return new PivotLayoutHelper(this);
    }

    public PivotGrid getGrid() {
        return new PivotGrid(this);
    }

    /**
     * @return this table, which keeps which item each page field shows
     */
    public PivotTable getPageFieldSettings() {
        return this;
    }

    /**
     * @return the item of the page field that the table shows, -1 for all
     */
    public int getSelectedItem(int field) {
        // field is an index into this table's fields, which follow the cache order.
        return fields.get(field).selectedItem;
    }

    public void setSelectedItem(int field, int item) {
        fields.get(field).selectedItem = item;
    }

    /**
     * @return this table, which keeps its options
     */
    public PivotTable getSettings() {
        return this;
    }

    public PivotOptions getOptions() {
        return this;
    }

    public boolean isRowGrandTotal() {
        return rowGrandTotal;
    }

    public void setRowGrandTotal(boolean shown) {
        rowGrandTotal = shown;
    }

    public boolean isColumnGrandTotal() {
        return columnGrandTotal;
    }

    public void setColumnGrandTotal(boolean shown) {
        columnGrandTotal = shown;
    }

    public boolean isAlwaysDisplayItems() {
        return alwaysDisplayItems;
    }

    public void setAlwaysDisplayItems(boolean always) {
        alwaysDisplayItems = always;
    }

    /**
     * Same as {@link #setAlwaysDisplayItems(boolean)}.
     */
    public void setDisplayAllItems(boolean all) {
        setAlwaysDisplayItems(all);
    }

    /**
     * @return a copy of the table's fields and options on the sheet, not yet laid out
     */
    public PivotTable copyTo(Sheet target) {
        // The build results (range, cellInfo, lines, built) are not copied, so the copy is laid
        // out only by its next build.
        PivotTable t = new PivotInfo(cache, target, row, column);
        t.assign(this);
        // assign took this table's sheet, so the target has to be set again after it.
        t.sheet = target;
        return t;
    }

    /**
     * Takes the place, fields and options of another table.
     */
    public void assign(PivotTable from) {
        sheet = from.sheet;
        name = from.name;
        row = from.row;
        column = from.column;
        // Each field goes through copy(). The cache is final and stays this table's own, so the
        // field indexes taken over refer to it.
        fields = new ArrayList<PivotField>();
        for (PivotField f : from.fields) {
            fields.add(f.copy());
        }
        // The new axes are owned by this table; only the field ids are taken over.
        rowAxis = new PivotRowAxis(this);
        rowAxis.addAll(from.rowAxis);
        columnAxis = new PivotColumnAxis(this);
        columnAxis.addAll(from.columnAxis);
        pageAxis = new PivotAxis(this);
        pageAxis.addAll(from.pageAxis);
        dataFields = new PivotDataFieldList();
        // Data fields are copied one by one, keeping the numbers they had.
        for (PivotDataField d : from.dataFields) {
            dataFields.add((PivotDataField) d.copy());
        }
        rowGrandTotal = from.rowGrandTotal;
        columnGrandTotal = from.columnGrandTotal;
        alwaysDisplayItems = from.alwaysDisplayItems;
    }
}
