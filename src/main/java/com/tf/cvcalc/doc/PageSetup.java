package com.tf.cvcalc.doc;

/**
 * How a sheet is printed: the paper size, the orientation, the margins in inches, the number of
 * the first page, the scale in percent, the header and footer, the page break mode and the colour
 * of the printed grid lines.
 */
public class PageSetup implements Cloneable {

    /** The paper sizes: letter and A4. */
    public static final int LETTER = 1;
    /**
     * A4 is the default paper size.
     */
    public static final int A4 = 9;

    private int paperSize = A4;
    private boolean landscape;
    /**
     * The order is left, right, top, bottom: 0.75 inch at the sides and 1 inch at the top and
     * bottom.
     */
    private double[] margins = {0.75, 0.75, 1, 1};
    private int firstPageNumber = 1;
    private int scale = 100;
    private HeaderFooter header = new HeaderFooter();
    private HeaderFooter footer = new HeaderFooter();
    /**
     * pageBreakMode and gridColor start at 0.
     */
    private int pageBreakMode;
    private int gridColor;

    public int getPaperSize() {
        return paperSize;
    }

    public void setPaperSize(int paperSize) {
        this.paperSize = paperSize;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    /**
     * @return the left, right, top and bottom margins in inches
     */
    public double[] getMargins() {
        // A copy is handed out, so a caller cannot change the margins through the array.
        return margins.clone();
    }

    public void setMargins(double left, double right, double top, double bottom) {
        // A fresh array is built rather than the old one being written into, so clones that share
        // the old array keep their values.
        margins = new double[] {left, right, top, bottom};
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

    public HeaderFooter getHeader() {
        return header;
    }

    public void setHeader(HeaderFooter header) {
        // The header is kept as given, not copied. It must not be null, because clone copies it.
        this.header = header;
    }

    public HeaderFooter getFooter() {
        return footer;
    }

    public void setFooter(HeaderFooter footer) {
        // The footer is kept as given, not copied. It must not be null, because clone copies it.
        this.footer = footer;
    }

    public int getPageBreakMode() {
        return pageBreakMode;
    }

    public void setPageBreakMode(int pageBreakMode) {
        this.pageBreakMode = pageBreakMode;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int gridColor) {
        this.gridColor = gridColor;
    }

    /**
     * @return a copy with copies of the header and footer
     */
    @Override
    public PageSetup clone() {
        try {
            // super.clone leaves the margins array shared. That holds because the array is never
            // written into, only replaced by setMargins.
            PageSetup copy = (PageSetup) super.clone();
            copy.header = header.clone();
            copy.footer = footer.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
