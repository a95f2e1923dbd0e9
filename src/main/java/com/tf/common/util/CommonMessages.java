package com.tf.common.util;

import com.tf.calc.doc.CalcStrings;
import com.tf.cvcalc.base.util.StringUtil;

/**
 * Another name of {@link CalcStrings}, whose texts take an argument.
 */
public class CommonMessages {

    public static String getString(String key, Object argument) {
        // The text of the key is looked up first, and then the argument is put into it.
        return StringUtil.format(CalcStrings.getString(key), argument);
    }
}
