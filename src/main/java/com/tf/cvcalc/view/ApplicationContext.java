package com.tf.cvcalc.view;

/**
 * The application as the place where the services of the program are looked up by name.
 */
public interface ApplicationContext {

    /**
     * @return the service of that name, such as "importFilterFactory", or null
     */
    Object getObject(String name);
}
