/*
 * Runnable that gives keyboard focus back to a book view and repaints it. It also keeps a
 * reference to the PivotTableShowFieldListAction passed in as owner.
 */
package com.tf.calc.view.action;

import com.tf.calc.view.BookView;

class FocusRepaintTask implements Runnable {
  final PivotTableShowFieldListAction owner;
  final BookView bookView;

  FocusRepaintTask(PivotTableShowFieldListAction owner, BookView bookView) {
    this.owner = owner;
    this.bookView = bookView;
  }

  @Override
  public void run() {
    // Focus is requested before the repaint so that the redraw can show the focused state.
    bookView.requestFocus();
    bookView.repaint();
  }
}
