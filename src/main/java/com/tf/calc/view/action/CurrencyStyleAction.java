/*
 * Applies the currency number style to the selected cells, either on the current sheet or, in
 * group mode, on every selected sheet as one compound undo step. Both paths wrap the work in a
 * book-view edit session. That session closes with endEdit on success or cancelEdit on any
 * exception. In group mode the book's updating flag is forced on for the loop and restored in
 * finally. Each sheet's edit from the controller's applyCurrencyStyle is collected into a
 * MultiSheetEdit that was registered before the loop. The view is repainted and given focus after
 * either path.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.ProtectedSheetCondition;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.CDRID;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.ShapeCondition;
import com.tf.calc.view.undo.MultiSheetEdit;
import com.tf.common.manager.AppManager;
import com.tf.cvcalc.base.format.CurrencyFormats;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.EditingCondition;
import com.tf.cvcalc.ctrl.ReadOnlyCondition;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.ChartCondition;
import com.tf.cvcalc.view.ui.DrawingCondition;
import com.tf.cvcalc.view.ui.GroupSheetCondition;
import com.tf.cvcalc.view.ui.NoDocumentCondition;

import java.awt.event.ActionEvent;

import javax.swing.undo.UndoableEdit;

public class CurrencyStyleAction extends CalcAction {
    public static final String ACTION_NAME = "CurrencyStyleAction";

    /**
     * Eight conditions decide when the action is enabled, covering editing, no document, protected
     * sheet, chart, drawing, group sheet, shape and read-only states.
     */
    public static final CurrencyStyleAction INSTANCE = new CurrencyStyleAction(new ActionCondition[]{EditingCondition.INSTANCE,
            NoDocumentCondition.INSTANCE, ProtectedSheetCondition.INSTANCE, ChartCondition.INSTANCE,
            DrawingCondition.INSTANCE, GroupSheetCondition.INSTANCE, ShapeCondition.INSTANCE,
            ReadOnlyCondition.INSTANCE}); 
    
    public CurrencyStyleAction(ActionCondition[] conditions) {
        super(ACTION_NAME, conditions);
    }

    public void actionPerformed(ActionEvent e) {
        CalcWindow calcForm = WindowManager.getActiveWindow();
        if (calcForm == null) {
            return;
        }
        BookView cview = calcForm.getBookView();
        Book model = cview.getDocument();
        // Opens the edit session that each branch below must close, with endEdit on success or
        // cancelEdit in its catch block.
        cview.beginEdit();
        if (model.isGroupMode()) {
            // The previous flag is kept so the finally block restores it whether the loop succeeds
            // or throws.
            boolean isUpdating = model.isUpdating();
            
            // 아래부분이 처리되면 updating 연산이 유지가 안됨
            model.setUpdating(true);
            MultiSheetEdit compoundEdit = new MultiSheetEdit(cview, model.getActiveSheetIndex());
            
            // The compound edit is registered while still empty; child edits are appended to it
            // inside the loop.
            cview.addUndoableEdit(compoundEdit);
            try {
                for (int i = 0; i < model.getSheetCount(); i++) {
                    // Only sheets marked selected get the style; a null edit from the controller
                    // for a sheet is skipped rather than added.
                    if (model.getSheet(i).isSelected()) {
                        UndoableEdit undoableEdit = calcForm.getBookView().getController().applyCurrencyStyle(model.getSheet(i));
                        if (undoableEdit != null) {
                            compoundEdit.addEdit(undoableEdit);
                        }
                    }
                }
                compoundEdit.end();
                cview.endEdit();
            } catch (Exception ex) {
                // The compound edit is ended on failure too, so it is closed whichever way the
                // loop exits before the session is cancelled.
                compoundEdit.end();
                cview.cancelEdit();
            } finally {
                model.setUpdating(isUpdating);
            }
        } else {
            try {
                // In single-sheet mode the controller's edit for the current sheet is registered
                // directly with the view.
                cview.addUndoableEdit(cview.getController().applyCurrencyStyle(cview.getCurrentSheet()));
                cview.endEdit();
            } catch (Exception ex) {
                cview.cancelEdit();
            }
        }
        // Repaint and focus run after both branches, whether the edit ended or was cancelled.
        cview.repaint();
        cview.requestFocus();
    }
    
    /**
     * 아이콘 패스를 돌려준다.
     * @return 아이콘 패스
     */
    protected String getIconPath() {
        // Mobile builds use a fixed image; otherwise the file name comes from CurrencyFormats
        // under the view image folder.
        if (AppManager.isMobile()) {
            return "com/tf/common/images/mobile/currency_style_42.png";
        }
    	
        return "com/tf/calc/view/images/" + CurrencyFormats.getCurrencyIconName();
    }
    
    /**
     * {@inheritDoc}
     */
    protected String getDescription() {
        return CDRID.getString("ID_DESC_STYLE_CURRENCY");
    }
    /**
     * 툴팁 텍스트를 돌려준다.
     * @return 툴팁 텍스트
     */
    protected String getTooltip() {
        return CDRID.getString("ID_TOOLTIPS_CURRENCY_STYLE");
    }
}
