package com.tf.calc.view.action;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.tf.calc.ctrl.PivotItemEnabler;
import com.tf.calc.ctrl.pivot.PivotTableController;
import com.tf.calc.ctrl.pivot.PivotTableLayout;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcResources;
import com.tf.calc.doc.exception.PivotTableException;
import com.tf.calc.doc.pivot.PivotAxisFields;
import com.tf.calc.doc.pivot.PivotColumnFields;
import com.tf.calc.doc.pivot.PivotDataFields;
import com.tf.calc.doc.pivot.PivotField;
import com.tf.calc.doc.pivot.PivotFieldBase;
import com.tf.calc.doc.pivot.PivotFlags;
import com.tf.calc.doc.pivot.PivotLineItem;
import com.tf.calc.doc.pivot.PivotRowFields;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.CalcBookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.PivotAreaInfo;
import com.tf.calc.view.pivot.PivotViewUtil;
import com.tf.calc.view.ui.PivotAreaEnabler;
import com.tf.calc.view.ui.PivotEditEnabler;
import com.tf.calc.view.ui.PivotFieldEnabler;
import com.tf.calc.view.ui.PivotSelectionEnabler;
import com.tf.calc.view.undo.HidePivotItemsEdit;
import com.tf.calc.view.util.MessageUtil;
import com.tf.cvcalc.base.util.BitUtil;
import com.tf.cvcalc.base.util.StringUtil;
import com.tf.cvcalc.ctrl.ActionEnabler;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.PivotTableEnabler;

/**
 * The UI controller and factory class for 'Hide' pivot item operation.
 */
public class PivotTableHideAction extends CalcAction {

    public static final String NAME = "PivotTableHideAction";
    public static final PivotTableHideAction INSTANCE = new PivotTableHideAction(new ActionEnabler[]{
        PivotEditEnabler.INSTANCE, PivotItemEnabler.INSTANCE, PivotTableEnabler.INSTANCE,
        PivotSelectionEnabler.INSTANCE, PivotAreaEnabler.INSTANCE, PivotFieldEnabler.INSTANCE});

    protected PivotTableHideAction(ActionEnabler[] enablerKeys) {
        super(NAME, enablerKeys);
    }

    public void actionPerformed(ActionEvent actionevent) {
        CalcWindow window = WindowManager.getActiveWindow();

        if (window == null) {
            return;
        }

        PivotTableController pivotController = window.getPivotTableController();

        if (pivotController == null) {
            return;
        }

        Selection selection = window.getBook().getActiveSheet().getSelection();
        PivotTable pivotTable = pivotController.getPivotTable();
        // isHideAllowed may cut the selected range back to the row area, and the code below relies
        // on that trimmed range.
        if (!isHideAllowed(selection, pivotController)) {
            MessageUtil.showMessageByKey("ID_MSG_PIVOT_HIDE_SELECTION_INVALID",
               2);

            return;
        }

        PivotTableLayout pmgr = pivotController.getPivotTable().getLayout();
        CalcBookView bookView = (CalcBookView)window.getBookView();
        PivotAreaInfo rangeInfo = new PivotAreaInfo();

        // The area type is taken from the active cell, not from the whole range, so a range
        // spanning areas is judged by where the cursor sits.
        PivotViewUtil.findArea(pivotTable, rangeInfo, selection.getActiveRow(), selection.getActiveColumn());

        byte pivotArea = rangeInfo.getAreaType();
        CellRange hiddenRange = trimRangeForHide(selection.getRange(0), pivotArea);
        int firstRow = hiddenRange.getFirstRow();
        int firstCol = hiddenRange.getFirstCol();
        int lastRow = hiddenRange.getLastRow();
        int lastCol = hiddenRange.getLastCol();

        switch (pivotArea) {
        case PivotTable.COLUMN:
            PivotColumnFields columnField = pivotTable.getColumnFields();
            CellRange columnItemsRange = pmgr.getColumnAreaRange();
            // The selection was cut to its last row, so the row offset below the header row of the
            // column area gives the position of the field in the column fields.
            int columnIndex = lastRow - (columnItemsRange.getFirstRow() + 1);
            int columnId = columnField.getFieldIndex(columnIndex);

            // Start and end are item positions counted from the first column of the column area;
            // both come from the trimmed selection.
            int startIndex = firstCol - columnItemsRange.getFirstCol();
            int endIndex = lastCol - columnItemsRange.getFirstCol();
            List cacheRecords = columnField.getLineItems();
            PivotFieldBase field = pivotTable.getField(columnId);
            // Only a PivotField has items that can be hidden; any other field base leaves the
            // table unchanged.
            if (field instanceof PivotField) {
                hideItems(bookView, pivotController, (PivotField)field, pivotArea, startIndex,
                       endIndex, cacheRecords, columnIndex);
            }

            break;

        case PivotTable.ROW:
            PivotRowFields rowField = pivotTable.getRowFields();
            CellRange rowItemsRange = pmgr.getRowAreaRange();
            // The selection was cut to its last column, so the column offset in the row area gives
            // the position of the field in the row fields.
            int rowIndex = lastCol - rowItemsRange.getFirstCol();
            int rowId = rowField.getFieldIndex(rowIndex);

            // Item positions skip the header row of the row area, hence the extra one.
            startIndex = firstRow - (rowItemsRange.getFirstRow() + 1);
            endIndex = lastRow - (rowItemsRange.getFirstRow() + 1);
            cacheRecords = rowField.getLineItems();
            field = pivotTable.getField(rowId);

            if (field instanceof PivotField) {
                hideItems(bookView, pivotController, (PivotField)field, pivotArea, startIndex,
                       endIndex, cacheRecords, rowIndex);
            }

            break;
        }

        // The field list panel is refreshed only while it is attached to a parent, so a closed
        // panel is not touched.
        if (bookView.getPivotFieldListPanel().getParent() != null) {
            bookView.getPivotFieldListPanel().refresh();
        }
    }

    /**
     * @param bookView - book view
     * @param controller - pivot table controller
     * @param selectedField - pivot field under the selection
     * @param pivotArea - area to hide
     * @param startIndex - start index of selected area
     * @param endIndex - end index of selected area
     * @param cacheRecords - line items of the row or column fields
     * @param pivotFieldIndex - position of the field in the row or column fields
     */
    private void hideItems(CalcBookView bookView, PivotTableController controller, PivotField selectedField,
            byte pivotArea, int startIndex, int endIndex, List cacheRecords,
                int pivotFieldIndex) {
        PivotTable pTbl = controller.getPivotTable();

        PivotSortIndex pivotSortInfo = new PivotSortIndex(this, null); // collects the selected items per field

        PivotAxisFields field;

        if (pivotArea == PivotTable.ROW) {
            field = pTbl.getRowFields();
        } else {
            field = pTbl.getColumnFields();
        }

        pivotSortInfo.buildSortLists(startIndex, endIndex, cacheRecords,
            pivotFieldIndex, field);
        HashMap sortLists = PivotSortIndex.getSortedLists(pivotSortInfo);

        // Every item of a field cannot be hidden: show a message instead and stop.

        for (Object itemID : sortLists.keySet()) {
            // Hiding is refused before any flag or item changes, so a rejected request leaves the
            // table untouched and registers no undo.
            PivotField pivotField = pTbl.getPivotField((Integer)itemID);

            if (pivotField.getItemOrder().size() == ((List)sortLists.get(itemID)).size()) { // the items still shown

                String alarmMessage = StringUtil.format(CalcResources.getString(
                    "ID_MSG_PIVOT_CANNOT_DELETE_EVERY_ITEM"), pivotField.getName());

                com.tf.cvcalc.view.ViewUtil.showMessage(alarmMessage,
                   2);

                return;
            }
        }

        /* Update the flags of the fields listed in the second map. */
        short flags = -1;

        if (PivotSortIndex.getItemLists(pivotSortInfo).size() != 0) {
            for (Object itemID : PivotSortIndex.getItemLists(pivotSortInfo).keySet()) {
                PivotField pivotField = pTbl.getPivotField((Integer)itemID);

                List subtotalTypes = (List)PivotSortIndex.getItemLists(pivotSortInfo).get(itemID);
                flags = pivotField.getFlags();

                for (int i = 0; i < subtotalTypes.size(); i++) {
                    byte b = (Byte)subtotalTypes.get(i);
                    // Each listed flag is cleared in turn, starting from the current field flags;
                    // setFlags then writes the combined value.
                    flags = BitUtil.setBit(flags, PivotFlags.getFlag(b), false);
                }

                pivotField.setFlags(flags);
            }
        }

        /* mark the selected items of each field as hidden */

        Iterator sortedListItemsIter = sortLists.keySet().iterator();

        HashMap origItemsMap = new HashMap(); // previous items of each changed field

        while (sortedListItemsIter.hasNext()) {
            Integer listID = (Integer)sortedListItemsIter.next();

            PivotField pivotField = pTbl.getPivotField(listID);

            List itemList = (List)sortLists.get(listID);

            // Fields with nothing selected are skipped, so they get no undo entry and keep their
            // hidden-items marker as it was.
            if (itemList.size() == 0) {
                continue;
            }

            // The item list is captured before any item is marked hidden, so the undo can restore
            // the earlier state.
            origItemsMap.put(listID, pivotField.getItems()); // kept for undo

            Iterator itemIter = itemList.iterator();

            while (itemIter.hasNext()) {
                Integer itemIndex = (Integer)itemIter.next();
                pivotField.getItem(itemIndex.intValue()).setHidden(true);
            }

            pivotField.setHasHiddenItems(true);
        }

        try {
            // A refresh failure is reported through handleException, but the undo is still
            // registered below for the changes already made.
            controller.refreshArea(pivotArea);
        } catch (PivotTableException ex) {
            PivotViewUtil.handleException(
                    bookView, controller, ex);
        }

        /* register the undo */
        HidePivotItemsEdit hideUndo = new HidePivotItemsEdit(
                controller, pivotArea, PivotSortIndex.getItemLists(pivotSortInfo), PivotSortIndex.getSortedLists(pivotSortInfo), origItemsMap);
        bookView.beginEdit();
        bookView.addUndo(hideUndo);
        bookView.endEdit();
    }

    /* returns the item index at the given position of a line item, taking shared indexes from earlier lines; -1 if none. */
    private int lookupItemValue(int fieldIndex, List cacheRecords, int position) {
        // Each line item stores only the indexes after its shared count; positions below that
        // count are read from the nearest earlier line whose shared count is small enough. For
        // example, with shared count 2 and position 3, index [1] of that line is returned.
        PivotLineItem cacheRecord = (PivotLineItem)cacheRecords.get(fieldIndex);
        short sharedBase = cacheRecord.getSharedCount();

        if (sharedBase > position) {
            for (int i = fieldIndex - 1; i >= 0; i--) {
                cacheRecord = (PivotLineItem)cacheRecords.get(i);

                sharedBase = cacheRecord.getSharedCount();
                if (sharedBase <= position) {
                    return cacheRecord.getItemIndexes()[(position - sharedBase)];
                }
            }
        } else {
            return cacheRecord.getItemIndexes()[(position - sharedBase)];
        }

        // Reached when no earlier line covers the position.
        return -1;
    }

    /**
     * Checks whether Hide is allowed for the selection: a single range inside the row item area
     * (which may reach into the data area) or inside the column item area, not including the
     * data field when there are two or more data fields. A selection reaching into the data area
     * is cut back to the last column of the row area.
     */
    private boolean isHideAllowed(Selection selection,
                       PivotTableController controller) {
        // Several ranges at once are never allowed.
        if (selection.getRangeCount() > 1) {
            return false;
        }

        CellRange selectedRange = selection.getRange(0);
        PivotTable pivotTbl = controller.getPivotTable();
        PivotDataFields dataFields = pivotTbl.getDataFields();
        PivotTableLayout pivotMgr = pivotTbl.getLayout();
        CellRange rowAreaRange = pivotMgr.getRowAreaRange();
        CellRange columnAreaRange = pivotMgr.getColumnAreaRange();
        CellRange dataAreaRange = pivotMgr.getDataAreaRange();

        // With two or more data fields, the data field sits as a pseudo-field on one axis, and
        // selecting it must not start a hide.
        if (dataFields.getCount() >= 2) {
            // the selection must not include the data field
            if (pivotTbl.getDataFieldAxis() == PivotTable.ROW) {
                PivotRowFields rowField = pivotTbl.getRowFields();

                int columnId = rowAreaRange.getFirstCol() +
                        rowField.getDataFieldPosition();

                if (selectedRange.containsColumns(columnId, columnId)) {
                    return false;
                }
            } else {
                PivotColumnFields colField = pivotTbl.getColumnFields();

                int rowId = columnAreaRange.getFirstRow() + 1 +
                        colField.getDataFieldPosition();

                if (selectedRange.containsRows(rowId, rowId)) {
                    return false;
                }
            }
        }

        // The row region starts one row below the top of the row area and is extended by the data
        // area, so selections reaching into the values still count as row items.
        CellRange rowRegion = rowAreaRange.copy();
        rowRegion.setFirstRow(rowAreaRange.getFirstRow() + 1);
        rowRegion.union(dataAreaRange);

        if (rowRegion.contains(selectedRange)) {
            if (dataAreaRange.intersects(selectedRange)) {
                // This changes the selection range itself, not a copy.
                selectedRange.setLastCol(rowAreaRange.getLastCol());
            }

            return true;
        }

        CellRange columnRegion = columnAreaRange.copy();
        // The top row of the column area is left out of the column region.
        columnRegion.setFirstRow(columnAreaRange.getFirstRow() + 1);

        if (columnRegion.contains(selectedRange)) {
            return true;
        }

        return false;
    }

    // narrows the range to its last column for row items or to its last row for column items.
    private CellRange trimRangeForHide(CellRange range, byte pivotArea) {
        if (pivotArea == PivotTable.ROW) {
            // This changes the passed range in place and returns the same object.
            range.setFirstCol(range.getLastCol());
        } else if (pivotArea == PivotTable.COLUMN) {
            range.setFirstRow(range.getLastRow());
        }

        return range;
    }

    /**
     * @return utility icon image path
     */
    protected String getIconPath() {
        return null;
    }

    protected String getDescription() {
        return null;
    }

    protected String getPopupText() {
        return CalcResources.getString("ID_POPUP_ITEM_PIVOT_HIDE");
    }

    protected int getMnemonic() {
        return CalcMnemonics.getString("ID_MNEMONIC_PIVOT_HIDE").charAt(0);
    }

    /* package */static int lookupItemValueFor(PivotTableHideAction action,
            int fieldIndex, List cacheRecords, int position) {
        // Package-level access to the private lookup for helper classes in this package.
        return action.lookupItemValue(fieldIndex,
                cacheRecords, position);
    }
}
