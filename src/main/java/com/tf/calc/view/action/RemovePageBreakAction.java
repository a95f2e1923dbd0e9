/*
 * Removes page breaks at the active cell for every selected sheet, working inside each sheet's
 * printed ranges. Before removal, each sheet's print area, first page number and row and column
 * breaks are snapshotted. Only the active sheet turns the before and after snapshots into a
 * RemovePageBreakEdit for undo. The view is then repainted, fully for frozen or split sheets and
 * otherwise only through the shape handler.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcBook;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcResources;
import com.tf.calc.doc.CalcSheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.PageBreakView;
import com.tf.calc.view.undo.RemovePageBreakEdit;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.DocumentCondition;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.doc.PageBreaks;
import com.tf.cvcalc.doc.RangeList;
import com.tf.cvcalc.doc.Sheet;
import com.tf.cvcalc.doc.SheetRefs;
import com.tf.cvcalc.view.CalcViews;
import com.tf.cvcalc.view.ShapeHandler;
import com.tf.cvcalc.view.ui.BookViewCondition;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CellCondition;
import com.tf.cvcalc.view.ui.PrintableCondition;

import java.awt.event.ActionEvent;

public class RemovePageBreakAction extends CalcAction {

    public static final String REMOVE_PAGE_BREAK_ID = "insert/RemovePageBreak"; //$NON-NLS-1$
    public static final RemovePageBreakAction INSTANCE =
        new RemovePageBreakAction(new ActionCondition[] {
            DocumentCondition.INSTANCE,
            BookViewCondition.INSTANCE,
            PrintableCondition.INSTANCE,
            CellCondition.INSTANCE,
        });

    protected RemovePageBreakAction(ActionCondition[] consumers) {
        super(REMOVE_PAGE_BREAK_ID, consumers);
    }

    protected String getIconPath() {
        return null;
    }

    protected String getDescription() {
        return CalcResources.getString("ID_DESC_REMOVE_PAGEBREAK"); //$NON-NLS-1$
    }

    protected String getToolTipText() {
        return CalcResources.getString("ID_TOOLTIP_REMOVE_PAGEBREAK"); //$NON-NLS-1$
    }

    protected String getMenuText() {
        return CalcResources.getString("ID_MENU_ITEM_REMOVE_PAGEBREAK"); //$NON-NLS-1$
    }

    protected int getMnemonic() {
        return CalcMnemonics.getString("ID_MNEMONIC_POPMENU_REMOVE_PAGEBREAK").charAt(0); //$NON-NLS-1$
    }

    public void actionPerformed(ActionEvent e) {

        // Assumes an active view exists; there is no null check before getBookView.
        BookView book =CalcViews.getActiveView().getBookView();
        CalcBook current = (CalcBook) book.getBook();

        for (int i = 0; i < current.getSheetCount(); i++) {
            if (current.getSheet(i).isSelected()) {
                removePageBreaks((CalcSheet) current.getSheet(i));
            }
        }

        // Frozen or split panes repaint the whole book view. Other layouts repaint only the shape
        // handler.
        if (current.getActiveSheet().isFrozen() || current.getActiveSheet().isSplit()) {
            book.repaint();
        } else {
            ShapeHandler shapeHandler = book.getShapeHandler();
            shapeHandler.repaint();
        }
    }

    private void removePageBreaks(CalcSheet sheet) {
        BookView bookview = CalcViews.getActiveView().getBookView();
        // The page-break view is reached through the shape handler and cast through Object to
        // PageBreakView.
        PageBreakView pageBreakView = (PageBreakView) (Object) bookview.getShapeHandler().getPageBreakView();
        CellSelection selection = sheet.getSelection();
        CellRange act = selection.getActiveRange();
        int activeRow = selection.getActiveRow();
        int activeCol = selection.getActiveColumn();

        // These "before" values are taken ahead of any removal so the undo edit can restore them.
        RangeList oldPrintArea = null;
        RangeList printAreaBefore = sheet.getPrintArea();
        if (printAreaBefore != null) {
            oldPrintArea = printAreaBefore.copy();
        }
        int oldFirstPage = sheet.getPageSetup().getFirstPageNumber();
        PageBreaks preRow = sheet.getRowBreaks().clone();
        PageBreaks preColumn = sheet.getColumnBreaks().clone();
        RangeList newPrintArea = null;
        int newFirstPage = -1;
        PageBreaks postRow = null;
        PageBreaks postColumn = null;

        RangeList somePageBreak = null ;
        // A whole-sheet print uses one range from (0,0) to the last row and column. Otherwise the
        // page-break view's selection is used, falling back to the print area.
        if (sheet.isWholeSheetPrinted()) {
            somePageBreak = new RangeList(
                    SheetRefs.of(sheet),
                    new CellRange(0, 0, sheet.getLastRow(),
                         sheet.getLastColumn()));
        } else {
            somePageBreak =  pageBreakView.getSelectedPageBreaks();
            if (somePageBreak == null ) {
                somePageBreak = oldPrintArea;
            }
        }

        for (int j = 0; j < somePageBreak.size(); j++) {
            CellRange pB = somePageBreak.get(j);

            // Example: range rows 0-99, columns 0-9, active cell (5,0). Column 0 equals the first
            // column, so the vertical break is removed at row 5.
            if (act.isEntireRow(sheet) || activeCol == pB.getFirstColumn()) {
                removeVerticalBreak(sheet, activeRow, pB);
            }
            if (act.isEntireColumn(sheet) || activeRow == pB.getFirstRow()) {
                removeHorizontalBreak(sheet, activeCol, pB);
            }

            // A cell strictly inside the range, such as (5,3) in rows 0-99 and columns 0-9, is on
            // neither the first row nor the first column, so both removals run.
            if (pB.contains(activeRow, activeCol)) {

                if (activeRow != pB.getFirstRow() && activeCol != pB.getFirstColumn()) {
                    removeVerticalBreak(sheet, activeRow, pB);
                    removeHorizontalBreak(sheet, activeCol, pB);
                }
            }
        }

        // only the active sheet records an undoable edit
        if (sheet.getIndex() != bookview.getBook().getActiveSheetIndex()) {
            return;
        }

        // Snapshots after removal, taken only on the active sheet, become the redo state of the
        // edit.
        newPrintArea = null;
        RangeList printAreaAfter = sheet.getPrintArea();
        if (printAreaAfter != null) {
            newPrintArea = printAreaAfter.copy();
        }
        newFirstPage = sheet.getPageSetup().getFirstPageNumber();
        postRow = sheet.getRowBreaks().clone();
        postColumn = sheet.getColumnBreaks().clone();
        RemovePageBreakEdit pasEdit = new RemovePageBreakEdit(
                bookview,
                sheet,
                oldPrintArea,
                oldFirstPage,
                preColumn,
                preRow,
                newPrintArea,
                newFirstPage,
                postColumn,
                postRow);

        // The breaks are already changed at this point; the edit is only recorded here, bracketed
        // by beginEdit and endEdit.
        bookview.beginEdit();
        bookview.addEdit(pasEdit);

        bookview.endEdit();
    }

    private void removeHorizontalBreak(
        Sheet sheet,
        int activeRow,
        CellRange pageBreak) {
        // Removes from the column breaks at the given index, limited to the range's row span. The
        // casts to short wrap any value above Short.MAX_VALUE.
        sheet.getColumnBreaks().remove(
            (short)activeRow,
            (short)activeRow,
            (short)pageBreak.getFirstRow(),
            pageBreak.getLastRow());
    }

    private void removeVerticalBreak(
        Sheet sheet,
        int activeRow,
        CellRange pageBreak) {
        // Removes from the row breaks at the given index, limited to the range's column span, with
        // the same short casts as above.
        sheet.getRowBreaks().remove(
            (short)activeRow,
            (short)activeRow,
            (short)pageBreak.getFirstColumn(),
            pageBreak.getLastColumn());
    }

}
