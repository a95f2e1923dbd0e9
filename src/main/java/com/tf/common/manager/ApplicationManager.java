package com.tf.common.manager;

import javax.swing.SwingUtilities;

import com.tf.calc.doc.Book;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.action.NewFileAction;
import com.tf.cvcalc.view.WindowManager;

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
}
