/*
 * Popup action that starts editing a chart. When fired, it takes the current frame's active sheet,
 * casts the first shape of that sheet's container selection to a ChartObject, asks the viewport
 * for that object's ChartRootBean and calls startEditing on it. Its texts come from CalcStrings;
 * it has no icon or menu text and is enabled by default.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcStrings;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.doc.ChartObject;
import com.tf.cvcalc.doc.Sheet;
import com.tf.cvcalc.view.BookView;
import com.tf.cvcalc.view.ChartRootBean;
import com.tf.cvcalc.view.FrameContext;
import com.tf.cvcalc.view.MainFrame;
import com.tf.cvcalc.view.ui.CalcAction;

import java.awt.event.ActionEvent;

/**
 * Edit Chart.
 */
public class ChartEditAction extends CalcAction {
    
    /** Action ID */
    public static final String ACTION_ID = "ChartEditAction";
    
    /**
     * Shared instance built with a null condition array, which goes to CalcAction as is.
     */
    public static ChartEditAction INSTANCE = new ChartEditAction(null);
        
    @SuppressWarnings("synthetic-access")
    public ChartEditAction(ActionCondition[] ctrls) {
        super(ACTION_ID, ctrls);
    }
    
    /** 
     * Edit Chart.
     * 
     * @param e the action event, unused
     */    
    public void actionPerformed(ActionEvent e) {
        MainFrame mainFrame = FrameContext.getCurrentFrame();
        // With no current frame there is no sheet or chart to work on, so the action returns
        // quietly.
        if(mainFrame==null) {
            return;
        }
        BookView bookView = mainFrame.getBookView();
        Sheet sheet = bookView.getActiveSheet();
        // The chart that the popup was opened on is the selected shape.
        ChartObject chartObj = (ChartObject) sheet.getContainer().getSelection().getShape(0);
        bookView.getViewport().getBean(chartObj);
        // The bean the viewport returns for the chart object is the one whose startEditing is
        // called.
        ChartRootBean chartRootBean = bookView.getViewport().getBean(chartObj);
        chartRootBean.startEditing();
    }
    
    @Override
    protected String getIconPath(){
        return null;
    }
    
    /** {@inheritDoc} */
    @Override
    protected String getDescription() {
        return CalcStrings.get("ID_DESC_EDIT_CHART");
    }
    
    /** {@inheritDoc} */    
    @Override
    protected String getPopupText() {
        return CalcStrings.get("ID_POPUP_ITEM_EDIT_CHART");
    }
    
    /** {@inheritDoc} */    
    @Override
    protected String getMenuText() {
        return null;

    }
    
    /** {@inheritDoc} */    
    @Override
    protected int getMnemonic() {
    	// The mnemonic is the fixed character 'A' rather than a looked-up string.
    	return 'A';
    }

    /** {@inheritDoc} */
    public boolean isEnabledByDefault() {
        return true;
    }

}
