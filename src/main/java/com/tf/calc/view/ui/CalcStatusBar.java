package com.tf.calc.view.ui;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The status bar at the foot of the window: the description of the menu item under the mouse, or
 * that the window is ready.
 */
public class CalcStatusBar extends JPanel {

    /** What the status bar shows when no menu item is under the mouse. */
    private static final String READY = "Ready";

    private final JLabel message = new JLabel(READY);

    public CalcStatusBar() {
        super(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
        add(message, BorderLayout.WEST);
    }

    /**
     * Shows a message, or "Ready" again when it is null.
     */
    public void setMessage(String text) {
        message.setText(text != null ? text : READY);
    }

    public String getMessage() {
        return message.getText();
    }
}
