/*
 * Wraps a JFileChooser whose open or save form depends on the mode. setVisible(true) shows the
 * chooser modally and records 0 for approval or 1 for anything else. getSelectedFile, getFile and
 * getDirectory read that result and return null unless the last showing was approved. Moving the
 * folder with setDirectory keeps the proposed file name.
 */
package com.tf.common.control.impl;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * A file dialog that is a {@link JFileChooser}. On saving, the chosen filter's extension is added
 * to a name that has none.
 */
public class SwingFileDialog implements IFileDialog {

    private final Component parent;
    private final JFileChooser chooser = new JFileChooser();
    private final int mode;
    /**
     * Starts as 1, so the getters return null before the dialog has ever been approved.
     */
    private int result = 1;

    public SwingFileDialog(Component parent, String title, int mode) {
        this.parent = parent;
        this.mode = mode;
        chooser.setDialogTitle(title);
        // With the all-files filter removed, the chooser's filter is one of those added, once any
        // have been added.
        chooser.setAcceptAllFileFilterUsed(false);
    }

    public void setFileFilters(FileFilter[] filters, FileFilter selected) {
        for (FileFilter f : filters) {
            chooser.addChoosableFileFilter(f);
        }
        if (selected != null) {
            chooser.setFileFilter(selected);
        }
    }

    public void setFilters(FileFilter[] filters, int selectedIndex) {
        // An index at or past the length preselects nothing; a negative index is not accepted by
        // the array access.
        setFileFilters(filters, filters.length > selectedIndex ? filters[selectedIndex] : null);
    }

    public FileFilter getSelectedFilter() {
        return chooser.getFileFilter();
    }

    public void setFile(String fileName) {
        // The name is resolved against the chooser's current folder at the time of the call.
        chooser.setSelectedFile(new File(chooser.getCurrentDirectory(), fileName));
    }

    public String getFile() {
        File f = getSelectedFile();
        return f == null ? null : f.getName();
    }

    /**
     * @return the chosen file, or null
     */
    public File getSelectedFile() {
        File f = chooser.getSelectedFile();
        if (f == null || result != 0) {
            return null;
        }
        FileFilter filter = chooser.getFileFilter();
        // For example, "report" under a filter whose extension is "xlsx" becomes "report.xlsx",
        // while "report.v2" is kept because it already holds a dot.
        if (mode == SAVE && !f.getName().contains(".") && filter instanceof Extension
                && ((Extension) filter).getExtension() != null) {
            f = new File(f.getParentFile(), f.getName() + "." + ((Extension) filter).getExtension());
        }
        return f;
    }

    public void setDirectory(String directory) {
        // The proposed name is read first and set again afterwards, so it follows into the new
        // folder.
        String name = getFileName();
        chooser.setCurrentDirectory(directory == null ? null : new File(directory));
        if (name != null) {
            setFile(name);
        }
    }

    private String getFileName() {
        File f = chooser.getSelectedFile();
        return f == null ? null : f.getName();
    }

    public void setCurrentDirectory(String directory) {
        setDirectory(directory);
    }

    public String getDirectory() {
        File f = getSelectedFile();
        // For example, "/home/u/report.xlsx" gives "/home/u" plus the separator, that is
        // "/home/u/".
        return f == null ? null : f.getAbsoluteFile().getParent() + File.separator;
    }

    public void setVisible(boolean visible) {
        if (visible) {
            int answer = mode == SAVE ? chooser.showSaveDialog(parent) : chooser.showOpenDialog(parent);
            // Cancel, closing and errors all count as 1; setVisible(false) leaves the result as it
            // was.
            result = answer == JFileChooser.APPROVE_OPTION ? 0 : 1;
        }
    }

    public int getResult() {
        return result;
    }

    /**
     * A filter that knows the extension of its files.
     */
    public interface Extension {

        /**
         * @return the extension without a dot, such as "xlsx"
         */
        String getExtension();
    }
}
