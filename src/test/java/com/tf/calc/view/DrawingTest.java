/*
 * Drives the drawing features of the calc window: charts are inserted through chart and then
 * selected, deleted, restyled and edited through the Drawing toolbar's arrow button, the shape
 * popup and the keyboard, and pictures come in through the Clipart and Flickr dialogs. The arrow
 * works in steps: one click opens a list of the sheet's shapes, a click while the list is open
 * selects those chosen in it, and a click after the list is closed selects every shape. Most
 * checks read the sheet's shape list and the shapes' properties, and several end with one undo to
 * show that a command over several shapes is a single step. The protected-sheet cases post the key
 * or menu click later and answer the refusal message from the test thread.
 */
package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.answer;
import static com.tf.calc.view.CalcTestSupport.button;
import static com.tf.calc.view.CalcTestSupport.clickLater;
import static com.tf.calc.view.CalcTestSupport.clickMenu;
import static com.tf.calc.view.CalcTestSupport.dialog;
import static com.tf.calc.view.CalcTestSupport.findNamed;
import static com.tf.calc.view.CalcTestSupport.idle;
import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.popupItem;
import static com.tf.calc.view.CalcTestSupport.press;
import static com.tf.calc.view.CalcTestSupport.pressLater;
import static com.tf.calc.view.CalcTestSupport.put;
import static com.tf.calc.view.CalcTestSupport.select;
import static com.tf.calc.view.CalcTestSupport.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.ClientTextbox;
import com.tf.cvcalc.view.ContextMenu;
import com.tf.cvcalc.view.ViewUtil;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.FillFormat;
import com.tf.drawing.ImageInserter;

/**
 * The drawing objects: the Drawing toolbar's arrow, the shape popup's Add Text, Set AutoShape
 * Defaults and Edit Chart, the Delete key on shapes, and Insert > Picture > Clipart and Flickr.
 */
class DrawingTest {

    /** Puts a chart of A1:B2 on the active sheet through Insert > Chart; it is selected. */
    private static DrawingShape chart(CalcWindow w, Sheet sheet) throws Exception {
        onEdt(() -> {
            w.getBookView().setSelectedShape(null);
            return null;
        });
        select(sheet, "A1:B2");
        clickMenu(w, "Insert", "Chart");
        // New shapes are appended, so the last entry is the chart just made.
        return sheet.getShapeList().get(sheet.getShapeList().size() - 1);
    }

    private static void clickArrow(CalcWindow w) throws Exception {
        onEdt(() -> {
            // The button is found by its component name and clicked on the event thread.
            findNamed(w, "drawing/select").doClick();
            return null;
        });
    }

    @Test
    void theArrowSelectsTheShapesChosenInItsDialogOrElseAll() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "A1", "1", "B2", "2");
        // The first chart is not kept; the second one is index 1 in the list below.
        chart(w, sheet);
        DrawingShape second = chart(w, sheet);
        clickArrow(w);
        // The first arrow click opens the shape list instead of selecting anything.
        JDialog list = dialog();
        onEdt(() -> {
            ((JList<?>) ViewUtil.findComponent(list, "shapes")).setSelectedIndex(1);
            return null;
        });
        // A click while the list is open selects only what the list has chosen.
        clickArrow(w);
        assertEquals(1, sheet.getShapeList().getSelectedCount());
        assertEquals(second, w.getBookView().getSelectedShape());
        onEdt(() -> {
            // With the list closed, the next click selects every shape on the sheet.
            list.dispose();
            return null;
        });
        clickArrow(w);
        assertEquals(2, sheet.getShapeList().getSelectedCount());
    }

    @Test
    void deleteAfterTheArrowDeletesTheChosenShapesAsOneStep() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "A1", "1");
        chart(w, sheet);
        chart(w, sheet);
        clickArrow(w);
        JDialog list = dialog();
        onEdt(() -> {
            ((JList<?>) ViewUtil.findComponent(list, "shapes")).setSelectedIndices(new int[] {0, 1});
            Component arrow = findNamed(w, "drawing/select");
            // Press then release, in that order, as a mouse delivers them.
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
                arrow.dispatchEvent(new MouseEvent(arrow, id, 0, InputEvent.BUTTON1_DOWN_MASK, 2, 2, 1, false, MouseEvent.BUTTON1));
            }
            return null;
        });
        // Delete goes where the keyboard focus is, as a key does
        CalcTestSupport.awaitGridFocus(w);
        onEdt(() -> {
            // The key goes to whatever component owns the focus, read on the event thread.
            Component key = focused();
            key.dispatchEvent(new KeyEvent(key, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
            return null;
        });
        // Both chosen shapes go with one Delete, and one undo brings both back.
        assertEquals(0, sheet.getShapeList().size());
        clickMenu(w, "Edit", "Undo");
        assertEquals(2, sheet.getShapeList().size());
    }

    @Test
    void addTextGivesTheShapeTheTypedText() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "A1", "1");
        DrawingShape chart = chart(w, sheet);
        // Add Text opens a text box for the selected chart, which then takes focus.
        popupItem(w, ContextMenu.SHAPE, "Add Text");
        // Polls up to 100 times, 20 ms apart, for a text component to own the focus before typing.
        for (int i = 0; i < 100 && !(onEdt(DrawingTest::focused) instanceof JTextComponent); i++) {
            Thread.sleep(20);
        }
        onEdt(() -> {
            Component box = focused();
            for (char ch : "Sales".toCharArray()) {
                box.dispatchEvent(new KeyEvent(box, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ch));
            }
            // Escape ends the text editing and keeps the typed text, as the wait below checks.
            box.dispatchEvent(new KeyEvent(box, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
            return null;
        });
        // Waits on the condition rather than asserting once, since the textbox and its text may be
        // set after the Escape is handled.
        CalcTestSupport.await(() -> chart.getClientTextbox() != null
                && "Sales".equals(((ClientTextbox) chart.getClientTextbox()).getText()));
    }

    private static Component focused() {
        return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    }

    @Test
    void deleteRemovesTheSelectedShapesAsOneStepAndAShapesComment() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "A1", "1");
        chart(w, sheet);
        chart(w, sheet);
        onEdt(() -> {
            // selectAll on the model selects both charts without the arrow.
            sheet.getShapeList().selectAll();
            return null;
        });
        press(w, "DELETE");
        assertEquals(0, sheet.getShapeList().size());
        clickMenu(w, "Edit", "Undo");
        assertEquals(2, sheet.getShapeList().size());

        select(sheet, "D4");
        // Inserting a comment at D4 also makes a shape for its box.
        clickMenu(w, "Insert", "Comment");
        onEdt(() -> {
            w.getBookView().requestFocus();
            // Focus returns to the book view and the comment's shape is selected, so Delete acts
            // on a shape rather than on D4.
            w.getBookView().setSelectedShape(sheet.getContent().getComments().values().iterator().next().getShape());
            return null;
        });
        press(w, "DELETE");
        // Deleting a comment's shape removes the comment itself and leaves no shape selected.
        assertTrue(sheet.getContent().getComments().isEmpty());
        assertEquals(0, sheet.getShapeList().getSelectedCount());

        onEdt(() -> {
            // Once the sheet is protected, Delete on a chart raises a message, so the key is
            // posted later and the message dismissed with OK.
            sheet.setProtected(true);
            w.getBookView().setSelectedShape(sheet.getShapeList().get(0));
            return null;
        });
        pressLater(w, "DELETE");
        answer("OK");
        assertEquals(2, sheet.getShapeList().size());
    }

    @Test
    void setAutoShapeDefaultsGivesNewShapesTheFillAndLineOfTheSelectedOne() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "A1", "1");
        DrawingShape first = chart(w, sheet);
        onEdt(() -> {
            // The fill colour and line colour are set on the model directly, not through a dialog.
            FillFormat fill = new FillFormat(true);
            fill.setColor((byte) 10);
            first.setProperty(DrawingShape.FILL_FORMAT, fill);
            first.setProperty(DrawingShape.LINE_COLOR, (byte) 12);
            return null;
        });
        // The popup item records the selected chart's fill and line as the defaults.
        popupItem(w, ContextMenu.SHAPE, "Set AutoShape Defaults");
        // A chart made afterwards starts with those defaults.
        DrawingShape next = chart(w, sheet);
        assertEquals(10, next.getFillFormat().getColor());
        assertEquals((byte) 12, next.getProperty(DrawingShape.LINE_COLOR));
    }

    @Test
    void editChartChangesItsRangeAndTypeAsOneUndoStep() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "A1", "1", "A2", "2", "A3", "3");
        onEdt(() -> {
            // Puts a picture on the sheet ahead of the two charts.
            ImageInserter.insert(w, new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB));
            return null;
        });
        DrawingShape first = chart(w, sheet);
        // the popup is opened on the second chart, which is selected
        DrawingShape chart = chart(w, sheet);
        onEdt(() -> {
            javax.swing.JPopupMenu popup = w.getBookView().getContextMenu().getPopupMenu(ContextMenu.SHAPE);
            popup.show(w.getBookView().getActiveSheetView(), 0, 0);
            javax.swing.AbstractButton item = button(popup, "Edit Chart");
            // The Edit Chart item must be visible while a chart is selected.
            assertTrue(item.isVisible());
            popup.setVisible(false);
            SwingUtilities.invokeLater(item::doClick);
            return null;
        });
        JDialog edit = dialog();
        onEdt(() -> {
            ((JTextComponent) ViewUtil.findComponent(edit, "range")).setText("A1:A3");
            ((JComboBox<?>) ViewUtil.findComponent(edit, "type")).setSelectedIndex(2);
            button(edit, "OK").doClick();
            return null;
        });
        idle();
        // Only the selected chart changes: its range becomes A1:A3 and its type line, while the
        // first chart keeps A1:B2.
        assertEquals("A1:A3", chart.getProperty(ChartInserter.CHART).toString());
        assertEquals("line", chart.getProperty(ChartInserter.TYPE));
        assertEquals(CellRange.parse("A1:B2").toString(), first.getProperty(ChartInserter.CHART).toString());
        clickMenu(w, "Edit", "Undo");
        // One undo restores A1:B2 on the edited chart.
        assertEquals(CellRange.parse("A1:B2").toString(), chart.getProperty(ChartInserter.CHART).toString());
    }

    @Test
    void clipArtAndOnlinePicturesGoAtTheActiveCellUnlessItIsLocked() throws Exception {
        CalcWindow w = start();
        Sheet sheet = w.getActiveSheet();
        // C2 is row 1, column 2, the cell whose rectangle is read below.
        select(sheet, "C2");
        clickLater(w, "Insert", "Picture", "Clipart");
        JDialog gallery = dialog();
        onEdt(() -> {
            ((JList<?>) ViewUtil.findComponent(gallery, "pictures")).setSelectedValue("star", false);
            button(gallery, "OK").doClick();
            return null;
        });
        idle();
        Rectangle c2 = onEdt(() -> w.getBookView().getActiveSheetView().getCellRect(1, 2));
        // The clip art's top left corner sits at C2's corner, with a size of 40 by 40.
        assertEquals(new Rectangle(c2.x, c2.y, 40, 40), sheet.getShapeList().get(0).getBounds());

        clickLater(w, "Insert", "Picture", "Flickr");
        JDialog search = dialog();
        onEdt(() -> {
            ((JTextComponent) ViewUtil.findComponent(search, "words")).setText("cat");
            // The search runs before choosing, so the list holds the results for cat.
            findNamed(search, "search").doClick();
            ((JList<?>) ViewUtil.findComponent(search, "pictures")).setSelectedValue("cat 2", false);
            button(search, "OK").doClick();
            return null;
        });
        idle();
        // The second shape is the Flickr picture, its image read through ImageInserter.IMAGE.
        assertEquals(60, ((BufferedImage) sheet.getShapeList().get(1).getProperty(ImageInserter.IMAGE)).getWidth());

        onEdt(() -> {
            sheet.setProtected(true);
            return null;
        });
        // On a protected sheet Clipart only raises a message, answered with OK, and adds no shape.
        clickLater(w, "Insert", "Picture", "Clipart");
        answer("OK");
        assertEquals(2, sheet.getShapeList().size());
    }
}
