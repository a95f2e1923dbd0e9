package com.tf.cvcalc.view.ui;

import java.util.function.Function;

import javax.swing.JComboBox;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.base.format.FontFormat;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.view.WindowManager;

/**
 * A box of the formatting toolbar whose text the user may type or choose, showing a property of
 * the font of the active cell; what the program shows in it does not count as the user's choice.
 */
public class EditableComboBox extends JComboBox<String> {

    private final Function<FontFormat, String> property;
    /**
     * True only while resetSelection sets the item, so the program's own change is not sent to the
     * action.
     */
    private boolean showing;

    /**
     * @param property what the box shows of the font of the active cell
     */
    public EditableComboBox(String[] items, Function<FontFormat, String> property) {
        super(items);
        this.property = property;
        setEditable(true);
    }

    /**
     * Tells the action only of the user's choices, once each: a text typed and entered is told as
     * the change of the selection it makes, not again as the edit.
     */
    @Override
    protected void fireActionEvent() {
        // An editable box fires twice for an entered text, once as comboBoxEdited and once as
        // comboBoxChanged; only the latter passes.
        if (!showing && !"comboBoxEdited".equals(getActionCommand())) {
            super.fireActionEvent();
        }
    }

    /**
     * @return whether the choice is the user's, not the program's
     */
    public boolean isEdited() {
        return !showing;
    }

    /**
     * Shows the property of the font of the active cell again.
     *
     * @param all whether the text typed is dropped too; it always is
     */
    public void resetSelection(boolean all) {
        // With no active window the box keeps its current text.
        if (WindowManager.getActiveWindow() == null) {
            return;
        }
        Sheet sheet = WindowManager.getActiveWindow().getActiveSheet();
        CellSelection sel = sheet.getSelection();
        // Set before setSelectedItem and cleared in finally, so an exception from the lookup
        // cannot leave later user choices muted.
        showing = true;
        try {
            setSelectedItem(property.apply(sheet.getFont(sheet.getCellFormat(sel.getActiveRow(), sel.getActiveColumn()))));
        } finally {
            showing = false;
        }
    }
}
