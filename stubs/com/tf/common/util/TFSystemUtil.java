package com.tf.common.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the desktop's file opener (the web browser) and the mail client: nothing leaves
 * the program; the addresses opened and the files attached to a mail are recorded.
 */
public class TFSystemUtil {

    private static final List<String> OPENED = new ArrayList<String>();
    private static final List<File> MAILED = new ArrayList<File>();

    /**
     * Hands a file or address to the program that the desktop opens it with.
     */
    public static synchronized void openWithSystem(String address) {
        OPENED.add(address);
    }

    /**
     * Hands a file to the mail client as the attachment of a new mail.
     */
    public static synchronized void sendMail(File attachment) {
        MAILED.add(attachment);
    }

    /**
     * @return the addresses opened so far
     */
    public static synchronized List<String> getOpened() {
        return new ArrayList<String>(OPENED);
    }

    /**
     * @return the attachments of the mails so far
     */
    public static synchronized List<File> getMailed() {
        return new ArrayList<File>(MAILED);
    }
}
