/*
 * Shrinks the font size, either of selected cells or of text being typed, as one undoable step.
 * actionPerformed brackets the work with beginEdit and then endEdit or cancelEdit. It collects
 * per-sheet edits from createFontSizeEdit into a CompoundFormatEdit when several sheets are
 * selected, or handles the active sheet alone. createFontSizeEdit picks the target. While a cell
 * is being edited, or when a cell text pane has focus, only that pane's input attributes shrink
 * and no undo edit is made. When the book view itself has focus, the sheet's cells change and a
 * ColorUndoableEdit records them before and after.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.text.MutableAttributeSet;
import javax.swing.undo.UndoableEdit;

import com.tf.calc.ctrl.FontEditControl;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcResources;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.DataController;
import com.tf.calc.view.ui.PivotRangeControl;
import com.tf.calc.view.undo.ColorUndoableEdit;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.common.i18n.LocaleManager;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.ctrl.ActionControl;
import com.tf.cvcalc.ctrl.CalculationModeControl;
import com.tf.cvcalc.ctrl.EditableDocumentControl;
import com.tf.cvcalc.doc.util.FontSizeUtil;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActiveViewControl;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.HeaderSelectionControl;
import com.tf.cvcalc.view.ui.text.CellTextPane;
import com.tf.cvcalc.view.ui.text.TextStyleUtil;

public class DecreaseFontSizeAction  extends CalcAction
{
    /**
     * Identifier passed to CalcAction by the constructor.
     */
    public static final String NAME = "DecreaseFontSizeAction";

    public final static DecreaseFontSizeAction INSTANCE = new DecreaseFontSizeAction(new ActionControl[] { EditableDocumentControl.INSTANCE,
                                                                                                ActiveViewControl.INSTANCE, FontEditControl.INSTANCE,
                                                                                                HeaderSelectionControl.INSTANCE, PivotRangeControl.INSTANCE,
                                                                                    CalculationModeControl.INSTANCE });

    public DecreaseFontSizeAction(ActionControl[] controllers)
    {
        super(NAME, controllers);
    }

    public void actionPerformed(ActionEvent e)
    {
        CalcWindow win = WindowManager.getActiveWindow();
        if (win == null)
        {
            return;
        }

        BookView bookview = win.getBookView();
        Book book = bookview.getDocument();
        // Every path below closes this edit, with endEdit on success or cancelEdit when an
        // exception is caught.
        bookview.beginEdit();

        CompoundFormatEdit compoundEdit;
        UndoableEdit UndoRedoEdit;
        boolean oldGroupEditing = false;

        if (book.isMultiSheetSelected())
        {
            oldGroupEditing = book.isGroupEditing(); // selected sheet 상태를 보존하도록...
            // Group editing is on for the loop; the finally block restores the saved value even
            // when a sheet throws.
            book.setGroupEditing(true);
            // invoke the operation to all of the selected sheets.

            compoundEdit = new CompoundFormatEdit(bookview, book.getActiveSheetIndex());

            // add this object into the undoManager
            bookview.addUndoableEdit(compoundEdit);

            try
            {
                // Every sheet is visited and unselected ones are skipped. While text is being
                // edited each call returns null, so the compound is ended with no child edits.
                for (int i = 0; i < book.getSheetCount(); i++)
                {
                    Sheet sheet = book.getSheet(i);
                    // 선택된 sheet에 대해서만.
                    if (!sheet.isSelected())
                        continue;

                    UndoRedoEdit = createFontSizeEdit(sheet);

                    if (UndoRedoEdit != null)
                        compoundEdit.addEdit(UndoRedoEdit);
                }
                // 수집이 끝났으니 이제 집계를...
                compoundEdit.end();
                // endEdit is called only after the compound has been ended.
                bookview.endEdit();

            }
            catch (Exception e1)
            {
                // On an exception the compound is still ended, then the edit is cancelled.
                compoundEdit.end();
                bookview.cancelEdit();
            }
            finally
            {
                book.setGroupEditing(oldGroupEditing);
            }

        }
        else
        {
            /* one sheet */
            try
            {
                // Single-sheet path: the target is the window's active sheet, and a null result
                // adds no undo entry.
                UndoRedoEdit = createFontSizeEdit(win.getActiveSheet());
                if (UndoRedoEdit != null)
                    bookview.addUndoableEdit(UndoRedoEdit);

		bookview.endEdit();

            }
            catch (Exception e1)
            {
                bookview.cancelEdit();
            }
        }
        // for the update of refrence view
        win.propertyChange(new CalcPropertyChangeEvent(this, "cellFontSize", null, null));
        // Repaints after the "cellFontSize" change has been sent to the window, on every path.
        bookview.repaint();
    }

    /**
     * Returns the undo edit for one sheet, or null. It returns null when no window is active, or
     * when only editor input attributes changed, since those changes are not recorded. The active
     * window is looked up again here, not passed in.
     */
    private UndoableEdit createFontSizeEdit(Sheet sheet)
    {
        CalcWindow win = WindowManager.getActiveWindow();
        if (win != null)
        {
            BookView bv = win.getBookView();

            ColorUndoableEdit UndoRedoEdit = null;

            // During in-cell editing the change goes to the cell editor's text pane, not to the
            // sheet.
            if(bv.isEditing()){
                // 셀 편집 중이면 편집기의 입력 속성에 적용한다.
                DataController dc = bv.getDataController();
                CellTextPane pane = dc.getCellEditor().getTextPane();
                applyFontSizeDecrease(pane);
            }else
            {
                // Any focused component other than the book view is treated as a CellTextPane.
                // Another type makes the cast throw, and the catch in actionPerformed then cancels
                // the edit.
                JComponent focusCompo = TextStyleUtil.getFocusedComponent();
                if (focusCompo == bv)
                {
                    // The before-snapshot is taken and the edit ended before the sheet is changed;
                    // recordAfter follows the change.
                    UndoRedoEdit = new ColorUndoableEdit("Font Size", bv.getDataController(), sheet, sheet.getActiveCell().copy());
                    UndoRedoEdit.recordBefore();
                    UndoRedoEdit.end();

                    // The sheet is revalidated and refreshed before recordAfter, so the
                    // after-snapshot sees the updated sheet.
                    sheet.decreaseFontSize();
                    bv.getDataController().revalidateSheet(sheet);
                    bv.getDataController().refreshSheet(sheet);
                    UndoRedoEdit.recordAfter();
                }
                else
                {
                    CellTextPane textPane = (CellTextPane) focusCompo;
                    applyFontSizeDecrease(textPane);
                }
            }
            return UndoRedoEdit;
        }
        return null;
    }
    
    /**
     * Reads the current size from the pane's input attributes and asks FontSizeUtil for the next
     * smaller size. It writes that size back and applies the set to the pane with replace false,
     * so the other character attributes are kept.
     */
    private void applyFontSizeDecrease(CellTextPane textPane){
        MutableAttributeSet sas = textPane.getInputAttributes();		
        // Any fraction in the smaller size is dropped by the int casts, so a value of 10.5 would
        // be stored as 10.
        float FontSize = (int)FontSizeUtil.getSmallerSize(TextStyleUtil.getFontSize(sas));
        TextStyleUtil.setFontSize(sas, (int)FontSize);
        textPane.setCharacterAttributes(sas, false);	
    }

    protected String getIconPath()
    {
        
        // Locale.equals needs language and country both to match, so only ko_KR gets the Korean
        // icon; a bare "ko" locale gets the default one.
        if(LocaleManager.getLocale().equals(Locale.KOREA))
            return "com/tf/common/images/common_DecreaseFont_ko_18.png";
        else
            return "com/tf/common/images/common_DecreaseFont_18.png";
    }

    protected String getDescription()
    {
        return CalcResources.getString("ID_DESC_DECREASE_FONT_SIZE");
    }

    protected String getTooltip()
    {
        return CalcResources.getString("ID_TOOLTIPS_DECREASE_FONT_SIZE");
    }
}
