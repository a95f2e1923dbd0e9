package com.tf.cvcalc.doc;

/**
 * The formats of a sheet as the merge command sees them: it sets its recorder here while it
 * works.
 */
public class SheetAttributes {

    /**
     * Null until setRecorder is called, and null again after clearRecorder.
     */
    private Object recorder;

    public void setRecorder(Object recorder) {
        this.recorder = recorder;
    }

    public void clearRecorder() {
        recorder = null;
    }
}
