/*
 * Keeps a snapshot of the field values taken when clearTabs shows the active cell's format, and on
 * OK compares the fields with it one by one. Only attributes whose fields differ are set on every
 * cell of the selection, so each cell keeps the rest of its format; the border choice is handled
 * apart through its preset. clearTabs has to run before OK is pressed, since apply reads the
 * snapshot.
 */
package com.tf.calc.view.dlg;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.action.BorderAction;
import com.tf.calc.view.format.dlg.TabPageFont;
import com.tf.calc.view.undo.FormatEdit;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.base.format.CellFormat;
import com.tf.cvcalc.base.format.FontFormat;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.doc.util.CellStyler;

/**
 * Format Cells: the number format, alignment, font, borders, fill and protection of the selected
 * cells, shown from the active cell and set on the selection as one undo step.
 */
public class FormatCellsDialog extends JDialog {

    /**
     * Alignment constants in the order of the alignment combo's items.
     */
    private static final int[] ALIGNMENTS = {CellFormat.GENERAL, CellFormat.LEFT, CellFormat.CENTER, CellFormat.RIGHT};

    /** The border presets of the border tab: no change, none, outline, all. */
    private static final int[] BORDERS = {-1, 0, 10, 9};

    private final CalcWindow window;
    private final JTextField numberFormat = new JTextField(16);
    private final JComboBox<String> alignment = new JComboBox<String>();
    private final JTextField indent = new JTextField(3);
    private final TabPageFont font = new TabPageFont();
    private final JComboBox<String> border = new JComboBox<String>();
    private final JTextField fill = new JTextField(3);
    private final JCheckBox locked = new JCheckBox(CalcStrings.getString("ID_FORMAT_LOCKED"));
    /** The values of the fields as {@link #clearTabs()} showed them. */
    private Object[] shown;

    public FormatCellsDialog(CalcWindow window) {
        super(window, CalcStrings.getString("ID_POPUP_ITEM_FORMAT_CELLS"), ModalityType.APPLICATION_MODAL);
        this.window = window;
        for (String key : new String[] {"GENERAL", "LEFT", "CENTER", "RIGHT"}) {
            alignment.addItem(CalcStrings.getString("ID_FORMAT_ALIGN_" + key));
        }
        for (String key : new String[] {"KEEP", "NONE", "OUTLINE", "ALL"}) {
            border.addItem(CalcStrings.getString("ID_FORMAT_BORDER_" + key));
        }
        numberFormat.setName("numberFormat");
        alignment.setName("alignment");
        indent.setName("indent");
        border.setName("border");
        fill.setName("fill");
        locked.setName("locked");
        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab(CalcStrings.getString("ID_FORMAT_TAB_NUMBER"), page("ID_FORMAT_NUMBER", numberFormat));
        tabs.addTab(CalcStrings.getString("ID_FORMAT_TAB_ALIGNMENT"),
                page("ID_FORMAT_HORIZONTAL", alignment, "ID_FORMAT_INDENT", indent));
        tabs.addTab(CalcStrings.getString("ID_FORMAT_TAB_FONT"), font);
        tabs.addTab(CalcStrings.getString("ID_FORMAT_TAB_BORDER"), page("ID_FORMAT_BORDER", border));
        tabs.addTab(CalcStrings.getString("ID_FORMAT_TAB_FILL"), page("ID_FORMAT_FILL", fill));
        tabs.addTab(CalcStrings.getString("ID_FORMAT_TAB_PROTECTION"), page(null, locked));
        DialogUtil.layOut(this, tabs, this::apply);
    }

    /**
     * @return a page of labels, by their keys, and fields, in turn
     */
    private static JPanel page(Object... labelsAndFields) {
        JPanel page = new JPanel(new GridLayout(0, 2));
        for (int i = 0; i < labelsAndFields.length; i += 2) {
            // Each pair is a label key, or null for an empty label, followed by its field; the
            // locked check box uses null.
            page.add(new JLabel(labelsAndFields[i] == null ? "" : CalcStrings.getString((String) labelsAndFields[i])));
            page.add((JComponent) labelsAndFields[i + 1]);
        }
        return page;
    }

    /**
     * Shows the format of the active cell.
     */
    public void clearTabs() {
        Sheet sheet = window.getActiveSheet();
        CellSelection sel = sheet.getSelection();
        // Only the active cell is read, even when the selection spans cells of different formats.
        CellFormat format = sheet.getCellFormat(sel.getActiveRow(), sel.getActiveColumn());
        FontFormat f = sheet.getFont(format);
        numberFormat.setText(format.getNumberFormat() == null ? "" : format.getNumberFormat());
        // If the alignment matches none of the four, the combo keeps its former choice.
        for (int i = 0; i < ALIGNMENTS.length; i++) {
            if (ALIGNMENTS[i] == format.getAlignment()) {
                alignment.setSelectedIndex(i);
            }
        }
        indent.setText(Integer.toString(format.getIndent()));
        font.setFontName(f.getName());
        // The size is shown rounded to a whole number.
        font.setFontSizeText(Integer.toString(Math.round(f.getSize())));
        // Style bits are 1 for bold and 2 for italic, so bold italic is 3.
        font.setFontStyle((f.isBold() ? 1 : 0) | (f.isItalic() ? 2 : 0));
        font.setUnderline(f.getUnderline());
        font.setStrikeThrough(f.isStrikethrough() ? 1 : 0);
        // The border combo always starts at "no change", so a preset is applied only when picked
        // again.
        border.setSelectedIndex(0);
        fill.setText(Integer.toString(format.getFillColor()));
        locked.setSelected(format.isLocked());
        shown = values();
    }

    /**
     * @return the values of the fields: number format, alignment, indent, font name, size, bold,
     *         italic, underline, strike-through, fill, locked
     */
    private Object[] values() {
        // Bold and italic are separate entries so each can change alone: with bold shown as 1 and
        // italic added, entry 5 stays 1 and entry 6 goes from 0 to 2, so only italic is set and
        // each cell keeps its own boldness.
        return new Object[] {numberFormat.getText(), alignment.getSelectedIndex(), indent.getText(),
            font.getFont().getFamily(), font.getFontSize(), font.getFontStyle() & 1, font.getFontStyle() & 2,
            font.getUnderline(), font.isStrikeThrough(), fill.getText(), locked.isSelected()};
    }

    /**
     * Sets what was changed in the dialog on the selected cells of the active sheet as one undo
     * step; each cell keeps its other attributes.
     */
    private void apply() {
        // A picked border preset counts as a change even when every field is as shown.
        if (java.util.Arrays.equals(values(), shown) && BORDERS[border.getSelectedIndex()] < 0) {
            return; // nothing changed: no undo step
        }
        Sheet sheet = window.getActiveSheet();
        BookView view = window.getBookView();
        // The edit is made from the selected ranges before any cell changes, and storeNewState
        // comes only after borders and row heights are done.
        FormatEdit edit = new FormatEdit("Format Cells", view, sheet, sheet.getSelection().getRanges());
        edit.end();
        Object[] now = values();
        boolean[] changed = new boolean[now.length];
        // Entries are compared with equals, so an indent typed as "02" differs from the shown "2"
        // even though both parse to 2.
        for (int i = 0; i < now.length; i++) {
            changed[i] = !now[i].equals(shown[i]);
        }
        for (CellRange r : sheet.getSelection().getRanges()) {
            for (int row = r.getStartRow(); row <= r.getEndRow(); row++) {
                for (int col = r.getStartCol(); col <= r.getEndCol(); col++) {
                    // getOrCreateCell makes empty cells too, so they receive the format as well.
                    CellFormat format = sheet.getOrCreateCell(row, col).getFormat();
                    // The font is cloned so changes go to a copy, which is set on the format
                    // further down.
                    FontFormat f = (FontFormat) sheet.getFont(format).clone();
                    if (changed[0]) {
                        format.setNumberFormat(numberFormat.getText().isEmpty() ? null : numberFormat.getText());
                    }
                    if (changed[1]) {
                        format.setAlignment(ALIGNMENTS[alignment.getSelectedIndex()]);
                    }
                    if (changed[2]) {
                        // An indent that is not a whole number leaves each cell's indent as it
                        // was.
                        format.setIndent(number(indent, format.getIndent()));
                    }
                    if (changed[3]) {
                        f.setName(font.getFont().getFamily());
                    }
                    if (changed[4]) {
                        f.setSize(font.getFontSize());
                    }
                    if (changed[5]) {
                        f.setBold((font.getFontStyle() & 1) != 0);
                    }
                    if (changed[6]) {
                        f.setItalic((font.getFontStyle() & 2) != 0);
                    }
                    if (changed[7]) {
                        f.setUnderline((byte) font.getUnderline());
                    }
                    if (changed[8]) {
                        f.setStrikethrough(font.isStrikeThrough());
                    }
                    // The copied font is set only when one of entries 3 to 8 changed; otherwise
                    // the cell's font is left in place.
                    if (changed[3] || changed[4] || changed[5] || changed[6] || changed[7] || changed[8]) {
                        format.setFont(f);
                    }
                    if (changed[9]) {
                        // A fill that does not parse keeps each cell's color; the cast keeps the
                        // low 8 bits, so 300 becomes 44.
                        format.setFillColor((byte) number(fill, format.getFillColor()));
                    }
                    if (changed[10]) {
                        format.setLocked(locked.isSelected());
                    }
                }
            }
        }
        // Borders are applied after the cell loop through a CellStyler, with the preset code from
        // BORDERS, e.g. "OUTLINE" at index 2 gives 10.
        if (BORDERS[border.getSelectedIndex()] >= 0) {
            CellStyler styler = new CellStyler(sheet);
            BorderAction.applyBorderStyle(sheet, styler, BORDERS[border.getSelectedIndex()]);
            styler.apply();
        }
        // Row heights are recomputed because font sizes may have changed.
        sheet.updateRowHeights();
        edit.storeNewState();
        view.addEdit(edit);
    }

    /**
     * Returns the field's text as an int, or otherwise when it does not parse, e.g. when blank or
     * "1.5".
     */
    private static int number(JTextField field, int otherwise) {
        try {
            return Integer.parseInt(field.getText().trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
