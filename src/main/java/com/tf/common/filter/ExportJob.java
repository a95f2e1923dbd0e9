package com.tf.common.filter;

import java.awt.Component;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.view.ExportProgressListener;
import com.tf.io.custom.CustomIO;
import com.tf.io.custom.CustomIOException;

/**
 * Writes the active sheet of a book as an SVG picture: the shown text of each cell at its place
 * in the grid.
 */
public class ExportJob {

    private final String path;
    private final ExportProgressListener listener;

    public ExportJob(String path, ExportProgressListener listener) {
        this.path = path;
        this.listener = listener;
    }

    /**
     * @throws CustomIOException when the file cannot be written; its text is in {@link CustomIO}
     */
    public void run(Component parent) throws CustomIOException {
        Sheet sheet = listener.getBook().getActiveSheet();
        try (Writer w = Files.newBufferedWriter(Paths.get(path), StandardCharsets.UTF_8)) {
            int rows = 0;
            int cols = 0;
            // A cell key holds the row above bit 16 and the column in the low 16 bits. Row 3,
            // column 2 is (3 << 16) | 2 = 196610. rows and cols end one past the last used index,
            // so a sheet with no cells draws at 0 by 0.
            for (long key : sheet.getCellMap().keySet()) {
                rows = Math.max(rows, (int) (key >> 16) + 1);
                cols = Math.max(cols, (int) (key & 0xFFFF) + 1);
            }
            // the drawing is as large as the used range, each text at its cell's place and size
            w.write("<svg xmlns=\"http://www.w3.org/2000/svg\" font-family=\"sans-serif\" font-size=\"12\" width=\""
                    + sheet.getColumnLayout().getPosition(cols) + "\" height=\""
                    + sheet.getRowLayout().getPosition(rows) + "\">\n");
            for (long key : sheet.getCellMap().keySet()) {
                int row = (int) (key >> 16);
                int col = (int) (key & 0xFFFF);
                Cell cell = sheet.getCell(row, col);
                // & is escaped first, so that the & of "&lt;" is not escaped again. A > may stay
                // raw inside element text.
                String text = cell.getText().replace("&", "&amp;").replace("<", "&lt;");
                // x is 2 past the column's left edge. y is 5 above the row's bottom edge, which is
                // where the baseline sits: a row running from 0 to 20 puts the text at 15.
                w.write("<text x=\"" + (sheet.getColumnLayout().getPosition(col) + 2) + "\" y=\""
                        + (sheet.getRowLayout().getPosition(row + 1) - 5) + "\">" + text + "</text>\n");
            }
            w.write("</svg>\n");
        } catch (IOException e) {
            // The message is kept in CustomIO for the caller to show, and it is cleared after a
            // run that succeeds.
            CustomIO.setErrorMessage(e.getMessage());
            throw new CustomIOException(e.getMessage());
        }
        CustomIO.setErrorMessage(null);
        // The listener is told only after the writer is closed and the file is complete.
        listener.exportDone(path);
    }
}
