/*
 * Copies the current selection to the clipboard. If a text component has focus, it copies that
 * component's own selection; otherwise the inherited action flow runs. copy reads the active
 * sheet's selection and narrows it to visible ranges while the sheet's auto-filter is filtering.
 * It then asks CopyTypeResolver for a copy type and bundles the book view, book, sheet and a copy
 * of the ranges into EditParams. The CopyData built from those params goes to ClipboardHelper only
 * when the resolved type is positive.
 */
package com.tf.calc.view.action;

import com.tf.calc.view.edit.CalcCopyData;
import com.tf.cvcalc.ctrl.ActionTask;
import com.tf.cvcalc.ctrl.edit.CopyTypeResolver;
import com.tf.cvcalc.doc.CalcSheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.DocUtil;
import com.tf.cvcalc.doc.RangeList;
import com.tf.cvcalc.doc.util.RangeUtil;
import com.tf.cvcalc.view.CalcBookView;
import com.tf.cvcalc.view.DocumentWindow;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.action.AbstractCopyAction;
import com.tf.cvcalc.view.edit.CopyData;
import com.tf.cvcalc.view.edit.EditParams;
import com.tf.cvcalc.view.ui.ClipboardTask;
import com.tf.cvcalc.view.ui.CopyTask;
import com.tf.cvcalc.view.ui.FocusTask;
import com.tf.cvcalc.view.ui.WindowTask;

import java.awt.event.ActionEvent;

import javax.swing.text.JTextComponent;

public class CopyAction extends AbstractCopyAction {

    /**
     * Shared instance, built with the window, copy, focus and clipboard tasks in that order.
     */
    public static final CopyAction INSTANCE = new CopyAction(new ActionTask[] {
            WindowTask.INSTANCE, CopyTask.INSTANCE, FocusTask.INSTANCE, ClipboardTask.INSTANCE});

    protected CopyAction(ActionTask[] tasks) {
        super(tasks);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // A focused text component copies its own text selection.
        JTextComponent comp = WindowManager.getActiveWindow().getActiveTextComponent();
        if (comp == null) {
            super.actionPerformed(e);
        } else {
            comp.copy();
        }
    }

    public boolean copy(DocumentWindow cw) {
        CalcBookView bookView = cw.getBookView();
        CalcSheet sheet = bookView.getActiveSheet();
        RangeList range = sheet.getSelection();
        // The visible-range step runs only when a filter is both present and active; an unfiltered
        // auto-filter keeps the raw selection.
        if (sheet.getAutoFilter() != null && sheet.getAutoFilter().isFiltered()) {
            range = DocUtil.getVisibleRanges(sheet, range);
        }

        CellRange[] ranges = range.toArray();
        int type = CopyTypeResolver.resolve(sheet, ranges);
        EditParams params = new EditParams(0, type);

        params.put("bookView", bookView);
        params.put("book", bookView.getBook());
        params.put("sheet", sheet);
        params.put("ranges", RangeUtil.copyOf(ranges));

        // A type of zero or below leaves the clipboard untouched and returns false, although the
        // params have already been filled.
        if (type > 0) {
            ClipboardHelper.setContents(createCopyData(params));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Subclasses override this to supply a different CopyData for the same params; the default
     * wraps them in a CalcCopyData.
     */
    protected CopyData createCopyData(EditParams params) {
        return new CalcCopyData(params);
    }
}
