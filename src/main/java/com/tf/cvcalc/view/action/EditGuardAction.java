package com.tf.cvcalc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.view.action.CopyAction;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.AbstractBookView;
import com.tf.cvcalc.view.BookWindow;
import com.tf.cvcalc.view.MainView;

/**
 * The key of Copy, which copies only where the book and the sheet allow it; the names of
 * {@link GuardedViewAction} that its subclass calls.
 */
public abstract class EditGuardAction extends GuardedViewAction {

    /** Same as {@link #protectionManager}. */
    protected final SheetLookup sheetLookup = protectionManager;

    /** Same as {@link #target}. */
    protected Object source;

    /** The book noted by {@link #isAvailable(BookWindow)}. */
    protected Object book;

    /** The index of its active sheet. */
    protected Object sheetIndex;

    protected EditGuardAction(ActionCondition[] conditions) {
        super(conditions);
    }

    /**
     * Same as {@link #isApplicable(MainView)}.
     */
    protected boolean isAvailable(BookWindow window) {
        // A window that is not a MainView fails this cast with ClassCastException.
        boolean applicable = isApplicable((MainView) window);
        // book and sheetIndex copy the keys that isApplicable has just set. When the window is
        // null, those keys are not set, so these keep the values from the last call.
        book = ownerKey;
        sheetIndex = itemKey;
        return applicable;
    }

    /**
     * Copies the selection of the window's view.
     */
    protected void doEdit(BookWindow window) {
        doEdit((AbstractBookView) window.getBookView());
    }

    /**
     * Copies the selection of the view.
     */
    protected void doEdit(AbstractBookView view) {
        // Copy runs with the view as the event source and a null action command.
        CopyAction.INSTANCE.actionPerformed(new ActionEvent(view, ActionEvent.ACTION_PERFORMED, null));
    }

    /**
     * Same as {@link #complete()}.
     */
    protected void finish() {
        complete();
    }
}
