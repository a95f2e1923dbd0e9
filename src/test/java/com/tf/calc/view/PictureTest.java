/*
 * Writes a 30 by 20 PNG into a temporary folder and inserts it through Insert > Picture > Image
 * with B3 active. The test checks that the new shape sits at B3's top-left corner with the image's
 * pixel size, and that Undo removes it.
 */
package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.chooseFile;
import static com.tf.calc.view.CalcTestSupport.clickLater;
import static com.tf.calc.view.CalcTestSupport.menuItem;
import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.start;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;

/**
 * Insert > Picture > Image.
 */
class PictureTest {

    /**
     * JUnit supplies a new temporary directory for each test and deletes it afterwards.
     */
    @TempDir
    Path dir;

    @Test
    void thePictureOfAFileGoesOnTheSheetAtTheActiveCellAsAnUndoStep() throws Exception {
        File png = dir.resolve("dot.png").toFile();
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        CalcWindow w = start();
        Sheet sheet = onEdt(() -> {
            w.getActiveSheet().select(CellRange.parse("B3"));
            return w.getActiveSheet();
        });
        clickLater(w, "Insert", "Picture", "Image");
        // chooseFile answers the file dialog that the menu command opened, choosing the PNG.
        chooseFile(png, null);
        // getCellRect(2, 1) is row 2, column 1, that is B3. The shape's bounds must start at B3's
        // x and y and measure 30 by 20.
        Rectangle b3 = onEdt(() -> w.getBookView().getActiveSheetView().getCellRect(2, 1));
        assertEquals(new Rectangle(b3.x, b3.y, 30, 20), onEdt(() -> sheet.getShapeList().get(0).getBounds()));
        AbstractButton undo = menuItem(w, "Edit", "Undo");
        onEdt(() -> {
            undo.doClick();
            return null;
        });
        assertEquals(0, sheet.getShapeList().size());
    }
}
