package com.tf.calc.view;

/**
 * How a window shows its book.
 */
public class ViewOptions {

    /** Cells show their values. */
    public static final int DISPLAY_VALUES = 0;

    /** Cells show their formulas. */
    public static final int DISPLAY_FORMULAS = 2;

    private int displayMode = DISPLAY_VALUES;
    /** Whether each toolbar shows, by mode and name. */
    private final java.util.Map<String, Boolean> bars = new java.util.HashMap<String, Boolean>();

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * Keeps whether the toolbar of that name shows in the full-screen or the normal mode.
     *
     * @param kind the kind of the bar, 1 for a toolbar
     */
    public void setBarVisible(int kind, boolean fullScreen, String name, boolean visible) {
        // The key joins the mode and the name, as "true" + "Standard" gives "trueStandard"; the
        // kind is not part of it, so bars of any kind with one name share one entry.
        bars.put(fullScreen + name, visible);
    }

    /**
     * Same as {@link #setBarVisible(int, boolean, String, boolean)}.
     */
    public void setComponentVisible(int kind, boolean fullScreen, String name, boolean visible) {
        setBarVisible(kind, fullScreen, name, visible);
    }

    /**
     * @return whether the toolbar shows in that mode: unless chosen otherwise, the full-screen
     *         mode shows none and the normal mode all but the picture and pivot bars
     */
    public boolean isBarVisible(boolean fullScreen, String name) {
        // The default is worked out even when an entry exists, so a null name in normal mode
        // throws; in full-screen mode the check stops before the name is read.
        return bars.getOrDefault(fullScreen + name, !fullScreen && !"Picture".equals(name) && !name.startsWith("Pivot"));
    }
}
