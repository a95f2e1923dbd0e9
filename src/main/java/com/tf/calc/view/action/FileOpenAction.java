/*
 * Opens a file into a workbook window. openFile gets an input stream, detects a numeric file type,
 * and builds text-import options for the text types. It then takes the import filter for that type
 * from the "importFilterFactory" object in the application context and loads it. After that it
 * hands the result to a CalcFilterWorker whose finish listener is a FileOpenFilterAction. For a
 * remote path, a modal window is taken at the start and restored on every exit. applyOpenResult
 * handles file locks after loading: it releases a previously held lock in applet mode and acquires
 * a lock on the new file, falling back to read-only when locking reports a message.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcSettings;
import com.tf.calc.view.CalcFilterWorker;
import com.tf.calc.view.dlg.TextImportWizardDialog;
import com.tf.calc.view.ui.CalcModeCondition;
import com.tf.calc.view.util.FileOpenUtil;
import com.tf.common.control.MessageDialogs;
import com.tf.common.control.impl.AppletFileDialogFactory;
import com.tf.common.debug.Debug;
import com.tf.common.debug.LogCategory;
import com.tf.common.kong.Kong;
import com.tf.common.manager.AppletManager;
import com.tf.common.manager.EnvironmentManager;
import com.tf.common.util.CommonMessages;
import com.tf.common.util.PathUtil;
import com.tf.common.util.SystemSettings;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.NotEditingCondition;
import com.tf.cvcalc.ctrl.filter.MissingSourceException;
import com.tf.cvcalc.ctrl.filter.UnsupportedZipException;
import com.tf.cvcalc.ctrl.filter.txt.EnhancedTxtFilterOptions;
import com.tf.cvcalc.ctrl.filter.txt.TxtBookFilter;
import com.tf.cvcalc.ctrl.filter.txt.TxtFilterOptions;
import com.tf.cvcalc.doc.FilterMessages;
import com.tf.cvcalc.doc.filter.FilterStreams;
import com.tf.cvcalc.view.ApplicationContext;
import com.tf.cvcalc.view.ViewUtil;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActiveWindowCondition;
import com.tf.cvcalc.view.ui.EditableCondition;
import com.tf.cvcalc.view.ui.FileAccessCondition;
import com.tf.io.XFUtil;
import com.tf.io.XFile;
import com.tf.io.custom.CustomIO;
import com.tf.io.custom.CustomIOException;

import java.awt.Component;
import java.awt.Window;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class FileOpenAction extends com.tf.cvcalc.view.action.AbstractOpenAction {

    /**
     * OPEN is the shared instance. Its conditions decide when the open command is available, and
     * they do not include DocumentOpenCondition.
     */
    public static final FileOpenAction OPEN = new FileOpenAction("file/open",
    		new ActionCondition[] {  ActiveWindowCondition.INSTANCE, EditableCondition.INSTANCE,
    	                FileAccessCondition.INSTANCE, CalcModeCondition.INSTANCE,
    	                NotEditingCondition.INSTANCE});


    protected FileOpenAction(String actionNo, ActionCondition[] cr) {
    	super(actionNo, cr);
    }

    /**
     * This returns a CalcFilterWorker. openFile always calls it with isLoad false.
     */
    protected com.tf.cvcalc.view.FilterWorker createFilterView(com.tf.cvcalc.view.WorkbookWindow fe,
            com.tf.cvcalc.doc.filter.ImportFilter filter, com.tf.cvcalc.doc.filter.FilterInput input, boolean isLoad) {
    	return new CalcFilterWorker(fe, filter, input, isLoad);
    }

    /**
     * In applet mode, when the properties say a file was already open and not read-only, the lock
     * on its "String Path" is released; a failure is only logged. After a load with uploading
     * enabled on a remote path, a ComponentRunnable is queued on the event thread.
     */
    protected void applyOpenResult(com.tf.cvcalc.view.DocumentWindow fe, com.tf.cvcalc.doc.DocumentProperties fp, XFile xFile,
    		boolean load) {
        if(EnvironmentManager.isApplet()) {
    		boolean alreadyOpened = fp.getBoolean("Opened File", false);
    		boolean readonly = fp.getBoolean("boolean ReadOnly", false);

    		if(alreadyOpened == true && readonly == false) {
        		String filePath = fp.getString("String Path", null);
        		if(filePath != null) {
        			try {
						XFUtil.releaseLock((Kong)fe, filePath);
					} catch (IOException e) {
						Debug.error(LogCategory.CALC, e.getMessage(),e );
					}
        		}
    		}
    		
    		if(load == true) {
    			if(SystemSettings.isUploadEnabled() == true && PathUtil.isRemotePath(xFile.getAbsolutePath()) == true) {
	    			SwingUtilities.invokeLater(new ComponentRunnable(this, fe));
	    		}
    		}
        }

        // When load is false, a lock is taken on xFile. Any message from CustomIO or from the
        // exception is shown, and the document is switched to read-only instead of the open being
        // aborted.
        if(load == false) {
        	String message = null;
        	try {
				XFUtil.acquireLock((Kong)fe, xFile);

				// CustomIO can hold an error message even when acquireLock returns normally. That
				// message still makes the document read-only below.
				if(CustomIO.hasErrorMessage()) {
        			message = CustomIO.getErrorMessage();
        		}

				if(EnvironmentManager.isApplet()) {
	        		String path = XFUtil.getLockInfo((Kong)fe, xFile.getAbsolutePath());
	        		AppletManager.registerOpenedFile((Kong)fe, xFile.getAbsolutePath(), path);
        		}
    		} catch (IOException e) {
    			// For a CustomIOException the text comes only from CustomIO. If CustomIO has none,
    			// message stays null and the failure is only logged.
    			if(e instanceof CustomIOException) {
                    if(CustomIO.hasErrorMessage()) {
                        message = CustomIO.getErrorMessage();
                    }
    			} else {
    				message = e.getMessage();
    			}
    			Debug.error(LogCategory.CALC, e.getMessage(),e );
    		}
        	
        	if (message != null) {
        	    ViewUtil.showMessage(fe, message, JOptionPane.ERROR_MESSAGE);
        	    fp.setBoolean("boolean ReadOnly", true);
        	}
    	}
    }

    protected void configureFilter(com.tf.cvcalc.view.WorkbookWindow fe, int type, com.tf.cvcalc.doc.filter.ImportFilter filter) {
    	// Only type 3 gets extra setup: its filter is cast to HtmlImportFilter and given the
    	// view's drawing container.
    	if(type == 3) {
    	    ((com.tf.cvcalc.view.filter.html.HtmlImportFilter)filter).setDrawingContainer(fe.getBookView().getDrawingContainer());
    	}
    }
    
    public void openFile(com.tf.cvcalc.view.WorkbookWindow fe, XFile xFile) {
        // The window is made active first, because later messages go to the active window and
        // createTextFilterOptions looks up the active window.
        WindowManager.getInstance().setActiveWindow(fe);
        ApplicationContext appCtx = (ApplicationContext) fe.getApplication();
        String filePath = xFile.getAbsolutePath();
        boolean readonly = false;
        boolean isRemote = PathUtil.isRemotePath(filePath);

        Window modalWindow = null;
        
        // The modal window is fetched only for remote paths. Every early return below restores it
        // when isRemote is true.
        if(isRemote) {
            modalWindow = AppletFileDialogFactory.getModalWindow((Component)fe);
        }

        // A file that cannot be written opens read-only. The flag is passed to the
        // FileOpenFilterAction at the end.
        if(xFile.canWrite() == false) {
        	readonly = true;
        }

        com.tf.cvcalc.doc.filter.ImportFilterFactory ff = (com.tf.cvcalc.doc.filter.ImportFilterFactory)appCtx.getObject("importFilterFactory");
        com.tf.io.XInputStream is = null;
        
        // Paths ending in ".zip" skip stream opening and type detection, so they keep type 2 with
        // a null stream. For example, "data.zip" loads through filter type 2. The check is
        // case-sensitive, so "DATA.ZIP" goes through detection.
        int type = 2;

        if(filePath.endsWith(".zip") == false) {
    	    //입력 스트림을 얻기
            try {
    	    	is = FilterStreams.open(xFile);
            } catch (IOException e) {
                // Each failure to open the stream shows a message suited to the exception and
                // returns. Other IOExceptions are only logged, with no dialog.
                if(e instanceof CustomIOException) {
                    if(CustomIO.hasErrorMessage()) {
                        ViewUtil.showActiveWindowMessage(CustomIO.getErrorMessage(), JOptionPane.ERROR_MESSAGE);
                    }
                } else if(e instanceof FileNotFoundException) {
                    String message;
                    if(CustomIO.hasErrorMessage()) {
                        message = CustomIO.getErrorMessage();
                    } else {
                        message =  FilterMessages.getString("ID_FILTER_MSG_FILE_NOT_FOUND");    
                    }
                    
                    ViewUtil.showActiveWindowMessage(message, JOptionPane.ERROR_MESSAGE);
                } else {
                    Debug.error(LogCategory.CALC, e.getMessage(),e );
                }

                if (isRemote) {
                    AppletFileDialogFactory.restoreModalWindow(modalWindow);
                }
                return;
            }

            try {
    	    	// A RuntimeException during detection is reported as a general open failure that
    	    	// names the path.
    	    	type = ViewUtil.detectFileType(filePath, is);
            } catch(RuntimeException re) {
                ViewUtil.showMessage(fe, CommonMessages.getString("OPEN_ERROR_FAILED", filePath), JOptionPane.ERROR_MESSAGE);
                
                if (isRemote) {
                    AppletFileDialogFactory.restoreModalWindow(modalWindow);
                }

                return;
            }
            
            if( EnvironmentManager.isApplet() && type == 3 ){
            }
    	}

    	// Type -1 stops the open with the message under "ID_FILTER_MSG_EARLIER_VERSION".
    	if (type == -1) {
    		String message = null;

			message = FilterMessages.getString("ID_FILTER_MSG_EARLIER_VERSION");

            MessageDialogs.showMessage((Component) fe, message);
            if (isRemote) {
                AppletFileDialogFactory.restoreModalWindow(modalWindow);
            }
    		return;
    	}

        // Types 7 and 8 load through a text filter that opens the file itself, so the stream is
        // closed here, before the text wizard may be cancelled.
        if((type == 7 || type == 8) && is != null) {
        	try {
        		is.close();
        	} catch (Exception e) {
        		Debug.error(LogCategory.CALC, e.getMessage(), e);
        	}
        }

        // Type 7 takes fixed options without a wizard: delimited, not fixed width, format
        // detection on. Every other type goes through createTextFilterOptions, which returns null
        // unless the type is 8. For type 8, null means the wizard gave no options and the open
        // stops.
        TxtFilterOptions txtFilterOptions = null;
        if(type == 7) {
            txtFilterOptions = new EnhancedTxtFilterOptions();
            ((EnhancedTxtFilterOptions)txtFilterOptions).setFixedWidth(false);
            ((EnhancedTxtFilterOptions)txtFilterOptions).setDelimited(true);
            txtFilterOptions.setFormatDetection(true);
        } else {
            txtFilterOptions = createTextFilterOptions(type, filePath, is);
            if(type == 8 && txtFilterOptions == null) {
                if (isRemote) {
                    AppletFileDialogFactory.restoreModalWindow(modalWindow);
                }
                return;
            }
        }

    	//필터를 가져오기
    	com.tf.cvcalc.doc.filter.ImportFilter filter = ff.getFilter(type);
    	
    	// 필터 필요한 값 넣기
    	configureFilter(fe, type, filter);

	    // The filter's property map is wrapped, and the path is stored under "String Path", the
	    // key applyOpenResult reads.
	    com.tf.cvcalc.doc.DocumentProperties fprop = new com.tf.cvcalc.doc.DocumentProperties(((com.tf.cvcalc.doc.filter.DocumentFilter)filter).getPropertyMap());
	    fprop.setValue("String Path", filePath);
        com.tf.cvcalc.doc.filter.FilterInput input = null;
        
        // Non-text types read from the stream opened above. Types 7 and 8 instead wrap a
        // TxtBookFilter over the window's book with the chosen options.
        if(type != 8 && type != 7) {
        	input = new com.tf.cvcalc.doc.filter.FilterInput(xFile);
        	input.setInputStream(is);
        } else {
        	input = new com.tf.cvcalc.doc.filter.FilterInput(xFile, new TxtBookFilter(fe.getBook(), txtFilterOptions, xFile));
        }

        // The filter loads here, before the worker starts. Each known IOException subtype shows
        // its own message and returns. The finally block restores the modal window on success as
        // well as failure.
        try {
            filter.load(input);
        } catch (IOException e) {
            if(e instanceof UnsupportedZipException) {
                ViewUtil.showActiveWindowMessage(FilterMessages.getString("ID_FILTER_MSG_UNSUPPORTED_ZIPFILE"), JOptionPane.ERROR_MESSAGE);
                return;
            }
            
            if(e instanceof CustomIOException) {
            	ViewUtil.showActiveWindowMessage(e.getMessage(), JOptionPane.ERROR_MESSAGE);
                return;
            }
            
            if(e instanceof FileNotFoundException) {
                String message;
                if(CustomIO.hasErrorMessage()) {
                    message = CustomIO.getErrorMessage();
                } else {
                    message =  FilterMessages.getString("ID_FILTER_MSG_FILE_NOT_FOUND");    
                }
            	ViewUtil.showActiveWindowMessage(message, JOptionPane.ERROR_MESSAGE);
                return;
            }
            
            if(e instanceof MissingSourceException) {
            	ViewUtil.showActiveWindowMessage(FilterMessages.getString("ID_FILTER_MSG_FILE_NOT_FOUND"), JOptionPane.ERROR_MESSAGE);
                return;
            }
        	Debug.error(LogCategory.CALC, e.getMessage(), e);
            return;
        }finally {
            if(modalWindow != null) {
                AppletFileDialogFactory.restoreModalWindow(modalWindow);
            }
        }

        // Only a successful load reaches this point. The worker is started with isLoad false, and
        // FileOpenFilterAction receives the read-only flag.
        com.tf.cvcalc.view.FilterWorker filterWorker = createFilterView(fe, filter, input, false);
        filterWorker.setFinishListener(new FileOpenFilterAction(this, fe, input, readonly));
        filterWorker.start();
    }

    @Override
    protected void configureView(com.tf.cvcalc.view.ViewManager view) {
        // A viewIndex of -1 means no view is chosen yet. With view type setting 1, the index
        // registered under 12 in the ViewManager is used; otherwise the superclass chooses.
        if (viewIndex == -1) {
            if (CalcSettings.getViewType() == 1) {
                viewIndex = view.getViewIndex(12);
            } else {
                super.configureView(view);
            }
        }
    }
    
    /**
     * Shows the text import wizard for types 7 and 8 only, and returns null for any other type or
     * when there is no active window. Backslashes are normalised for the titles: "C:\data\a.csv"
     * gives main title "C:/data/a.csv" and subtitle "a.csv".
     */
    public static TxtFilterOptions createTextFilterOptions(int type, String filePath,
            com.tf.io.XInputStream is) {
        TxtFilterOptions txtFilterOptions = null;
        if(type == 7 || type == 8) {
            com.tf.cvcalc.view.WorkbookWindow fe = WindowManager.getActiveWindow();
            if(fe == null) {
                return txtFilterOptions;
            }
            
            String mainTitle = filePath.replace('\\', '/');
            String subTitle = mainTitle.substring(mainTitle.lastIndexOf('/') + 1);
            TextImportWizardDialog txtWizardDlg = new TextImportWizardDialog(fe, mainTitle, subTitle);
            // Without preview data the wizard is never shown and null is returned. The same null
            // comes back when the wizard yields no options after setVisible returns.
            if(txtWizardDlg.getPreviewData() == null) {
                return txtFilterOptions;
            }
            
            txtWizardDlg.pack();
            txtWizardDlg.setLocationRelativeTo((Component) fe);
            txtWizardDlg.setVisible(true);
            txtFilterOptions = txtWizardDlg.getFilterOptions();
            if(txtFilterOptions == null) {
                return txtFilterOptions;
            }

            txtFilterOptions.setFormatDetection(txtWizardDlg.isFormatDetection());
            txtFilterOptions = txtWizardDlg.getFilterOptions();
        }
        
        return txtFilterOptions;
    }

    /**
     * Whether the file may be opened is decided by FileOpenUtil.canOpen for this window and path.
     */
    protected boolean confirmOpen(com.tf.cvcalc.view.WorkbookWindow fe, String f) {
        return FileOpenUtil.canOpen(fe, f);
    }
}
