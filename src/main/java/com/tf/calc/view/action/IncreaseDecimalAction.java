/*
 * Increases the number of displayed decimal places for the selection and records the change as an
 * undoable edit. When several sheets are selected as a group, recalculation is switched to
 * on-demand and a GroupEdit is posted; increaseDecimal then runs once per selected sheet, and each
 * resulting edit is added to the group. Otherwise a single edit from the current sheet is posted.
 * Both paths run inside view.beginEdit() and finish with endEdit on success or cancelEdit on an
 * exception, and the view is repainted afterward. The icon depends on the UI locale.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import javax.swing.undo.UndoableEdit;

import com.tf.calc.ctrl.NumberFormatCondition;
import com.tf.calc.doc.CalcBook;
import com.tf.calc.doc.CalcSheet;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcSheetView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.ViewStateCondition;
import com.tf.calc.view.undo.GroupEdit;
import com.tf.common.i18n.I18nManager;
import com.tf.cvcalc.base.format.LocaleUtil;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.ControlStateCondition;
import com.tf.cvcalc.ctrl.WritableCondition;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ConditionalAction;
import com.tf.cvcalc.view.ui.EditStateCondition;
import com.tf.cvcalc.view.ui.SelectionCondition;
import com.tf.cvcalc.view.ui.SheetStateCondition;
import com.tf.cvcalc.view.ui.WindowCondition;

public class IncreaseDecimalAction extends ConditionalAction {

    public static final IncreaseDecimalAction INSTANCE = new IncreaseDecimalAction(new ActionCondition[] {
            ControlStateCondition.INSTANCE, WindowCondition.INSTANCE, NumberFormatCondition.INSTANCE,
            SelectionCondition.INSTANCE, SheetStateCondition.INSTANCE, EditStateCondition.INSTANCE,
            ViewStateCondition.INSTANCE, WritableCondition.INSTANCE });

    public static final String ACTION_KEY = "IncreasePointAction";

    public IncreaseDecimalAction(ActionCondition[] conditions) {
        super(ACTION_KEY, conditions);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void actionPerformed(ActionEvent ev) {
        CalcWindow window = WindowManager.getActiveWindow();
        if (window == null) {
            return;
        }

        BookView view = window.getBookView();
        CalcBook book = (CalcBook) view.getDocument();
        // Only meaningful in the group branch, where it holds the setting that the finally block
        // restores.
        boolean oldCalcOnDemand = false;

        view.beginEdit();

        // 여러 시트가 함께 선택되었을 때
        if (book.isGroupSelected()) {
            oldCalcOnDemand = book.isCalcOnDemand();
            // Calc-on-demand stays on while all selected sheets change, and the finally block
            // restores it even when a sheet throws.
            book.setCalcOnDemand(true);

            GroupEdit edit = new GroupEdit(view, book.getEditContext());
            // The group is posted before its children exist; the sub-edits collected in the loop
            // go into this same object.
            view.postEdit(edit);

            try {
                for (int i = 0; i < book.getSheetCount(); i++) {
                    // 지정된 시트일 때
                    if (book.getSheet(i).isSelected() == true) {
                        // The current sheet view performs the change but receives each selected
                        // sheet explicitly. Unselected sheets in the loop are skipped, and a null
                        // result adds nothing to the group.
                        UndoableEdit undo = ((CalcSheetView) window.getBookView().getCurrentSheetView())
                                .increaseDecimal((CalcSheet) book.getSheet(i));
                        if (undo != null) {
                            edit.addEdit(undo);
                        }
                    }
                }

                edit.end();
                view.endEdit();

            } catch (Exception ex) {
                // On failure the group is ended as well, and then the book-level edit is cancelled
                // instead of ended.
                edit.end();

                view.cancelEdit();
            } finally {
                book.setCalcOnDemand(oldCalcOnDemand);
            }
        }else {
            try {
                CalcSheetView ctrl = (CalcSheetView) view.getCurrentSheetView();
                UndoableEdit edit = ctrl.increaseDecimal((CalcSheet) view.getCurrentSheet());

                view.postEdit(edit);
                view.endEdit();

            } catch (Exception ex) {
                view.cancelEdit();
            }
        }

        view.repaint();
        view.requestFocus();

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getIconPath() {
        String lang = LocaleUtil.toLocaleName(I18nManager.getLocale());
        // Locales in this list use the _comma image, es_ES has its own image, and es_MX gets no
        // icon. Every other locale gets the default image.
        if (lang.equals("de_DE") || lang.equals("fr_FR") || lang.equals("it_IT") || lang.equals("pt_PT")
                || lang.equals("pt_BR") || lang.equals("ru_RU") || lang.equals("fi_FI") || lang.equals("da_DK")
                || lang.equals("nl_NL") || lang.equals("sv_SE") || lang.equals("pl_PL") || lang.equals("tr_TR")
                || lang.equals("el_GR") || lang.equals("no_NO") || lang.equals("hu_HU") || lang.equals("cs_CZ")) {
            return "com/tf/calc/view/images/calc_IncreasePoint_comma.png";
        } else if (lang.equals("es_ES")) {
            return "com/tf/calc/view/images/calc_IncreasePoint_Non.png";
        } else if (lang.equals("es_MX")) {
            return null;
        } else {
            return "com/tf/calc/view/images/calc_IncreasePoint.png";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getDescription() {
        return CalcStrings.getString("ID_DESC_INCREASE_DECIMAL");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getLabel() {
        return CalcStrings.getString("ID_TOOLTIPS_INCREASE_DECIMAL");
    }

}
