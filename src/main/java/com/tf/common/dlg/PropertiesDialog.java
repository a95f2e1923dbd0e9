/*
 * Gathers a document's properties for one modal OK/Cancel dialog. Each information setter adds a
 * label and value row to a shared panel in call order, so calling one twice shows two rows. The
 * editable summary lives in text fields indexed in the order of EDITABLE, which each getter and
 * setter uses by number, plus a separate comments area. showDialog puts these together in a
 * confirm dialog titled with the file's name and records whether OK was pressed, which isApproved
 * then reports.
 */
package com.tf.common.dlg;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import com.tf.calc.doc.CalcStrings;

/**
 * The properties of a document: what is known of its file, shown, and its summary (title,
 * subject, author, manager, company, category, keywords, comments), which may be changed. Each
 * field is named after its property.
 */
public class PropertiesDialog {

    /**
     * Order fixes the field indexes, from title at 0 to keywords at 6, and each label key is
     * "ID_PROPERTY_" plus the upper-cased name, such as "ID_PROPERTY_TITLE".
     */
    private static final String[] EDITABLE = {
        "title", "subject", "author", "manager", "company", "category", "keywords",
    };

    private final Component parent;
    private final String fileName;
    /**
     * Holds one field per EDITABLE entry, at the same index.
     */
    private final JTextField[] fields = new JTextField[EDITABLE.length];
    private final JTextArea comments = new JTextArea(4, 30);
    /**
     * Two columns: a label, then its value.
     */
    private final JPanel info = new JPanel(new GridLayout(0, 2));
    /**
     * Stays false until showDialog returns after OK.
     */
    private boolean approved;

    public PropertiesDialog(Component parent, java.io.File file) {
        this.parent = parent;
        // Only the name is kept, for the title; the file must not be null.
        this.fileName = file.getName();
        for (int i = 0; i < fields.length; i++) {
            fields[i] = new JTextField(30);
            fields[i].setName(EDITABLE[i]);
        }
        comments.setName("comments");
    }

    private void addInfo(String key, Object value) {
        info.add(new JLabel(CalcStrings.getString(key)));
        // A null value shows as empty text; any other value shows through toString, so a Date
        // appears in its default string form.
        info.add(new JLabel(value == null ? "" : value.toString()));
    }

    public void setCreateTime(Date time) {
        addInfo("ID_PROPERTY_CREATED", time);
    }

    public void setLastSaveTime(Date time) {
        addInfo("ID_PROPERTY_SAVED", time);
    }

    public void setFileType(String type) {
        addInfo("ID_PROPERTY_TYPE", type);
    }

    public void setLastAuthor(String author) {
        addInfo("ID_PROPERTY_LAST_AUTHOR", author);
    }

    public void setRevisionNumber(String revision) {
        addInfo("ID_PROPERTY_REVISION", revision);
    }

    public void setCodePage(int codePage) {
        // The int is boxed, so the code page shows as its decimal number.
        addInfo("ID_PROPERTY_CODE_PAGE", codePage);
    }

    private String get(int i) {
        return fields[i].getText();
    }

    public void setTitle(String v) {
        fields[0].setText(v);
    }

    public String getTitle() {
        return get(0);
    }

    public void setSubject(String v) {
        fields[1].setText(v);
    }

    public String getSubject() {
        return get(1);
    }

    public void setAuthor(String v) {
        fields[2].setText(v);
    }

    public String getAuthor() {
        return get(2);
    }

    public void setManager(String v) {
        fields[3].setText(v);
    }

    public String getManager() {
        return get(3);
    }

    public void setCompany(String v) {
        fields[4].setText(v);
    }

    public String getCompany() {
        return get(4);
    }

    public void setCategory(String v) {
        fields[5].setText(v);
    }

    public String getCategory() {
        return get(5);
    }

    public void setKeywords(String v) {
        fields[6].setText(v);
    }

    public String getKeywords() {
        return get(6);
    }

    public void setComments(String v) {
        comments.setText(v);
    }

    public String getComments() {
        return comments.getText();
    }

    /**
     * Shows the dialog until OK or Cancel.
     */
    public void showDialog() {
        // The form is rebuilt on each call, but the fields are reused, so their text survives a
        // second showing, and the info panel keeps every row added so far.
        JPanel form = new JPanel(new GridLayout(0, 2));
        for (int i = 0; i < fields.length; i++) {
            form.add(new JLabel(CalcStrings.getString("ID_PROPERTY_" + EDITABLE[i].toUpperCase())));
            form.add(fields[i]);
        }
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(info, BorderLayout.NORTH);
        panel.add(form, BorderLayout.CENTER);
        panel.add(new JScrollPane(comments), BorderLayout.SOUTH);
        // Blocks until the dialog closes; the title is the properties text, " - ", then the file
        // name, such as "… - report.xlsx".
        int answer = JOptionPane.showConfirmDialog(parent, panel,
                CalcStrings.getString("ID_MENU_ITEM_PROPERTIES") + " - " + fileName,
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        // Cancel and closing the window both leave approved false.
        approved = answer == JOptionPane.OK_OPTION;
    }

    public boolean isApproved() {
        return approved;
    }
}
