package com.tf.cvcalc.doc.func;

import java.util.ArrayList;
import java.util.List;

import com.tf.cvcalc.base.func.FormulaEngine;

/**
 * The functions that the formula engine computes, by category.
 */
public class FunctionTable {

    /** The categories of the functions, in the order the dialog lists them. */
    public static final String[] CATEGORIES = {"Math", "Statistical", "Logical", "Date & Time"};

    /** The category and argument names of each function. */
    private static final String[][] DESCRIPTIONS = {
        {"SUM", "0", "number1,number2"}, {"PRODUCT", "0", "number1,number2"},
        {"AVERAGE", "1", "number1,number2"}, {"COUNT", "1", "value1,value2"}, {"COUNTA", "1", "value1,value2"},
        {"MIN", "1", "number1,number2"}, {"MAX", "1", "number1,number2"},
        {"IF", "2", "logical_test,value_if_true,value_if_false"},
        {"TODAY", "3", ""}, {"NOW", "3", ""},
    };

    private final List<FunctionInfo> functions = new ArrayList<FunctionInfo>();

    public FunctionTable() {
        // Functions follow the engine's order, not DESCRIPTIONS; names missing from DESCRIPTIONS
        // are left out, and a name the engine lists twice is added twice.
        for (String name : FormulaEngine.getFunctionNames()) {
            for (String[] d : DESCRIPTIONS) {
                if (d[0].equals(name)) {
                    // The second column indexes CATEGORIES, so "2" gives "Logical". An empty third
                    // column gives no arguments, where split would give one empty name.
                    functions.add(new FunctionInfo(name, CATEGORIES[Integer.parseInt(d[1])],
                            d[2].isEmpty() ? new String[0] : d[2].split(",")));
                }
            }
        }
    }

    /**
     * @param category the index of the category, or -1 for all
     * @return the functions of the category
     */
    public List<FunctionInfo> getFunctions(int category) {
        List<FunctionInfo> found = new ArrayList<FunctionInfo>();
        for (FunctionInfo f : functions) {
            // Any negative category returns every function; one of CATEGORIES.length or more
            // throws ArrayIndexOutOfBoundsException once a function is held.
            if (category < 0 || f.getCategory().equals(CATEGORIES[category])) {
                found.add(f);
            }
        }
        return found;
    }

    /**
     * @param category the index of the category, or -1 for all
     * @return the function of that name in the category, ignoring case, or null
     */
    public FunctionInfo getFunction(int category, String name) {
        for (FunctionInfo f : getFunctions(category)) {
            // A null name matches nothing, since equalsIgnoreCase returns false for null.
            if (f.getName().equalsIgnoreCase(name)) {
                return f;
            }
        }
        return null;
    }

    /**
     * Same as {@link #getFunction(int, String)}.
     */
    public FunctionInfo find(int category, String name) {
        return getFunction(category, name);
    }
}
