/*
 * Makes the first selected drawing shape the source of the drawing document's shape defaults via
 * ShapeDefaults.setDefaults. The active window's DrawingContext provides both the selection and
 * the document. With no active window or an empty selection nothing changes.
 */
package com.tf.calc.view.action;

import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.ctrl.FrameController;
import com.tf.cvcalc.view.FrameManager;
import com.tf.cvcalc.view.ui.DocumentController;
import com.tf.drawing.DrawingContext;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.ShapeDefaults;
import com.tf.drawing.ShapeList;

import java.awt.event.ActionEvent;

/**
 * This class is defined an action processing for 'set autoshape defaults' menu item.
 */
public class SetAutoShapeDefaultsAction extends com.tf.cvcalc.view.ui.CalcAction {
    public static final String actionName = "SetAutoShapeDefaultsAction";
    public static final SetAutoShapeDefaultsAction INSTANCE = new SetAutoShapeDefaultsAction(new com.tf.cvcalc.ctrl.ActionController[] { FrameController.INSTANCE, DocumentController.INSTANCE });
    
    /**
     * @param controllers
     *            The action controllers.
     */
    public SetAutoShapeDefaultsAction(com.tf.cvcalc.ctrl.ActionController[] controllers) {
        super(actionName, controllers);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void actionPerformed(ActionEvent a) {
        CalcWindow calcWindow = FrameManager.getActiveFrame();
        if (calcWindow != null) {
            DrawingContext drawingView = calcWindow.getDrawingContext();
            ShapeList shapes = drawingView.getSelectionModel().getSelectedShapes();
            // Returns before get(0) is reached when nothing is selected.
            if (shapes.size() == 0) {
                return;
            }
            
            // Only the first shape counts; with three shapes selected, the other two are ignored.
            DrawingShape selectedShape = shapes.get(0);
            ShapeDefaults.setDefaults(drawingView.getDrawingDocument(), selectedShape);
        }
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
        return null;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected String getPopupText() {
        return null;
    }
}
