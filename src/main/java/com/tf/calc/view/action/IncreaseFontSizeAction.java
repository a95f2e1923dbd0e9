/*
 * Increases the font size of either the text being typed or the selected cells, and posts an undo
 * edit for cell changes. actionPerformed opens a book view update and calls createFontSizeEdit for
 * the current sheet, or for every selected sheet. In the multi-sheet case the returned edits are
 * gathered into one CompoundFormatEdit. createFontSizeEdit picks its target from the view state:
 * the cell editor's text pane while a cell is edited, the sheet when the book view has focus, and
 * otherwise the focused text pane. Text-pane changes return no edit, so nothing is posted for
 * them.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.CellFormatTask;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.SheetComponent;
import com.tf.calc.view.ui.ObjectSelectionTask;
import com.tf.calc.view.undo.ColorUndoableEdit;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.common.i18n.LocaleUtil;
import com.tf.cvcalc.base.CalcPropertyEvent;
import com.tf.cvcalc.ctrl.ActionTask;
import com.tf.cvcalc.ctrl.DocumentTask;
import com.tf.cvcalc.ctrl.ProtectionTask;
import com.tf.cvcalc.doc.util.FontSizeUtil;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.BaseAction;
import com.tf.cvcalc.view.ui.CellEditTask;
import com.tf.cvcalc.view.ui.WindowTask;
import com.tf.cvcalc.view.ui.text.CellTextPane;
import com.tf.cvcalc.view.ui.text.TextAttributeUtil;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.text.MutableAttributeSet;
import javax.swing.undo.UndoableEdit;

public class IncreaseFontSizeAction extends BaseAction {

    public final static String ACTION_NAME = "IncreaseFontSizeAction";
    
    public static final IncreaseFontSizeAction INSTANCE = new IncreaseFontSizeAction(new ActionTask[] { DocumentTask.INSTANCE, WindowTask.INSTANCE, CellFormatTask.INSTANCE,
            CellEditTask.INSTANCE, ObjectSelectionTask.INSTANCE, ProtectionTask.INSTANCE });

    public IncreaseFontSizeAction(ActionTask[] tasks) {
        super(ACTION_NAME, tasks);
    }
    
    public void actionPerformed(ActionEvent e) {
        CalcWindow cw = WindowManager.getActiveWindow();
        if (cw == null)
            return;

        BookView bookView = cw.getBookView();
        Book book = bookView.getBook();

        bookView.beginUpdate();

        if (book.isMultiSheetSelected()) {
            boolean oldGroupEditing = book.isBatchMode();
            book.setBatchMode(true);

            // The compound edit is posted before it is filled and is ended on both the success and
            // the exception path.
            CompoundFormatEdit curEdit = new CompoundFormatEdit(bookView, book.getSheetSelection());
            bookView.postEdit(curEdit);

            try {
                for (int i = 0; i < book.getSheetCount(); i++) {
                    Sheet tSheet = book.getSheet(i);
                    if (tSheet.isSelected()) {
                        UndoableEdit edit = createFontSizeEdit(tSheet);
                        // Null results from text-pane changes are skipped so the compound edit
                        // holds only sheet edits.
                        if (edit != null)
                            curEdit.addEdit(edit);
                    }
                }

                curEdit.end();
                bookView.endUpdate();
            } catch (Exception ex) {
                curEdit.end();
                bookView.cancelUpdate();
            } finally {
                book.setBatchMode(oldGroupEditing);
            }
        } else {
            try {
                UndoableEdit edit = createFontSizeEdit(cw.getCurrentSheet());
                // In the single-sheet case a null edit simply posts nothing, and the update is
                // still ended normally.
                if (edit != null)
                    bookView.postEdit(edit);

                bookView.endUpdate();
            } catch (Exception ex) {
                bookView.cancelUpdate();
            }
        }

        // The property event and repaint run on every path, including after a cancelled update.
        cw.propertyChange(new CalcPropertyEvent(this, "cellFontSize", null, null));
        bookView.repaint();
    }

    /**
     * Returns a ColorUndoableEdit only in the focused-sheet branch and null otherwise. The editing
     * and focus checks read the active window, not the given sheet.
     */
    private UndoableEdit createFontSizeEdit(Sheet sheet) {
        ColorUndoableEdit edit = null;
        CalcWindow cw = WindowManager.getActiveWindow();
        if (cw != null) {
            BookView bookView = cw.getBookView();
            if (bookView.isEditing()) {
                // in editing
                applyFontSize(bookView.getSheetComponent().getCellEditor().getTextPane());
            } else {
                JComponent focusO = TextAttributeUtil.getFocusedComponent();
                if (focusO == bookView) {
                    SheetComponent viewComponent = bookView.getSheetComponent();
                    edit = new ColorUndoableEdit("Font Size", viewComponent, sheet,
                            sheet.getSelection().getActiveCell());
                    // The old state is captured and the edit ended before the font grows, and
                    // saveNewState afterwards records the result.
                    edit.saveOldState();

                    edit.end();

                    sheet.increaseFontSize();

                    // Row heights are recomputed before the view update, so enlarged text is laid
                    // out in rows of the new height.
                    viewComponent.updateRowHeights(sheet);
                    viewComponent.updateView(sheet);

                    edit.saveNewState();
                } else {
                    // Any other focused component is treated as a CellTextPane, so that is a
                    // precondition of this branch.
                    applyFontSize((CellTextPane) focusO);
                }
            }
        }
        
        return edit;
    }

    // Raises the font size of the text being edited to the next larger size.
    private void applyFontSize(CellTextPane component) {
        MutableAttributeSet attrSet = component.getInputAttributes();

        // The int cast truncates whatever getNextLargerSize returns to a whole size before it is
        // stored in the attributes.
        TextAttributeUtil.setFontSize(attrSet,
                (int) FontSizeUtil.getNextLargerSize(TextAttributeUtil.getFontSize(attrSet)));

        // Passing false merges the new size into the existing character attributes instead of
        // replacing them.
        component.setCharacterAttributes(attrSet, false);
    }

	/**
	 * The Korean locale gets its own icon image; every other locale uses the default one.
	 */
	protected String getIconPath() {
		if (LocaleUtil.getLocale().equals(Locale.KOREA)) {
			return "com/tf/common/images/common_IncreaseFont_ko_18.png";
		}
		return "com/tf/common/images/common_IncreaseFont_18.png";
	}

	protected String getDescription() {
		return Messages.get("ID_DESC_INCREASE_FONT_SIZE");
	}

	protected String getToolTip() {
		return Messages.get("ID_TOOLTIPS_INCREASE_FONT_SIZE");
	}
}
