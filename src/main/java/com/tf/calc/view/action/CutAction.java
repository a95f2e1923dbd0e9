/*
 * Cuts the current selection, choosing the target in this order: the active text component if
 * there is one, then the selected cells, then shapes unless a chart is selected. Cell cuts are
 * validated, packed into EditParameters and queued as a CellCutCommand. Shape cuts run a
 * ShapeCutCommand at once, apply the removal to the drawing layer between beginEdit and endEdit,
 * and then queue the command. Nothing runs while EditQueue reports busy. As a CutHandler, cutCells
 * and cutShape are public entry points that report success as a boolean.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.edit.CutValidator;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcSheet;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcBookView;
import com.tf.calc.view.CalcMainBean;
import com.tf.calc.view.edit.CellCutCommand;
import com.tf.calc.view.edit.DrawingLayerEdit;
import com.tf.calc.view.exception.CutFailedException;
import com.tf.calc.view.exception.MergedCellsException;
import com.tf.calc.view.util.ActionUtil;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.EditingCondition;
import com.tf.cvcalc.ctrl.edit.EditResult;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.doc.Sheet;
import com.tf.cvcalc.doc.util.RangeUtil;
import com.tf.cvcalc.view.BookView;
import com.tf.cvcalc.view.FrameContext;
import com.tf.cvcalc.view.MainFrame;
import com.tf.cvcalc.view.chart.ChartSelection;
import com.tf.cvcalc.view.edit.CutHandler;
import com.tf.cvcalc.view.edit.EditCommand;
import com.tf.cvcalc.view.edit.EditParameters;
import com.tf.cvcalc.view.edit.ShapeCutCommand;
import com.tf.cvcalc.view.edit.ShapeEditResult;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.ModeCondition;
import com.tf.cvcalc.view.ui.PanelCondition;
import com.tf.cvcalc.view.ui.SelectionCondition;
import com.tf.cvcalc.view.ui.ViewCondition;
import com.tf.drawing.undo.DrawingEditManager;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.text.JTextComponent;

/**
 * Cuts the current selection: text, cells or shapes.
 */
public class CutAction extends CalcAction implements CutHandler {
    /** Action ID */
    public static final String ACTION_ID = "edit/cut";

    /**
     * Shared instance, gated by the editing, view, selection, panel and mode conditions.
     */
    public static final CutAction INSTANCE = new CutAction(
            new ActionCondition[] { EditingCondition.INSTANCE, ViewCondition.INSTANCE, SelectionCondition.INSTANCE,
                    PanelCondition.INSTANCE, ModeCondition.INSTANCE });

    public CutAction(final ActionCondition[] ctrl) {
        super(ACTION_ID, ctrl);
    }

    /**
     * Cuts the text of the active text component, the selected cells or the
     * selected shapes.
     *
     * @param e the action event, unused
     */
    public void actionPerformed(final ActionEvent e) {

        final MainFrame mainFrame = FrameContext.getCurrentFrame();
        if (mainFrame == null) {
            return;
        }

        // While EditQueue is busy, the request is ignored, not deferred.
        if (EditQueue.isBusy()) {
            return;
        }

        // A text component with focus takes the cut itself, so no cell or shape is cut while text
        // is being edited.
        final JTextComponent editComp = mainFrame.getActiveTextComponent();
        if (editComp == null) {
            final Object excelSelection = mainFrame.getSelection();
            // Cell failures arrive as the two exceptions below and become warning dialogs keyed by
            // message ID. A chart selection matches neither branch and is left untouched. Any
            // other selection that is not cells is cut as shapes.
            if (excelSelection instanceof CellSelection) {
                try {
                    /* This method throw various exceptions */
                    cutCells(mainFrame);
                } catch (final CutFailedException dee) {
                    ActionUtil.showMessage("ID_MSG_SELECTION_CUT_FAILED",
                            JOptionPane.WARNING_MESSAGE);
                } catch (final MergedCellsException anfe) {
                    ActionUtil.showMessage("ID_MSG_CANNOT_PASTE_TO_PARTIALLY_INTERSECTED_MERGE_CELLS_RANGE",
                            JOptionPane.WARNING_MESSAGE);
                }
            } else if (!(excelSelection instanceof ChartSelection)) {
                // cut shape as default
                cutShape(mainFrame);
            }
        } else {
            editComp.cut();
        }
    }

    /**
     * Cuts the selected cell ranges of the active sheet.
     */
    public boolean cutCells(final MainFrame mainFrame) throws MergedCellsException,
                                                                CutFailedException {

        final BookView bookView = mainFrame.getBookView();

        final Book book = bookView.getBook();
        final Sheet sheet = bookView.getActiveSheet();
        final CellRange[] range = sheet.getSelection().getRanges();

        // The validator result decides the outcome: success queues the edit, -8 throws
        // MergedCellsException, and any other value throws CutFailedException. The merged-region
        // check runs first and returns false without any message.
        final int validationResult =
                CutValidator.validate(sheet, range);
        if (!ActionUtil.canCut(sheet.getMergedRegions(), sheet.getSelection().getRanges())) {
            return false;
        }

        if (EditResult.isSuccess(validationResult)) {
            // The first argument is 1, as in cutShape, and the validation result is stored
            // alongside the named entries.
            final EditParameters ep = new EditParameters(1, validationResult);
            ep.put("bookView", bookView);
            ep.put("book", book);
            ep.put("sheet", sheet);
            ep.put("ranges", RangeUtil.copy(range));
            // With several sheets selected, the command also receives the selected sheets under
            // multiSheet; otherwise that key is absent.
            if (book.isMultiSheetSelected()) {
                ep.put("multiSheet", book.getSelectedSheets());
            }
            // createCutEdit is the hook a subclass can override to supply a different cell
            // command.
            final EditCommand editCut = createCutEdit(ep);
            /* register the edit */
            EditQueue.add(editCut);
        } else if (validationResult == -8) {
            throw new MergedCellsException();
        } else {
            throw new CutFailedException();
        }
        return true;
    }

    /**
     * Cuts current drawing object
     */
    public boolean cutShape(final MainFrame frame) {
        // The casts assume the calc view and bean types. Without a drawing edit manager, or on a
        // sheet whose type is 2, nothing is cut and false is returned.
        final CalcBookView bookView = (CalcBookView) frame.getBookView();
        final CalcMainBean mainBean = (CalcMainBean) bookView.getMainBean();
        final DrawingEditManager sedm = mainBean.getDrawingEditManager();
        if (sedm == null) {
            return false;
        }
        final CalcSheet sheet = (CalcSheet) bookView.getActiveSheet();
        if (sheet.getSheetType() == 2) {
            return false;
        }

        /* command */
        final EditParameters edit = new EditParameters(1);
        edit.put("bookView", bookView);
        edit.put("book", bookView.getBook());
        edit.put("sheet", sheet);
        edit.put("shape", frame.getSelection());

        /* cut */
        final ShapeCutCommand cmd = new ShapeCutCommand(edit);
        // The command runs here, not from the queue, and its result lists the shapes it removed.
        final ShapeEditResult undoable = cmd.execute();

        /* remove */
        final DrawingLayerEdit euDel = new DrawingLayerEdit(sheet, undoable.getRemovedShapes());
        // The layer change happens between beginEdit and endEdit, followed by commitEdit. The
        // command is added to the queue only after that.
        sedm.beginEdit();

        // A DrawingLayerEdit over the sheet container applies euDel, the edit built from the
        // removed shapes.
        new DrawingLayerEdit(sheet, sheet.getContainer()).apply(euDel);

        sedm.endEdit();
        sedm.commitEdit();

        /* add command object */
        EditQueue.add(cmd);

        return true;
    }

    /** Creates the edit that cuts the cells. */
    protected EditCommand createCutEdit(final EditParameters ep) {
        return new CellCutCommand(ep);
    }

    /** {@inheritDoc} */
    protected String getIconPath() {
        return "com/tf/common/images/common_Cut_18.png";
    }

    /** {@inheritDoc} */
    protected String getDescription() {
        return CalcStrings.get("ID_DESC_CUT_SELECTION");
    }

    /** {@inheritDoc} */
    protected String getPopupText() {
        return CalcStrings.get("ID_POPUP_ITEM_CUT");
    }

    /** {@inheritDoc} */
    protected String getMenuText() {
        return CalcStrings.get("ID_MENU_ITEM_CUT");
    }

    /** {@inheritDoc} */
    protected int getMnemonic() {
        final String mnemonic = CalcMnemonics.get("ID_MNEMONIC_MENU_EDIT_CUT");
        // Only the first character of the looked-up string is used, so that string must not be
        // empty.
        return mnemonic.charAt(0);
    }

}
