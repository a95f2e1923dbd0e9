/*
 * Applies one of twelve preset border patterns, picked by index, to the selected cells and records
 * each change as an undoable edit. applyBorderByValue turns a palette value into an index and
 * passes it to applyBorderIndex. For a book that is not grouped, applyBorderIndex edits the active
 * sheet; for a grouped book, it repeats the edit on every selected sheet under one
 * CompoundFormatEdit. createBorderEdit snapshots the cells before and after a CellStyler writes
 * the pattern chosen by applyBorderStyle, so undo can restore them. applyBorderIndex brackets the
 * work with prepareFormatChange and then formatChanged or formatFailed on the book view, posts a
 * "cellData" property change, and repaints.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import javax.swing.undo.UndoableEdit;

import com.tf.calc.ctrl.CellFormatChecker;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcViewController;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.ChartSelectionChecker;
import com.tf.calc.view.undo.ColorUndoableEdit;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.common.control.BorderPalette;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.base.format.BorderValueHandler;
import com.tf.cvcalc.ctrl.ActionChecker;
import com.tf.cvcalc.ctrl.DocumentEditableChecker;
import com.tf.cvcalc.ctrl.ProtectionChecker;
import com.tf.cvcalc.doc.BaseSheet;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.doc.util.CellStyler;
import com.tf.cvcalc.view.BookController;
import com.tf.cvcalc.view.DocumentWindow;
import com.tf.cvcalc.view.ui.ActiveWindowChecker;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CellEditModeChecker;
import com.tf.cvcalc.view.ui.ObjectSelectionChecker;

/**
 * Implementing BorderValueHandler lets callers apply a border through applyBorderByValue with a
 * palette value rather than an index.
 */
public class BorderAction extends CalcAction implements BorderValueHandler
{

    /**  ID */
    public static final String BORDER_ACTION_NAME = "BorderAction";

    /**
     * Shared instance built with seven checkers handed to CalcAction. applyBorderIndex also uses
     * it as the source of the "cellData" property change it posts after each attempt.
     */
    public static final BorderAction BORDER_ACTION = new BorderAction(new ActionChecker[] { DocumentEditableChecker.INSTANCE,
            ActiveWindowChecker.INSTANCE, CellFormatChecker.INSTANCE, CellEditModeChecker.INSTANCE,
            ObjectSelectionChecker.INSTANCE, ChartSelectionChecker.INSTANCE, ProtectionChecker.INSTANCE });

    public BorderAction(ActionChecker[] checkers)
    {
        super(BORDER_ACTION_NAME, checkers);
    }

    /**
     * Builds a ColorUndoableEdit over the selection's ranges. The before-state is captured, then
     * the styler writes the pattern, then the after-state is captured. That order matters: saving
     * after styler.apply would record the new borders as the "before" state, and undo would
     * restore nothing. In the shown code the returned edit is never null.
     */
    public static UndoableEdit createBorderEdit(DocumentWindow tableView, BaseSheet sheet, CellSelection cs,
                                                int borderIndex)
    {
        //Creates the UndoableEdit object
        CalcViewController controller = tableView.getBookView().getViewController();
        ColorUndoableEdit undoableEdit = new ColorUndoableEdit("Border", controller, (Sheet) sheet, cs.getRanges());
        undoableEdit.saveBefore();
        undoableEdit.end();

        // The styler is bound to the same sheet the edit tracks, so the captured states and the
        // written borders cover the same cells.
        CellStyler styler = new CellStyler((Sheet) sheet);
        applyBorderStyle(sheet, styler, borderIndex);
        styler.apply();
        undoableEdit.saveAfter();

        return undoableEdit;
    }

    /**
     * Configures the styler with one pattern; the book parameter is not read. setBorders takes
     * eight groups: seven of (flag, color, style byte) and a last group of (flag, color) only.
     * Index 1 sets only the fourth group with style 1, index 4 that same group with style 10, and
     * index 5 with style 2. Index 6 adds the second group with style 1. Index 9 sets the first six
     * groups, index 10 the first four with style 1, and index 11 the first four with style 2. Any
     * index outside 0–11 leaves the styler unconfigured.
     */
    public static void applyBorderStyle(BaseSheet book, CellStyler styler, int borderIndex)
    {
        // A single color value shared by every non-zero pattern; index 0 passes 0 for every color
        // and style instead.
        int color = 56;
        switch (borderIndex)
        {
            case 0:
                // Every flag is true with color and style 0. Unlike the other cases, all eight
                // groups are written, not just the ones being drawn.
                styler.setBorders(true, (byte) 0, (byte) 0,
                        true, (byte) 0, (byte) 0,
                        true, (byte) 0, (byte) 0,
                        true, (byte) 0, (byte) 0,
                        true, (byte) 0, (byte) 0,
                        true, (byte) 0, (byte) 0,
                        true, (byte) 0, (byte) 0,
                        true, (byte) 0);
                break;
            case 1:
                styler.setBorders(false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        true, (byte) color, (byte) 1,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0);
                break;
            case 2:
                styler.setBorders(true, (byte) color, (byte) 1,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0);
                break;
            case 3:
                styler.setBorders(false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        true, (byte) color, (byte) 1,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0);
                break;
            case 4:
                styler.setBorders(false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        true, (byte) color, (byte) 10,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0);
                break;
            case 5:
                styler.setBorders(false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        true, (byte) color, (byte) 2,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0);
                break;
            case 6:
                styler.setBorders(false, (byte) 0, (byte) 0,
                        true, (byte) color, (byte) 1,
                        false, (byte) 0, (byte) 0,
                        true, (byte) color, (byte) 1,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0);
                break;
            case 7:
                styler.setBorders(false, (byte) 0, (byte) 0,
                        true, (byte) color, (byte) 1,
                        false, (byte) 0, (byte) 0,
                        true, (byte) color, (byte) 10,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0);
                break;
            case 8:
                styler.setBorders(false, (byte) 0, (byte) 0,
                        true, (byte) color, (byte) 1,
                        false, (byte) 0, (byte) 0,
                        true, (byte) color, (byte) 2,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0);
                break;
            case 9:
                styler.setBorders(true, (byte) color, (byte) 1,
                        true, (byte) color, (byte) 1,
                        true, (byte) color, (byte) 1,
                        true, (byte) color, (byte) 1,
                        true, (byte) color, (byte) 1,
                        true, (byte) color, (byte) 1,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0);
                break;
            case 10:
                styler.setBorders(true, (byte) color, (byte) 1,
                        true, (byte) color, (byte) 1,
                        true, (byte) color, (byte) 1,
                        true, (byte) color, (byte) 1,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0);
                break;
            case 11:
                styler.setBorders(true, (byte) color, (byte) 2,
                        true, (byte) color, (byte) 2,
                        true, (byte) color, (byte) 2,
                        true, (byte) color, (byte) 2,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0, (byte) 0,
                        false, (byte) 0);
                break;
        }
    }

    /**
     * Runs the whole border change for one index against the current window. Every path through
     * prepareFormatChange must end in formatChanged or formatFailed. Failures are swallowed after
     * formatFailed; the property change, focus request and repaint still run.
     */
    private void applyBorderIndex(int borderIndex)
    {
        DocumentWindow tableView = BookController.getWindow();
        BaseSheet activeSheet = tableView.getBook().getActiveSheet();

        CalcWindow calcWindow = BookController.getWindow();
        if (calcWindow == null)
        {
            return;
        }
        BookView bookView = calcWindow.getBookView();
        Book book = bookView.getDocument();
        // Must come before any cell is touched so that the view can pair it with the formatChanged
        // or formatFailed call in each branch below.
        bookView.prepareFormatChange();

        if (book.isGrouped() == false)
        { // 워크 시트가 하나밖에 없거나 그룹화 되어 있지 않다면...
            try
            {
                // Uses the active sheet's own selection. If an exception is thrown, no edit is
                // added to the undo stack.
                UndoableEdit editableChanges = createBorderEdit(tableView, book.getActiveSheet(),
                        book.getActiveSheet().getSelection(), borderIndex);
                bookView.addUndoableEdit(editableChanges);
                bookView.formatChanged();
            }
            catch (Exception exception)
            {
                bookView.formatFailed();
            }
        }
        else
        { // 워크 시트가 그룹화 되어 있다면,
            // The previous group-edit mode is saved so the finally block can restore it even when
            // an edit throws.
            boolean oldGroupEditing = book.isGroupEditMode();
            book.setGroupEditMode(true);

            // The compound edit goes on the undo stack before it is filled. end() is called on
            // both the success and failure paths, so a partly built group still forms one undo
            // step.
            CompoundFormatEdit undoableEdit = new CompoundFormatEdit(bookView, book.getActiveSheetIndex());
            bookView.addUndoableEdit(undoableEdit);

            try
            {
                for (int sheetIndex = 0; sheetIndex < book.getSheetCount(); sheetIndex++)
                {
                    if (book.getSheet(sheetIndex).isSelected())
                    { // 그룹화된 워크 시트중 선택된 것만.
                        // Every selected sheet is given the active sheet's selection, so the same
                        // cell ranges are bordered on each grouped sheet regardless of that
                        // sheet's own selection.
                        UndoableEdit editableChanges =
                                createBorderEdit(tableView, book.getSheet(sheetIndex), activeSheet.getSelection(), borderIndex);
                        if (editableChanges != null) // 변화가 있었다면
                            undoableEdit.addEdit(editableChanges);
                    }
                }

                undoableEdit.end();
                bookView.formatChanged();
            }
            catch (Exception e)
            {
                undoableEdit.end();
                bookView.formatFailed();
            }
            finally
            {
                book.setGroupEditMode(oldGroupEditing); // 다시 원래의 상태로 복원해 준다.
            }
        }

        // Runs after both branches, including failures, so listeners always hear about a possible
        // cell change.
        tableView.propertyChange(new CalcPropertyChangeEvent(
                BorderAction.BORDER_ACTION, "cellData", null, null));
        bookView.requestFocus();
        bookView.repaint();
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
    }

    @Override
    protected String getTooltip()
    {
        return Messages.getString("ID_TOOLTIPS_BORDERS");
    }

    /**
     * Indexes 0–11 follow the same order as applyBorderStyle, for example index 4 is the
     * double-bottom label. Any other index falls back to the general borders tooltip.
     */
    @Override
    protected String getItemTooltip(int index)
    {
        String result;
        switch (index)
        {
            case 0:
                result = Messages.getString("ID_TOOLTIPS_BORDER_ITEM_NONE");
                break;
            case 1:
                result = Messages.getString("ID_TOOLTIPS_BORDER_ITEM_BOTTOM");
                break;
            case 2:
                result = Messages.getString("ID_TOOLTIPS_BORDER_ITEM_LEFT");
                break;
            case 3:
                result = Messages.getString("ID_TOOLTIPS_BORDER_ITEM_RIGHT");
                break;
            case 4:
                result = Messages.getString("ID_TOOLTIPS_BORDER_ITEM_BOTTOMDOUBLE");
                break;
            case 5:
                result = Messages.getString("ID_TOOLTIPS_BORDER_ITEM_THICKBOTTOM");
                break;
            case 6:
                result = Messages.getString("ID_TOOLTIPS_BORDER_ITEM_TOP_AND_BOTTOM");
                break;
            case 7:
                result = Messages.getString("ID_TOOLTIPS_BORDER_ITEM_TOP_AND_DOUBLEBOTTOM");
                break;
            case 8:
                result = Messages.getString("ID_TOOLTIPS_BORDER_ITEM_TOP_AND_THICKBOTTOM");
                break;
            case 9:
                result = Messages.getString("ID_TOOLTIPS_BORDER_ITEM_ALL");
                break;
            case 10:
                result = Messages.getString("ID_TOOLTIPS_BORDER_ITEM_OUTSIDE");
                break;
            case 11:
                result = Messages.getString("ID_TOOLTIPS_BORDER_ITEM_THICKBOX");
                break;
            default:
                result = Messages.getString("ID_TOOLTIPS_BORDERS");
        }

        return result;
    }

    /**
     * Linear search of BorderPalette.BORDER_VALUES; the first matching position becomes the border
     * index. For example, a value equal to BORDER_VALUES[3] applies pattern 3. A value not in the
     * table does nothing. Positions in the table must line up with the case numbers in
     * applyBorderStyle and getItemTooltip.
     */
    public void applyBorderByValue(int value)
    {
        for (int i = 0; i < BorderPalette.BORDER_VALUES.length; i++)
        {
            if (value == BorderPalette.BORDER_VALUES[i])
            {
                applyBorderIndex(i);
                break;
            }
        }
    }

    @Override
    protected String getIconPath()
    {
        return null;
    }

    @Override
    protected String getDescription()
    {
        return Messages.getString("ID_DESC_ADD_BORDER");
    }
}
