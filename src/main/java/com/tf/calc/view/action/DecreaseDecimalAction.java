/*
 * Reduces the shown decimal places of the selection through the book view's format controller. The
 * work sits inside a beginUpdate bracket that ends with endUpdate on success or abortUpdate on
 * failure. When the book has a sheet group, group editing is switched on and the edit for each
 * selected sheet is gathered into one compound format edit on the undo stack; the old group
 * editing flag is restored afterwards. Otherwise a single edit for the active sheet is posted. The
 * toolbar icon is chosen by the current locale name.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.SharedBookSelector;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.PreviewModeSelector;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.common.i18n.LocaleContext;
import com.tf.cvcalc.base.format.LocaleFormat;
import com.tf.cvcalc.ctrl.ActionSelector;
import com.tf.cvcalc.ctrl.DialogOpenSelector;
import com.tf.cvcalc.ctrl.ReadOnlySelector;
import com.tf.cvcalc.view.ViewManager;
import com.tf.cvcalc.view.ui.AbstractCalcAction;
import com.tf.cvcalc.view.ui.CellEditingSelector;
import com.tf.cvcalc.view.ui.ChartSelectedSelector;
import com.tf.cvcalc.view.ui.ObjectSelectedSelector;
import com.tf.cvcalc.view.ui.ProtectedSheetSelector;

import java.awt.event.ActionEvent;

import javax.swing.undo.UndoableEdit;

/**
 * DecreaseDecimalAction decreases the number of decimal places.
 *
 */
public class DecreaseDecimalAction extends AbstractCalcAction {

    /**
     * Action name string passed to the superclass.
     */
    public static final String ACTION_NAME = "DecreasePointAction"; 
    
    public static final DecreaseDecimalAction INSTANCE = new DecreaseDecimalAction(new ActionSelector[] {
            ReadOnlySelector.INSTANCE, CellEditingSelector.INSTANCE, SharedBookSelector.INSTANCE,
            ProtectedSheetSelector.INSTANCE, ObjectSelectedSelector.INSTANCE, ChartSelectedSelector.INSTANCE,
            PreviewModeSelector.INSTANCE, DialogOpenSelector.INSTANCE });
    
    public DecreaseDecimalAction(ActionSelector[] disableActionSelector) {
        super(ACTION_NAME, disableActionSelector);
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        CalcWindow win = ViewManager.getActiveWindow();
        if (win == null) {
            return;
        }

        BookView bookView = win.getBookView();

        Book book = bookView.getDocument();
        
        // Every branch below closes this bracket, with endUpdate on success or abortUpdate when an
        // exception is caught.
        bookView.beginUpdate();

        if (book.hasSheetGroup() == true) {
            boolean oldGroupEditing = book.isGroupEditing();
            // Group editing is forced on for the loop and restored in the finally block, even when
            // a sheet's edit throws.
            book.setGroupEditing(true);

            CompoundFormatEdit formatEdit = new CompoundFormatEdit(
                    bookView,
                    book.getActiveSheetIndex());
            UndoableEdit edit;
            
            // The compound edit is posted before any child edits are added to it, and end() closes
            // it on both the success and the failure path.
            bookView.postEdit(formatEdit);
            
            try {
                for (int i = 0; i < book.getSheetCount(); i++)	{
                    if (book.getSheet(i).isSelected()) {
                        // Only selected sheets are processed, and a null result means that sheet
                        // produced no edit, so nothing is added for it.
                        if ((edit = win.getBookView().getFormatController()
                                .decreaseDecimal(book.getSheet(i))) != null) {
                            formatEdit.addEdit(edit);
                        }
                    }
                }

                formatEdit.end();
                bookView.endUpdate();
            } catch (Exception ex) {
                formatEdit.end();
                bookView.abortUpdate();
            } finally {
                book.setGroupEditing(oldGroupEditing);
            }
        } else {
            try {
                // Without a sheet group, the edit for the active sheet is posted directly, with no
                // compound wrapper.
                UndoableEdit edit = bookView.getFormatController()
                        .decreaseDecimal(bookView.getActiveSheet());
                bookView.postEdit(edit);
                
                bookView.endUpdate();
            } catch (Exception ex) {
                bookView.abortUpdate();
            }
        }
        
        // Repaint and focus happen after either branch, including after an aborted update.
        bookView.repaint();
        bookView.requestFocus();
    }

    
    
    @Override
    protected String getIconPath() {
        // Chooses the icon by locale name. The two long locale lists map to the comma image, es_ES
        // maps to the Non image, es_MX gets no icon, and any other locale gets the default image.
        // For example, fr_FR returns the comma image, while en_US falls through to the default.
        String iconPath = null;
        
        String locale = LocaleFormat.toLocaleName(LocaleContext.getLocale());
        if (locale.equals("de_DE") || locale.equals("fr_FR") || locale.equals("it_IT") || locale.equals("pt_PT")) {
            iconPath=  "com/tf/calc/view/images/calc_DecreasePoint_comma.png";
        }
        else if (locale.equals("pt_BR") || locale.equals("ru_RU") || locale.equals("fi_FI") || 
                locale.equals("da_DK") || locale.equals("nl_NL") || locale.equals("sv_SE") ||
                locale.equals("pl_PL") || locale.equals("tr_TR") || locale.equals("el_GR") ||
                locale.equals("no_NO") || locale.equals("hu_HU") || locale.equals("cs_CZ")) {
            iconPath= "com/tf/calc/view/images/calc_DecreasePoint_comma.png";
        }
        else if (locale.equals("es_ES")) {
            iconPath= "com/tf/calc/view/images/calc_DecreasePoint_Non.png";
        }
        else if (locale.equals("es_MX")) {
        	iconPath = null;
        }
        else {
            iconPath= "com/tf/calc/view/images/calc_DecreasePoint.png";
        }
        
        return iconPath;
    }
    
    @Override
    protected String getDescription() {
        return CalcStrings.getString("ID_DESC_DECREASE_DECIMAL");
    }

    @Override
    protected String getTooltip() {
        return CalcStrings.getString("ID_TOOLTIPS_DECREASE_DECIMAL");
    }
}
