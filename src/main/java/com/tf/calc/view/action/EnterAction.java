/*
 * Handles the Enter key by sending the commit to whatever is active in the current window: a cell
 * selection, a chart selection, or the drawing handler for shapes. For a cell selection it either
 * replays the last tracked mouse event to the current mouse handler, or confirms the cell edit
 * through EditConfirmAction and then moves the cursor when move-after-enter is on. The static
 * helpers deliver that mouse event either as a release or, for selection handlers, as a synthetic
 * double-click press.
 */
package com.tf.calc.view.action;

import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcDesktop;
import com.tf.common.debug.LogCategory;
import com.tf.common.debug.TFLogger;
import com.tf.cvcalc.ctrl.ActionTarget;
import com.tf.cvcalc.doc.BaseSheet;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.view.AbstractBookView;
import com.tf.cvcalc.view.DocumentWindow;
import com.tf.cvcalc.view.SelectionManipulation;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.chart.ChartSelection;
import com.tf.cvcalc.view.ui.BaseAction;
import com.tf.cvcalc.view.ui.WindowTarget;
import com.tf.drawing.handler.DrawingHandler;
import com.tf.drawing.handler.EditingHandler;
import com.tf.drawing.handler.GroupSelectionHandler;
import com.tf.drawing.handler.HandlerManager;
import com.tf.drawing.handler.MouseHandler;
import com.tf.drawing.handler.SelectionHandler;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

/**
 * This action class is for the Exit operand Editing.
 */
public class EnterAction extends BaseAction {
	
	// Action name
	final public static String ACTION_NAME = "EnterAction";
	final public static EnterAction INSTANCE = new EnterAction(new ActionTarget []
    {
        WindowTarget.INSTANCE
    });
	
	/**
	 * Creates a new <code>EnterAction</code>.
	 * 
	 * @param targets   the targeting action
	 */
	protected EnterAction(ActionTarget [] targets) {

        // Name, icon, etc.
        super(ACTION_NAME, targets);
	}
	
	/**
	 * Invoke the exit operation.
	 */
	public void actionPerformed(ActionEvent e) {
		
		// With no active window there is nothing to commit.
		DocumentWindow awindow = WindowManager.getActiveWindow();
		if (awindow == null) {
		    return;
		}

		Object editorKind = awindow.getSelection();
		
        CalcDesktop desktop = ((CalcDesktop) awindow.getMainBean());
		HandlerManager action = desktop.getHandlerManager();
		// Without a handler manager no current handler can be found, so every branch below would
		// have nothing to act on.
		if (action == null) {
			return;
		}

		DrawingHandler actionObject = action.getCurrentHandler();
		
        AbstractBookView bookView = awindow.getBookView();
		// The last event recorded by the tracker may be null; dispatchRelease returns without
		// doing anything in that case.
		MouseEvent mouseEvent = bookView.getMouseTracker().getLastEvent();

		if (editorKind instanceof CellSelection) {
    		// While a mouse handler is current, the event goes to it instead of the cell edit
    		// being confirmed.
    		if (actionObject instanceof MouseHandler) {
    			dispatchRelease((MouseHandler) actionObject, mouseEvent);
    			
    		} else {
    		    Object clientProperty = bookView.getClientProperty("SelectionManipulationImpl");
    		    
    		    // Moving after the commit needs this manipulation object, so without it the edit
    		    // is not confirmed either.
    		    if (clientProperty == null || !(clientProperty instanceof SelectionManipulation)) {
    		        return;
    		    }
    		    SelectionManipulation manipulation = (SelectionManipulation) clientProperty;

    			// If confirming throws a RuntimeException, it is logged and the method returns
    			// before any cursor movement.
    			try {
		            EditConfirmAction.INSTANCE.actionPerformed(e);
		        } catch (RuntimeException ex) {
		            TFLogger.error(LogCategory.CALC, ex.getMessage(), ex);
		            return;
		        }
		        
		        // The cast assumes the book view is a BookView; another AbstractBookView subclass
		        // would throw ClassCastException here.
		        if (((BookView) bookView).isMoveAfterEnter()) {
		            
        			BaseSheet sheet = bookView.getActiveSheet();
            		// With a range selected the cursor moves within that range; otherwise it moves
            		// to the next cell.
            		if (sheet.getCells().isRangeSelected(sheet)) {
            			manipulation.moveInSelection();
            		} else {
            			manipulation.moveNext();
            		}
		        }
		    }
			
		} else if (editorKind instanceof ChartSelection) {
		    // chart popup is in
			return;
			
		} else {
		    
		    // A handler that is editing a shape gets a plain release even when it is also a
		    // selection handler, so the double-click conversion in dispatchRelease is skipped.
		    if (actionObject instanceof EditingHandler && ((EditingHandler) actionObject).getEditingShape() != null) {
		        ((EditingHandler) actionObject).mouseReleased(mouseEvent);
		        
    		} else if (actionObject instanceof MouseHandler) {
		        dispatchRelease((MouseHandler) actionObject, mouseEvent);
    		}
		}
	}

	// Icon path
	protected String getIconPath() {
		return null;
	}
	
	// The tip
	protected String getDescription() {
		return null;
	}
	
	// The tip
	protected String getTooltip() {
		return null;
	}
	
	/**
	 * Selection and group selection handlers get a press with click count 2 in place of the
	 * release; every other handler gets the release unchanged. A null handler or null event makes
	 * this a no-op.
	 */
	public static final void dispatchRelease(MouseHandler actionObject, MouseEvent mouseEvent) {
	    if (actionObject == null || mouseEvent == null) {
	        return;
	    }

	    if (actionObject instanceof SelectionHandler || actionObject instanceof GroupSelectionHandler) {
	        actionObject.mousePressed(toDoubleClickEvent(mouseEvent));
	    } else {
	        actionObject.mouseReleased(mouseEvent);
	    }
	}
	
	/**
	 * Unlike dispatchRelease, handlers other than the two selection kinds receive nothing here.
	 */
	public static final void dispatchPress(MouseHandler actionObject, MouseEvent mouseEvent) {
	    if (actionObject == null || mouseEvent == null) {
	        return;
	    }

	    if (actionObject instanceof SelectionHandler || actionObject instanceof GroupSelectionHandler) {
	        actionObject.mousePressed(toDoubleClickEvent(mouseEvent));
	    }
	}
	
	/**
	 * Source, id, modifiers, position, popup flag and button are copied, the timestamp is replaced
	 * with the current time, and the click count is forced to 2. Because the id is kept, an event
	 * recorded as a release still carries that id when it is passed to mousePressed. The source
	 * must be a Component, or the cast throws.
	 */
	public static final MouseEvent toDoubleClickEvent(MouseEvent mouseEvent) {
	    return new MouseEvent(
	            (Component) mouseEvent.getSource(), mouseEvent.getID(), 
	            System.currentTimeMillis(), mouseEvent.getModifiers(), 
	            mouseEvent.getX(), mouseEvent.getY(), 2, 
	            mouseEvent.isPopupTrigger(), mouseEvent.getButton()); 
	}
}
