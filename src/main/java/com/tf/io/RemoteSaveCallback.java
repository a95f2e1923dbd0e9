package com.tf.io;

import java.io.IOException;

/**
 * What saves a book for the groupware server.
 */
public interface RemoteSaveCallback {

    /**
     * @return whether the window is busy and cannot save now
     */
    boolean isBusy(String path, String name);

    /**
     * Writes the book to the file.
     *
     * @return whether the book was written
     */
    boolean save(XFile file, String backupFile, String path) throws IOException;
}
