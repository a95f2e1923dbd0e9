/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.tf.calc.view.action;

class ActionPlaceholder {
}
