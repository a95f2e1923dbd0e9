/*
 * Recalculates the formulas of the book in the active window when the user asks for an immediate
 * calculation. The static recalculate holds all the logic, so other code can run it without an
 * event. The engine's boolean result decides whether the book view gets a "miscModified" property
 * change. The view is revalidated and repainted afterwards in every case, including after an
 * error.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.exception.CalcException;
import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.EditingCondition;
import com.tf.cvcalc.view.AbstractBookView;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.NoDocumentCondition;

import java.awt.event.ActionEvent;

/**
 * <p>
 * 'Calculate Now'를 눌렀을 때 발생하는 action 입니다.
 * </p>
 */
public class CalculationNowAction extends CalcAction {
    /** The action name for 'Calculate Now' action */
    public static final String ACTION_NAME = "CalculationNowAction";
    /**
     * Shared instance, enabled through the editing and no-document conditions.
     */
    public static final CalculationNowAction INSTANCE = new CalculationNowAction(new ActionCondition[] { EditingCondition.INSTANCE, NoDocumentCondition.INSTANCE });

    public CalculationNowAction(ActionCondition[] conditions) {
        super(ACTION_NAME, conditions);
    }
    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e) {
        // Delegates to the static method so the same work runs whether it comes from a menu event
        // or a direct call.
        recalculate();
    }
    
    /**
     * Recalculates all cells in the workbook.
     */
    public static void recalculate() {
        // Without an active window there is no book to recalculate, so the method does nothing at
        // all.
        CalcWindow calcForm = WindowManager.getActiveWindow();
        if (calcForm != null) {
            Book model = calcForm.getBook();
            
            // Stays false when the engine throws, so a failed recalculation never sends the
            // modification event below.
            boolean result = false;
            
            try {
                result = model.getCalcEngine().recalculate();
                
            } catch (CalcException e) {
                // The error goes to the view's controller for display instead of reaching the
                // caller, so execution goes on to the repaint steps.
                calcForm.getBookView().getController().showError(e);
            }
            AbstractBookView cview = calcForm.getBookView();
            if (result) {
                // Sent only when the engine reports true, so the view is told about a change only
                // when the recalculation itself reports one.
                cview.propertyChange(new CalcPropertyChangeEvent(calcForm, "miscModified", null, null));
            }
            // Relayout and repaint run whether or not the recalculation succeeded.
            cview.revalidate();
            cview.repaint();
        }
    }

    /**
     * {@inheritDoc}
     */
    protected String getIconPath() {
        return null;
    }
    /**
     * {@inheritDoc}
     */
    protected String getDescription() {
        return null;
    }
    /**
     * {@inheritDoc}
     */
    protected String getTooltip() {
        return null;
    }
    /**
     * {@inheritDoc}
     */
    protected String getMenuText() {
        return null;
    }
    /**
     * {@inheritDoc}
     */
    protected int getMnemonic() {
        // Fixed key code used as the mnemonic; the icon, description, tooltip and menu text
        // getters all return null.
        return 120;
    }
}
