package com.tf.calc.view.dlg;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import com.tf.cvcalc.ctrl.filter.txt.TextFilter;
import com.tf.cvcalc.ctrl.filter.txt.TxtFilterOptions;
import com.tf.cvcalc.view.MainView;

/**
 * Asks how a text file is split into cells: shows its first lines and lets the user choose the
 * delimiters and whether formats are detected. OK makes a text filter of the choice.
 */
public class TextImportDialog extends JDialog {

    /** The number of lines that the preview shows. */
    private static final int PREVIEW_LINES = 20;

    private final String preview;
    private final JCheckBox tab = check("Tab", "tab", true);
    private final JCheckBox comma;
    private final JCheckBox semicolon = check("Semicolon", "semicolon", false);
    private final JCheckBox space = check("Space", "space", false);
    private final JCheckBox formatDetection = check("Detect formats", "formatDetection", true);
    private TxtFilterOptions options;
    private TextFilter filter;

    /**
     * @param owner the window, a frame
     * @param path the path of the file
     * @param fileName the name of the file
     */
    public TextImportDialog(MainView owner, String path, String fileName) {
        // The owner must be a Frame at runtime. Modal: showing blocks until OK, Cancel or close,
        // so the getters can be read right after.
        super((Frame) owner, "Text Import - " + fileName, true);
        // Read once here; when it is null the area starts empty.
        preview = readPreview(path);
        // Set here because it depends on the file name: comma starts ticked only for names ending
        // in ".csv" in any case.
        comma = check("Comma", "comma", fileName.toLowerCase().endsWith(".csv"));
        JTextArea area = new JTextArea(preview, 10, 50);
        area.setEditable(false);
        JPanel checks = new JPanel(new FlowLayout(FlowLayout.LEFT));
        checks.add(tab);
        checks.add(comma);
        checks.add(semicolon);
        checks.add(space);
        checks.add(formatDetection);
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(e -> accept());
        cancel.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        JPanel south = new JPanel(new BorderLayout());
        south.add(checks, BorderLayout.NORTH);
        south.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(new JScrollPane(area), BorderLayout.CENTER);
        getContentPane().add(south, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(ok);
        // Closing the window ends the dialog like Cancel, leaving the filter and options null.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    private static JCheckBox check(String text, String name, boolean selected) {
        JCheckBox box = new JCheckBox(text, selected);
        box.setName(name);
        return box;
    }

    /**
     * @return the first lines of the file, or null when it cannot be read
     */
    private static String readPreview(String path) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader in = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            String line;
            for (int i = 0; i < PREVIEW_LINES && (line = in.readLine()) != null; i++) {
                text.append(line).append('\n');
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
        return text.toString();
    }

    /**
     * Makes the options and the filter of the choice and closes the dialog.
     */
    private void accept() {
        // Delimiters go in a fixed order: tab and comma give "\t,"; none ticked gives an empty
        // string.
        StringBuilder delimiters = new StringBuilder();
        if (tab.isSelected()) {
            delimiters.append('\t');
        }
        if (comma.isSelected()) {
            delimiters.append(',');
        }
        if (semicolon.isSelected()) {
            delimiters.append(';');
        }
        if (space.isSelected()) {
            delimiters.append(' ');
        }
        options = new TxtFilterOptions();
        options.setDelimiters(delimiters.toString());
        options.setFormatDetection(formatDetection.isSelected());
        filter = new TextFilter();
        filter.setOptions(options);
        // The only place the options and filter are set, so they stay null unless OK is pressed.
        dispose();
    }

    /**
     * @return the first lines of the file, or null when it cannot be read
     */
    public String getPreview() {
        return preview;
    }

    /**
     * @return the filter of the choice after OK, else null
     */
    public TextFilter getFilter() {
        return filter;
    }

    /**
     * @return the options of the choice after OK, else null
     */
    public TxtFilterOptions getOptions() {
        return options;
    }

    /**
     * Reads the box as it stands, also after Cancel.
     */
    public boolean isFormatDetection() {
        return formatDetection.isSelected();
    }
}
