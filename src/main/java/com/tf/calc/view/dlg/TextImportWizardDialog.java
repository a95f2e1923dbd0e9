package com.tf.calc.view.dlg;

import com.tf.cvcalc.ctrl.filter.txt.TxtFilterOptions;
import com.tf.cvcalc.view.WorkbookWindow;

/**
 * The text import dialog as the open action names it.
 */
public class TextImportWizardDialog extends TextImportDialog {

    /**
     * @param owner the window
     * @param mainTitle the path of the file
     * @param subTitle the name of the file
     */
    public TextImportWizardDialog(WorkbookWindow owner, String mainTitle, String subTitle) {
        // mainTitle is read as the path of the preview, subTitle as the name in the title and in
        // the ".csv" check.
        super(owner, mainTitle, subTitle);
    }

    /**
     * Same as {@link #getPreview()}.
     */
    public String getPreviewData() {
        return getPreview();
    }

    /**
     * Same as {@link #getOptions()}.
     */
    public TxtFilterOptions getFilterOptions() {
        return getOptions();
    }
}
