package com.tf.common.manager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the web browser: it notes and prints the address of each page it is asked to open,
 * and opens nothing.
 */
public class Browser {

    private static final List<String> OPENED = new CopyOnWriteArrayList<String>();

    public static void open(String address) {
        OPENED.add(address);
        System.out.println("browser stand-in: " + address);
    }

    /**
     * @return the addresses asked for, in order
     */
    public static List<String> getOpened() {
        return OPENED;
    }
}
