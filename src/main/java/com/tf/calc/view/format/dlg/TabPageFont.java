package com.tf.calc.view.format.dlg;

import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.tf.calc.doc.CalcStrings;
import com.tf.common.font.FontUtil;

/**
 * The font page of the font and Format Cells dialogs: name, size, style (1 bold, 2 italic),
 * underline (0 none, 1 single), strike-through, superscript and subscript.
 */
public class TabPageFont extends JPanel {

    private final JComboBox<String> name = new JComboBox<String>(FontUtil.getFontList());
    private final JTextField size = new JTextField(4);
    private final JCheckBox bold = new JCheckBox(CalcStrings.getString("ID_TOOLTIPS_BOLD"));
    private final JCheckBox italic = new JCheckBox(CalcStrings.getString("ID_TOOLTIPS_ITALIC"));
    private final JCheckBox underline = new JCheckBox(CalcStrings.getString("ID_TOOLTIPS_UNDERLINE"));
    private final JCheckBox strike = new JCheckBox(CalcStrings.getString("ID_FONT_STRIKETHROUGH"));
    private final JCheckBox superscript = new JCheckBox(CalcStrings.getString("ID_FONT_SUPERSCRIPT"));
    private final JCheckBox subscript = new JCheckBox(CalcStrings.getString("ID_FONT_SUBSCRIPT"));

    public TabPageFont() {
        // Zero rows and two columns: each label sits beside its control, and the six check boxes
        // fill two per row.
        super(new GridLayout(0, 2));
        name.setName("fontName");
        size.setName("fontSize");
        bold.setName("bold");
        italic.setName("italic");
        underline.setName("underline");
        strike.setName("strike");
        add(new JLabel(CalcStrings.getString("ID_TOOLTIPS_FONT_TYPE")));
        add(name);
        add(new JLabel(CalcStrings.getString("ID_TOOLTIPS_FONT_SIZE")));
        add(size);
        // The boxes take the grid in this order, so bold sits beside italic, underline beside
        // strike-through, superscript beside subscript.
        for (JCheckBox box : new JCheckBox[] {bold, italic, underline, strike, superscript, subscript}) {
            add(box);
        }
    }

    /**
     * @param enabled whether superscript and subscript may be chosen
     */
    public void setOptionsEnabled(boolean enabled) {
        superscript.setEnabled(enabled);
        subscript.setEnabled(enabled);
    }

    public void setFontName(String fontName) {
        name.setSelectedItem(fontName);
    }

    public void setFontSizeText(String text) {
        size.setText(text);
    }

    /**
     * @param style 1 bold, 2 italic, 3 both
     */
    public void setFontStyle(int style) {
        // The bits match java.awt.Font, where BOLD is 1 and ITALIC is 2, so a style of 3 checks
        // both boxes.
        bold.setSelected((style & 1) != 0);
        italic.setSelected((style & 2) != 0);
    }

    public int getFontStyle() {
        // Example: bold and italic both checked give 1 | 2 = 3, which the Font constructor takes
        // as bold italic.
        return (bold.isSelected() ? 1 : 0) | (italic.isSelected() ? 2 : 0);
    }

    public void setSubscript(boolean on) {
        subscript.setSelected(on);
    }

    public boolean isSubscript() {
        return subscript.isSelected();
    }

    public void setSuperscript(boolean on) {
        superscript.setSelected(on);
    }

    public boolean isSuperscript() {
        return superscript.isSelected();
    }

    /**
     * @param strikeThrough 1 struck through, 0 not
     */
    public void setStrikeThrough(int strikeThrough) {
        strike.setSelected(strikeThrough != 0);
    }

    public boolean isStrikeThrough() {
        return strike.isSelected();
    }

    /**
     * @param kind 0 none, another kind underlined
     */
    public void setUnderline(int kind) {
        // Any non-zero kind checks the box, but getUnderline gives back only 1, so a kind such as
        // 2 comes back as 1.
        underline.setSelected(kind != 0);
    }

    public int getUnderline() {
        return underline.isSelected() ? 1 : 0;
    }

    /**
     * @return the size typed, or the default size when it is not a number
     */
    public float getFontSize() {
        try {
            // Surrounding spaces are trimmed first; empty or non-numeric text makes parseFloat
            // throw, and the default size is used instead.
            return Float.parseFloat(size.getText().trim());
        } catch (NumberFormatException e) {
            return com.tf.cvcalc.base.format.FormatDefaults.getDefaultFontSize();
        }
    }

    /**
     * @return the font chosen: its family, style and size; while the page is made, its own font
     */
    @Override
    public Font getFont() {
        // Swing asks for the font from the JPanel constructor, before these final fields are set,
        // so they can still be null here.
        if (name == null || size == null) {
            return super.getFont();
        }
        // The size is rounded to whole points for the Font constructor; 10.5 becomes 11.
        return new Font((String) name.getSelectedItem(), getFontStyle(), Math.round(getFontSize()));
    }
}
