package com.tf.drawing;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcMainBean;
import com.tf.calc.view.event.ClipArtInsertListener;
import com.tf.common.manager.PhotoService;
import com.tf.cvcalc.doc.DocumentSettings;

/**
 * The search of the online photo service (setting "PhotoService"): the pictures found for the
 * words are listed by title; the one chosen goes on the sheet at the active cell.
 */
public class FlickrImporter {

    /**
     * @param modal  whether the search holds the window until it closes; it always does
     * @param anchor whether the picture goes at the active cell; it always does
     */
    public static void open(CalcMainBean mainBean, boolean modal, boolean anchor) {
        // Insertion order keeps the titles in the order of the map that the service returns.
        Map<String, BufferedImage> pictures = new LinkedHashMap<String, BufferedImage>();
        JList<String> list = new JList<String>();
        JTextField words = new JTextField(16);
        words.setName("words");
        JButton search = new JButton(CalcStrings.getString("ID_SEARCH"));
        search.setName("search");
        // Each search replaces the earlier results. The map and the list change together, so a
        // chosen title finds its picture.
        search.addActionListener(e -> {
            pictures.clear();
            // String.valueOf turns a missing setting into the text "null".
            pictures.putAll(PhotoService.search(String.valueOf(DocumentSettings.getInstance().getValue("PhotoService")),
                    words.getText()));
            list.setListData(pictures.keySet().toArray(new String[0]));
        });
        JPanel top = new JPanel();
        top.add(words);
        top.add(search);
        // Reuses the gallery's dialog, with the search row above the list.
        BufferedImage chosen = ClipArtGallery.choose((Component) mainBean, "ID_MENU_ITEM_FLICKR", top, list, pictures);
        if (chosen != null) {
            // The picture goes straight to a new listener for this window, not to one passed in.
            new ClipArtInsertListener(mainBean).pictureChosen(chosen);
        }
    }
}
