package com.tf.drawing.action;

import com.tf.calc.doc.CalcStrings;

/**
 * The icons and tooltips of the drawing actions, by the key of the action.
 */
public class DrawingActionResources {

    /**
     * @return the path of the icon of the action of that key
     */
    public static String iconPathOf(String key) {
        // The key is lower-cased in the default locale, so "Line" gives
        // com/tf/drawing/images/line.png.
        return "com/tf/drawing/images/" + key.toLowerCase() + ".png";
    }

    /**
     * @return the tooltip of the action of that key
     */
    public static String tooltipOf(String key) {
        return CalcStrings.getString("ID_TOOLTIP_" + key);
    }

    /**
     * @return the menu text of the action of that key
     */
    public static String getLabel(String key) {
        return CalcStrings.getString("ID_MENU_ITEM_" + key);
    }

    /**
     * @return the mnemonic letter of the action of that key
     */
    public static int getMnemonic(String key) {
        // Only the first character counts, and an empty mnemonic string throws
        // StringIndexOutOfBoundsException.
        return com.tf.calc.doc.CalcMnemonics.getString("ID_MNEMONIC_" + key).charAt(0);
    }
}
