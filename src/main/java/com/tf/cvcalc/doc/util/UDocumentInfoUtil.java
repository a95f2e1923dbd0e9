package com.tf.cvcalc.doc.util;

/**
 * Another name of {@link FilePaths}.
 */
public class UDocumentInfoUtil extends FilePaths {
}
