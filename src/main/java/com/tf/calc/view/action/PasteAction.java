/*
 * Routes the Paste command by where the focus and selection are. If a text editor is active, the
 * text goes straight into it. If a cell comment shape is selected, text goes into its editor.
 * Other shapes use a range paste inside a drawing undo group. Cell selections go through
 * pasteSelection, which uses the clipboard state's EditContext ("book", "multiSheet", "sheet") to
 * pair source sheets with destination sheets. Each sheet is then pasted with a CellPasteCommand,
 * through pasteSheet, pasteSheetWithUndo or pasteAllSheets. The shared CLIPBOARD state is read at
 * several steps. The context's "sheet" entry is rewritten before each paired sheet is pasted.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.CalcControls;
import com.tf.calc.doc.CalcBook;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcResources;
import com.tf.calc.doc.CalcSheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcControl;
import com.tf.calc.view.edit.CellPasteCommand;
import com.tf.calc.view.edit.PasteCommand;
import com.tf.calc.view.edit.PasteParameters;
import com.tf.calc.view.edit.RangePasteCommand;
import com.tf.calc.view.undo.BookChangeListener;
import com.tf.calc.view.undo.GroupPasteEdit;
import com.tf.calc.view.util.MessageUtil;
import com.tf.common.debug.DebugLog;
import com.tf.common.debug.DebugModule;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.DocumentCondition;
import com.tf.cvcalc.ctrl.WritableCondition;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.BookCore;
import com.tf.cvcalc.doc.CellComment;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.doc.Sheet;
import com.tf.cvcalc.doc.SheetSelection;
import com.tf.cvcalc.doc.util.RangeUtil;
import com.tf.cvcalc.view.AbstractBookView;
import com.tf.cvcalc.view.CalcView;
import com.tf.cvcalc.view.CalcViews;
import com.tf.cvcalc.view.ShapeHandler;
import com.tf.cvcalc.view.TextEditDelegate;
import com.tf.cvcalc.view.edit.ClipboardState;
import com.tf.cvcalc.view.edit.ClipboardStateHolder;
import com.tf.cvcalc.view.edit.CutPasteState;
import com.tf.cvcalc.view.edit.EditContext;
import com.tf.cvcalc.view.edit.ExternalPasteState;
import com.tf.cvcalc.view.ui.BookViewCondition;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.ClipboardCondition;
import com.tf.cvcalc.view.ui.EditModeCondition;
import com.tf.cvcalc.view.ui.EditableCondition;
import com.tf.cvcalc.view.ui.SelectionCondition;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.IShapeList;
import com.tf.drawing.undo.DrawingUndoManager;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.text.JTextComponent;
import javax.swing.undo.AbstractUndoableEdit;

/**
 * CLIPBOARD, read both unqualified and as ClipboardStateHolder.CLIPBOARD, is the constant this
 * class gets by implementing ClipboardStateHolder.
 */
public class PasteAction extends CalcAction implements ClipboardStateHolder {

    public static final String PASTE_ID = "edit/paste"; //$NON-NLS-1$
    /**
     * Shared instance built with six conditions, which are handed to CalcAction together with the
     * "edit/paste" ID.
     */
    public static final PasteAction INSTANCE = new PasteAction(new ActionCondition[] {
        DocumentCondition.INSTANCE,
        BookViewCondition.INSTANCE,
        ClipboardCondition.INSTANCE,
        EditableCondition.INSTANCE,
        SelectionCondition.INSTANCE,
        WritableCondition.INSTANCE,
    });

    public PasteAction(ActionCondition[] consumers) {
        super(PasteAction.PASTE_ID, consumers);
    }

    public void actionPerformed(ActionEvent ae) {


        CalcView view = CalcViews.getActiveView();
        if(view == null) {
            return;
        }

        // Only three outcomes are possible: 0 or 1 pastes, -1 shows the invalid-selection warning,
        // and -2 shows the cannot-paste warning.
        int validationResoult = validatePaste(view);
        if (validationResoult >= 0) {//in other cases something must be stopped.
            doPaste(view);

        } else if (validationResoult == -1 ) {

            MessageUtil.showMessage("ID_MSG_CANNOT_CUT_PASTE_ON_INVALID_SELECTION", JOptionPane.WARNING_MESSAGE); //$NON-NLS-1$
            return;

        } else if (validationResoult == -2 ) {

            MessageUtil.showMessage("ID_MICROSOFT_OFFICE_EXCEL_CANNOT_PASTE_THE_DATA", JOptionPane.WARNING_MESSAGE); //$NON-NLS-1$
            return;
        }

        //while the edit mode is active, forget all undos
        if (EditModeCondition.INSTANCE.isActive() == true) {
            // Reached only after doPaste, because both rejection branches return. In edit mode
            // this clears every edit held by the active undo manager.
            view.getActiveUndoManager().discardAllEdits();
        }
    }

    /**
	 * do real paste
	 * @param view
	 */
	private void doPaste(CalcView view) {
        // A non-null text component means a text editor has focus, so its own JTextComponent.paste
        // handles the clipboard and the cell logic is skipped.
        JTextComponent input = view.getActiveTextComponent();
        BookView bookView = view.getBookView();
        if (input == null) {
            Book book = view.getBook();
            CalcSheet sheet = (CalcSheet) book.getActiveSheet();
            CellSelection ranges = sheet.getSelection();

            // The selection object picks the route: cells, a single shape, or a shape list.
            // Anything else returns before the repaint and before the popup-mode notification.
            Object obj = CalcViews.getActiveView().getSelection();
            if (obj instanceof CellSelection)
                pasteSelection(bookView, sheet, ranges);
            else if (obj instanceof DrawingShape) {
                DrawingShape shape = (DrawingShape)obj;
                // Text is pasted into a comment shape only when the clipboard is not external.
                // Otherwise the sheet's cell selection is pasted as ranges.
                if (shape.getProperty(CellComment.KEY) instanceof CellComment &&
                       !(CLIPBOARD.getState() instanceof ExternalPasteState)) {
                    pasteShapeText(view.getBookView().getShapeHandler(), shape);
                }
                else
                    pasteRanges((AbstractBookView)bookView, (Sheet) sheet, ranges);
            }
            else if(obj instanceof IShapeList) {
                pasteRanges((AbstractBookView)bookView, (Sheet)sheet, ranges);
            }
            else
                return;
            bookView.repaint();
        } else {
            input.paste();
        }
        // In popup mode the view gets a "cellData" property change after the paste. Its
        // propagation ID becomes "fromPaste" when the clipboard state reports mode 0.
        boolean isPopupMenu = ((CalcBook)bookView.getBook()).isPopupMode();
        if (isPopupMenu) {
            CalcPropertyChangeEvent event = new CalcPropertyChangeEvent(PasteAction.class, "cellData", null, null);
            ClipboardState editState = CLIPBOARD.getState();
            if (editState != null && editState.getMode() == 0) {
                event.setPropagationId("fromPaste");
            }
            view.propertyChange(event);
        }
    }

    /**
     * Validates the paste while the edit mode is active.
     * @param view
     * @return 1 or 0 when the paste may go on, -1 for an invalid cut selection,
     *         -2 when the data cannot be pasted
     */
    private int validatePaste(CalcView view) {
        // Outside edit mode the result is always 1. Inside edit mode, a cut is allowed only if the
        // cut source's sheet is among the selected sheets. External clipboard data and any shape
        // selection give -2.
        if (EditModeCondition.INSTANCE.isActive() == true) {
            ClipboardState cutCopyState = ClipboardStateHolder.CLIPBOARD.getState();
            Object obj = CalcViews.getActiveView().getSelection();
            if (obj instanceof CellSelection) {
                if (cutCopyState instanceof CutPasteState) {
                    CutPasteState cutPaste = (CutPasteState)cutCopyState;
                    if (cutPaste.getMode() == 1) { //Cut State
                        Book book = view.getBook();
                        // Example: cut from sheet 2 while sheets 0 and 2 are selected returns 0.
                        // With only sheet 1 selected the loop finds no match and returns -1.
                        for (int i = 0; i < book.getSheetCount(); i++) {
                            if (book.getSheet(i).isSelected()) {
                                if (cutPaste.getSource().getSheet().getIndex() == i) {
                                    return 0;
                                }
                            }
                        }
                        return -1;
                    }
                } else if (cutCopyState instanceof ExternalPasteState) {
                    return -2;
                }
                return 1;
            } else if (obj instanceof DrawingShape) {
                return -2;
            } else if (obj instanceof IShapeList) {
                return -2;
            }
        }
        return 1;
    }

    // override methods -------------------------------------------------------
    protected String getIconPath() {
        return "com/tf/common/images/common_Paste_18.png"; //$NON-NLS-1$
    }

    protected String getDescription() {
        return CalcResources.getString("ID_DESC_PASTE"); //$NON-NLS-1$
    }

    protected String getToolTipText() {
        return CalcResources.getString("ID_POPUP_ITEM_PASTE"); //$NON-NLS-1$
    }

    protected String getMenuText() {
        return CalcResources.getString("ID_MENU_ITEM_PASTE"); //$NON-NLS-1$
    }

    protected int getMnemonic() {
        // Uses the first character of the mnemonic resource, so an empty resource string would
        // throw StringIndexOutOfBoundsException.
        return CalcMnemonics.getString("ID_MNEMONIC_MENU_EDIT_PASTE").charAt(0);//$NON-NLS-1$
    }

    private void pasteShapeText(ShapeHandler shapeHandler, DrawingShape node) {
        // Assumes the shape view's delegate is a TextEditDelegate. Editing is switched on before
        // the caret moves, so the paste lands in the live editor.
        TextEditDelegate delegate = (TextEditDelegate)shapeHandler.getShapeView(node).getDelegate();
        JTextComponent textComp = delegate.getTextComponent();
        delegate.setEditing(true);
        // Places the caret one character before the end of the document, or at the start when the
        // document is empty.
        textComp.setCaretPosition(Math.max(0, textComp.getDocument().getLength() - 1));
        if(textComp instanceof JTextComponent) {
            textComp.paste();
        }
    }

    /**
     * Pastes the ranges as one group of the drawing undo manager.
     * @param bookView
     * @param sheet
     * @param fromRS
     */
    public void pasteRanges(AbstractBookView bookView, Sheet sheet, CellSelection fromRS) {
        // With no undo manager on the control, the method returns and nothing is pasted.
        CalcControl control = (CalcControl)bookView.getControl();


        DrawingUndoManager undoManager = control.getUndoManager();
        if (undoManager == null) {
            return;
        }

        // The parameters carry the view, the sheet and the ranges from RangeUtil.copyRanges under
        // the keys "bookView", "sheet" and "ranges".
        PasteParameters state = new PasteParameters();

        state.put("bookView", bookView);
        state.put("sheet", sheet);
        state.put("ranges", RangeUtil.copyRanges(fromRS.getRanges()));

        PasteCommand pte = new RangePasteCommand();
        if(pte.canExecute()) {
            // The group wraps only the command's execution. endGroup and flush run only when
            // canExecute allowed the paste.
            undoManager.beginGroup();
            pte.execute(state);
            undoManager.endGroup();
            undoManager.flush();
        }
    }

    /**
     * Pastes the cell selection into the target sheet or the selected sheets.
     * @param bookView
     * @param toSheet
     * @param fromRS
     */
    public void pasteSelection(BookView bookView, Sheet toSheet, CellSelection fromRS) {

        ClipboardState editState = CLIPBOARD.getState();

        // Protection is checked on the destination sheet's cell at the selection's active row and
        // column. Other cells in the selection are not checked.
        if (CalcControls.PROTECTION.isEnabled() && toSheet.getCell(fromRS.getActiveRow(), fromRS.getActiveColumn()).isLocked()) {

            // A locked cell still takes external clipboard data when protection allows pasting;
            // that data goes through the range paste path.
            if (editState instanceof ExternalPasteState && CalcControls.PROTECTION.isPasteAllowed()) {
                pasteRanges((AbstractBookView)bookView, toSheet, fromRS);
                return;
            }
            MessageUtil.showProtectedMessage(bookView.getBook());
            return;
        }

        Book current = bookView.getBook();
        int activeSheetIndex = current.getActiveSheetIndex();
        // Without a clipboard context, the book is the current one and there is no multi-sheet
        // selection. This forces the single-book branches below.
        EditContext ctx = (editState != null) ? editState.getContext() : null;
        Book target = (ctx != null) ? (Book)ctx.get("book") : current;
        SheetSelection targetMultiSheets = (ctx != null) ? (SheetSelection)ctx.get("multiSheet") : null;

        // A different book in the context means the copy came from elsewhere. Destination sheets
        // are then chosen by position from the active sheet index.
        if (current != target) {
            // With a sheet group in the current book, both books need a valid multi-sheet
            // selection of the same size. The run starting at the active index must also fit.
            if (current.isGroupSelected()) {
                SheetSelection currentMultiSheets = current.getSheetSelection();

                if (targetMultiSheets != null) {
                if (targetMultiSheets.getFirstIndex() > -1) {
                    if (currentMultiSheets.getFirstIndex() == -1) {
                        MessageUtil.showMessage("ID_MSG_MULTI_SELECTION_USAGE_IS_NOT_VALID", JOptionPane.WARNING_MESSAGE); //$NON-NLS-1$
                        return;
                    } else if (targetMultiSheets.getCount() != currentMultiSheets.getCount()
                            || activeSheetIndex + targetMultiSheets.getCount() - 1 >= current.getSheetCount()) {
                        MessageUtil.showMessage("ID_MSG_CANNOT_PASTE_ON_INVALID_SELECTION", JOptionPane.WARNING_MESSAGE); //$NON-NLS-1$
                        return;
                    }

                    // Pairs source sheet i with destination sheet j. For example, source sheets
                    // 1..3 with active index 0 paste into sheets 0, 1 and 2. The loop stops at the
                    // first failed paste, and earlier sheets keep their paste.
                    for (int i = targetMultiSheets.getFirstIndex(), j = activeSheetIndex; i <= targetMultiSheets.getLastIndex(); i++, j++) {

                        // The context's "sheet" is set before each pasteSheet call, so each
                        // CellPasteCommand reads its matching source sheet.
                        ctx.put("sheet", target.getSheet(i));

                        if (!pasteSheet(bookView, current.getSheet(j), fromRS)) {
                            break;
                        }
                    }
                } else {
                    MessageUtil.showMessage("ID_MSG_MULTI_SELECTION_USAGE_IS_NOT_VALID", JOptionPane.WARNING_MESSAGE); //$NON-NLS-1$
                    return;
                }
            } else {
                // A group in the current book with no multi-sheet selection in the context pastes
                // the same data into every selected sheet.
                pasteAllSheets(bookView, current, fromRS);
            }

            } else {
                if (targetMultiSheets != null) {
                    if (targetMultiSheets.getFirstIndex() > -1) {
                        // Rejects a group that would run past the last sheet. For example, 3
                        // source sheets pasted from active index 4 need sheet count ≥ 7.
                        if (activeSheetIndex + targetMultiSheets.getCount() - 1 >= current.getSheetCount()) {
                            MessageUtil.showMessage("ID_MSG_CANNOT_PASTE_ON_INVALID_SELECTION", JOptionPane.WARNING_MESSAGE); //$NON-NLS-1$
                            return;
                        }

                        // Each successful destination is marked selected, so the current book ends
                        // up grouped like the source. For example, sources 0..2 from active 4
                        // select sheets 4, 5 and 6.
                        for (int i = targetMultiSheets.getFirstIndex(), j = activeSheetIndex; i <= targetMultiSheets.getLastIndex(); i++, j++) {

                            ctx.put("sheet", target.getSheet(i));

                            if (pasteSheet(bookView, current.getSheet(j), fromRS)) {
                                current.getSheet(j).setSelected(true);
                            } else {
                                break;
                            }
                        }
                    } else {
                        MessageUtil.showMessage("ID_MSG_MULTI_SELECTION_USAGE_IS_NOT_VALID", JOptionPane.WARNING_MESSAGE); //$NON-NLS-1$
                        return;
                    }
                } else {
                    // A single-sheet copy into an ungrouped sheet of another book goes through the
                    // one path here that wraps the paste in a view edit with undo.
                    pasteSheetWithUndo(bookView, toSheet, fromRS);
                }
            }
        } else { //on the same workbook

            // On the same book, the source sheet comes from the context's "sheet" entry. A context
            // is therefore expected to hold a sheet there.
            Sheet sourceSheet = (ctx != null) ? (Sheet)ctx.get("sheet") : current.getActiveSheet();
            int sourceSheetIndex = sourceSheet.getIndex();

            if (current.isGroupSelected()) {

                if (targetMultiSheets != null) {
                if (targetMultiSheets.getFirstIndex() > -1) {

                    // When the active sheet is the source, each selected sheet inside the
                    // context's index span is pasted in place. The context's "sheet" is pointed at
                    // that same sheet before each paste.
                    if (activeSheetIndex == sourceSheetIndex) {
                        for (int i = targetMultiSheets.getFirstIndex(); i <= targetMultiSheets.getLastIndex(); i++) {
                            Sheet targetSheet = current.getSheet(i);

                            if (targetSheet.isSelected()) {
                                ctx.put("sheet", targetSheet);
                                if (!pasteSheet(bookView, targetSheet, fromRS)) {
                                    break;
                                }
                            }
                        }
                        // Puts the original source back into the context so later pastes read from
                        // the copied sheet again.
                        ctx.put("sheet", sourceSheet);
                        return;
                    }

                    // When the source is outside the current group, both selections must match in
                    // size, fit from the active index, and not overlap. Otherwise the paste is
                    // rejected with a message.
                    if (!current.getSheet(sourceSheetIndex).isSelected()) {
                        SheetSelection currentMultiSheets = current.getSheetSelection();
                        if (currentMultiSheets.getCount() != targetMultiSheets.getCount()
                                || activeSheetIndex + targetMultiSheets.getCount() - 1 >= current.getSheetCount()) {
                            MessageUtil.showMessage("ID_MSG_CANNOT_PASTE_ON_INVALID_SELECTION", JOptionPane.WARNING_MESSAGE); //$NON-NLS-1$
                            return;
                        }

                        if (currentMultiSheets.overlaps(targetMultiSheets)) {
                            MessageUtil.showMessage("ID_MSG_MULTI_SELECTION_USAGE_IS_NOT_VALID", JOptionPane.WARNING_MESSAGE); //$NON-NLS-1$
                            return;
                        }

                        for (int i = targetMultiSheets.getFirstIndex(), j = activeSheetIndex; i <= targetMultiSheets.getLastIndex(); i++, j++) {

                            ctx.put("sheet", target.getSheet(i));

                            if (!pasteSheet(bookView, current.getSheet(j), fromRS)) {
                                break;
                            }
                        }
                    } else {
                        // Reached when the source sheet is one of the selected sheets but not the
                        // active one; only the given sheet is pasted, as one undoable edit.
                        pasteSheetWithUndo(bookView, toSheet, fromRS);
                    }
                } else {
                    pasteAllSheets(bookView, current, fromRS);
                }

                } else {

                    pasteAllSheets(bookView, current, fromRS);
                }

            } else {
                // Without a group in the current book, a multi-sheet context pastes a matching run
                // of sheets starting at the active index. It then selects each destination that
                // succeeded.
                if (targetMultiSheets != null) {
                    if (targetMultiSheets.getFirstIndex() > -1) {
                        if (activeSheetIndex == sourceSheetIndex) {
                            pasteSheet(bookView, toSheet, fromRS);
                        }

                        SheetSelection currentMultiSheets = current.getSheetSelection();
                        if (currentMultiSheets.overlaps(targetMultiSheets)) {
                            MessageUtil.showMessage("ID_MSG_MULTI_SELECTION_USAGE_IS_NOT_VALID", JOptionPane.WARNING_MESSAGE); //$NON-NLS-1$
                            return;
                        }
                        if (activeSheetIndex + targetMultiSheets.getCount() - 1 >= current.getSheetCount()) {
                            MessageUtil.showMessage("ID_MSG_CANNOT_PASTE_ON_INVALID_SELECTION", JOptionPane.WARNING_MESSAGE); //$NON-NLS-1$
                            return;
                        }

                        for (int i = targetMultiSheets.getFirstIndex(), j = activeSheetIndex; i <= targetMultiSheets.getLastIndex(); i++, j++) {

                            ctx.put("sheet", target.getSheet(i));

                            if (pasteSheet(bookView, current.getSheet(j), fromRS)) {
                                current.getSheet(j).setSelected(true);
                            } else {
                                break;
                            }
                        }
                    } else {
                        // A context selection whose first index is -1 falls back to a plain
                        // single-sheet paste, with no view edit.
                        pasteSheet(bookView, toSheet, fromRS);
                    }
                } else {
                    // Plain single-sheet, single-book copy; the paste is wrapped as one undoable
                    // view edit.
                    pasteSheetWithUndo(bookView, toSheet, fromRS);
                }
            }
        }
    }

    /**
     * Pastes into every selected sheet, stopping at the first failure.
     * @param bookView
     * @param current
     * @param fromRS
     */
    private void pasteAllSheets(BookView bookView, Book current, CellSelection fromRS) {
        // Sheets are visited in index order. For example, a failure on sheet 2 leaves sheets 0 and
        // 1 pasted and later selected sheets untouched.
        for (int i = 0; i < current.getSheetCount(); i++) {
            if (current.getSheet(i).isSelected()) {
                if (!pasteSheet(bookView, current.getSheet(i), fromRS)) {
                    break;
                }
            }
        }
    }

    /**
     * Returns false when the command cannot execute; otherwise returns the command's own result.
     * This path does not begin a view edit or add an undo edit, so callers that loop rely on it
     * staying lightweight.
     */
    private boolean pasteSheet(BookView bookView, Sheet sheet, CellSelection fromRS) {
        PasteCommand pte = new CellPasteCommand();
        if(!pte.canExecute()) {
            return false;
        }

        PasteParameters state = new PasteParameters();
        state.put("bookView", bookView);
        state.put("sheet", sheet);
        state.put("ranges", RangeUtil.copyRanges(fromRS.getRanges()));

        return pte.execute(state);
    }

    private void pasteSheetWithUndo(BookView bookView, Sheet sheet, CellSelection fromRS) {
        PasteCommand pte = new CellPasteCommand();
        if(!pte.canExecute()) {
            return;
        }
        PasteParameters state = new PasteParameters();
        state.put("bookView", bookView);
        state.put("sheet", sheet);
        state.put("ranges", RangeUtil.copyRanges(fromRS.getRanges()));

        // beginEdit must be matched by endEdit on success or cancelEdit on an exception.
        bookView.beginEdit();

        try {
            DrawingUndoManager undoManager = ((CalcControl)bookView.getContainer().getMainBean()).getUndoManager();
            if (undoManager == null) {
                return;
            }

            BookCore bookCore = sheet.getBookCore();
            // The listener is attached to the sheet's book core while the command runs and is
            // removed after endEdit.
            BookChangeListener bookListener = new BookChangeListener(
                    bookCore,
                    bookView.getUndoContext());

            bookCore.addListener(bookListener);

            undoManager.beginGroup();
            pte.execute(state);
            undoManager.endGroup();
            undoManager.flush();

            // The command's edit, if any, is added to the view's edit after the undo-manager group
            // has been flushed.
            AbstractUndoableEdit pteEdit = pte.getEdit();
            if (pteEdit != null) {
                bookView.addEdit(pteEdit);
            }

            bookView.endEdit();
            bookCore.removeListener(bookListener);
            bookView.getHeaderView().refresh();
        }
        catch (Exception ex) {
            DebugLog.error(DebugModule.CALC, ex.getMessage(), ex);
            bookView.cancelEdit();
        }
    }

    /**
     * Runs the paste described by the given parameters; with a sheet group
     * every selected sheet is pasted as one undoable edit.
     * @param state
     */
    public void executePaste(PasteParameters state) {

        // The parameters must already hold the book view and a sheet; the book is taken from that
        // sheet.
        BookView bookView = state.getBookView();
        CalcBook current = (CalcBook)state.getSheet().getBook();

        bookView.beginEdit();

        if (current.isGroupSelected()) {
            // Popup mode is forced on for the whole group paste and restored in the finally block,
            // even when a sheet fails.
            boolean isPopup = current.isPopupMode();
            current.setPopupMode(true);


            // The compound edit is registered before any sheet is pasted. Each sheet's edit is
            // appended to it, and end() runs on both success and failure.
            GroupPasteEdit compoundEdit = new GroupPasteEdit(bookView, current.getActiveSheetIndex());
            bookView.addEdit(compoundEdit);
            try {
                for (int i = 0; i < current.getSheetCount(); i++) {
                    CalcSheet sheet = (CalcSheet) current.getSheet(i);
                    if (sheet.isSelected()) {
                        PasteCommand pte = new CellPasteCommand();
                        if(pte.canExecute()) {
                            // Overwrites the caller's "sheet" entry, so after the loop the
                            // parameters hold the last selected sheet that could execute.
                            state.put("sheet", sheet);

                            pte.execute(state);

                            AbstractUndoableEdit pteEdit = pte.getEdit();
                            if (pteEdit != null) {
                                compoundEdit.addEdit(pteEdit);
                            }
                        }
                    }
                }
                compoundEdit.end();
                bookView.endEdit();

            } catch (Exception ex) {
                compoundEdit.end();
                bookView.cancelEdit();
            } finally {
                current.setPopupMode(isPopup);
            }
        }  else {
            try {
                PasteCommand pte = new CellPasteCommand();
                AbstractUndoableEdit pteEdit = null;
                // The edit is read only when the command could execute. Otherwise no edit is
                // added, but endEdit still closes the view edit.
                if(pte.canExecute()) {
                    pte.execute(state);
                    pteEdit = pte.getEdit();
                }
                if (pteEdit != null) {
                    bookView.addEdit(pteEdit);
                }
                bookView.endEdit();
            } catch (Exception ex) {
                bookView.cancelEdit();
            }
        }
    }
}
