package com.tf.calc.view.dlg;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.base.func.FormulaEngine;
import com.tf.cvcalc.base.func.FormulaError;
import com.tf.cvcalc.view.CalcFrame;

/**
 * Steps through the formula of the active cell: each press of Evaluate puts the value of the next
 * part in its place, the cell references first, then the innermost parentheses or function call,
 * until the result. The steps show one a line in the area named "steps".
 */
public class EvaluateFormulaDialog extends JDialog {

    /** A cell reference of this sheet that is no corner of a range. */
    private static final Pattern CELL = Pattern.compile(
            "(?<![\\p{L}\\p{N}_.$:!])\\$?[A-Za-z]{1,3}\\$?\\d{1,7}(?![\\p{L}\\p{N}_.(:!])");

    private final JTextArea steps = new JTextArea(8, 40);
    private final JButton evaluate = new JButton(CalcStrings.getString("ID_EVALUATE"));
    private final Sheet sheet;
    private final int row;
    private final int col;
    /** The formula as far as it was evaluated, without '=', or null after the result. */
    private String formula;

    public EvaluateFormulaDialog(CalcFrame frame, boolean modal) {
        super((Window) frame, CalcStrings.getString("ID_MENU_ITEM_FORMULA_AUDITING_EVALUATE_FORMULA"),
                modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        sheet = frame.getActiveSheet();
        row = sheet.getSelection().getRow();
        col = sheet.getSelection().getCol();
        // This is null when the cell holds no formula. Then the cell's text is shown and Evaluate
        // stays disabled.
        formula = sheet.getCell(row, col).getFormula();
        steps.setName("steps");
        steps.setEditable(false);
        steps.setText(formula == null ? sheet.getCellText(row, col) : "=" + formula);
        evaluate.setEnabled(formula != null);
        evaluate.addActionListener(e -> step());
        JButton close = new JButton(CalcStrings.getString("ID_CLOSE"));
        close.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(evaluate);
        buttons.add(close);
        getContentPane().add(new JScrollPane(steps), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
    }

    /**
     * Evaluates the next part of the formula, or the whole formula when no part is left.
     */
    private void step() {
        // String literals become spaces of the same length. This way a reference or parenthesis
        // inside quotes is never taken, and positions still match formula.
        String masked = Pattern.compile("\"[^\"]*\"").matcher(formula).replaceAll(q -> " ".repeat(q.group().length()));
        int start = -1;
        int end = -1;
        Matcher m = CELL.matcher(masked);
        // References go first, leftmost first. For example, with A1 holding 3, =SUM(A1,2)+B2
        // becomes =SUM(3,2)+B2.
        if (m.find()) {
            start = m.start();
            end = m.end();
        } else if (masked.indexOf(')') > 0) {
            end = masked.indexOf(')') + 1;
            start = masked.lastIndexOf('(', end);
            while (start > 0 && masked.substring(start - 1, start).matches("[\\p{L}\\p{N}_.]")) {
                start--;
            }
        }
        // The whole formula is evaluated, ending the steps, when no part was found or the part
        // found spans the whole formula.
        boolean whole = start <= 0 && (end < 0 || end == formula.length());
        Object value = FormulaEngine.evaluate(sheet, row, col, whole ? formula : formula.substring(start, end));
        // An error value ends the steps at once and is shown as the result.
        if (whole || value instanceof FormulaError) {
            steps.append("\n" + literal(value));
            formula = null;
            evaluate.setEnabled(false);
        } else {
            // The value goes back as a literal so that the next step can parse it.
            formula = formula.substring(0, start) + literal(value) + formula.substring(end);
            steps.append("\n=" + formula);
        }
    }

    /**
     * @return the value written as a formula writes it
     */
    private static String literal(Object value) {
        if (value instanceof Double d) {
            // Trailing zeros are dropped in plain form: 2.50 gives 2.5 and 1E3 gives 1000.
            return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
        }
        if (value instanceof Boolean b) {
            return b ? "TRUE" : "FALSE";
        }
        // Inner quotes are doubled as formula text needs. Any other value, errors included, is
        // written by String.valueOf.
        return value instanceof String s ? "\"" + s.replace("\"", "\"\"") + "\"" : String.valueOf(value);
    }
}
