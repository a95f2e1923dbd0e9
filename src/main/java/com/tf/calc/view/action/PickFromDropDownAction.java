/*
 * Shows a list of values collected from the active cell's column, laid directly over the sheet
 * component just below the active cell. The values come from ColumnValueCollector, are sorted, and
 * are copied into a list model. The list's width matches the zoomed width of the active column.
 * Its position is the sum of the zoomed widths of the columns to the left and the zoomed heights
 * of the rows down to and including the active row. At most eight rows are visible, and the
 * vertical scrollbar appears only when there are more. Focus moves to the list once it is added to
 * the pane.
 */
package com.tf.calc.view.action;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Collections;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.StringResources;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.SheetPane;
import com.tf.calc.view.ui.DropDownList;
import com.tf.calc.view.ui.text.ColumnValueCollector;
import com.tf.cvcalc.doc.ColumnController;
import com.tf.cvcalc.doc.CvSheet;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.CalcAction;

/**
 * This class is the action for picking a item.
 * 
 */
public class PickFromDropDownAction extends CalcAction {

    public static final String ACTION_ID = "PickFromDropDownAction";

    /** the singleton instance */
    public static final PickFromDropDownAction INSTANCE = new PickFromDropDownAction(new com.tf.cvcalc.ctrl.ActionCondition[] { 
            com.tf.cvcalc.ctrl.DocumentOpenCondition.INSTANCE,
            com.tf.cvcalc.view.ui.ActiveWindowCondition.INSTANCE, com.tf.calc.ctrl.CellSelectionCondition.INSTANCE,
            com.tf.cvcalc.ctrl.SingleCellCondition.INSTANCE, 
            com.tf.calc.view.ui.NotFormulaEditingCondition.INSTANCE, com.tf.cvcalc.ctrl.EditableDocumentCondition.INSTANCE });

    /**
     * the default constructor.
     * 
     * @param idConditions
     */
    public PickFromDropDownAction(com.tf.cvcalc.ctrl.ActionCondition[] idConditions) {
        super(ACTION_ID, idConditions);
    }
    
    public boolean isAvailable() {
        return true;
    }    

    @Override
    public void actionPerformed(ActionEvent e) {
        CalcWindow w = WindowRegistry.getActiveWindow();

        if (w == null) {
            return;
        }

        BookView bookView = w.getBookView();
        // The active sheet component must be a SheetPane at runtime, because the cast throws
        // otherwise.
        SheetPane c = (SheetPane)bookView.getActiveSheetComponent();

        DropDownList popup = new DropDownList(c, w);
        Vector values = ColumnValueCollector.collect(bookView
                .getActiveSheet().getSelection(), bookView.getActiveSheet(),
                true);

        // Sorting needs mutually comparable elements, and the copy below casts each value to
        // String. Each collected value must therefore be a String, or a ClassCastException is
        // thrown.
        java.util.Collections.sort(values);

        if (values.size() == 0) {
        }

        DefaultListModel model = new DefaultListModel();
        // The scroll pane, not the list, is the component that is sized, positioned and added to
        // the sheet.
        JScrollPane sp = new JScrollPane(popup);

        for (int i = 0; i < values.size(); i++) {
            model.addElement((String) values.get(i));
        }

        sp.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        sp.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        sp.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        popup.setModel(model);

        CvSheet sheet = c.getSheet();
        ColumnController serializableColCtrl = sheet.getColumnController();
        Selection outSelInf = sheet.getSelection();
        int maxCellX = outSelInf.getActiveColumn();
        int maxCellY = outSelInf.getActiveRow();
        // For example, a 64-pixel column at zoom 1.5 gives a list 96 pixels wide.
        int popupWidth = (int) (serializableColCtrl.getColumnWidth(maxCellX) * sheet.getZoomFactor());
        int posX = 0;
        int posY = 0;
        Font f = popup.getFont();
        // The font size is 11 scaled by the zoom and truncated, so zoom 1.5 gives 16.
        popup.setFont(new Font(f.getName(), f.getStyle(), (int) (11 * sheet.getZoomFactor())));

        // Sums the widths of the columns left of the active one, as the list lies on the whole grid.
        for (int i = 0; i < maxCellX; i++) {
            // The compound assignment narrows each step back to int, so the fraction is dropped
            // per column. For example, two 65-pixel columns at zoom 1.25 give 81 + 81 = 162.
            posX += serializableColCtrl.getColumnWidth(i) * sheet.getZoomFactor();
        }

        // The loop includes the active row, so posY lands on that row's bottom edge and the list
        // opens below the cell. Row heights are converted to pixels before the zoom is applied;
        // for example, active row 2 with 20-pixel rows at zoom 1 gives 60.
        for (int i = 0; i < maxCellY + 1; i++) {
            posY += com.tf.cvcalc.base.util.UnitConverter.toPixels(sheet.getRowHeight(i)) * sheet.getZoomFactor();
        }

        // maximum eight lines.
        int listViewSize;

        // With more than eight values, eight rows show and the scrollbar stays. With zero values
        // one empty row shows. With one to eight values the list shows exactly that many rows and
        // no scrollbar; for example, 12 values show 8 rows, and 3 values show 3.
        if (values.size() > 8) {
            listViewSize = 8;
        } else {
            listViewSize = values.size() == 0 ? 1 : values.size();

            if (values.size() <= 8) {
                sp.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
            }
        }

        popup.setVisibleRowCount(listViewSize);
        // The height comes from the preferred size, so it must be read after setVisibleRowCount.
        sp
                .setBounds(posX, posY, popupWidth, sp.getPreferredSize().height);

        // The list is added over the sheet component and laid out, then focused so keys go to it
        // at once.
        c.add(sp);
        sp.validate();

        sp.repaint();
        popup.requestFocus();
    }


    @Override
    protected String getIconPath() {
        return null;
    }


    @Override
    protected String getDescription() {
        return null;
    }


    @Override
    protected String getTooltip() {
        // The tooltip and the menu text share the same resource key.
        return StringResources.getString("ID_MENU_ITEM_PICK_FROM_DROP_DOWN");
    }


    @Override
    protected String getMenuText() {
        return StringResources.getString("ID_MENU_ITEM_PICK_FROM_DROP_DOWN");
    }

    
    @Override
    protected int getMnemonic() {
        return MnemonicResources.getString("ID_MNEMONIC_POPMENU_PICK_FROM_DROP_DOWN").charAt(0);
    }
}
