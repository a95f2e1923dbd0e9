package com.tf.common.control;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import com.tf.cvcalc.base.format.ColorPalette;

/**
 * A colour button of a toolbar: it opens the 56 colours of the palette and "none"; a colour
 * chosen, or the button pressed again, runs the action with the colour's palette index.
 */
public class TFColorChooser extends JButton {

    /** The command of the events that choose a colour. */
    private static final String CHOSEN = "colorChosen";

    /**
     * One palette is shared by every chooser.
     */
    private static final ColorPalette PALETTE = new ColorPalette();

    private final Action action;
    /**
     * This is the palette index of the last colour chosen or set, 0 for none.
     */
    private byte selected;

    /**
     * @param name the name that the other toolbar's chooser finds this one by
     */
    public TFColorChooser(Action action, String name) {
        super(action);
        this.action = action;
        setName(name);
        // The action's text is hidden only when there is an icon, so a button without an icon
        // still shows its text.
        setHideActionText(getIcon() != null);
        JPopupMenu palette = new JPopupMenu();
        // There are eight columns and as many rows as needed: 57 items make eight rows, the last
        // holding one.
        JPanel colors = new JPanel(new GridLayout(0, 8));
        // index 0 is "none", and 1 to 56 are colours: 57 items in all.
        for (int index = 0; index <= 56; index++) {
            // index 0 maps to 0, and 1 to 56 map to 8 to 63. Index 1 gives 8 and index 56 gives
            // 63, so values 1 to 7 are never offered.
            byte value = (byte) (index == 0 ? 0 : index + 7);
            JButton item = new JButton(index == 0 ? "-" : " ");
            // This relies on setName having run first: a chooser named "fill" names its items
            // "fill0" and "fill8" to "fill63".
            item.setName(getName() + value);
            if (index > 0) {
                // The "none" item keeps the default background.
                item.setBackground(PALETTE.getColor(value));
            }
            item.addActionListener(e -> {
                palette.setVisible(false);
                choose(value);
            });
            colors.add(item);
        }
        palette.add(colors);
        // This runs after super(action), which sets the command from the action, and replaces it.
        // Pressing the button runs the action with "open", which isColorSelected tells apart from
        // a choice.
        setActionCommand("open");
        addActionListener(e -> palette.show(this, 0, getHeight()));
    }

    /**
     * Chooses the colour of the palette index, 0 for none, and runs the action with it.
     */
    public void choose(byte index) {
        // selected is set before the action runs so that the action can read getSelectedIndex. The
        // foreground is left as it was; only setSelectedIndex changes it.
        selected = index;
        action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, CHOSEN));
    }

    /**
     * @return whether the event chose a colour, rather than opening the palette
     */
    public static boolean isColorSelected(ActionEvent e) {
        // Only the command is checked, so any event whose command is "colorChosen" counts as a
        // choice.
        return CHOSEN.equals(e.getActionCommand());
    }

    /**
     * @return the palette index of the colour chosen, 0 for none
     */
    public int getSelectedIndex() {
        return selected;
    }

    /**
     * Same as {@link #getSelectedIndex()}.
     */
    public int getSelectedColor() {
        return selected;
    }

    /**
     * Shows the colour as chosen, without running the action.
     */
    public void setSelectedIndex(byte index) {
        selected = index;
        // Index 0 (none) shows black.
        setForeground(index == 0 ? Color.BLACK : PALETTE.getColor(index));
    }

    /**
     * Same as {@link #setSelectedIndex(byte)}.
     */
    public void setSelectedColor(byte index) {
        setSelectedIndex(index);
    }
}
