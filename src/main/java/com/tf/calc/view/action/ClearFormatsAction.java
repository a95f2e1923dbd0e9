/*
 * Clears cell formats and conditional-format rules from the selection as an undoable step.
 * actionPerformed opens a view update. In group mode it builds one edit per selected sheet and
 * gathers them in a compound edit that is already posted to the view; otherwise it posts a single
 * edit for the active sheet. On success the update is ended, and on an exception it is cancelled.
 * createClearEdit does the per-sheet work: it stops on a locked active cell under protection or on
 * a selection that partly crosses a merged region, builds a ColorUndoableEdit, and then clears the
 * formats. Afterwards the window gets a "cellData" property change, and the view repaints and
 * takes focus.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.undo.UndoableEdit;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.StringResources;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.SheetPane;
import com.tf.calc.view.undo.ColorUndoableEdit;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.calc.view.undo.ConditionalFormatEdit;
import com.tf.calc.view.util.MessageUtil;
import com.tf.common.i18n.LocaleManager;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.CalcAction;

public class ClearFormatsAction extends CalcAction {
    public static final String ACTION_ID = "edit/clear/formats";

    /** the singleton instance */
    public static final ClearFormatsAction INSTANCE = new ClearFormatsAction(new com.tf.cvcalc.ctrl.ActionCondition[] { 
        com.tf.cvcalc.ctrl.DocumentOpenCondition.INSTANCE,
        com.tf.cvcalc.view.ui.ActiveWindowCondition.INSTANCE, com.tf.calc.ctrl.WorksheetCondition.INSTANCE,
        com.tf.cvcalc.view.ui.NotCellEditingCondition.INSTANCE, com.tf.cvcalc.view.ui.NotCellEditingCondition.INSTANCE,
        com.tf.cvcalc.view.ui.NotObjectSelectedCondition.INSTANCE, com.tf.cvcalc.view.ui.NotChartEditingCondition.INSTANCE,
        com.tf.cvcalc.view.ui.NotTextEditingCondition.INSTANCE, com.tf.cvcalc.ctrl.EditableDocumentCondition.INSTANCE,
        com.tf.cvcalc.view.ui.NotPreviewCondition.INSTANCE });

    /**
     * the default constructor
     * 
     * @param idConditions a array of Action's conditions.
     */
    public ClearFormatsAction(com.tf.cvcalc.ctrl.ActionCondition[] idConditions) {
        super(ACTION_ID, idConditions);
    }

    @Override
    protected String getIconPath() {
        // The Korean locale gets its own icon, and every other locale uses the default image.
        if (LocaleManager.getLocale().equals(Locale.KOREA)) {
            return "com/tf/calc/view/images/calc_ClearFormatting_18_kr.png";
        }

        return "com/tf/calc/view/images/calc_ClearFormatting_18.png";
    }

    @Override
    protected String getDescription() {
        return StringResources.getString("ID_DESC_CLEAR_FORMATS");
    }

    protected String getTooltip() {
        return StringResources.getString("ID_TOOLTIPS_CLEAR_FORMATS");
    }

    @Override
    protected String getMenuText() {
        return StringResources.getString("ID_MENU_ITEM_CLEAR_FORMATS");
    }

    @Override
    protected int getMnemonic() {
        // The resource string must be non-empty, because charAt(0) throws
        // StringIndexOutOfBoundsException on an empty string.
        return MnemonicResources.getString("ID_MNEMONIC_MENU_EDIT_CLEAR_FORMATS").charAt(0);
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // With no active window nothing is opened, so no update is begun and none needs closing.
        CalcWindow window = WindowRegistry.getActiveWindow();
        if (window == null) {
            return;
        }

        BookView bookView = window.getBookView();
        Book book = bookView.getBook();

        // Every path below ends this update with either endUpdate or cancelUpdate.
        bookView.beginUpdate();

        if (book.isGroupMode()) {
            // orgActiveSheet holds the book's batch-update flag, so the finally block can restore
            // it even when the loop throws.
            boolean orgActiveSheet = book.isBatchUpdate();
            book.setBatchUpdate(true);

            CompoundFormatEdit ce = new CompoundFormatEdit(bookView,
                    book.getActiveSheetIndex());
            // The compound edit is posted first and filled afterwards, and ce.end() closes it on
            // both the success and the failure path.
            bookView.postEdit(ce);

            try {
                for (int i = 0; i < book.getSheetCount(); i++) {
                    // Only sheets marked selected get an edit, and null edits are skipped. For
                    // example, three selected sheets with one of them locked yield a compound of
                    // two edits.
                    if (book.getSheet(i).isSelected()) {
                        UndoableEdit ue = createClearEdit(ae, book.getSheet(i));
                        if (ue != null) {
                            ce.addEdit(ue);
                        }
                    }
                }

                ce.end();
                bookView.endUpdate();
            } catch (Exception e) {
                ce.end();
                // Edits already added before the exception stay in the compound edit, and only the
                // view update is cancelled.
                bookView.cancelUpdate();
            } finally {
                book.setBatchUpdate(orgActiveSheet);
            }
        } else {
            try {
                // A null result means the sheet was left unchanged, so nothing is posted to the
                // undo history.
                UndoableEdit ue = createClearEdit(ae, book.getActiveSheet());
                if (ue != null) {
                    bookView.postEdit(ue);
                }

                bookView.endUpdate();
            } catch (Exception e) {
                bookView.cancelUpdate();
            }
        }
        window.propertyChange(new com.tf.cvcalc.base.CalcPropertyChangeEvent(ClearContentsAction.class, "cellData", null, null));
        bookView.repaint();
        bookView.requestFocus();
    }

    /**
     * Creates the undoable edit that clears the formats of the given sheet.
     * 
     * @param e ActionEvent
     * @param sh the sheet to clear
     */
    private UndoableEdit createClearEdit(ActionEvent e, Sheet sh) {
        // With no active window this returns null, and both callers treat null as "nothing
        // cleared".
        CalcWindow window = WindowRegistry.getActiveWindow();
        ColorUndoableEdit frmEdit = null;
        if (window == null) {
            return null;
        }

        BookView view = window.getBookView();
        SheetPane vml = view.getSheetPane();
        Selection outSelInf = sh.getSelection();

        // Only the active cell's lock flag is tested. For example, on a protected sheet with an
        // unlocked active cell the whole selection is cleared.
        if (!com.tf.calc.ctrl.ProtectionState.CURRENT.isProtected()
                || !sh.getCellFormat(outSelInf.getActiveRow(), outSelInf.getActiveColumn()).isLocked()) {
            
            // Returns null without a message when the selection partly crosses a merged region.
            // Callers skip null edits. The given sheet's own selection is tested here.
            if(ClearAction2.isPartialMergeIntersect(sh, sh.getSelection()))
                return null;
            
            // The order matters here: the edit is created over the selection's ranges, the
            // conditional-rule edit is nested in it, and it is ended before sh.clearFormats()
            // runs. The pane is refreshed before finish().
            frmEdit = new ColorUndoableEdit("Clear", vml, sh, sh.getSelection().getRanges());

            // Clears the conditional formatting rule.
            ConditionalFormatEdit cdfEdit = ClearConditionalRulesSelectionAction.INSTANCE.clearRules(window, view.getBook(), sh, sh.getSelection());

            if (cdfEdit != null) {
                frmEdit.addEdit(cdfEdit);
            }

            frmEdit.setValid();
            frmEdit.end();

            sh.clearFormats();

            vml.refresh();
            frmEdit.finish();
        } else { // the locked cell cannot be changed
            // Only the book's active sheet shows the locked message, so a group of several locked
            // sheets produces at most one message.
            if (sh.getSheetIndex() == sh.getBook().getActiveSheetIndex()) {
                MessageUtil.showLockedMessage(sh.getBook());
            }
            
            return null;
        }

        return frmEdit;
    }
}
