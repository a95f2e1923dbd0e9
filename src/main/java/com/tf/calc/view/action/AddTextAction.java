/*
 * Opens or closes in-place text editing on the single shape selected in the active layer of the
 * active view. A shape without a text box first gets an empty one, and then the text editor of its
 * shape view is toggled. When the toggle opens the editor and the text is not empty, the caret is
 * moved to the end of the text.
 */
package com.tf.calc.view.action;

import com.tf.cvcalc.base.text.FormatRun;
import com.tf.cvcalc.ctrl.UiController;
import com.tf.cvcalc.doc.ClientTextbox;
import com.tf.cvcalc.view.CalcShapeView;
import com.tf.cvcalc.view.CalcTextEditor;
import com.tf.cvcalc.view.CalcView;
import com.tf.cvcalc.view.ViewManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.IShapeList;
import com.tf.drawing.ShapeView;
import com.tf.drawing.ShapeViewContainer;
import com.tf.drawing.TextEditor;
import com.tf.drawing.action.DrawingActionResources;

import java.awt.event.ActionEvent;

import javax.swing.text.JTextComponent;

public class AddTextAction extends CalcAction {
    public static final String ACTION_NAME = "ADDTEXT";
    
    /**
     * Shared instance built with a null controller array.
     */
    public static final AddTextAction ADD_TEXT =
        new AddTextAction(null);

    public AddTextAction(UiController[] aUiControllers) {
        super(ACTION_NAME, aUiControllers);
    }
    
    protected String getIconPath() {
        return null;
    }
    
    protected String getDescription() {
        return null;
    }
    
    protected String getLabel() {
        return DrawingActionResources.getLabel(ACTION_NAME);
    }
    
    protected int getMnemonic() {
        return DrawingActionResources.getMnemonic(ACTION_NAME);
    }

	public void actionPerformed(ActionEvent aEvent) {
        CalcView view = ViewManager.getActiveView();
        if (view == null) return;

        IShapeList shapes = view.getBook().getActiveLayer().getShapeList();
        // Zero or several selected shapes leave the action without effect.
        if (shapes.getSelectionCount() != 1) {
            return;
        }
        
        DrawingShape shape = shapes.getSelection().getShape(0);
        
        // Gives the shape an empty text box holding one format run built from two zero values, so
        // the editor always has a text box to work on.
        if (shape.getClientTextbox() == null) {
            FormatRun[] textRecords = new FormatRun[] { new FormatRun((short)0, (short)0) };
            shape.setClientTextbox(new ClientTextbox("", textRecords));
        }
        
        // The cast requires the sheet pane to be a ShapeViewContainer.
        ShapeViewContainer drawingBaseBean = (ShapeViewContainer) view.getBookView().getSheetPane();
        ShapeView drawingBase = drawingBaseBean.getShapeView(shape);
        
        // Only CalcShapeView instances get prepareTextEditing, and it runs before the editor is
        // fetched.
        if (drawingBase instanceof CalcShapeView) {
            ((CalcShapeView)drawingBase).prepareTextEditing();
        }
        
        TextEditor component = drawingBase.getTextEditor();
        // Holds the state before the toggle, so false here means this call opens the editor.
        boolean visiblity = component.isEditing();
        
        component.setEditing(!visiblity);

        // The cast requires the editor to be a CalcTextEditor.
        JTextComponent textEditor = ((CalcTextEditor)component).getTextComponent();

        if (!visiblity && textEditor != null) {
            String text = textEditor.getText();
            if (text != null && text.length() > 0) {
                int count = text.length();
                int lineSeperatorCount = 0;
                
                // each CR LF pair takes a single caret position
                String newLineStr = "\r\n";
                int newLineLength = newLineStr.length();
                for (int p = text.indexOf(newLineStr, 0);
                    p > -1;
                    p = text.indexOf(newLineStr, p + newLineLength)) {
                    lineSeperatorCount++;
                }

                // For "ab\r\ncd" the length is 6 with one pair, which gives caret 5, the end of
                // the text.
                textEditor.setCaretPosition(count - lineSeperatorCount);
            }
        }
    }
}
