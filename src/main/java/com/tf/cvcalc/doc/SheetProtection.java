package com.tf.cvcalc.doc;

import org.apache.poi.poifs.crypt.CryptoFunctions;

import com.tf.calc.doc.Sheet;

/**
 * The protection of a sheet: whether it is on, which keeps its locked cells from changing, and the
 * hash of its password, if it has one.
 */
public class SheetProtection {

    private final Sheet sheet;
    private String password;
    private int options;

    public SheetProtection(Sheet sheet) {
        this.sheet = sheet;
    }

    /**
     * @return the locked cells of the sheet
     */
    public RangeList getLockedRange() {
        return sheet.getLockedRange();
    }

    public boolean isProtected() {
        return sheet.isProtected();
    }

    public void setProtected(boolean isProtected) {
        sheet.setProtected(isProtected);
    }

    /**
     * @param password the password, or null for none
     * @param hashed   whether it is given as its hash, as files keep it
     */
    public void setPassword(String password, boolean hashed) {
        // Null or empty clears the password. A plain password is kept only as its hash.
        this.password = password == null || password.isEmpty() ? null : hashed ? password : hash(password);
    }

    public boolean hasPassword() {
        return password != null;
    }

    /**
     * @return whether the text is the password
     */
    public boolean isPassword(String text) {
        // With no password, any text passes. Otherwise the text is hashed and compared with the
        // stored hash.
        return password == null || password.equals(hash(text));
    }

    /**
     * @return the 16-bit hash of sheet passwords that spreadsheet files keep, in hex
     */
    private static String hash(String text) {
        // Upper-case hex without leading zeros. A hashed password given to setPassword must be in
        // this form to compare equal.
        return Integer.toHexString(CryptoFunctions.createXorVerifier1(text)).toUpperCase();
    }

    /**
     * @return whether the option bits of the protection hold the option
     */
    public boolean hasOption(int option) {
        // True when any bit of the option is set.
        return (options & option) != 0;
    }
}
