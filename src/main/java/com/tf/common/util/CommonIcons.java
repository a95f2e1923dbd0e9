package com.tf.common.util;

/**
 * Another name of {@link IconPaths}.
 */
public class CommonIcons {

    /**
     * The same path as IconPaths.BOLD.
     */
    public static final String BOLD_ICON = IconPaths.BOLD;
}
