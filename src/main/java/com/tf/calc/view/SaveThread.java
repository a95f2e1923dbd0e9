/*
 * Saves a book off the event thread through an export filter, keeping the window busy only while
 * the filter writes. When the write throws IOException, the error is logged, a message is shown
 * later on the event thread, and the save ends there. Otherwise, unless the mode is
 * SAVE_MODE_NONE, the book's properties, title and recent files are updated (except in silent
 * mode), the book is marked unmodified and "afterSave" goes to the window's listeners, all on the
 * event thread.
 */
package com.tf.calc.view;

import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import com.tf.calc.doc.Book;
import com.tf.calc.view.action.SaveAction;
import com.tf.common.debug.DebugLog;
import com.tf.common.debug.LogCategory;
import com.tf.common.util.MessageResources;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.doc.BookProperties;
import com.tf.cvcalc.doc.filter.ExportFilter;
import com.tf.cvcalc.doc.filter.XLSFile;
import com.tf.cvcalc.view.CVWindow;
import com.tf.cvcalc.view.ViewUtil;

/**
 * Writes what an export filter made to its file, then notes in the book where it was saved and
 * tells the window's listeners ("afterSave").
 */
public class SaveThread extends Thread {

    private final CalcWindow window;
    private final ExportFilter filter;
    private final XLSFile file;
    /**
     * Starts as SAVE_MODE_SAVE; the constructor's silently flag or setSaveMode changes it, and run
     * reads it only after the filter has finished writing.
     */
    private int saveMode = SaveAction.SAVE_MODE_SAVE;

    public SaveThread(CVWindow window, ExportFilter filter, XLSFile file, boolean silently) {
        super("save");
        // The cast throws ClassCastException unless the given window is a CalcWindow.
        this.window = (CalcWindow) window;
        this.filter = filter;
        this.file = file;
        if (silently) {
            this.saveMode = SaveAction.SAVE_MODE_SILENT;
        }
    }

    /**
     * @param saveMode one of the SAVE_MODE_ values of {@link SaveAction}
     */
    public void setSaveMode(int saveMode) {
        this.saveMode = saveMode;
    }

    @Override
    public void run() {
        window.setBusy(true);
        try {
            filter.save(file);
        } catch (IOException e) {
            DebugLog.error(LogCategory.CALC, e.getMessage(), e);
            SwingUtilities.invokeLater(() -> ViewUtil.showMessage(window,
                    MessageResources.getString("SAVE_ERROR_FAILED"), JOptionPane.ERROR_MESSAGE));
            return;
        } finally {
            // The finally block clears the busy state after success and after failure, including
            // the early return in the catch block.
            window.setBusy(false);
        }
        // A save in this mode writes the file and touches nothing else: no properties, no modified
        // flag, no "afterSave" event.
        if (saveMode == SaveAction.SAVE_MODE_NONE) {
            return; // a copy for a viewer or a mail: the book keeps its path and state
        }
        // These steps set the window title and notify listeners, so they run on the event dispatch
        // thread: at once when already there, otherwise queued with invokeLater.
        Runnable saved = () -> {
            Book book = file.getBook();
            BookProperties p = book.getProperties();
            if (saveMode != SaveAction.SAVE_MODE_SILENT) {
                String path = file.getFile().getAbsolutePath();
                p.setValue("String Path", path);
                p.setBoolean("Opened File", true);
                p.setBoolean("boolean ReadOnly", false);
                p.setValue("int FilterID", file.getFilterId());
                window.setTitle(CalcWindow.titleOf(book));
                window.getApplication().addRecentFile(path);
            }
            // A silent save still clears the modified flag and fires "afterSave", but keeps the
            // book's recorded path, filter, title and recent files as they were.
            book.setModified(false);
            window.propertyChange(new CalcPropertyChangeEvent(window, "afterSave", null, null));
        };
        if (SwingUtilities.isEventDispatchThread()) {
            saved.run();
        } else {
            SwingUtilities.invokeLater(saved);
        }
    }
}
