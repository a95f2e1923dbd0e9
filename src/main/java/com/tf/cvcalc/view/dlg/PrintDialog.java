package com.tf.cvcalc.view.dlg;

import java.awt.Window;

import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.PageRanges;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.util.DialogUtil;

/**
 * Asks for the printer, the pages from and to, and the number of copies; OK puts the pages and
 * copies into the attributes of the print job.
 */
public class PrintDialog extends BaseDialog {

    /**
     * Only services that can print Pageable output are listed, and the list is fixed when the
     * dialog is built.
     */
    private final JComboBox<PrintService> printers = new JComboBox<PrintService>(
            PrintServiceLookup.lookupPrintServices(DocFlavor.SERVICE_FORMATTED.PAGEABLE, null));
    private boolean approved;

    /**
     * @param service the printer chosen first
     * @param pages   the number of laid-out pages
     */
    public PrintDialog(Window owner, PrintService service, int pages, PrintRequestAttributeSet attributes) {
        super(owner, CalcStrings.getString("ID_MENU_ITEM_PRINT"), true);
        printers.setName("printer");
        // A service that is not in the list leaves the selection as the combo box had it.
        printers.setSelectedItem(service);
        JTextField from = field("from", 1);
        JTextField to = field("to", pages);
        JTextField copies = field("copies", 1);
        DialogUtil.layOut(this, form("ID_PRINT_PRINTER", printers, "ID_PRINT_FROM", from, "ID_PRINT_TO", to,
                "ID_PRINT_COPIES", copies), () -> {
            // From is at least 1 and To at least From. With 10 pages, a From of 0 and a To of -3
            // give pages 1 to 1, and an unreadable To gives pages. Fractions are cut by the int
            // cast: 2.7 gives 2.
            int first = (int) Math.max(1, number(from, 1));
            attributes.add(new PageRanges(first, (int) Math.max(first, number(to, pages))));
            // Copies below 1, or text that is not a number, give 1.
            attributes.add(new Copies((int) Math.max(1, number(copies, 1))));
            // approved is set only by the OK callback, after the attributes are added.
            approved = true;
        });
        pack();
        setLocationRelativeTo(owner);
    }

    public PrintService getPrintService() {
        return (PrintService) printers.getSelectedItem();
    }

    /**
     * @return whether OK was pressed
     */
    public boolean isApproved() {
        return approved;
    }
}
