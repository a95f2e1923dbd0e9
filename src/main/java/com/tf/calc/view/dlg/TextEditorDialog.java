package com.tf.calc.view.dlg;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;

/**
 * A larger editor of the active cell, sharing the text of the cell editor: OK commits it, Cancel
 * drops it.
 */
public class TextEditorDialog extends JDialog {

    private final BookView view;

    private TextEditorDialog(CalcWindow window) {
        // Not modal, so the rest of the window stays usable while it is open.
        super(window, CalcStrings.getString("ID_TITLE_TEXT_EDITOR"), false);
        view = window.getBookView();
        // The area shares the cell editor's document, so text typed in either shows in both and
        // nothing is copied on OK.
        JTextArea area = new JTextArea(view.getViewEditor().getTextEditor().getDocument(), null, 10, 40);
        JButton ok = new JButton(CalcStrings.getString("ID_LABEL_OK"));
        JButton cancel = new JButton(CalcStrings.getString("ID_LABEL_CANCEL"));
        ok.addActionListener(e -> commit());
        cancel.addActionListener(e -> {
            // The typed text is dropped before the dialog closes.
            view.getViewEditor().cancelEditing();
            dispose();
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(new JScrollPane(area), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                // Runs once the dialog is disposed, by OK or Cancel, so the view drops its
                // reference.
                view.setTextEditorDialog(null);
            }
        });
        pack();
        setLocationRelativeTo(window);
    }

    /**
     * Starts editing the active cell of the window, if it is not, and shows the dialog on it.
     */
    public static void open(CalcWindow window) {
        BookView view = window.getBookView();
        // Editing must be on before the dialog is built, as the area uses the editor's document.
        if (!view.isEditing()) {
            view.getViewEditor().startEditing(view.getActiveSheetView(),
                    view.getActiveSheetView().getCellContent(), false);
        }
        TextEditorDialog dialog = new TextEditorDialog(window);
        view.setTextEditorDialog(dialog);
        dialog.setVisible(true);
    }

    /**
     * Commits the text into the cell and closes the dialog.
     */
    public void commit() {
        view.getViewEditor().stopEditing();
        // When stopping leaves editing on, the dialog stays open with the text to correct.
        if (!view.isEditing()) {
            dispose();
        }
    }
}
