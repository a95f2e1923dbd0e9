package com.tf.cvcalc.doc;

/**
 * Another name of {@link PageBreaks}.
 */
public class PageBreakList extends PageBreaks {
}
