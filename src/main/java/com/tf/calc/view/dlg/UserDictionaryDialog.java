/*
 * Builds a modal dialog for editing the user dictionary. The words load from the preferences into
 * a list model, and the Add and Delete buttons change only that model. The callback given to
 * DialogUtil.layOut writes the model back to the preferences. Callers construct the dialog and
 * then call showDialog.
 */
package com.tf.calc.view.dlg;

import java.awt.BorderLayout;
import java.util.Collections;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import com.tf.calc.doc.CalcPreferences;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.util.DialogUtil;

/**
 * Lists the words of the user dictionary: Add puts the word of the field named "word" in, Delete
 * takes the chosen words out, OK keeps the list.
 */
public class UserDictionaryDialog extends JDialog {

    public UserDictionaryDialog(CalcWindow window) {
        super(window, CalcStrings.getString("ID_MENU_ITEM_USER_DICTIONARY"), ModalityType.APPLICATION_MODAL);
        DefaultListModel<String> words = new DefaultListModel<String>();
        words.addAll(CalcPreferences.getUserDictionary());
        JList<String> list = new JList<String>(words);
        JTextField word = new JTextField(16);
        word.setName("word");
        JPanel edit = new JPanel();
        edit.add(word);
        edit.add(DialogUtil.button("ID_ADD", () -> {
            // Blank text and words already listed are skipped, so " cat " typed after "cat" adds
            // nothing.
            if (!word.getText().isBlank() && !words.contains(word.getText().trim())) {
                words.addElement(word.getText().trim());
            }
            // The field is cleared even when nothing was added.
            word.setText("");
        }));
        edit.add(DialogUtil.button("ID_DELETE", () -> list.getSelectedValuesList().forEach(words::removeElement)));
        JPanel fields = new JPanel(new BorderLayout());
        fields.add(edit, BorderLayout.NORTH);
        fields.add(new JScrollPane(list), BorderLayout.CENTER);
        // Collections.list copies the model's words, in list order, into the list stored as the
        // dictionary.
        DialogUtil.layOut(this, fields, () -> CalcPreferences.setUserDictionary(Collections.list(words.elements())));
    }

    public void showDialog() {
        // Packing comes before centering so the dialog is placed at its final size; for this modal
        // dialog, setVisible blocks until it closes.
        pack();
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }
}
