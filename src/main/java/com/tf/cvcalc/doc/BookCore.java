package com.tf.cvcalc.doc;

import javax.swing.event.ChangeListener;

/**
 * The book that tells its listeners of each change.
 */
public interface BookCore {

    void addListener(ChangeListener l);

    void removeListener(ChangeListener l);
}
