package com.tf.cvcalc.doc;

/**
 * Another name of {@link FileNameUtil}.
 */
public class DocumentNameUtil extends FileNameUtil {
}
