/*
 * Sets a fill color chosen on a TFColorChooser, either on the selected drawing shapes or, when the
 * sheet has no shape selection, on the selected cell ranges. actionPerformed wraps the work in a
 * book-view edit session. In group mode it repeats the work for every selected sheet inside a
 * MultiSheetEdit while holding the book's updating flag on. applyFillColor does the per-sheet
 * work, and first copies the chosen color onto the twin chooser in the other toolbar through
 * syncFillColorChooser. Cell changes return a CellFormatEdit for the caller to register. Shape
 * changes are posted to the drawing bean's own undo manager and return null.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.ProtectedSheetCondition;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.CDRID;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.ShapeCondition;
import com.tf.calc.view.undo.CellFormatEdit;
import com.tf.calc.view.undo.MultiSheetEdit;
import com.tf.common.control.FloatableToolBar;
import com.tf.common.control.TFColorChooser;
import com.tf.common.manager.AppManager;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.EditingCondition;
import com.tf.cvcalc.ctrl.ReadOnlyCondition;
import com.tf.cvcalc.view.ComponentLookup;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.ChartCondition;
import com.tf.cvcalc.view.ui.DrawingCondition;
import com.tf.cvcalc.view.ui.NoDocumentCondition;
import com.tf.drawing.DrawingBean;
import com.tf.drawing.DrawingSelection;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.FillFormat;
import com.tf.drawing.ShapeDefaults;
import com.tf.drawing.ShapeDefaultsManager;
import com.tf.drawing.handler.ShapeChangeEdit;
import com.tf.drawing.util.FillFormatUtil;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.undo.UndoableEdit;

public class FillColorAction extends CalcAction {
    public static final String ACTION_NAME = "FILLCOLOR";
    /**
     * Seven conditions decide enablement: editing, no document, drawing, chart, shape, protected
     * sheet and read-only.
     */
    public static final FillColorAction INSTANCE = new FillColorAction(new ActionCondition[] { EditingCondition.INSTANCE,
                NoDocumentCondition.INSTANCE,
                DrawingCondition.INSTANCE,
                ChartCondition.INSTANCE,
                ShapeCondition.INSTANCE,
                ProtectedSheetCondition.INSTANCE,
                ReadOnlyCondition.INSTANCE });
    public FillColorAction(ActionCondition[] conditions) {
        super(ACTION_NAME, conditions);
    }
    
    public void actionPerformed(ActionEvent e) {
        CalcWindow calcForm = WindowManager.getActiveWindow();
        if (calcForm == null) {
            return;
        }
        BookView cview = calcForm.getBookView();
        Book model = cview.getDocument();
        // Starts the session that both branches close, with endEdit on success or cancelEdit when
        // any exception escapes applyFillColor.
        cview.beginEdit();
        if (model.isGroupMode()) {
            boolean isUpdating = model.isUpdating();
            
            // 아래부분이 처리되면 updating 연산이 유지가 안됨
            model.setUpdating(true);
            
            // Created with the active sheet index and registered below before any per-sheet edits
            // are added.
            MultiSheetEdit compoundEdit = new MultiSheetEdit(cview, model.getActiveSheetIndex());
            
            cview.addUndoableEdit(compoundEdit);
            try {
                for (int i = 0; i < model.getSheetCount(); i++) {
                    // Only selected sheets in the group are filled; sheets whose change produced
                    // no cell edit add nothing to the compound edit.
                    if (model.getSheet(i).isSelected()) {
                        UndoableEdit undoableEdit = applyFillColor(e, calcForm, model.getSheet(i));
                        if (undoableEdit != null) {
                            compoundEdit.addEdit(undoableEdit);
                        }
                    }
                }
                compoundEdit.end();
                cview.endEdit();
            } catch (Exception ex) {
                // The compound edit is ended on failure as well, so it is closed before the
                // session is cancelled.
                compoundEdit.end();
                cview.cancelEdit();
            } finally {
                // Restores the caller's updating flag on every exit from the group path.
                model.setUpdating(isUpdating);
            }
        } else {
            try {
                // In single mode the active sheet is used; a null result, which the shape path
                // always gives, is not registered with the view.
                UndoableEdit undoableEdit = applyFillColor(e, calcForm, model.getActiveSheet());
                if (undoableEdit != null) {
                    cview.addUndoableEdit(undoableEdit);
                }
                cview.endEdit();
            } catch (Exception ex) {
                cview.cancelEdit();
            }
        }
        ((Component)calcForm).requestFocus();
        // Repaint and focus follow both branches, whether the edit ended or was cancelled.
        cview.repaint();
        cview.requestFocus();
    }

    /**
     * Applies the color of the chooser that fired the event to the selected shapes of the sheet,
     * or to its selected cells when no shape is selected.
     */
    private UndoableEdit applyFillColor(ActionEvent e, CalcWindow calcForm, Sheet sheet) {
        // The drawing selection picks the branch: a null or empty selection means only cells
        // change; otherwise only shapes change, even when cells are also selected.
        DrawingSelection selectionManager = sheet.getDrawingLayer().getSelection();
        CellFormatEdit undoableEdit = null;
        // The event source must be a TFColorChooser; any other source makes this cast throw, and
        // the caller's catch then cancels the edit session.
        TFColorChooser frombutton = (TFColorChooser)e.getSource();
        
        // Runs before either branch, so the other toolbar's chooser shows the new color even if
        // applying it fails afterwards.
        syncFillColorChooser(calcForm, frombutton);
        
        if (selectionManager == null || selectionManager.getCount() == 0) {
            // only cell selection mode

            undoableEdit = new CellFormatEdit("Color", calcForm.getBookView().getController(), sheet, sheet.getCellSelection().getRanges());
            // Order matters: saveBefore captures the cell formats before setFillColor changes
            // them, and saveAfter captures the changed state once it exists.
            undoableEdit.saveBefore();
            undoableEdit.end();
            // The chooser's selected color is narrowed to a byte before it is applied to the
            // sheet's selected cells.
            sheet.setFillColor((byte)frombutton.getSelectedColor());
            undoableEdit.saveAfter();
        } else {
            // only drawing mode or cell & drawing mode
            HashMap drawingArray = new HashMap();
            
            // find default fill property
            ShapeDefaults bm = null;
            // When the sheet has no defaults manager, bm stays null and is passed as null to
            // applyChooserColor.
            ShapeDefaultsManager defaultMgr = sheet.getShapeDefaultsManager();
            if (defaultMgr != null) {
                bm = defaultMgr.getDefaults();
            }

            // apply the change on drawing:
            DrawingBean bv = (DrawingBean)calcForm.getMainBean();
            // Painting is suspended for the whole loop and resumed afterwards, followed by a
            // single repaintAll.
            bv.getPaintControl().suspend();
            for (int i = 0; i < selectionManager.getCount(); i++) {
                DrawingShape ds = selectionManager.getShape(i);
                
                // find drawing's fill property
                FillFormat fp = ds.getFillFormat();
                
                if (fp != null) { // fill property from drawing
                    // A shape with a fill has its format taken through copy() and the result is
                    // modified; a shape without one starts from new FillFormat(false).
                    fp = fp.copy();
                } else { // fill property from default
                    fp = new FillFormat(false);
                }
                
                // apply the change in memory
                FillFormatUtil.applyChooserColor(fp, frombutton, bm, bv);
                drawingArray.put(DrawingShape.FILL_FORMAT, fp);
                
                // apply the change on drawing
                ds.setProperties(drawingArray);
            }
            
            bv.getPaintControl().resume();
            bv.getPaintControl().repaintAll();
            
            // excecute undoable edit 
            bv.getUndoManager().postEdit(new ShapeChangeEdit(this, sheet, selectionManager, 2));
        }
        // Non-null only for the cell-selection path.
        return undoableEdit;
    }

    /**
     * <p>
     * 서식 floatable과 드로잉 floatable과 채우기 색 선택을 동기화한다. 즉, 한쪽에서 채우기 색을 선택을 하면 다른쪽에도
     * 반영한다.
     * </p>
     * 
     * @param calcForm
     * @param frombutton
     */
    private void syncFillColorChooser(CalcWindow calcForm, TFColorChooser frombutton) {
        Object obj = null;
        TFColorChooser tobutton = null;
        
        // Choosers are matched by component name: the Formatting toolbar chooser updates the
        // Drawing toolbar chooser and vice versa, each looked up by name in the other floatable
        // toolbar.
        if(frombutton.getName().equals("FillColorChooserInFormatting")){
            obj = calcForm.getRealWindow().getKong().getFloatableComponent("Drawing"); //$NON-NLS-1$
            tobutton = (TFColorChooser)ComponentLookup.findInToolBar((FloatableToolBar)obj, "FillColorChooserInDrawing"); //$NON-NLS-1$
        }else if(frombutton.getName().equals("FillColorChooserInDrawing")){
            obj = calcForm.getRealWindow().getKong().getFloatableComponent("Formatting"); //$NON-NLS-1$
            tobutton = (TFColorChooser)ComponentLookup.findInToolBar((FloatableToolBar)obj, "FillColorChooserInFormatting"); //$NON-NLS-1$
        }
        // The color is narrowed to a byte here too, the same form that setFillColor receives for
        // cells.
        tobutton.setSelectedColor((byte)frombutton.getSelectedColor());
    }
    
    /**
     * {@inheritDoc}
     */
    protected String getIconPath() {
        // Mobile builds use a larger fixed image; others use the common fill-color icon.
        if (AppManager.isMobile()) {
            return "com/tf/common/images/mobile/fill_color_42.png";
        }
        return "com/tf/common/images/common_FillColor_18.png";
    }
    /**
     * {@inheritDoc}
     */
    protected String getDescription() {
        return CDRID.getString("ID_DESC_SET_FILL_COLOR");
    }
    /**
     * {@inheritDoc}
     */
    protected String getTooltip() {
        return CDRID.getString("ID_TOOLTIPS_FILL_COLOR");
    }
}
