package com.tf.calc.ctrl;

import java.io.File;

import com.tf.cvcalc.ctrl.Condition;
import com.tf.cvcalc.doc.DocumentSettings;

/**
 * Enables its actions while the word list of the machine (setting WordList) can be read.
 */
public class SpellCheckCondition extends Condition {

    public static final SpellCheckCondition INSTANCE = new SpellCheckCondition(false);

    protected SpellCheckCondition(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        // String.valueOf turns a missing setting into the text "null", so that case checks for a
        // file named "null".
        return new File(String.valueOf(DocumentSettings.getInstance().getValue("WordList"))).canRead();
    }
}
