package com.tf.calc.view.pivot;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;

import com.tf.calc.ctrl.pivot.PivotGrid;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.action.PivotTableHideFieldListAction;
import com.tf.cvcalc.view.ui.EditNotifier;

/**
 * The field list: the fields of the pivot table of the active cell, shown while it is open.
 */
public class PivotFieldListPanel extends JPanel {

    private final DefaultListModel<String> fields = new DefaultListModel<String>();

    public PivotFieldListPanel() {
        super(new BorderLayout());
        setName("PivotFieldListContent");
        // Hidden until the field list is opened.
        setVisible(false);
        JList<String> list = new JList<String>(fields);
        list.setVisibleRowCount(4);
        add(list);
        // Each notified edit refreshes the list, so it follows the pivot table of the active cell.
        EditNotifier.INSTANCE.addListener(this, this::refresh);
    }

    /**
     * Shows the fields of the pivot table of the active cell.
     */
    public void refresh() {
        // When the panel is not inside a CalcWindow, grid stays null and the list is only cleared.
        PivotGrid grid = getTopLevelAncestor() instanceof CalcWindow ? ((CalcWindow) getTopLevelAncestor()).getPivotGrid()
                : null;
        fields.clear();
        // Testing grid in the loop condition ends the loop at once when there is no grid.
        for (int f = 0; grid != null && f < grid.getPivotTable().getFieldCount(); f++) {
            fields.addElement(grid.getPivotTable().getField(f).getName());
        }
    }

    /**
     * Same as {@link #refresh()}.
     */
    public void refreshList() {
        refresh();
    }

    /**
     * Closes the field list.
     */
    public void hidePopup() {
        // The action is given no event.
        PivotTableHideFieldListAction.INSTANCE.actionPerformed(null);
    }

    /**
     * Same as {@link #hidePopup()}.
     */
    public void close() {
        hidePopup();
    }
}
