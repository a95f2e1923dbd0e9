/*
 * Applies the font family chosen in a FontComboBox to whatever holds the text focus: the in-cell
 * editor, selected shapes, the selected cells of a sheet, or a CellTextPane. actionPerformed wraps
 * the change in the book view's edit session. When sheets are group-selected, it switches the book
 * into batch mode and gathers each sheet's undo record in one CompoundFormatEdit, active sheet
 * first. applyFontName does the per-sheet work and returns an undo record only for the cell-format
 * path. Afterwards focus goes back to the component that had it, and the book view is repainted.
 */
package com.tf.calc.view.action;

import com.tf.drawing.IShapeList;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.undo.UndoableEdit;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.StringResources;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcViewPane;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.CalcViewCondition;
import com.tf.calc.view.ui.CellTextFormatter;
import com.tf.calc.view.ui.FontComboCondition;
import com.tf.calc.view.undo.ColorUndoableEdit;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.calc.view.util.ViewUtil;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.FontEditCondition;
import com.tf.cvcalc.ctrl.ShapeSelectionCondition;
import com.tf.cvcalc.ctrl.WritableCondition;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcBaseAction;
import com.tf.cvcalc.view.ui.FontComboBox;
import com.tf.cvcalc.view.ui.WindowActiveCondition;
import com.tf.cvcalc.view.ui.text.CellTextPane;
import com.tf.cvcalc.view.ui.text.TextAttributes;

public class FontNameAction extends CalcBaseAction {

    /** Singleton */
    public static final FontNameAction INSTANCE = new FontNameAction(new ActionCondition[] {
        WritableCondition.INSTANCE, WindowActiveCondition.INSTANCE, FontEditCondition.INSTANCE,
        CalcViewCondition.INSTANCE, ShapeSelectionCondition.INSTANCE, FontComboCondition.INSTANCE
    });

    /** Singleton of the ID */
    public static final String ACTION_ID = "FontNameAction"; //$NON-NLS-1$

    /**
     * constructor
     */
    public FontNameAction(ActionCondition[] controller) {
        super(ACTION_ID, controller);
    }

    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e) {
        
    	CalcWindow window = WindowManager.getActiveWindow();
        if (window == null) {
            return;
        }
        
        // Captured before the edit session starts, so the same component picks the branch for
        // every sheet and gets the focus back at the end.
        final JComponent owner = TextAttributes.getFocusedComponent();
        
        final BookView bv = window.getBookView();
        final Book book = bv.getBook();
        bv.beginEdit();
        boolean select = book.hasGroupSelection();
        if(select){
            boolean oldGroupEditing = book.isBatchMode();
            book.setBatchMode(true);
            // The compound edit is posted to the view before it is filled. Each sheet's edit is
            // appended, and end() closes it on both success and failure.
            CompoundFormatEdit formatEdit = new CompoundFormatEdit(bv, book.getActiveSheetIndex());
            bv.postEdit(formatEdit);
            try {
                // The active sheet is handled first, so the loop below skips it along with any
                // sheet that is not selected.
                UndoableEdit edit = applyFontName(e, window, owner, book.getActiveSheet());
                if(edit != null){
                    formatEdit.addEdit(edit);
                }
                for (int i = 0; i < book.getSheetCount(); i++) {
                    if (!book.getSheet(i).isSelected()) {
                        continue;
                    }
                    if(i == book.getActiveSheetIndex()){
                        continue;
                    }
                    edit = applyFontName(e, window, owner, book.getSheet(i));
                    if(edit != null){
                        formatEdit.addEdit(edit);
                    }
                }
                formatEdit.end();
                bv.endEdit();
            } catch (Exception ex) {
                // Any exception ends the compound edit and cancels the session. The finally block
                // then restores the batch mode seen before, even after a failure.
                formatEdit.end();
                bv.cancelEdit();
            } finally {
                book.setBatchMode(oldGroupEditing);
            }
        }
        else{
            try {
                // A null result, from a non-user selection or a non-cell target, posts nothing but
                // still ends the session.
                UndoableEdit edit = applyFontName(e, window, owner, book.getActiveSheet());
                if(edit != null){
                    bv.postEdit(edit);
                }
                bv.endEdit();
            } catch (Exception ex) {
                bv.cancelEdit();
            }
        }
        
        // Runs after either path, including a cancelled one, moving focus away from the combo box
        // back to the captured component.
        owner.requestFocus();
        bv.repaint();
    }
    
    private UndoableEdit applyFontName(ActionEvent e, CalcWindow window, JComponent owner, Sheet sheet){
        final FontComboBox combobox = (FontComboBox) e.getSource();
        // A selection not made by the user returns null at once, so there is no font change and no
        // undo record.
        if (!combobox.isUserSelected()) {
            return null;
        }

        final String name = (String) combobox.getSelectedItem();

        final BookView bv = window.getBookView();
        final CalcViewPane viewPane = (CalcViewPane) window.getBookView().getViewPane();
        ColorUndoableEdit undoableEdit = null;
        // Targets are checked in order. An active in-cell edit takes attributes through
        // CellTextFormatter. If the book view itself has focus, selected shapes win over cells.
        // Any other focused owner is treated as a CellTextPane.
        if (bv.isEditing()) {
            final SimpleAttributeSet attr = new SimpleAttributeSet();
            TextAttributes.setFontFamily(attr, name);
            CellTextFormatter.applyAttributes(bv, attr);
            
        } else if (owner == bv) {
            IShapeList sel = sheet.getSelectedShapes();
            if(sel.getCount() > 0){
                // apply font name
                ViewUtil.getShapeTextEditor(sel.getShapes(), bv.getViewPane()).setFontName(name);
                // After the shape text editor changes the font, a shapeTextCommitRequest event
                // with null old and new values goes to the book view's shape listener.
                CalcPropertyChangeEvent reqEvt = new CalcPropertyChangeEvent(this, "shapeTextCommitRequest", null, null);
                bv.getShapeListener().propertyChange(reqEvt);
            }
            else{
                // Undo recording runs in this order: recordBefore captures the selected ranges,
                // end() closes the edit, then the font is set and the fonts are updated and
                // repainted, and recordAfter captures the new state.
                undoableEdit = new ColorUndoableEdit("Font Name", viewPane, sheet, sheet.getSelection().getRanges());
                undoableEdit.recordBefore();
                undoableEdit.end();
                
                // apply font name
                sheet.setFontName(name);
                viewPane.updateFonts(sheet);
                viewPane.repaintSheet(sheet);
                
                undoableEdit.recordAfter();
            }
        } else {
            // setCharacterAttributes with false merges the family into the existing character
            // attributes instead of replacing them.
            final CellTextPane contents = (CellTextPane) owner;
            final SimpleAttributeSet attr = new SimpleAttributeSet();
            TextAttributes.setFontFamily(attr, name);
            contents.setCharacterAttributes(attr, false);
        }
        
        // Null unless the cell-format branch ran.
        return undoableEdit;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getIconPath() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getDescription() {
        return StringResources.getString("ID_DESC_SET_FONT_TYPE"); //$NON-NLS-1$
    }

    /**
     * {@inheritDoc}
     */
    protected String getPopupText() {
        return StringResources.getString("ID_TOOLTIPS_FONT_TYPE"); //$NON-NLS-1$
    }
}
