/*
 * Runs the format painter. Clicking the toolbar button or the menu item puts the editor into a
 * FormatPainterMode that carries the current selection. actionPerformed decides from the button's
 * id parity, its selected flag and the current copy mode whether to enter the mode, change the
 * copy controller's state or leave the mode. applyFormatPainter packs the book view, book, sheet,
 * copied ranges and any multi-sheet selection into an EditInfo. It enters the mode only when there
 * are copyable cells.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import com.tf.calc.ctrl.FormatPainterState;
import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Mnemonics;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.edit.FormatPainterMode;
import com.tf.calc.view.ui.BookUnprotectedState;
import com.tf.calc.view.ui.FormatPainterButton;
import com.tf.calc.view.util.CalcViewUtils;
import com.tf.common.control.CommandMenuItem;
import com.tf.cvcalc.ctrl.ActionState;
import com.tf.cvcalc.ctrl.DocumentOpenState;
import com.tf.cvcalc.ctrl.EditableState;
import com.tf.cvcalc.ctrl.edit.EditUtils;
import com.tf.cvcalc.doc.AbstractBook;
import com.tf.cvcalc.doc.AbstractSheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.util.RangeUtils;
import com.tf.cvcalc.view.AbstractBookView;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.edit.CopyMode;
import com.tf.cvcalc.view.edit.EditInfo;
import com.tf.cvcalc.view.edit.EditMode;
import com.tf.cvcalc.view.edit.FormatPainterHandler;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CellSelectionState;
import com.tf.cvcalc.view.ui.NoChartSelectedState;
import com.tf.cvcalc.view.ui.NoShapeSelectedState;
import com.tf.cvcalc.view.ui.NotEditingState;
import com.tf.cvcalc.view.ui.SheetUnprotectedState;

/**
 * <p>Title: FormatPainterAction class for Format Painter action!</p>
 * <p>Description: This class is used to perform the Format Painter Action!</p>
 *
 */
public class FormatPainterAction extends CalcAction implements FormatPainterHandler {
	
    /** an action Id for this action */
    public static final String ACTION_ID = "format/sheet/format painter";

    public static final FormatPainterAction INSTANCE = new FormatPainterAction(new ActionState[] {DocumentOpenState.INSTANCE,
            NotEditingState.INSTANCE, 
            FormatPainterState.INSTANCE,
            CellSelectionState.INSTANCE,
            SheetUnprotectedState.INSTANCE,                                                                        
            BookUnprotectedState.INSTANCE,
            NoShapeSelectedState.INSTANCE,
            NoChartSelectedState.INSTANCE,
            EditableState.INSTANCE});
    
	/**
	 * Constructor
	 * @param states
	 */
	public FormatPainterAction(ActionState[] states) {
		super(ACTION_ID,states);
    }
	
	/**
	 * On the click of the Format painter Button, this routine comes into action 
	 * @param e
	 */
    public void actionPerformed(ActionEvent e) {
        CalcWindow window = WindowManager.getActiveWindow();
        if(window == null) return;
        AbstractBookView bookView = window.getBookView();
        AbstractSheet sheet = bookView.getActiveSheet();
        CellRange[] ranges = sheet.getSelection().getRanges();

        if(e.getSource() instanceof FormatPainterButton) {
            FormatPainterButton button = (FormatPainterButton)e.getSource();
            button.setWindow(window);
            int buttonId = button.getButtonId();
            boolean selected = button.isSelected();
            EditMode currentEditMode = EditModeManager.getCurrentMode();

            // When the button is not selected, an even id selects it. Then, if a copy mode in
            // state 2 is running, the controller is moved to state 3 instead of starting a new
            // painter. An odd id always leaves the current mode, and it starts painting only when
            // no copy mode in state 2 or 3 is active.
            if(selected == false) {
                if(buttonId % 2 == 0) {
                    button.setSelected(true);

                    if(currentEditMode instanceof CopyMode && currentEditMode.getState() == 2) {
                        currentEditMode.getController().setState(3);
                    } else {
                        applyFormatPainter(bookView, sheet, ranges);
                    }
                } else {
                    if(currentEditMode instanceof CopyMode && (currentEditMode.getState() == 2 || currentEditMode.getState() == 3)) {
                        EditModeManager.exitMode();
                    } else {
                        EditModeManager.exitMode();
                        applyFormatPainter(bookView, sheet, ranges);
                    }
                }
            } else {
                // When the button is already selected, an even id deselects it and leaves the
                // current mode, which toggles it off. An odd id starts painting again without
                // changing the button.
                if(buttonId % 2 == 0) {
                    button.setSelected(false);
                    EditModeManager.exitMode();
                } else {
                    applyFormatPainter(bookView, sheet, ranges);
                }
            }
        } else if(e.getSource() instanceof CommandMenuItem) {
            applyFormatPainter(bookView, sheet, ranges);
        }
    }
    
	/**
     * Apply the format painter
     * 
     * @param bookView book view object
     * @param sheet the active sheet object
     * @param ranges selected ranges
     */
	public void applyFormatPainter(AbstractBookView bookView, AbstractSheet sheet, CellRange[] ranges) {
	    // count decides the outcome. Zero copyable cells shows a warning and leaves the current
	    // edit mode unchanged.
	    int count = EditUtils.countCopyableCells(sheet, ranges);
	    AbstractBook book = bookView.getBook();
	    
        EditInfo info = new EditInfo(2, count);
        
        info.put("bookView", bookView);
        info.put("book", book);
        info.put("sheet", sheet);
        // Stores the result of RangeUtils.copyRanges rather than the selection's own array, and
        // this value is what the mode receives under the "ranges" key.
        info.put("ranges", RangeUtils.copyRanges(ranges));
        
        // The "multiSheet" key is added only when several sheets are selected. A reader of the
        // EditInfo finds it absent otherwise.
        if(book.isMultiSheetSelected()) {
            info.put("multiSheet", book.getSelectedSheets());
        }

        if (count > 0) {
            EditModeManager.setMode(new FormatPainterMode(info));
        } else {
            CalcViewUtils.showMessage("ID_MSG_SELECTION_COPY_FAILED", JOptionPane.WARNING_MESSAGE);
        }
	}
	
    protected String getIconPath() {
        return "com/tf/common/images/common_FormatPainter_18.png";
    }
    
	protected String getDescription() {
		return Messages.getString("ID_DESC_FORMAT_PAINTER");
	}

	protected String getTooltip() {
		return Messages.getString("ID_TOOLTIPS_FORMAT_PAINTER");
	}

	protected String getMenuText() {
		return Messages.getString("ID_MENU_ITEM_FORMAT_PAINTER");
	}

	protected int getMnemonicKey() {	
		return Mnemonics.getString("ID_MNEMONIC_MENU_FORMAT_PAINTER").charAt(0);
	}
}
