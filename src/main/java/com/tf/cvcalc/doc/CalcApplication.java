package com.tf.cvcalc.doc;

import java.util.ArrayList;
import java.util.List;

import com.tf.calc.doc.Book;
import com.tf.calc.view.CalcWindow;
import com.tf.common.util.PathUtil;
import com.tf.cvcalc.view.ApplicationContext;
import com.tf.cvcalc.view.WindowManager;

/**
 * The running program: its properties (such as "RecentDirectory"), its services, its open books
 * and the files recently opened or saved.
 */
public class CalcApplication implements com.tf.cvcalc.view.CalcApplication, ApplicationContext {

    /** How many recent files the File menu lists unless the setting RecentFileCount says otherwise. */
    public static final int RECENT_FILE_COUNT = 4;

    /**
     * One instance for the whole run, made when the class loads.
     */
    private static final CalcApplication INSTANCE = new CalcApplication();

    /**
     * Newest first; reads and writes hold this object's lock.
     */
    private final List<String> recentFiles = new ArrayList<String>();

    public static CalcApplication getInstance() {
        return INSTANCE;
    }

    /**
     * @return the property of the run, such as "RecentDirectory", kept with the settings
     */
    public Object getProperty(String key) {
        // The properties are stored in the shared document settings.
        return DocumentSettings.getInstance().getValue(key);
    }

    public void setProperty(String key, Object value) {
        DocumentSettings.getInstance().setValue(key, value);
    }

    public Object getObject(String name) {
        return DocumentContext.getInstance().lookup(name);
    }

    /**
     * Same as {@link #getObject(String)}.
     */
    public Object getService(String name) {
        return getObject(name);
    }

    public DocumentContext getDocumentContext() {
        return DocumentContext.getInstance();
    }

    public Book findBook(String fileName) {
        for (CalcWindow w : WindowManager.getWindows()) {
            // Books without a path never match.
            String path = w.getBook().getProperties().getString("String Path", null);
            // Matches by file name alone, ignoring case and directory, so the first open book of
            // that name is returned.
            if (path != null && PathUtil.getFileName(path).equalsIgnoreCase(fileName)) {
                return w.getBook();
            }
        }
        return null;
    }

    /**
     * @return whether a book of a file of that name is open
     */
    public boolean isBookOpen(String fileName) {
        return findBook(fileName) != null;
    }

    /**
     * @return the paths of the files recently opened or saved, the last one first
     */
    public synchronized List<String> getRecentFiles() {
        // Returns a copy cut to the current count setting, which may be lower than when the list
        // was filled.
        return new ArrayList<String>(recentFiles.subList(0,
                Math.min(recentFiles.size(), com.tf.calc.doc.CalcPreferences.getRecentFileCount())));
    }

    /**
     * Puts a path first in the recent files.
     */
    public synchronized void addRecentFile(String path) {
        // Removing first keeps a path from being listed twice.
        recentFiles.remove(path);
        recentFiles.add(0, path);
        // Drops the oldest paths until the count setting is met.
        while (recentFiles.size() > com.tf.calc.doc.CalcPreferences.getRecentFileCount()) {
            recentFiles.remove(recentFiles.size() - 1);
        }
    }
}
