/*
 * Deletes the shapes selected in the active layer of the active view, unless the sheet is
 * protected against object editing, in which case a protection message is shown instead. A lone
 * selected shape that carries a comment anchor is handled as a cell comment: ClearCommentAction
 * clears it, it is removed from the shape list and the layer listener is told. Any other selection
 * is removed shape by shape inside one UndoSupport update. Shapes whose client data is a
 * CellComment are also dropped from the book's comments and object table.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.Controllers;
import com.tf.calc.doc.CellComment;
import com.tf.calc.view.BookView;
import com.tf.calc.view.util.MessageDialogs;
import com.tf.cvcalc.ctrl.UiController;
import com.tf.cvcalc.ctrl.filter.biff.escher.ObjectRecord;
import com.tf.cvcalc.doc.CalcShape;
import com.tf.cvcalc.doc.CalcShapeKeys;
import com.tf.cvcalc.doc.ClientData;
import com.tf.cvcalc.doc.ShapeLayer;
import com.tf.cvcalc.view.AbstractBookView;
import com.tf.cvcalc.view.CalcView;
import com.tf.cvcalc.view.ViewManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.drawing.DrawingBaseBean;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.IShapeList;
import com.tf.drawing.ShapeSelection;
import com.tf.drawing.undo.UndoSupport;

import java.awt.event.ActionEvent;
import java.util.Iterator;

public class DeleteShapeAction extends CalcAction {
    
    public static final String ACTION_NAME = "deleteShapeAction";
    
    /**
     * The constructor is private, so this is the instance the class hands out.
     */
    public static final DeleteShapeAction DELETE_SHAPE = new DeleteShapeAction(null);
    
    private DeleteShapeAction(UiController[] aUiControllers) {
        super(ACTION_NAME, aUiControllers);
    }
    
    protected String getIconPath() {
        return null;
    }
    
    protected String getDescription() {
        return null;
    }
    
    protected String getLabel() {
        return null;
    }
    
    public void actionPerformed(ActionEvent aEvent) {
        CalcView view = ViewManager.getActiveView();

        if (view == null) {
            return;
        }
        
        AbstractBookView bookView = view.getBookView();
        ShapeLayer layer = view.getBook().getActiveLayer();
        IShapeList il = layer.getShapeList();
        
        // Blocks the action only when protection is on and object editing is not allowed.
        if (Controllers.SHEET_PROTECTION.isProtected() && !Controllers.SHEET_PROTECTION.allowsObjectEditing()) {
            MessageDialogs.showProtectionMessage(bookView.getBookModel());
            return;
        } else {
            ShapeSelection selectedShapes = il.getSelection();
            
            boolean isCommentShape = false;
            // The comment path applies only to exactly one selected shape; comments within a
            // larger selection go through the loop below.
            if (selectedShapes.getCount() == 1) {
                DrawingShape shape = selectedShapes.getShape(0);
                Object clientAnchor = shape.getProperty(CalcShapeKeys.COMMENT_ANCHOR);
                
                if (clientAnchor != null) {
                    isCommentShape = true;
                }
            }
            
            if (isCommentShape) {
                ClearCommentAction.INSTANCE.clearShapeComment((BookView) bookView, layer, selectedShapes.getShape(0));
                // This path removes the shape outside of UndoSupport.
                il.remove(selectedShapes.getShape(0));
                (layer.getLayerListener()).layerChanged(layer);
            } else {
                DrawingBaseBean baseBean = (DrawingBaseBean) view.getMainBean();
                UndoSupport undoSupport = baseBean.getUndoSupport();
                
                // Without an UndoSupport on the main bean, nothing is deleted.
                if (undoSupport != null) {
                    undoSupport.beginUpdate();
                    // The loop removes every selected shape, and the layer listener is told only
                    // once, after the loop ends.
                    for (Iterator it = selectedShapes.iterator(); it.hasNext();) {
                        DrawingShape shape = (DrawingShape) it.next();
                        
                        il.remove(shape);
                        
                        if (shape instanceof CalcShape) {
                            ClientData comment = ((CalcShape) shape).getClientData();
                            if ((Object) comment instanceof CellComment) {
                                bookView.getBookModel().getComments().remove((CellComment) (Object) comment);
                                
                                if (((CalcShape) shape).getObjectRecord() != null) {
                                    ObjectRecord tmpRec = ((CalcShape) shape).getObjectRecord();
                                    // The record is given the id the object table holds for it
                                    // before it is removed from that table.
                                    tmpRec.setObjectId(bookView.getBookModel().getObjectTable().getObjectId(tmpRec));
                                    bookView.getBookModel().getObjectTable().remove(tmpRec);
                                }
                            } 
                        }
                    }
                    (layer.getLayerListener()).layerChanged(layer);
                    
                    // All removals fall between beginUpdate and endUpdate, so they are grouped
                    // into one update before postUpdate.
                    undoSupport.endUpdate();
                    undoSupport.postUpdate();
                }
            }
        }
    }
}
