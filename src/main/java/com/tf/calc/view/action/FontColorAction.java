/*
 * Applies the palette color picked in a color chooser to whatever currently holds text focus. The
 * target is the in-cell editor's characters, the text of selected shapes, the font of the selected
 * cells, or a focused rich text pane. actionPerformed wraps the work in a view update. When
 * several sheets are grouped, it runs applyFontColor once per selected sheet in batch mode and
 * gathers the cell edits into one multi-sheet undo edit. Otherwise it applies the color to the
 * active sheet and posts its edit directly. Before applying, the font color choosers on the
 * formatting and drawing toolbars are set to the same index.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcBook;
import com.tf.calc.doc.CalcSheet;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcBookView;
import com.tf.calc.view.CalcFrame;
import com.tf.calc.view.CalcGridView;
import com.tf.calc.view.ui.CalcViewUpdater;
import com.tf.calc.view.ui.CellEditorSupport;
import com.tf.calc.view.undo.FormatUndoableEdit;
import com.tf.calc.view.undo.MultiSheetUndoableEdit;
import com.tf.calc.view.util.ShapeTextUtils;
import com.tf.common.control.FloatableToolBar;
import com.tf.common.control.TFColorChooser;
import com.tf.common.i18n.LocaleManager;
import com.tf.common.manager.DisplayManager;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.ctrl.ActionUpdater;
import com.tf.cvcalc.ctrl.BookUpdater;
import com.tf.cvcalc.view.FrameRegistry;
import com.tf.cvcalc.view.ViewUtils;
import com.tf.cvcalc.view.ui.BaseCalcAction;
import com.tf.cvcalc.view.ui.ViewUpdater;
import com.tf.cvcalc.view.ui.text.TextFocusSupport;
import com.tf.cvcalc.view.ui.text.WysiwygTextPane;
import com.tf.drawing.IShapeList;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.undo.UndoableEdit;

public class FontColorAction extends BaseCalcAction {

	public static final String ACTION_NAME = "FONTCOLOR";
	public static final FontColorAction INSTANCE = new FontColorAction(new ActionUpdater[] { BookUpdater.INSTANCE, ViewUpdater.INSTANCE, CalcViewUpdater.INSTANCE});
	
	public FontColorAction(ActionUpdater[] updaters) {
		super(ACTION_NAME, updaters);
	}
	
	public void actionPerformed(ActionEvent e) {
		CalcFrame frame = (CalcFrame)FrameRegistry.getActiveFrame();
        if (frame == null) {
            return;
        }

        CalcBookView gui = (CalcBookView)frame.getBookView();
        CalcBook doc = (CalcBook)gui.getDocument();
        gui.beginUpdate();
        
        // The previous batch flag is saved so the finally block restores it even when applying
        // fails.
        if (doc.isGroupSelected()) {
            boolean updateFinished = doc.isBatchUpdate();
            doc.setBatchUpdate(true);
	        MultiSheetUndoableEdit mue = new MultiSheetUndoableEdit(gui, doc.getSelectedSheets());
			// The multi-sheet edit is posted before any child edit is added, and end() is called
			// on both success and failure so it is always closed.
			gui.postEdit(mue);
			
			try {
	            for(int i = 0; i < doc.getSheetCount(); i++) {
	                if(doc.getSheet(i).isSelected()) {
	                    // Only sheets flagged as selected are changed. Null results, from editor,
	                    // shape or text pane changes, are not added.
	                    UndoableEdit edit = applyFontColor(e, frame, ((CalcSheet)doc.getSheet(i)));
	                    if (edit != null) mue.addEdit(edit);
	                }
	            }
				mue.end();
	            gui.endUpdate();
			} catch (Exception ex) {
				mue.end();
                gui.cancelUpdate();
			} finally {
				doc.setBatchUpdate(updateFinished);
			}
		} else {
            try {
                CalcSheet sheet = (CalcSheet)doc.getActiveSheet();
                UndoableEdit edit = applyFontColor(e, frame, sheet);
                if (edit != null) gui.postEdit(edit);                
                gui.endUpdate();
            } catch (Exception ex) {
                gui.cancelUpdate();
            }
		}
        // The view is repainted whether the update ended normally or was cancelled.
        gui.repaint();
	}

    /**
     * Returns a FormatUndoableEdit only when the font color of the sheet's cell selection is
     * changed. In-cell editing, shape text and text pane changes return null, so they add no undo
     * entry here.
     */
    private UndoableEdit applyFontColor(ActionEvent e, CalcFrame frame, CalcSheet sheet) {
        FormatUndoableEdit edit = null;
        CalcBookView gui = (CalcBookView)frame.getBookView();
        CalcGridView gve = (CalcGridView)frame.getBookView().getGridView();
        TFColorChooser tfcc = (TFColorChooser)e.getSource();
        syncChoosers(frame, tfcc);
    	// The selected index is narrowed to a byte. It is used both to look up the color in the
    	// book palette and as the index stored with the text or cells.
    	byte index = (byte)tfcc.getSelectedIndex();

        // Nothing is applied unless the event reports that a color was actually selected.
        if (tfcc != null && TFColorChooser.isColorSelected(e)) {
            TextFocusSupport.getFocusedComponent().requestFocus();
            if (frame.getBookView().isCellEditing()) {
                MutableAttributeSet attrs = new SimpleAttributeSet();
                
                TextFocusSupport.setForeground(attrs, frame.getBook().getPalette().getColor(index));
                // the palette index is stored next to the color itself
                attrs.addAttribute("ColorIndex", new Byte(index));
            	CellEditorSupport.setCharacterAttributes(gui, attrs);
            } else {            
                JComponent comp = TextFocusSupport.getFocusedComponent();
                if (comp == frame.getBookView()) {
                	IShapeList sl = sheet.getShapeList();
                    if (sl.getSelectionCount() > 0) {
                        // With shapes selected, the color goes to the text format of those shapes.
                        // A shapeTextCommitRequest event is then sent to the view's change
                        // listener to commit the text.
                        ShapeTextUtils.getTextFormat(sl.getSelectedShapes(), gui.getGridView()).setColor(frame.getBook().getPalette().getColor(index));
                        
                        CalcPropertyChangeEvent action = new CalcPropertyChangeEvent(this, "shapeTextCommitRequest", null, null);
                        gui.getChangeListener().propertyChange(action);
                    } else {
                        // Order matters: the old state is saved before setFontColorIndex and the
                        // new state after it, so undo and redo can restore either color for the
                        // selected ranges.
                        edit = new FormatUndoableEdit("Color", gve, sheet, sheet.getSelection().getRangeArray());
                        edit.saveOldState();
                        edit.end();

                        sheet.setFontColorIndex(index);

                        edit.saveNewState();
                    }
                } else {                    
                    // Any other focused component is treated as a WysiwygTextPane. Passing false
                    // to setCharacterAttributes merges the color into the existing attributes
                    // instead of replacing them.
                    WysiwygTextPane wysiwygTextPane = (WysiwygTextPane)comp;
                    
                    MutableAttributeSet attrs = new SimpleAttributeSet();                    
                    TextFocusSupport.setForeground(attrs, frame.getBook().getPalette().getColor(index));
                    // the palette index is stored next to the color itself
                    attrs.addAttribute("ColorIndex", new Byte(index));
                    wysiwygTextPane.setCharacterAttributes(attrs, false);
                }
            }
        }
        
        return edit;
    }
    
    /**
     * Copies the selected index onto the matching chooser on the other toolbar, found by component
     * name. A pick in the formatting chooser updates the drawing chooser, and a pick in the
     * drawing chooser updates the formatting one.
     */
    private void syncChoosers(CalcFrame frame, TFColorChooser tfcc) {
    	TFColorChooser fColor = null;
    	if(tfcc.getName().equals("FontColorChooserInFormatting")) {
    		FloatableToolBar drawingToolbar = (FloatableToolBar) frame.getRealWindow().getKong().getFloatableComponent("Drawing");
    		fColor = (TFColorChooser)ViewUtils.findComponent(drawingToolbar, "FontColorChooserInDrawing");
    	} else if(tfcc.getName().equals("FontColorChooserInDrawing")) {
    		FloatableToolBar formattingToolbar = (FloatableToolBar) frame.getRealWindow().getKong().getFloatableComponent("Formatting");
    		fColor = (TFColorChooser)ViewUtils.findComponent(formattingToolbar, "FontColorChooserInFormatting");
    	}
		fColor.setSelectedIndex((byte)tfcc.getSelectedIndex());
    }
    
	/**
	 * High-VGA displays get the mobile image. Otherwise the Korean locale gets its own image and
	 * every other locale gets the default one.
	 */
	protected String getIconPath() {
		boolean isHiVGA = DisplayManager.isHiVGA();
		if (isHiVGA) {
			return "com/tf/common/images/mobile/font_color_42.png";
		} else {
			if (LocaleManager.getLocale().equals(Locale.KOREA)) {
				return "com/tf/common/images/common_CharColor_ko_18.png";
			} else {
				return "com/tf/common/images/common_CharColor_18.png";
			}
		}
	}

	protected String getDescription() {
        return CalcStrings.getString("ID_DESC_SET_FONT_COLOR");
    }

    protected String getTooltip() {
        return CalcStrings.getString("ID_TOOLTIPS_FONT_COLOR");
    }

}
