package com.tf.drawing;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcMainBean;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.util.MessageUtil;

/**
 * Puts a picture from a PNG or JPEG file on the active sheet, its top-left corner at the active
 * cell, as an undoable edit. The picture is a shape whose property "image" holds the image.
 */
public class ImageInserter {

    /** The property of a shape that holds its picture. */
    public static final String IMAGE = "image";

    /**
     * Asks for the file and puts its picture on the sheet.
     *
     * @param directory where the file dialog starts
     * @param anchor    whether the picture goes at the active cell; it always does
     * @param undoable  whether the insert is an undo step; it always is
     * @return the folder of the chosen file, for the next time, or the one given
     */
    public static String insertImage(CalcMainBean mainBean, String directory, boolean anchor, boolean undoable) {
        // The main bean must be a CalcWindow, or this cast throws.
        CalcWindow window = (CalcWindow) mainBean;
        JFileChooser chooser = new JFileChooser(directory);
        chooser.setFileFilter(new FileNameExtensionFilter(CalcStrings.getString("ID_IMAGE_FILES"), "png", "jpg", "jpeg"));
        // Cancel or closing the dialog returns the folder unchanged.
        if (chooser.showOpenDialog(window) != JFileChooser.APPROVE_OPTION) {
            return directory;
        }
        File file = chooser.getSelectedFile();
        BufferedImage image;
        try {
            // An I/O error is treated like ImageIO's null for a format it cannot read.
            image = ImageIO.read(file);
        } catch (IOException e) {
            image = null;
        }
        if (image == null) {
            MessageUtil.showMessage("ID_MSG_IMAGE_NOT_READ", JOptionPane.WARNING_MESSAGE);
            // The folder is still remembered even though the picture failed.
            return file.getParent();
        }
        insert(window, image);
        return file.getParent();
    }

    /**
     * Puts the picture on the active sheet at the active cell as an undo step.
     */
    public static void insert(CalcWindow window, BufferedImage image) {
        BookView view = window.getBookView();
        Sheet sheet = view.getActiveSheet();
        // The active cell gives only the top-left corner.
        Rectangle at = view.getActiveSheetView().getCellRect(sheet.getSelection().getActiveRow(),
                sheet.getSelection().getActiveColumn());
        DrawingShape shape = new DrawingShape();
        shape.setProperty(IMAGE, image);
        // The picture keeps its own pixel size. A 200 by 100 image at a cell at (64, 40) covers
        // (64, 40) to (264, 140).
        shape.setBounds(new Rectangle(at.x, at.y, image.getWidth(), image.getHeight()));
        view.addShape(sheet, shape);
    }
}
