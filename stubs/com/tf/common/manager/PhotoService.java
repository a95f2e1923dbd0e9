package com.tf.common.manager;

import java.awt.image.BufferedImage;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the online photo service: for any search it serves three blank pictures named
 * after the words searched, and prints the search.
 */
public class PhotoService {

    /**
     * @return the pictures found, by their titles
     */
    public static Map<String, BufferedImage> search(String address, String words) {
        System.out.println("photo stand-in " + address + ": " + words);
        Map<String, BufferedImage> found = new LinkedHashMap<String, BufferedImage>();
        for (int i = 1; i <= 3; i++) {
            found.put(words + " " + i, new BufferedImage(40 + 10 * i, 30, BufferedImage.TYPE_INT_RGB));
        }
        return found;
    }
}
