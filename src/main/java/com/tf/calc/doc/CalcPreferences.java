package com.tf.calc.doc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.tf.cvcalc.doc.DocumentSettings;

/**
 * The preferences of the user among the settings of the program.
 */
public class CalcPreferences {

    /**
     * @return the folder where Open and Save As start: the setting, or the home folder
     */
    public static String getDefaultDirectory() {
        Object dir = DocumentSettings.getInstance().getValue("DefaultDirectory");
        // A missing or empty setting falls back to the user's home folder, so Open and Save As
        // always have a start.
        return dir == null || dir.toString().isEmpty() ? System.getProperty("user.home") : dir.toString();
    }

    /**
     * @return how comments show: 0 no marks, 1 marks only, 2 marks and boxes
     */
    public static int getCommentDisplayMode() {
        // The setting must hold an integer: a missing one fails on toString, and other text fails
        // in parseInt. No default is given.
        return Integer.parseInt(DocumentSettings.getInstance().getValue("CommentDisplayMode").toString());
    }

    public static void setCommentDisplayMode(int mode) {
        DocumentSettings.getInstance().setValue("CommentDisplayMode", Integer.toString(mode));
    }

    /**
     * @return the zoom of new sheets in percent
     */
    public static float getZoom() {
        // value() turns a missing setting into "null", which parseFloat rejects, so the Zoom
        // setting must be present.
        return Float.parseFloat(value("Zoom"));
    }

    /**
     * @return whether new sheets show grid lines
     */
    public static boolean isShowGridlines() {
        // A missing setting reads as "null", which parses as false.
        return Boolean.parseBoolean(value("Gridlines"));
    }

    /**
     * @return how many files File > Recent Files lists
     */
    public static int getRecentFileCount() {
        return Integer.parseInt(value("RecentFileCount"));
    }

    /**
     * @return the words of the user dictionary, which the spelling check knows besides the word list
     */
    public static List<String> getUserDictionary() {
        // Words are kept one per line. An empty setting gives an empty list rather than a list
        // holding one empty word. The list is built anew on each call.
        return value("UserDictionary").isEmpty() ? new ArrayList<String>()
                : new ArrayList<String>(Arrays.asList(value("UserDictionary").split("\n")));
    }

    /**
     * Sets the words of the user dictionary and keeps them for the next start.
     */
    public static void setUserDictionary(List<String> words) {
        // A word that holds a newline would read back as several words.
        DocumentSettings.getInstance().setValue("UserDictionary", String.join("\n", words));
        DocumentSettings.getInstance().store("UserDictionary");
    }

    /**
     * @return the AutoCorrect list: each text and what replaces it
     */
    public static Map<String, String> getAutoCorrect() {
        Map<String, String> list = new LinkedHashMap<String, String>();
        // Each line is "text<tab>replacement". A line without a tab is skipped. Only the first tab
        // splits the line, so a replacement may hold tabs but the text may not. A text that comes
        // twice keeps the later replacement at the earlier place in the order.
        for (String entry : value("AutoCorrect").split("\n")) {
            if (entry.contains("\t")) {
                list.put(entry.substring(0, entry.indexOf('\t')), entry.substring(entry.indexOf('\t') + 1));
            }
        }
        return list;
    }

    /**
     * Sets the AutoCorrect list and keeps it for the next start.
     */
    public static void setAutoCorrect(Map<String, String> list) {
        StringBuilder sb = new StringBuilder();
        // The newline goes only between entries, so an empty map is stored as "" and reads back
        // empty.
        list.forEach((from, to) -> sb.append(sb.length() > 0 ? "\n" : "").append(from).append('\t').append(to));
        DocumentSettings.getInstance().setValue("AutoCorrect", sb.toString());
        DocumentSettings.getInstance().store("AutoCorrect");
    }

    /**
     * @return the text with the words of the AutoCorrect list replaced
     */
    public static String autoCorrect(String text) {
        for (Map.Entry<String, String> e : getAutoCorrect().entrySet()) {
            // The lookarounds match whole words only: the text cannot have a letter or digit right
            // before or after it. So "teh" is replaced in "teh cat" but not in "tehran". The text
            // is quoted, so regex signs in it count literally. quoteReplacement keeps $ and \ in
            // the replacement literal. Entries apply in list order, so a later entry sees what
            // earlier ones wrote.
            text = Pattern.compile("(?<![\\p{L}\\p{N}])" + Pattern.quote(e.getKey()) + "(?![\\p{L}\\p{N}])")
                    .matcher(text).replaceAll(Matcher.quoteReplacement(e.getValue()));
        }
        return text;
    }

    private static String value(String key) {
        // String.valueOf gives "null" for a missing setting rather than throwing.
        return String.valueOf(DocumentSettings.getInstance().getValue(key));
    }
}
