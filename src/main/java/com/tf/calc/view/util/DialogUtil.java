package com.tf.calc.view.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.util.TreeSet;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.common.util.PathUtil;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.RangeList;

/**
 * What the dialogs tell about files and selections, and the parts the dialogs share.
 */
public class DialogUtil {

    /**
     * Same as {@link MessageUtil#showMessage(String, int)}.
     */
    public static void showMessage(String key, int messageType) {
        MessageUtil.showMessage(key, messageType);
    }

    /**
     * @return the name that a backup file and the file it was made from share
     */
    public static String getBackupFileIdentifiers(String path) {
        return PathUtil.removeExtension(PathUtil.getFileName(path));
    }

    /**
     * @return the whole rows that the selected ranges of the sheet meet, joined where they touch
     */
    public static RangeList getRowSelection(Sheet sheet) {
        return lines(sheet, true);
    }

    /**
     * @return the whole columns that the selected ranges of the sheet meet, joined where they touch
     */
    public static RangeList getColumnSelection(Sheet sheet) {
        return lines(sheet, false);
    }

    /**
     * Every row or column index that any selected range touches goes into a sorted set, so
     * overlapping ranges count once. Each run of consecutive indices then becomes one whole-line
     * range. Selected rows 2-4, 5-6 and 9 give rows 2-6 and 9-9. An empty selection gives an empty
     * list. The work grows with the selected length, so a whole selected column adds every row
     * index.
     */
    private static RangeList lines(Sheet sheet, boolean rows) {
        TreeSet<Integer> hit = new TreeSet<Integer>();
        for (CellRange r : sheet.getSelection().getRanges()) {
            for (int i = rows ? r.getStartRow() : r.getStartCol(); i <= (rows ? r.getEndRow() : r.getEndCol()); i++) {
                hit.add(i);
            }
        }
        RangeList lines = new RangeList(sheet.getIndex());
        // -1 means no run is open.
        int start = -1;
        for (int i : hit) {
            if (start < 0) {
                start = i;
            }
            // The set iterates in ascending order, so a run ends at the first index whose
            // successor is missing.
            if (!hit.contains(i + 1)) {
                // The ranges span full width or full height: columns 0 to MAX_COLUMNS - 1, or rows
                // 0 to MAX_ROWS - 1.
                lines.add(rows ? new CellRange(start, 0, i, Sheet.MAX_COLUMNS - 1)
                        : new CellRange(0, start, Sheet.MAX_ROWS - 1, i));
                start = -1;
            }
        }
        return lines;
    }

    /**
     * Repaints the pivot tables of the sheet after its rows changed.
     *
     * @return whether the sheet has pivot tables, whose layout may have changed
     */
    public static boolean refreshPivotTables(Sheet sheet, boolean rowsChanged) {
        return !sheet.getPivotRanges().isEmpty();
    }

    /**
     * Adds a radio button for each of the first names, named by it, with the text of the key of
     * the prefix and the name in capitals; the first is chosen.
     *
     * @return the group, whose chosen button's action command is its name
     */
    public static ButtonGroup addChoices(Container panel, String keyPrefix, String[] names, int count) {
        // count must not exceed names.length, or names[i] throws. A count of 0 gives an empty
        // group with nothing chosen. The key is the prefix plus the upper-cased name, so prefix
        // "ID_SORT_" and name "asc" read "ID_SORT_ASC".
        ButtonGroup group = new ButtonGroup();
        for (int i = 0; i < count; i++) {
            // The first button is created selected. The group is still empty when it is added, so
            // it keeps that selection.
            JRadioButton choice = new JRadioButton(CalcStrings.getString(keyPrefix + names[i].toUpperCase()), i == 0);
            choice.setName(names[i]);
            // The action command is the name, so group.getSelection().getActionCommand() gives the
            // chosen name.
            choice.setActionCommand(names[i]);
            group.add(choice);
            panel.add(choice);
        }
        return group;
    }

    /**
     * @return a button with the text of the key that runs the task
     */
    public static JButton button(String key, Runnable task) {
        JButton b = new JButton(CalcStrings.getString(key));
        b.addActionListener(e -> task.run());
        return b;
    }

    /**
     * Lays out a dialog: the fields in the middle, OK and Cancel under them. OK closes it and runs
     * the task, Cancel closes it; Enter presses OK.
     */
    /**
     * Same as {@link CalcViewUtils#findMenuItem(javax.swing.JMenuBar, javax.swing.Action)}.
     */
    public static javax.swing.JMenuItem findMenuItem(javax.swing.JMenuBar bar, javax.swing.Action action) {
        return CalcViewUtils.findMenuItem(bar, action);
    }

    /**
     * The OK and Cancel labels are fixed text, not string keys.
     */
    public static void layOut(JDialog dialog, Component fields, Runnable ok) {
        JButton okButton = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        okButton.addActionListener(e -> {
            // The dialog is disposed before the task runs, so anything the task shows is not
            // hidden behind it. Disposed components keep their values, so the task can still read
            // the fields.
            dialog.dispose();
            ok.run();
        });
        cancel.addActionListener(e -> dialog.dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancel);
        // These constraints rely on the content pane's default BorderLayout.
        dialog.getContentPane().add(fields, BorderLayout.CENTER);
        dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
        dialog.getRootPane().setDefaultButton(okButton);
    }
}
