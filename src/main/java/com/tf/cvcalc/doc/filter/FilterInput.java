package com.tf.cvcalc.doc.filter;

import java.io.IOException;
import java.io.InputStream;

import com.tf.cvcalc.ctrl.filter.txt.TxtBookFilter;
import com.tf.io.XFile;

/**
 * The file an import filter reads: its stream, once opened, or the text filter that reads it.
 */
public class FilterInput extends DocumentSource implements FilterSettings {

    private InputStream in;
    private TxtBookFilter textFilter;

    public FilterInput(XFile file) {
        super(file);
    }

    public FilterInput(XFile file, TxtBookFilter textFilter) {
        super(file);
        this.textFilter = textFilter;
    }

    public void setInputStream(InputStream in) {
        this.in = in;
    }

    /**
     * @return the text filter that reads the file, or null for other types
     */
    public TxtBookFilter getTextFilter() {
        return textFilter;
    }

    @Override
    public InputStream openStream() throws IOException {
        // A stream set earlier is returned as it is. Without one, the file is opened anew.
        return in != null ? in : super.openStream();
    }

    public String getFilePath() {
        return getFile().getAbsolutePath();
    }

    /**
     * No password is ever given for the file.
     */
    public String getPassword() {
        return null;
    }
}
