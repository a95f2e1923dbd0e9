/*
 * Toggles the display of cell comments in the active window. The display mode is read and written
 * through static CommentOptions calls: 2 is used when all comments are shown and 1 when they are
 * hidden. After changing the mode, every note on every sheet of the book has its shape's hidden
 * flag and its own visibility set together, and the window is repainted.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcResources;
import com.tf.calc.doc.CommentOptions;
import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.ctrl.ActionTarget;
import com.tf.cvcalc.ctrl.DocumentTarget;
import com.tf.cvcalc.doc.BaseBook;
import com.tf.cvcalc.doc.Note;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.BaseAction;
import com.tf.cvcalc.view.ui.ChartTarget;
import com.tf.cvcalc.view.ui.ShapeTarget;
import com.tf.cvcalc.view.ui.WindowTarget;

import java.awt.event.ActionEvent;
import java.util.Iterator;

/**
 * Holds no state of its own, so the shared INSTANCE behaves the same as any new instance.
 */
public class ViewCommentAction extends BaseAction {

    // Action name
    public final static String ACTION_NAME = "view/comment";
    /**
     * Targets under which this action is registered.
     */
    public final static ViewCommentAction INSTANCE = 
    		new ViewCommentAction(new ActionTarget [] 
                          { 
                              DocumentTarget.INSTANCE,
                              WindowTarget.INSTANCE,
                              ShapeTarget.INSTANCE,
                              ChartTarget.INSTANCE,
                          });
    
    /**
     * Creates a new <code>ViewCommentAction</code>.
     * 
	 * @param targets   the targeting action
	 */
	public ViewCommentAction(ActionTarget [] targets) {

        // Name, icon, etc.
        super(ACTION_NAME, targets);
    }

    
    /**
     * Any mode other than 2, including 1, leads to showComments, so repeated calls alternate
     * between showing and hiding.
     */
    public void actionPerformed(ActionEvent e) {
    	// 2: all comments are shown
    	if (CommentOptions.getDisplayMode() == 2) {
    		hideComments();
    	} else {
    		showComments();
    	}
    }
    
    public void showComments() {
        CalcWindow awindow = WindowManager.getActiveWindow();
        if (awindow != null) {
        	// The mode is written only when it differs from 2; notes are updated either way.
        	if (CommentOptions.getDisplayMode() != 2)
        		CommentOptions.setDisplayMode((byte) 2);

        	// The flag is the hide argument, so false unhides each note's shape and makes the note
        	// visible.
        	setCommentsVisible(awindow.getBook(), false);
        	awindow.repaint();
        }
    }
    
    public void hideComments() {
        CalcWindow awindow = WindowManager.getActiveWindow();
        if (awindow != null) {
        	// Only mode 2 is changed to 1; any other mode stays as it is while the notes are
        	// hidden.
        	if (CommentOptions.getDisplayMode() == 2)
        		CommentOptions.setDisplayMode((byte) 1);
        		
        	setCommentsVisible(awindow.getBook(), true);
        	awindow.repaint();
        }
    }
    
    /**
     * Visits every sheet from index 0 to getSheetCount() - 1 and every note on each; a sheet with
     * no notes is passed over. The book must not be null.
     */
    private void setCommentsVisible(BaseBook book, boolean hide) {
    	int ns = book.getSheetCount();
    	for (int i = 0; i < ns; i++) {
    		Iterator itr = book.getSheet(i).getNoteCollection().getNotes();
    		while (itr.hasNext()) {
    			Note note = (Note) itr.next();
    			// The shape's hidden flag and the note's visible flag are always set to opposite
    			// values, so the two stay consistent.
    			note.getShape().setHidden(hide);
    			note.setVisible(!hide);
    		}
    	}
    }

    // Icon path
    protected String getIconPath() {
        return null;
    }

    // The tip
    protected String getDescription() {
        return CalcResources.getString("ID_DESC_VIEW_COMMENT");
    }

    // The tip
    protected String getTooltip() {
        return null;
    }

    /**
     * The menu label
     */
    protected String getMenuText() {
        return CalcResources.getString("ID_MENU_ITEM_VIEW_COMMENT");
    }

    /**
     * The mnemonic character.
     */
    protected int getMnemonic() {
        return CalcMnemonics.getString("ID_MNEMONIC_MENU_VIEW_COMMMENT").charAt(0);
    }
}
