package com.tf.common.manager;

import javax.swing.SwingUtilities;

import com.tf.calc.doc.Book;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.action.FileOpenAction;
import com.tf.calc.view.action.NewFileAction;
import com.tf.cvcalc.doc.DocumentSettings;
import com.tf.cvcalc.view.WindowManager;
import com.tf.io.XFile;

/**
 * Opens and closes the documents of the program, each in its window, known by its application ID.
 */
public class ApplicationManager {

    private static final ApplicationManager INSTANCE = new ApplicationManager();

    public static ApplicationManager getInstance() {
        return INSTANCE;
    }

    /**
     * Opens a new book of three sheets, named after the next book number, in a window of its own.
     */
    public void createNewDocument(int applicationID, Object params) {
        SwingUtilities.invokeLater(() -> CalcWindow.open(new Book(NewFileAction.nextBookName(), 3)));
    }

    /**
     * Closes the window of the application ID.
     */
    public void close(int applicationID, Object params) {
        SwingUtilities.invokeLater(() -> {
            for (CalcWindow w : WindowManager.getWindows()) {
                if (w.getApplicationID() == applicationID) {
                    w.dispose();
                }
            }
        });
    }

    /**
     * @return whether saving skips the warning about what the file type cannot keep
     */
    public static boolean isFilterWarningDisabled() {
        return DocumentSettings.getInstance().isSet("FilterWarningDisabled");
    }

    /**
     * Opens a file in a new window of the application.
     */
    public void openDocument(int applicationID, String path) {
        SwingUtilities.invokeLater(() -> FileOpenAction.OPEN.openFile(WindowManager.getActiveWindow(), new XFile(path)));
    }

    /**
     * Same as {@link EnvironmentManager#isMobile()}.
     */
    public static boolean isMobile() {
        return EnvironmentManager.isMobile();
    }
}
