package com.tf.cvcalc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.action.CutAction;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.BaseBookView;
import com.tf.cvcalc.view.MainView;
import com.tf.cvcalc.view.ui.EditNotifier;

/**
 * The key of Cut, which cuts only where the book and the sheet allow it: the subclass checks the
 * book and sheet found by {@link #isApplicable(MainView)} before {@link #applyTo(MainView)}.
 */
public abstract class GuardedViewAction extends CalcAction {

    /** The component the action acts for; null for the active window. */
    protected Object target;

    /** Finds the sheet of a book whose protection is checked. */
    protected final SheetLookup protectionManager = new SheetLookup();

    /** The book of the window the action acts on. */
    protected Object ownerKey;

    /** The index of the active sheet of that book. */
    protected Object itemKey;

    protected GuardedViewAction(ActionCondition[] conditions) {
        super(conditions);
    }

    /**
     * Notes the book and active sheet of the window.
     *
     * @return whether there is a window to act on
     */
    protected boolean isApplicable(MainView view) {
        if (view == null) {
            return false;
        }
        // The keys are set only when there is a view. A null view leaves the keys of the previous
        // call in place.
        ownerKey = view.getBook();
        // Whatever getActiveSheetIndex returns is stored as an Object. SheetLookup.find casts it
        // to Integer, so it must box to Integer.
        itemKey = view.getBook().getActiveSheetIndex();
        return true;
    }

    protected void applyTo(MainView view) {
        // Only a CalcWindow can be passed here; any other MainView fails the cast.
        applyToView(((CalcWindow) view).getBookView());
    }

    /**
     * Cuts the selection of the view.
     */
    protected void applyToView(BaseBookView view) {
        // Cut runs with the view as the event source and a null action command.
        CutAction.INSTANCE.actionPerformed(new ActionEvent(view, ActionEvent.ACTION_PERFORMED, null));
    }

    /**
     * Tells the actions that the state may have changed.
     */
    protected void complete() {
        EditNotifier.INSTANCE.fireStateChanged();
    }

    /**
     * Finds a sheet of a book by its index.
     */
    protected static class SheetLookup {

        public Sheet find(Object book, Object index) {
            // book must be a Book and index an Integer, otherwise the casts throw
            // ClassCastException.
            return ((Book) book).getSheet((Integer) index);
        }

        /**
         * Same as {@link #find(Object, Object)}: the sheet tells whether it is locked.
         */
        public Sheet getProtection(Object book, Object index) {
            return find(book, index);
        }
    }
}
