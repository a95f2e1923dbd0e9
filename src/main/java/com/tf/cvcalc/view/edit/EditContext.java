package com.tf.cvcalc.view.edit;

import java.util.HashMap;
import java.util.Map;

import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.cvcalc.doc.CellRange;

/**
 * The values of an edit command by name ("bookView", "book", "sheet", "ranges", "multiSheet"...),
 * with its mode: 0 copy, 1 cut, 2 format painter.
 */
public class EditContext {

    /**
     * Values are kept by name and typed only by the getters below. A missing name gives null, and
     * a value of another class makes their cast fail.
     */
    private final Map<String, Object> values = new HashMap<String, Object>();
    private final int mode;
    private final int type;

    /**
     * @param mode 0 copy, 1 cut, 2 format painter
     * @param type what the command found in the selection, such as the number of its cells
     */
    public EditContext(int mode, int type) {
        // Mode and type are fixed here. Only the named values change afterwards.
        this.mode = mode;
        this.type = type;
    }

    public int getMode() {
        return mode;
    }

    public int getType() {
        return type;
    }

    public Object get(String name) {
        return values.get(name);
    }

    public void put(String name, Object value) {
        values.put(name, value);
    }

    public BookView getBookView() {
        return (BookView) get("bookView");
    }

    public Sheet getSheet() {
        return (Sheet) get("sheet");
    }

    public CellRange[] getRanges() {
        return (CellRange[]) get("ranges");
    }
}
