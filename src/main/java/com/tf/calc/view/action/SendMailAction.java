/*
 * Mails the active workbook as an attachment. It fires a "beforeSave" event on the window, exports
 * the book as .xls to a file in the system temp directory named after the document, saves it there
 * through XFUtil, and passes the file to TFSystemUtil.sendMail. The temp file is marked for
 * deletion at JVM exit, and an IOException in this sequence becomes an IllegalStateException. The
 * action reports itself always enabled.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.CalcDocumentTarget;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcResources;
import com.tf.calc.view.ui.CalcViewTarget;
import com.tf.common.util.TFSystemUtil;
import com.tf.cvcalc.ctrl.ActionTarget;
import com.tf.cvcalc.ctrl.DocumentTarget;
import com.tf.cvcalc.ctrl.EditableTarget;
import com.tf.cvcalc.doc.CalcAttributeSet;
import com.tf.cvcalc.doc.DocumentNameUtil;
import com.tf.cvcalc.doc.filter.XlsExporter;
import com.tf.cvcalc.doc.util.UDocumentInfoUtil;
import com.tf.cvcalc.view.DocumentWindow;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.BaseAction;
import com.tf.cvcalc.view.ui.BookViewTarget;
import com.tf.cvcalc.view.ui.ShapeTarget;
import com.tf.cvcalc.view.ui.WindowTarget;
import com.tf.io.XFUtil;
import com.tf.io.XFile;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

/**
 * This action class is for the Send Mail menu.
 */
public class SendMailAction extends BaseAction {

    // Action name
    public final static String ACTION_NAME = "file/send to mail recipient(as attachment)";
    /**
     * The trailing comma in this array initializer is legal Java and adds no element.
     */
    public final static SendMailAction INSTANCE =
            new SendMailAction(new ActionTarget [] {
                                                                    DocumentTarget.INSTANCE,
                                                                    WindowTarget.INSTANCE,
                                                                    CalcDocumentTarget.INSTANCE,
                                                                    BookViewTarget.INSTANCE,
                                                                    CalcViewTarget.INSTANCE,
                                                                    ShapeTarget.INSTANCE,
                                                                    EditableTarget.INSTANCE,
                                                            });
    /**
     * Creates a new <code>SendMailAction</code>.
     * 
	 * @param targets   the targeting action
	 */
    public SendMailAction(ActionTarget [] targets) {

        // Name, icon, etc.
        super(ACTION_NAME, targets);
    }

	public void actionPerformed(ActionEvent e) {
        // With no active window nothing is saved or sent.
        DocumentWindow awindow = WindowManager.getActiveWindow();
        if (awindow != null ) {
            // Listeners receive the beforeSave event before the temporary copy is written.
            awindow.propertyChange(new com.tf.cvcalc.base.FreeFormEvent
            		(this, "beforeSave", null, null));

            // This value is passed unchanged to saveWithFilter as its kind argument.
            int kind = 0;
            CalcAttributeSet docinfo = awindow.getBookView().getAttributeSet();
			try {
    			// The name is taken from the document's "String Path" attribute, reduced to a file
    			// name, and passed to removeExtension before ".xls" is added; for example,
    			// budget.xlsx would become budget.xls in the temp directory.
    			String documentName = DocumentNameUtil.removeExtension(
    					UDocumentInfoUtil.getFileName(docinfo.getAttribute("String Path", "calc_attachment")));
		        // The temp path depends only on the document name, so two books with the same name
		        // use the same file.
		        File mailFile = new File(System.getProperty("java.io.tmpdir"), documentName + ".xls");
		        // The file is removed only when the JVM exits normally, so it remains available to
		        // the mail step for the rest of the session.
		        mailFile.deleteOnExit();
				// getCanonicalPath can throw IOException, which the catch below converts.
				XFile wrappingFile = new XFile(mailFile.getCanonicalPath());

				// save.
		        SaveAction.saveWithFilter(awindow, new XlsExporter(awindow.getBook(), wrappingFile),
		                kind, true, false, 0);
		        
		        // The copy for the mail takes no lock: other windows open it as any file.
		        XFUtil.saveDocument(awindow, wrappingFile.getAbsolutePath());

		        // The mail is sent only after both saves have returned without an exception.
		        TFSystemUtil.sendMail(mailFile);
			} catch (IOException ex) {
				// Any IOException in the block is rethrown as an unchecked IllegalStateException
				// with a fixed message, so callers see no checked exception.
				throw new IllegalStateException("Error occured while saving temporary file");
			}
		}
	}

    // Icon path
    protected String getIconPath() {
        // Icon is taken from the shared common image set.
        return "com/tf/common/images/common_Mail_18.png";
    }

    // The tip
    protected String getDescription() {
        return CalcResources.getString("ID_DESC_SEND_MAIL");
    }

    // The tip
    protected String getTooltip() {
        return CalcResources.getString("ID_TOOLTIPS_SEND_MAIL");
    }

    /**
     * The menu label
     */
    protected String getMenuText() {
        return CalcResources.getString("ID_MENU_ITEM_SEND_MAIL");
    }

    /**
     * The mnemonic character.
     */
    protected int getMnemonic() {
        // Uses the first character of the resource string as the mnemonic; an empty string would
        // throw StringIndexOutOfBoundsException.
        return CalcMnemonics.getString("ID_MNEMONIC_MENU_FILE_SENDMAIL").charAt(0);
    }

    /*
     * @see BaseAction#isAlwaysEnabled()
     */
    @Override
    public boolean isAlwaysEnabled() {
    	// Returning true tells BaseAction to treat this action as enabled regardless of its
    	// targets.
    	return true;
    }
}
