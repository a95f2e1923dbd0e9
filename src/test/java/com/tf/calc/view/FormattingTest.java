/*
 * Exercises the formatting shortcuts, toolbar buttons, palettes, font combo boxes and the Format
 * Cells and font dialogs against a selection, then reads the resulting cell formats and fonts back
 * from the sheet. Toolbar controls are found by component name and clicked on the event dispatch
 * thread; actions that open a modal dialog or message are started with pressLater or invokeLater
 * so the test thread can go on to reach that window. Several tests end with Undo to check that the
 * change was recorded as an undoable step. Rich text typed in edit mode is checked through its
 * runs, whose font indexes resolve in the book's font table.
 */
package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.clickMenu;
import static com.tf.calc.view.CalcTestSupport.findNamed;
import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.press;
import static com.tf.calc.view.CalcTestSupport.put;
import static com.tf.calc.view.CalcTestSupport.select;
import static com.tf.calc.view.CalcTestSupport.start;
import static com.tf.calc.view.CalcTestSupport.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.common.control.TFColorChooser;
import com.tf.cvcalc.base.format.CellFormat;
import com.tf.cvcalc.base.format.FontFormat;
import com.tf.cvcalc.base.format.FontTable;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.view.ViewUtil;
import com.tf.cvcalc.view.ui.FontComboBox;

/**
 * The formatting toolbar and keys.
 */
class FormattingTest {

    /**
     * onEdt waits for the click to finish, so this suits buttons that open no modal window; the
     * merge test posts its click with invokeLater for that reason.
     */
    private static void clickButton(CalcWindow w, String name) throws Exception {
        onEdt(() -> {
            findNamed(w, name).doClick();
            return null;
        });
    }

    @Test
    void strikeIndentAndDirectionGoOnTheSelection() throws Exception {
        CalcWindow w = start();
        // A1 and B2 hold values while A2 and B1 stay empty, so the A1:B2 selection spans both
        // filled and empty cells.
        Sheet sheet = put(w, 0, "A1", "x", "B2", "5");
        Sheet other = w.getBook().getSheet(1);
        select(sheet, "A1:B2");
        // Marking the second sheet selected as well groups it with the active one, so the shortcut
        // is expected to strike through its cell (0,0) too.
        onEdt(() -> {
            other.setSelected(true);
            return null;
        });
        press(w, "ctrl 5");
        assertTrue(sheet.getFont(sheet.getCellFormat(1, 1)).isStrikethrough());
        assertTrue(other.getFont(other.getCellFormat(0, 0)).isStrikethrough());
        // One Undo is expected to clear the strikethrough on both grouped sheets.
        clickMenu(w, "Edit", "Undo");
        assertFalse(sheet.getFont(sheet.getCellFormat(0, 0)).isStrikethrough());
        assertFalse(other.getFont(other.getCellFormat(0, 0)).isStrikethrough());
        // Ungrouping first makes the indent and direction buttons act on the active sheet only.
        onEdt(() -> {
            other.setSelected(false);
            return null;
        });

        // Two increases and one decrease leave indent 1, and indenting is expected to set left
        // alignment; Undo reverts only the last click, back to 2.
        clickButton(w, "IncreaseIndentAction");
        clickButton(w, "IncreaseIndentAction");
        clickButton(w, "DecreaseIndentAction");
        CellFormat b2 = sheet.getCellFormat(1, 1);
        assertEquals(1, b2.getIndent());
        assertEquals(CellFormat.LEFT, b2.getAlignment());
        clickMenu(w, "Edit", "Undo");
        assertEquals(2, sheet.getCellFormat(1, 1).getIndent());

        // The two direction buttons set and clear the right-to-left flag of the selection.
        clickButton(w, "RightToLeftAction");
        assertTrue(sheet.getCellFormat(1, 1).isRightToLeft());
        clickButton(w, "LeftToRightAction");
        assertFalse(sheet.getCellFormat(1, 1).isRightToLeft());
    }

    @Test
    void theAlignmentButtonsSetAndClearTheAlignmentAndShowTheActiveCells() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "A1", "x", "B2", "5");
        select(sheet, "A1:B2");
        clickButton(w, "AlignCenterAction");
        assertEquals(CellFormat.CENTER, sheet.getCellFormat(1, 1).getAlignment());
        // A second click on the already active Center button clears the alignment back to GENERAL,
        // so these buttons toggle.
        clickButton(w, "AlignCenterAction");
        assertEquals(CellFormat.GENERAL, sheet.getCellFormat(0, 0).getAlignment());
        clickButton(w, "AlignRightAction");
        assertEquals(CellFormat.RIGHT, sheet.getCellFormat(0, 0).getAlignment());
        clickButton(w, "AlignLeftAction");
        assertEquals(CellFormat.LEFT, sheet.getCellFormat(1, 1).getAlignment());
        // Undo reverts only the Left click, leaving the Right alignment before it.
        clickMenu(w, "Edit", "Undo");
        assertEquals(CellFormat.RIGHT, sheet.getCellFormat(1, 1).getAlignment());
        // The Right button's selected state follows the active cell: C3 has no alignment, so it is
        // off, while A1 has right alignment, so it is on; idle runs between the selection change
        // and the read.
        select(sheet, "C3");
        CalcTestSupport.idle();
        assertFalse(onEdt(() -> findNamed(w, "AlignRightAction").isSelected()));
        select(sheet, "A1");
        CalcTestSupport.idle();
        assertTrue(onEdt(() -> findNamed(w, "AlignRightAction").isSelected()));
    }

    /**
     * Opens the palette of the toolbar button and clicks its item.
     */
    private static void choose(CalcWindow w, String button, String item) throws Exception {
        // The palette is a separate window, so every showing window is searched for a component
        // named item; the first one found is clicked, and an AssertionError naming item is thrown
        // if none is showing.
        clickButton(w, button);
        onEdt(() -> {
            for (java.awt.Window win : java.awt.Window.getWindows()) {
                javax.swing.AbstractButton b = win.isShowing() ? findNamed(win, item) : null;
                if (b != null) {
                    b.doClick();
                    return null;
                }
            }
            throw new AssertionError("no palette item " + item);
        });
    }

    @Test
    void theBorderPaletteDrawsItsBordersOnTheSelection() throws Exception {
        CalcWindow w = start();
        Sheet sheet = w.getActiveSheet();
        select(sheet, "A1:B2");
        // Two palette items are applied in turn; the assertions expect style 1 on the left and
        // right of A1 and the bottom of B2, and two Undos, one per item, to clear the left border
        // of A1.
        choose(w, "BorderAction", "border9");
        choose(w, "BorderAction", "border1");
        CellFormat a1 = sheet.getCellFormat(0, 0);
        assertEquals(1, a1.getBorderStyle(CellFormat.LEFT_BORDER));
        assertEquals(1, a1.getBorderStyle(CellFormat.RIGHT_BORDER));
        assertEquals(1, sheet.getCellFormat(1, 1).getBorderStyle(CellFormat.BOTTOM_BORDER));
        clickMenu(w, "Edit", "Undo");
        clickMenu(w, "Edit", "Undo");
        assertEquals(0, sheet.getCellFormat(0, 0).getBorderStyle(CellFormat.LEFT_BORDER));
    }

    @Test
    void boldItalicAndUnderlineToggleOnTheSelectionAndOnTheTextBeingEdited() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "A1", "x", "B2", "5");
        select(sheet, "A1:B2");
        // Ctrl B toggles: the first press bolds the whole selection and the second removes bold
        // again.
        press(w, "ctrl B");
        assertTrue(sheet.getFont(sheet.getCellFormat(1, 1)).isBold());
        press(w, "ctrl B");
        assertFalse(sheet.getFont(sheet.getCellFormat(0, 0)).isBold());
        press(w, "ctrl I");
        press(w, "ctrl U");
        assertTrue(sheet.getFont(sheet.getCellFormat(1, 1)).isItalic());
        assertEquals(1, sheet.getFont(sheet.getCellFormat(0, 0)).getUnderline());
        // Undo reverts only the ctrl U press, so the underline returns to 0 while italic stays.
        clickMenu(w, "Edit", "Undo");
        assertEquals(0, sheet.getFont(sheet.getCellFormat(0, 0)).getUnderline());

        // In edit mode the shortcut applies to the selected characters only: bolding the first two
        // of hello splits the cell into runs whose first is bold and whose last is not.
        select(sheet, "A3");
        type(w, "hello");
        onEdt(() -> {
            w.getBookView().getViewEditor().getTextEditor().select(0, 2);
            return null;
        });
        press(w, "ctrl B");
        press(w, "ENTER");
        Cell a3 = sheet.getCell(2, 0);
        assertEquals("hello", a3.getValue());
        FontTable fonts = w.getBook().getFontTable();
        assertTrue(((FontFormat) fonts.getFont(a3.getRuns()[0].getFontIndex())).isBold());
        assertFalse(((FontFormat) fonts.getFont(a3.getRuns()[a3.getRuns().length - 1].getFontIndex())).isBold());
    }

    @Test
    void italicOnPartOfTheTextOfAnUnderlinedCellKeepsTheRestUnderlined() throws Exception {
        CalcWindow w = start();
        Sheet sheet = w.getActiveSheet();
        // Underline is set on the empty cell before typing, so the text starts underlined; italic
        // on its first two characters must leave the last run's underline at 1.
        select(sheet, "A1");
        press(w, "ctrl U");
        type(w, "hello");
        onEdt(() -> {
            w.getBookView().getViewEditor().getTextEditor().select(0, 2);
            return null;
        });
        press(w, "ctrl I");
        press(w, "ENTER");
        Cell a1 = sheet.getCell(0, 0);
        FontFormat rest = (FontFormat) w.getBook().getFontTable().getFont(a1.getRuns()[a1.getRuns().length - 1].getFontIndex());
        assertEquals(1, rest.getUnderline());
    }

    @Test
    void theFontBoxesAndGrowAndShrinkSetTheFontOfTheSelection() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "A1", "x", "B2", "5");
        select(sheet, "A1:B2");
        // The font name box is found by its class and the size box by its component name; each
        // selection applies at once to A1:B2.
        onEdt(() -> {
            ((JComboBox<?>) CalcTestSupport.find(w, FontComboBox.class)).setSelectedItem("Serif");
            ((JComboBox<?>) ViewUtil.findComponent(w, "FontSizeAction")).setSelectedItem("20");
            return null;
        });
        assertEquals("Serif", sheet.getFont(sheet.getCellFormat(1, 1)).getName());
        assertEquals(20f, sheet.getFont(sheet.getCellFormat(0, 0)).getSize());
        // The first row is expected to grow to a height of 33 to fit the 20-point font.
        assertEquals(33, sheet.getRowDimension().getSize(0));
        // Size 500 is refused with a range message; after OK the size stays at 20.
        javax.swing.SwingUtilities.invokeLater(() -> ((JComboBox<?>) ViewUtil.findComponent(w, "FontSizeAction")).setSelectedItem("500"));
        assertEquals(CalcStrings.getString("ID_MSG_FONT_SIZE_RANGE"), CalcTestSupport.answer("OK"));
        assertEquals(20f, sheet.getFont(sheet.getCellFormat(0, 0)).getSize());
        // The buttons step the size: one grow gives 22 and two shrinks from there give 18.
        clickButton(w, "IncreaseFontSizeAction");
        assertEquals(22f, sheet.getFont(sheet.getCellFormat(1, 1)).getSize());
        clickButton(w, "DecreaseFontSizeAction");
        clickButton(w, "DecreaseFontSizeAction");
        assertEquals(18f, sheet.getFont(sheet.getCellFormat(1, 1)).getSize());
    }

    @Test
    void theColourChoosersColourTheTextAndTheFillAndStayInStep() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "A1", "x", "B2", "5");
        select(sheet, "A1:B2");
        // Fill 10 is picked on the formatting bar and font colour 12 on the drawing bar; the
        // matching chooser on the other bar must show the same index, and one Undo reverts only
        // the later font colour, back to 0.
        choose(w, "FillColorChooserInFormatting", "FillColorChooserInFormatting10");
        choose(w, "FontColorChooserInDrawing", "FontColorChooserInDrawing12");
        assertEquals(10, sheet.getCellFormat(1, 1).getFillColor());
        assertEquals(12, sheet.getFont(sheet.getCellFormat(0, 0)).getColor());
        assertEquals(10, onEdt(() -> ((TFColorChooser) ViewUtil.findComponent(w, "FillColorChooserInDrawing")).getSelectedIndex()));
        assertEquals(12, onEdt(() -> ((TFColorChooser) ViewUtil.findComponent(w, "FontColorChooserInFormatting")).getSelectedIndex()));
        clickMenu(w, "Edit", "Undo");
        assertEquals(0, sheet.getFont(sheet.getCellFormat(0, 0)).getColor());
    }

    @Test
    void mergeAndCentreAsksBeforeDroppingValuesAndUnmergesAMergedArea() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "A1", "a", "B1", "b");
        select(sheet, "A1:B1");
        // Merging cells that both hold values first asks; after OK the merge goes ahead, empties
        // B1 and centres A1.
        javax.swing.SwingUtilities.invokeLater(() -> findNamed(w, "MergeAction").doClick());
        assertEquals(CalcStrings.getString("ID_MSG_SELECTION_CONTAINS_MULTIPLE_DATA"), CalcTestSupport.answer("OK"));
        CalcTestSupport.idle();
        assertEquals("[A1:B1]", onEdt(() -> sheet.getMergedRegions().toString()));
        assertEquals(null, sheet.getCell(0, 1).getValue());
        assertEquals(CellFormat.CENTER, sheet.getCellFormat(0, 0).getAlignment());
        // Clicking Merge on a merged area unmerges it and clears the centring; Undo restores the
        // merge.
        clickButton(w, "MergeAction");
        assertEquals("[]", onEdt(() -> sheet.getMergedRegions().toString()));
        assertEquals(CellFormat.GENERAL, sheet.getCellFormat(0, 0).getAlignment());
        clickMenu(w, "Edit", "Undo");
        assertEquals("[A1:B1]", onEdt(() -> sheet.getMergedRegions().toString()));
    }

    @Test
    void formatCellsSetsOnlyWhatWasChangedAndEachCellKeepsItsOtherAttributes() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "C1", "1", "D1", "2");
        onEdt(() -> {
            // D1 gets fill 5 and a bold font and C1 a font of colour 12, set directly on the
            // models; each font is cloned before it is changed, so the object returned by getFont
            // is left as it was.
            CellFormat d1 = sheet.getOrCreateCell(0, 3).getFormat();
            d1.setFillColor((byte) 5);
            FontFormat bold = (FontFormat) sheet.getFont(d1).clone();
            bold.setBold(true);
            d1.setFont(bold);
            FontFormat blue = (FontFormat) sheet.getFont(sheet.getCellFormat(0, 2)).clone();
            blue.setColor((byte) 12);
            sheet.getOrCreateCell(0, 2).getFormat().setFont(blue);
            return null;
        });
        select(sheet, "C1:D1");
        // Pressing OK with nothing changed is expected to record no undoable edit.
        CalcTestSupport.pressLater(w, "ctrl 1");
        javax.swing.JDialog same = CalcTestSupport.dialog();
        onEdt(() -> {
            CalcTestSupport.button(same, "OK").doClick();
            return null;
        });
        assertFalse(onEdt(() -> w.getActiveUndoManager().canUndo()));
        // Only the number format is changed, so D1 must keep its fill and bold and C1 its font
        // colour, instead of every cell taking one shared format.
        CalcTestSupport.pressLater(w, "ctrl 1");
        javax.swing.JDialog d = CalcTestSupport.dialog();
        onEdt(() -> {
            CalcTestSupport.field(d, "numberFormat").setText("0.0");
            CalcTestSupport.button(d, "OK").doClick();
            return null;
        });
        assertEquals("0.0", sheet.getCellFormat(0, 3).getNumberFormat());
        assertEquals(5, sheet.getCellFormat(0, 3).getFillColor());
        assertTrue(sheet.getFont(sheet.getCellFormat(0, 3)).isBold());
        assertEquals(12, sheet.getFont(sheet.getCellFormat(0, 2)).getColor());
    }

    @Test
    void formatCellsSetsTheFormatOfTheSelectionAndTheFontDialogTheTextBeingEdited() throws Exception {
        CalcWindow w = start();
        Sheet sheet = put(w, 0, "A1", "1", "B2", "2");
        select(sheet, "A1:B2");
        CalcTestSupport.pressLater(w, "ctrl 1");
        javax.swing.JDialog d = CalcTestSupport.dialog();
        onEdt(() -> {
            // Number format, alignment, bold, border, fill and locked are set in one pass; the
            // assertions below give the values these choices are expected to produce on B2.
            CalcTestSupport.field(d, "numberFormat").setText("0.00");
            ((JComboBox<?>) ViewUtil.findComponent(d, "alignment")).setSelectedIndex(3);
            ((javax.swing.AbstractButton) ViewUtil.findComponent(d, "bold")).setSelected(true);
            ((JComboBox<?>) ViewUtil.findComponent(d, "border")).setSelectedIndex(3);
            CalcTestSupport.field(d, "fill").setText("13");
            ((javax.swing.AbstractButton) ViewUtil.findComponent(d, "locked")).setSelected(false);
            CalcTestSupport.button(d, "OK").doClick();
            return null;
        });
        CellFormat b2 = sheet.getCellFormat(1, 1);
        assertEquals("0.00", b2.getNumberFormat());
        assertEquals(CellFormat.RIGHT, b2.getAlignment());
        assertTrue(sheet.getFont(b2).isBold());
        assertEquals(1, b2.getBorderStyle(CellFormat.TOP_BORDER));
        assertEquals(13, b2.getFillColor());
        assertFalse(b2.isLocked());
        // One Undo takes back the whole dialog, so the number format of B2 is null again.
        clickMenu(w, "Edit", "Undo");
        assertEquals(null, sheet.getCellFormat(1, 1).getNumberFormat());

        // activate and awaitGridFocus come before typing so the keys reach the grid and start
        // editing C3.
        select(sheet, "C3");
        CalcTestSupport.activate(w);
        CalcTestSupport.awaitGridFocus(w);
        type(w, "ab");
        assertTrue(onEdt(w.getBookView()::isEditing));
        onEdt(() -> {
            w.getBookView().getViewEditor().getTextEditor().select(0, 2);
            return null;
        });
        // While text is being edited, ctrl 1 opens the font dialog instead of Format Cells; it
        // starts from SansSerif, and italic applies to the selected characters.
        CalcTestSupport.pressLater(w, "ctrl 1");
        javax.swing.JDialog f = CalcTestSupport.dialog();
        assertEquals("SansSerif", onEdt(() -> ((JComboBox<?>) ViewUtil.findComponent(f, "fontName")).getSelectedItem()));
        onEdt(() -> {
            ((javax.swing.AbstractButton) ViewUtil.findComponent(f, "italic")).setSelected(true);
            CalcTestSupport.button(f, "OK").doClick();
            return null;
        });
        CalcTestSupport.idle();
        press(w, "ENTER");
        Cell c3 = sheet.getCell(2, 2);
        FontFormat run = (FontFormat) w.getBook().getFontTable().getFont(c3.getRuns()[0].getFontIndex());
        assertTrue(run.isItalic());
        assertEquals("SansSerif", run.getName());
    }

    @Test
    void theFontDialogOnTextWithoutUnderlineAfterUnderlinedTextUnderlinesNothing() throws Exception {
        CalcWindow w = start();
        Sheet sheet = w.getActiveSheet();
        // C3 and C4 each get ab typed and selected, but only C3 gets underline in the dialog; C4
        // must come out without underline even though it is edited right after underlined text.
        for (String cell : new String[] {"C3", "C4"}) {
            select(sheet, cell);
            CalcTestSupport.activate(w);
            CalcTestSupport.awaitGridFocus(w);
            type(w, "ab");
            onEdt(() -> {
                w.getBookView().getViewEditor().getTextEditor().select(0, 2);
                return null;
            });
            CalcTestSupport.pressLater(w, "ctrl 1");
            javax.swing.JDialog f = CalcTestSupport.dialog();
            onEdt(() -> {
                if (cell.equals("C3")) {
                    ((javax.swing.AbstractButton) ViewUtil.findComponent(f, "underline")).setSelected(true);
                }
                CalcTestSupport.button(f, "OK").doClick();
                return null;
            });
            CalcTestSupport.idle();
            press(w, "ENTER");
        }
        FontTable fonts = w.getBook().getFontTable();
        assertEquals(1, ((FontFormat) fonts.getFont(sheet.getCell(2, 2).getRuns()[0].getFontIndex())).getUnderline());
        assertEquals(0, ((FontFormat) fonts.getFont(sheet.getCell(3, 2).getRuns()[0].getFontIndex())).getUnderline());
    }
}
