package com.tf.cvcalc.base.util;

/**
 * Sets bits of flags.
 */
public class BitUtil {

    /**
     * @return the flags with the bits of the mask set or cleared
     */
    public static short setBit(short flags, int mask, boolean on) {
        // Mask bits above 15 are lost in the cast; e.g. flags 0x05, mask 0x04, off gives 0x01.
        return (short) (on ? flags | mask : flags & ~mask);
    }
}
