package com.tf.calc.view.dlg;

import java.awt.Window;

import javax.swing.JDialog;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.exception.PivotException;
import com.tf.calc.doc.pivot.PivotTable;

/**
 * The dialog that sorts the fields of a pivot table. The shape that the sorts call; the pivot tables (issue 19) give it its work.
 */
public class PivotSortDialog extends JDialog {

    public PivotSortDialog(com.tf.cvcalc.view.WindowController owner, PivotTable table, int row, int col, byte axis) throws PivotException {
        super((Window) owner, CalcStrings.getString("ID_MENU_ITEM_SORT"), ModalityType.APPLICATION_MODAL);
    }
}
