package com.tf.common.control;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JToolBar;

import com.tf.cvcalc.view.ui.ActionToolBar;
import com.tf.cvcalc.view.ui.FormattingPanel;

/**
 * A toolbar of the window, which the user may drag off it; the window finds it by its name.
 */
public class FloatableToolBar extends JToolBar implements FormattingPanel, ActionToolBar {

    public FloatableToolBar(String name) {
        super(name);
        // The constructor sets the floating title. setName sets the component name that getName()
        // finds.
        setName(name);
    }

    public AbstractButton getButton(Action action) {
        // Only direct children are searched, and the action is matched by identity. A button
        // nested in a panel is not found.
        for (Component c : getComponents()) {
            if (c instanceof AbstractButton && ((AbstractButton) c).getAction() == action) {
                return (AbstractButton) c;
            }
        }
        return null;
    }
}
