package com.tf.cvcalc.view;

import java.util.ArrayList;
import java.util.List;

import com.tf.calc.view.BookView;

/**
 * Gathers the changes of cells of a book view and tells the book and the view of them at once.
 */
public class ChangeNotifier {

    private final BookView view;
    private final List<RangeChange> changes = new ArrayList<RangeChange>();

    public ChangeNotifier(BookView view) {
        this.view = view;
    }

    public void addChange(RangeChange change) {
        changes.add(change);
    }

    /**
     * Computes the book anew and repaints the view, when changes were gathered.
     */
    public void fireChanges() {
        // Only whether changes exist matters: any number of them recomputes the whole book once
        // and repaints once. With none, neither happens.
        if (!changes.isEmpty()) {
            changes.clear();
            view.getBook().contentChanged();
            view.repaint();
        }
    }
}
