package com.tf.cvcalc.doc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The defined names of a book by their index.
 */
public class DefinedNameTable {

    private final List<DefinedName> names = new ArrayList<DefinedName>();

    /**
     * @param names the names and the references they stand for
     */
    public DefinedNameTable(Map<String, String> names) {
        // Indexes follow the map's iteration order. A HashMap gives no set order, while a sorted
        // or linked map keeps one.
        for (Map.Entry<String, String> e : names.entrySet()) {
            this.names.add(new DefinedName(e.getKey(), e.getValue()));
        }
    }

    public int getCount() {
        return names.size();
    }

    public DefinedName get(int index) {
        return names.get(index);
    }
}
