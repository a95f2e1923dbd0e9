package com.tf.calc.view.dlg;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

import com.tf.calc.doc.CalcStrings;

/**
 * The symbols of a font; a click on one types it into the text being edited. The buttons of the
 * symbols are named by their character, the font chooser "font".
 */
public class SymbolDialog extends JDialog {

    /** The characters offered: the Latin-1 symbols and letters, and the euro sign. */
    private static final String SYMBOLS = new String(java.util.stream.IntStream.rangeClosed(0xA1, 0xFF)
            .toArray(), 0, 0xFF - 0xA1 + 1) + "\u20AC";

    private final JComboBox<String> font = new JComboBox<String>();
    /**
     * Zero rows lets the grid grow: the 95 characters from 0xA1 to 0xFF plus the euro sign make
     * 96, six full rows of 16.
     */
    private final JPanel symbols = new JPanel(new GridLayout(0, 16));
    private JTextComponent target;

    /**
     * @param mode 1: the dialog stays open beside the window while symbols are typed
     */
    public SymbolDialog(Window owner, int mode) {
        // Modeless, so the user keeps typing in the target while the dialog stays open.
        super(owner, CalcStrings.getString("ID_MENU_ITEM_SYMBOL"), ModalityType.MODELESS);
        font.setName("font");
        font.addActionListener(e -> showSymbols());
        JButton close = new JButton(CalcStrings.getString("ID_CLOSE"));
        // Close only hides, so the same dialog and its fonts can be shown again.
        close.addActionListener(e -> setVisible(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(close);
        getContentPane().add(font, BorderLayout.NORTH);
        getContentPane().add(symbols, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
    }

    /**
     * Sets the text that the symbols go into.
     */
    public void setTextComponent(JTextComponent target) {
        this.target = target;
    }

    /**
     * Lists the fonts and shows the symbols in the chosen one.
     */
    public void initFonts(String[] fonts, Object chosen) {
        font.removeAllItems();
        for (String f : fonts) {
            font.addItem(f);
        }
        // showSymbols is also called directly, since no action event comes when the chosen font is
        // already selected.
        font.setSelectedItem(chosen);
        showSymbols();
    }

    private void showSymbols() {
        // Clearing first makes a font change replace the buttons rather than add more.
        symbols.removeAll();
        Font shown = new Font((String) font.getSelectedItem(), Font.PLAIN, 14);
        for (char c : SYMBOLS.toCharArray()) {
            JButton b = new JButton(String.valueOf(c));
            b.setName(String.valueOf(c));
            b.setFont(shown);
            b.setMargin(new java.awt.Insets(1, 1, 1, 1));
            b.addActionListener(e -> {
                // Inserts at the caret, replacing any selected text; with no target set a click
                // does nothing.
                if (target != null) {
                    target.replaceSelection(String.valueOf(c));
                }
            });
            symbols.add(b);
        }
        symbols.revalidate();
    }

    /**
     * Places the dialog beside its window.
     */
    public void placeDialog(Component dialog) {
        setLocationRelativeTo(getOwner());
    }
}
