/*
 * Puts the active cell's comment into edit mode: the comment's drawing shape is made visible, its
 * editor view is switched to editing, and the caret is moved to the end of the text. The active
 * row and column of the window's sheet selection are used to look up the comment. The shape's view
 * in the book view pane supplies the editor. Nine conditions are passed to the base class with
 * ACTION_ID.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.SingleCellCondition;
import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.StringResources;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.CommentView;
import com.tf.calc.view.ui.CalcViewCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.ShapeSelectionCondition;
import com.tf.cvcalc.ctrl.WritableCondition;
import com.tf.cvcalc.doc.BaseSheet;
import com.tf.cvcalc.doc.CellComment;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.view.SheetViewPane;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcBaseAction;
import com.tf.cvcalc.view.ui.CellEditCondition;
import com.tf.cvcalc.view.ui.MacroRunningCondition;
import com.tf.cvcalc.view.ui.ModalDialogCondition;
import com.tf.cvcalc.view.ui.SelectionCondition;
import com.tf.cvcalc.view.ui.WindowActiveCondition;
import com.tf.drawing.DrawingShape;

public class CommentEditAction extends CalcBaseAction {

    /** Singleton */
    public static final CommentEditAction INSTANCE = new CommentEditAction(new ActionCondition[] {
        WritableCondition.INSTANCE, WindowActiveCondition.INSTANCE, SingleCellCondition.INSTANCE,
        CellEditCondition.INSTANCE, CalcViewCondition.INSTANCE, ModalDialogCondition.INSTANCE,
        MacroRunningCondition.INSTANCE, ShapeSelectionCondition.INSTANCE, SelectionCondition.INSTANCE
    });

    /** Singleton of the ID */
    public static final String ACTION_ID = "insert/edit comment"; //$NON-NLS-1$

    /**
     * constructor
     */
    public CommentEditAction(ActionCondition[] controller) {
        super(ACTION_ID, controller);
    }

    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e) {
        final CalcWindow calcWindow = WindowManager.getActiveWindow();
        if (calcWindow == null) {
            return;
        }

        final BaseSheet doc = calcWindow.getSheet();
        final Selection sel = doc.getSelection();

        final int row = sel.getActiveRow();
        final int col = sel.getActiveColumn();

        // The lookup uses the active row and column, and the result is used directly, so a comment
        // must already exist at that cell for the steps below.
        final CellComment cell = doc.getComments().getComment(row, col);

        final SheetViewPane viewPane = calcWindow.getBookView().getViewPane();
        final DrawingShape shape = cell.getShape();

        // edit to visible
        shape.setVisible(true);
        // The shape's view is looked up in the book's view pane, and its editor view is cast to
        // CommentView. Editing is switched on before the caret is placed.
        final CommentView comments = (CommentView) viewPane.getShapeView(shape).getEditorView();
        comments.setEditing(true);
        final String txt = comments.getTextPane().getText();
        if (txt != null && txt.length() > 0) {
            final int len = txt.length();
            int count = 0;
            // Counts CR LF pairs, resuming the search two characters past each match.
            for (int i = txt.indexOf("\r\n", 0); i > -1; i = txt
                .indexOf("\r\n", i + 2)) { //$NON-NLS-1$
                count++;
            }
            // The caret goes to the text length minus one per CR LF pair. For example, "ab", CR
            // LF, "cd" has length 6 and one pair, so the caret lands at 5. Null or empty text
            // leaves the caret where it is.
            comments.getTextPane().setCaretPosition(len - count);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getIconPath() {
        return "com/tf/common/images/common_CommentEdit_18.png"; //$NON-NLS-1$
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getDescription() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    protected String getPopupText() {
        return StringResources.getString("ID_POPUP_ITEM_EDIT_COMMENT"); //$NON-NLS-1$
    }

    /**
     * {@inheritDoc}
     */
    protected int getMnemonic() {
        return MnemonicResources.getString("ID_MNEMONIC_MENU_INSERT_EDITCOMMENT").charAt(0); //$NON-NLS-1$
    }
}
