/*
 * Lists the functions of the book's function table, filtered by a category combo box whose first
 * entry shows all of them. Each change of category clears the list model, refills it from the
 * table and selects its first function. The constructor fills the list once itself and registers
 * the dialog with the book view.
 */
package com.tf.calc.view.dlg;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;

import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.doc.func.FunctionInfo;
import com.tf.cvcalc.doc.func.FunctionTable;

/**
 * The functions that formulas may call, by category ("category", "functions").
 */
public class FunctionListDialog extends JDialog {

    protected final JComboBox<String> category = new JComboBox<String>();
    protected final DefaultListModel<FunctionInfo> model = new DefaultListModel<FunctionInfo>();
    protected final JList<FunctionInfo> functions = new JList<FunctionInfo>(model);
    private final FunctionTable table;

    public FunctionListDialog(CalcWindow window, String title) {
        super(window, title, true);
        table = window.getBook().getFunctionTable();
        category.addItem("All");
        for (String c : FunctionTable.CATEGORIES) {
            category.addItem(c);
        }
        category.setName("category");
        functions.setName("functions");
        // The listener is added after the items, so the explicit call below does the first fill.
        category.addActionListener(e -> listFunctions());
        listFunctions();
        getContentPane().add(category, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(functions), BorderLayout.CENTER);
        window.getBookView().setFunctionListDialog(this);
    }

    private void listFunctions() {
        model.clear();
        // "All" sits at index 0, so it asks the table for category -1, and the first named
        // category asks for 0.
        for (FunctionInfo f : table.getFunctions(category.getSelectedIndex() - 1)) {
            model.addElement(f);
        }
        functions.setSelectedIndex(0);
    }
}
