package com.tf.io;

import java.io.File;
import java.io.IOException;

import com.tf.common.debug.DebugLog;
import com.tf.common.debug.LogCategory;
import com.tf.cvcalc.doc.DocumentSettings;

/**
 * Stand-in for the groupware server that books on remote paths are saved to: it has the book
 * written into the local folder of the setting "RemoteSaveFolder".
 */
public class RemoteSaveManager {

    private static final RemoteSaveManager INSTANCE = new RemoteSaveManager();

    public static RemoteSaveManager getInstance() {
        return INSTANCE;
    }

    /**
     * Saves the book of the callback as the file of that name in the remote folder.
     */
    public void save(RemoteSaveCallback callback, String folder, String name) {
        if (callback.isBusy(folder, name)) {
            return;
        }
        File dir = new File(String.valueOf(DocumentSettings.getInstance().getValue("RemoteSaveFolder")));
        try {
            dir.mkdirs();
            callback.save(new XFile(new File(dir, name).getPath()), null, folder + name);
        } catch (IOException e) {
            DebugLog.error(LogCategory.CALC, e.getMessage(), e);
        }
    }
}
