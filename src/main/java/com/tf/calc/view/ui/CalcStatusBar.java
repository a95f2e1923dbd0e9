package com.tf.calc.view.ui;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The status bar at the foot of the window: the description of the menu item under the mouse, or
 * the mode of the window.
 */
public class CalcStatusBar extends JPanel {

    private final JLabel message = new JLabel(" ");
    private String mode = "Ready";

    public CalcStatusBar() {
        super(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
        add(message, BorderLayout.WEST);
        message.setText(mode);
    }

    /**
     * Shows a message, or the mode again when it is null.
     */
    public void setMessage(String text) {
        message.setText(text != null ? text : mode);
    }

    public String getMessage() {
        return message.getText();
    }
}
