/*
 * Opens a recent file whose full path arrives as the ActionEvent's command string. It defers to
 * FileOpenAction: nothing happens when its OPEN action is disabled, a document accepted by
 * confirmOpen is activated by name instead of being opened again, and otherwise OPEN opens the
 * file. The parent directory is stored as the application's "RecentDirectory" property before
 * opening, and a missing file produces a warning message.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcWindow;
import com.tf.common.api.IApplication;
import com.tf.common.manager.ApplicationManager;
import com.tf.cvcalc.base.util.StringUtil;
import com.tf.cvcalc.doc.util.PathUtil;
import com.tf.cvcalc.view.CalcApplication;
import com.tf.cvcalc.view.FrameManager;
import com.tf.cvcalc.view.ViewUtil;
import com.tf.cvcalc.view.ui.DocumentController;
import com.tf.io.XFile;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 * The Action is responsible to open a recent file.
 */
public class RecentFileOpenAction extends com.tf.cvcalc.view.ui.CalcAction {

    public static final String actionName = "RecentFileOpenAction";
    public static final RecentFileOpenAction INSTANCE = new  RecentFileOpenAction(new com.tf.cvcalc.ctrl.ActionController[] { DocumentController.INSTANCE });

    /**
     * private constructor, used for singleton.
     */
    private RecentFileOpenAction(com.tf.cvcalc.ctrl.ActionController[] controllers) {
        super(actionName, controllers);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void actionPerformed(ActionEvent a) {
        CalcWindow calcWindow = FrameManager.getActiveFrame();
        if (calcWindow == null) {
            return;
        }
        
        // A disabled Open action also blocks opening from the recent list.
        if (!FileOpenAction.OPEN.isEnabled()) {
        	return;
        }
        
        // get the absolute path for open
        String filePath = a.getActionCommand();
        
        // extract the file name from the path
        String fileName = PathUtil.getFileName(filePath);
        
        CalcApplication app = (CalcApplication) calcWindow.getApplication();
        // When confirmOpen returns true the document is activated by file name and the rest,
        // including saving the directory, is skipped.
        boolean confirmed = FileOpenAction.confirmOpen(filePath, app);
		if (confirmed) {
			FileOpenAction.activateDocument(fileName, app);
			return;
		}
		
		// get the directory path and store it for the next open action.
		String lastDir = filePath.substring(0, filePath.indexOf(fileName));
		calcWindow.getApplication().setProperty("RecentDirectory", lastDir);
        
		XFile file = new XFile(filePath);
		if (file.exists()) {
			// A window that is also an IApplication opens the file itself only when canOpen
			// allows; otherwise ApplicationManager opens it by application ID and path, and other
			// windows always use FileOpenAction.OPEN.
			if (calcWindow instanceof IApplication) {
				IApplication iApp = (IApplication) calcWindow;
				if (iApp.canOpen()) {
					FileOpenAction.OPEN.openFile(calcWindow, file);
				} else {
					ApplicationManager.getInstance().openDocument(calcWindow.getApplicationID(), filePath);
				}
			} else {
				FileOpenAction.OPEN.openFile(calcWindow, file);
			}
		} else {
			// The path is inserted into the not-found message and shown as a warning dialog.
			String msg = StringUtil.format(CalcStrings.get("ID_MSG_CANNOT_FIND_FILE"), filePath);
			ViewUtil.showMessage(msg, JOptionPane.WARNING_MESSAGE);
		}
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected String getIconPath() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getPopupText() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getDescription() {
        return null;
    }
}
