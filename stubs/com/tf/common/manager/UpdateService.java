package com.tf.common.manager;

import com.tf.cvcalc.doc.DocumentSettings;

/**
 * Stand-in for the update service: it serves the latest version of the program as the setting
 * "LatestVersion" gives it.
 */
public class UpdateService {

    public static String getLatestVersion(String address) {
        System.out.println("update stand-in asked at " + address);
        return String.valueOf(DocumentSettings.getInstance().getValue("LatestVersion"));
    }
}
