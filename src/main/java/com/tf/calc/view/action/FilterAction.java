package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.Sheet;
import com.tf.calc.view.undo.FilterUndoEdit;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.doc.AutoFilter;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.SelectionCondition;

/**
 * The Data > Filter menu, and the clearing of the filter of cleared cells.
 */
public class FilterAction extends CalcAction {

    public static final String ACTION_ID = "data/filter";

    /**
     * The shared instance, whose only condition is SelectionCondition.
     */
    public static final FilterAction INSTANCE = new FilterAction(new ActionCondition[] {SelectionCondition.INSTANCE});

    public FilterAction(ActionCondition[] conditions) {
        super(ACTION_ID, conditions);
    }

    /**
     * The menu holds the filter commands; it does nothing itself.
     */
    public void actionPerformed(ActionEvent e) {
    }

    /**
     * Takes the filter off the sheet when the range holds the filtered range.
     *
     * @return the edit of the change, or null when there was none
     */
    public FilterUndoEdit clearFilter(Object window, Object book, Sheet sheet, CellRange range) {
        AutoFilter filter = sheet.getAutoFilter();
        // Only a range covering the whole filtered range takes the filter off. A partial overlap
        // leaves it on.
        if (filter == null || !range.contains(filter.getRange())) {
            return null;
        }
        sheet.setAutoFilter(null);
        // The edit is given the filter that was removed, so that the removal can be undone.
        return new FilterUndoEdit(sheet, filter, null);
    }
}
