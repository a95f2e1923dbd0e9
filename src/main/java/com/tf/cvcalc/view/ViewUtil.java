package com.tf.cvcalc.view;

import java.awt.Component;
import java.io.IOException;
import java.util.Locale;

import javax.swing.JOptionPane;

import com.tf.io.XInputStream;

/**
 * Messages and questions to the user, and what the views tell about files. Message types and
 * option types are those of {@link JOptionPane}.
 */
public class ViewUtil {

    /** The title of the program's messages. */
    public static final String TITLE = "Calc";

    /**
     * Shows a message over a window, or over the active window when it is null.
     */
    public static void showMessage(Object window, String message, int messageType) {
        JOptionPane.showMessageDialog(parent(window), message, TITLE, messageType);
    }

    /**
     * Shows a message over the active window.
     */
    public static void showMessage(String message, int messageType) {
        showMessage(null, message, messageType);
    }

    /**
     * Same as {@link #showMessage(String, int)}.
     */
    public static void showActiveWindowMessage(String message, int messageType) {
        showMessage(null, message, messageType);
    }

    /**
     * Asks a question over a window.
     *
     * @return the answer: 0 yes or OK, 1 no, 2 cancel, -1 closed
     */
    public static int showConfirmDialog(Object window, String message, int optionType, int messageType) {
        return JOptionPane.showConfirmDialog(parent(window), message, TITLE, optionType, messageType);
    }

    private static Component parent(Object window) {
        // A non-null window must be a Component or the cast throws; with no active window the
        // parent is null and JOptionPane uses its default frame.
        return (Component) (window != null ? window : WindowManager.getActiveWindow());
    }

    /**
     * Tells the type of a file from its first bytes and its name.
     *
     * @return 0 XLS, 9 XLSX, 3 HTML, 2 CSV, 8 other text, or -1 for a binary file of an earlier
     *         version that the program does not read
     */
    public static int detectFileType(String path, XInputStream in) {
        byte[] head;
        try {
            // The length checks below allow for a head shorter than eight bytes.
            head = in.peek(8);
        } catch (IOException e) {
            // A read failure is rethrown unchecked, so the caller gets no file type.
            throw new IllegalStateException(e);
        }
        String name = path.toLowerCase(Locale.ROOT);
        // Java bytes are signed, so masking with 0xFF compares them as values 0 to 255.
        if (head.length >= 4 && (head[0] & 0xFF) == 0xD0 && (head[1] & 0xFF) == 0xCF
                && head[2] == 0x11 && (head[3] & 0xFF) == 0xE0) {
            return 0;
        }
        // Any file starting with the letters PK is 9, whatever its name.
        if (head.length >= 2 && head[0] == 'P' && head[1] == 'K') {
            return 9;
        }
        // Checked before the name, so such a file is -1 even when named ".csv".
        if (head.length >= 2 && head[0] == 0x09 && (head[1] & 0xFF) <= 0x04) {
            return -1;
        }
        // From here only the name decides, in any letter case.
        if (name.endsWith(".htm") || name.endsWith(".html")) {
            return 3;
        }
        // A name that is neither HTML nor CSV is read as plain text.
        return name.endsWith(".csv") ? 2 : 8;
    }

    /**
     * @return whether the file is a backup that the program made before writing over a file
     */
    public static boolean isBackupFile(String path) {
        return path.toLowerCase(Locale.ROOT).endsWith(".bak");
    }

    /**
     * Lays out and repaints the window, after its sheets changed.
     */
    public static void updateWindow(Object window) {
        ((Component) window).revalidate();
        ((Component) window).repaint();
    }

    /**
     * @return the address without the spaces around it
     */
    public static String normalize(String address) {
        return address.trim();
    }

    /**
     * @return whether the address is a mail address ("mailto:...")
     */
    public static boolean isMailAddress(String address) {
        // Case-insensitive, so "MAILTO:" matches too; an address shorter than seven characters
        // gives false.
        return address.regionMatches(true, 0, "mailto:", 0, 7);
    }

    /**
     * @return whether the address is a file: "file:..." or an absolute path of this machine
     */
    public static boolean isFileAddress(String address) {
        // A relative path without "file:" is not a file address.
        return address.regionMatches(true, 0, "file:", 0, 5) || new java.io.File(address).isAbsolute();
    }

    /**
     * @return the component of that name in the container or inside its components, or null
     */
    public static java.awt.Component findComponent(java.awt.Container container, String name) {
        // Depth first: a match inside an earlier component wins over a later sibling.
        for (java.awt.Component c : container.getComponents()) {
            // The name must not be null; components without a name never match.
            if (name.equals(c.getName())) {
                return c;
            }
            if (c instanceof java.awt.Container) {
                java.awt.Component found = findComponent((java.awt.Container) c, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
