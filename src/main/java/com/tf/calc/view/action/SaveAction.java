package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcMainBean;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.SaveThread;
import com.tf.calc.view.ui.NoModalCondition;
import com.tf.calc.view.util.CalcViewUtils;
import com.tf.common.debug.LogCategory;
import com.tf.common.debug.Logger;
import com.tf.common.kong.Kong;
import com.tf.common.manager.EnvironmentManager;
import com.tf.common.util.MessageResources;
import com.tf.common.util.UrlUtil;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.BookOpenCondition;
import com.tf.cvcalc.ctrl.WritableBookCondition;
import com.tf.cvcalc.doc.BookRequest;
import com.tf.cvcalc.doc.CVBook;
import com.tf.cvcalc.doc.filter.ExportFilter;
import com.tf.cvcalc.doc.filter.ExportFilterFactory;
import com.tf.cvcalc.doc.filter.XLSFile;
import com.tf.cvcalc.doc.util.PathUtils;
import com.tf.cvcalc.view.CVWindow;
import com.tf.cvcalc.view.ReadOnlyHandler;
import com.tf.cvcalc.view.ViewHelper;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.ActiveViewCondition;
import com.tf.cvcalc.view.ui.CalcUIAction;
import com.tf.cvcalc.view.ui.NormalViewCondition;
import com.tf.io.RemoteSaveCallback;
import com.tf.io.RemoteSaveManager;
import com.tf.io.XFUtil;
import com.tf.io.XFile;
import com.tf.io.custom.CustomFileSystem;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * The action for saving a workbook.
 */
public class SaveAction extends CalcUIAction implements RemoteSaveCallback {

	/** SAVE mode of calc */
	public static final int SAVE_MODE_NONE = 0;
	public static final int SAVE_MODE_SAVE = 1;
	public static final int SAVE_MODE_SAVE_AS = 2;
	public static final int SAVE_MODE_EXPORT = 3;
	public static final int SAVE_MODE_SILENT = 4;

	/** A string that represents the action id for saving */
	public static final String SAVE_ACTION_ID = "file/save";

	/** The one and only instance */
	public static final SaveAction INSTANCE = new SaveAction(SAVE_ACTION_ID, new ActionCondition[] {
			BookOpenCondition.INSTANCE, ActiveViewCondition.INSTANCE, NoModalCondition.INSTANCE,
			NormalViewCondition.INSTANCE, WritableBookCondition.INSTANCE });

	/**
	 * A constructor
	 */
	public SaveAction(String aid, ActionCondition[] actions) {
		super(aid, actions);
	}

	/**
	 * This method do an action that save a workbook.
	 */
	public void actionPerformed(ActionEvent e) {
		// Get the active window.
		CVWindow ve = WindowRegistry.getActiveWindow();
		if (ve == null)
			return;

		CalcWindow activeWindow = (CalcWindow) ve;

		BookRequest smoRequest = activeWindow.getBookView().getBookRequest();
		CVBook book = smoRequest.getBook();

		// Missing request entries fall back to an empty path and to "not opened from a file".
		String path = smoRequest.getString("String Path", "");
		boolean hasFile = smoRequest.getBoolean("Opened File", false);
		boolean isChanged = ve.getBookView().isEditing();

		// Open the target file and keep the error message if it fails.
		XFile xfile = null;
		String exception = null;
		try {
			xfile = new XFile(path);
		} catch (Exception ex) {
			exception = ex.getMessage();
		}

		// A file system error overrides any message from the XFile constructor, so only one
		// message is shown.
		if (CustomFileSystem.hasError()) {
			exception = CustomFileSystem.getErrorMessage();
		}

		if (exception != null) {
			ViewHelper.showMessage(ve, exception, JOptionPane.ERROR_MESSAGE);
		}

		// Check the condition for executing the Save/Save As action
		if (hasFile) {
			final EnvironmentManager groupware = EnvironmentManager.getInstance();
			boolean fileExists = false;
			// Remote paths in groupware mode are assumed to exist, because xfile.exists() would
			// check the local file system.
			if (groupware.isGroupwareMode() && UrlUtil.isRemoteUrl(path)) {
				fileExists = true;
			} else {
				// If the XFile constructor failed, xfile is still null here.
				fileExists = xfile != null && xfile.exists();
			}

			// A file that vanished from disk, or a path that needs a new name, goes to Save As
			// instead of being overwritten.
			if (!fileExists || ViewHelper.isSaveAsRequired(path)) {
				invokeFallbackAction(e);
				return;
			}

			// Nothing to save when the view is not editing and the book is
			// not modified.
			if (!isChanged && !smoRequest.getBoolean("boolean Modified", false)) {
				return;
			}
		}
		// Unsupported content is always saved through Save As.
		List list = smoRequest.getList("unsupported vector");
		// A book holding unsupported content is never written back in place.
		if (list != null && list.size() > 0) {
			invokeFallbackAction(e);
			return;
		}

		// Check ReadOnly condition
		int filterId = smoRequest.getInt("int FilterID", book.isOpenXml() ? 9 : 0);
		boolean readOnly = smoRequest.getBoolean("boolean ReadOnly", false);

		if (readOnly) {
			String message = MessageResources.format("IDS_MSG_READONLY", PathUtils.getFileName(path));
			if (ReadOnlyHandler.handler != null) {
				// With a read-only handler, Cancel hands control to the handler and No cancels; any
				// other answer goes on and ends in Save As below.
				int ret = ViewHelper.showConfirmDialog(activeWindow, message, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
				if (ret == JOptionPane.CANCEL_OPTION) {
					ReadOnlyHandler.handler.handle();
					return;
				} else if (ret == JOptionPane.NO_OPTION) {
					return;
				}
			} else if (ViewHelper.showConfirmDialog(activeWindow, message, JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION) {
				return;
			}
		}

		// CBF files are always saved through Save As.
		if (!readOnly && path.toLowerCase().endsWith(".cbf")){
			readOnly = true;
		}

		// A file that was not opened is always saved through Save As
		// dialog.
		if (!hasFile)
			readOnly = true;

		// From here on, readOnly means "use Save As": filter 1 with any cell content, system
		// paths, .cbf files and books never opened from a file all go there.
		readOnly |= (filterId == 1 && hasNonEmptyCells(book));

		readOnly |= CalcViewUtils.isSystemPath(path);

		if (readOnly) {
			invokeFallbackAction(e);
		} else {
			if (EnvironmentManager.isGroupwareMode() && UrlUtil.isRemoteUrl(path)) {
				RemoteSaveManager.getInstance().save(this, PathUtils.getParentPath(path),
						PathUtils.getFileName(path));
			} else {
				// The old file is renamed to .bak before the new one is written, so this must run
				// before the export.
				backupOldFormat(book, path);

				XLSFile xlsFile = new XLSFile(activeWindow.getBook(), xfile);
				xlsFile.setFilterId(filterId);
				try {
					// A failed preparation is only logged; the save still goes on.
					XFUtil.prepareSave((Kong) activeWindow, path);
				} catch (IOException ioex) {
					Logger.error(LogCategory.CALC, ioex.getMessage(), ioex);
				}

				boolean async = smoRequest.getBoolean("boolean ASync", true);
				// The filter ID is read again from the request, with the local value only as the
				// fallback.
				saveWithFilter(ve, xlsFile, smoRequest.getInt("int FilterID", filterId), false,
						async, SAVE_MODE_SAVE);
			}
		}
	}

	/**
	 * Runs fall-back action(SaveAs).
	 */
	protected static void runFallbackAction() {
		SaveAsAction.SAVE_AS.actionPerformed(null);
	}

	/**
	 * Invokes the fall-back action(SaveAs) with the given event.
	 */
	protected void invokeFallbackAction(final ActionEvent ae) {
		SaveAsAction.SAVE_AS.actionPerformed(ae);
	}

	/**
	 * Backups the existing file before overwriting if necessary.
	 * 
	 * @param ro
	 *            a workbook object.
	 * @param path
	 *            the file path.
	 */
	public static void backupOldFormat(CVBook ro, String path) {
		boolean globalTemp = ro.needsBackup();
		if (globalTemp) {
			// For "C:/a/book.xls" the backup is "C:/a/book.bak"; lastIndexOf also matches ".xlsx",
			// so "book.xlsx" gives "book.bak" too.
			if (path.lastIndexOf(".xls") != -1) {
				File file = new File(path);
				String backupFile = path.substring(0, path.lastIndexOf(".xls")) + ".bak";
				// The result of renameTo is ignored, and the backup flag is cleared even if the
				// rename failed.
				file.renameTo(new File(backupFile));
				ro.setNeedsBackup(false);
			}
		}
	}

	/**
	 * Returns the small icon location.
	 */
	@Override
	protected String getSmallIcon() {
		if (EnvironmentManager.isMobile()) {
			return "com/tf/common/images/mobile/save_42.png";
		}
		return "com/tf/common/images/common_Save_18.png";
	}

	/**
	 * Returns the description.
	 */
	@Override
	protected String getDescription() {
		return CalcStrings.getString("ID_DESC_SAVE");
	}

	/**
	 * Returns the tooltip text.
	 */
	@Override
	protected String getToolTipText() {
		return CalcStrings.getString("ID_TOOLTIPS_SAVE");
	}

	/**
	 * Returns the menu item name.
	 */
	@Override
	protected String getName() {
		return CalcStrings.getString("ID_MENU_ITEM_SAVE");
	}

	/**
	 * Returns the mnemonic value.
	 */
	@Override
	protected int getMnemonic() {
		return CalcMnemonics.getString("ID_MNEMONIC_MENU_FILE_SAVE").charAt(0);
	}

	/**
	 * Return if the given book have non-empty cells.
	 * 
	 * @param book
	 *            the Book instance
	 * @return true if the given book have non-empty cells.
	 */
	public static boolean hasNonEmptyCells(final CVBook book) {
		// Returns true at the first sheet that has any stored cell; a book with no sheets gives
		// false.
		for (int i = 0; i < book.getSheetCount(); i++) {
			if (book.getSheet(i).getCellMap().size() > 0) {
				return true;
			}
		}
		return false;
	}

	private static void refreshDocumentState(final CalcWindow calcWindow) {
		CVBook book = calcWindow.getBook();

		// refresh the document statistics if needed
		if (book.getStatistics().isDirty()) {
			DocumentStatsAction.refresh();
		}
	}

	private static void touchSaveTime(final CalcWindow calcWindow) {
		final CVBook book = calcWindow.getBook();

		// Statistics are recalculated and the save time is stamped before the "beforeSave" event,
		// so listeners see the new values.
		book.getStatistics().recalculate();
		// set the last modified time
		final long nowTime = System.currentTimeMillis();
		book.getProperties().setLastSavedDate(new Date(nowTime));
	}

	/**
	 * Saves the workbook file with specified filter.
	 * 
	 * @param ve
	 *            the parent instance.
	 * @param xlsFile
	 *            the file instance.
	 * @param filterId
	 *            the filter identifier.
	 * @param isPasswordCheckSkipped
	 *            true if the password checking is skipped, false otherwise.
	 * @param isAsync
	 *            true if do it asynchronously, false otherwise.
	 * @param ssMode
	 *            a save mode option.
	 */
	public static void saveWithFilter(final CVWindow ve, final XLSFile xlsFile, final int filterId,
			final boolean isPasswordCheckSkipped, final boolean isAsync, final int ssMode) {
		final CalcWindow activeWindow = (CalcWindow) ve;

		final BookRequest smoRequest = activeWindow.getBookView().getBookRequest();
		final ExportFilterFactory filterFactory = (ExportFilterFactory) ve.getApplication()
				.getService("exportFilterFactory");

		// Filter 3 also needs export option 1 on the file.
		if (filterId == 3) {
			xlsFile.setExportOption(1);
		}

		final ExportFilter xlsExport = filterFactory.getFilter(filterId);

		// Touch a modified time and update other document properties.
		touchSaveTime(activeWindow);

		// In silent mode the statistics refresh and password lookup are skipped, and the event
		// carries "silently".
		if (isPasswordCheckSkipped) {
			ve.propertyChange(new CalcPropertyChangeEvent(activeWindow, "beforeSave",
					null, "silently"));
		} else {
			refreshDocumentState(activeWindow);
			ve.propertyChange(new CalcPropertyChangeEvent(activeWindow, "beforeSave", null,
					null));

			final String filePassword = smoRequest.getString("file password", null);
			xlsFile.setPassword(filePassword);

		}

		// Checks the SAVE restrictions
		switch (checkSaveRestrictions(filterId, activeWindow.getBook(), ve)) {
		case 1:
			runFallbackAction();
			return;
		case 2:
			return;
		}

		// export
		try {
			// An export failure shows an error and falls back to Save As, so the user can still
			// keep the data.
			xlsExport.export(xlsFile);
		} catch (IOException ioex) {
			Logger.error(LogCategory.CALC, ioex.getMessage(), ioex);
			CalcViewUtils.showMessage(MessageResources.getString("SAVE_ERROR_FAILED"), JOptionPane.ERROR_MESSAGE);
			runFallbackAction();
			return;
		}

		// create and launch a new worker thread
		final SaveThread saveTask = new SaveThread(ve, xlsExport, xlsFile, isPasswordCheckSkipped);
		saveTask.setSaveMode(ssMode);

		if (isAsync) {
			saveTask.start();
		} else {
			// Synchronous mode runs the task on the calling thread, and it returns only when the
			// save is done.
			saveTask.run();
		}
	}

	/**
	 * Checks the SAVE restrictions
	 * 
	 * @param filterId
	 *            the filter id.
	 * @param book
	 *            the book in question
	 * @param view
	 *            the window of the book
	 * @return <code>1</code> if the SaveAs need to happen,
	 *         <code>2</code> if the SAVE is cancelled
	 */
	private static int checkSaveRestrictions(int filterId, CVBook book, CVWindow view) {
		// Batch mode never asks the user, so no restriction applies.
		if (EnvironmentManager.isBatchMode()) {
			return 0;
		}

		switch (filterId) {
		case 2:
		case 3:
			// Check if there are more than one sheet....if yes, inform the
			// user...
			if (book.getSheetCount() > 1) {
				// For filters 2 and 3, several sheets lead to a prompt, and its answer is returned
				// without the cell check below.
				return CalcViewUtils.confirm("ID_MSG_NOT_SUPPORT_MULTIPLE_SHEETS", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
			}
			// falls through
		case 1:
			if (hasNonEmptyCells(book)) {
				// Filters 1, 2 and 3 prompt whenever the book has content; an empty book saves
				// without a prompt.
				return CalcViewUtils.confirmWithParent(view, "ID_FILTER_MSG_SAVE_XML", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
			}
			break;
		default:
			break;
		}

		return 0;
	}

	/**
	 * Returns whether the main bean of the active window is busy.
	 */
	public boolean isBusy(String path, String name) {
		CVWindow ve = WindowRegistry.getActiveWindow();
		if (ve != null && ((CalcMainBean) ve.getMainBean()).isBusy()) {
			return true;
		}
		return false;
	}

	/**
	 * Saves the workbook to the given file.
	 * 
	 * @see com.tf.io.RemoteSaveCallback#save(com.tf.io.XFile,
	 *      java.lang.String, java.lang.String)
	 * 
	 * @param sourceFile
	 *            the target file instance.
	 * @param backupFile
	 *            the first path argument.
	 * @param path
	 *            the second path argument.
	 * 
	 * @return true if the workbook is saved, false otherwise.
	 */
	public boolean save(XFile sourceFile, String backupFile, String path) throws IOException {
		final CalcWindow activeWindow = WindowRegistry.getActiveWindow();
		final BookRequest smoRequest = activeWindow.getBookView().getBookRequest();

		// Returns false without writing when the book has no changes.
		final boolean isChanged = smoRequest.getBoolean("boolean Modified", false);
		// There is no additional changes after the previous saving.
		if (!isChanged) {
			return false;
		}

		XLSFile xlsFile = new XLSFile(activeWindow.getBook(), sourceFile);
		// This first temp file is replaced on the next call, which sets another one.
		xlsFile.setTempFile(File.createTempFile("smart_", ".tmp"));

		int filterId = 0;
		xlsFile.setFilterId(filterId);
		try {
			xlsFile.setTempFile(File.createTempFile("smartsave_", ".tmp"));
		} catch (IOException ioex) {
			Logger.error(LogCategory.CALC, ioex.getMessage(), ioex);
			return false;
		}

		// Save synchronously in the silent save mode.
		saveWithFilter(activeWindow, xlsFile, filterId, false, false, SAVE_MODE_SILENT);
		return true;
	}
}
