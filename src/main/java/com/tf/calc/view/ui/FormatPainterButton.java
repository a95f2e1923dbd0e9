package com.tf.calc.view.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.DefaultButtonModel;
import javax.swing.JToggleButton;

import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.action.EditModeManager;
import com.tf.calc.view.edit.FormatPainterMode;
import com.tf.cvcalc.view.edit.EditListener;
import com.tf.cvcalc.view.ui.EditNotifier;

/**
 * The toolbar button of the format painter. Its id is the click count of the last press: a
 * single click paints one range, the second click of a double click keeps the painter on. It
 * shows pressed while the painter it keeps on is on.
 */
public class FormatPainterButton extends JToggleButton implements EditListener {

    /**
     * Starts at 1, a single click, until the first press.
     */
    private int buttonId = 1;
    private CalcWindow window;

    public FormatPainterButton(Action action) {
        super(action);
        // With DefaultButtonModel a click no longer toggles the selection, so only setSelected
        // shows the button pressed.
        setModel(new DefaultButtonModel());
        setHideActionText(true);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // Noted on the press, before the action fires on release: 1 for a single click, 2
                // for a double.
                buttonId = e.getClickCount();
            }
        });
        // The button hears every change of edit state through editStateChanged.
        EditNotifier.INSTANCE.addListener(this, this);
    }

    /**
     * @return the click count of the last press
     */
    public int getButtonId() {
        return buttonId;
    }

    /**
     * Notes the window the painter works in.
     */
    public void setWindow(CalcWindow window) {
        this.window = window;
    }

    public CalcWindow getWindow() {
        return window;
    }

    /**
     * Shows the button released once the painter is off.
     */
    public void editStateChanged() {
        // This only ever releases the button. Showing it pressed is left to whoever turns the
        // painter on.
        if (!(EditModeManager.getCurrentMode() instanceof FormatPainterMode)) {
            setSelected(false);
        }
    }
}
