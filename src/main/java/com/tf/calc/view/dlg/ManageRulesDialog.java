/*
 * Works on copies of the active sheet's conditional format rules, listing those whose range meets
 * the selection or, with the second scope, all of them. Edit opens the rule dialog on the selected
 * copy and Delete drops it from the working list, and both set a shared flag when something
 * changed. On OK with the flag set, the table's previous rules are snapshotted and each working
 * rule is added to the table. One edit holding the old and new lists then goes on the undo stack,
 * and the book is marked modified.
 */
package com.tf.calc.view.dlg;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.undo.ConditionalFormatEdit;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.doc.ConditionalFormatRule;
import com.tf.cvcalc.doc.ConditionalFormatTable;
import com.tf.cvcalc.view.BaseWindow;

/**
 * Lists the conditional format rules of the selection or of the sheet, first rule first; its
 * buttons edit and delete them. OK keeps the changes as one undo step.
 */
public class ManageRulesDialog extends JDialog {

    public ManageRulesDialog(BaseWindow responder) {
        super((Window) responder, CalcStrings.getString("ID_MENU_ITEM_CONDITIONAL_FORMATTING_MANAGE_RULES"),
                ModalityType.APPLICATION_MODAL);
        CalcWindow window = (CalcWindow) responder;
        Sheet sheet = window.getActiveSheet();
        ConditionalFormatTable table = sheet.getConditionalFormats();
        // the rules are edited as copies, which take the place of all the rules on OK
        List<ConditionalFormatRule> work = new ArrayList<ConditionalFormatRule>();
        for (ConditionalFormatRule rule : table.getRules()) {
            work.add(rule.copy());
        }
        JComboBox<String> scope = new JComboBox<String>(new String[] {CalcStrings.getString("ID_CF_SCOPE_SELECTION"),
            CalcStrings.getString("ID_CF_SCOPE_SHEET")});
        DefaultListModel<ConditionalFormatRule> shown = new DefaultListModel<ConditionalFormatRule>();
        JList<ConditionalFormatRule> list = new JList<ConditionalFormatRule>(shown);
        list.setName("rules");
        list.setCellRenderer(new DefaultListCellRenderer() {
            @Override
            public java.awt.Component getListCellRendererComponent(JList<?> l, Object value, int index,
                    boolean selected, boolean focus) {
                ConditionalFormatRule rule = (ConditionalFormatRule) value;
                // A rule names its range by an index into the table, so the description looks the
                // range up there.
                return super.getListCellRendererComponent(l, ConditionalFormatRuleDialog.describe(rule,
                        table.getRange(rule.getRangeIndex())), index, selected, focus);
            }
        });
        // Rebuilds the shown model from the working list in its order; it runs at start, on each
        // scope change and after each delete.
        Runnable fill = () -> {
            shown.clear();
            for (ConditionalFormatRule rule : work) {
                // Scope index 1 is the whole sheet; index 0 keeps only rules whose range
                // intersects the selection.
                if (scope.getSelectedIndex() == 1 || table.getRange(rule.getRangeIndex()).intersects(sheet.getSelection())) {
                    shown.addElement(rule);
                }
            }
        };
        scope.setName("scope");
        scope.addActionListener(e -> fill.run());
        fill.run();
        // This is an array so the lambdas can set the flag; it only ever turns from false to true.
        boolean[] changed = {false};
        JButton edit = new JButton(CalcStrings.getString("ID_CF_EDIT_RULE"));
        edit.addActionListener(e -> {
            ConditionalFormatRule rule = list.getSelectedValue();
            if (rule != null) {
                ConditionalFormatRuleDialog dialog = new ConditionalFormatRuleDialog(window,
                        sheet.getBook().getFormatTable(), rule, table.getRange(rule.getRangeIndex()), true, true);
                dialog.pack();
                dialog.setLocationRelativeTo(this);
                dialog.setVisible(true);
                // isApplied tells whether the rule dialog applied its changes, and the list is
                // repainted to show the rule's new description.
                changed[0] |= dialog.isApplied();
                list.repaint();
            }
        });
        JButton delete = new JButton(CalcStrings.getString("ID_CF_DELETE_RULE"));
        delete.addActionListener(e -> {
            // remove returns false when nothing was removed, for example with no selection, and
            // the flag then keeps its value.
            changed[0] |= work.remove(list.getSelectedValue());
            fill.run();
        });
        JPanel buttons = new JPanel();
        buttons.add(edit);
        buttons.add(delete);
        JPanel fields = new JPanel(new BorderLayout());
        fields.add(scope, BorderLayout.NORTH);
        fields.add(new JScrollPane(list), BorderLayout.CENTER);
        fields.add(buttons, BorderLayout.SOUTH);
        DialogUtil.layOut(this, fields, () -> {
            // With no edit or delete applied, OK changes nothing and records no edit.
            if (changed[0]) {
                List<ConditionalFormatRule> old = new ArrayList<ConditionalFormatRule>(table.getRules());
                for (ConditionalFormatRule rule : work) {
                    table.addRule(rule, false);
                }
                window.getBookView().addEdit(new ConditionalFormatEdit(window.getBookView(), sheet, old, work));
                sheet.getBook().setModified(true);
            }
        });
    }
}
