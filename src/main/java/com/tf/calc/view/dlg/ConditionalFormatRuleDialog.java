package com.tf.calc.view.dlg;

import java.awt.GridLayout;
import java.awt.Window;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.undo.ConditionalFormatEdit;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.base.format.FormatTable;
import com.tf.cvcalc.base.func.FormulaEngine;
import com.tf.cvcalc.doc.ConditionalFormatRule;
import com.tf.cvcalc.doc.ConditionalFormatTable;
import com.tf.cvcalc.doc.RangeList;

/**
 * A rule of conditional formatting: the cell value compared with one or two values (a value
 * starting with '=' is a formula), or a formula that is true; and the font colour, bold, italic
 * and fill it gives. OK adds a new rule on the ranges as one undo step, or sets the rule edited
 * for the Manage Rules dialog, which records the step.
 */
public class ConditionalFormatRuleDialog extends JDialog {

    /** The keys of the comparisons after "ID_CF_", by the rule's operator index. */
    private static final String[] OPERATORS = {"BETWEEN", "NOT_BETWEEN", "EQUAL", "NOT_EQUAL", "GREATER", "LESS",
        "GREATER_OR_EQUAL", "LESS_OR_EQUAL"};

    /**
     * This is set only by OK, so a cancelled dialog leaves it false.
     */
    private boolean applied;

    /**
     * @param formats the book's formats
     * @param rule    the rule edited, or null for a new one
     * @param editing whether the rule is edited for the Manage Rules dialog
     */
    public ConditionalFormatRuleDialog(CalcWindow window, FormatTable formats, ConditionalFormatRule rule,
            RangeList ranges, boolean editing, boolean modal) {
        super((Window) window, CalcStrings.getString(editing ? "ID_CF_EDIT_RULE"
                : "ID_MENU_ITEM_CONDITIONAL_FORMATTING_NEW_RULE"), modal ? ModalityType.APPLICATION_MODAL
                : ModalityType.MODELESS);
        Sheet sheet = window.getActiveSheet();
        JComboBox<String> type = new JComboBox<String>(new String[] {CalcStrings.getString("ID_CF_CELL_VALUE"),
            CalcStrings.getString("ID_CF_FORMULA")});
        JComboBox<String> operator = new JComboBox<String>();
        for (String key : OPERATORS) {
            operator.addItem(CalcStrings.getString("ID_CF_" + key));
        }
        JTextField value1 = new JTextField(12);
        JTextField value2 = new JTextField(12);
        // A new rule starts with colour 0 for both the font and the fill.
        JComboBox<Byte> fontColor = FormatObjectDialog.colors(sheet, rule == null ? 0 : rule.getFontColor());
        JCheckBox bold = new JCheckBox(CalcStrings.getString("ID_CF_BOLD"), rule != null && rule.isBold());
        JCheckBox italic = new JCheckBox(CalcStrings.getString("ID_CF_ITALIC"), rule != null && rule.isItalic());
        JComboBox<Byte> fill = FormatObjectDialog.colors(sheet, rule == null ? 0 : rule.getFillColor());
        if (rule != null) {
            // The combo indices are the rule's own values. The type items must keep the order of
            // CELL_VALUE and FORMULA, and the operator items the order of OPERATORS.
            type.setSelectedIndex(rule.getType());
            operator.setSelectedIndex(rule.getOperator());
            // Stored formulas have no '=', so the fields show them with one, and formula() removes
            // it again on OK. A missing second formula leaves its field blank.
            value1.setText("=" + rule.getFormula1());
            value2.setText(rule.getFormula2() == null ? "" : "=" + rule.getFormula2());
        }
        Runnable enable = () -> {
            operator.setEnabled(type.getSelectedIndex() == ConditionalFormatRule.CELL_VALUE);
            // Only BETWEEN and NOT_BETWEEN, the first two operators, take a second value, and only
            // in a cell value rule.
            value2.setEnabled(operator.isEnabled() && operator.getSelectedIndex() < 2);
        };
        type.addActionListener(e -> enable.run());
        operator.addActionListener(e -> enable.run());
        enable.run();
        JPanel fields = new JPanel(new GridLayout(0, 2));
        // These are pairs of a name and its component. The name becomes the component's name and,
        // upper-cased after "ID_CF_", its label key: "fontColor" gives ID_CF_FONTCOLOR.
        Object[] named = {"type", type, "operator", operator, "value1", value1, "value2", value2,
            "fontColor", fontColor, "fill", fill};
        for (int i = 0; i < named.length; i += 2) {
            ((java.awt.Component) named[i + 1]).setName((String) named[i]);
            fields.add(new JLabel(CalcStrings.getString("ID_CF_" + ((String) named[i]).toUpperCase())));
            fields.add((java.awt.Component) named[i + 1]);
        }
        fields.add(bold);
        fields.add(italic);
        DialogUtil.layOut(this, fields, () -> {
            // When editing, the given rule is changed in place; otherwise a new rule is made.
            ConditionalFormatRule r = editing ? rule : new ConditionalFormatRule(0, 0, null, null, 0);
            r.setCondition(type.getSelectedIndex(), operator.getSelectedIndex(), formula(value1.getText()),
                    value2.isEnabled() ? formula(value2.getText()) : null);
            r.setFormat((Byte) fontColor.getSelectedItem(), bold.isSelected(), italic.isSelected(),
                    (Byte) fill.getSelectedItem());
            applied = true;
            // Only a new rule is added and recorded as an undo step here. An edited rule's step is
            // left to the Manage Rules dialog.
            if (!editing) {
                ConditionalFormatTable table = sheet.getConditionalFormats();
                r.setRangeIndex(table.addRange(ranges));
                table.addRule(r, false);
                List<ConditionalFormatRule> added = new ArrayList<ConditionalFormatRule>();
                added.add(r);
                // The edit goes from an empty list of rules to the one added, so undoing it takes
                // the rule out.
                window.getBookView().addEdit(new ConditionalFormatEdit(window.getBookView(), sheet,
                        new ArrayList<ConditionalFormatRule>(), added));
                sheet.getBook().setModified(true);
            }
        });
    }

    /**
     * @return whether OK was pressed
     */
    public boolean isApplied() {
        return applied;
    }

    /**
     * @return the formula of a value as typed: after '=' a formula, else a number, boolean or text
     */
    private static String formula(String text) {
        Object value = FormulaEngine.parseInput(text.trim());
        // A leading '=' keeps the rest as typed. A Double is written plainly, so "1.50" gives 1.5
        // and "1E3" gives 1000. Text has its quotes doubled and is then quoted, so ab"c gives
        // "ab""c". Any other value is upper-cased.
        return text.startsWith("=") ? text.substring(1) : value instanceof String || value == null
                ? "\"" + text.replace("\"", "\"\"") + "\"" : value instanceof Double
                ? BigDecimal.valueOf((Double) value).stripTrailingZeros().toPlainString() : value.toString().toUpperCase();
    }

    /**
     * @return the text of a rule in the list of the Manage Rules dialog, with the ranges it applies to
     */
    static String describe(ConditionalFormatRule rule, RangeList ranges) {
        // Formulas are stored without '=', so each is shown with one. The ranges are joined by
        // commas after three spaces.
        String text = rule.getType() == ConditionalFormatRule.FORMULA
                ? CalcStrings.getString("ID_CF_FORMULA") + " =" + rule.getFormula1()
                : CalcStrings.getString("ID_CF_CELL_VALUE") + " " + CalcStrings.getString("ID_CF_"
                        + OPERATORS[rule.getOperator()]) + " =" + rule.getFormula1();
        if (rule.getFormula2() != null) {
            text += " " + CalcStrings.getString("ID_CF_AND") + " =" + rule.getFormula2();
        }
        StringBuilder where = new StringBuilder();
        for (int i = 0; i < ranges.getCount(); i++) {
            where.append(i > 0 ? "," : "").append(ranges.getRange(i));
        }
        return text + "   " + where;
    }
}
