package com.tf.calc.view;

import com.tf.cvcalc.view.ViewController;

/**
 * Another name of {@link ViewController}.
 */
public class CalcViewController extends ViewController {

    public CalcViewController(SheetView view) {
        super(view);
    }
}
