package com.tf.calc.doc;

/**
 * A book as the paste command sees it.
 */
public interface CalcBook extends com.tf.cvcalc.doc.Book {

    /**
     * @return whether an edit runs over several sheets, so that it is told as one
     */
    boolean isPopupMode();

    void setPopupMode(boolean popupMode);

    /**
     * In Book this means more than one sheet is selected, unlike isGroupEditing, which is a flag
     * set around an edit.
     */
    boolean isGroupMode();

    boolean isGroupEditing();

    void setGroupEditing(boolean groupEditing);

    boolean isBatchMode();

    void setBatchMode(boolean value);

    boolean isRecording();

    void setRecording(boolean value);

    int getSelectedSheetCount();

    boolean isBatchUpdate();

    void setBatchUpdate(boolean value);

    boolean isCalcOnDemand();

    void setCalcOnDemand(boolean value);

    int getEditContext();

    boolean hasSelectedSheets();

    boolean isStyleDifferent();

    void setStyleDifferent(boolean value);

    int getCurrentSheetIndex();

    int getSelectedSheetIndex();

    boolean isKongLocked();

    void setKongLocked(boolean value);
}
