/*
 * Starts in-place renaming of a sheet through the sheet tab control of the active window's book
 * view. SheetTabControl.startRename does the renaming, and this action returns right away. Eight
 * conditions decide enablement. The description, tooltip, menu text and mnemonic all come from
 * resource strings.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CDMID;
import com.tf.calc.doc.CDRID;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.SheetTabControl;
import com.tf.calc.view.ui.ShapeCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.EditingCondition;
import com.tf.cvcalc.ctrl.ReadOnlyCondition;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.ChartCondition;
import com.tf.cvcalc.view.ui.DrawingCondition;
import com.tf.cvcalc.view.ui.NoDocumentCondition;
import com.tf.cvcalc.view.ui.PreviewCondition;
import com.tf.cvcalc.view.ui.ProtectedBookCondition;

import java.awt.event.ActionEvent;

/**
 * <p>
 * 'rename sheet'를 눌렀을 때 발생하는 action 입니다.
 * </p>
 */
public class RenameSheetAction extends CalcAction {
    /** The action name for 'rename sheet' action */
    public static final String ACTION_NAME = "format/sheet/rename";
    /**
     * Enabled through the editing, no-document, chart, drawing, shape, preview, protected-book and
     * read-only conditions.
     */
    public static final RenameSheetAction INSTANCE = new RenameSheetAction(new ActionCondition[] { EditingCondition.INSTANCE,
                NoDocumentCondition.INSTANCE,
                ChartCondition.INSTANCE,
                DrawingCondition.INSTANCE,
                ShapeCondition.INSTANCE,
                PreviewCondition.INSTANCE,
                ProtectedBookCondition.INSTANCE,
                ReadOnlyCondition.INSTANCE });

    public RenameSheetAction(ActionCondition[] conditions) {
        super(ACTION_NAME, conditions);
    }
    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e) {
        CalcWindow calcForm = WindowManager.getActiveWindow();
        if (calcForm == null) {
            return;
        }
        SheetTabControl sheetControl = calcForm.getBookView().getSheetTabControl();
        // Only starts the rename; the new name is entered and committed through the tab control
        // after this method returns.
        sheetControl.startRename();
    }
    /**
     * {@inheritDoc}
     */
    protected String getIconPath() {
        return null;
    }
    /**
     * {@inheritDoc}
     */
    protected String getDescription() {
        return CDRID.getString("ID_DESC_RENAME_SHEET");
    }
    /**
     * {@inheritDoc}
     */
    protected String getTooltip() {
        return CDRID.getString("ID_POPUP_ITEM_RENAME_SHEET");
    }
    /**
     * {@inheritDoc}
     */
    protected String getMenuText() {
        return CDRID.getString("ID_MENU_ITEM_SHEET_RENAME");
    }
    /**
     * {@inheritDoc}
     */
    protected int getMnemonic() {
        // The mnemonic is the first character of the sheet-rename mnemonic resource.
        return CDMID.getString("ID_MNEMONIC_MENU_FORMAT_SHEET_RENAME").charAt(0);
    }
}
