package com.tf.cvcalc.doc;

/**
 * How a sheet is printed: the paper size, the number of the first page and the scale in percent.
 */
public class PageSetup {

    private int paperSize = 9;
    private int firstPageNumber = 1;
    private int scale = 100;

    public int getPaperSize() {
        return paperSize;
    }

    public void setPaperSize(int paperSize) {
        this.paperSize = paperSize;
    }

    public int getFirstPageNumber() {
        return firstPageNumber;
    }

    public void setFirstPageNumber(int firstPageNumber) {
        this.firstPageNumber = firstPageNumber;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }
}
