package com.tf.drawing;

/**
 * Keeps the formats that new shapes of a sheet take.
 */
public class ShapeDefaultsManager {

    /**
     * One defaults object for the life of the manager.
     */
    private final ShapeDefaults defaults = new ShapeDefaults();

    public ShapeDefaults getDefaults() {
        return defaults;
    }
}
