package com.tf.calc.view;

import com.tf.drawing.handler.HandlerManager;

/**
 * The desktop of a window, with the handler of its drawing layer.
 */
public interface CalcDesktop {

    HandlerManager getHandlerManager();
}
