/*
 * Passes a window, an import filter, its input and a load flag unchanged to FilterWorker, adding
 * no behaviour of its own.
 */
package com.tf.calc.view;

import com.tf.cvcalc.doc.filter.FilterInput;
import com.tf.cvcalc.doc.filter.ImportFilter;
import com.tf.cvcalc.view.FilterWorker;
import com.tf.cvcalc.view.WorkbookWindow;

/**
 * Another name of {@link FilterWorker}.
 */
public class CalcFilterWorker extends FilterWorker {

    public CalcFilterWorker(WorkbookWindow window, ImportFilter filter, FilterInput input, boolean isLoad) {
        super(window, filter, input, isLoad);
    }
}
