/*
 * Runs the close sequence for one document view. If the document has a path and is not read-only,
 * its file cache is invalidated. A vetoable "beforeBookClose" event is then fired while the ASync
 * property is held false. If no listener vetoes, the task removes any custom file system entry for
 * the path, restores ASync, sets Ignorable to true and asks the application manager to close the
 * view's application ID.
 */
package com.tf.calc.view.action;

import com.tf.common.kong.Kong;
import com.tf.common.manager.ApplicationManager;
import com.tf.common.util.PathUtil;
import com.tf.common.util.SystemInfo;
import com.tf.cvcalc.doc.DocumentProperties;
import com.tf.cvcalc.view.DocumentView;
import com.tf.cvcalc.view.VetoablePropertyEvent;
import com.tf.io.XFUtil;
import com.tf.io.custom.CustomFileSystemInfo;

import java.io.IOException;

class BookCloseTask implements Runnable {

    /**
     * View being closed; its book properties decide which of the steps below run.
     */
    final DocumentView view;
    final CloseBookAction owner;
    
    
    BookCloseTask(CloseBookAction owner, DocumentView view) {
        this.owner = owner;
        this.view = view;
    }
    
    @Override
    public void run() {
        VetoablePropertyEvent changeEvent = new VetoablePropertyEvent(this, "beforeBookClose", null, null);

        // invalidates the file cache of a writable document
        DocumentProperties properties = view.getBookView().getProperties();
        
        // A null path skips cache invalidation, and the same possibly-null value is later checked
        // by PathUtil.
        String file_path = properties.getString("String Path", null);
        if (file_path != null) {
            try {
                if (!properties.getBoolean("boolean ReadOnly", false)) {
                    XFUtil.invalidateCache((Kong)view, file_path);
                }
            } catch (IOException e) {
                com.tf.common.debug.DebugLog.error(com.tf.common.debug.LogCategory.CALC, e.getMessage(), e);
            }
        }

        // the event is fired synchronously; the previous mode is restored afterwards
        boolean mode = properties.getBoolean("boolean ASync", true);
        properties.setBoolean("boolean ASync", false);
        
        // firing beforeBookClose event
        view.propertyChange(changeEvent);
        // A vetoed event cancels the close, and none of the following steps run.
        if (changeEvent.isVetoed() == true) {
            return;
        }
        
        // The custom file system entry is removed only when that feature is enabled and the path
        // is a custom one.
        if (SystemInfo.isCustomFileSystemEnabled() && PathUtil.isCustomPath(file_path)) {
            CustomFileSystemInfo.removeCustomFileSystemInfo(file_path);
        }

        properties.setBoolean("boolean ASync", mode);

        // Ignorable is set to true before closing; its default is also true, so an unset property
        // is left as it is.
        boolean isIgnorable = properties.getBoolean("boolean Ignorable", true);
        if (!isIgnorable) {
            properties.setBoolean("boolean Ignorable", true);
        }
        
        // The close itself goes through the application manager, keyed by the view's application
        // ID.
        ApplicationManager.getInstance().close(view.getApplicationID(), null);
    }
}
