package com.tf.cvcalc.ctrl.filter.txt;

/**
 * Text filter options that also choose between delimited text and fixed width text, where no
 * delimiter splits a line and no qualifier quotes: each line goes as it is into one column.
 */
public class EnhancedTxtFilterOptions extends TxtFilterOptions {

    private boolean fixedWidth;

    public boolean isFixedWidth() {
        return fixedWidth;
    }

    public void setFixedWidth(boolean fixedWidth) {
        this.fixedWidth = fixedWidth;
    }

    public boolean isDelimited() {
        return !fixedWidth;
    }

    /**
     * Same as setFixedWidth(!delimited).
     */
    public void setDelimited(boolean delimited) {
        // Delimited is just the opposite of fixed width; both setters write the one flag.
        fixedWidth = !delimited;
    }

    /**
     * In fixed width mode no character delimits, whatever the delimiters say, so a whole line is
     * one field.
     */
    @Override
    public boolean isDelimiter(char ch) {
        return !fixedWidth && super.isDelimiter(ch);
    }

    /**
     * In fixed width mode no character quotes either, so quote marks stay in the text.
     */
    @Override
    public boolean isTextQualifier(char ch) {
        return !fixedWidth && super.isTextQualifier(ch);
    }
}
