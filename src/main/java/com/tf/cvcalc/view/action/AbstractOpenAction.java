package com.tf.cvcalc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcPreferences;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcWindow;
import com.tf.common.control.ComponentUtils;
import com.tf.common.control.impl.FileDialogFactory;
import com.tf.common.control.impl.IFileDialog;
import com.tf.common.util.PathUtil;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.CalcApplication;
import com.tf.cvcalc.view.FilterCollection;
import com.tf.cvcalc.view.ViewManager;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.WorkbookWindow;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.io.XFile;

/**
 * The open flow shared by the open actions: the file dialog, a file already open is brought to
 * the front, any other goes to {@link #openFile(WorkbookWindow, XFile)}.
 */
public abstract class AbstractOpenAction extends CalcAction {

    /** The index of the view that books open in, -1 until chosen. */
    protected int viewIndex = -1;

    protected AbstractOpenAction(String name, ActionCondition[] conditions) {
        super(name, conditions);
    }

    public void actionPerformed(ActionEvent e) {
        CalcWindow window = WindowManager.getActiveWindow();
        // A window is needed to own the dialog and to reach the application.
        if (window == null) {
            return;
        }
        // Runs before the dialog, so viewIndex is set even if the user cancels.
        configureView(ViewManager.getInstance());
        IFileDialog dialog = FileDialogFactory.createDialog(window, CalcStrings.getString("ID_MENU_ITEM_OPEN"),
                IFileDialog.OPEN, 1);
        FilterCollection filters = new FilterCollection();
        // The dialog lists the filters in this order; index 0, ALL, is selected by the setFilters
        // call below.
        for (int type : new int[] {FilterCollection.ALL, FilterCollection.XLSX, FilterCollection.XLS,
                FilterCollection.CSV, FilterCollection.TEXT}) {
            filters.addFilter(type);
        }
        dialog.setFilters(filters.getFilters(), 0);
        String dir = (String) window.getApplication().getProperty("RecentDirectory");
        // The directory a file was last opened from, or the default directory the first time.
        dialog.setCurrentDirectory(dir != null ? dir : CalcPreferences.getDefaultDirectory());
        dialog.setVisible(true);
        // Any result but 0, or no chosen file, ends the action.
        if (dialog.getResult() != 0 || dialog.getFile() == null) {
            return;
        }
        // Plain concatenation: the directory must end with a separator, or it merges with the
        // name.
        String path = dialog.getDirectory() + dialog.getFile();
        // Remembered even when the file is then not opened.
        window.getApplication().setProperty("RecentDirectory", dialog.getDirectory());
        // A book of the same file name already open is brought forward instead of read again, even
        // one from another folder.
        if (confirmOpen(path, window.getApplication())) {
            activateDocument(dialog.getFile(), window.getApplication());
        } else if (confirmOpen(window, path)) {
            // Read only when the subclass's check allows it.
            openFile(window, new XFile(path));
        }
    }

    /**
     * Chooses the view that books open in.
     */
    protected void configureView(ViewManager view) {
        // Always the index of view type 0, which is 0.
        viewIndex = view.getViewIndex(0);
    }

    /**
     * Reads the file and shows its book.
     */
    public abstract void openFile(WorkbookWindow window, XFile file);

    /**
     * @return whether the window may open the file now
     */
    protected abstract boolean confirmOpen(WorkbookWindow window, String path);

    /**
     * @return whether a book of a file of the same name is open already
     */
    public static boolean confirmOpen(String filePath, CalcApplication app) {
        // Compares file names only, not directories.
        return app.findBook(PathUtil.getFileName(filePath)) != null;
    }

    /**
     * Brings the window of the open book of that file name to the front.
     */
    public static void activateDocument(String fileName, CalcApplication app) {
        Book book = app.findBook(fileName);
        // Every window of that book is activated in turn, so the last one ends up active; a null
        // book matches windows whose getBook() is null.
        for (CalcWindow w : WindowManager.getWindows()) {
            if (w.getBook() == book) {
                WindowManager.setActiveWindow(w);
                ComponentUtils.activate(w);
            }
        }
    }

    @Override
    protected String getIconPath() {
        return "com/tf/common/images/common_Open_18.png";
    }

    @Override
    protected String getMenuText() {
        return CalcStrings.getString("ID_MENU_ITEM_OPEN");
    }

    @Override
    protected String getTooltip() {
        return CalcStrings.getString("ID_TOOLTIPS_OPEN");
    }

    @Override
    protected String getDescription() {
        return CalcStrings.getString("ID_DESC_OPEN");
    }

    @Override
    protected int getMnemonic() {
        return CalcMnemonics.getString("ID_MNEMONIC_MENU_FILE_OPEN").charAt(0);
    }

    @Override
    public boolean hasDialog() {
        // True, since the action opens the file dialog.
        return true;
    }
}
