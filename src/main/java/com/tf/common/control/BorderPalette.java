package com.tf.common.control;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import com.tf.cvcalc.base.format.BorderValueHandler;
import com.tf.cvcalc.view.ui.CalcAction;

/**
 * The border button of a toolbar: it opens a palette of the twelve border items, and the item
 * chosen goes to the handler.
 */
public class BorderPalette extends JButton {

    /** The values of the items, in palette order: none, bottom, left, right, double bottom... */
    public static final int[] BORDER_VALUES = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};

    /**
     * @param action the border command, which gives the tooltips of the items and handles them
     */
    public BorderPalette(CalcAction action) {
        // super(action) also adds the action as a listener, so a press runs the action as well as
        // opening the palette.
        super(action);
        setName(action.getActionName());
        JPopupMenu palette = new JPopupMenu();
        // The rows are fixed at three. More than twelve values would add columns, not rows.
        JPanel items = new JPanel(new GridLayout(3, 4));
        for (int i = 0; i < BORDER_VALUES.length; i++) {
            // Each item's listener captures its own copy of the value.
            int value = BORDER_VALUES[i];
            // The label and the tooltip key use the position i, not the value.
            JButton item = new JButton(Integer.toString(i));
            item.setName("border" + i);
            item.setToolTipText((String) action.getValue(CalcAction.ITEM_TOOLTIP + i));
            item.addActionListener(e -> {
                // The palette is hidden first, so it closes whatever the handler does.
                palette.setVisible(false);
                ((BorderValueHandler) action).applyBorderByValue(value);
            });
            items.add(item);
        }
        palette.add(items);
        addActionListener(e -> palette.show(this, 0, getHeight()));
    }
}
