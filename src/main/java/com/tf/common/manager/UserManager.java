package com.tf.common.manager;

import com.tf.cvcalc.doc.DocumentSettings;

/**
 * The user of the program, whose name goes on the comments.
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return the setting UserName, or the name of the user of this machine
     */
    public String getUserName() {
        Object name = DocumentSettings.getInstance().getValue("UserName");
        // An unset or empty UserName falls back to the system property user.name. A name of spaces
        // is kept as it is.
        return name == null || name.toString().isEmpty() ? System.getProperty("user.name") : name.toString();
    }
}
