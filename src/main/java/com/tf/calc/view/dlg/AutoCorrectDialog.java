/*
 * Builds an application-modal dialog over the AutoCorrect pairs read from the preferences. Add and
 * Delete change the map the dialog holds, and the show runnable rebuilds the list from that map
 * after each change. Only OK writes the map back through the preferences. showDialog sizes the
 * dialog, centres it on its owner and shows it.
 */
package com.tf.calc.view.dlg;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import com.tf.calc.doc.CalcPreferences;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.util.DialogUtil;

/**
 * Edits the AutoCorrect list: Add puts the text of the field named "replace" in, replaced by that
 * of "with"; Delete takes the chosen pairs out; OK keeps the list.
 */
public class AutoCorrectDialog extends JDialog {

    public AutoCorrectDialog(CalcWindow window) {
        super(window, CalcStrings.getString("ID_MENU_ITEM_AUTOCORRECT"), ModalityType.APPLICATION_MODAL);
        Map<String, String> pairs = CalcPreferences.getAutoCorrect();
        DefaultListModel<String> shown = new DefaultListModel<String>();
        Runnable show = () -> {
            shown.clear();
            // Each entry shows as "from → to", in the map's iteration order, which Delete relies
            // on.
            pairs.forEach((from, to) -> shown.addElement(from + " \u2192 " + to));
        };
        show.run();
        JList<String> list = new JList<String>(shown);
        JTextField replace = new JTextField(10);
        JTextField with = new JTextField(10);
        replace.setName("replace");
        with.setName("with");
        JPanel edit = new JPanel();
        edit.add(new JLabel(CalcStrings.getString("ID_REPLACE")));
        edit.add(replace);
        edit.add(new JLabel(CalcStrings.getString("ID_WITH")));
        edit.add(with);
        edit.add(DialogUtil.button("ID_ADD", () -> {
            // A blank replace text adds nothing. The key is trimmed but the replacement is kept as
            // typed, and adding a key already present overwrites its replacement.
            if (!replace.getText().isBlank()) {
                pairs.put(replace.getText().trim(), with.getText());
                show.run();
            }
        }));
        edit.add(DialogUtil.button("ID_DELETE", () -> {
            // Selected rows map to keys by position. The key array is taken in the list's own
            // order before anything is removed, so removals in the loop do not shift later
            // indices; selecting rows 0 and 2 removes the first and third keys.
            Object[] keys = pairs.keySet().toArray();
            for (int i : list.getSelectedIndices()) {
                pairs.remove(keys[i]);
            }
            show.run();
        }));
        JPanel fields = new JPanel(new BorderLayout());
        fields.add(edit, BorderLayout.NORTH);
        fields.add(new JScrollPane(list), BorderLayout.CENTER);
        // The lambda given here stores the edited map through the preferences when OK is pressed.
        DialogUtil.layOut(this, fields, () -> CalcPreferences.setAutoCorrect(pairs));
    }

    public void showDialog() {
        pack();
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }
}
