package com.tf.common.dlg;

import java.awt.GridLayout;
import java.awt.Window;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.util.DialogUtil;

/**
 * Asks where a hyperlink goes: link type 0 a web page or file at an address, 1 a place in this book
 * (a sheet and cell reference, or a defined name, chosen from the targets), 2 a mail address; and
 * the text it shows and its screen tip. The result is 0 after OK, 1 after Cancel.
 */
public class HyperlinkDialog extends JDialog {

    /**
     * The order gives link types 0, 1 and 2. setLinkType matches button names, and getLinkType
     * matches action commands, against these strings.
     */
    private static final String[] TYPES = {"web", "place", "mail"};

    private final JTextField displayText = new JTextField(24);
    private final JTextField screenTip = new JTextField(24);
    private final JTextField address = new JTextField(24);
    private final JTextField cellReference = new JTextField(24);
    private final DefaultListModel<Object> targets = new DefaultListModel<Object>();
    private final JList<Object> targetList = new JList<Object>(targets);
    private final ButtonGroup type;
    /**
     * Stays 1 (Cancel) unless the OK action given to layOut sets it to 0.
     */
    private int result = 1;

    public HyperlinkDialog(Window owner) {
        // The dialog is application-modal, so setVisible(true) blocks until it closes, and the
        // getters read the answer after that.
        super(owner, ModalityType.APPLICATION_MODAL);
        JPanel fields = new JPanel(new GridLayout(0, 1));
        fields.add(new JLabel(CalcStrings.getString("ID_TEXT_TO_DISPLAY")));
        fields.add(displayText);
        fields.add(new JLabel(CalcStrings.getString("ID_SCREEN_TIP")));
        fields.add(screenTip);
        type = DialogUtil.addChoices(fields, "ID_LINK_", TYPES, TYPES.length);
        fields.add(new JLabel(CalcStrings.getString("ID_ADDRESS")));
        fields.add(address);
        fields.add(new JLabel(CalcStrings.getString("ID_CELL_REFERENCE")));
        fields.add(cellReference);
        JPanel all = new JPanel(new GridLayout(1, 2));
        all.add(fields);
        all.add(new JScrollPane(targetList));
        displayText.setName("display");
        screenTip.setName("tip");
        address.setName("address");
        cellReference.setName("reference");
        // Headings are not targets. A selection that lands on a ListHeader is cleared, so
        // getSelectedTarget does not return one.
        targetList.addListSelectionListener(e -> {
            if (targetList.getSelectedValue() instanceof ListHeader) {
                targetList.clearSelection();
            }
        });
        DialogUtil.layOut(this, all, () -> result = 0);
        pack();
    }

    /**
     * @param enabled whether the text may be changed
     */
    public void setDisplayText(String text, boolean enabled) {
        displayText.setText(text);
        displayText.setEnabled(enabled);
    }

    public String getDisplayText() {
        return displayText.getText();
    }

    public void setScreenTip(String tip) {
        screenTip.setText(tip);
    }

    public String getScreenTip() {
        return screenTip.getText();
    }

    public void setAddress(String text) {
        address.setText(text);
    }

    /**
     * @return the address; a mail address begins with "mailto:"
     */
    public String getAddress() {
        String text = address.getText().trim();
        // A mail address gets "mailto:" put in front unless it already starts with it, in any
        // case. "x@y" becomes "mailto:x@y", while "MAILTO:x@y" stays as it is.
        return getLinkType() == 2 && !text.regionMatches(true, 0, "mailto:", 0, 7) ? "mailto:" + text : text;
    }

    public void setCellReference(String reference) {
        cellReference.setText(reference);
    }

    public String getCellReference() {
        return cellReference.getText().trim();
    }

    public void setLinkType(int linkType) {
        for (java.util.Enumeration<javax.swing.AbstractButton> e = type.getElements(); e.hasMoreElements();) {
            javax.swing.AbstractButton b = e.nextElement();
            // linkType must be 0 to 2. Only the button whose name matches TYPES[linkType] stays
            // selected.
            b.setSelected(b.getName().equals(TYPES[linkType]));
        }
    }

    public int getLinkType() {
        // Needs a selected button. An action command not in TYPES gives -1.
        return java.util.Arrays.asList(TYPES).indexOf(type.getSelection().getActionCommand());
    }

    /**
     * Lists the targets: headings ({@link ListHeader}) and lists of names, in turn.
     */
    public void setTargets(List<?> groups) {
        // Replaces any earlier targets. A List in groups is flattened one level into its items,
        // and anything else (a heading) is added as it is.
        targets.clear();
        for (Object group : groups) {
            if (group instanceof List) {
                for (Object item : (List<?>) group) {
                    targets.addElement(item);
                }
            } else {
                targets.addElement(group);
            }
        }
    }

    public void selectTarget(Object target) {
        // true also scrolls the list so that the chosen target is visible.
        targetList.setSelectedValue(target, true);
    }

    /**
     * @return the chosen sheet or defined name, or null
     */
    public Object getSelectedTarget() {
        return targetList.getSelectedValue();
    }

    public int getResult() {
        return result;
    }
}
