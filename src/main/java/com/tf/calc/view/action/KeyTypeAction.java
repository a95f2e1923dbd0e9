/*
 * Turns a typed key into input, either by starting cell editing or by entering text editing in a
 * selected textbox shape. In both cases the key event is re-targeted to the editor's text
 * component and passed to its keymap default action, so the typed character lands in the new
 * editor. Cell typing is refused on locked cells of a protected sheet, on cells the pivot rules
 * disallow, and on sheets of type 2.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import javax.swing.Action;

import com.tf.calc.ctrl.CalcConditions;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcSheetView;
import com.tf.calc.view.pivot.PivotViewUtils;
import com.tf.calc.view.util.ProtectionMessages;
import com.tf.cvcalc.ctrl.ActionContext;
import com.tf.cvcalc.doc.BaseSheet;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.doc.ClientTextbox;
import com.tf.cvcalc.view.DocumentWindow;
import com.tf.cvcalc.view.ShapeView;
import com.tf.cvcalc.view.TextboxEditor;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ContextAction;
import com.tf.cvcalc.view.ui.SheetFocusContext;
import com.tf.cvcalc.view.ui.text.CellTextEditor;
import com.tf.drawing.TextboxShape;
import com.tf.drawing.util.ShapeUtils;

/**
 * Lets users input data by just typing. It switches to edit mode.
 */
public class KeyTypeAction extends ContextAction {
	public static final String ACTION_NAME = "KeyTypeAction";

	public static final KeyTypeAction INSTANCE =
		new KeyTypeAction(new ActionContext [] {
			SheetFocusContext.INSTANCE
		});

	/**
	 * True only while the locked-cell warning is being shown, so a key event arriving during that
	 * call does not open a second warning; it is static and shared by all instances.
	 */
	public static boolean updating = false;

	protected KeyTypeAction(ActionContext[] ctxs) {
		super(ACTION_NAME, ctxs);
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		DocumentWindow window = WindowManager.getActiveWindow();
		if (window == null)
			return;

		CalcSheetView viewModel = (CalcSheetView) window.getBookView().getActiveSheetView();
		BaseSheet model = viewModel.getSheet();
		if (model.getSheetType() == 2)
			return;

		BookView bookView = window.getBookView();
		if (!bookView.canEdit())
			return;

		Object selection = window.getSelection();
		
		Action defaultAction;
		
		if (selection instanceof CellSelection) {
			// The lock and pivot checks use the sheet's active cell (row, col), not the whole
			// selected range.
			CellSelection range = model.getCellSelection();

			if (CalcConditions.PROTECTED.isSatisfied() && model.getCell(range.getRow(), range.getCol()).isLocked()) {
				if (!updating) {
					updating = true;
					ProtectionMessages.showLockedCellWarning(bookView.getBook());
					updating = false;
				}
				return;
			}

			if (!PivotViewUtils.canEditCell(bookView, (Sheet) model, range.getRow(), range.getCol()))
				return;

			// Editing starts with empty text, so the typed character replaces the cell content; if
			// editing is already under way, the key is added to it.
			if (!bookView.isEditing())
				bookView.startEditing(viewModel, "");
			
			CellTextEditor editor = viewModel.getEditorContainer().getTextEditor();
			// If the editor did not become visible, the key is dropped rather than sent to a
			// hidden component.
			if (!editor.isVisible())
				return;
			
			defaultAction = editor.getKeymap().getDefaultAction();
			
			// The event's source is changed so the default key action inserts into the cell
			// editor, not into the sheet view.
			actionEvent.setSource(editor);
			defaultAction.actionPerformed(actionEvent);
			
		} else if (selection instanceof TextboxShape) {
			
			TextboxShape shape = (TextboxShape)selection;
			
			if (ShapeUtils.canEditText(shape)) {
				ClientTextbox textbox = (ClientTextbox)shape.getClientTextbox();
				if (textbox == null) {
					textbox = model.createClientTextbox(shape);
					shape.setClientTextbox(textbox);
				}
				
				// Clearing the text first makes the typed key replace the textbox content, as with
				// cells.
				textbox.setText("");
				
				ShapeView shapeView = viewModel.getShapeView(shape);
				
				shapeView.startTextEditing();
				TextboxEditor editor = (TextboxEditor)shapeView.getEditor();
				editor.setEditing(true);
				
				String text = editor.getTextComponent().getText();

				// The caret goes to the end of the text, less one for each "\r\n" pair. For
				// example, "ab\r\ncd" has length 6 and one pair, so the caret is set to 5.
				if (text != null && text.length() > 0) {
					int caretPos = text.length();
					int cnt = 0;
					// calculate carriage-return count
					int findPos = text.indexOf("\r\n", 0);
					while (findPos > -1) {
						cnt++;
						findPos = text.indexOf("\r\n", findPos + 2);
					}

					editor.getTextComponent().setCaretPosition(caretPos - cnt);
				}
				
				defaultAction = editor.getTextComponent().getKeymap().getDefaultAction();
				
				actionEvent.setSource(editor.getTextComponent());
				defaultAction.actionPerformed(actionEvent);
			}
		}
	}

	protected String getIconPath() {
		return null;
	}

	protected String getDescription() {
		return null;
	}

	protected String getTooltip() {
		return null;
	}

}
