/*
 * Inserts an image into the active worksheet through ImageInserter. It first refuses when the
 * sheet is protected and the active cell is locked, and shows the locked message. lastImagePath is
 * state held by the singleton instance. It starts as null, so the first insert begins at the file
 * system's default directory. Each later insert starts from whatever the previous ImageInserter
 * call returned.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.StringResources;
import com.tf.calc.view.CalcMainBean;
import com.tf.calc.view.util.MessageUtil;
import com.tf.common.filesystem.util.FileSystemUtil;
import com.tf.cvcalc.doc.CvSheet;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.view.CvBookView;
import com.tf.cvcalc.view.CvCalcWindow;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.drawing.ImageInserter;

/**
 * This class is an action for inserting a picture in the worksheet.
 * 
 */
public class InsertPictureAction2 extends CalcAction {

    public static final String ACTION_ID = "insert/picture/image";

    /** the singleton instance */
    public static final InsertPictureAction2 INSTANCE = new InsertPictureAction2(
            new com.tf.cvcalc.ctrl.ActionCondition[] { com.tf.cvcalc.ctrl.DocumentOpenCondition.INSTANCE,
                    com.tf.cvcalc.view.ui.ActiveWindowCondition.INSTANCE, com.tf.calc.ctrl.WorksheetCondition.INSTANCE,
                    com.tf.cvcalc.view.ui.NotPreviewCondition.INSTANCE, com.tf.cvcalc.view.ui.NotCellEditingCondition.INSTANCE,
                    com.tf.calc.view.ui.NotFormulaEditingCondition.INSTANCE, com.tf.cvcalc.view.ui.NotChartEditingCondition.INSTANCE,
                    com.tf.cvcalc.view.ui.NotTextEditingCondition.INSTANCE, com.tf.cvcalc.ctrl.EditableDocumentCondition.INSTANCE,
                    com.tf.cvcalc.view.ui.NoModalDialogCondition.INSTANCE });

    /**
     * Holds the last value returned by insertImage. If that call returns null, the next insert
     * falls back to the default directory.
     */
    private String lastImagePath = null;

    /**
     * the default constructor
     * 
     * @param idConditions an array of Action's conditions.
     */
    public InsertPictureAction2(com.tf.cvcalc.ctrl.ActionCondition[] idConditions) {
        super(ACTION_ID, idConditions);
    }
    
    
    @Override
    public boolean isAvailable() {
        return true;
    }
    

    @Override
    public void actionPerformed(ActionEvent e) {

        CvCalcWindow window = WindowRegistry.getActiveWindow();

        if (window == null) {
            return;
        }

        CvBookView bookView = window.getBookView();
        CvSheet s = bookView.getActiveSheet();
        Selection outSelInfo = s.getSelection();

        // Only the active cell's lock flag is checked, and the message is shown whenever this
        // check fails.
        if (com.tf.calc.ctrl.ProtectionState.CURRENT.isProtected() && s.getCellFormat(outSelInfo.getActiveRow(), outSelInfo.getActiveColumn()).isLocked()) {
            MessageUtil.showLockedMessage(bookView.getBook());

            return;
        }

        String path = lastImagePath == null ? FileSystemUtil.getDefaultDirectory() : lastImagePath;

        // The main bean must be a CalcMainBean at runtime, because the cast throws otherwise.
        lastImagePath = ImageInserter.insertImage((CalcMainBean) window.getMainBean(), path, true, true);
    }


    @Override
    protected String getIconPath() {
        return "com/tf/common/images/common_InsertImage_18.png";
    }


    @Override
    protected String getDescription() {
        return StringResources.getString("ID_DESC_INSERT_IMAGE");
    }


    @Override
    protected String getTooltip() {
        return null;
    }


    @Override
    protected String getMenuText() {
        return StringResources.getString("ID_MENU_ITEM_IMAGE");
    }


    @Override
    protected int getMnemonic() {
        // The resource string must be non-empty, since charAt(0) throws on an empty string.
        return MnemonicResources.getString("ID_MNEMONIC_MENU_INSERT_PICTURE_IMAGE").charAt(0);
    }    
}
