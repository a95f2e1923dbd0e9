package com.tf.calc.view.action;

import com.tf.io.XFile;

import java.awt.Component;
import java.awt.event.ActionEvent;

import com.tf.calc.doc.Messages;
import com.tf.calc.doc.MnemonicMessages;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.NewDocDlg;
import com.tf.calc.view.ui.GroupEditController;
import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.ctrl.ViewModeController;
import com.tf.cvcalc.doc.BookContext;
import com.tf.cvcalc.doc.DocumentContext;
import com.tf.cvcalc.doc.filter.DocumentSource;
import com.tf.cvcalc.doc.filter.ImportFilter;
import com.tf.cvcalc.doc.filter.ImportFilterFactory;
import com.tf.cvcalc.view.CvCalcWindow;
import com.tf.cvcalc.view.VetoablePropertyChangeEvent;
import com.tf.cvcalc.view.ViewUtils;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.chart.util.ComponentUtils;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CellEditController;
import com.tf.cvcalc.view.ui.ChartEditController;
import com.tf.cvcalc.view.ui.WindowController;

/**
 * NewFileAction
 */
public class NewFileAction extends CalcAction {

	private static final String TEMPLATE_PREFIX = "template://";

	public static boolean templateOpening = false;

	public static final String ACTION_NAME = "file/new";

	public static final NewFileAction INSTANCE = new NewFileAction(new ActionController[] { WindowController.INSTANCE, CellEditController.INSTANCE,
			ChartEditController.INSTANCE, GroupEditController.INSTANCE, ViewModeController.INSTANCE });

	private NewFileAction(ActionController[] ca) {
		super(ACTION_NAME, ca);
	}

	public void actionPerformed(ActionEvent evt) {
		CalcWindow frame = (CalcWindow) WindowManager.getActiveWindow();

		if (frame == null) {
			return;
		}

		// In single-document mode the current book is about to be replaced, so a vetoable
		// beforeBookClose event goes to the frame first. If it is vetoed, no dialog appears.
		if (ViewUtils.isSingleDocumentMode()) {
			VetoablePropertyChangeEvent event = new VetoablePropertyChangeEvent(this, "beforeBookClose", null, null);
			frame.propertyChange(event);

			if (event.isVetoed()) {
				return;
			}
		}

		NewDocDlg dlg;

		// When the frame's top-level window is hidden, the dialog gets no owner rather than an
		// invisible one.
		if (!ComponentUtils.getTopLevelWindow(frame).isVisible()) {
			dlg = new NewDocDlg(null, true);
		} else {
			dlg = new NewDocDlg(frame, true);
		}
		dlg.pack();
		dlg.setLocationRelativeTo((Component) frame);
		dlg.setVisible(true);
	}

	protected String getIconPath() {
		return "com/tf/common/images/common_New_18.png";
	}

	protected String getDescription() {
		return Messages.getString("ID_DESC_CREATE_NEW_FILE");
	}

	protected String getTooltip() {
		return Messages.getString("ID_TOOLTIPS_NEW_FILE");
	}

	protected int getMnemonic() {
		return MnemonicMessages.getString("ID_MNEMONIC_MENU_FILE_NEW")
				.charAt(0);
	}

	public static String buildTemplateUrl(String templateFile, String template) {
		return TEMPLATE_PREFIX + template + '@' + templateFile;
	}

	public static boolean isTemplateUrl(String url) {
		return url.startsWith(TEMPLATE_PREFIX);
	}

	public static void openTemplate(CvCalcWindow window, String url) {
		int idx = url.indexOf('@');
		String file = url.substring(idx + 1);
		String template = url.substring(TEMPLATE_PREFIX.length(), idx);

		templateOpening = false;

		try {
			DocumentSource filter = new DocumentSource(new XFile(file));

			filter.setPath(template);

			ImportFilterFactory fc = (ImportFilterFactory)DocumentContext.getInstance().lookup("importFilterFactory");
			ImportFilter imp = (ImportFilter)fc.createFilter(2);

			BookContext params = new BookContext(imp.getDocument());

			imp.setSource(filter);
			imp.doImport();

			// The template path is recorded on the book context only after the import has
			// finished.
			params.setProperty("String Path", template);

			window.showBook(params);

		} catch (Exception e) {
			// Any failure in reading, importing or showing is only logged; if the import throws,
			// showBook is never reached.
			DebugLog.error(DebugCategory.CALC, e.getMessage(), e);
		}
	}
	
	public boolean isAlwaysEnabled() {
        return true;
    }

}
