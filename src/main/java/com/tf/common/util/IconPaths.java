package com.tf.common.util;

/**
 * The paths of the toolbar icons that several commands share.
 */
public class IconPaths {

    /**
     * These are resource paths from the class-path root, with no leading slash.
     */
    public static final String BOLD = "com/tf/common/images/common_Bold_18.png";

    public static final String ITALIC = "com/tf/common/images/common_Italic_18.png";

    public static final String UNDERLINE = "com/tf/common/images/common_Underline_18.png";
}
