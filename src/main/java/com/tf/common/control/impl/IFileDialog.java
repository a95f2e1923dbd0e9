package com.tf.common.control.impl;

import javax.swing.filechooser.FileFilter;

/**
 * A dialog that chooses a file to open or to save to.
 */
public interface IFileDialog {

    /** The mode of a dialog that opens a file. */
    int OPEN = 0;

    /** The mode of a dialog that saves to a file. */
    int SAVE = 1;

    /**
     * Offers the filters, the selected one first chosen.
     */
    void setFileFilters(FileFilter[] filters, FileFilter selected);

    /**
     * Offers the filters, the one at the index first chosen.
     */
    void setFilters(FileFilter[] filters, int selectedIndex);

    FileFilter getSelectedFilter();

    /**
     * Proposes the name of the file.
     */
    void setFile(String fileName);

    /**
     * @return the name of the chosen file, or null
     */
    String getFile();

    void setDirectory(String directory);

    /**
     * Same as {@link #setDirectory(String)}.
     */
    void setCurrentDirectory(String directory);

    /**
     * @return the folder of the chosen file with a separator at its end, or null
     */
    String getDirectory();

    /**
     * true shows the dialog. getResult reports how it ended.
     */
    void setVisible(boolean visible);

    /**
     * @return 0 when a file was chosen, 1 when the dialog was cancelled
     */
    int getResult();
}
