package com.tf.cvcalc.view.ui.text;

/**
 * Another name of {@link TextAttributeUtil}.
 */
public class TextStyleUtil extends TextAttributeUtil {
}
