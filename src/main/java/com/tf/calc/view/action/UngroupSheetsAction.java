/*
 * Ungroups sheets by deselecting every sheet in the active frame's book except the active one. It
 * then refreshes the sheet tabs and updates the SHEET_GROUP action state. The shared instance is
 * disabled by read-only and cell editing selectors and passes the literal "Name" as its action
 * name. Description and tooltip share one localized string.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.CalcActionStates;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcStrings;
import com.tf.cvcalc.ctrl.ActionSelector;
import com.tf.cvcalc.ctrl.ReadOnlySelector;
import com.tf.cvcalc.view.DocumentView;
import com.tf.cvcalc.view.ViewManager;
import com.tf.cvcalc.view.ViewUtils;
import com.tf.cvcalc.view.ui.AbstractCalcAction;
import com.tf.cvcalc.view.ui.CellEditingSelector;

import java.awt.event.ActionEvent;

/**
 * This class is for action that ungroup sheet.
 *
 */
public class UngroupSheetsAction extends AbstractCalcAction {
    
    /**
     * Shared instance, disabled by the read-only and cell editing selectors.
     */
    public static final UngroupSheetsAction INSTANCE = new UngroupSheetsAction(
            new ActionSelector[] { ReadOnlySelector.INSTANCE, CellEditingSelector.INSTANCE });
    
    public UngroupSheetsAction(ActionSelector[] disableActionSelector) {
        super("Name", disableActionSelector);
    }

    @Override
    protected String getIconPath() {
        return null;
    }
    
    /**
     * Return (ID_DESC_UNGROUP_SHEETS) as description.
     */
    @Override
    protected String getDescription() {
        return CalcStrings.getString("ID_DESC_UNGROUP_SHEETS");
    };
    
    /**
     * Return (ID_DESC_UNGROUP_SHEETS) as tooltip.
     */
    @Override
    protected String getTooltip() {
        return CalcStrings.getString("ID_DESC_UNGROUP_SHEETS");
    }
    
    /**
     * Deselects every sheet except the current one.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        
        // The book is reached through the active frame's document view, not through the active
        // window that other actions here use.
        DocumentView view = ViewManager.getActiveFrame().getDocumentView();
        Book book = view.getBook();
        int activeIndex = book.getActiveSheetIndex();

        for (int i = 0; i < book.getSheetCount(); i++) {

            // The active sheet's selection flag is never touched, so after the loop it is the only
            // sheet that can still be selected.
            if (activeIndex != i) {
                book.getSheet(i).setSelected(false);
            }
        }
        
        // Tabs and the SHEET_GROUP state are refreshed only after the loop, so both reflect the
        // final set of selected sheets.
        ViewUtils.updateSheetTabs(view);
        CalcActionStates.SHEET_GROUP.update();
    }
}
