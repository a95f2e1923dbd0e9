/*
 * Shows outline detail for the single selected range on the active sheet. If the range lies in a
 * pivot table, the work goes to PivotFieldExpandAction.PIVOT_FIELD_EXPAND. Otherwise the outline
 * model is asked for row groups and column groups for a copy of the range, with the queries chosen
 * by where the sheet places summary rows and columns. If both lookups return groups, rows and
 * columns are revealed together under one combined undo edit. If only one returns groups, the work
 * goes to UnhideRowAction or UnhideColumnAction. Any change is followed by a
 * hiddenAttributeChanged event and a repaint.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.TextBoxEditingSelector;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.CommentSelectedSelector;
import com.tf.calc.view.ui.FormControlSelector;
import com.tf.calc.view.ui.GroupedSheetsSelector;
import com.tf.calc.view.ui.MultiRangeSelector;
import com.tf.calc.view.ui.NoOutlineSelector;
import com.tf.calc.view.ui.ShapeSelectedSelector;
import com.tf.calc.view.undo.ColumnHiddenEdit;
import com.tf.calc.view.undo.RowColumnHiddenEdit;
import com.tf.calc.view.undo.RowHiddenEdit;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.ctrl.ActionSelector;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.OutlineModel;
import com.tf.cvcalc.doc.RangeSelection;
import com.tf.cvcalc.doc.SheetModel;
import com.tf.cvcalc.view.ViewManager;
import com.tf.cvcalc.view.ViewUtils;
import com.tf.cvcalc.view.ui.AbstractCalcAction;
import com.tf.cvcalc.view.ui.ProtectedSheetSelector;
import com.tf.cvcalc.view.ui.ViewerModeSelector;

import java.awt.event.ActionEvent;

/**
 * Action which changes row, column visibility in a range.
 */
public class ShowDetailAction extends AbstractCalcAction {

    /**
     * Slash-separated action name passed to the base class.
     */
    public static final String ACTION_NAME = "data/filter/group and outline/show detail";
    
    /**
     * Disabling selectors for the base class: no outline, protected sheet, viewer mode, grouped
     * sheets, multiple ranges, selected shapes or comments, text box editing and form controls.
     */
    public static final ShowDetailAction INSTANCE = new ShowDetailAction(new ActionSelector[] {
            NoOutlineSelector.INSTANCE,
            ProtectedSheetSelector.INSTANCE,
            ViewerModeSelector.INSTANCE,
            GroupedSheetsSelector.INSTANCE,
            MultiRangeSelector.INSTANCE,
            ShapeSelectedSelector.INSTANCE,
            CommentSelectedSelector.INSTANCE,
            TextBoxEditingSelector.INSTANCE,
            FormControlSelector.INSTANCE
        });

    public ShowDetailAction(ActionSelector[] disableActionSelector) {
        super(ACTION_NAME, disableActionSelector);
    }

    /**
     * Changes row, column visibility in the selected range.
     * {@inheritDoc}
     */
    @Override
    public void actionPerformed(ActionEvent ae) {
        
        CalcWindow win = ViewManager.getActiveWindow();
        if (win == null) {
            return;
        }
        
        BookView bookView = win.getBookView();
        Sheet sheet = bookView.getActiveSheet();
        RangeSelection selectedRange = sheet.getSelection();

        // Selections with more than one range are ignored, because the rest of the method reads
        // only the first range.
        if (selectedRange.getRangeCount() > 1) {
            return;
        }
        
        /**
         * If pivot then run PIVOT_FIELD_EXPAND
         */
        if (sheet.getPivotTables().containsRange(selectedRange.getRange(0))) {
            PivotFieldExpandAction.PIVOT_FIELD_EXPAND.actionPerformed(ae);
            return;
        }

        // The finders receive copy() of the first range rather than the selection's own range
        // object.
        CellRange ranges = selectedRange.getRanges()[0].copy();
        RangeSelection rowGroupsToHide = findGroupsToHide(sheet, ranges);
        RangeSelection colGroupsToShow = findGroupsToShow(sheet, ranges);

        // Stays false when neither lookup yields a group; in that case no event is fired and
        // nothing is repainted.
        boolean isValid = false;    
        
        // When both lookups return groups, rows and columns go through applyGroupVisibility, which
        // posts one combined edit and fires its own event before the one below.
        if ((rowGroupsToHide != null && rowGroupsToHide.getRangeCount() > 0)
                && (colGroupsToShow != null && colGroupsToShow.getRangeCount() > 0)) {
            isValid = true;
            applyGroupVisibility(win, bookView, sheet, selectedRange, rowGroupsToHide, colGroupsToShow);
            
        } else if (rowGroupsToHide != null && rowGroupsToHide.getRangeCount() > 0) {
            isValid = true;
            // Only row groups were found, so the work goes to UnhideRowAction's createEdit with
            // true as its third argument.
            UnhideRowAction.INSTANCE.createEdit(rowGroupsToHide, sheet, true);
            
        } else if (colGroupsToShow != null && colGroupsToShow.getRangeCount() > 0) {
            isValid = true;
            // Only column groups were found, so the work goes to UnhideColumnAction's createEdit
            // in the same way.
            UnhideColumnAction.INSTANCE.createEdit(colGroupsToShow, sheet, true);
        }

        if (isValid) {
            // fire the hidden attribute change event
            win.propertyChange(new CalcPropertyChangeEvent(this,
                                                            "hiddenAttributeChanged", 
                                                            null, 
                                                            bookView.getActiveSheet().getSelection()));
            bookView.repaint();
        }
    }
    
    /**
     * Apply the setting to the sheet model and view.
     * @param win
     * @param bookView
     * @param sheet
     * @param selectedRange
     * @param rowGroupsToHide
     * @param colGroupsToShow
     */
    private void applyGroupVisibility(
            final CalcWindow win, 
            final BookView bookView, 
            final Sheet sheet, 
            final RangeSelection selectedRange, 
            final RangeSelection rowGroupsToHide, 
            final RangeSelection colGroupsToShow) {
        
        // Row

        // creates Edit instance
        RowHiddenEdit rowEdit = new RowHiddenEdit(
                bookView.getSheetView(),
                sheet, 
                rowGroupsToHide, 
                rowGroupsToHide.getRowStates(sheet), 
                sheet.getSelection().getRowSnapshot());
        
        // saves the original datas to Edit instance
        rowEdit.saveBefore();
        
        // sets hidden attributes
        sheet.setRowsHidden(rowGroupsToHide, false, true);
        
        // sets row height
        for (int i = 0; i < rowGroupsToHide.getRangeCount(); i++) {
            // Each revealed row group has its size recomputed before saveAfter, so the edit
            // records the final heights together with the hidden flags captured around
            // setRowsHidden.
            ViewUtils.updateRangeSize(
                    sheet, 
                    rowGroupsToHide.getRange(i), 
                    false);
        }
        
        // saves the modified data to Edit instance
        rowEdit.saveAfter();
        
        
        // Column
        
        // creates Edit instance
        ColumnHiddenEdit colEdit = new ColumnHiddenEdit(
                bookView.getSheetView(), 
                sheet, 
                colGroupsToShow, 
                colGroupsToShow.getColumnStates((SheetModel) sheet), 
                colGroupsToShow.getColumnSnapshot());
        
        // saves the original datas to Edit instance
        colEdit.saveBefore();
        
        // sets hidden attributes
        sheet.getColumnInfo().setRangesHidden(colGroupsToShow, false);
        
        // sets column width
        for (int i = 0; i < colGroupsToShow.getRangeCount(); i++) {
            CellRange grp = colGroupsToShow.getRange(i);
            // The initial -1 is always replaced by one of the two branches below before it is
            // used.
            int index = -1;
            
            ViewUtils.updateRangeSize(
                    sheet, 
                    colGroupsToShow.getRange(i), 
                    false);
            
            
            // With summaries on the right, the group's end column is un-hidden, otherwise its
            // start column; for a group over columns 3 to 6, that is column 6 or column 3.
            if (sheet.isSummaryColumnRight()) {
                index = grp.getEndCol();

            } else {
                index = grp.getStartCol();
            }
            
            sheet.getColumnInfo().setColumnHidden(index, false);
        }
        
        // saves the modified data to Edit instance
        colEdit.saveAfter();
        
        
        // adds CompoundEdit to UndoManager
        RowColumnHiddenEdit edit = new RowColumnHiddenEdit(rowEdit, colEdit, selectedRange);
        // Both sub-edits and the original selection go into one RowColumnHiddenEdit, so one undo
        // step covers rows and columns together.
        bookView.postEdit(edit);
        
        // collects all row and column groups for the change event
        RangeSelection allGroups = new RangeSelection();
        
        // add row groups
        CellRange[] rowGroups = rowGroupsToHide.getRanges();
        // Row and column groups are merged into one selection only to serve as the new value of
        // the event below.
        for (int i = 0; i < rowGroups.length; i++) {
            allGroups.addRange(rowGroups[i]);
        }
        
        // add column groups
        CellRange[] colGroups = colGroupsToShow.getRanges();
        for (int i = 0; i < colGroups.length; i++) {
            allGroups.addRange(colGroups[i]);
        }
        
        // fire the hidden attribute change event
        win.propertyChange(new CalcPropertyChangeEvent(this, 
                                                        "hiddenAttributeChanged", 
                                                        null, 
                                                        allGroups));
        
        // repaint
        if (sheet.needsRevalidate()) {
            // Revalidation happens only when the sheet reports it is needed, but the repaint
            // follows in every case.
            bookView.revalidate();
        }        
        bookView.repaint();
    }
    
    /**
     * Find any groups that contain the given range and can be shown.
     * 
     * @param sheet
     * @param range
     */
    private RangeSelection findGroupsToShow(Sheet sheet, CellRange range) {

        // Stays null when hasGroups(false) reports no groups, or when the range is a whole-row
        // range that is not also a whole column; callers treat null like an empty result.
        RangeSelection groupsToShow = null;
        OutlineModel outline = sheet.getOutline();
        
        if (outline.hasGroups(false)) {
            // Column groups are looked up for whole-column ranges and for any range that is not a
            // whole row.
            if (range.isEntireColumn(sheet) || !range.isEntireRow(sheet)) {
                // The summary side decides whether the right-summary or the left-summary outline
                // query runs.
                if (sheet.isSummaryColumnRight()) {
                    groupsToShow = outline.getColumnGroupsWithRightSummary(sheet, range);
                } else {
                    groupsToShow = outline.getColumnGroupsWithLeftSummary(sheet, range);
                }
            }
        }

        return groupsToShow;
    }
    
    /**
     * Find any groups that contain the given range and can be hidden.
     * 
     * @param sheet
     * @param range
     */
    private RangeSelection findGroupsToHide(Sheet sheet, CellRange range) {

        // Mirrors findGroupsToShow for rows: the result stays null unless hasGroups(true) holds
        // and the range is a whole row or not a whole column.
        RangeSelection groupsToHide = null;
        OutlineModel outline = sheet.getOutline();
        
        if (outline.hasGroups(true) 
            && ((range.isEntireRow(sheet) || !range.isEntireColumn(sheet)))) {
            
            // Whether the summary row is below or above decides which outline query runs.
            if (sheet.isSummaryRowBelow()) {
                groupsToHide = outline.getRowGroupsWithBelowSummary(sheet, range);
                
            } else {
                groupsToHide = outline.getRowGroupsWithAboveSummary(sheet, range);
            }
        }
        

        return groupsToHide;
    }

    @Override
    protected String getIconPath() {
        // The same image path that PivotTableFieldExpandAction returns.
        return "com/tf/calc/view/images/showDetail.png";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getDescription() {
        return CalcStrings.getString("ID_DESC_SHOW_DETAIL");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getTooltip() {
        return null;
    }

    /**
     * Return (ID_MENU_ITEM_GROUP_SHOW) as menu item.
     */
    @Override
    protected String getMenuText() {
        return CalcStrings.getString("ID_MENU_ITEM_GROUP_SHOW");
    }

    /**
     * Return (ID_MNEMONIC_MENU_DATA_GROUPSHOW) as mnemonic.
     */
    @Override
    protected int getMnemonic() {
        // The first character of the localized mnemonic string becomes the menu key code.
        return CalcMnemonics.getString("ID_MNEMONIC_MENU_DATA_GROUPSHOW").charAt(0);
    }
}
