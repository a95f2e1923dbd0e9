/*
 * Builds an Apache POI workbook from the book, XSSF or HSSF as chosen at construction, and writes
 * it to the stream. All sheets are created by name before any cell is written. Then, sheet by
 * sheet, each cell-map entry becomes a POI cell with its formula, value and number-format style.
 * Each hyperlink is then attached to the top-left cell of its range. Styles are shared through a
 * map keyed by format text that lasts for one write, and document properties are copied just
 * before the workbook is written and closed.
 */
package com.tf.cvcalc.doc.filter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import org.apache.poi.common.usermodel.HyperlinkType;
import org.apache.poi.hpsf.DocumentSummaryInformation;
import org.apache.poi.hpsf.SummaryInformation;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ooxml.POIXMLProperties;
import org.apache.poi.ss.formula.FormulaParseException;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FormulaError;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import com.tf.calc.doc.Book;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.Hyperlink;
import com.tf.cvcalc.view.ViewUtil;
import com.tf.ole.property.DocumentSummaryProperties;
import com.tf.ole.property.SummaryProperties;

/**
 * Writes a book as XLSX or XLS through Apache POI: the sheets, the values, formulas and number
 * formats of the cells, the hyperlinks and the document properties.
 */
public class PoiExportFilter extends ExportFilter {

    /**
     * Picks the workbook type in write, and so which branch of writeProperties runs.
     */
    private final boolean xlsx;

    /**
     * @param xlsx true for XLSX, false for XLS
     */
    public PoiExportFilter(boolean xlsx) {
        this.xlsx = xlsx;
    }

    protected void write(Book book, XLSFile file, OutputStream out) throws IOException {
        // The workbook is closed after writing or on failure; out itself is not closed here.
        try (Workbook wb = xlsx ? new XSSFWorkbook() : new HSSFWorkbook()) {
            // All sheets first, so that formulas may refer to any of them
            for (int i = 0; i < book.getSheetCount(); i++) {
                wb.createSheet(book.getSheet(i).getName());
            }
            // One map per write, so each distinct format text makes one cell style instead of one
            // style per cell.
            Map<String, CellStyle> styles = new HashMap<String, CellStyle>();
            for (int i = 0; i < book.getSheetCount(); i++) {
                org.apache.poi.ss.usermodel.Sheet ps = wb.getSheetAt(i);
                for (Map.Entry<Long, Cell> e : book.getSheet(i).getCellMap().entrySet()) {
                    // The unsigned shift takes the row from the bits above 16, and the low 16 bits
                    // are the column. Key 0x50001 gives row 5, column 1.
                    int r = (int) (e.getKey() >>> 16);
                    // Reuses a row that an earlier entry already made rather than creating it
                    // again.
                    Row row = ps.getRow(r) != null ? ps.getRow(r) : ps.createRow(r);
                    writeCell(wb, e.getValue(), row.createCell((int) (e.getKey() & 0xFFFF)), styles);
                }
                // Links come after the cells, so a corner cell that holds a value is found and
                // given the link.
                for (Hyperlink link : book.getSheet(i).getHyperlinkTable().getLinks()) {
                    writeHyperlink(wb, link, ps);
                }
            }
            writeProperties(wb, book);
            wb.write(out);
        }
    }

    /**
     * Puts the link on the top-left cell of its range.
     */
    private static void writeHyperlink(Workbook wb, Hyperlink link, org.apache.poi.ss.usermodel.Sheet ps) {
        // A link with a location is a DOCUMENT link. Otherwise the address decides, checked in
        // order: mail, then UNC or file address, else URL.
        HyperlinkType type = link.hasLocation() ? HyperlinkType.DOCUMENT : link.isMail() ? HyperlinkType.EMAIL
                : link.isUnc() || ViewUtil.isFileAddress(link.getAddress()) ? HyperlinkType.FILE : HyperlinkType.URL;
        org.apache.poi.ss.usermodel.Hyperlink ph = wb.getCreationHelper().createHyperlink(type);
        ph.setAddress(link.hasLocation() ? link.getLocation() : link.getAddress());
        int r = link.getRange().getStartRow();
        Row row = ps.getRow(r) != null ? ps.getRow(r) : ps.createRow(r);
        // Only the top-left cell carries the link, even when the range spans more cells; the cell
        // is made if it does not exist.
        int c = link.getRange().getStartCol();
        (row.getCell(c) != null ? row.getCell(c) : row.createCell(c)).setHyperlink(ph);
    }

    private static void writeCell(Workbook wb, Cell cell, org.apache.poi.ss.usermodel.Cell pc,
            Map<String, CellStyle> styles) {
        // The formula is set first. If POI rejects its text, the cell still gets the value below.
        if (cell.getFormula() != null) {
            try {
                pc.setCellFormula(cell.getFormula());
            } catch (FormulaParseException e) {
                // POI cannot parse it: the value alone is written
            }
        }
        // On a formula cell the value is kept as its last result
        Object v = cell.getValue();
        // Double and Boolean become numeric and boolean cells. The application's FormulaError
        // becomes the POI code found by its text. Any other non-null value is written as its
        // string. A null value leaves only the formula, or a blank cell.
        if (v instanceof Double d) {
            pc.setCellValue(d);
        } else if (v instanceof Boolean b) {
            pc.setCellValue(b);
        } else if (v instanceof com.tf.cvcalc.base.func.FormulaError) {
            // The error's toString must match one of POI's error texts, such as #DIV/0!, for
            // forString to find a code.
            pc.setCellErrorValue(FormulaError.forString(v.toString()).getCode());
        } else if (v != null) {
            pc.setCellValue(v.toString());
        }
        String format = cell.getNumberFormat();
        if (format != null) {
            // The style is made only the first time a format text is seen. Ten cells with "0.00"
            // share one style.
            pc.setCellStyle(styles.computeIfAbsent(format, f -> {
                CellStyle style = wb.createCellStyle();
                // getFormat gives the workbook's index for the format text, adding the text when
                // new.
                style.setDataFormat(wb.createDataFormat().getFormat(f));
                return style;
            }));
        }
    }

    private static void writeProperties(Workbook wb, Book book) {
        SummaryProperties s = book.getSummaryProperties();
        DocumentSummaryProperties d = book.getDocumentSummaryProperties();
        // The XLSX branch passes values straight to the core and extended properties; only the
        // revision goes through put.
        if (wb instanceof XSSFWorkbook xwb) {
            POIXMLProperties.CoreProperties core = xwb.getProperties().getCoreProperties();
            POIXMLProperties.ExtendedProperties ext = xwb.getProperties().getExtendedProperties();
            core.setTitle(s.getTitle());
            core.setSubjectProperty(s.getSubject());
            core.setCreator(s.getAuthor());
            core.setKeywords(s.getKeywords());
            core.setDescription(s.getComments());
            core.setLastModifiedByUser(s.getLastAuthor());
            // Through put, a null revision number is not set.
            put(s.getRevisionNumber(), core::setRevision);
            // setCreated and setModified take an Optional, which is empty when the time is
            // missing.
            core.setCreated(Optional.ofNullable(s.getCreateTime()));
            core.setModified(Optional.ofNullable(s.getLastSaveTime()));
            core.setCategory(d.getCategory());
            ext.setManager(d.getManager());
            ext.setCompany(d.getCompany());
        } else {
            HSSFWorkbook hwb = (HSSFWorkbook) wb;
            // The two getters below read the information sets made here.
            hwb.createInformationProperties();
            // HPSF cannot write a property without a value: those are left out
            SummaryInformation si = hwb.getSummaryInformation();
            put(s.getTitle(), si::setTitle);
            put(s.getSubject(), si::setSubject);
            put(s.getAuthor(), si::setAuthor);
            put(s.getKeywords(), si::setKeywords);
            put(s.getComments(), si::setComments);
            put(s.getLastAuthor(), si::setLastAuthor);
            put(s.getRevisionNumber(), si::setRevNumber);
            put(s.getCreateTime(), si::setCreateDateTime);
            put(s.getLastSaveTime(), si::setLastSaveDateTime);
            DocumentSummaryInformation dsi = hwb.getDocumentSummaryInformation();
            put(d.getManager(), dsi::setManager);
            put(d.getCompany(), dsi::setCompany);
            put(d.getCategory(), dsi::setCategory);
        }
    }

    /** Sets a property that has a value. */
    private static <T> void put(T value, Consumer<T> setter) {
        // A null value skips the setter, so the property stays as the workbook had it.
        if (value != null) {
            setter.accept(value);
        }
    }
}
