/*
 * Runs after a file's filter has loaded the document: it fills the book's properties with
 * open-time settings and then schedules the book to be shown on the Swing event thread.
 * onFilterLoaded marks backup files read-only and passes the result to the owning FileOpenAction
 * through applyOpenResult. It then records the filter id, read-only state, unsupported-feature
 * lists and password as properties. If the file recommends read-only, the user is asked first, and
 * a cancelled prompt aborts before the ShowBookTask is queued.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.Messages;
import com.tf.calc.view.util.DialogUtil;
import com.tf.common.debug.Debug;
import com.tf.common.debug.LogCategory;
import com.tf.cvcalc.base.util.StringUtil;
import com.tf.cvcalc.doc.BookProperties;
import com.tf.cvcalc.doc.DocUtil;
import com.tf.cvcalc.doc.filter.BookFilter;
import com.tf.cvcalc.doc.filter.Filter;
import com.tf.cvcalc.doc.filter.FilterSettings;
import com.tf.cvcalc.view.DocumentWindow;
import com.tf.cvcalc.view.ViewUtil;
import com.tf.cvcalc.view.action.FileLoadHandler;
import com.tf.io.XFUtil;
import com.tf.io.XFile;

import java.io.IOException;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Applies the open settings of a loaded file to its book and then shows the book.
 */
public class FileOpenFilterAction extends FileLoadHandler {

    /** Window the file is opened in. */
    private DocumentWindow view;
    
    /**
     * Read-only request passed in by the caller; a backup file changes only the local copy in
     * onFilterLoaded, not this field.
     */
    private boolean readOnly;
    
    private FilterSettings filterSettings;

    /**
     * Owning open action; it is handed to the FileLoadHandler base and receives the open result.
     */
    final FileOpenAction action;

    FileOpenFilterAction(FileOpenAction action, DocumentWindow view, FilterSettings filterSettings, boolean readOnly) {
    	super(action, view);
        this.action = action;
        this.view = view;
        this.filterSettings = filterSettings;
        this.readOnly = readOnly;
    }
    
    public void onFilterLoaded(Filter filter) {
        XFile file = filterSettings.getFile();
        String filePath = file.getAbsolutePath();
    	
        BookFilter _filter = (BookFilter) filter;

        BookProperties param = _filter.getDocument().getProperties();

        // The local copy lets a backup file reach applyOpenResult as read-only, while the later
        // ReadOnly property is still decided from the field.
        boolean readOnly = this.readOnly;

        if (ViewUtil.isBackupFile(filePath)) {
            // set the backup file id and read only if the document is a backup document
            param.setProperty("BackupFileIdentifiers", DialogUtil.getBackupFileIdentifiers(filePath));
            readOnly = true;
        }

        action.applyOpenResult(view, param, file, readOnly);

        param.setProperty("int FilterID", _filter.getFilterId());

        param.setProperty("Opened File", true);
        param.setProperty("boolean Ignorable", false);

        // When the caller asked for read-only, the read-only-recommended prompt is skipped
        // entirely.
        if (this.readOnly) {
            param.setProperty("boolean ReadOnly", this.readOnly);

        } else if (_filter.getDocument().getFileInfo().isReadOnlyRecommended()) {
            String msg = StringUtil.format(
                    Messages.get("ID_MSG_READ_ONLY_REQUESTED"), DocUtil.getFileName(filterSettings.getFilePath()));

            // Any answer other than No releases the file lock; Yes then opens read-only and any other
            // answer aborts with IllegalStateException before the book is shown.
            int ret = ViewUtil.showConfirmDialog(view, msg, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
            if (ret != JOptionPane.NO_OPTION) {
                try {
                    XFUtil.releaseLock(view, file);

                } catch (IOException e1) {
                    Debug.error(LogCategory.CALC, e1.getMessage(), e1);
                }

                if (ret == JOptionPane.YES_OPTION) {
                    param.setProperty("boolean ReadOnly", true);
                } else {
                    throw new IllegalStateException();
                }
            }
        }

        // Each feature list is stored only when non-null and non-empty, so an absent property
        // means the filter reported none.
        List unsupportedFeatures = _filter.getUnsupportedFeatures();
        if (null != unsupportedFeatures && unsupportedFeatures.size() > 0) {

            param.setProperty("unsupported vector", unsupportedFeatures);
        }

        List criticalUnsupportedFeatures = _filter.getCriticalUnsupportedFeatures();
        if (null != criticalUnsupportedFeatures && criticalUnsupportedFeatures.size() > 0) {

            param.setProperty("critical unsupported vector",
                    criticalUnsupportedFeatures);
        }

		// A null password leaves the property unset.
		String password = filterSettings.getPassword();
		if (password != null) {
			param.setProperty("file password", password);
		}
			
        // Show book
        SwingUtilities.invokeLater(new ShowBookTask(this, param));
    }

    /**
     * Static accessor for the private view field, for package code that holds only this object.
     */
    static DocumentWindow getView(FileOpenFilterAction action) {
        return action.view;
    }
    
}
