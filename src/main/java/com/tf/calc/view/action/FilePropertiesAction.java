/*
 * Shows a file properties dialog for the active workbook. The dialog is filled from the book's
 * SummaryProperties and DocumentSummaryProperties and the path stored under "String Path" in the
 * view's document properties. Only when the dialog is approved are its editable text fields
 * written back and the book flagged as modified.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Mnemonics;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.CalcModeCondition;
import com.tf.common.dlg.PropertiesDialog;
import com.tf.common.dlg.PropertiesDialogFactory;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.DocumentOpenCondition;
import com.tf.cvcalc.ctrl.NotEditingCondition;
import com.tf.cvcalc.doc.Workbook;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActiveWindowCondition;
import com.tf.cvcalc.view.ui.BaseAction;
import com.tf.cvcalc.view.ui.EditableCondition;
import com.tf.cvcalc.view.ui.FileAccessCondition;
import com.tf.cvcalc.view.ui.SaveAllowedCondition;
import com.tf.io.XFile;
import com.tf.ole.property.DocumentSummaryProperties;
import com.tf.ole.property.SummaryProperties;

import java.awt.Component;
import java.awt.event.ActionEvent;

/**
 * The File-Properties action of CalcApplication.
 */
public class FilePropertiesAction extends BaseAction {
    /** The action name of this action */
    public static final String ACTION_NAME = "file/properties"; //$NON-NLS-1$

    /** The Properties Action */
    public static final FilePropertiesAction PROPERTIES =
        new FilePropertiesAction(new ActionCondition[] { DocumentOpenCondition.INSTANCE, ActiveWindowCondition.INSTANCE,
            EditableCondition.INSTANCE, FileAccessCondition.INSTANCE, CalcModeCondition.INSTANCE,
            SaveAllowedCondition.INSTANCE,
            NotEditingCondition.INSTANCE });

    /**
     * Constructs a new instance of this action.
     */
    public FilePropertiesAction(ActionCondition[] updaters) {
        super(ACTION_NAME, updaters);
    }

    /**
     * Show PropertiesDialog
     */
    public void actionPerformed(ActionEvent ae) {
        // With no active window the action does nothing.
        CalcWindow calcWindow = WindowManager.getActiveWindow();
        if( calcWindow != null ){
            Workbook book = calcWindow.getBook();
            SummaryProperties ole = book.getSummaryProperties();
            DocumentSummaryProperties sum = book.getDocumentSummaryProperties();
            String path = calcWindow.getBookView().getDocumentProperties().getString("String Path", null);
            PropertiesDialog dlg = PropertiesDialogFactory.createDialog((Component) calcWindow, new XFile(path), 1);
            dlg.setCreateTime( ole.getCreateTime() );
            dlg.setLastSaveTime( ole.getLastSaveTime() );
            // This sets the edit-time value on the book's own summary properties, not on the
            // dialog. It happens every time the dialog is opened, whether or not it is approved.
            ole.getEditTime().setValue(255l);
            dlg.setFileType(book.getFileInfo().getFileType());
            dlg.setLastAuthor(ole.getLastAuthor());
            dlg.setRevisionNumber(ole.getRevisionNumber());
            String codePage = ole.getCodePage();
            // The code page is passed only when present. It must be a decimal string, or
            // Integer.parseInt throws NumberFormatException before the dialog appears.
            if(codePage != null){
                dlg.setCodePage(Integer.parseInt(codePage));
            }
            dlg.setTitle(ole.getTitle());
            dlg.setSubject(ole.getSubject());
            dlg.setAuthor(ole.getAuthor());

            dlg.setManager(sum.getManager());
            dlg.setCompany(sum.getCompany());
            dlg.setCategory(sum.getCategory());
            dlg.setKeywords(ole.getKeywords());
            dlg.setComments(ole.getComments());

            dlg.showDialog();

            // A cancelled dialog changes nothing. On approval, eight fields are copied back:
            // title, subject, author, manager, company, category, keywords and comments. Create
            // time, save time, file type, last author, revision and code page are only shown.
            if( dlg.isApproved() ){
                ole.setTitle( dlg.getTitle() );
                ole.setSubject( dlg.getSubject() );
                ole.setAuthor( dlg.getAuthor() );
                sum.setManager( dlg.getManager() );
                sum.setCompany( dlg.getCompany() );
                sum.setCategory( dlg.getCategory() );
                ole.setKeywords( dlg.getKeywords() );
                ole.setComments( dlg.getComments() );
                // The book is marked modified on every approval, even when no field actually
                // changed.
                calcWindow.getBook().setModified(true);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    protected String getIconName() {
    	// No icon is supplied, and getTooltip likewise returns null.
    	return null;
    }

    /**
     * {@inheritDoc}
     */
    protected String getDescription() {
        return Messages.getString("ID_DESC_SET_FILE_PROPERTIES"); //$NON-NLS-1$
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
        return Messages.getString("ID_MENU_ITEM_PROPERTIES"); //$NON-NLS-1$
    }

    /**
     * {@inheritDoc}
     */
    protected int getMnemonic() {
        String means =
            Mnemonics.getString("ID_MNEMONIC_MENU_FILE_PROPERTIES"); //$NON-NLS-1$

        // The mnemonic is the first character of the localized string, so that string must not be
        // empty.
        return means.charAt(0);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isAlwaysEnabled() {
    	return true;
    }
}
