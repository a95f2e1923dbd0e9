package com.tf.common.manager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the feedback service: it notes and prints the text sent to its address.
 */
public class FeedbackService {

    private static final List<String> RECEIVED = new CopyOnWriteArrayList<String>();

    public static void send(String address, String text) {
        RECEIVED.add(text);
        System.out.println("feedback stand-in " + address + ": " + text);
    }

    /**
     * @return the texts received, in order
     */
    public static List<String> getReceived() {
        return RECEIVED;
    }
}
