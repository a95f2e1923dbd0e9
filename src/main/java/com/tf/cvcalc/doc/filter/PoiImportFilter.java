/*
 * Loads a spreadsheet stream through Apache POI into a Book. read opens the workbook and walks
 * each sheet's rows and cells through readCell, then that sheet's hyperlinks through
 * readHyperlink, and last copies the document properties through readProperties. While the
 * workbook is open, the file type, OpenXML flag and read-only recommendation are set from whether
 * POI built an XSSF or an HSSF workbook. The helpers are static and share no state.
 */
package com.tf.cvcalc.doc.filter;

import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.common.usermodel.HyperlinkType;
import org.apache.poi.hpsf.DocumentSummaryInformation;
import org.apache.poi.hpsf.SummaryInformation;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ooxml.POIXMLProperties;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.FormulaError;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.Hyperlink;
import com.tf.ole.property.DocumentSummaryProperties;
import com.tf.ole.property.SummaryProperties;

/**
 * Reads an XLS (filter 0) or XLSX (filter 9) file through Apache POI: the sheets, the values,
 * formulas and number formats of the cells, the hyperlinks and the document properties.
 */
public class PoiImportFilter extends ImportFilter {

    protected void read(DocumentSource source, Book book) throws IOException {
        // WorkbookFactory picks the XLS or XLSX reader from the stream content; try-with-resources
        // closes the workbook, then the stream, even when reading throws.
        try (InputStream in = source.openStream(); Workbook wb = WorkbookFactory.create(in)) {
            for (int i = 0; i < wb.getNumberOfSheets(); i++) {
                String name = wb.getSheetName(i);
                // The first POI sheet fills the book's existing sheet 0 and gives it its name;
                // each further sheet is appended under its own name, so sheet indexes match POI's.
                Sheet sheet = i == 0 ? book.getSheet(0) : book.addSheet(name);
                sheet.setName(name);
                // POI iterates only the rows and cells stored in the file, so empty gaps cost
                // nothing.
                for (Row row : wb.getSheetAt(i)) {
                    for (org.apache.poi.ss.usermodel.Cell pc : row) {
                        readCell(pc, sheet);
                    }
                }
                for (org.apache.poi.ss.usermodel.Hyperlink ph : wb.getSheetAt(i).getHyperlinkList()) {
                    readHyperlink(ph, sheet);
                }
            }
            readProperties(wb, book);
            book.setOpenXml(wb instanceof XSSFWorkbook);
            book.getFileInfo().setFileType(wb instanceof XSSFWorkbook ? "XLSX" : "XLS");
            // Only a write-protected XLS recommends read-only; an XLSX workbook is never flagged
            // here.
            book.getFileInfo().setReadOnlyRecommended(wb instanceof HSSFWorkbook && ((HSSFWorkbook) wb).isWriteProtected());
        }
        // Runs after the workbook is closed and is skipped if reading throws.
        book.contentChanged();
    }

    /**
     * Keeps the link with its sheet, and gives its cells the hyperlink font.
     */
    private static void readHyperlink(org.apache.poi.ss.usermodel.Hyperlink ph, Sheet sheet) {
        CellRange range = new CellRange(ph.getFirstRow(), ph.getFirstColumn(), ph.getLastRow(), ph.getLastColumn());
        Hyperlink link = new Hyperlink(range);
        // Links inside the workbook become a location; web, file and mail links keep the address,
        // with the mail flag set only for EMAIL.
        if (ph.getType() == HyperlinkType.DOCUMENT) {
            link.setLocation(ph.getAddress());
        } else {
            link.setAddress(ph.getAddress());
            link.setMail(ph.getType() == HyperlinkType.EMAIL);
        }
        sheet.getHyperlinkTable().add(link);
        // Every cell of the linked range gets the hyperlink font and is created if missing: a link
        // over A1:B2 touches four cells.
        for (int r = range.getStartRow(); r <= range.getEndRow(); r++) {
            for (int c = range.getStartCol(); c <= range.getEndCol(); c++) {
                sheet.getOrCreateCell(r, c).getFormat().setFont(sheet.getBook().getFontTable().getHyperlinkFont());
            }
        }
    }

    private static void readCell(org.apache.poi.ss.usermodel.Cell pc, Sheet sheet) {
        // Indexes are zero-based, so a row index equal to MAX_ROWS already lies outside the model
        // and the cell is dropped.
        if (pc.getRowIndex() >= Sheet.MAX_ROWS || pc.getColumnIndex() >= Sheet.MAX_COLUMNS) {
            return;
        }
        Object value;
        switch (pc.getCellType()) {
            case NUMERIC:
                value = pc.getNumericCellValue();
                break;
            case STRING:
                value = pc.getStringCellValue();
                break;
            case BOOLEAN:
                value = pc.getBooleanCellValue();
                break;
            case ERROR:
                // The error as text, such as "#N/A"
                value = FormulaError.forInt(pc.getErrorCellValue()).getString();
                break;
            case FORMULA:
                // Null marks a formula; the result POI cached in the file is not kept.
                value = null;
                break;
            // Blank cells and any other type return before a model cell is created.
            default:
                return;
        }
        Cell cell = sheet.getOrCreateCell(pc.getRowIndex(), pc.getColumnIndex());
        cell.setValue(value);
        if (value == null) {
            // The engine computes the value
            cell.setFormula(pc.getCellFormula());
        }
        String format = pc.getCellStyle().getDataFormatString();
        // A null or General format, in any letter case, leaves the cell without a number format.
        if (format == null || "General".equalsIgnoreCase(format)) {
            return;
        }
        if (DateUtil.isADateFormat(pc.getCellStyle().getDataFormat(), format)) {
            // The model knows two date formats: with or without the time of day
            String f = format.toLowerCase();
            // For example "m/d/yy h:mm" contains h and becomes "yyyy-mm-dd hh:mm", while
            // "d-mmm-yy" becomes "yyyy-mm-dd"; non-date formats such as "0.00" pass unchanged.
            format = f.contains("h") || f.contains("s") ? "yyyy-mm-dd hh:mm" : "yyyy-mm-dd";
        }
        cell.setNumberFormat(format);
    }

    private static void readProperties(Workbook wb, Book book) {
        SummaryProperties s = book.getSummaryProperties();
        DocumentSummaryProperties d = book.getDocumentSummaryProperties();
        if (wb instanceof XSSFWorkbook xwb) {
            POIXMLProperties.CoreProperties core = xwb.getProperties().getCoreProperties();
            POIXMLProperties.ExtendedProperties ext = xwb.getProperties().getExtendedProperties();
            s.setTitle(core.getTitle());
            s.setSubject(core.getSubject());
            s.setAuthor(core.getCreator());
            s.setKeywords(core.getKeywords());
            s.setComments(core.getDescription());
            s.setLastAuthor(core.getLastModifiedByUser());
            s.setRevisionNumber(core.getRevision());
            s.setCreateTime(core.getCreated());
            s.setLastSaveTime(core.getModified());
            // For XLSX the category comes from the core part, while for XLS it comes from the
            // document summary.
            d.setCategory(core.getCategory());
            d.setManager(ext.getManager());
            d.setCompany(ext.getCompany());
        } else if (wb instanceof HSSFWorkbook hwb) {
            SummaryInformation si = hwb.getSummaryInformation();
            // The XLS summary streams may be absent, so each is null-checked; a workbook of any
            // other type leaves the book's properties untouched.
            if (si != null) {
                s.setTitle(si.getTitle());
                s.setSubject(si.getSubject());
                s.setAuthor(si.getAuthor());
                s.setKeywords(si.getKeywords());
                s.setComments(si.getComments());
                s.setLastAuthor(si.getLastAuthor());
                s.setRevisionNumber(si.getRevNumber());
                s.setCreateTime(si.getCreateDateTime());
                s.setLastSaveTime(si.getLastSaveDateTime());
            }
            DocumentSummaryInformation dsi = hwb.getDocumentSummaryInformation();
            if (dsi != null) {
                d.setManager(dsi.getManager());
                d.setCompany(dsi.getCompany());
                d.setCategory(dsi.getCategory());
            }
        }
    }
}
