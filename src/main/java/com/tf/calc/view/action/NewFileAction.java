package com.tf.calc.view.action;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcMessages;
import com.tf.calc.doc.MnemonicMessages;
import com.tf.calc.view.ui.CalcViewStatePolicy;
import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.kong.Kong;
import com.tf.common.manager.AppletManager;
import com.tf.common.manager.ApplicationManager;
import com.tf.common.util.PlatformUtil;
import com.tf.cvcalc.ctrl.ActionStatePolicy;
import com.tf.cvcalc.ctrl.EditModeStatePolicy;
import com.tf.cvcalc.doc.BookContext;
import com.tf.cvcalc.doc.DocumentContext;
import com.tf.cvcalc.doc.DocumentSettings;
import com.tf.cvcalc.doc.filter.DocumentSource;
import com.tf.cvcalc.doc.filter.ImportFilter;
import com.tf.cvcalc.doc.filter.ImportFilterFactory;
import com.tf.cvcalc.doc.util.ValueUtil;
import com.tf.cvcalc.view.CalcEditor;
import com.tf.cvcalc.view.CvCalcWindow;
import com.tf.cvcalc.view.EditorContext;
import com.tf.cvcalc.view.ViewMode;
import com.tf.cvcalc.view.ui.AbstractCalcAction;
import com.tf.cvcalc.view.ui.EditorStatePolicy;
import com.tf.cvcalc.view.ui.ObjectSelectionPolicy;
import com.tf.cvcalc.view.ui.SelectionStatePolicy;
import com.tf.io.XFUtil;
import com.tf.io.XFile;

import java.awt.event.ActionEvent;

public class NewFileAction extends AbstractCalcAction {
	private static final String TEMPLATE_PREFIX = "template://";

	/**
	 * Public mutable flag; openTemplate resets it to false before importing.
	 */
	public static boolean templateOpening = false;

	public static final String ACTION_NAME = "file/new";

    public static final String ACTION_KEY = "new";

    /**
     * ACTION_KEY, not ACTION_NAME, is what reaches the superclass.
     */
    public static final NewFileAction INSTANCE = new NewFileAction(
       new ActionStatePolicy[] { EditorStatePolicy.INSTANCE, SelectionStatePolicy.INSTANCE, ObjectSelectionPolicy.INSTANCE, CalcViewStatePolicy.INSTANCE,
                EditModeStatePolicy.INSTANCE });

    public NewFileAction(final ActionStatePolicy[] actionStatePolicies) {
        super(ACTION_KEY, actionStatePolicies);
    }

    public void actionPerformed(ActionEvent ev) {
        CalcEditor editor = EditorContext.getActiveEditor();
        if (editor == null) {
            return;
        }
        if (ViewMode.isMultiDocument() == true) {
            // The close task is handed to the thread pool, and the new document is opened right
            // after without waiting here for the close.
            editor.getThreadPool().execute(new BookCloseTask(CloseBookAction.INSTANCE, editor)); // close on background thread
            AppletManager.openNewDocument((Kong) editor, null, true, true);
        } else {
            ApplicationManager.getInstance().createNewDocument(editor.getApplicationID(), null);
        }
    }

    @Override
    protected String getIconPath() {
        return "com/tf/common/images/common_New_18.png";
    }

    @Override
    protected String getDescription() {
        return CalcMessages.getString("ID_DESC_CREATE_NEW_FILE");
    }

    @Override
    protected String getTooltip() {
        return CalcMessages.getString("ID_TOOLTIPS_NEW_FILE");
    }

    /**
     * Reads the stored "NextBookNumber" (1 is the fallback argument when converting it), stores
     * the number plus one, and returns prefix plus the number. For example, a stored value of 3
     * returns the prefix followed by "3" and leaves 4 stored. The short prefix is used in compact
     * mode.
     */
    public static String nextBookName() {
		String pre = PlatformUtil.isCompactMode() ? Book.SHORT_BOOK_NAME_PREFIX : Book.BOOK_NAME_PREFIX;
		DocumentSettings docSet = DocumentSettings.getInstance();
		int num = XFUtil.toInt(ValueUtil.toNumber(docSet.getValue("NextBookNumber"), 1));
		docSet.setValue("NextBookNumber", new Integer(num + 1));
		return pre + num;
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

	/**
	 * The url must contain '@' after the prefix, as buildTemplateUrl produces. The split uses the
	 * first '@', so the file part may contain '@' but the template name may not.
	 */
	public static void openTemplate(CvCalcWindow window, String url) {
		int idx = url.indexOf('@');
		String file = url.substring(idx + 1);
		String template = url.substring(TEMPLATE_PREFIX.length(), idx);

		templateOpening = false;
		try {
			// The source points at the file, with the template name as its path inside that file.
			DocumentSource filter = new DocumentSource(new XFile(file));
			filter.setPath(template);
			ImportFilterFactory fc = (ImportFilterFactory)DocumentContext.getInstance().lookup("importFilterFactory");
			// The CSV import filter is requested from the factory's registered importFilterFactory.
			ImportFilter imp = (ImportFilter)fc.createFilter(ImportFilterFactory.CSV);
			// The book context wraps the filter's document before the import fills it. The
			// template name is then stored as the "String Path" property before the window shows
			// the book.
			BookContext params = new BookContext(imp.getDocument());
			imp.setSource(filter);
			imp.doImport();
			params.setProperty("String Path", template);
			window.showBook(params);
		} catch (Exception e) {
			// Any failure during lookup, import or display is only logged; no book is shown.
			DebugLog.error(DebugCategory.CALC, e.getMessage(), e);
		}
	}

	/**
	 * Overrides state checks so the New command stays enabled whatever the policies report.
	 */
	public boolean isAlwaysEnabled() {
        return true;
    }
}
