package com.tf.calc.view.dlg;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.doc.func.FunctionInfo;

/**
 * The arguments of a function ("arg1", "arg2"...); OK builds the call into the active cell as its
 * formula.
 */
public class FunctionArgumentsDialog extends JDialog {

    private final CalcWindow window;
    private final JPanel fields = new JPanel(new GridLayout(0, 2));
    private final List<JTextField> arguments = new ArrayList<JTextField>();
    private FunctionInfo function;
    private boolean insertMode;

    public FunctionArgumentsDialog(CalcWindow window, boolean modal) {
        super(window, modal);
        this.window = window;
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(e -> {
            dispose();
            insert();
        });
        cancel.addActionListener(e -> cancel());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(ok);
    }

    /**
     * @param insertMode whether the call is typed into an entry still being written
     */
    public void setInsertMode(boolean insertMode) {
        this.insertMode = insertMode;
    }

    /**
     * Lays out the fields of the arguments of the function, filled from the call being typed.
     *
     * @param argIndex the argument that takes the focus, from 1
     * @param call     the name and arguments of the call being typed, or null
     * @return true
     */
    public boolean setup(FunctionInfo function, int argIndex, List<?> call) {
        this.function = function;
        setTitle(function.getName());
        String[] names = function.getArguments();
        for (int i = 0; i < names.length; i++) {
            JTextField arg = new JTextField(16);
            arg.setName("arg" + (i + 1));
            if (call != null && i + 1 < call.size()) {
                arg.setText(String.valueOf(call.get(i + 1)).trim());
            }
            fields.add(new JLabel(names[i]));
            fields.add(arg);
            arguments.add(arg);
        }
        return true;
    }

    /**
     * Closes the dialog and gives the focus back to the grid.
     */
    public void cancel() {
        dispose();
        window.getBookView().requestFocus();
    }

    /**
     * Puts the call into the active cell, in place of the entry being typed, or in insert mode in
     * place of the open call that ends it.
     */
    private void insert() {
        String entry = window.getBookView().getViewEditor().getTextEditor().getText();
        String before = insertMode ? entry.substring(0, entry.toUpperCase().lastIndexOf(function.getName() + "(")) : "=";
        StringBuilder call = new StringBuilder(before).append(function.getName()).append('(');
        for (JTextField arg : arguments) {
            call.append(arg == arguments.get(0) ? "" : ",").append(arg.getText().trim());
        }
        while (call.charAt(call.length() - 1) == ',') {
            call.setLength(call.length() - 1);
        }
        call.append(')');
        BookView view = window.getBookView();
        if (!view.isEditing()) {
            view.startEditing(view.getActiveSheetView(), "");
        }
        view.getViewEditor().getTextEditor().setText(call.toString());
        view.getViewEditor().stopEditing();
        view.setFunctionWizardActive(false);
    }
}
