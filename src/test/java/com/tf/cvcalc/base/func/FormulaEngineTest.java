/*
 * Drives the formula engine directly on a three-sheet book and checks evaluation, recalculation,
 * array formulas, input parsing, display formatting and reference moving. The put helper places
 * raw values or formulas without computing them, and recalculate fills in the results. The eval
 * helper evaluates at J10 on the first sheet, so the cells used here never contain the formula.
 */
package com.tf.cvcalc.base.func;

import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.CellRange;

/**
 * The formula engine: operators, errors, functions, recomputation, arrays and typed entries.
 */
public class FormulaEngineTest {

    /**
     * Each test gets a new book, so cells do not carry over between tests.
     */
    private final Book book = new Book("Book1", 3);
    private final Sheet sheet = book.getSheet(0);

    /**
     * Only the start cell of the parsed address is used; value and formula are both set, and
     * either may be null.
     */
    private Cell put(Sheet s, String address, Object value, String formula) {
        CellRange r = CellRange.parse(address);
        Cell cell = s.getOrCreateCell(r.getStartRow(), r.getStartCol());
        cell.setValue(value);
        cell.setFormula(formula);
        return cell;
    }

    /** Computes a formula as if written in J10. */
    private Object eval(String formula) {
        return FormulaEngine.evaluate(sheet, 9, 9, formula);
    }

    @Test
    public void operatorsFollowPrecedenceAndGiveErrors() {
        // 1 + 6 + 9 = 16, with parentheses and * ahead of +.
        assertEquals(16.0, eval("1+2*3+(1 + 2) * 3"));
        // Unary minus binds tighter than ^, giving (-2)^2 = 4.
        assertEquals(4.0, eval("-2^2"));
        // ^ groups from the left: (2^3)^2 = 64.
        assertEquals(64.0, eval("2^3^2"));
        assertEquals(1.0, eval("50%*2"));
        // Arithmetic runs before &, so 3 is joined as "3" with no decimals.
        assertEquals("3aB", eval("1+2&\"a\"&\"B\""));
        assertEquals(true, eval("\"ABC\"=\"abc\""));
        // Quoted numbers are compared as text, with case ignored, so "2" is not less than "10".
        assertEquals(false, eval("\"2\"<\"10\""));
        assertEquals(3.5, eval("\"3\"+0.5"));
        assertSame(FormulaError.DIV0, eval("1/0"));
        assertSame(FormulaError.NAME, eval("FOO(1)"));
        assertSame(FormulaError.NAME, eval("abc+1"));
        assertSame(FormulaError.VALUE, eval("\"a\"+1"));
        assertSame(FormulaError.REF, eval("Nope!A1"));
        // A #REF! literal, whether alone or after a sheet name, makes the whole result #REF!.
        assertSame(FormulaError.REF, eval("#REF!*10+Sheet2!#REF!"));
        assertSame(FormulaError.DIV0, eval("SUM(2,1/0)+1"));
        // An unfinished formula evaluates to #NAME? and fails isValid.
        assertSame(FormulaError.NAME, eval("1+"));
        assertFalse(FormulaEngine.isValid("1+"));
        assertFalse(FormulaEngine.isValid("SUM(A1"));
        assertTrue(FormulaEngine.isValid("SUM($A$1:B3, 'My Sheet'!A1) >= 2%"));
    }

    @Test
    public void functionsSkipTextInRangesAndIfIsLazy() {
        put(sheet, "A1", 1.0, null);
        put(sheet, "A2", 2.0, null);
        put(sheet, "A3", "x", null);
        put(sheet, "A4", true, null);
        // With A1=1, A2=2, A3="x" and A4=TRUE, a range sums only numbers: 1 + 2 = 3; A5 is empty.
        assertEquals(3.0, eval("SUM(A1:A5)"));
        // Typed arguments do count: 3 + "2" + TRUE = 3 + 2 + 1 = 6, and the function name ignores
        // case.
        assertEquals(6.0, eval("sum(A1:A5, \"2\", TRUE)"));
        assertEquals(1.5, eval("AVERAGE(A1:A5)"));
        assertEquals(2.0, eval("COUNT(A1:A5)"));
        assertEquals(4.0, eval("COUNTA(A1:A5)"));
        // MIN is 1 and MAX with -3 is 2, so 1 * 2 - 1 = 1.
        assertEquals(1.0, eval("MIN(A1:A5)*MAX(A1:A5, -3)-1"));
        // PRODUCT skips the text and TRUE in its range: 1 * 2 * 3 = 6.
        assertEquals(6.0, eval("PRODUCT(A1:A4, 3)"));
        // A3:A9 holds no numbers, so the average divides by zero.
        assertSame(FormulaError.DIV0, eval("AVERAGE(A3:A9)"));
        // SUM(A3) is 0, but adding the text in A3 directly gives #VALUE!.
        assertSame(FormulaError.VALUE, eval("SUM(A3)+A3"));
        assertEquals("small", eval("IF(A1>1,\"big\",\"small\")"));
        // IF evaluates only the chosen branch, so 1/0 is never computed.
        assertEquals(1.0, eval("IF(A2>1,1,1/0)"));
        assertEquals(false, eval("IF(A5,1)"));
        // An empty cell is "" in text and 0 in sums: "x" & "" & (1 + 0) = "x1".
        assertEquals("x1", eval("A3&A5&A1+A5"));
        // Serial days are counted so that 1970-01-01 is 25569; NOW only adds a time fraction.
        double today = LocalDate.now().toEpochDay() + 25569;
        assertEquals(today, eval("TODAY()"));
        assertEquals(today, Math.floor((Double) eval("NOW()")));
        assertEquals("yyyy-mm-dd", FormulaEngine.resultFormat("today()"));
        assertEquals("yyyy-mm-dd hh:mm", FormulaEngine.resultFormat("NOW()"));
        // Only a bare TODAY() or NOW() call, in any case, gets a result format.
        assertNull(FormulaEngine.resultFormat("TODAY()+1"));
    }

    @Test
    public void recalculateComputesPrecedentsFirstAcrossSheets() {
        Sheet other = book.getSheet(2);
        other.setName("My Sheet");
        put(book.getSheet(1), "B2", 5.0, null);
        put(other, "A1", 1.0, null);
        put(other, "B2", null, "Sheet1!A2*2");
        Cell a1 = put(sheet, "A1", null, "A2+1+SUM('My Sheet'!A1:B2)");
        put(sheet, "A2", null, "sheet2!B2*A3");
        Cell a3 = put(sheet, "A3", 3.0, null);
        FormulaEngine.recalculate(book);
        // With A3=3: A2 = 5 * 3 = 15, My Sheet B2 = 30, SUM = 1 + 30 = 31, so A1 = 15 + 1 + 31 =
        // 47; "sheet2" resolves regardless of case.
        assertEquals(47.0, a1.getValue());
        a3.setValue(1.0);
        FormulaEngine.recalculate(book);
        // With A3=1: A2 = 5, B2 = 10, SUM = 11, so A1 = 5 + 1 + 11 = 17.
        assertEquals(17.0, a1.getValue());
        // A long chain, each cell needing the one below
        for (int r = 0; r < 3000; r++) {
            // F3000 is 1 and each cell above adds 1, so F1 becomes 3000 only if precedents are
            // ordered across the whole chain.
            sheet.getOrCreateCell(r, 5).setFormula(r == 2999 ? "1" : "F" + (r + 2) + "+1");
        }
        FormulaEngine.recalculate(book);
        assertEquals(3000.0, sheet.getCell(0, 5).getValue());
        // A circle, and a cell that needs it
        Cell c1 = put(sheet, "C1", null, "C2");
        Cell c2 = put(sheet, "C2", null, "C1+1");
        Cell d1 = put(sheet, "D1", null, "SUM(C1:C2)");
        FormulaEngine.recalculate(book);
        // Both cells of the C1–C2 cycle, and D1, which depends on them, become #REF!.
        assertArrayEquals(new Object[] {FormulaError.REF, FormulaError.REF, FormulaError.REF},
                new Object[] {c1.getValue(), c2.getValue(), d1.getValue()});
        // A formula that reads its own cell gives #REF! as well.
        assertSame(FormulaError.REF, FormulaEngine.evaluate(sheet, 0, 0, "A1+1"));
    }

    @Test
    public void arrayFormulasGiveEachCellItsElement() {
        for (int r = 0; r < 4; r++) {
            sheet.getOrCreateCell(r, 0).setValue(r < 3 ? r + 1.0 : null);
            put(sheet, "C" + (r + 1), null, "A1:A3*2").setArrayRange(CellRange.parse("C1:C4"));
        }
        put(sheet, "E1", null, "SUM(A1:A3*A1:A3)").setArrayRange(CellRange.parse("E1"));
        FormulaEngine.recalculate(book);
        // A1:A3 holds 1, 2 and 3 and A4 is empty; C2 gets 2 * 2 = 4 and C3 gets 3 * 2 = 6.
        assertEquals(4.0, sheet.getCell(1, 2).getValue());
        assertEquals(6.0, sheet.getCell(2, 2).getValue());
        // C4 lies past the three elements, so it shows #N/A.
        assertSame(FormulaError.NA, sheet.getCell(3, 2).getValue());
        // E1 = 1 + 4 + 9 = 14.
        assertEquals(14.0, sheet.getCell(0, 4).getValue());
        // Outside an array formula a range meets the cell's row, or is #VALUE!
        assertEquals(4.0, FormulaEngine.evaluate(sheet, 1, 6, "A1:A3*2"));
        assertSame(FormulaError.VALUE, FormulaEngine.evaluate(sheet, 5, 6, "A1:A3*2"));
    }

    @Test
    public void typedEntriesAndDisplayText() {
        // Pairs of typed text and parsed value: "" is null, "1,234" is a number while "1,23" stays
        // text, booleans ignore case, both date forms give serial 45306, and month 13 stays text.
        Object[] entries = {"", null, "12", 12.0, "-3.5", -3.5, "1e3", 1000.0, "1,234", 1234.0,
            "1,23", "1,23", "12%", 0.12, "true", true, "FALSE", false, "2024-01-15", 45306.0,
            "1/15/2024", 45306.0, "13/15/2024", "13/15/2024", "abc", "abc"};
        for (int i = 0; i < entries.length; i += 2) {
            assertEquals(entries[i + 1], FormulaEngine.parseInput((String) entries[i]));
        }
        assertEquals("0%", FormulaEngine.inputFormat("12%"));
        assertEquals("yyyy-mm-dd", FormulaEngine.inputFormat("1/15/2024"));
        // Unformatted numbers are shown rounded to ten decimals, so 0.1 + 0.2 shows as 0.3.
        assertEquals("0.3 0.3333333333", FormulaEngine.format(0.1 + 0.2, null) + " "
                + FormulaEngine.format(1 / 3.0, null));
        assertEquals("2024-01-15", FormulaEngine.format(45306.0, "yyyy-mm-dd"));
        // 0.5209 of a day is about 12.50 hours, which shows as 12:30.
        assertEquals("2024-01-15 12:30", FormulaEngine.format(45306.5209, "yyyy-mm-dd hh:mm"));
        assertEquals("13%", FormulaEngine.format(0.125, "0%"));
        // Halves round up: 1234.5 gives $1,235, and 1.005 gives 1.01 even though its double lies
        // just under.
        assertEquals("$1,235 0.13 1.01", FormulaEngine.format(1234.5, "$#,##0") + " "
                + FormulaEngine.format(0.125, "#,##0.00") + " " + FormulaEngine.format(1.005, "0.00"));
        assertEquals("#DIV/0!", FormulaEngine.format(FormulaError.DIV0, null));
    }

    @Test
    public void movedReferencesKeepAbsolutePartsTextAndOtherSheets() {
        // Relative parts shift by one, $ parts stay fixed, and the quoted "B2" is left alone.
        assertEquals("C3+$A$1+B$1+$A3+SUM(C4:D5)&\"B2\"",
                FormulaEngine.moveReferences("B2+$A$1+A$1+$A2+SUM(B3:C4)&\"B2\"", null, 1, 1));
        // Shifting A1 by -1 leaves the sheet, so it becomes #REF!; LOG10 is not taken as a
        // reference.
        assertEquals("#REF!*2+LOG10(1)", FormulaEngine.moveReferences("A1*2+LOG10(1)", null, -1, 0));
        CellRange cut = CellRange.parse("A1:A2");
        // Only references inside the cut range A1:A2 move, absolute ones too: $A$1 becomes $C$3
        // and A2 becomes C4, while A3 and the other sheet's A1 stay.
        assertEquals("$C$3+C4+A3+Other!A1", FormulaEngine.moveReferences("$A$1+A2+A3+Other!A1", cut, 2, 2));
        // With a sheet name given, only references to that sheet move, matched without case; the
        // unqualified A1 stays.
        assertEquals("A1+'My Sheet'!C3+Other!A2", FormulaEngine.moveReferences("A1+'My Sheet'!A1+Other!A2",
                "my sheet", cut, 2, 2));
    }
}
