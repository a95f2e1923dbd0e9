package com.tf.cvcalc.doc;

/**
 * The file format that a sheet was read from, and what it can keep.
 */
public interface FileOrigin {

    /**
     * Tells only the kind of file. supports tells feature by feature.
     */
    boolean isLegacyFormat();

    /**
     * @return whether the format keeps the feature of the flag
     */
    boolean supports(int feature);
}
