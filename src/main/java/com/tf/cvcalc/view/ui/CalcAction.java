package com.tf.cvcalc.view.ui;

import java.awt.event.KeyEvent;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.ActionState;
import com.tf.cvcalc.view.edit.EditListener;

/**
 * The base of every action: its name, the rules that enable it, and the hooks from which its menu
 * item, toolbar button and popup item are built. A hook called under several spellings is one
 * hook: each spelling falls back on the next.
 */
public abstract class CalcAction extends AbstractAction implements EditListener {

    /** The key under which {@link #getValue(String)} gives the popup text. */
    public static final String POPUP_TEXT = "PopupText";

    /** The key under which {@link #getValue(String)} gives the mnemonic of the popup item. */
    public static final String POPUP_MNEMONIC = "PopupMnemonic";

    /** The key of the tooltip of an item of the action's palette, followed by the item's index. */
    public static final String ITEM_TOOLTIP = "ItemTooltip";

    private final String actionName;
    private final ActionCondition[] conditions;
    private boolean[] states;

    /**
     * @param name       the name of the action; an ID such as "edit/undo" gives its menu path
     * @param conditions the rules that must all permit the action for it to be enabled, or null
     */
    protected CalcAction(String name, ActionCondition[] conditions) {
        this.actionName = name;
        this.conditions = conditions;
        // Registered at construction. From then on, each state change of the notifier recomputes
        // the enabled state.
        EditNotifier.INSTANCE.addListener(this);
    }

    /**
     * @return the name (ID) of the action
     */
    public String getActionName() {
        return actionName;
    }

    /**
     * Recomputes the enabled state from the rules.
     */
    public void editStateChanged() {
        // When isAlwaysEnabled is true, isAvailable is not asked. The loop below still tracks
        // every rule.
        setEnabled(isAlwaysEnabled() || isAvailable());
        for (int i = 0; conditions != null && i < conditions.length; i++) {
            // A null rule counts as false here.
            boolean state = conditions[i] != null && conditions[i].permits();
            // The array is made on the first call, with each slot starting false. A rule is
            // reported only when its result differs from the one kept, and only once the array
            // exists.
            if (states == null || states[i] != state) {
                if (states != null) {
                    onStateChanged((ActionState) conditions[i]);
                }
                states = states == null ? new boolean[conditions.length] : states;
                states[i] = state;
            }
        }
    }

    /**
     * Called when a rule of the action came to permit it or not, after the first time its state
     * was known.
     */
    public void onStateChanged(ActionState rule) {
    }

    /**
     * @return whether the action may run now: whether every rule permits it
     */
    public boolean isAvailable() {
        return rulesPermit();
    }

    /**
     * @return whether every rule permits the action now
     */
    protected boolean rulesPermit() {
        // A null array permits the action, and a null rule is skipped.
        if (conditions != null) {
            for (ActionCondition c : conditions) {
                if (c != null && !c.permits()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The values of menu items and buttons come from the hooks unless they were put.
     */
    @Override
    public Object getValue(String key) {
        // A value put on the action wins over every hook.
        Object v = super.getValue(key);
        if (v != null) {
            return v;
        }
        switch (key) {
        case NAME:
            String text = getMenuText();
            text = text != null ? text : getGroupMenuText();
            text = text != null ? text : getTooltip();
            // The menu text comes first, then the group text, then the tooltip. A dialog action
            // gets "..." added, so "Find" becomes "Find...".
            return text != null && hasDialog() ? text + "..." : text;
        case MNEMONIC_KEY:
            int m = getMnemonic();
            // 0 means no mnemonic. A char such as 'f' becomes its key code, KeyEvent.VK_F.
            return m == 0 ? null : Integer.valueOf(KeyEvent.getExtendedKeyCodeForChar(m));
        case SHORT_DESCRIPTION:
            String tip = getTooltip();
            tip = tip != null ? tip : getMenuText();
            return tip != null ? tip : getPopupText();
        case LONG_DESCRIPTION:
            String d = getDescription();
            return d != null ? d : getLongDescription();
        case SMALL_ICON:
            String path = getIconPath();
            // Looked up through this class's loader. A missing resource gives no icon rather than
            // an error.
            URL url = path == null ? null : CalcAction.class.getClassLoader().getResource(path);
            return url == null ? null : new ImageIcon(url);
        case POPUP_TEXT:
            String p = getPopupText();
            p = p != null ? p : getTooltip();
            // Falls back last on the NAME value, dots included, so a name put on the action also
            // serves the popup.
            return p != null ? p : getValue(NAME);
        case POPUP_MNEMONIC:
            int pm = getPopupMnemonic();
            return pm == 0 ? null : Integer.valueOf(KeyEvent.getExtendedKeyCodeForChar(pm));
        default:
            // The key "ItemTooltip3" asks getItemTooltip(3). A suffix that is not a number throws
            // NumberFormatException.
            return key.startsWith(ITEM_TOOLTIP) ? getItemTooltip(Integer.parseInt(key.substring(ITEM_TOOLTIP.length())))
                    : null;
        }
    }

    /**
     * @return the path of the toolbar icon on the class path, or null
     */
    protected String getIconPath() {
        // Overriding any link of this chain sets the icon, and an earlier link wins. The chain
        // ends in null, so an action without an icon overrides nothing.
        return getSmallIcon();
    }

    /**
     * Another spelling of {@link #getIconPath()}.
     */
    protected String getSmallIcon() {
        return getIconName();
    }

    /**
     * Another spelling of {@link #getIconPath()}.
     */
    protected String getIconName() {
        return null;
    }

    /**
     * @return the text that the status bar shows for the action, or null
     */
    protected String getDescription() {
        return null;
    }

    /**
     * @return a description used when {@link #getDescription()} gives none
     */
    protected String getLongDescription() {
        return null;
    }

    /**
     * @return the tooltip of the toolbar button, or null
     */
    protected String getTooltip() {
        // Overriding any link down to getToolTip sets the tooltip, and an earlier link wins.
        return getToolTipText();
    }

    /**
     * Another spelling of {@link #getTooltip()}.
     */
    protected String getToolTipText() {
        return getToolTip();
    }

    /**
     * Another spelling of {@link #getTooltip()}.
     */
    protected String getToolTip() {
        return null;
    }

    /**
     * @return the text of the menu item, or null
     */
    protected String getMenuText() {
        // Overriding any link down to getTitle sets the menu text, and an earlier link wins.
        return getMenuItemText();
    }

    /**
     * Another spelling of {@link #getMenuText()}.
     */
    protected String getMenuItemText() {
        return getMenuLabel();
    }

    /**
     * Another spelling of {@link #getMenuText()}.
     */
    protected String getMenuLabel() {
        return getLabel();
    }

    /**
     * Another spelling of {@link #getMenuText()}.
     */
    protected String getLabel() {
        return getName();
    }

    /**
     * Another spelling of {@link #getMenuText()}.
     */
    protected String getName() {
        return getTitle();
    }

    /**
     * Another spelling of {@link #getMenuText()}.
     */
    protected String getTitle() {
        return null;
    }

    /**
     * @return the text of the item in the menu of a group of items, where the action has no menu text
     */
    protected String getGroupMenuText() {
        return null;
    }

    /**
     * @return the tooltip of the item of the index of the action's palette, or null
     */
    protected String getItemTooltip(int index) {
        return null;
    }

    /**
     * @return the text of the popup menu item; null takes the menu text
     */
    protected String getPopupText() {
        return null;
    }

    /**
     * @return the mnemonic letter of the menu item, or 0
     */
    protected int getMnemonic() {
        return getMnemonicKey();
    }

    /**
     * Another spelling of {@link #getMnemonic()}.
     */
    protected int getMnemonicKey() {
        return 0;
    }

    /**
     * @return true when the rules are not asked and the action stays enabled
     */
    public boolean isAlwaysEnabled() {
        // True keeps the action enabled whatever its rules say.
        return isMenuEnabled();
    }

    /**
     * Another spelling of {@link #isAlwaysEnabled()}.
     */
    public boolean isMenuEnabled() {
        return isEnabledByDefault();
    }

    /**
     * Another spelling of {@link #isAlwaysEnabled()}.
     */
    public boolean isEnabledByDefault() {
        return false;
    }

    /**
     * @return whether the menu item of the action shows
     */
    public boolean isMenuItemVisible() {
        return true;
    }

    /**
     * @return the mnemonic letter of the popup item, or 0
     */
    protected int getPopupMnemonic() {
        return getPopupMnemonicKey();
    }

    /**
     * Another spelling of {@link #getPopupMnemonic()}.
     */
    protected int getPopupMnemonicKey() {
        return 0;
    }

    /**
     * @return whether the action opens a dialog, which its menu text then tells with "..."
     */
    public boolean hasDialog() {
        // True adds "..." to the NAME value and so to the popup text that falls back on it.
        return opensDialog();
    }

    /**
     * Another spelling of {@link #hasDialog()}.
     */
    public boolean opensDialog() {
        return isDialogAction();
    }

    /**
     * Another spelling of {@link #hasDialog()}.
     */
    public boolean isDialogAction() {
        return false;
    }

    /**
     * @return whether the action is offered on popup menus alone
     */
    public boolean isPopupOnly() {
        return false;
    }

    /**
     * @return whether the action must run on the event thread; menus, buttons and keys run it there
     */
    public boolean isEdtRequired() {
        return false;
    }
}
