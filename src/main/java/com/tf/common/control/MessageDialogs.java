/*
 * Shows a message over a parent component as information, through the cvcalc ViewUtil.
 */
package com.tf.common.control;

import java.awt.Component;

import javax.swing.JOptionPane;

import com.tf.cvcalc.view.ViewUtil;

/**
 * Another name of {@link ViewUtil}.
 */
public class MessageDialogs {

    public static void showMessage(Component parent, String message) {
        ViewUtil.showMessage(parent, message, JOptionPane.INFORMATION_MESSAGE);
    }
}
