package com.tf.calc.view.dlg;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.BookView;
import com.tf.calc.view.ChartInserter;
import com.tf.calc.view.util.DialogUtil;
import com.tf.drawing.DrawingShape;

/**
 * Lists the shapes of the active sheet, by kind and number, to choose those that are selected: OK
 * or the Drawing toolbar's arrow selects them. It does not hold the window.
 */
public class DrawingSelectionDialog extends JDialog {

    private final BookView view;
    private final List<DrawingShape> shapes;
    private final JList<String> list;

    public DrawingSelectionDialog(BookView view) {
        super(view.getWindow(), CalcStrings.getString("ID_SELECT_OBJECTS"), ModalityType.MODELESS);
        this.view = view;
        // This copy is taken when the dialog opens, so the list indices keep naming the same
        // shapes while the sheet changes.
        shapes = new ArrayList<DrawingShape>(view.getActiveSheet().getShapeList());
        String[] names = new String[shapes.size()];
        for (int i = 0; i < names.length; i++) {
            // A shape with a chart property is listed as a chart and any other as a picture,
            // numbered from 1 in list order.
            names[i] = CalcStrings.getString(shapes.get(i).getProperty(ChartInserter.CHART) != null
                    ? "ID_MENU_ITEM_CHART" : "ID_MENU_ITEM_PICTURE") + " " + (i + 1);
        }
        list = new JList<String>(names);
        list.setName("shapes");
        DialogUtil.layOut(this, new JScrollPane(list), this::applySelection);
        pack();
        setLocationRelativeTo(view);
    }

    /**
     * Selects the shapes chosen in the list.
     */
    public void applySelection() {
        List<DrawingShape> chosen = new ArrayList<DrawingShape>();
        for (int i : list.getSelectedIndices()) {
            // A shape taken off the sheet since the dialog opened is left out of the selection.
            if (view.getActiveSheet().getShapeList().contains(shapes.get(i))) {
                chosen.add(shapes.get(i));
            }
        }
        view.getActiveSheet().getShapeList().setSelection(chosen);
        view.repaint();
        // This comes after the selection is set, so the repaint and the actions both reflect it.
        view.updateActions();
    }
}
