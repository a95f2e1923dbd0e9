/*
 * Builds a dialog with two colour lists for the selected shape, one for its fill and one for its
 * line. Each list starts on the shape's current colour, or on "none" when the shape has no such
 * colour. On OK, the chosen fill colour becomes a new fill format, which is filled only when the
 * colour isn't 0, and both values go to the shape in one setProperties call. A shape change edit
 * then goes on the undo stack, the book is marked modified and the view is repainted.
 */
package com.tf.calc.view.dlg;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Window;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.util.DialogUtil;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.FillFormat;
import com.tf.drawing.handler.ShapeChangeEdit;

/**
 * The fill and the line of the selected shape: a colour of the book's palette or none each; OK
 * sets them as one undo step.
 */
public class FormatObjectDialog extends JDialog {

    public FormatObjectDialog(CalcWindow window, boolean modal) {
        // The cast picks the JDialog constructor that takes a modality type: modal means
        // application modal, and otherwise the dialog is modeless.
        super((Window) window, CalcStrings.getString("ID_TOOLTIP_FORMATOBJECT"),
                modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        Sheet sheet = window.getActiveSheet();
        // A shape must be selected, since the shape is used below without a null check.
        DrawingShape shape = window.getBookView().getSelectedShape();
        FillFormat fill = shape.getFillFormat();
        // An absent or unfilled fill starts the list on 0, the "none" entry.
        JComboBox<Byte> fills = colors(sheet, fill != null && fill.isFilled() ? fill.getColor() : 0);
        Object line = shape.getProperty(DrawingShape.LINE_COLOR);
        // The line colour property is unboxed from a Byte, and a missing one also starts on
        // "none".
        JComboBox<Byte> lines = colors(sheet, line == null ? 0 : (Byte) line);
        fills.setName("fill");
        lines.setName("line");
        JPanel fields = new JPanel(new GridLayout(0, 2));
        fields.add(new JLabel(CalcStrings.getString("ID_FORMAT_OBJECT_FILL")));
        fields.add(fills);
        fields.add(new JLabel(CalcStrings.getString("ID_FORMAT_OBJECT_LINE")));
        fields.add(lines);
        DialogUtil.layOut(this, fields, () -> {
            byte color = (Byte) fills.getSelectedItem();
            // Colour 0 gives an unfilled format and any other colour a filled one, so picking
            // "none" removes the fill.
            FillFormat chosen = new FillFormat(color != 0);
            chosen.setColor(color);
            Map<String, Object> changed = new HashMap<String, Object>();
            changed.put(DrawingShape.FILL_FORMAT, chosen);
            changed.put(DrawingShape.LINE_COLOR, lines.getSelectedItem());
            // Both properties are set together before the undo edit is recorded.
            shape.setProperties(changed);
            window.getBookView().addEdit(new ShapeChangeEdit(this, sheet, sheet.getDrawingLayer().getSelection(), 2));
            sheet.getBook().setModified(true);
            window.getBookView().repaint();
        });
    }

    /**
     * @return a list of "none" (0) and the colours of the palette, showing each, with the one
     *         chosen
     */
    static JComboBox<Byte> colors(Sheet sheet, byte chosen) {
        JComboBox<Byte> box = new JComboBox<Byte>();
        // Index 0 adds 0, and each index i from 1 to 56 adds i + 7, so the list holds 0 followed
        // by 8 through 63: 57 entries.
        for (int index = 0; index <= 56; index++) {
            box.addItem((byte) (index == 0 ? 0 : index + 7));
        }
        // On this non-editable list, a value not among the entries leaves the first entry, 0,
        // selected.
        box.setSelectedItem(chosen);
        box.setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected,
                    boolean focus) {
                byte color = (Byte) value;
                // A non-zero colour shows a blank run of spaces whose background is that palette
                // colour, and 0 shows a dash.
                super.getListCellRendererComponent(list, color == 0 ? "-" : "      ", index, selected, focus);
                if (color != 0) {
                    setOpaque(true);
                    setBackground(sheet.getBook().getPalette().getColor(color));
                }
                return this;
            }
        });
        return box;
    }
}
