/*
 * Adds OK and Cancel to the function list dialog. OK closes the list and, if a function is
 * selected, opens that function's arguments dialog with the focus on the first argument, no call
 * being typed and insert mode off.
 */
package com.tf.calc.view.dlg;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.action.InsertFunctionAction;

/**
 * Chooses a function by category; OK opens its arguments dialog.
 */
public class InsertFunctionDialog extends FunctionListDialog {

    public InsertFunctionDialog(CalcWindow window) {
        super(window, CalcStrings.getString("ID_MENU_ITEM_FUNCTION"));
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(e -> {
            dispose();
            // With nothing selected, OK only closes the dialog.
            if (functions.getSelectedValue() != null) {
                // With insert mode off, the arguments dialog writes a fresh formula starting with
                // "=" instead of splicing into typed text.
                InsertFunctionAction.showFunctionDialog(functions.getSelectedValue(), 1, null, false);
            }
        });
        cancel.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(ok);
    }
}
