package com.tf.cvcalc.view;

import javax.swing.SwingUtilities;

import com.tf.common.debug.DebugLog;
import com.tf.common.debug.LogCategory;
import com.tf.cvcalc.doc.filter.FilterInput;
import com.tf.cvcalc.doc.filter.ImportFilter;
import com.tf.cvcalc.view.action.FileLoadHandler;

/**
 * Finishes the opening of a file that a filter has read: it hands the filter to its finish
 * listener on the event thread, after the events already queued.
 */
public class FilterWorker {

    private final ImportFilter filter;
    private FileLoadHandler finishListener;

    public FilterWorker(WorkbookWindow window, ImportFilter filter, FilterInput input, boolean isLoad) {
        this.filter = filter;
    }

    public void setFinishListener(FileLoadHandler finishListener) {
        this.finishListener = finishListener;
    }

    public void start() {
        // This runs later on the event thread, so start returns at once and queued events go
        // first. A finish listener must be set before it runs.
        SwingUtilities.invokeLater(() -> {
            try {
                finishListener.onFilterLoaded(filter);
            } catch (IllegalStateException e) {
                // the user chose not to open the file
                DebugLog.error(LogCategory.CALC, "open cancelled", e);
            }
        });
    }
}
