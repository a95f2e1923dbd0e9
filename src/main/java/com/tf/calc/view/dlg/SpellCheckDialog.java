package com.tf.calc.view.dlg;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import com.tf.calc.doc.CalcPreferences;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.undo.SheetEdit;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.DocumentSettings;
import com.tf.cvcalc.view.ViewUtil;

/**
 * The spelling check of the text of the selected cells: it stops at each word that is neither in
 * the word list of the machine (setting WordList) nor in the user dictionary, offers the known
 * words one letter away, and changes the word, ignores it or adds it to the user dictionary. The
 * fields are named "word" and "change", the list "suggestions".
 */
public class SpellCheckDialog extends JDialog {

    /**
     * A word is a run of letters, and apostrophes join letter runs: "don't" is one word, while
     * "abc123" yields only "abc" and a trailing apostrophe is left out.
     */
    private static final Pattern WORD = Pattern.compile("\\p{L}+(?:'\\p{L}+)*");
    /**
     * Loaded on first use and shared by every dialog for the life of the process; a later change
     * of the WordList setting is not read.
     */
    private static Set<String> wordList;

    private final BookView view;
    private final Sheet sheet;
    private final List<Long> cells = new ArrayList<Long>();
    private final JTextField word = new JTextField(20);
    private final JTextField change = new JTextField(20);
    private final JList<String> suggestions = new JList<String>();
    /** The cell being checked, counted in {@link #cells}, where its next word begins, and the unknown word. */
    private int index;
    private int pos;
    private int start;
    private int end;

    public SpellCheckDialog(CalcWindow window) {
        super(window, CalcStrings.getString("ID_MENU_ITEM_SPELLING"), ModalityType.APPLICATION_MODAL);
        view = window.getBookView();
        sheet = window.getActiveSheet();
        // A key holds the row above bit 16 and the column in the low 16 bits (row 2, column 3 is
        // 131075), so the sorted keys go row by row, left to right. Only cells in the map are
        // visited, and the contains check keeps a cell of overlapping ranges from being listed
        // twice.
        for (long key : new TreeSet<Long>(sheet.getCellMap().keySet())) {
            for (CellRange r : sheet.getSelection().getRanges()) {
                if (r.contains((int) (key >> 16), (int) (key & 0xFFFF)) && !cells.contains(key)) {
                    cells.add(key);
                }
            }
        }
        word.setName("word");
        // Read only, so Add always puts the word exactly as found into the dictionary.
        word.setEditable(false);
        change.setName("change");
        suggestions.setName("suggestions");
        suggestions.addListSelectionListener(e -> {
            if (suggestions.getSelectedValue() != null) {
                change.setText(suggestions.getSelectedValue());
            }
        });
        JPanel fields = new JPanel(new GridLayout(0, 2));
        fields.add(new JLabel(CalcStrings.getString("ID_NOT_IN_DICTIONARY")));
        fields.add(word);
        fields.add(new JLabel(CalcStrings.getString("ID_CHANGE_TO")));
        fields.add(change);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        // Ignore needs no task: pos already lies past the word, so next() resumes after it.
        buttons.add(button("ID_IGNORE", () -> { }));
        buttons.add(button("ID_CHANGE", this::changeWord));
        // The dictionary is read, extended and written back; isKnown reads it on every call, so
        // the word counts as known for the rest of this check.
        buttons.add(button("ID_ADD_TO_DICTIONARY", () -> {
            List<String> words = CalcPreferences.getUserDictionary();
            words.add(word.getText());
            CalcPreferences.setUserDictionary(words);
        }));
        JButton close = new JButton(CalcStrings.getString("ID_CLOSE"));
        close.addActionListener(e -> dispose());
        buttons.add(close);
        getContentPane().add(fields, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(suggestions), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
    }

    private JButton button(String key, Runnable task) {
        JButton b = new JButton(CalcStrings.getString(key));
        // Every button runs its task and then moves on; when no unknown word is left the dialog
        // closes itself.
        b.addActionListener(e -> {
            task.run();
            next();
        });
        return b;
    }

    /**
     * Shows the dialog at the first unknown word, or tells that there is none.
     */
    public void showDialog() {
        // The search runs before showing, so no dialog appears when every word is known.
        if (findNext()) {
            pack();
            setLocationRelativeTo(getOwner());
            setVisible(true);
        } else {
            done();
        }
    }

    private void next() {
        if (!findNext()) {
            // The dialog is closed before the message is shown.
            dispose();
            done();
        }
    }

    private void done() {
        ViewUtil.showMessage(getOwner(), CalcStrings.getString("ID_MSG_SPELL_CHECK_DONE"), JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Goes to the next unknown word of the text cells, selects its cell and offers its suggestions.
     *
     * @return whether there is one
     */
    private boolean findNext() {
        // pos goes back to 0 only when moving to the next cell; a return keeps index and pos, so
        // the next call resumes in the same cell after the word.
        for (; index < cells.size(); index++, pos = 0) {
            int row = (int) (cells.get(index) >> 16);
            int col = (int) (cells.get(index) & 0xFFFF);
            Cell cell = sheet.getCell(row, col);
            // Formulas and non-text values are skipped: only typed text is checked.
            if (cell.getFormula() != null || !(cell.getValue() instanceof String)) {
                continue;
            }
            Matcher m = WORD.matcher((String) cell.getValue());
            // pos is moved past the match before the check, so a word that is returned is already
            // passed.
            while (m.find(pos)) {
                pos = m.end();
                if (!isKnown(m.group())) {
                    start = m.start();
                    end = m.end();
                    word.setText(m.group());
                    List<String> offered = suggest(m.group());
                    suggestions.setListData(offered.toArray(new String[0]));
                    // With no suggestions the field holds the word itself, so Change without an
                    // edit leaves the text as it was.
                    change.setText(offered.isEmpty() ? m.group() : offered.get(0));
                    view.getActiveSheetView().selectCell(row, col);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Puts the text of the change field in place of the word, as one undoable step.
     */
    private void changeWord() {
        int row = (int) (cells.get(index) >> 16);
        int col = (int) (cells.get(index) & 0xFFFF);
        String text = (String) sheet.getCell(row, col).getValue();
        // The edit is created before setInput and ended after it, so it holds the cell both before
        // and after the change.
        view.beginEdit();
        SheetEdit edit = new SheetEdit(view, sheet, new CellRange(row, col, row, col));
        // start and end are the offsets of the word that findNext found in this same cell text.
        sheet.setInput(row, col, text.substring(0, start) + change.getText() + text.substring(end));
        edit.end();
        view.addEdit(edit);
        view.endEdit();
        view.repaint();
        // Resumes right after the replacement, so it is not checked again: "teh cat" with start 0,
        // end 3 and "the" gives pos 3.
        pos = start + change.getText().length();
    }

    /**
     * @return whether the word list or the user dictionary holds the word, as written or in lower case
     */
    static boolean isKnown(String w) {
        // The user dictionary matches in any case; the word list only as written or in lower case,
        // so the entry "apple" matches "Apple" but the entry "Paris" matches only "Paris".
        Set<String> words = wordList();
        for (String u : CalcPreferences.getUserDictionary()) {
            if (u.equalsIgnoreCase(w)) {
                return true;
            }
        }
        return words.contains(w) || words.contains(w.toLowerCase(Locale.ROOT));
    }

    /**
     * @return the known words one letter away from the word: a letter left out, swapped, changed or put in
     */
    static List<String> suggest(String w) {
        // Only a to z are put in or changed, so letters outside them are never offered. A word of
        // n letters gives n + (n - 1) + 26(n + 1) + 26n candidates: 187 for "teh".
        String lower = w.toLowerCase(Locale.ROOT);
        // The sorted set drops duplicates, as the same word can come from several edits.
        Set<String> found = new TreeSet<String>();
        for (int i = 0; i <= lower.length(); i++) {
            String a = lower.substring(0, i);
            String b = lower.substring(i);
            List<String> edits = new ArrayList<String>();
            if (!b.isEmpty()) {
                edits.add(a + b.substring(1));
            }
            if (b.length() > 1) {
                edits.add(a + b.charAt(1) + b.charAt(0) + b.substring(2));
            }
            for (char c = 'a'; c <= 'z'; c++) {
                edits.add(a + c + b);
                if (!b.isEmpty()) {
                    edits.add(a + c + b.substring(1));
                }
            }
            for (String e : edits) {
                // The empty string comes from dropping the only letter of a one-letter word;
                // changing a letter to itself gives the word back, which is never offered.
                if (!e.isEmpty() && !e.equals(lower) && isKnown(e)) {
                    // The suggestion takes a capital first letter when the word has one.
                    found.add(Character.isUpperCase(w.charAt(0)) ? Character.toUpperCase(e.charAt(0)) + e.substring(1) : e);
                }
            }
        }
        return new ArrayList<String>(found);
    }

    /**
     * Synchronized, so two first calls load the list once.
     */
    private static synchronized Set<String> wordList() {
        if (wordList == null) {
            wordList = new HashSet<String>();
            try {
                String path = String.valueOf(DocumentSettings.getInstance().getValue("WordList"));
                // Lines are trimmed, so lines ending in "\r\n" still match.
                for (String w : new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8).split("\n")) {
                    wordList.add(w.trim());
                }
            } catch (IOException e) {
                // no word list: every word is unknown
            }
        }
        return wordList;
    }
}
