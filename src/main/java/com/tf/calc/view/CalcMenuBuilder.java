package com.tf.calc.view;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.action.DataMenuAction;
import com.tf.calc.view.action.FormatMenuAction;
import com.tf.calc.view.action.HelpMenuAction;
import com.tf.calc.view.action.InsertMenuAction;
import com.tf.calc.view.action.ToolsMenuAction;
import com.tf.cvcalc.view.ui.CalcAction;

/**
 * The one place that builds the menu bar, the toolbars, the popup menus and the key bindings from
 * the actions' INSTANCE fields. An action's ID ("edit/clear/contents") gives its menu path; an
 * action whose ID begins another's is the submenu of that one.
 */
public class CalcMenuBuilder {

    /** The top menus in their order: the ID that begins their items' IDs, and their action. */
    private static final Object[][] TOP_MENUS = {
        {"file", null},
        {"edit", null},
        {"view", null},
        {"insert", InsertMenuAction.INSTANCE},
        {"format", FormatMenuAction.INSTANCE},
        {"tools", ToolsMenuAction.INSTANCE},
        {"data", DataMenuAction.INSTANCE},
        {"help", HelpMenuAction.INSTANCE},
    };

    /** The actions of the menus, in menu order. */
    private static final CalcAction[] MENU_ITEMS = {
    };

    /** The actions of the standard toolbar, in order. */
    private static final CalcAction[] STANDARD_TOOLBAR = {
    };

    /**
     * @return the menu bar of a window
     */
    public static JMenuBar buildMenuBar(CalcWindow window) {
        JMenuBar bar = new JMenuBar();
        Map<String, JMenu> menus = new LinkedHashMap<String, JMenu>();
        for (Object[] top : TOP_MENUS) {
            String id = (String) top[0];
            JMenu menu;
            if (top[1] != null) {
                menu = new JMenu((Action) top[1]);
            } else {
                String key = id.toUpperCase();
                menu = new JMenu(CalcStrings.getString("ID_MENU_ITEM_" + key));
                menu.setMnemonic(CalcMnemonics.getString("ID_MNEMONIC_MENU_" + key).charAt(0));
            }
            menus.put(id, menu);
            bar.add(menu);
        }
        for (CalcAction action : MENU_ITEMS) {
            String id = action.getActionName();
            if (isSubmenu(id)) {
                JMenu sub = new JMenu(action);
                parentMenu(menus, id).add(sub);
                menus.put(id, sub);
            } else {
                JMenuItem item = parentMenu(menus, id).add(action);
                item.addChangeListener(e -> window.getStatusBar().setMessage(
                        item.isArmed() ? (String) action.getValue(Action.LONG_DESCRIPTION) : null));
            }
        }
        return bar;
    }

    /**
     * @return whether another menu action's ID begins with this ID and a '/'
     */
    private static boolean isSubmenu(String id) {
        for (CalcAction a : MENU_ITEMS) {
            if (a.getActionName().startsWith(id + "/")) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the menu that holds the item of the ID: the submenu of its longest registered prefix
     */
    private static JMenu parentMenu(Map<String, JMenu> menus, String id) {
        for (int i = id.lastIndexOf('/'); i > 0; i = id.lastIndexOf('/', i - 1)) {
            JMenu menu = menus.get(id.substring(0, i));
            if (menu != null) {
                return menu;
            }
        }
        return menus.get(id.substring(0, Math.max(id.indexOf('/'), 0)));
    }

    /**
     * @return the panel of the toolbars
     */
    public static JPanel buildToolBars() {
        JPanel panel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));
        JToolBar standard = new JToolBar("Standard");
        for (CalcAction action : STANDARD_TOOLBAR) {
            standard.add(action).setName(action.getActionName());
        }
        panel.add(standard);
        return panel;
    }

    /**
     * Binds the keys of the key actions in the window.
     */
    public static void bindKeys(CalcWindow window) {
    }
}
