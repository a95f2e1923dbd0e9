/*
 * Drives Save As for the active window: it warns about unsupported features, sets up a file dialog
 * for the chosen output format, then saves or exports to the picked path. actionPerformed derives
 * the format from the event source and the display mode, builds the filter list with
 * createSaveOptions, preselects a filter and proposes a file name and directory, then calls
 * performSave. performSave reads the dialog result and rejects a name clash with another open
 * book. It then backs up an overwritten file, asks before lossy conversions, and dispatches on the
 * filter id to direct PDF printing, an ExportJob or SaveAction.saveWithFilter.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcPreferences;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.SaveController;
import com.tf.calc.view.util.MessageDialogs;
import com.tf.common.control.impl.AppletFileDialogFactory;
import com.tf.common.control.impl.FileDialogFactory;
import com.tf.common.control.impl.IFileDialog;
import com.tf.common.control.impl.SwingFileDialog;
import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.dlg.UnsupportedFeatureDialog;
import com.tf.common.filter.ExportJob;
import com.tf.common.kong.Kong;
import com.tf.common.manager.ApplicationManager;
import com.tf.common.security.TFAclManager;
import com.tf.common.security.acl.Acl;
import com.tf.common.util.AppEnvironment;
import com.tf.common.util.CommonStrings;
import com.tf.common.util.PathUtils;
import com.tf.cvcalc.ctrl.DocumentController;
import com.tf.cvcalc.ctrl.ModalController;
import com.tf.cvcalc.ctrl.UiController;
import com.tf.cvcalc.doc.AbstractBook;
import com.tf.cvcalc.doc.CalcApplication;
import com.tf.cvcalc.doc.DocumentContext;
import com.tf.cvcalc.doc.DocumentVariables;
import com.tf.cvcalc.doc.FileNameUtil;
import com.tf.cvcalc.doc.FilterInfo;
import com.tf.cvcalc.doc.filter.FilterInformation;
import com.tf.cvcalc.doc.util.FilePaths;
import com.tf.cvcalc.view.AbstractBookView;
import com.tf.cvcalc.view.CalcView;
import com.tf.cvcalc.view.ExportProgressListener;
import com.tf.cvcalc.view.FilterCollection;
import com.tf.cvcalc.view.SaveHook;
import com.tf.cvcalc.view.ViewManager;
import com.tf.cvcalc.view.ViewUtils;
import com.tf.cvcalc.view.ui.ActiveViewController;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.DialogController;
import com.tf.io.XFUtil;
import com.tf.io.XFile;
import com.tf.io.custom.CustomFileSystemInfo;
import com.tf.io.custom.CustomIOException;
import com.tf.io.custom.CustomIOStatus;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import javax.swing.JOptionPane;

public class SaveAsAction extends CalcAction implements FilterInfo {
    /**
     * Format codes that select the filter list and the proposed file extension; FORMAT_ALTERNATE
     * is chosen when the display mode is 2.
     */
    public static final byte FORMAT_DEFAULT = 0;
    public static final byte FORMAT_ALTERNATE = 1;
    public static final byte FORMAT_PDF = 2;
    public static final byte FORMAT_HTML = 3;
    
    /**
     * Replaces the extension of the proposed name when the format is FORMAT_PDF.
     */
    private final String PDF_EXTENSION = ".pdf";
    public static final String SAVE_AS_ACTION_NAME = "file/save as";
    
    /**
     * Shared instance bound to the document, active-view, save, dialog and modal controllers.
     */
    public static final SaveAsAction SAVE_AS = new SaveAsAction(
            new UiController[] { DocumentController.INSTANCE, ActiveViewController.INSTANCE, 
            		SaveController.INSTANCE, DialogController.INSTANCE,
            		ModalController.INSTANCE});
    
    
    public SaveAsAction(UiController actions[]) {
        super(SAVE_AS_ACTION_NAME, actions);
    }
    
    protected String getIconPath() {
        return null;
    }
    
    protected String getDescription() {
        return CalcStrings.getString("ID_DESC_SAVE_AS");
    }
    
    protected String getLabel() {
        return null;
    }
    
    protected String getMenuLabel() {
        return CalcStrings.getString("ID_MENU_ITEM_SAVE_AS");
    }
    
    protected int getMnemonic() {
        // Uses the first character of the localized mnemonic string.
        return CalcMnemonics.getString("ID_MNEMONIC_MENU_FILE_SAVEAS").charAt(0);
    }
    
    /**
     * Reports that this action opens a dialog.
     */
    public boolean opensDialog() {
        return true;
    }
    
    public void actionPerformed(ActionEvent aEvent) {
        CalcWindow window = ViewManager.getActiveView();
        if (window == null) {
            return;
        }
        
        AbstractBookView bookView = window.getBookView();
        
        // Feature codes stored under "unsupported vector" are shown in a dialog, and a dialog
        // result of 1 abandons the save.
        if (!ApplicationManager.isFilterWarningDisabled()) {
            List unsupported = window.getBookView().getDocumentVariables().getList("unsupported vector");
            if (unsupported != null && unsupported.size() > 0) {
                if(UnsupportedFeatureDialog.showDialog(bookView, getFilterMessages(unsupported)) == 1 ) {
                    return;
                }
            }
        }
                    
        String l_Title = CalcStrings.getString("ID_MENU_ITEM_SAVE_AS");
        
        // Both the title and the format depend on which action instance sent the event; a null
        // event gives the plain Save As title.
        if(aEvent != null && aEvent.getSource() == SaveAsPdfAction.INSTANCE){
        	l_Title = CalcStrings.getString("ID_MENU_ITEM_SAVE_AS_PDF");
        }
        
        IFileDialog l_IFileDialog = createDialog(ViewManager.getActiveView(), l_Title);

        // PDF and web page sources force their own formats. Any other source gets FORMAT_ALTERNATE
        // in display mode 2 and FORMAT_DEFAULT otherwise.
        byte format = FORMAT_DEFAULT;
        if (aEvent != null && aEvent.getSource() == SaveAsPdfAction.INSTANCE) {
            format = FORMAT_PDF;
        }
        else if (aEvent != null && aEvent.getSource() == SaveAsWebPageAction.INSTANCE) {
            format = FORMAT_HTML;
        }
        else {
            if (window.getViewOptions().getDisplayMode() == 2) {
                format = FORMAT_ALTERNATE;
            }
        }
        
        FilterCollection filterCollection = createSaveOptions(window, format);
        DocumentVariables settings = window.getBookView().getDocumentVariables();
        int exportFilterId;
        if (format == FORMAT_HTML) {
            // A web page export always preselects filter id 4, and an SVG source always preselects
            // id 7, whatever is stored.
            exportFilterId = 4;
        }
        else if (aEvent != null && aEvent.getSource() == SaveAsSvgAction.SAVE_AS_SVG) {
            exportFilterId = 7;
        }
        else {
            // The stored filter id wins. Without one, the fallback is 9 if the book's owner
            // prefers the native format and 0 if not.
            exportFilterId = settings.getInt("int FilterID",
                    settings.getOwner().prefersNativeFormat() ? 9 : 0);
        }
        // The id is turned into a filter type so that entry is preselected in the dialog.
        int l_SelectedFilterID = FilterCollection.toFilterType(exportFilterId);
        l_IFileDialog.setFileFilters(filterCollection.getFilters(), filterCollection.getFilterOfType(l_SelectedFilterID));

        String l_Path = settings.getString("String Path", null);
        // An encoded path is URL-decoded as UTF-8; if decoding fails, the encoded path is kept and
        // the error is logged.
        if (PathUtils.isEncodedPath(l_Path)) {
            try {
                l_Path = URLDecoder.decode(l_Path, "utf8");
            } catch (UnsupportedEncodingException uee) {
                DebugLog.log(DebugCategory.CALC, uee.getMessage(), uee);
            }
        }
        
        // A book that has no file yet is proposed under its name.
        String l_fileName = l_Path == null ? window.getBook().getName() : FilePaths.getFileName(l_Path);
        
        // Names proposed for remote paths lose their extension.
        if(ViewUtils.isRemotePath(l_Path)){
        	l_fileName = FileNameUtil.removeExtension(l_fileName);
        }
        
        // Cuts at the last dot and appends ".pdf", so "report.xls" becomes "report.pdf". "report"
        // has no dot, so the cut falls at its length and it also becomes "report.pdf".
        if( format == FORMAT_PDF ) {
            int extensionIdx = l_fileName.lastIndexOf(".");
            
            if( extensionIdx == -1 ) {
                extensionIdx = l_fileName.length();
            }
            
            l_fileName = l_fileName.substring(0, extensionIdx) + PDF_EXTENSION;
        }
        // The proposed name loses its extension and gets ".htm".
        if(format == FORMAT_HTML){
	        String baseName = FileNameUtil.removeExtension(l_fileName);
	        l_fileName = baseName + ".htm";
        }
        
        l_IFileDialog.setFile(l_fileName);
        
        String l_Directory = null;
        
        // Only local paths supply a directory. A null or empty directory falls back to the
        // application's RecentDirectory, and then to the default directory from CalcPreferences.
        if( !ViewUtils.isRemotePath(l_Path) )
	        l_Directory = FilePaths.getDirectory(l_Path);

        if (l_Directory == null || l_Directory.equals("")) {
            String recentDir = (String) window.getApplication().getProperty("RecentDirectory");
            if (recentDir == null || recentDir.length() <= 0) {
                l_Directory = CalcPreferences.getDefaultDirectory();
            } else {
                l_Directory = recentDir;
            }
        }

        l_IFileDialog.setDirectory(l_Directory);

        performSave(window, l_IFileDialog, filterCollection);
    }
     
    /**
     * Overridable factory for the dialog; the parent is cast to a Component.
     */
    protected IFileDialog createDialog(CalcView p_FileDialogParent, String p_Title){
        return FileDialogFactory.createFileDialog((Component) p_FileDialogParent, p_Title, 1, 1);
    }
    
    /**
     * Maps each code in the list to a localized message, in list order; the list must hold Integer
     * values.
     */
    public static String[] getFilterMessages(List unsupportedFeatureList) {
        int messageCount = unsupportedFeatureList.size();
        String[] messages = new String[messageCount];
        
        for (int i = 0; i < messageCount; i++) {
            switch (((Integer) unsupportedFeatureList.get(i)).intValue()) {
			case 0:
				messages[i] = CalcStrings
						.getString("ID_FILTER_MSG_HEADER_FOOTER_PICTURE");
				break;
			case 10:
				messages[i] = CalcStrings
						.getString("ID_FILTER_MSG_CUSTOM_VIEW");
				break;
			case 20:
				messages[i] = CalcStrings
						.getString("ID_FILTER_MSG_CF");
				break;
			case 21:
				messages[i] = CalcStrings
						.getString("ID_FILTER_MSG_STYLE");
				break;
			case 22:
				messages[i] = CalcStrings
						.getString("ID_FILTER_MSG_PHONETIC_GUIDE");
				break;
			case 23:
				messages[i] = CalcStrings
						.getString("ID_FILTER_MSG_BACKGROUND");
				break;
			case 30:
				messages[i] = CalcStrings
						.getString("ID_FILTER_MSG_SHARE_WORKBOOK");
				break;
			case 31:
				messages[i] = CalcStrings
						.getString("ID_FILTER_MSG_SCENARIO");
				break;
			case 32:
				messages[i] = CalcStrings
						.getString("ID_FILTER_MSG_MACRO");
				break;
			case 43:
				messages[i] = CalcStrings
						.getString("ID_FILTER_MSG_DATA_VALIDATION");
				break;
			case 44:
				messages[i] = CalcStrings
						.getString("ID_FILTER_MSG_TABLE");
				break;
			case 45:
				messages[i] = CalcStrings
						.getString("ID_FILTER_MSG_DATA_CONSOLIDATION");
				break;
			case 46:
				messages[i] = CalcStrings
						.getString("ID_FILTER_MSG_PIVOT_TABLE");
				break;
			case 50:
				messages[i] = CalcStrings
						.getString("ID_FILTER_MSG_UNSUPPORTED_FILEPASS");
				break;
			case 52:
				messages[i] = CalcStrings
						.getString("ID_FILTER_MSG_UNSUPPORTED_EXCEL_2007_WORKBOOK");
				break;
			case 53:
				messages[i] = CalcStrings
						.getString("ID_FILTER_MSG_UNSUPPORTED_EXCEL_95_WORKBOOK");
				break;
			default:
				break;
			}
			
            // Every entry gets a period, whether or not its code matched a case.
            messages[i] += ".";
        }
        
        return messages;
    }
    
    public void performSave(CalcWindow window,
            IFileDialog fileChooser, FilterCollection filterInfoCollection) {
    	// A dialog result of 1 counts as a cancel and notifies SaveHook.current, if one is set,
    	// before returning.
    	fileChooser.setVisible(true);
        int result = fileChooser.getResult();
        boolean isCanceled = (result == 1);

        if (isCanceled) {
            if( SaveHook.current != null ) {
                SaveHook.current.onCancel();
            }
            return;
        }

        String path = null;
        // A result of 0 with a file name is required. A SwingFileDialog without a directory yields
        // its selected file's absolute path; otherwise the directory and file name are joined as
        // they are. Anything else returns without saving.
        if(result == 0 && fileChooser.getFile() != null && fileChooser.getDirectory() == null &&
                    fileChooser instanceof SwingFileDialog){
        	path = ((SwingFileDialog)fileChooser).getSelectedFile().getAbsolutePath();
	    }
        else if(result == 0 && fileChooser.getFile() != null && fileChooser.getDirectory() != null){
        	path = fileChooser.getDirectory() + fileChooser.getFile();
	    }
        else{
        	return;
        }
        
        // Maps the chosen filter back to a filter id, which decides both the conversion warning
        // and the save path taken below.
        int filterID = FilterCollection.toFilterId(filterInfoCollection.getTypeOfFilter(fileChooser.getSelectedFilter()));

        // Recorded before the checks below, so it is kept even when the save stops later.
        window.getApplication().setProperty("RecentDirectory", fileChooser.getDirectory());
        XFile xFile = new XFile(path);
        
        String saveFullPath = xFile.getAbsolutePath();        
        String normalSaveFullPath = FilePaths.getFileName(saveFullPath);
        
        String oldFullFilePath = window.getBookView().getDocumentVariables().getString("String Path", null);
        CalcApplication application = window.getApplication();
        // The clash check uses only the file-name part. If another book found under that name is
        // also open, the save stops with a message.
        AbstractBook conflictBook = application.findBook(normalSaveFullPath);
        if (conflictBook != null && !conflictBook.equals(window.getBook())) {
            if (application.isBookOpen(normalSaveFullPath)) {
        		MessageDialogs.showMessage(CommonStrings.getString("SAVE_ERROR_CONFLICT_FILENAME"), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
        }
        
        String documentPath = null;
        
        boolean isExistPath = false;
        // A case-insensitive match with the book's current path means the file is being
        // overwritten: the old file is backed up and the export is not marked as a new file.
        if(oldFullFilePath != null 
                && oldFullFilePath.equalsIgnoreCase(saveFullPath)) {
            isExistPath = true;
        }
        
        if(isExistPath) {
            SaveAction.backupOldFormat(window.getBook(), saveFullPath);
        }
        
        // Under custom storage, the custom file system info kept for an encoded old path is
        // removed.
        if( AppEnvironment.usesCustomStorage() && PathUtils.isEncodedPath(oldFullFilePath) ) {
            CustomFileSystemInfo.removeCustomFileSystemInfo(oldFullFilePath);
        }

        // Declining the conversion warning ends the save here, after the backup above has already
        // run.
        boolean canceled = !confirmExportUnsupported(window.getBook(), filterID);
        if (canceled) {
            return;
        }

        FilterInformation exportFilterInformation = new FilterInformation(window.getBook(), xFile);
        if( !isExistPath ) {
            exportFilterInformation.setNewFile(true);
        }
        exportFilterInformation.setFilterId(filterID);

        switch (filterID) {
            // Filter id 6 stores the path as "pdfFilePath" in the document context and prints
            // directly when the view can print. With no document context, nothing is written or
            // printed.
            case 6: 
                documentPath = saveFullPath;
                DocumentContext activeSheetView = CalcApplication.getInstance().getDocumentContext();
                if(activeSheetView != null) {
                    activeSheetView.putValue("pdfFilePath", documentPath );
                    final AbstractBookView bookView = ViewManager.getActiveView().getBookView();
                    bookView.prepareExport();
                    
                    if (bookView.canPrint(false)) {
                        PrintAction.printDirect(bookView, true, 1, true, false);
                    }
                }
                break;
            // Filter id 7 runs an ExportJob and shows a progress window only for network paths. A
            // CustomIOException shows a message only when CustomIOStatus reports an error.
            case 7: {
                Window taskWindow = null;
                if(PathUtils.isNetworkPath(saveFullPath)) {
                    taskWindow = AppletFileDialogFactory.createProgressWindow(window.getBookView());
                }
                
                ExportProgressListener listener = new ExportProgressListener(window);
                ExportJob job = new ExportJob(saveFullPath, listener);
                try {
                    job.run((Component) window);
                }
                catch (CustomIOException e) {
                    if (CustomIOStatus.hasError()) {
                        ViewUtils.showMessage(window, CustomIOStatus.getErrorMessage(), JOptionPane.ERROR_MESSAGE);
                    }
                }

                // The progress window is closed after the job, including when a CustomIOException
                // was caught.
                if(taskWindow != null) {
                	AppletFileDialogFactory.closeProgressWindow(taskWindow);
                }
                
                break;
            }
            default: {
                DocumentVariables bookSettings = window.getBookView().getDocumentVariables();
				// A book opened from a file has the lock on its old path released unless it is
				// read-only; an IOException here is only logged.
				if (bookSettings
						.getBoolean("Opened File", false)) {
					try {
						boolean isReadOnly = bookSettings.getBoolean(
								"boolean ReadOnly", false);
						if (!isReadOnly) {
							XFUtil.unlockFile((Kong) window, oldFullFilePath);
						}
					} catch (IOException e) {
						DebugLog.log(DebugCategory.CALC, e
								.getMessage(), e);
					}
				}
            
                // The "boolean ASync" setting, true by default, is passed on as the
                // backup-continue flag.
                boolean backupContinue = bookSettings.getBoolean(
                            "boolean ASync", true);
                SaveAction.saveWithFilter(window, exportFilterInformation, filterID, false, backupContinue, 2);
                break;
            }
        }

    }
    
    /**
     * Filter ids 0, 6 and 7 pass without any checks. For any other id, the user is asked to
     * confirm only if some sheet has extension records or a chart. True is returned when nothing
     * is found or when the confirm returns OK.
     */
    private boolean confirmExportUnsupported(AbstractBook book, int FilterID) {
        if (FilterID == 0 
            || FilterID == 6
            || FilterID == 7) {
            return true;
        }

        boolean ret = false;

        for (int i = 0; i < book.getSheetCount(); i++) {
            Sheet s = book.getSheet(i);            
            
            if (s.getExtensionRecords().getRecords().size() > 0) {
                ret = true;
                break;
            }
        }

        for (int i = 0; i < book.getSheetCount(); i++) {
            int chartOSCount = book.getSheet(i).getChartContainer().getChartCount();
            
            if (chartOSCount > 0) {
                ret = true;
                break;
            }
        }

        if (ret) {
            int dialogResult = MessageDialogs.showConfirm("ID_MSG_CONVERSION_EXPORT_UNSUPPORTED", JOptionPane.WARNING_MESSAGE);
            if (dialogResult == JOptionPane.OK_OPTION) {
                return true;
            }
        } else {
            return true;
        }
        
        return false;
    }

    /**
     * Builds the filter list from ACL 1, where a null ACL grants every permission. Non-PDF formats
     * always get native, XLS and XLSX, then web page and SVG as permitted, with SVG also left out
     * under custom storage.
     */
    public FilterCollection createSaveOptions(CalcWindow window, byte format) {
   		FilterCollection saveOptions = new FilterCollection();
        
	    Acl sc = null;
	    
	    sc = TFAclManager.getAcl(1);
	    
	    if (format != FORMAT_PDF) {
	    	saveOptions.addFilter(FilterCollection.NATIVE);
	    	saveOptions.addFilter(FilterCollection.XLS);
	    	saveOptions.addFilter(FilterCollection.XLSX);
	        if( sc == null || sc.getPermission("file/save as web page") == 1 )
	        	saveOptions.addFilter(FilterCollection.WEB_PAGE);
	        if(!AppEnvironment.usesCustomStorage()
	    			&&
	    			( sc == null || sc.getPermission("file/save as svg") == 1) ) {
	        	saveOptions.addFilter(FilterCollection.SVG);
	        }
	
	        // text based exports are left out while formulas are displayed
	        if( format != FORMAT_ALTERNATE )
	        	saveOptions.addFilter(FilterCollection.CSV);
	        if( format != FORMAT_ALTERNATE )
	        	saveOptions.addFilter(FilterCollection.TEXT);
	    }
        // PDF is added for every format unless it is disabled or denied, so FORMAT_PDF with PDF
        // export disabled yields an empty collection.
        if (!AppEnvironment.isPdfExportDisabled()
        		&& ( sc == null || sc.getPermission("file/save as pdf") == 1 ) )
        	saveOptions.addFilter(FilterCollection.PDF);
        
        return saveOptions;
    }
}
