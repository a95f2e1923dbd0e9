/*
 * Opens a function-entry dialog for the active cell. actionPerformed refuses to go on when the
 * active sheet is locked or the active cell is refused by the pivot-table check. Otherwise
 * openFunctionEditor reads the input line and uses isInsideFunctionCall to choose between the
 * general insert-function dialog and an argument dialog for the call already typed.
 * showFunctionDialog picks the dialog kind from the function's code. Each method looks up the
 * active window through WindowManager itself.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.StringResources;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.MainBean;
import com.tf.calc.view.SheetView;
import com.tf.calc.view.dlg.FunctionArgumentsDialog;
import com.tf.calc.view.dlg.FunctionListDialog;
import com.tf.calc.view.dlg.InsertFunctionDialog;
import com.tf.calc.view.dlg.SpecialFunctionDialog;
import com.tf.calc.view.edit.FunctionCallInfo;
import com.tf.calc.view.pivot.PivotTableChecker;
import com.tf.calc.view.ui.ChartCondition;
import com.tf.calc.view.ui.DialogCondition;
import com.tf.calc.view.ui.InputLine;
import com.tf.calc.view.ui.InputLineCondition;
import com.tf.calc.view.util.ViewUtils;
import com.tf.common.debug.LogCategory;
import com.tf.common.debug.TFLog;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.DocumentCondition;
import com.tf.cvcalc.ctrl.ProtectionCondition;
import com.tf.cvcalc.doc.CalcSheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.func.FunctionInfo;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.ChartSheetCondition;
import com.tf.cvcalc.view.ui.GroupCondition;
import com.tf.cvcalc.view.ui.MultiSelectionCondition;
import com.tf.cvcalc.view.ui.ShapeCondition;
import com.tf.cvcalc.view.ui.ViewerCondition;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JTextArea;

public class InsertFunctionAction extends CalcAction {

    /**
     * The action ID
     */
    public static final String ACTION_ID = "insert/function";

    /**
     * Create an InsertFunctionAction
     * 
     */
    public InsertFunctionAction(ActionCondition[] reservedApps) {
        super(ACTION_ID, reservedApps);
    }

    /**
     * The lock check comes first, so a locked sheet shows the edit-locked message and never
     * reaches the pivot check.
     */
    public void actionPerformed(ActionEvent e) {
        CalcWindow calcWnd = WindowManager.getActiveWindow();

        if (calcWnd != null) {
            CalcSheet sheet;
            sheet = calcWnd.getBook().getActiveSheet();
            
            if (sheet.getLockState().isLocked()) {
    			ViewUtils.showEditLockedMessage(calcWnd.getBook());
    			return;
    		}

            // Check When selected range has the intersect with the pivot table.
            CellRange range = sheet.getSelectedRange();
            // Only the active cell of the selection is checked against pivot tables, not the whole
            // range.
            if (!PivotTableChecker.checkCell(calcWnd.getBookView(), (Sheet) sheet, range.getActiveRow(), range.getActiveColumn())) {
                return;
            }
            
			openFunctionEditor();
        }
    }

    protected String getIconPath() {
        return null;
    }

    protected String getDescription() {
        return StringResources.get("ID_DESC_INSERT_FUNCTION");
    }

    protected String getTooltip() {
        return StringResources.get("ID_TOOLTIPS_FUNCTION");
    }

    protected String getMenuText() {
        return StringResources.get("ID_MENU_ITEM_FUNCTION");
    }

    protected int getMnemonic() {
        return MnemonicResources.get("ID_MNEMONIC_MENU_INSERT_FUNCTION").charAt(0);
    }
    
    /**
     * Open the function editor
     */
    private void openFunctionEditor() {
        CalcWindow calcWnd = WindowManager.getActiveWindow();
        if (calcWnd == null) {
            return;
        }
        MainBean sspv = (MainBean) calcWnd.getMainBean();
        InputLine ip = sspv.getInputLine();
        if (ip == null) {
            return;
        }
        
        String inputLineText = ip.getText();
        
        // strip the braces of an array formula
        if (inputLineText.startsWith("{")) {
            // Assumes the text ends in the matching brace, so "{=SUM(A1)}" becomes "=SUM(A1)". The
            // last character is dropped whatever it is.
            inputLineText = inputLineText.substring(1, inputLineText.length() - 1);
        }
        
        if (!isInsideFunctionCall(inputLineText)) {
            InsertFunctionDialog dlg = new InsertFunctionDialog(calcWnd);
            dlg.pack();
            dlg.setLocationRelativeTo((Component) calcWnd);
            dlg.setVisible(true);
        } else {
            // Inside a call, FunctionCallInfo parses the current call. Its first list element is
            // taken as the function name, and that function's dialog opens at argument index 1
            // with the parsed list.
            FunctionCallInfo nameBox = new FunctionCallInfo(calcWnd);
            ArrayList list = nameBox.getArguments();
            String name = (String) list.get(0);
            if (name != null) {
                FunctionInfo fd = calcWnd.getBook().getFunctionTable().getFunction(-1, name);
                showFunctionDialog(fd, 1, list, nameBox.isInsertMode());
            }
        }
    }
    
    /**
     * Show the specific function dialog
     * 
     * @param fd the function meta data
     * @param cList the ArrayList of cells
     */
    public static void showFunctionDialog(FunctionInfo fd, int argIndex, ArrayList cList, boolean insertModeEnabled) {
        
        // The window is used without a null check, so this method may only be called while a
        // window is active.
        CalcWindow calcWnd = WindowManager.getActiveWindow();
        MainBean sspv = (MainBean) calcWnd.getMainBean();
        InputLine ip = sspv.getInputLine();
        if (ip == null) {
            return;
        }

        BookView bookView = calcWnd.getBookView();
        
        // A non-null argument list clears the book view's reference view before any dialog opens.
        if (cList != null) {
            bookView.setReferenceView((SheetView) null);
        }
        
        // Show the function dialog box
        if (fd.getCode().equals("28") || fd.getCode().equals("29")) {
            
            SpecialFunctionDialog ifd = new SpecialFunctionDialog(calcWnd, true);
            ifd.setFunction(fd, argIndex);
            ifd.pack();
            ifd.setLocationRelativeTo((Component) calcWnd);
            ifd.setVisible(true);
        }
        else {
            FunctionListDialog fNDlg = bookView.getFunctionListDialog();
            // If the function list dialog is showing, this call only hides it and gives focus to
            // the input line's text area; no argument dialog opens.
            if (fNDlg != null && fNDlg.isVisible()) {
                fNDlg.setVisible(false);
                ip.getTextArea().requestFocus();
            } else {
                FunctionArgumentsDialog fDlg = new FunctionArgumentsDialog(calcWnd, false);
                fDlg.setInsertMode(insertModeEnabled);
                
                try {
                    // Insert mode is set before setup and again after a successful setup. When
                    // setup returns false, the dialog is never shown.
                    if (fDlg.setup(fd, argIndex, cList)) {
                        fDlg.setInsertMode(insertModeEnabled);
                        fDlg.pack();
                        fDlg.setLocationRelativeTo((Component) calcWnd);
                        fDlg.setVisible(true);
                    }
                } catch (Exception e) {
                    TFLog.error(LogCategory.CALC, e.getMessage(), e);
                    fDlg.cancel();
                    bookView.requestFocus();
                }
            }
        }
    }

    /**
     * Find out whether the cursor is inside a function call or not
     * @param inputLineText the input line text
     * @return <code>true</code> if the cursor is inside a function call
     */
    public static boolean isInsideFunctionCall(String inputLineText) {
        CalcWindow calcWnd = WindowManager.getActiveWindow();
        MainBean sspv = (MainBean) calcWnd.getMainBean();
        boolean doNotWriteIntoInputLine = sspv.getBookView().isCellEditing();
        int cPosition = -1;
        JTextArea inputLine = sspv.getInputLine().getTextArea();
        if (inputLine != null) {
            // The caret position comes from the input line when it has focus, and otherwise from
            // the cell editor of the active sheet view.
            if (inputLine.hasFocus()) {
                cPosition = inputLine.getCaret().getDot();
            } else {
                SheetView printView = (SheetView) (Object) calcWnd.getBookView().getActiveView();
                cPosition = printView.getCellEditor().getTextComponent().getCaret().getDot();
            }
            
            // While a cell is being edited, a caret at position 0 counts as outside any call.
            if (cPosition == 0 && doNotWriteIntoInputLine) {
                return false;
            }
            
            if (inputLineText == null || 
                    inputLineText.indexOf('(') == -1 || !inputLineText.startsWith("=")) {
                return false;
            }

            char[] cArray = inputLineText.toCharArray();
            int parOpen = 0;
            int func = 0;
            
            // Scans left to right. func turns 1 at the first character that is not '=', '(' or
            // ')', and any '=' resets it to 0. A '(' at depth 1 with no name before it, as in
            // "=(1+2)", returns false. A ')' that closes back to depth 0 before the last character
            // and before the caret also returns false. For example, with "=SUM(A1)+MAX(B1)" and
            // the caret at 16, the ')' at index 7 gives 8 < 16; with the caret at 3 that test
            // fails and the scan ends with true.
            for (int i = 0; i < cArray.length; i++) {
                if (cArray[i] == '=') {
                    func = 0;
                } else if (cArray[i] == '(') {
                    parOpen++;
                    if (parOpen == 1 && func == 0) {
                        return false;
                    }
                } else if (cArray[i] == ')') {
                    parOpen--;
                    if (parOpen == 0 && i != cArray.length - 1 && i + 1 < cPosition) {
                        return false;
                    }
                } else if (func == 0) {
                    func = 1;
                }
            }
        }
        // Also returns true without scanning when the input line has no text area.
        return true;
    }
    
    /**
     * The singleton instance of this action.
     */
    public static final InsertFunctionAction INSTANCE = 
        new InsertFunctionAction(new ActionCondition[] {DocumentCondition.INSTANCE, ViewerCondition.INSTANCE, 
            GroupCondition.INSTANCE, MultiSelectionCondition.INSTANCE, ChartCondition.INSTANCE, DialogCondition.INSTANCE, 
            ShapeCondition.INSTANCE, ChartSheetCondition.INSTANCE, ProtectionCondition.INSTANCE, InputLineCondition.INSTANCE});
    
    public boolean isAlwaysEnabled() {
    	return true;
    }
}
