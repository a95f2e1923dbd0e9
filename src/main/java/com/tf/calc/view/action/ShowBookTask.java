package com.tf.calc.view.action;

import com.tf.cvcalc.doc.BookDescriptor;
import com.tf.cvcalc.view.WindowActivator;

// shows the book in the window of the given opener and activates that window.
class ShowBookTask implements Runnable {
        final BookDescriptor book;
        final FileOpenFilterAction opener;

        ShowBookTask(FileOpenFilterAction opener, BookDescriptor book) {
            this.opener = opener;
            this.book = book;
        }
        
        public void run() {
            // The book is shown before the window is activated, so the window comes forward
            // already holding the book.
            FileOpenFilterAction.getView(opener).showBook(book);
            WindowActivator.activate(FileOpenFilterAction.getView(opener));
        }
    }
