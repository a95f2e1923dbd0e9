package com.tf.common.manager;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import com.tf.calc.doc.CalcStrings;

import com.tf.calc.doc.Book;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.action.FileOpenAction;
import com.tf.calc.view.action.NewFileAction;
import com.tf.cvcalc.doc.DocumentSettings;
import com.tf.cvcalc.view.WindowManager;
import com.tf.io.XFile;

/**
 * Opens and closes the documents of the program, each in its window, known by its application ID,
 * and opens what the Help menu's IDs name in the settings "Help.ID": a page in the browser, or the
 * feedback, update or registration service ("feedback:", "update:", "register:" and its address).
 */
public class ApplicationManager {

    private static final ApplicationManager INSTANCE = new ApplicationManager();

    public static ApplicationManager getInstance() {
        return INSTANCE;
    }

    /**
     * Opens a new book of three sheets, named after the next book number, in a window of its own.
     */
    public void createNewDocument(int applicationID, Object params) {
        // Runs later on the event thread, so the window is not open yet when this returns.
        SwingUtilities.invokeLater(() -> CalcWindow.open(new Book(NewFileAction.nextBookName(), 3)));
    }

    /**
     * Closes the window of the application ID.
     */
    public void close(int applicationID, Object params) {
        // Every window with that ID is disposed, and none if no window has it.
        SwingUtilities.invokeLater(() -> {
            for (CalcWindow w : WindowManager.getWindows()) {
                if (w.getApplicationID() == applicationID) {
                    w.dispose();
                }
            }
        });
    }

    /**
     * @return whether saving skips the warning about what the file type cannot keep
     */
    public static boolean isFilterWarningDisabled() {
        return DocumentSettings.getInstance().isSet("FilterWarningDisabled");
    }

    /**
     * Opens a file in a new window of the application.
     */
    public void openDocument(int applicationID, String path) {
        // Uses the window that is active when the task runs, not when this is called.
        SwingUtilities.invokeLater(() -> FileOpenAction.OPEN.openFile(WindowManager.getActiveWindow(), new XFile(path)));
    }

    /**
     * Same as {@link EnvironmentManager#isMobile()}.
     */
    public static boolean isMobile() {
        return EnvironmentManager.isMobile();
    }

    /**
     * Opens the page or the service of the Help menu's ID over the window.
     */
    public void open(Component owner, int id) {
        // A missing setting reads as the text "null". That text has no known prefix, so it goes to
        // Browser.open.
        String target = String.valueOf(DocumentSettings.getInstance().getValue("Help." + id));
        // Everything after the first ':' is kept, so "feedback:x" gives "x". With no ':', indexOf
        // gives -1 and the whole text is kept.
        String address = target.substring(target.indexOf(':') + 1);
        if (target.startsWith("feedback:")) {
            JTextArea text = new JTextArea(6, 30);
            text.setName("feedback");
            if (ask(owner, new JScrollPane(text), "ID_MENU_ITEM_SEND_FEEDBACK")) {
                // Sent only after OK; the text may be empty.
                FeedbackService.send(address, text.getText());
                tell(owner, CalcStrings.getString("ID_MSG_FEEDBACK_SENT"));
            }
        } else if (target.startsWith("update:")) {
            String latest = UpdateService.getLatestVersion(address);
            String version = String.valueOf(DocumentSettings.getInstance().getValue("Version"));
            // Both versions must be dot-separated integers, or newer throws NumberFormatException.
            tell(owner, newer(latest, version) ? CalcStrings.getString("ID_MSG_UPDATE_AVAILABLE") + " " + latest
                    : CalcStrings.getString("ID_MSG_NO_UPDATE") + " " + version);
        } else if (target.startsWith("register:")) {
            JTextField name = new JTextField(20);
            JTextField mail = new JTextField(20);
            name.setName("name");
            mail.setName("mail");
            JPanel fields = new JPanel(new java.awt.GridLayout(0, 1));
            fields.add(name);
            fields.add(mail);
            if (ask(owner, fields, "ID_MENU_ITEM_REGISTER_CUSTOMER")) {
                // register tells whether the service accepted, and that picks the message.
                tell(owner, CalcStrings.getString(RegistrationService.register(address, name.getText(), mail.getText())
                        ? "ID_MSG_REGISTERED" : "ID_MSG_REGISTRATION_REFUSED"));
            }
        } else {
            Browser.open(target);
        }
    }

    /**
     * Same as {@link #open(Component, int)}.
     */
    public void openHelpPage(Component owner, int id) {
        open(owner, id);
    }

    /**
     * @return whether the version a ("1.10") is later than b ("1.9"), part by part
     */
    static boolean newer(String a, String b) {
        // split takes a regular expression, so the dot is escaped.
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // A missing part counts as 0, so "1.2" equals "1.2.0", and "1.10" is newer than "1.9"
            // because 10 > 9.
            int d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
            if (d != 0) {
                return d > 0;
            }
        }
        // Equal versions are not newer.
        return false;
    }

    private static boolean ask(Component owner, Object fields, String titleKey) {
        // True only on OK; closing the box counts as Cancel.
        return JOptionPane.showConfirmDialog(owner, fields, CalcStrings.getString(titleKey),
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION;
    }

    private static void tell(Component owner, String message) {
        JOptionPane.showMessageDialog(owner, message, com.tf.cvcalc.view.ViewUtil.TITLE, JOptionPane.INFORMATION_MESSAGE);
    }
}
