/*
 * Finds the conditional formatting rules on the active sheet that touch the active pivot table's
 * cells and builds an undoable edit for clearing them. actionPerformed checks for an active window
 * and a pivot table controller, then hands the book, the active sheet and that controller's pivot
 * table to buildUndo. buildUndo walks the sheet's conditional format table, collecting rules to
 * remove and adding trimmed copies for groups that only partly overlap the pivot table. The
 * returned edit is pushed onto the book view's undo stack, after which the cells are updated and
 * repainted.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import com.tf.calc.ctrl.CalcSheetEnabler;
import com.tf.calc.ctrl.pivot.PivotTableController;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcResources;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.CalcBookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.PivotEditEnabler;
import com.tf.calc.view.undo.ClearRulesEdit;
import com.tf.cvcalc.ctrl.ActionEnabler;
import com.tf.cvcalc.ctrl.EditEnabler;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.ConditionalFormat;
import com.tf.cvcalc.doc.ConditionalFormatTable;
import com.tf.cvcalc.doc.RangeList;
import com.tf.cvcalc.doc.Sheet;
import com.tf.cvcalc.doc.util.RangeUtil;
import com.tf.cvcalc.view.BookWindow;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CellStateEnabler;
import com.tf.cvcalc.view.ui.PivotTableEnabler;
import com.tf.cvcalc.view.ui.RangeEnabler;
import com.tf.cvcalc.view.ui.SheetEnabler;
import com.tf.cvcalc.view.ui.ViewEnabler;

/**
 * The menu controller and factory for adding "Clear Rules" menu item
 */
public class ClearPivotTableRulesAction extends CalcAction {
    public static final String NAME = "format/conditional formatting/clear rules/pivot table";
    /**
     * Shared instance whose enablers, among them the pivot table and pivot edit enablers, decide
     * when the menu item can be used.
     */
    public static final ClearPivotTableRulesAction INSTANCE = new ClearPivotTableRulesAction(
        new ActionEnabler[] {EditEnabler.INSTANCE, ViewEnabler.INSTANCE, CellStateEnabler.INSTANCE,
            SheetEnabler.INSTANCE, RangeEnabler.INSTANCE,
            PivotTableEnabler.INSTANCE, PivotEditEnabler.INSTANCE, CalcSheetEnabler.INSTANCE});

    public ClearPivotTableRulesAction(ActionEnabler[] enablerKeys) {
        super(NAME, enablerKeys);
    }
    
    /**
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent ae) {
        CalcWindow uw = WindowManager.getActiveWindow();
        
        // Without an active window there is nothing to clear; returning early keeps the later
        // calls from dereferencing null.
        if (uw == null) {
            return;
        }
            
        PivotTableController pivotctrl = uw.getPivotTableController();
        // The controller exists only while a pivot table is active, and buildUndo needs its table
        // for the excluded range.
        if (pivotctrl == null) {
            return;
        }
        
        Book book = uw.getBook();
        ClearRulesEdit undo = buildUndo(uw, book, book.getActiveSheet(), uw.getPivotTableController().getPivotTable());
                
        // updates the ui
        if (undo != null) {
            // The table was already changed inside buildUndo, so the cells must be refreshed and
            // repainted for the change to show.
            CalcBookView bb = (CalcBookView) uw.getBookView();
            bb.addUndo(undo);
            bb.updateCells();
            bb.repaint();
        }
    }

    /**
     * Returns an edit listing the rules that touch the pivot table range and the copies added in
     * place of partly overlapping ones; the copies are added to the table here, while the removed
     * rules are only listed.
     */
    public ClearRulesEdit buildUndo(BookWindow view, 
            Book book, Sheet sheet, PivotTable pt) {
        
        // range of the pivot table
        CellRange ptr = pt.getLayout().getLocation().getRange();  
        
        // build excluded ranges
        RangeList exclranges = new RangeList(book.getSheetNames().indexOf(sheet.getName()));
        // The excluded list holds one range, the pivot table's location, on the sheet whose index
        // is its name's position in the book.
        exclranges.add(ptr);    
                
        // process every rule
        ConditionalFormatTable cftable = sheet.getConditionalFormats();
        
        // Both lists are handed to ClearRulesEdit: removed holds original rule objects and added
        // holds the trimmed copies.
        ArrayList removedKbs = new ArrayList();
        ArrayList addedKbs = new ArrayList();
        int sheetIndex = book.getSheetNames().indexOf(sheet.getName());
        
        for (int i = 0; i < cftable.getRangeCount(); i++) {
            RangeList rc = cftable.getRanges(i);     
            // Example: pivot table at A1:D10 and a rule group on B2:C5; the group is wholly
            // inside, so its rules are only listed as removed and nothing is re-added.
            if (exclranges.containsAll(rc)) {
                // total exclusion
                removedKbs.addAll(cftable.getRules(i));
            } else if (exclranges.intersectsAny(rc)) {
                // partial exclusion  
                List kbs = cftable.getRules(i);            
                // Overlapping groups also lose every rule; copies limited to the cells outside the
                // pivot table are added below. Example: a group on A1:F20 with the pivot table at
                // A1:D10 keeps E1:F20 and A11:D20.
                removedKbs.addAll(kbs);
                
                // build ranges
                RangeList newrc = new RangeList(sheetIndex);
                // Each range of the group is sorted into dropped, split or kept as a copy,
                // building the new range list.
                for (int j = 0; j < rc.getCount(); j++) {
                    CellRange orc = rc.getRange(j);
                    if (exclranges.contains(orc)) {
                        // total exclusion
                        continue;
                    } else if (exclranges.intersects(orc)) {
                        // partial exclusion 
                        // keeps the part outside the excluded ranges
                        RangeUtil.subtract(orc, exclranges, newrc);
                    } else {
                        // no overlap
                        newrc.add(orc.copy());
                    }
                }
                // add new rules
                int rangeIndex = cftable.addRanges(newrc);
                // Every rule of the group is copied so the originals stay untouched for undo, and
                // each copy points to the newly added range group.
                for (int j = 0; j < kbs.size(); j++) {
                    ConditionalFormat cfkb = (((ConditionalFormat) kbs.get(j)).copy());
                    cfkb.setRangeIndex(rangeIndex);
                    cftable.addRule(cfkb, false);
                    addedKbs.add(cfkb);
                }
            }
        }

        // return undo
        return new ClearRulesEdit(view.getBookView(),
                book.getSheet(book.getActiveSheetIndex()), removedKbs, addedKbs);
    }
    
    protected String getIconPath() {
        return null;
    }
    
    protected String getDescription() {
        return null;
    }

    protected String getPopupText() {
        return null;
    }

    protected String getMenuText() {
        return CalcResources.getString("ID_MENU_ITEM_CONDITIONAL_FORMATTING_CLEAR_RULES_PIVOTTABLE");
    }
    
    protected int getMnemonic() {
        // The mnemonic is the first character of the resource string, so an empty string would
        // throw StringIndexOutOfBoundsException.
        return CalcMnemonics.getString("ID_MNEMONIC_MENU_FORMAT_CONDITIONAL_FORMATTING_CLEAR_RULES_PIVOTTABLE").charAt(0);
    }
}
