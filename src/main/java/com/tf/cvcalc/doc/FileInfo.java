package com.tf.cvcalc.doc;

/**
 * What the file of a book said about itself: its type and whether it asks to be opened read-only.
 */
public class FileInfo {

    private String fileType;
    /**
     * False until set, so a new book asks for nothing.
     */
    private boolean readOnlyRecommended;

    /**
     * @return the type of the file, such as "XLSX", or null for a new book
     */
    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public boolean isReadOnlyRecommended() {
        return readOnlyRecommended;
    }

    public void setReadOnlyRecommended(boolean readOnlyRecommended) {
        this.readOnlyRecommended = readOnlyRecommended;
    }
}
