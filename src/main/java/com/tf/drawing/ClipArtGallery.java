package com.tf.drawing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcMainBean;
import com.tf.calc.view.event.ClipArtInsertListener;

/**
 * The clip art gallery: the pictures of the folder com/tf/drawing/clipart that the program ships,
 * listed by name; the one chosen goes to the listener.
 */
public class ClipArtGallery {

    /**
     * @param modal  whether the gallery holds the window until it closes; it always does
     * @param anchor whether the picture goes at the active cell; it always does
     */
    public static void show(CalcMainBean mainBean, boolean modal, boolean anchor, ClipArtInsertListener listener) {
        Map<String, BufferedImage> pictures = new TreeMap<String, BufferedImage>();
        try {
            URI folder = ClipArtGallery.class.getResource("clipart").toURI();
            // in the program's archive the folder is read through a file system of the archive
            try (FileSystem archive = "jar".equals(folder.getScheme()) ? FileSystems.newFileSystem(folder, Map.of()) : null;
                    DirectoryStream<Path> files = Files.newDirectoryStream(Path.of(folder))) {
                for (Path f : files) {
                    pictures.put(f.getFileName().toString().replaceFirst("\\.png$", ""), ImageIO.read(f.toUri().toURL()));
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        JList<String> list = new JList<String>(pictures.keySet().toArray(new String[0]));
        BufferedImage chosen = choose((Component) mainBean, "ID_MENU_ITEM_CLIPART", null, list, pictures);
        if (chosen != null) {
            listener.pictureChosen(chosen);
        }
    }

    /**
     * Shows the list of pictures, under the component given if any, with OK and Cancel.
     *
     * @return the picture chosen, or null
     */
    static BufferedImage choose(Component owner, String titleKey, JComponent top, JList<String> list,
            Map<String, BufferedImage> pictures) {
        list.setName("pictures");
        list.setVisibleRowCount(8);
        JPanel panel = new JPanel(new BorderLayout());
        if (top != null) {
            panel.add(top, BorderLayout.NORTH);
        }
        panel.add(new JScrollPane(list), BorderLayout.CENTER);
        int answer = JOptionPane.showConfirmDialog(owner, panel, CalcStrings.getString(titleKey),
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        return answer == JOptionPane.OK_OPTION && list.getSelectedValue() != null
                ? pictures.get(list.getSelectedValue()) : null;
    }
}
