package com.tf.calc.view;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyledDocument;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.CalcOperationException;
import com.tf.calc.doc.exception.CellEditException;
import com.tf.calc.view.action.UndoableSheetAction;
import com.tf.calc.view.undo.SheetEdit;
import com.tf.cvcalc.base.format.FontFormat;
import com.tf.cvcalc.base.func.FormulaEngine;
import com.tf.cvcalc.base.text.TextRun;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.view.ui.EditNotifier;
import com.tf.cvcalc.view.ui.text.CellStyleConstants;
import com.tf.cvcalc.view.ui.text.CellTextEditor;

/**
 * The editing of the cells of a book view: starts the cell editor over the active cell, and
 * commits what was typed into the active cell, into every selected cell, or as an array formula
 * over the selection, as one undoable step; the sheets grouped with the active one take the entry
 * too.
 */
public class CalcViewEditor implements GridController, SheetComponent {

    /** The entry goes into the active cell. */
    public static final int NORMAL_ENTER = 1;

    /** The entry goes into every cell of the selected range. */
    public static final int MULTIPLE_ENTER = 2;

    /** The entry is an array formula over the selected range. */
    public static final int ARRAY_ENTER = 3;

    private final BookView bookView;
    /**
     * One editor serves every sheet view of the book; it is added to the view being edited and
     * removed from it when editing ends.
     */
    private final CellTextEditor editor = new com.tf.calc.view.ui.text.CellTextEditor();
    private SheetView editingView;
    private int enterMode = NORMAL_ENTER;
    /**
     * True until the first editing starts, so a new editor counts as finished.
     */
    private boolean finished = true;

    public CalcViewEditor(BookView bookView) {
        this.bookView = bookView;
        editor.putClientProperty("SelectionManipulationImpl",
                bookView.getClientProperty("SelectionManipulationImpl"));
        // The editor's own commit action commits by the current enter mode, as the Enter key does.
        editor.setCommitAction(this::stopEditing);
    }

    public CellTextEditor getTextEditor() {
        return editor;
    }

    /**
     * Same as {@link #getTextEditor()}.
     */
    public CellTextEditor getTextPane() {
        return editor;
    }

    /**
     * @return this editor of the cells
     */
    public CalcViewEditor getCellEditor() {
        return this;
    }

    public boolean isEditing() {
        return editingView != null;
    }

    /**
     * @return the sheet view whose cell is being edited, or null
     */
    public SheetView getEditingView() {
        return editingView;
    }

    /**
     * Shows the editor over the active cell of the view with the text, the caret at its end; a
     * locked cell of a protected sheet is refused with a warning.
     *
     * @param focus whether the editor takes the keyboard focus
     */
    public void startEditing(SheetView view, String text, boolean focus) {
        // A start while already editing is ignored, and the entry being typed stays as it is.
        if (editingView != null) {
            return;
        }
        CellSelection sel = view.getSheet().getSelection();
        // Only a locked cell on a protected sheet is refused; the editor then stays hidden and
        // editingView stays null.
        if (view.getSheet().isProtected() && view.getSheet().getCell(sel.getRow(), sel.getCol()).isLocked()) {
            com.tf.calc.view.util.ProtectionMessages.showLockedCellWarning(view.getSheet().getBook());
            return;
        }
        // Set before the editor shows, so the listeners told at the end already see isEditing()
        // true.
        editingView = view;
        finished = false;
        Rectangle cell = view.getCellBounds(sel.getRow(), sel.getCol());
        editor.setPendingReference(null);
        editor.setFont(view.getSheet().getFont(view.getSheet().getCellFormat(sel.getRow(), sel.getCol())).toFont());
        editor.setText(text);
        // Replacing the attributes with an empty set clears every font left from the last entry.
        // The input attributes are cleared too, or new typing would take the last style.
        editor.getStyledDocument().setCharacterAttributes(0, text.length(), SimpleAttributeSet.EMPTY, true);
        editor.getInputAttributes().removeAttributes(editor.getInputAttributes());
        Cell content = view.getSheet().getCell(sel.getRow(), sel.getCol());
        // The runs of the cell are shown only when the editor starts with the cell's own text; any
        // other text starts unstyled.
        if (content.getRuns() != null && text.equals(content.getText())) {
            showRuns(view.getSheet(), content.getRuns(), text.length());
        }
        // The editor reaches 1 pixel past each edge of the cell and is at least 160 wide; a 64 by
        // 20 cell at (100, 40) gives (99, 39, 160, 22).
        editor.setBounds(cell.x - 1, cell.y - 1, Math.max(cell.width + 2, 160), cell.height + 2);
        view.add(editor);
        editor.setVisible(true);
        if (focus) {
            editor.requestFocusInWindow();
        }
        view.repaint();
        EditNotifier.INSTANCE.fireStateChanged();
    }

    /**
     * Commits the entry into the active cell of the sheet being edited.
     */
    public void stopEditing() {
        if (editingView != null) {
            commit(editingView.getSheet().getSelection());
        }
    }

    /**
     * Commits the entry by the enter mode, over the active range of the selection; a formula that
     * does not parse is refused and the editing goes on.
     *
     * @return whether the entry was committed
     */
    public boolean commit(CellSelection sel) {
        // With nothing being edited there is nothing to commit, and that counts as committed.
        if (editingView == null) {
            return true;
        }
        String text = editor.getText();
        // A lone "=" is not checked. A refused formula leaves the editor shown and editingView
        // set, so typing can go on.
        if (text.startsWith("=") && text.length() > 1 && !FormulaEngine.isValid(text.substring(1))) {
            JOptionPane.showMessageDialog(bookView, CalcStrings.getString("ID_MSG_FORMULA_ERROR"),
                    bookView.getBook().getName(), JOptionPane.ERROR_MESSAGE);
            editor.requestFocusInWindow();
            return false;
        }
        SheetView view = editingView;
        Sheet sheet = view.getSheet();
        // The normal mode writes the single cell at the selection's row and column, not its active
        // range.
        CellRange target = enterMode == NORMAL_ENTER
                ? new CellRange(sel.getRow(), sel.getCol(), sel.getRow(), sel.getCol()) : sel.getActiveRange();
        TextRun[] runs = runsOf(sheet);
        // Styled text is not auto-corrected, so the offsets of its runs still match the text;
        // formulas are never auto-corrected.
        if (runs == null && !text.startsWith("=")) {
            text = com.tf.calc.doc.CalcPreferences.autoCorrect(text);
        }
        // editingView is null from here on, which is why the view was kept in a local first.
        hideEditor();
        // Every sheet's edit falls between beginEdit and endEdit, so the entry undoes as one step.
        bookView.beginEdit();
        for (int i = 0; i < sheet.getBook().getSheetCount(); i++) {
            Sheet into = sheet.getBook().getSheet(i);
            // The edited sheet always takes the entry; another sheet takes it only in group mode
            // and while selected.
            if (into != sheet && !(sheet.getBook().isGroupMode() && into.isSelected())) {
                continue;
            }
            SheetEdit edit = new SheetEdit(bookView, into, target);
            for (int r = target.getStartRow(); r <= target.getEndRow(); r++) {
                for (int c = target.getStartCol(); c <= target.getEndCol(); c++) {
                    into.setInput(r, c, text);
                    // The runs are kept only where the cell holds a string; a number or formula
                    // result drops them. Every cell gets the same array.
                    if (runs != null && into.getCell(r, c).getValue() instanceof String) {
                        into.getOrCreateCell(r, c).setRuns(runs);
                    }
                    // The array range is set only on a formula; plain text in the array mode fills
                    // the cells as the multiple mode does.
                    if (enterMode == ARRAY_ENTER && text.startsWith("=")) {
                        into.getOrCreateCell(r, c).setArrayRange(target);
                    }
                }
            }
            edit.end();
            bookView.addEdit(edit);
        }
        // A line break in the entry runs UndoableSheetAction, when enabled, before endEdit, so its
        // work lands in the same undo step.
        if (text.contains("\n") && UndoableSheetAction.INSTANCE.isEnabled()) {
            UndoableSheetAction.INSTANCE.actionPerformed(null);
        }
        bookView.endEdit();
        // The mode lasts for one commit only; setEnterMode must be called again before the next.
        enterMode = NORMAL_ENTER;
        finished = true;
        view.requestFocusInWindow();
        return true;
    }

    /**
     * Drops the entry, leaving the cell as it was.
     */
    /**
     * Gives the text of the editor the fonts of the runs.
     */
    private void showRuns(Sheet sheet, TextRun[] runs, int length) {
        StyledDocument doc = editor.getStyledDocument();
        for (int i = 0; i < runs.length; i++) {
            // A run ends where the next one starts, and the last ends at the text's length;
            // offsets 0 and 4 in 10 characters give [0, 4) and [4, 10).
            int end = i + 1 < runs.length ? runs[i + 1].getOffset() : length;
            FontFormat font = (FontFormat) sheet.getBook().getFontTable().getFont(runs[i].getFontIndex());
            doc.setCharacterAttributes(runs[i].getOffset(), end - runs[i].getOffset(),
                    CellStyleConstants.toAttributes(font), true);
        }
    }

    /**
     * @return the runs of the fonts that the text of the editor was given, or null when it was
     *         given none
     */
    private TextRun[] runsOf(Sheet sheet) {
        StyledDocument doc = editor.getStyledDocument();
        List<TextRun> runs = new ArrayList<TextRun>();
        boolean styled = false;
        // One run per character element, plain ones included; a plain element takes the active
        // cell's font.
        for (int i = 0; i < doc.getLength();) {
            Element run = doc.getCharacterElement(i);
            AttributeSet a = run.getAttributes();
            styled |= CellStyleConstants.hasFontAttributes(a);
            FontFormat font = CellStyleConstants.toFont(a, sheet.getFont(sheet.getCellFormat(
                    sheet.getSelection().getRow(), sheet.getSelection().getCol())));
            runs.add(new TextRun((short) i, (short) sheet.getBook().getFontTable().addFont(font)));
            i = run.getEndOffset();
        }
        // Null when no element had font attributes, so the entry commits as plain text.
        return styled ? runs.toArray(new TextRun[0]) : null;
    }

    public void cancelEditing() {
        if (editingView != null) {
            SheetView view = editingView;
            hideEditor();
            enterMode = NORMAL_ENTER;
            finished = true;
            // The book's listeners are told although no cell changed.
            view.getSheet().getBook().fireChanged();
            view.requestFocusInWindow();
        }
    }

    /**
     * Needs editingView set; every caller checks it first.
     */
    private void hideEditor() {
        editor.setPendingReference(null);
        editor.setVisible(false);
        editingView.remove(editor);
        editingView.repaint();
        editingView = null;
        // Told after editingView is nulled, so the listeners see isEditing() false.
        EditNotifier.INSTANCE.fireStateChanged();
    }

    /**
     * @return whether the last editing ended with its entry committed or dropped
     */
    public boolean hasFinishedEditing() {
        return finished;
    }

    /**
     * {@inheritDoc}
     */
    public CalcViewEditor getCellSelector() {
        return this;
    }

    /**
     * Commits the entry when Enter is pressed; where the active cell goes then is left to the
     * caller.
     */
    public void moveAfterEnter(int modifiers) {
        // The modifiers are not used.
        stopEditing();
    }

    /**
     * @return what takes the enter mode of the next commit
     */
    public CalcViewEditor getInputFacade() {
        return this;
    }

    /**
     * @param mode {@link #NORMAL_ENTER}, {@link #MULTIPLE_ENTER} or {@link #ARRAY_ENTER}
     */
    public void setEnterMode(int mode) {
        enterMode = mode;
    }

    /**
     * Tells that cells could not be inserted.
     *
     * @return true: what the command did before is undone
     */
    public boolean handleEditException(CellEditException e) {
        // The exception's details are dropped; the message is always the one about shifting cells
        // off the sheet.
        return bookView.handle(new CalcOperationException("ID_MSG_CANNOT_SHIFT_CELLS_OFF_SHEET"));
    }

    /**
     * Repaints the cells.
     */
    public void repaint() {
        bookView.repaint();
    }

    /**
     * Same as {@link #getTextEditor()}.
     */
    public CellTextEditor getTextField() {
        return getTextEditor();
    }
}
