package com.tf.cvcalc.doc.filter;

import java.util.Map;

/**
 * A filter whose document has properties.
 */
public interface DocumentFilter extends Filter {

    /**
     * @return the map of the properties of the document being read
     */
    Map<String, Object> getPropertyMap();
}
