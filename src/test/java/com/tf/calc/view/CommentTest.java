/*
 * Exercises a cell comment through the window: Insert > Comment opens an editing box, the test
 * types into it through the focus owner, and then checks the stored text, the red mark painted in
 * the cell and how the cell popup and the View menu show and hide the box. typeInBox waits for
 * focus to move into a text component, sends the characters there, and waits for focus to leave
 * after Escape, so each step starts only once the box has been entered or left. A single undo at
 * the end leaves no comment at B2.
 */
package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.clickMenu;
import static com.tf.calc.view.CalcTestSupport.idle;
import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.popupItem;
import static com.tf.calc.view.CalcTestSupport.select;
import static com.tf.calc.view.CalcTestSupport.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

import com.tf.calc.doc.Sheet;
import com.tf.common.manager.UserManager;
import com.tf.cvcalc.doc.CellComment;
import com.tf.cvcalc.view.ContextMenu;

/**
 * Insert > Comment, the comment items of the cell popup and View > Comments.
 */
class CommentTest {

    /**
     * Types into the comment box being edited, then leaves it with Escape.
     */
    private static void typeInBox(String text) throws Exception {
        // Polls up to 100 times, 20 ms apart, about two seconds, for the box to take focus; if it
        // never does, the loop just ends and the keys go to whatever has focus.
        for (int i = 0; i < 100 && !(onEdt(CommentTest::focused) instanceof JTextComponent); i++) {
            Thread.sleep(20);
        }
        onEdt(() -> {
            Component box = focused();
            for (char ch : text.toCharArray()) {
                // KEY_TYPED events carry the characters, so typing works without the system
                // keyboard.
                box.dispatchEvent(new KeyEvent(box, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ch));
            }
            // Escape ends editing and keeps the text, as the later checks of the comment text
            // show.
            box.dispatchEvent(new KeyEvent(box, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE,
                    KeyEvent.CHAR_UNDEFINED));
            return null;
        });
        // Waits the same way for focus to leave the text component, then calls idle before the
        // caller reads the comment.
        for (int i = 0; i < 100 && onEdt(CommentTest::focused) instanceof JTextComponent; i++) {
            Thread.sleep(20);
        }
        idle();
    }

    private static Component focused() {
        return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    }


    @Test
    void aCommentTakesTextShowsItsMarkAndItsBoxComesAndGoes() throws Exception {
        CalcWindow w = start();
        Sheet sheet = w.getActiveSheet();
        select(sheet, "B2");
        clickMenu(w, "Insert", "Comment");
        typeInBox("hello");
        // B2 is row 1, column 1.
        CellComment comment = onEdt(() -> sheet.getComments().getComment(1, 1));
        // The stored text puts the user name, a colon and a line break ahead of the typed words.
        assertEquals(UserManager.getInstance().getUserName() + ":\nhello", comment.getText());
        // Leaving the box hides it again; the comment shows only on request.
        assertTrue(comment.getShape().isHidden());
        Rectangle b2 = onEdt(() -> w.getBookView().getActiveSheetView().getCellRect(1, 1));
        BufferedImage image = onEdt(() -> {
            // Paints B2 alone into an image the size of the cell: translating by the cell's origin
            // puts B2 at (0, 0) and the clip keeps the rest out.
            BufferedImage shot = new BufferedImage(b2.width, b2.height, BufferedImage.TYPE_INT_RGB);
            Graphics g = shot.getGraphics();
            g.translate(-b2.x, -b2.y);
            g.setClip(b2);
            w.getBookView().getActiveSheetView().paint(g);
            return shot;
        });
        // The pixel three in from the right edge and one down from the top, in the cell's top
        // right corner, must be red for the comment mark.
        assertEquals(Color.RED.getRGB(), image.getRGB(b2.width - 3, 1));

        // The cell popup toggles the box: View Comment shows it and Hide Comment hides it.
        popupItem(w, ContextMenu.CELL, "View Comment");
        assertFalse(comment.getShape().isHidden());
        popupItem(w, ContextMenu.CELL, "Hide Comment");
        assertTrue(comment.getShape().isHidden());
        popupItem(w, ContextMenu.CELL, "Edit Comment");
        // Edit Comment reopens the box with the existing text, so " you" is appended after
        // "hello".
        typeInBox(" you");
        assertEquals(UserManager.getInstance().getUserName() + ":\nhello you", comment.getText());
        assertTrue(comment.getShape().isHidden());

        // View > View Comment works as a toggle: the first click shows the box, the second hides
        // it.
        clickMenu(w, "View", "View Comment");
        assertFalse(comment.getShape().isHidden());
        clickMenu(w, "View", "View Comment");
        assertTrue(comment.getShape().isHidden());

        // After one undo no comment remains at B2, so the later edit and the show and hide toggles
        // left no undo step of their own ahead of the insertion.
        clickMenu(w, "Edit", "Undo");
        assertNull(onEdt(() -> sheet.getComments().getComment(1, 1)));
    }
}
