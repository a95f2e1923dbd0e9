package com.tf.cvcalc.doc;

import java.util.List;

/**
 * Another name of {@link ConditionalFormatTable}.
 */
public interface ConditionalFormatManager {

    /**
     * In ConditionalFormatTable this is the table's own list, not a copy.
     */
    List<ConditionalFormatRule> getRules();

    void removeRule(ConditionalFormat rule);
}
