package com.tf.cvcalc.ctrl.filter.txt;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import javax.swing.JOptionPane;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.undo.SheetEdit;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.ImportBean;
import com.tf.cvcalc.view.WindowManager;
import com.tf.io.XFile;

/**
 * Reads a text file (UTF-8) into the active sheet of a book at its active cell, as one undoable
 * step of the active window's book view. Runs on the event thread.
 */
public class TextImportTask implements Runnable, ImportBean {

    private final Book book;
    private final TextFilter filter;
    private final XFile file;

    public TextImportTask(Book book, TextFilter filter, XFile file) {
        this.book = book;
        this.filter = filter;
        this.file = file;
    }

    public XFile getFile() {
        return file;
    }

    public void run() {
        BookView view = WindowManager.getActiveWindow().getBookView();
        Sheet sheet = book.getActiveSheet();
        int row = sheet.getSelection().getActiveRow();
        int col = sheet.getSelection().getActiveColumn();
        Reader in;
        try {
            in = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
        } catch (IOException e) {
            // If the file cannot be opened, no edit is begun and the sheet is left as it was.
            JOptionPane.showMessageDialog(view, e.getMessage(), file.getName(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        view.beginEdit();
        // the text may reach any cell right and below the active cell
        SheetEdit edit = new SheetEdit(view, sheet,
                new CellRange(row, col, Sheet.MAX_ROWS - 1, Sheet.MAX_COLUMNS - 1));
        // The reader is closed here, before the edit is ended.
        try (in) {
            filter.read(in, sheet, row, col);
        } catch (IOException e) {
            JOptionPane.showMessageDialog(view, e.getMessage(), file.getName(), JOptionPane.ERROR_MESSAGE);
        } finally {
            // The edit is ended and added even when reading failed part way, so the cells already
            // written can be undone; endEdit always pairs with beginEdit.
            edit.end();
            view.addEdit(edit);
            view.endEdit();
        }
    }
}
