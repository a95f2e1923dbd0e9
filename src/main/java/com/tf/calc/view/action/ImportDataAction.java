/*
 * Imports a text or CSV file into the active book. actionPerformed lets the user pick a file in a
 * dialog that opens at the application's recent directory. It then gets a configured TextFilter
 * from an interactive text import dialog and runs a TextImportTask behind a progress dialog. The
 * action is itself the ImportValidator handed to that progress dialog, and its validate accepts
 * every import.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMessages;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.view.dlg.ImportProgressDialog;
import com.tf.calc.view.dlg.TextImportDialog;
import com.tf.calc.view.ui.ImportCondition;
import com.tf.calc.view.ui.ImportStateCondition;
import com.tf.common.control.impl.FileDialogFactory;
import com.tf.common.control.impl.IFileDialog;
import com.tf.common.control.impl.SwingFileDialog;
import com.tf.common.filesystem.util.DirectoryUtil;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.EditableCondition;
import com.tf.cvcalc.ctrl.filter.txt.ImportValidator;
import com.tf.cvcalc.ctrl.filter.txt.TextFilter;
import com.tf.cvcalc.ctrl.filter.txt.TextImportTask;
import com.tf.cvcalc.doc.DocMessages;
import com.tf.cvcalc.doc.ImportBean;
import com.tf.cvcalc.view.CalcApplication;
import com.tf.cvcalc.view.FileFilterSettings;
import com.tf.cvcalc.view.MainView;
import com.tf.cvcalc.view.ViewRegistry;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.SelectionCondition;
import com.tf.cvcalc.view.ui.ViewCondition;
import com.tf.cvcalc.view.ui.WindowCondition;
import com.tf.io.XFile;

import java.awt.Component;
import java.awt.event.ActionEvent;

public class ImportDataAction extends CalcAction implements ImportValidator {
  /**
   * The name literal matches ACTION_NAME. The constructor is protected, so a subclass can register
   * under its own name and conditions.
   */
  static public final ImportDataAction INSTANCE = new ImportDataAction
      ("data/externalData/importData",
      new ActionCondition[] {ViewCondition.INSTANCE, SelectionCondition.INSTANCE, WindowCondition.INSTANCE,
        EditableCondition.INSTANCE, ImportCondition.INSTANCE});

  static public final String ACTION_NAME = "data/externalData/importData";

  protected int fileTypeIndex = -1;

  protected ImportDataAction(String actionName, ActionCondition[] predecessors) {
    super(actionName, predecessors);
  }

  public void actionPerformed(ActionEvent e) {
    MainView mainview = ViewRegistry.getActiveView();

    if (mainview == null) {
      return;
    }

    CalcApplication app = (CalcApplication) mainview.getApplication();
    String title = DocMessages.getString("ID_MENU_STRING_OPEN");
    IFileDialog fileDialog =
      FileDialogFactory.createDialog((Component) mainview, title, 0, 1);

    FileFilterSettings filterSetting = createFilterSettings(mainview);
    fileDialog.setFilters(filterSetting.getFilters(), 1);

    // The last used directory stored on the application is preferred; the platform default
    // directory is used only when none is set.
    String defaultDir = (String)app.getProperty("RecentDirectory");
    if (defaultDir == null) {
      defaultDir = DirectoryUtil.getDefaultDirectory();
    }
    fileDialog.setCurrentDirectory(defaultDir);

    fileDialog.setVisible(true);

    // get the fileName.
    String fileName = null;
    // The path comes from one of two branches. If a Swing dialog reports a file but no directory,
    // its selected file's absolute path is used. Otherwise, when both parts are present, directory
    // and file name are joined with no separator added, so "/home/u/" plus "a.csv" gives
    // "/home/u/a.csv".
    if (fileDialog.getResult() == 0 &&
        fileDialog.getFile() != null && fileDialog.getDirectory() == null &&
        fileDialog instanceof SwingFileDialog) {
      fileName = ((SwingFileDialog) fileDialog).getSelectedFile().getAbsolutePath();
    } else if (fileDialog.getResult() == 0 &&
               fileDialog.getFile() != null && fileDialog.getDirectory() != null) {
      fileName = fileDialog.getDirectory() + fileDialog.getFile();
    }

    // A result other than 0, a missing file, or any other combination leaves fileName null, and
    // the import stops.
    if (fileName == null) {
      return;
    }

    XFile fileToImport = new XFile(fileName);

    // createTextFilter accepts only types 7 and 8. Returning null here covers both a dialog the
    // user cancelled and a file that could not be previewed.
    TextFilter filter = createTextFilter(8, fileName);
    if(filter == null) {
      return;
    }

    TextImportTask task = new TextImportTask(mainview.getBook(), filter, fileToImport);
    ImportProgressDialog dialog =
      new ImportProgressDialog(mainview, null, this, task, task, 0, false);
    dialog.pack();
    dialog.setLocationRelativeTo((Component)mainview);
    dialog.setVisible(true);

    // The import-state condition is refreshed after the progress dialog has been shown, so that
    // actions which depend on it are re-evaluated.
    ImportStateCondition.INSTANCE.update();
  }

  /**
   * Filters are added in the order text, CSV, all files, and setFilters is then called with index
   * 1 of this list.
   */
  public static final FileFilterSettings createFilterSettings(MainView mainview) {
    FileFilterSettings filterSetting = new FileFilterSettings();
    filterSetting.addFilter(FileFilterSettings.TEXT_FILES);
    filterSetting.addFilter(FileFilterSettings.CSV_FILES);
    filterSetting.addFilter(FileFilterSettings.ALL_FILES);

    return filterSetting;
  }

  /**
   * Returns null in four cases: an unsupported type, no active view, a file the dialog could not
   * preview, or a dialog closed without a filter.
   */
  public static TextFilter createTextFilter(int type, String fileName) {
    if (type != 7 && type != 8) {
      return null;
    }

    MainView mainView = ViewRegistry.getActiveView();

    if (mainView == null) {
      return null;
    }


    // Backslashes become slashes so the last '/' separates the file name. "C:\data\sales.csv"
    // becomes "C:/data/sales.csv" with preset name "sales.csv". A name with no slash gives
    // lastIndexOf -1, so the whole string is used.
    String tmpFileName = fileName.replace('\\', '/');
    String extPresetFileName = tmpFileName.substring(tmpFileName.lastIndexOf('/') + 1);
    TextImportDialog dialog = new TextImportDialog(mainView, tmpFileName, extPresetFileName);

    if (dialog.getPreview() == null) {
      return null;
    }

    dialog.pack();
    dialog.setLocationRelativeTo((Component) mainView);
    dialog.setVisible(true);

    TextFilter filter =
      dialog.getFilter();

    if (filter == null) {
      return null;
    }

    // The options chosen in the dialog are copied onto the filter before it is returned.
    filter.setOptions(dialog.getOptions());

    return dialog.getFilter();
  }

  /**
   * Every import is accepted, whatever the bean holds.
   */
  public boolean validate(boolean isImport, ImportBean bean) {
    return true;
  }

  protected String getIconPath() {
    return null;
  }

  protected String getDescription() {
    return CalcMessages.getString("ID_MENU_ITEM_IMPORT_DATA");
  }

  protected String getTooltip() {
    return CalcMessages.getString("ID_MENU_ITEM_IMPORT_DATA");
  }

  protected int getMnemonic() {
    String mne = CalcMnemonics.getString("ID_MNEMONIC_MENU_DATA_EXTERNAL_IMPORT");

    return mne.charAt(0);
  }

  protected String getMenuText() {
    return CalcMessages.getString("ID_MENU_ITEM_IMPORT_DATA");
  }

  /**
   * Returning true here makes the action report itself as always enabled.
   */
  public boolean isAlwaysEnabled() {
    return true;
  }
}
