/*
 * Applies comma number style to the selected cells through the grid controller and records the
 * change for undo. In group mode each group-selected sheet gets its own edit from
 * GridController.applyCommaStyle, and these are collected under one GroupSheetEdit while the book
 * is locked. Otherwise only the active sheet changes. The book view's edit is opened first and
 * then ended or cancelled; afterwards the view repaints and takes focus. The toolbar icon depends
 * on the current locale.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.CellFormatState;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcBookWindow;
import com.tf.calc.view.GridController;
import com.tf.calc.view.ui.UnprotectedSheetState;
import com.tf.calc.view.undo.GroupSheetEdit;
import com.tf.common.i18n.LocaleManager;
import com.tf.common.manager.EnvironmentManager;
import com.tf.cvcalc.base.format.LocaleNames;
import com.tf.cvcalc.ctrl.ActionState;
import com.tf.cvcalc.ctrl.EditableDocumentState;
import com.tf.cvcalc.ctrl.NormalViewState;
import com.tf.cvcalc.doc.SheetModel;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActiveWindowState;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CellSelectionState;
import com.tf.cvcalc.view.ui.NotEditingState;
import com.tf.cvcalc.view.ui.SheetSelectionState;

import java.awt.event.ActionEvent;

import javax.swing.undo.UndoableEdit;

/**
 * This class made for setting pattern of numeric value to comma(000) style.
 * 
 */
public class CommaStyleAction extends CalcAction {
    public static final String NAME = "CommaStyleAction";
    /**
     * Shared instance that requires an editable document, an active window, cell formatting, no
     * editing in progress, a sheet and cell selection, an unprotected sheet and normal view.
     */
    public static final CommaStyleAction INSTANCE = 
    	new CommaStyleAction(new ActionState[] {EditableDocumentState.INSTANCE, ActiveWindowState.INSTANCE,
    			CellFormatState.INSTANCE, NotEditingState.INSTANCE, SheetSelectionState.INSTANCE,
    			CellSelectionState.INSTANCE, UnprotectedSheetState.INSTANCE, NormalViewState.INSTANCE});
    
    public CommaStyleAction(ActionState[] states) {
        super(NAME, states);
    }
    
    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e) {
        CalcBookWindow window = (CalcBookWindow) WindowManager.getActiveWindow();
        if (window == null) return;        

        BookView bookView = window.getBookView();

        
        Book book = bookView.getBookModel();
        
        // The edit is opened here and closed by endEdit on success, or by cancelEdit when an
        // exception reaches either branch's catch.
        bookView.beginEdit();
        
        if (book.isGroupMode()) {
            boolean origLock = book.isLocked();
            // The book stays locked during the loop; the original flag comes back in finally, even
            // after a failure.
            book.setLocked(true);

            GroupSheetEdit multiEdit = 
                new GroupSheetEdit(bookView, book.getActiveSheetIndex());
            bookView.addEdit(multiEdit);
            
            try{
                UndoableEdit undoable;
                
                int sheetCnt = book.getSheetCount();                
                
                for (int i = 0; i < sheetCnt; i++) {
                    SheetModel tempModel = book.getSheet(i);
                    
                    // Only group-selected sheets change, the active sheet included; a null result
                    // from the controller is not added.
                    if(tempModel.isGroupSelected()){
                    	undoable = ((GridController)window.getBookView()
                                .getController()).applyCommaStyle(book.getSheet(i));
                        if (undoable != null) {
                        	multiEdit.addEdit(undoable);
                        }
                    }
                }
                
                // end() runs on both paths, so the group edit is closed before the view's edit is
                // ended or cancelled.
                multiEdit.end();
                bookView.endEdit();
            } catch (Exception ex) {
                multiEdit.end();
                bookView.cancelEdit();
            } finally {
                book.setLocked(origLock);
            }
        } else {
            
        	try {
                Sheet sheet = bookView.getActiveSheet();
                GridController gridController= (GridController)bookView.getController();
                UndoableEdit edit = gridController.applyCommaStyle(sheet);
                bookView.addEdit( edit );
				bookView.endEdit();
			} catch (Exception e1) {
				bookView.cancelEdit();
			}
            
        }


        bookView.repaint();
        bookView.requestFocus();
        
    }


    protected String getIconPath(){
        // The locale name picks the icon. The fifteen listed locales get the alternate comma-style
        // image in a mobile or desktop size, es_MX gets null, and all others get the default image
        // in a mobile or desktop size.
        String country = LocaleNames.toLocaleName(LocaleManager.getLocale());
        if(country.equals("de_DE") || country.equals("fr_FR") || country.equals("it_IT") ||country.equals("pt_PT") ||country.equals("pt_BR")
                ||country.equals("es_ES") ||country.equals("ru_RU") ||country.equals("fi_FI") ||country.equals("da_DK") ||country.equals("nl_NL")|| country.equals("cs_CZ")
                || country.equals("pl_PL") ||country.equals("el_GR") ||country.equals("no_NO") ||country.equals("hu_HU")){
            if(EnvironmentManager.isMobile()){
                return "com/tf/common/images/mobile/comma_style02_42.png";
            }else{
                return "com/tf/calc/view/images/calc_CommaStyle000.PNG";
            }
        }else if(country.equals("es_MX")){
            return null;
        } else if(EnvironmentManager.isMobile()){
            return "com/tf/common/images/mobile/comma_style_42.png";
        }else{
            return "com/tf/calc/view/images/calc_CommaStyle_18.png";
        }
    }


    protected String getDescription() {
        return CalcStrings.getString("ID_DESC_APPLY_COMMA");
    }

    protected String getTooltip() {
        return CalcStrings.getString("ID_TOOLTIPS_COMMA_STYLE");
    }
}
