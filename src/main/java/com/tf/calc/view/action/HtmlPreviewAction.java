/*
 * Lets the user preview the active workbook as a web page. actionPerformed exports the book into a
 * new temporary ".htm" file through SaveAction.saveWithFilter, registers that file and any "<base
 * name>.files" folder beside it for deletion when the JVM exits, and then hands the file to the
 * operating system to open. The shared INSTANCE carries the conditions the base class is built
 * with, and no state is kept between calls.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.CalcViewCondition;
import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.util.TFSystemUtil;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.WritableCondition;
import com.tf.cvcalc.doc.FileNameUtil;
import com.tf.cvcalc.doc.filter.XLSFile;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActiveWindowCondition;
import com.tf.cvcalc.view.ui.BaseCalcAction;
import com.tf.cvcalc.view.ui.NormalViewCondition;
import com.tf.io.XFUtil;
import com.tf.io.XFile;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

public class HtmlPreviewAction extends BaseCalcAction {
	
	public static final String ACTION_NAME = "file/web page preview";

	public static final HtmlPreviewAction INSTANCE = new HtmlPreviewAction(new ActionCondition[] { 
		ActiveWindowCondition.INSTANCE, 
		CalcViewCondition.INSTANCE, 
		NormalViewCondition.INSTANCE, 
		WritableCondition.INSTANCE 
	});

	public HtmlPreviewAction(ActionCondition[] controllerClass) {
		super(ACTION_NAME, controllerClass);
	}

	public void actionPerformed(ActionEvent e) {
	
		
		CalcWindow calcWindow = WindowManager.getActiveWindow();
		
		if (calcWindow != null) {
			
			try {
				// createTempFile makes an empty file with a unique name between "tmp_" and ".htm"
				// in the default temporary directory, or throws IOException, which the catch below
				// handles.
				File file = File.createTempFile("tmp_", ".htm");

				XFile xfile = new XFile(file.getPath());
				XLSFile expt = new XLSFile(calcWindow.getBook(), xfile);
				
				// The export has to finish before the resource folder is looked for below, because
				// that folder only exists once saving has written it.
				SaveAction.saveWithFilter(calcWindow, expt, 4, true, false, 0);

				String prefix = FileNameUtil.getBaseName(file.getName());				
				String dir = FileNameUtil.getParentPath(file.getPath());
				// The folder name comes from the temp file's base name and parent path: if
				// getBaseName gives "tmp_123" for "tmp_123.htm" in "/tmp", the folder checked is
				// "/tmp/tmp_123.files".
				File extraFolder = new File(dir+ "/" + prefix + ".files"); 
				
				// remove the exported page and its resource folder when the program exits
				if (extraFolder.exists()) {
					// The contents are registered before the folder because deleteOnExit deletes
					// in reverse order of registration, and a directory can only be deleted once
					// it is empty.
					File[] impFiles = extraFolder.listFiles();			
					for (int i = 0; i < impFiles.length; i++) {
						impFiles[i].deleteOnExit();
					}
					extraFolder.deleteOnExit();
				}
				file.deleteOnExit();
				
				// The file is opened with the system's default handler under its canonical path,
				// only after it has been fully written and registered for cleanup.
				XFUtil.prepareForViewing(calcWindow, xfile.getAbsolutePath());
				TFSystemUtil.openWithSystem(file.getCanonicalPath());
			} catch (IOException ex) {
				// An IOException from creating the file or resolving its canonical path, or one
				// thrown by the calls in between, is only logged under the CALC category, and the
				// action ends without opening anything.
				DebugLog.error(DebugCategory.CALC, ex.getMessage(), ex);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	protected String getIconPath() {

		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	protected String getDescription() {

		return CalcStrings.getString("ID_DESC_HTML_PREVIEW");
	}

	/**
	 * {@inheritDoc}
	 */
	protected String getTooltip() {

		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	protected String getMenuText() {

		return CalcStrings.getString("ID_MENU_ITEM_PREVIEW_HTML");
	}

	/**
	 * {@inheritDoc}
	 */
	protected int getMnemonic() {

		String str = CalcMnemonics.getString("ID_MNEMONIC_MENU_FILE_HTMLPREVIEW");
		// The mnemonic is the first character of the localized string, returned as its char code;
		// an empty string would throw StringIndexOutOfBoundsException.
		return str.charAt(0);
	}



}
