package com.tf.cvcalc.doc;

/**
 * A name of a book and the reference it stands for.
 */
public class DefinedName {

    /**
     * The name and the reference are final, so a renamed name needs a new object.
     */
    private final String name;
    private final String definition;

    public DefinedName(String name, String definition) {
        this.name = name;
        this.definition = definition;
    }

    public String getName() {
        return name;
    }

    /**
     * @return the reference, such as "Sheet1!$A$1:$A$3"
     */
    public String getDefinition() {
        return definition;
    }

    /**
     * @return false: the names that the user defines are shown
     */
    public boolean isHidden() {
        return false;
    }

    /**
     * @return false: the book keeps no built-in names such as print areas among its names
     */
    public boolean isBuiltIn() {
        return false;
    }

    /**
     * @return true: the names of a book hold for all its sheets
     */
    public boolean isGlobal() {
        // Agrees with getSheetIndex returning -1.
        return true;
    }

    /**
     * @return -1: the name belongs to no single sheet
     */
    public int getSheetIndex() {
        return -1;
    }
}
