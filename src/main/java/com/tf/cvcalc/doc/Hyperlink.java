package com.tf.cvcalc.doc;

/**
 * A link of a range of cells to an address (a web or mail address, a file, a network path) or to
 * a location in the book (a sheet and cell, or a defined name).
 */
public class Hyperlink {

    /**
     * Final, so linking another range needs a new object.
     */
    private final CellRange range;
    private String address;
    private String location;
    private String screenTip;
    private String displayText;
    /**
     * Set only by setMail. setAddress leaves it, so set both together.
     */
    private boolean mail;
    private boolean unc;

    public Hyperlink(CellRange range) {
        this.range = range;
    }

    public CellRange getRange() {
        return range;
    }

    /**
     * @return the web, mail or file address, or null for a location in the book
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        // A plain address is not a network path. setUncPath sets the flag after it stores the
        // address.
        unc = false;
    }

    /**
     * Same as {@link #setAddress(String)} for the part of the index; the address has one part.
     */
    public void setAddressPart(int index, String part) {
        // The index is ignored, and every part replaces the whole address.
        setAddress(part);
    }

    /**
     * Same as {@link #getAddress()}.
     */
    public String getFormattedAddress() {
        return address;
    }

    /**
     * Same as {@link #setAddress(String)}.
     */
    public void setFileAddress(String address) {
        setAddress(address);
    }

    public boolean hasAddress() {
        return address != null;
    }

    public boolean isMail() {
        return mail;
    }

    public void setMail(boolean mail) {
        this.mail = mail;
    }

    /**
     * Same as {@link #getAddress()}, for a mail address ("mailto:...").
     */
    public String getMailAddress() {
        // Reads the same field for every kind of address. isMail tells which kind it is.
        return address;
    }

    /**
     * @return whether the address is a network path ("\\server\share\...")
     */
    public boolean isUnc() {
        return unc;
    }

    public String getUncPath() {
        return address;
    }

    public void setUncPath(String path) {
        // Shares the address field, so getAddress returns the path, and a later setAddress clears
        // the flag.
        address = path;
        unc = true;
    }

    /**
     * @return the place in the book, "Sheet1!B2" or a defined name, or null
     */
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean hasLocation() {
        return location != null;
    }

    public String getScreenTip() {
        return screenTip;
    }

    public void setScreenTip(String screenTip) {
        this.screenTip = screenTip;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }
}
