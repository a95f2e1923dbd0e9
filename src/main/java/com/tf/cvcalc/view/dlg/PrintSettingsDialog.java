/*
 * Builds a four-tab page setup dialog from the active sheet's PageSetup and print areas. On OK,
 * the callback given to DialogUtil.layOut copies the fields into a clone of the setup, with
 * unreadable numbers falling back to the old values. It then parses the comma-separated print area
 * and applies both to the sheet. Finally it posts one undoable edit that swaps the setup and the
 * print area together.
 */
package com.tf.cvcalc.view.dlg;

import java.awt.Window;
import java.util.StringJoiner;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.undo.AbstractUndoableEdit;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.PageSetup;
import com.tf.cvcalc.doc.SheetRegion;
import com.tf.cvcalc.view.DocumentWindow;
import com.tf.cvcalc.view.ViewUtil;

/**
 * The page setup of the active sheet: paper, orientation and scale, margins, header and footer,
 * and the print area. OK keeps the choices with the sheet as one undo step.
 */
public class PrintSettingsDialog extends BaseDialog {

    /**
     * Indexed by the paper combo's selected index, so its order must match the combo items A4 then
     * Letter.
     */
    private static final int[] PAPERS = {PageSetup.A4, PageSetup.LETTER};

    private final JTabbedPane tabs = new JTabbedPane();

    public PrintSettingsDialog(Window owner, DocumentWindow window, boolean modal) {
        super(owner, CalcStrings.getString("ID_MENU_ITEM_PAGE_SETUP"), modal);
        BookView view = window.getBookView();
        Sheet sheet = view.getActiveSheet();
        PageSetup setup = sheet.getPageSetup();
        JComboBox<String> paper = new JComboBox<String>(new String[] {"A4", "Letter"});
        paper.setName("paper");
        // Any paper size other than LETTER is shown as A4, index 0.
        paper.setSelectedIndex(setup.getPaperSize() == PageSetup.LETTER ? 1 : 0);
        JCheckBox landscape = new JCheckBox("", setup.isLandscape());
        landscape.setName("landscape");
        JTextField scale = field("scale", setup.getScale());
        double[] m = setup.getMargins();
        // The margins array is read as left, right, top, bottom, and the same indexes are used
        // when the values are written back.
        JTextField[] margins = {field("left", m[0]), field("right", m[1]), field("top", m[2]), field("bottom", m[3])};
        JTextField header = field("header", setup.getHeader().getText());
        JTextField footer = field("footer", setup.getFooter().getText());
        StringJoiner text = new StringJoiner(",");
        // The null check sits in the loop condition, so a sheet without print areas gives an empty
        // field. Otherwise ranges are joined with commas, the same separator the OK handler splits
        // on.
        for (int i = 0; sheet.getPrintAreas() != null && i < sheet.getPrintAreas().size(); i++) {
            text.add(sheet.getPrintAreas().get(i).toString());
        }
        JTextField area = field("printArea", text);
        tabs.addTab(CalcStrings.getString("ID_PAGE_SETUP_PAGE"), form("ID_PAGE_SETUP_PAPER", paper,
                "ID_PAGE_SETUP_LANDSCAPE", landscape, "ID_PAGE_SETUP_SCALE", scale));
        tabs.addTab(CalcStrings.getString("ID_PAGE_SETUP_MARGINS"), form("ID_PAGE_SETUP_LEFT", margins[0],
                "ID_PAGE_SETUP_RIGHT", margins[1], "ID_PAGE_SETUP_TOP", margins[2], "ID_PAGE_SETUP_BOTTOM", margins[3]));
        tabs.addTab(CalcStrings.getString("ID_MENU_ITEM_HEADER_FOOTER"), form("ID_PAGE_SETUP_HEADER", header,
                "ID_PAGE_SETUP_FOOTER", footer));
        tabs.addTab(CalcStrings.getString("ID_PAGE_SETUP_SHEET"), form("ID_MENU_ITEM_PRINT_AREA", area));
        DialogUtil.layOut(this, tabs, () -> {
            PageSetup after = setup.clone();
            after.setPaperSize(PAPERS[paper.getSelectedIndex()]);
            after.setLandscape(landscape.isSelected());
            // Scale is clamped to 10..400, non-numeric text keeps the current scale, and the cast
            // truncates. For example, 550 becomes 400, 75.9 becomes 75, and abc keeps the old
            // value.
            after.setScale((int) Math.max(10, Math.min(400, number(scale, setup.getScale()))));
            after.setMargins(number(margins[0], m[0]), number(margins[1], m[1]), number(margins[2], m[2]),
                    number(margins[3], m[3]));
            after.getHeader().setText(header.getText());
            after.getFooter().setText(footer.getText());
            SheetRegion areaBefore = sheet.getPrintAreas();
            SheetRegion areaAfter = null;
            // Each comma-separated piece is parsed, so A1:C5,E1:E9 gives one region with two
            // ranges. Blank pieces are skipped, so an empty field leaves areaAfter null, the value
            // the sheet reports when it has no print area.
            for (String a : area.getText().split(",")) {
                CellRange r = CellRange.parse(a);
                if (r != null) {
                    // The region is created on the first readable range and tagged with the
                    // sheet's index.
                    areaAfter = areaAfter == null ? new SheetRegion(sheet.getIndex()) : areaAfter;
                    areaAfter.add(r);
                } else if (!a.isBlank()) {
                    // a print area that cannot be read keeps the old one
                    ViewUtil.showMessage(view, CalcStrings.getString("ID_MSG_SELECTION_NOT_VALID"), JOptionPane.WARNING_MESSAGE);
                    // An unreadable piece drops any ranges already gathered, keeps the previous
                    // areas and stops the loop.
                    areaAfter = areaBefore;
                    break;
                }
            }
            // The anonymous edit can only capture an effectively final variable, and areaAfter is
            // reassigned, so it is copied here.
            SheetRegion printed = areaAfter;
            // the print area and the page setup before and after, kept as one step
            AbstractUndoableEdit edit = new AbstractUndoableEdit() {
                @Override
                public void undo() {
                    // super.undo() throws CannotUndoException when undo is not allowed, so calling
                    // it first means the sheet changes only after that check passes.
                    super.undo();
                    sheet.setPageSetup(setup);
                    sheet.setPrintAreas(areaBefore);
                }

                @Override
                public void redo() {
                    super.redo();
                    sheet.setPageSetup(after);
                    sheet.setPrintAreas(printed);
                }
            };
            // The change is applied here directly; the edit itself only replays it on redo and
            // reverses it on undo.
            sheet.setPageSetup(after);
            sheet.setPrintAreas(printed);
            view.beginEdit();
            view.postEdit(edit);
            view.endEdit();
        });
    }

    /**
     * Opens the dialog on the tab of the header and footer.
     */
    public void selectHeaderFooterTab() {
        // Index 2 is the header and footer tab, the third one added in the constructor, so
        // reordering the addTab calls must update it.
        tabs.setSelectedIndex(2);
    }
}
