package com.tf.calc.view.dlg;

import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.tf.calc.ctrl.pivot.PivotGrid;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.pivot.PivotCache;
import com.tf.calc.doc.pivot.PivotInfo;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.doc.pivot.PivotUtils;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.view.dlg.CalcDialog;

/**
 * Creates a pivot table: its source range (the cells around the active cell to begin with), the
 * cell where it goes, and the axis of each field of the source (row, column, page or data).
 */
public class PivotTableWizardDialog extends CalcDialog {

    /**
     * The order is the combo index read in create(): 0 none, 1 row, 2 column, 3 page, 4 data.
     */
    private static final String[] AXES = {"ID_PIVOT_AXIS_NONE", "ID_PIVOT_AXIS_ROW", "ID_PIVOT_AXIS_COLUMN",
        "ID_PIVOT_AXIS_PAGE", "ID_PIVOT_AXIS_DATA"};

    private final CalcWindow window;
    private final JTextField source = new JTextField(16);
    private final JTextField location = new JTextField(16);
    /**
     * It holds a label and an axis combo per source column, so the combo of field f is component
     * 2f + 1.
     */
    private final JPanel fields = new JPanel(new GridLayout(0, 2));
    /**
     * It holds the source text the fields were last listed for. create() compares against it.
     */
    private String listed;

    public PivotTableWizardDialog(CalcWindow window, int sheetIndex, boolean modeless) {
        super(window, CalcStrings.getString("ID_POPUP_ITEM_PIVOTTABLE_REPORT"), !modeless);
        this.window = window;
        Sheet sheet = window.getBook().getSheet(sheetIndex);
        CellRange region = sourceOf(sheet);
        source.setName("source");
        source.setText(region.toString());
        location.setName("location");
        // The default location is on the source's top row, two columns right of its last column,
        // leaving one empty column: A1:D20 gives F1.
        location.setText(CellRange.toAddress(region.getStartRow(), region.getEndCol() + 2));
        // Enter in the source field relists the fields.
        source.addActionListener(e -> listFields());
        JPanel panel = new JPanel(new GridLayout(0, 1));
        JPanel places = new JPanel(new GridLayout(0, 2));
        places.add(new JLabel(CalcStrings.getString("ID_PIVOT_SOURCE")));
        places.add(source);
        places.add(new JLabel(CalcStrings.getString("ID_PIVOT_LOCATION")));
        places.add(location);
        panel.add(places);
        panel.add(fields);
        listFields();
        DialogUtil.layOut(this, panel, this::create);
    }

    /**
     * @return the block of filled cells around the cell
     */
    /**
     * @return the source that the wizard begins with: the selected range, or for one cell the
     *         cells around it
     */
    public static CellRange sourceOf(Sheet sheet) {
        CellSelection sel = sheet.getSelection();
        // Any multi-cell first range is used as it is. Only a single cell widens to the filled
        // cells around the active cell.
        return sel.getRange(0).getRowCount() > 1 || sel.getRange(0).getColumnCount() > 1 ? sel.getRange(0)
                : currentRegion(sheet, sel.getActiveRow(), sel.getActiveColumn());
    }

    /**
     * r is {top, left, bottom, right}. Each pass tries to push every side out by one where the
     * adjoining strip has data, repeating until no side grows. For example, from B2 with data in
     * B3 and C3, the bottom grows to row 3, then the right side to column C.
     */
    private static CellRange currentRegion(Sheet sheet, int row, int col) {
        int[] r = {row, col, row, col};
        for (boolean grown = true; grown;) {
            grown = false;
            for (int side = 0; side < 4; side++) {
                int[] next = r.clone();
                // Sides 0 and 1 (top, left) move down in index, and sides 2 and 3 (bottom, right)
                // move up.
                next[side] += side < 2 ? -1 : 1;
                // Growth stops at index 0. Even sides test a row strip across the current columns,
                // odd sides a column strip across the current rows.
                if (next[side] < 0 || !sheet.hasData(side % 2 == 0 ? new CellRange(next[side], next[1], next[side], next[3])
                        : new CellRange(next[0], next[side], next[2], next[side]))) {
                    continue;
                }
                r = next;
                grown = true;
            }
        }
        return new CellRange(r[0], r[1], r[2], r[3]);
    }

    /**
     * Offers an axis for each field of the source range.
     */
    private void listFields() {
        // The old pairs are removed first so relisting replaces them rather than appending.
        fields.removeAll();
        listed = source.getText();
        Sheet sheet = sheetOf(source.getText());
        // An unknown sheet or an address that does not parse gives a null range, and then no
        // fields are listed.
        CellRange range = sheet == null ? null : CellRange.parse(cellsOf(source.getText()));
        String[] axes = new String[AXES.length];
        for (int i = 0; i < axes.length; i++) {
            axes[i] = CalcStrings.getString(AXES[i]);
        }
        // One field per source column, named by the text of the source's top row. That text also
        // names its combo.
        for (int c = range == null ? 0 : range.getStartCol(); range != null && c <= range.getEndCol(); c++) {
            String name = sheet.getCellText(range.getStartRow(), c);
            JComboBox<String> axis = new JComboBox<String>(axes);
            axis.setName(name);
            fields.add(new JLabel(name));
            fields.add(axis);
        }
        // Packs so the dialog fits the new number of rows.
        pack();
    }

    private Sheet sheetOf(String address) {
        Book book = window.getBook();
        int bang = address.lastIndexOf('!');
        // Without '!', the book's active sheet is used.
        return bang < 0 ? book.getActiveSheet() : book.getSheet(address.substring(0, bang).replace("'", ""));
    }

    private static String cellsOf(String address) {
        return address.substring(address.lastIndexOf('!') + 1);
    }

    /**
     * Creates the table of the chosen fields at the location and lays it out, as one undo step; a
     * source that is no address, a location that is no address, or where the table would lie on
     * the source, is refused. Fields listed for another source are listed anew to choose from.
     */
    private void create() {
        // A source edited without Enter no longer matches the listed fields, so they are listed
        // anew and the dialog shown again instead of creating.
        if (!source.getText().equals(listed)) {
            listFields();
            setVisible(true);
            return;
        }
        Sheet from = sheetOf(source.getText());
        CellRange range = from == null ? null : CellRange.parse(cellsOf(source.getText()));
        // A bad source shows a message and creates nothing.
        if (range == null) {
            DialogUtil.showMessage("ID_MSG_PIVOT_REFRESH_FAILED", 0);
            return;
        }
        CellRange at = CellRange.parse(cellsOf(location.getText()));
        // The location's sheet is looked up again here and when the table is built.
        if (at == null || sheetOf(location.getText()) == null) {
            DialogUtil.showMessage("ID_MSG_PIVOT_INVALID_LOCATION", 0);
            return;
        }
        PivotCache cache = new PivotCache(from, range);
        PivotTable table = new PivotInfo(cache, sheetOf(location.getText()), at.getStartRow(), at.getStartCol());
        table.setName(PivotUtils.newTableName());
        for (int f = 0; f < cache.getFieldCount(); f++) {
            // Cache fields are read in the order the source columns were listed.
            int axis = ((JComboBox<?>) fields.getComponent(2 * f + 1)).getSelectedIndex();
            // Index 4 adds a data field and 0 leaves the field off every axis.
            if (axis == 4) {
                table.addDataField(f);
            } else if (axis > 0) {
                table.addField(f, axis == 1 ? PivotTable.ROW : axis == 2 ? PivotTable.COLUMN : PivotTable.PAGE);
            }
        }
        new PivotGrid(table).refresh();
    }
}
