/*
 * Records each job it is handed instead of printing it, and the lookup hands out the one shared
 * printer. print asks the Pageable document for each page, draws that page onto a white image of
 * its page format's size and adds the finished job to the shared list under the class lock, where
 * getJobs copies it.
 */
package com.tf.common.print;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.PrinterException;
import java.util.ArrayList;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.MultiDocPrintService;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.ServiceUIFactory;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashAttributeSet;
import javax.print.attribute.HashPrintJobAttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintJobAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.event.PrintJobAttributeListener;
import javax.print.event.PrintJobListener;
import javax.print.event.PrintServiceAttributeListener;

/**
 * Stand-in for a printer: a print service, found through {@link Lookup} (META-INF/services), that
 * prints nothing but records each job handed to it: its attributes (copies, page ranges) and one
 * page image per page of its document.
 */
public class StandInPrinter implements PrintService {

    /** The name of the printer, which the setting "Printer" chooses. */
    public static final String NAME = "Stand-in Printer";

    private static final StandInPrinter INSTANCE = new StandInPrinter();

    /** A job the printer was handed. */
    public static class Job {
        public final PrintRequestAttributeSet attributes;
        public final List<BufferedImage> pages = new ArrayList<BufferedImage>();

        Job(PrintRequestAttributeSet attributes) {
            this.attributes = attributes;
        }
    }

    private static final List<Job> JOBS = new ArrayList<Job>();

    /**
     * @return the jobs printed so far
     */
    public static synchronized List<Job> getJobs() {
        return new ArrayList<Job>(JOBS);
    }

    /**
     * Makes the stand-in known to javax.print.
     */
    public static class Lookup extends PrintServiceLookup {
        /**
         * Unlike the javax.print lookup contract, which filters services by flavor and attributes,
         * this lookup returns the single printer whatever is asked.
         */
        public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
            return new PrintService[] {INSTANCE};
        }

        public PrintService[] getPrintServices() {
            return new PrintService[] {INSTANCE};
        }

        public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
            return new MultiDocPrintService[0];
        }

        public PrintService getDefaultPrintService() {
            return INSTANCE;
        }
    }

    public String getName() {
        return NAME;
    }

    @Override
    public String toString() {
        return NAME;
    }

    public DocPrintJob createPrintJob() {
        return new DocPrintJob() {
            public PrintService getPrintService() {
                return StandInPrinter.this;
            }

            public PrintJobAttributeSet getAttributes() {
                return new HashPrintJobAttributeSet();
            }

            public void addPrintJobListener(PrintJobListener listener) {
            }

            public void removePrintJobListener(PrintJobListener listener) {
            }

            public void addPrintJobAttributeListener(PrintJobAttributeListener listener, PrintJobAttributeSet attributes) {
            }

            public void removePrintJobAttributeListener(PrintJobAttributeListener listener) {
            }

            // Unlike a real service, nothing is sent to a device: each page becomes an image at
            // one pixel per point, with the size truncated, so a 612 by 792 point page gives a 612
            // by 792 image.
            public void print(Doc doc, PrintRequestAttributeSet attributes) throws PrintException {
                Job job = new Job(attributes);
                try {
                    Pageable pageable = (Pageable) doc.getPrintData();
                    for (int i = 0; i < pageable.getNumberOfPages(); i++) {
                        PageFormat f = pageable.getPageFormat(i);
                        BufferedImage page = new BufferedImage((int) f.getWidth(), (int) f.getHeight(),
                                BufferedImage.TYPE_INT_RGB);
                        Graphics2D g = page.createGraphics();
                        g.setColor(Color.WHITE);
                        g.fillRect(0, 0, page.getWidth(), page.getHeight());
                        pageable.getPrintable(i).print(g, f, i);
                        g.dispose();
                        job.pages.add(page);
                    }
                } catch (java.io.IOException | PrinterException e) {
                    throw new PrintException(e);
                }
                synchronized (StandInPrinter.class) {
                    JOBS.add(job);
                }
            }
        };
    }

    public void addPrintServiceAttributeListener(PrintServiceAttributeListener listener) {
    }

    public void removePrintServiceAttributeListener(PrintServiceAttributeListener listener) {
    }

    public PrintServiceAttributeSet getAttributes() {
        return new HashPrintServiceAttributeSet();
    }

    public <T extends PrintServiceAttribute> T getAttribute(Class<T> category) {
        return null;
    }

    public DocFlavor[] getSupportedDocFlavors() {
        return new DocFlavor[] {DocFlavor.SERVICE_FORMATTED.PAGEABLE};
    }

    public boolean isDocFlavorSupported(DocFlavor flavor) {
        return DocFlavor.SERVICE_FORMATTED.PAGEABLE.equals(flavor);
    }

    public Class<?>[] getSupportedAttributeCategories() {
        return new Class<?>[0];
    }

    public boolean isAttributeCategorySupported(Class<? extends Attribute> category) {
        return true;
    }

    public Object getDefaultAttributeValue(Class<? extends Attribute> category) {
        return null;
    }

    public Object getSupportedAttributeValues(Class<? extends Attribute> category, DocFlavor flavor,
            AttributeSet attributes) {
        return null;
    }

    public boolean isAttributeValueSupported(Attribute value, DocFlavor flavor, AttributeSet attributes) {
        return true;
    }

    public AttributeSet getUnsupportedAttributes(DocFlavor flavor, AttributeSet attributes) {
        return new HashAttributeSet();
    }

    public ServiceUIFactory getServiceUIFactory() {
        return null;
    }
}
