package com.tf.cvcalc.view;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.filechooser.FileFilter;

import com.tf.calc.doc.CalcStrings;
import com.tf.common.control.impl.SwingFileDialog;

/**
 * The file types that a file dialog offers. A type is the index of a filter here; its filter id is
 * what the filter factories know.
 */
public class FilterCollection {

    /**
     * A type indexes IDS, EXTENSIONS and KEYS, so a new type needs an entry at the same position
     * in all three.
     */
    public static final int XLSX = 0;
    public static final int XLS = 1;
    public static final int WEB_PAGE = 2;
    public static final int SVG = 3;
    public static final int CSV = 4;
    public static final int TEXT = 5;
    public static final int PDF = 6;
    public static final int ALL = 7;

    /** The native type of the program. */
    public static final int NATIVE = XLSX;

    /** The filter ids of the types. */
    private static final int[] IDS = {9, 0, 4, 7, 2, 3, 6, -1};

    /** The extensions of the types; the first one is added to a name that has none. */
    private static final String[][] EXTENSIONS = {
        {"xlsx"}, {"xls"}, {"htm", "html"}, {"svg"}, {"csv"}, {"txt", "prn"}, {"pdf"}, {},
    };

    /** The string keys of the descriptions of the types. */
    private static final String[] KEYS = {
        "ID_FILTER_XLSX", "ID_FILTER_XLS", "ID_FILTER_HTML", "ID_FILTER_SVG", "ID_FILTER_CSV",
        "ID_FILTER_TEXT", "ID_FILTER_PDF", "ID_FILTER_ALL",
    };

    /**
     * These two lists run in parallel: index i of types is the type of filter i.
     */
    private final List<Integer> types = new ArrayList<Integer>();
    private final List<FileFilter> filters = new ArrayList<FileFilter>();

    /**
     * Offers a type, once.
     */
    public void addFilter(int type) {
        // A type offered again is ignored, so each filter appears once and in the order first
        // added.
        if (!types.contains(type)) {
            types.add(type);
            filters.add(new TypeFilter(type));
        }
    }

    public FileFilter[] getFilters() {
        return filters.toArray(new FileFilter[0]);
    }

    /**
     * @return the filter of the type, or null when it is not offered
     */
    public FileFilter getFilterOfType(int type) {
        int i = types.indexOf(type);
        return i < 0 ? null : filters.get(i);
    }

    /**
     * @return the type of the filter, or -1
     */
    public int getTypeOfFilter(FileFilter filter) {
        // Filters are matched by identity, since TypeFilter does not override equals; pass one
        // that getFilters returned.
        int i = filters.indexOf(filter);
        return i < 0 ? -1 : types.get(i);
    }

    /**
     * @return the type of a filter id, the native type for an unknown one
     */
    public static int toFilterType(int filterId) {
        // The first match wins. The id -1 maps back to ALL.
        for (int type = 0; type < IDS.length; type++) {
            if (IDS[type] == filterId) {
                return type;
            }
        }
        return NATIVE;
    }

    public static int toFilterId(int type) {
        // A negative type gives the native id. A type above ALL throws
        // ArrayIndexOutOfBoundsException.
        return type < 0 ? IDS[NATIVE] : IDS[type];
    }

    /**
     * The filter of a type: the files of its extensions, or every file.
     */
    private static class TypeFilter extends FileFilter implements SwingFileDialog.Extension {

        private final int type;

        TypeFilter(int type) {
            this.type = type;
        }

        public boolean accept(File f) {
            String name = f.getName().toLowerCase(Locale.ROOT);
            for (String ext : EXTENSIONS[type]) {
                // The name is lowercased first, so "A.XLSX" matches "xlsx". The dot keeps "axlsx"
                // from matching.
                if (name.endsWith("." + ext)) {
                    return true;
                }
            }
            // Directories always pass, so the dialog can browse into them. ALL has no extensions
            // and passes every file.
            return f.isDirectory() || type == ALL;
        }

        public String getDescription() {
            return CalcStrings.getString(KEYS[type]);
        }

        public String getExtension() {
            // ALL has no extension to add to a name, so it gives null.
            return type == ALL ? null : EXTENSIONS[type][0];
        }
    }
}
