/*
 * Toggles the AutoFilter of the active window's active sheet. If a filter is present, its criteria
 * are cleared and it is dropped. Otherwise the list range around the selection is looked up and
 * passed to the subclass's createAutoFilter, and the result is installed. Both branches end by
 * marking the book modified and refreshing the filter layer, then the view's layout and painting.
 */
package com.tf.cvcalc.view.action;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.SortException;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.util.MessageUtil;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.doc.AutoFilter;
import com.tf.cvcalc.doc.BaseSheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;

/**
 * Turns the AutoFilter of the active sheet on, over the list of the selection, or off, showing
 * every row again.
 */
public abstract class BaseAutoFilterAction extends CalcAction {

    public static final String ACTION_NAME = "data/filter/autofilter";

    protected BaseAutoFilterAction(ActionCondition[] conditions) {
        super(ACTION_NAME, conditions);
    }

    /** @return the filter of the range of the sheet */
    protected abstract AutoFilter createAutoFilter(BaseSheet sheet, CellRange range);

    public void actionPerformed(ActionEvent e) {
        CalcWindow window = WindowManager.getActiveWindow();
        if (window == null) {
            return;
        }
        BookView view = window.getBookView();
        Sheet sheet = window.getActiveSheet();
        // Only whether a filter exists picks the branch, so each call flips the state.
        if (sheet.getAutoFilter() != null) {
            // Clearing comes before detaching, while the filter is still reachable through the
            // sheet; after setAutoFilter(null) there is no handle left to clear it.
            sheet.getAutoFilter().clearCriteria();
            sheet.setAutoFilter(null);
        } else {
            CellRange range;
            try {
                range = view.getListRangeFinder().findListRange(sheet, sheet.getSelection());
            } catch (SortException ex) {
                MessageUtil.showMessage("ID_MSG_MULTIPLE_SELECTION_NOT_VALID", JOptionPane.WARNING_MESSAGE);
                return;
            }
            // When no list is found, the selection's active range is used as it stands; a found
            // list range with no content is refused instead.
            if (range == null) {
                range = sheet.getSelection().getActiveRange();
            } else if (range.isEmpty(sheet)) {
                MessageUtil.showMessage("ID_MSG_CANNOT_FIND_AUTOFILTER_RANGE", JOptionPane.WARNING_MESSAGE);
                return;
            }
            sheet.setAutoFilter(createAutoFilter(sheet, range));
        }
        sheet.getBook().setModified(true);
        view.getFilterLayer().refresh();
        view.revalidate();
        view.repaint();
    }
}
