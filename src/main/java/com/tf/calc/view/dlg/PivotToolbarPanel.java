package com.tf.calc.view.dlg;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JToggleButton;

import com.tf.calc.view.CalcWindow;
import com.tf.common.control.FloatableToolBar;
import com.tf.cvcalc.view.ui.EditNotifier;

/**
 * The pivot toolbar: enabled only while the active sheet of its window has a pivot table.
 */
public class PivotToolbarPanel extends FloatableToolBar {

    private boolean userHidden;

    public PivotToolbarPanel() {
        super("PivotToolbar");
        // Hidden to begin with.
        setVisible(false);
        // Re-evaluated on every edit notification, but only while the top-level ancestor is a
        // CalcWindow. Otherwise the notification changes nothing.
        EditNotifier.INSTANCE.addListener(this, () -> {
            if (getTopLevelAncestor() instanceof CalcWindow) {
                setPivotTableAvailable(((CalcWindow) getTopLevelAncestor()).getActiveSheet().getPivotTables().size() > 0);
            }
        });
    }

    /**
     * Enables the toolbar, and the buttons whose actions are enabled, or disables them all.
     */
    public void setPivotTableAvailable(boolean available) {
        setEnabled(available);
        for (Component c : getComponents()) {
            // When available, a button with an action follows that action's enabled state. Other
            // components follow available alone.
            c.setEnabled(available && (!(c instanceof AbstractButton) || ((AbstractButton) c).getAction() == null
                    || ((AbstractButton) c).getAction().isEnabled()));
        }
    }

    /**
     * Same as {@link #setPivotTableAvailable(boolean)}.
     */
    public void setPivotSelected(boolean selected) {
        setPivotTableAvailable(selected);
    }

    /**
     * Shows the field list button pressed or not.
     */
    public void setFieldListVisible(boolean visible) {
        for (Component c : getComponents()) {
            // Every toggle button on the toolbar takes the same state.
            if (c instanceof JToggleButton) {
                ((JToggleButton) c).setSelected(visible);
            }
        }
    }

    /**
     * Notes that the user closed the toolbar.
     */
    public void setUserHidden(boolean hidden) {
        userHidden = hidden;
    }
}
