package com.tf.cvcalc.doc.func;

/**
 * A function that formulas may call: its name, category and the names of its arguments.
 */
public class FunctionInfo {

    private final String name;
    private final String category;
    private final String[] arguments;

    public FunctionInfo(String name, String category, String[] arguments) {
        this.name = name;
        this.category = category;
        // The array is kept as given; a null array makes getArguments and hasParameters throw.
        this.arguments = arguments;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String[] getArguments() {
        return arguments.clone();
    }

    /**
     * @return the code of the function: its name
     */
    public String getCode() {
        return name;
    }

    public boolean hasParameters() {
        // An empty array, as the table gives TODAY and NOW, means no parameters.
        return arguments.length > 0;
    }

    @Override
    public String toString() {
        return name;
    }
}
