package com.tf.common.debug;

/**
 * Another name of {@link DebugCategory}.
 */
public class DebugArea extends DebugCategory {
}
