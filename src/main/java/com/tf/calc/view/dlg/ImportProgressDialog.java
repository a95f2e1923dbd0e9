package com.tf.calc.view.dlg;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import com.tf.cvcalc.ctrl.filter.txt.ImportValidator;
import com.tf.cvcalc.doc.ImportBean;
import com.tf.cvcalc.view.MainView;

/**
 * Shows the progress of an import: once shown, it asks the validator, runs the task on the event
 * thread and closes itself.
 */
public class ImportProgressDialog extends JDialog {

    /**
     * @param owner the window, a frame
     * @param title the title, may be null
     * @param validator decides whether the import goes ahead
     * @param task the import
     * @param bean what the import works on
     * @param mode not used: there is one mode
     * @param cancellable not used: the task runs on the event thread and cannot be stopped
     */
    public ImportProgressDialog(MainView owner, String title, ImportValidator validator, Runnable task,
            ImportBean bean, int mode, boolean cancellable) {
        // Modal, so the call that shows this dialog blocks until the dialog disposes itself.
        super((Frame) owner, title, true);
        JProgressBar bar = new JProgressBar();
        // The task reports no progress, so the bar only shows that work is going on.
        bar.setIndeterminate(true);
        JLabel label = new JLabel(bean.getFile().getName());
        label.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        getContentPane().add(label, BorderLayout.NORTH);
        getContentPane().add(bar, BorderLayout.CENTER);
        // The user cannot close it; only the dispose calls below close it.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent e) {
                // If the validator refuses, the dialog closes and the task never runs.
                if (!validator.validate(true, bean)) {
                    dispose();
                    return;
                }
                // after the dialog is painted
                SwingUtilities.invokeLater(() -> {
                    try {
                        task.run();
                    } finally {
                        dispose();
                    }
                });
            }
        });
    }
}
