package com.tf.calc.view;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JPopupMenu;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.DocumentContext;
import com.tf.cvcalc.doc.DocumentSettings;
import com.tf.cvcalc.doc.filter.FilterInput;
import com.tf.cvcalc.doc.filter.ImportFilter;
import com.tf.cvcalc.doc.filter.ImportFilterFactory;
import com.tf.cvcalc.view.WindowManager;
import com.tf.io.XFile;

/**
 * Starts the program as its main does and reaches its parts the way a user does.
 */
public class CalcTestSupport {

    /**
     * Closes every window, starts the program with main and waits for its window.
     */
    public static CalcWindow start() throws Exception {
        // Windows from earlier tests are disposed first, so they cannot be taken for the new one.
        onEdt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
            return null;
        });
        // Book numbering starts over in each test.
        DocumentSettings.getInstance().setValue("NextBookNumber", 1);
        CalcWindow.main(new String[0]);
        // Up to 200 × 25 ms, about 5 s. The window manager may name a window before it shows.
        for (int i = 0; i < 200; i++) {
            CalcWindow w = onEdt(WindowManager::getActiveWindow);
            if (w != null && onEdt(w::isShowing)) {
                awaitGridFocus(w);
                return w;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("the window did not open");
    }

    /**
     * Waits until the grid of the active sheet has the keyboard focus.
     */
    public static void awaitGridFocus(CalcWindow w) throws Exception {
        // Up to 200 × 20 ms, about 4 s; if focus never comes, it still goes on without failing.
        for (int i = 0; i < 200 && !onEdt(() -> w.getBookView().getActiveSheetView().isFocusOwner()); i++) {
            Thread.sleep(20);
        }
        idle();
    }

    /**
     * Runs a task on the event thread and returns its result.
     */
    public static <T> T onEdt(Callable<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Exception> error = new AtomicReference<Exception>();
        // Must not be called on the event thread, where invokeAndWait throws. Exceptions of the
        // task are rethrown on the calling thread.
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Exception e) {
                error.set(e);
            }
        });
        if (error.get() != null) {
            throw error.get();
        }
        return result.get();
    }

    /**
     * Waits until the event queue has run what was posted to it.
     */
    public static void idle() throws Exception {
        // The first call runs what is already queued; the second runs what those events posted.
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> { });
    }

    /**
     * @return the menu item at the path of texts, e.g. "Edit", "Undo"
     */
    public static JMenuItem menuItem(CalcWindow window, String... path) throws Exception {
        return onEdt(() -> {
            Component[] items = window.getJMenuBar().getComponents();
            JMenuItem found = null;
            for (String text : path) {
                found = null;
                for (Component c : items) {
                    // Later matches replace earlier ones, so the last item with the text wins.
                    if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) {
                        found = (JMenuItem) c;
                    }
                }
                if (found == null) {
                    throw new AssertionError("no menu item " + text);
                }
                // Only a JMenu opens a deeper level of the path.
                if (found instanceof JMenu) {
                    items = ((JMenu) found).getMenuComponents();
                }
            }
            return found;
        });
    }

    /**
     * Types text as the user does: into the cell editor while a cell is edited, else into the grid.
     */
    public static void type(CalcWindow w, String text) throws Exception {
        if (!onEdt(w.getBookView()::isEditing)) {
            awaitGridFocus(w);
        }
        // The target is looked up again for each character, because typing into the grid may start
        // a cell editor.
        for (char ch : text.toCharArray()) {
            onEdt(() -> {
                Component target = keyTarget(w);
                // The AWT rule for KEY_TYPED requires VK_UNDEFINED as the key code and the
                // character as the key char.
                target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_TYPED, System.currentTimeMillis(),
                        0, KeyEvent.VK_UNDEFINED, ch));
                return null;
            });
        }
        idle();
    }

    /**
     * Presses a key, e.g. "ENTER" or "ctrl shift ENTER", on the cell editor while a cell is
     * edited, else on the grid.
     */
    public static void press(CalcWindow w, String key) throws Exception {
        // The key must be in KeyStroke syntax; KeyStroke returns null otherwise.
        KeyStroke ks = KeyStroke.getKeyStroke(key);
        onEdt(() -> {
            Component target = keyTarget(w);
            target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
                    ks.getModifiers(), ks.getKeyCode(), KeyEvent.CHAR_UNDEFINED));
            return null;
        });
        idle();
    }

    /**
     * Presses a key as {@link #press(CalcWindow, String)} does, later on the event thread, so that
     * the message it brings can be answered.
     */
    public static void pressLater(CalcWindow w, String key) {
        KeyStroke ks = KeyStroke.getKeyStroke(key);
        // Not waited for: a modal dialog opened by the key would block an invokeAndWait until the
        // dialog is answered.
        SwingUtilities.invokeLater(() -> {
            Component target = keyTarget(w);
            target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
                    ks.getModifiers(), ks.getKeyCode(), KeyEvent.CHAR_UNDEFINED));
        });
    }

    private static Component keyTarget(CalcWindow w) {
        BookView view = w.getBookView();
        return view.isEditing() ? view.getViewEditor().getTextEditor() : view.getActiveSheetView();
    }

    /**
     * @return the showing dialog, waiting for it to open
     */
    public static JDialog dialog() throws Exception {
        // Returns the first showing JDialog of any kind, waiting up to about 4 s.
        for (int i = 0; i < 200; i++) {
            for (Window win : Window.getWindows()) {
                if (win instanceof JDialog && win.isShowing()) {
                    return (JDialog) win;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no dialog opened");
    }

    /**
     * @return the first button under the container with the given component name
     */
    public static AbstractButton findNamed(Container root, String name) {
        // Depth first in component order; the first match wins.
        for (Component c : root.getComponents()) {
            if (c instanceof AbstractButton && name.equals(c.getName())) {
                return (AbstractButton) c;
            }
            if (c instanceof Container) {
                AbstractButton b = findNamed((Container) c, name);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /**
     * @return the first button under the container whose text is the given one
     */
    public static AbstractButton button(Container root, String text) {
        for (Component c : root.getComponents()) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
            if (c instanceof Container) {
                AbstractButton b = button((Container) c, text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /**
     * Waits for the file dialog, chooses the file in it, and the filter of that description when
     * not null.
     */
    public static void chooseFile(File file, String filter) throws Exception {
        JFileChooser chooser = null;
        // The first showing dialog may not be the file chooser, so it tries again up to 50 × 100
        // ms.
        for (int i = 0; chooser == null && i < 50; i++) {
            JDialog d = dialog();
            chooser = onEdt(() -> find(d, JFileChooser.class));
            Thread.sleep(chooser == null ? 100 : 0);
        }
        JFileChooser found = chooser;
        onEdt(() -> {
            for (FileFilter f : found.getChoosableFileFilters()) {
                // With a null filter, no description equals it and the filter stays as it is.
                if (f.getDescription().equals(filter)) {
                    found.setFileFilter(f);
                }
            }
            found.setSelectedFile(file);
            found.approveSelection();
            return null;
        });
        idle();
    }

    /**
     * Waits for a message or question, presses its button of that text.
     *
     * @return the message
     */
    public static String answer(String buttonText) throws Exception {
        JOptionPane pane = null;
        // Up to 250 × 20 ms, about 5 s.
        for (int i = 0; pane == null && i < 250; i++) {
            pane = onEdt(() -> {
                for (Window win : Window.getWindows()) {
                    if (win instanceof JDialog && win.isShowing() && find((JDialog) win, JOptionPane.class) != null) {
                        return find((JDialog) win, JOptionPane.class);
                    }
                }
                return null;
            });
            Thread.sleep(pane == null ? 20 : 0);
        }
        JDialog shown = (JDialog) SwingUtilities.getWindowAncestor(pane);
        // Read before the click closes the dialog. String.valueOf also covers messages that are
        // not text.
        String message = String.valueOf(onEdt(pane::getMessage));
        onEdt(() -> {
            button(shown, buttonText).doClick();
            return null;
        });
        idle();
        return message;
    }

    /**
     * @return the first component of the class under the container
     */
    public static <T> T find(Container root, Class<T> type) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T t = find((Container) c, type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * @return the window of that title, waiting for it to show; it is then made active as a click
     *         on it does
     */
    public static CalcWindow awaitWindow(String title) throws Exception {
        // Up to 250 × 20 ms, about 5 s.
        for (int i = 0; i < 250; i++) {
            for (CalcWindow w : onEdt(WindowManager::getWindows)) {
                if (title.equals(w.getTitle()) && onEdt(w::isShowing)) {
                    activate(w);
                    return w;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no window " + title);
    }

    /**
     * Brings the window to the front as a click on it does and makes it the active window, until it
     * keeps the focus.
     */
    public static void activate(CalcWindow w) throws Exception {
        // focus events of other windows may still come: it must stay active for a while
        for (int i = 0, stable = 0; i < 100 && stable < 5; i++) {
            // Five active checks in a row, about 150 ms, count as stable; it gives up after 100
            // tries, about 3 s.
            boolean active = onEdt(() -> {
                if (!w.isActive()) {
                    w.toFront();
                    w.getBookView().getActiveSheetView().requestFocus();
                }
                // Set on every pass, because focus events of other windows may change the
                // program's active window.
                WindowManager.setActiveWindow(w);
                return w.isActive();
            });
            stable = active ? stable + 1 : 0;
            Thread.sleep(30);
        }
        idle();
    }

    /**
     * Clicks the menu item later on the event thread, so that its dialogs can be driven.
     */
    public static void clickLater(CalcWindow w, String... path) throws Exception {
        // The item is found now on the event thread; only the click is queued.
        JMenuItem item = menuItem(w, path);
        SwingUtilities.invokeLater(item::doClick);
    }

    /**
     * @return the text field under the container with the given component name
     */
    public static JTextField field(Container root, String name) {
        for (Component c : root.getComponents()) {
            if (c instanceof JTextField && name.equals(c.getName())) {
                return (JTextField) c;
            }
            if (c instanceof Container) {
                JTextField f = field((Container) c, name);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Puts entries into cells of the sheet of the index ("A1", "5", "B1", "=A1*2"...) and computes
     * the book.
     *
     * @return the sheet
     */
    public static Sheet put(CalcWindow w, int sheetIndex, String... cells) throws Exception {
        return onEdt(() -> {
            Sheet sheet = w.getBook().getSheet(sheetIndex);
            // Entries come in pairs of address and input, so the count must be even. Only the
            // start cell of an address is used.
            for (int i = 0; i < cells.length; i += 2) {
                CellRange at = CellRange.parse(cells[i]);
                sheet.setInput(at.getStartRow(), at.getStartCol(), cells[i + 1]);
            }
            // The book is computed once after all the entries.
            sheet.getBook().contentChanged();
            return sheet;
        });
    }

    /**
     * Selects the range of the address on the sheet.
     */
    public static void select(Sheet sheet, String range) throws Exception {
        onEdt(() -> {
            sheet.select(CellRange.parse(range));
            return null;
        });
    }

    /**
     * Shows the popup menu of that kind over the grid and clicks its item of the text, which must be shown.
     */
    public static void popupItem(CalcWindow w, int menu, String text) throws Exception {
        onEdt(() -> {
            JPopupMenu popup = w.getBookView().getContextMenu().getPopupMenu(menu);
            popup.show(w.getBookView().getActiveSheetView(), 0, 0);
            AbstractButton item = button(popup, text);
            assertTrue(item.isVisible());
            // The popup is hidden first, as a click on an item hides it, and then the item's
            // action runs.
            popup.setVisible(false);
            item.doClick();
            return null;
        });
        idle();
    }

    /**
     * Clicks the menu item at the path of texts and waits for its action.
     */
    public static void clickMenu(CalcWindow window, String... path) throws Exception {
        JMenuItem item = menuItem(window, path);
        onEdt(() -> {
            // Waits for the action, so an action that opens a modal dialog needs clickLater.
            item.doClick();
            return null;
        });
    }

    /** Reads a file again through the import filter of the type. */
    public static Book reread(File f, int type) throws Exception {
        ImportFilterFactory factory = (ImportFilterFactory) DocumentContext.getInstance().lookup("importFilterFactory");
        ImportFilter filter = factory.getFilter(type);
        filter.load(new FilterInput(new XFile(f.getPath())));
        return filter.getDocument();
    }

    public static void await(Callable<Boolean> done) throws Exception {
        // Up to 250 × 20 ms, about 5 s; the final check fails the test if the condition is still
        // false.
        for (int i = 0; i < 250 && !onEdt(done); i++) {
            Thread.sleep(20);
        }
        assertTrue(onEdt(done));
    }

    public static void awaitSaved(CalcWindow w) throws Exception {
        // Not modified and not busy together mean the save has finished.
        await(() -> !w.getBook().isModified() && !w.isBusy());
    }
}
