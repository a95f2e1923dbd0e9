package com.tf.calc.view.util;

import com.tf.common.util.PathUtil;

/**
 * What the dialogs tell about files.
 */
public class DialogUtil {

    /**
     * @return the name that a backup file and the file it was made from share
     */
    public static String getBackupFileIdentifiers(String path) {
        return PathUtil.removeExtension(PathUtil.getFileName(path));
    }
}
