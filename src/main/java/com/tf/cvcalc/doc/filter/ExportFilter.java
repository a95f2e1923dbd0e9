package com.tf.cvcalc.doc.filter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import com.tf.calc.doc.Book;

/**
 * Writes a book in a file type: {@link #export(XLSFile)} makes the bytes of the file from the
 * book as it is now, {@link #save(XLSFile)} writes them to the file.
 */
public abstract class ExportFilter {

    private byte[] data;

    /**
     * Makes the content of the file.
     */
    public void export(XLSFile file) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(file.getBook(), file, out);
        // Kept until save; save needs export to have run first.
        data = out.toByteArray();
    }

    /**
     * Writes the content made by {@link #export(XLSFile)} to the file, through its temporary
     * file when it has one.
     */
    public void save(XLSFile file) throws IOException {
        if (file.getTempFile() == null) {
            Files.write(file.getFile().toPath(), data);
        } else {
            // Written to the temporary file and then moved over the target, so the target is
            // replaced only once the whole content is written.
            Files.write(file.getTempFile().toPath(), data);
            Files.move(file.getTempFile().toPath(), file.getFile().toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
    }

    protected abstract void write(Book book, XLSFile file, OutputStream out) throws IOException;
}
