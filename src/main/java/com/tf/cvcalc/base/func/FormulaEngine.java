package com.tf.cvcalc.base.func;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BinaryOperator;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.DoubleStream;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.CellRange;

/**
 * The formula engine of the program: parses formula text to a tree, computes it against the
 * cells of a book, recomputes the formula cells of a book, and turns typed entries into values
 * and values into display text.
 * <p>
 * Values are Double, String, Boolean, {@link FormulaError} or null for an empty cell. Dates are
 * day serials counted from 1899-12-30, the fraction being the time of day.
 */
public final class FormulaEngine {

    /**
     * These four are compared with equals in format() and never handed to a date formatter, so
     * "mm" here is the month.
     */
    private static final String DATE_FORMAT = "yyyy-mm-dd";
    private static final String DATE_TIME_FORMAT = "yyyy-mm-dd hh:mm";
    private static final String TIME_FORMAT = "h:mm";
    private static final String PERCENT_FORMAT = "0%";

    /** The serial of 1970-01-01, the epoch day 0. */
    private static final long EPOCH_SERIAL = 25569;

    /**
     * call() checks names against this list. A name added here without its own case is computed by
     * the PRODUCT branch.
     */
    private static final String[] FUNCTIONS = {"SUM", "AVERAGE", "COUNT", "COUNTA", "MIN", "MAX",
        "PRODUCT", "IF", "TODAY", "NOW"};

    /** The binary operators, from the lowest precedence to the highest. */
    private static final String[][] OPERATORS = {{"<=", ">=", "<>", "<", ">", "="}, {"&"},
        {"+", "-"}, {"*", "/"}, {"^"}};

    // Typed entries
    private static final Pattern NUMBER = Pattern.compile(
            "[+-]?(\\d{1,3}(,\\d{3})+(\\.\\d*)?|\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
    /**
     * ISO_DATE, US_DATE and TIME are used with matches(), so the whole trimmed entry must fit.
     */
    private static final Pattern ISO_DATE = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})");
    /**
     * Month, then day, then a four-digit year.
     */
    private static final Pattern US_DATE = Pattern.compile("(\\d{1,2})/(\\d{1,2})/(\\d{4})");
    /**
     * Hours and minutes only; an entry with seconds stays text.
     */
    private static final Pattern TIME = Pattern.compile("(\\d{1,2}):(\\d{2})");
    /**
     * Matched against the whole formula, ignoring case and blanks: "today ( )" counts, but
     * "TODAY()+1" does not.
     */
    private static final Pattern TODAY_CALL = Pattern.compile("(?i)\\s*TODAY\\s*\\(\\s*\\)\\s*");
    private static final Pattern NOW_CALL = Pattern.compile("(?i)\\s*NOW\\s*\\(\\s*\\)\\s*");

    // Formula tokens
    private static final Pattern NUMBER_TOKEN = Pattern.compile(
            "(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
    /**
     * Group 1 keeps doubled quotes, which primary() undoes; the possessive quantifiers stop a
     * failed match from backtracking.
     */
    private static final Pattern STRING_TOKEN = Pattern.compile("\"([^\"]*+(?:\"\"[^\"]*+)*+)\"");
    /**
     * A quoted name doubles its apostrophes, as in 'It''s'!A1. A bare name is letters, digits, '_'
     * and '.'.
     */
    private static final Pattern SHEET_TOKEN = Pattern.compile(
            "(?:'([^']*+(?:''[^']*+)*+)'|([\\p{L}\\p{N}_.]+))!");
    /**
     * Anchored at the end, so it finds the sheet name written right before a reference.
     */
    private static final Pattern SHEET_BEFORE = Pattern.compile(SHEET_TOKEN.pattern() + "$");
    /**
     * Takes '$' and '.', so "$A$1" is one word.
     */
    private static final Pattern WORD_TOKEN = Pattern.compile("[\\p{L}\\p{N}_.$]+");
    private static final Pattern CELL = Pattern.compile("\\$?[A-Za-z]{1,3}\\$?\\d{1,7}");
    /**
     * Groups 1 to 4 are the column's '$', the column, the row's '$' and the row; groups 5 to 8 are
     * the same for a range end. The lookarounds skip matches inside longer words and before '(' or
     * '!'.
     */
    private static final Pattern REFERENCE = Pattern.compile("(?<![\\p{L}\\p{N}_.$])(\\$?)([A-Za-z]{1,3})(\\$?)(\\d{1,7})"
            + "(?::(\\$?)([A-Za-z]{1,3})(\\$?)(\\d{1,7}))?(?![\\p{L}\\p{N}_.(!])");
    /**
     * Covers both kinds of quotes, so strings and quoted sheet names pass through rewrite
     * unchanged.
     */
    private static final Pattern QUOTED = Pattern.compile("\"[^\"]*\"|'[^']*'");

    /** The thread that computes, one computation at a time. */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        // Asks for a stack of 1L << 28 bytes (256 MiB); the JVM may treat the size as a hint.
        Thread thread = new Thread(null, r, "formula", 1L << 28);
        // A daemon thread, so an idle worker does not keep the JVM alive.
        thread.setDaemon(true);
        return thread;
    });

    /** Marks a formula cell whose value is being computed, to find circular references. */
    private static final Object BUSY = new Object();

    /** Marks a range read once in a pass. */
    private static final List<Object> READ_ONCE = new ArrayList<Object>();

    private FormulaEngine() {
    }

    /**
     * Computes a formula as written in a cell. Precedent formula cells are computed afresh; the
     * cell's own place counts as a circular reference.
     *
     * @param formula the formula text without '='
     * @return a Double, String, Boolean or {@link FormulaError}
     */
    public static Object evaluate(Sheet sheet, int row, int col, String formula) {
        CellRange array = sheet.getCell(row, col).getArrayRange();
        // Only this cell's own place is circular; reading it gives #REF!.
        Area origin = new Area(sheet, new CellRange(row, col, row, col));
        // A fresh Evaluator reuses nothing from earlier calls, so precedents are computed afresh.
        return deep(() -> new Evaluator(sheet.getBook(), false, origin)
                .compute(sheet, row, col, formula, array));
    }

    /**
     * Computes a formula at a cell's place that is not the cell's own, such as a condition of
     * conditional formatting: the cell is read as any other.
     */
    public static Object evaluateAt(Sheet sheet, int row, int col, String formula) {
        // No origin, so reading this cell gives its value instead of #REF!.
        return deep(() -> new Evaluator(sheet.getBook(), false, null).compute(sheet, row, col, formula, null));
    }

    /**
     * Recomputes every formula cell of the book and sets its value, precedents first.
     */
    public static void recalculate(Book book) {
        deep(() -> {
            // store is true, so each computed value is set on its cell.
            Evaluator ev = new Evaluator(book, true, null);
            for (int i = 0; i < book.getSheetCount(); i++) {
                Sheet sheet = book.getSheet(i);
                for (Map.Entry<Long, Cell> e : sheet.getCellMap().entrySet()) {
                    if (e.getValue().getFormula() != null) {
                        long key = e.getKey();
                        // Keys hold the row above bit 16 and the column below it: row 3, column 2
                        // is (3 << 16) | 2 = 196610. Cells already reached as precedents come from
                        // the memo and are not computed twice.
                        ev.value(sheet, (int) (key >>> 16), (int) (key & 0xFFFF), e.getValue());
                    }
                }
            }
            return null;
        });
    }

    /**
     * @return whether the formula text (without '=') parses
     */
    public static boolean isValid(String formula) {
        try {
            // Parses only. Unknown function names and defined names fail later, so "FOO(1)" is
            // valid.
            return formula != null && parse(formula) != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * @return the value of a typed entry that is not a formula: null, a Double (numbers,
     *         percents, dates), a Boolean or the text itself
     */
    public static Object parseInput(String text) {
        return entry(text, null);
    }

    /**
     * @return the number format that a typed entry brings: "yyyy-mm-dd" for a date, "0%" for a
     *         percent, else null
     */
    public static String inputFormat(String text) {
        // A one-element array carries the format out of entry.
        String[] format = new String[1];
        entry(text, format);
        return format[0];
    }

    /**
     * @return the number format of a formula's result: a date format when the formula is just a
     *         TODAY() or NOW() call, else null
     */
    public static String resultFormat(String formula) {
        return formula == null ? null : TODAY_CALL.matcher(formula).matches() ? DATE_FORMAT
                : NOW_CALL.matcher(formula).matches() ? DATE_TIME_FORMAT : null;
    }

    /**
     * Moves the cell references of a formula, skipping the text in quotes: with no range given,
     * every reference moves by the offset as a copied formula does, except its absolute ($) parts;
     * with a range, the references of this sheet into the range move whole, as when the range was
     * cut and pasted. A reference moved off the sheet becomes #REF!.
     *
     * @param from the range whose cells moved, or null for a copy
     */
    public static String moveReferences(String formula, CellRange from, int dRow, int dCol) {
        // With no sheet name, only references without a name of their own count as the range's
        // sheet; one that names it explicitly does not move.
        return moveReferences(formula, null, from, dRow, dCol);
    }

    /**
     * Same as {@link #moveReferences(String, CellRange, int, int)}, for a formula of another sheet
     * than that of the range: its references to the range on the sheet of that name move.
     */
    public static String moveReferences(String formula, String sheet, CellRange from, int dRow, int dCol) {
        return rewrite(formula, (refSheet, corners) -> {
            for (int[] c : corners) {
                // Each corner is tested alone, so a range with one end in the moved cells has only
                // that end moved. from.contains takes the row, then the column.
                if (from == null || ((refSheet == null ? sheet == null : refSheet.equalsIgnoreCase(sheet))
                        && from.contains(c[1], c[0]))) {
                    // A copy keeps absolute parts: "$A1" copied one down and one right becomes
                    // "$A2". A cut moves them too.
                    c[0] += c[2] == 0 || from != null ? dCol : 0;
                    c[1] += c[3] == 0 || from != null ? dRow : 0;
                }
            }
            return corners;
        });
    }

    /**
     * Moves the references of this sheet as cells are inserted or deleted: in the columns of the
     * band (its rows, when columns move), references at or past a row (column) move by the count;
     * with a negative count the cells from that row on are deleted, so that a reference to one of
     * them becomes #REF!, and a range end in them moves to the edge of what is left.
     *
     * @param rows whether rows move, rather than columns
     */
    public static String shiftReferences(String formula, CellRange band, boolean rows, int at, int count) {
        return rewrite(formula, (refSheet, corners) -> {
            for (int[] c : corners) {
                // The position along the moving axis: the row when rows move.
                int index = rows ? c[1] : c[0];
                boolean inBand = rows ? c[0] >= band.getStartCol() && c[0] <= band.getEndCol()
                        : c[1] >= band.getStartRow() && c[1] <= band.getEndRow();
                // References that name any sheet are skipped, even this one; those before the row
                // stay where they are.
                if (refSheet != null || !inBand || index < at) {
                    continue;
                }
                // With count -2 at 5, indexes 5 and 6 go and 7 becomes 5. Inserts always add
                // count.
                if (count > 0 || index >= at - count) {
                    index += count;
                } else if (corners.length == 1) {
                    // A single cell that was deleted has nowhere to go.
                    return null;
                } else {
                    // A start inside the deleted cells moves to the first cell after them, and an
                    // end to the last cell before them: A3:A6 with rows 5 to 7 deleted becomes
                    // A3:A4.
                    index = c == corners[0] ? at : at - 1;
                }
                c[rows ? 1 : 0] = index;
            }
            // A range whose every cell was deleted ends up inverted and becomes #REF!, as with
            // A5:A6 when rows 5 and 6 are deleted.
            return corners.length == 2 && (corners[0][0] > corners[1][0] || corners[0][1] > corners[1][1]) ? null
                    : corners;
        });
    }

    /**
     * Gives the new corners {col, row, absolute col, absolute row} of a reference, or null for
     * #REF!, from the name of the sheet written before it, or null.
     */
    private interface ReferenceMapper {
        /**
         * May change the corners in place and return them.
         */
        int[][] map(String sheet, int[][] corners);
    }

    /**
     * Rewrites each reference of a formula outside quotes through the mapper.
     */
    private static String rewrite(String formula, ReferenceMapper mapper) {
        StringBuilder sb = new StringBuilder();
        Matcher quoted = QUOTED.matcher(formula);
        int pos = 0;
        while (pos < formula.length()) {
            // Each turn handles the text up to the next quoted part, then copies that part.
            int end = quoted.find(pos) ? quoted.start() : formula.length();
            // Matching the unquoted part alone leaves references inside quotes untouched.
            Matcher m = REFERENCE.matcher(formula.substring(pos, end));
            StringBuffer part = new StringBuffer();
            while (m.find()) {
                // Looks back over the whole formula, so a quoted sheet name in the previous part
                // is found.
                Matcher sheet = SHEET_BEFORE.matcher(formula.substring(0, pos + m.start()));
                String name = !sheet.find() ? null
                        : sheet.group(1) != null ? sheet.group(1).replace("''", "'") : sheet.group(2);
                // Group 5 is non-null only when the reference is a range.
                int[][] corners = new int[m.group(5) != null ? 2 : 1][];
                for (int i = 0; i < corners.length; i++) {
                    int g = 1 + 4 * i;
                    // The column comes from parsing its letters as a row-1 address. Rows become
                    // zero-based, and each absolute flag is 1 for '$' and 0 without.
                    corners[i] = new int[] {CellRange.parse(m.group(g + 1) + "1").getStartCol(),
                        Integer.parseInt(m.group(g + 3)) - 1, m.group(g).length(), m.group(g + 2).length()};
                }
                int[][] moved = mapper.map(name, corners);
                StringBuilder ref = new StringBuilder();
                for (int i = 0; moved != null && i < moved.length; i++) {
                    int[] c = moved[i];
                    // One corner off the sheet turns the whole reference into #REF!, and the loop
                    // stops there.
                    if (c[0] < 0 || c[1] < 0 || c[0] >= Sheet.MAX_COLUMNS || c[1] >= Sheet.MAX_ROWS) {
                        moved = null;
                    } else {
                        // The '$' signs are written back as they were, and the row becomes
                        // one-based again.
                        ref.append(i > 0 ? ":" : "").append(c[2] > 0 ? "$" : "").append(CellRange.toColumnName(c[0]))
                                .append(c[3] > 0 ? "$" : "").append(c[1] + 1);
                    }
                }
                // quoteReplacement stops the '$' of "$A$1" from being read as a group reference.
                m.appendReplacement(part, Matcher.quoteReplacement(moved == null ? "#REF!" : ref.toString()));
            }
            m.appendTail(part);
            sb.append(part);
            if (end < formula.length()) {
                sb.append(quoted.group());
                end = quoted.end();
            }
            pos = end;
        }
        return sb.toString();
    }

    /**
     * @return the serial number of the day
     */
    public static double serialOf(LocalDate day) {
        // 1970-01-01, epoch day 0, gives 25569.
        return day.toEpochDay() + EPOCH_SERIAL;
    }

    /**
     * @return the day and time of a serial number
     */
    public static LocalDateTime dateTimeOf(double serial) {
        // Rounding to whole seconds comes first. floorDiv and floorMod keep negative serials
        // correct: -0.25 is 1899-12-29 at 18:00.
        long seconds = Math.round(serial * 86400);
        return LocalDate.ofEpochDay(Math.floorDiv(seconds, 86400) - EPOCH_SERIAL).atStartOfDay()
                .plusSeconds(Math.floorMod(seconds, 86400));
    }

    /**
     * @return the names of the functions that formulas may call
     */
    public static String[] getFunctionNames() {
        // A copy, so callers cannot change the list that call() checks.
        return FUNCTIONS.clone();
    }

    /**
     * @param numberFormat "yyyy-mm-dd", "yyyy-mm-dd hh:mm", "0%", or null for the general format
     * @return the text that a cell shows for a value
     */
    public static String format(Object value, String numberFormat) {
        if (value == null) {
            return "";
        }
        if (value instanceof Boolean b) {
            return b ? "TRUE" : "FALSE";
        }
        if (!(value instanceof Number)) {
            return value.toString();
        }
        double d = ((Number) value).doubleValue();
        // Whole days only, so the time of a serial is dropped. Values of 1e7 or more fall through
        // to a plain number.
        if (DATE_FORMAT.equals(numberFormat) && Math.abs(d) < 1e7) {
            return LocalDate.ofEpochDay((long) Math.floor(d) - EPOCH_SERIAL).toString();
        }
        if (DATE_TIME_FORMAT.equals(numberFormat) && Math.abs(d) < 1e7) {
            // Rounded to the minute before splitting, so 23:59:59.9 shows as the next day at
            // 00:00.
            long minutes = Math.round(d * 1440);
            long m = Math.floorMod(minutes, 1440);
            LocalDate day = LocalDate.ofEpochDay(Math.floorDiv(minutes, 1440) - EPOCH_SERIAL);
            return String.format(Locale.ROOT, "%s %02d:%02d", day, m / 60, m % 60);
        }
        if (TIME_FORMAT.equals(numberFormat)) {
            // The day is dropped and negatives wrap, so 1.75 and -0.25 both give "18:00".
            long m = Math.floorMod(Math.round(d * 1440), 1440);
            return String.format(Locale.ROOT, "%d:%02d", m / 60, m % 60);
        }
        if (PERCENT_FORMAT.equals(numberFormat)) {
            // Rounds half up: 0.125 gives "13%".
            return Math.round(d * 100) + "%";
        }
        if (!Double.isFinite(d)) {
            return FormulaError.NUM.toString();
        }
        // A pattern with a digit place is tried as a DecimalFormat first.
        if (numberFormat != null && numberFormat.matches(".*[0#].*")) {
            try {
                return decimal(numberFormat, d);
            } catch (IllegalArgumentException e) {
                // not a number pattern: the general format below
            }
        }
        // Whole numbers below 1e15 print with no decimal point: 3.0 gives "3".
        if (d == Math.rint(d) && Math.abs(d) < 1e15) {
            return Long.toString((long) d);
        }
        // Up to 10 significant digits, plain unless very large or small
        BigDecimal b = new BigDecimal(d).round(new MathContext(10)).stripTrailingZeros();
        // Outside that band the text is scientific: 1e20 gives "1E+20" and 1e-7 gives "1E-7".
        return Math.abs(d) >= 1e-5 && Math.abs(d) < 1e15 ? b.toPlainString() : b.toString();
    }

    /**
     * @return the number in a number pattern such as "#,##0.00", "$#,##0.00", "0.00%" or
     *         "0.00E+00"
     */
    private static String decimal(String pattern, double d) {
        // DecimalFormat takes "E" but not "E+". US symbols keep '.' and ',' whatever the default
        // locale is.
        DecimalFormat f = new DecimalFormat(pattern.replace("E+", "E"), DecimalFormatSymbols.getInstance(Locale.US));
        // The default would be HALF_EVEN; here "0" formats 2.5 as "3".
        f.setRoundingMode(RoundingMode.HALF_UP);
        // valueOf uses the shortest decimal form of the double, so "0.00" shows 1.005 as "1.01"
        // rather than the "1.00" of its binary value.
        String text = f.format(BigDecimal.valueOf(d));
        int e = text.indexOf('E');
        // Puts back the '+' of positive exponents: "0.00E+00" shows 1234 as "1.23E+03".
        return pattern.contains("E+") && e >= 0 && text.charAt(e + 1) != '-'
                ? text.substring(0, e + 1) + "+" + text.substring(e + 1) : text;
    }

    /** @return the value of a typed entry, its number format put in format[0] unless null */
    private static Object entry(String text, String[] format) {
        // An entry of blanks only is not empty, so it stays text.
        if (text == null || text.isEmpty()) {
            return null;
        }
        String t = text.trim();
        if (t.equalsIgnoreCase("TRUE") || t.equalsIgnoreCase("FALSE")) {
            // Boolean.valueOf ignores case, so "true" gives TRUE.
            return Boolean.valueOf(t);
        }
        boolean percent = t.endsWith("%");
        // Blanks before the '%' are allowed: "50 %" gives 0.5.
        String n = percent ? t.substring(0, t.length() - 1).trim() : t;
        // NUMBER checks the three-digit grouping before the commas are removed: "1,234" is 1234,
        // but "12,34" stays text. "1e400" parses to infinity and is not taken as a number.
        double d = NUMBER.matcher(n).matches() ? Double.parseDouble(n.replace(",", ""))
                : Double.NaN;
        if (Double.isFinite(d)) {
            if (percent && format != null) {
                format[0] = PERCENT_FORMAT;
            }
            return percent ? d / 100 : d;
        }
        Matcher time = TIME.matcher(t);
        // Hours must be 0 to 23 and minutes 0 to 59, so "24:00" stays text.
        if (time.matches() && group(time, 1) < 24 && group(time, 2) < 60) {
            if (format != null) {
                format[0] = TIME_FORMAT;
            }
            // "6:30" gives 390 / 1440, about 0.2708.
            return (group(time, 1) * 60 + group(time, 2)) / 1440.0;
        }
        Matcher iso = ISO_DATE.matcher(t);
        Matcher us = US_DATE.matcher(t);
        try {
            // In a US date the first number is the month and the second is the day.
            LocalDate date = iso.matches()
                    ? LocalDate.of(group(iso, 1), group(iso, 2), group(iso, 3)) : us.matches()
                    ? LocalDate.of(group(us, 3), group(us, 1), group(us, 2)) : null;
            if (date != null) {
                if (format != null) {
                    format[0] = DATE_FORMAT;
                }
                return (double) (date.toEpochDay() + EPOCH_SERIAL);
            }
        } catch (DateTimeException e) {
            // no such day: the entry stays text
        }
        // The untrimmed text.
        return text;
    }

    private static int group(Matcher m, int group) {
        // Groups hold at most four digits, so parseInt cannot overflow.
        return Integer.parseInt(m.group(group));
    }

    /**
     * Runs a computation on the thread with a large stack, so that long chains of references,
     * computed precedents first, do not overflow the caller's stack.
     */
    private static Object deep(Callable<Object> task) {
        try {
            // Blocks until the worker is done, so computations never run side by side. Calling
            // this from the worker itself would wait forever.
            return WORKER.submit(task).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (ExecutionException e) {
            if (e.getCause() instanceof Error error) {
                // Errors such as StackOverflowError come out unwrapped.
                throw error;
            }
            // Runtime exceptions pass through as they are; checked ones are wrapped.
            throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e);
        }
    }

    // ---- Values ----

    /** A reference to a range of cells, read when needed. */
    private record Area(Sheet sheet, CellRange range) {
    }

    /** Carries an error value out of the computation that met it. */
    private static final class Err extends RuntimeException {
        private static final long serialVersionUID = 1L;
        private final FormulaError error;

        Err(FormulaError error) {
            // No stack trace and no suppression: it is thrown for every error value, so it must be
            // cheap.
            super(error.toString(), null, false, false);
            this.error = error;
        }
    }

    private static boolean multi(Object v) {
        return v instanceof Area || v instanceof Object[][];
    }

    private static int rows(Object v) {
        return v instanceof Area a ? a.range().getRowCount()
                : v instanceof Object[][] m ? m.length : 1;
    }

    private static int cols(Object v) {
        return v instanceof Area a ? a.range().getColumnCount()
                : v instanceof Object[][] m ? m[0].length : 1;
    }

    /** @return the value itself, thrown when it is an error */
    private static Object check(Object v) {
        if (v instanceof FormulaError e) {
            throw new Err(e);
        }
        return v;
    }

    /** @return the number of a value: empty is 0, TRUE is 1, text must read as a number */
    private static double num(Object v) {
        if (check(v) == null) {
            return 0;
        }
        // Text is read as a typed entry: "12" is 12, "50%" is 0.5, and a date is its serial.
        Object n = v instanceof String s ? entry(s, null) : v;
        if (n instanceof Double d) {
            return d;
        }
        // Text "TRUE" is not a number and gives #VALUE!; a real Boolean is 1 or 0.
        if (n instanceof Boolean b && !(v instanceof String)) {
            return b ? 1 : 0;
        }
        throw new Err(FormulaError.VALUE);
    }

    private static String text(Object v) {
        // Numbers and booleans show as they would in a cell with no format.
        return check(v) instanceof String s ? s : format(v, null);
    }

    /** @return the truth of a value: text must read TRUE or FALSE, numbers are true unless 0 */
    private static boolean bool(Object v) {
        // Text "true" is TRUE and any other text is #VALUE!; empty is false, through num.
        Object b = check(v) instanceof String s ? entry(s, null) : v;
        if (b instanceof Boolean t) {
            return t;
        }
        if (v instanceof String) {
            throw new Err(FormulaError.VALUE);
        }
        return num(v) != 0;
    }

    private static double nonZero(double d) {
        if (d == 0) {
            // Only exactly 0 is caught; tiny divisors pass and may overflow to #NUM!.
            throw new Err(FormulaError.DIV0);
        }
        return d;
    }

    private static double finite(double d) {
        if (!Double.isFinite(d)) {
            // Catches overflow and results such as 0 ^ -1, which give infinity.
            throw new Err(FormulaError.NUM);
        }
        return d;
    }

    /**
     * Compares two values: numbers before text before booleans, text ignoring case, empty as
     * 0, "" or FALSE after the other value.
     */
    private static int compare(Object x, Object y) {
        check(x);
        check(y);
        // Empty takes the other side's type: empty = "", empty = 0 and empty = FALSE are all TRUE,
        // and two empties are equal.
        if (x == null) {
            x = y instanceof String ? "" : y instanceof Boolean ? Boolean.FALSE : (Object) 0.0;
        }
        if (y == null) {
            y = x instanceof String ? "" : x instanceof Boolean ? Boolean.FALSE : (Object) 0.0;
        }
        // Any number is below any text, and any text is below any boolean: 5 < "a" is TRUE.
        int rx = x instanceof Double ? 0 : x instanceof String ? 1 : 2;
        int ry = y instanceof Double ? 0 : y instanceof String ? 1 : 2;
        if (rx != ry) {
            return Integer.compare(rx, ry);
        }
        if (x instanceof Double a) {
            // Not Double.compare, so -0.0 and 0.0 are equal.
            return a < (Double) y ? -1 : a > (Double) y ? 1 : 0;
        }
        // Text ignores case: "a" = "A" is TRUE.
        return x instanceof String s ? s.compareToIgnoreCase((String) y)
                : Boolean.compare((Boolean) x, (Boolean) y);
    }

    private static Object operate(String op, Object x, Object y) {
        return switch (op) {
            // Numbers join as their general text: 1/3 & "" gives "0.3333333333".
            case "&" -> text(x) + text(y);
            case "+" -> finite(num(x) + num(y));
            case "-" -> finite(num(x) - num(y));
            case "*" -> finite(num(x) * num(y));
            case "/" -> finite(num(x) / nonZero(num(y)));
            case "^" -> finite(Math.pow(num(x), num(y)));
            case "=" -> compare(x, y) == 0;
            case "<>" -> compare(x, y) != 0;
            case "<" -> compare(x, y) < 0;
            case ">" -> compare(x, y) > 0;
            case "<=" -> compare(x, y) <= 0;
            // Only ">=" is left, since the parser makes no other operator.
            default -> compare(x, y) >= 0;
        };
    }

    // ---- Functions ----

    /** Throws #VALUE! unless a function has a number of arguments that it takes. */
    private static void arity(boolean ok) {
        if (!ok) {
            throw new Err(FormulaError.VALUE);
        }
    }

    /** @return the result of a function; IF computes only the branch that it takes */
    private static Object call(String name, List<Node> args, Ctx c) {
        int n = args.size();
        switch (name) {
            case "IF":
                arity(n == 2 || n == 3);
                // A range used as the condition reads the cell in this row or column.
                if (bool(c.scalar(args.get(0).eval(c)))) {
                    // The branch not taken is never computed, so its errors and circles do not
                    // count.
                    return args.get(1).eval(c);
                }
                // With two arguments, a false condition gives FALSE.
                return n == 3 ? args.get(2).eval(c) : Boolean.FALSE;
            case "TODAY":
                arity(n == 0);
                return (double) (LocalDate.now().toEpochDay() + EPOCH_SERIAL);
            case "NOW":
                arity(n == 0);
                LocalDateTime now = LocalDateTime.now();
                // Whole seconds only; fractions of a second are dropped.
                return now.toLocalDate().toEpochDay() + EPOCH_SERIAL
                        + now.toLocalTime().toSecondOfDay() / 86400.0;
            default:
                break;
        }
        // Unknown names fail here, when computed, not when parsed.
        if (!List.of(FUNCTIONS).contains(name)) {
            throw new Err(FormulaError.NAME);
        }
        // The remaining functions need an argument: SUM() is #VALUE!.
        arity(n > 0);
        List<Object> values = new ArrayList<Object>();
        for (Node arg : args) {
            try {
                // An argument's error is kept as a value: COUNT skips it, COUNTA counts it, and
                // the others throw it.
                values.add(arg.eval(c));
            } catch (Err e) {
                values.add(e.error);
            }
        }
        if (name.startsWith("COUNT")) {
            // COUNTA counts what is not empty, COUNT the numbers (and, as arguments, numeric text)
            boolean all = name.equals("COUNTA");
            int[] count = {0};
            for (Object v : values) {
                if (multi(v)) {
                    // In ranges COUNT counts only numbers; booleans and numeric text there do not
                    // count.
                    c.each(v, e -> count[0] += all || e instanceof Double ? 1 : 0);
                } else if (all ? v != null : v instanceof Double || v instanceof Boolean
                        || v instanceof String s && entry(s, null) instanceof Double) {
                    count[0]++;
                }
            }
            return (double) count[0];
        }
        // In ranges only numbers count; an error anywhere is the result
        DoubleStream.Builder numbers = DoubleStream.builder();
        for (Object v : values) {
            if (multi(v)) {
                c.each(v, e -> {
                    // An error anywhere in a range is the result; text and booleans there are
                    // skipped.
                    if (check(e) instanceof Double d) {
                        numbers.add(d);
                    }
                });
            } else if (v != null) {
                // Direct arguments must be numbers: TRUE is 1, and "abc" gives #VALUE!.
                numbers.add(num(v));
            }
        }
        double[] d = numbers.build().toArray();
        // With no numbers, AVERAGE is #DIV/0!.
        if (name.equals("AVERAGE") && d.length == 0) {
            throw new Err(FormulaError.DIV0);
        }
        return switch (name) {
            case "SUM" -> finite(DoubleStream.of(d).sum());
            case "AVERAGE" -> finite(DoubleStream.of(d).sum() / d.length);
            // MIN and MAX of no numbers give 0 rather than an error.
            case "MIN" -> DoubleStream.of(d).min().orElse(0);
            case "MAX" -> DoubleStream.of(d).max().orElse(0);
            // PRODUCT of no numbers is 0, not 1.
            default -> d.length == 0 ? 0.0 : finite(DoubleStream.of(d).reduce(1, (a, b) -> a * b));
        };
    }

    // ---- Computation ----

    /** One computation pass: the book and the formula cells computed so far. */
    private static final class Evaluator {
        private final Book book;
        private final boolean store;
        private final Area origin;
        /**
         * Keyed by identity, so two equal cells are computed separately. Holds each formula cell's
         * value, or BUSY while it is being computed.
         */
        private final Map<Cell, Object> memo = new IdentityHashMap<Cell, Object>();
        /**
         * Holds READ_ONCE after a range's first read and its values after the second; the record
         * keys match by sheet and range.
         */
        private final Map<Area, List<Object>> ranges = new HashMap<Area, List<Object>>();
        /**
         * Counts circular hits, so values() can tell whether a read met one.
         */
        private int cycles;

        /**
         * @param store whether computed values are set on the cells
         * @param origin the cell computed alone, whose place is circular, or null
         */
        Evaluator(Book book, boolean store, Area origin) {
            this.book = book;
            this.store = store;
            this.origin = origin;
        }

        /** @return the values of the cells of a range, kept for the pass once read twice */
        List<Object> values(Area a) {
            List<Object> kept = ranges.get(a);
            // A range read once is built again on its second read and kept from then on, so ranges
            // read only once hold no memory.
            if (kept != null && kept != READ_ONCE) {
                return kept;
            }
            int cyclesBefore = cycles;
            List<Object> values = new ArrayList<Object>();
            CellRange r = a.range();
            Map<Long, Cell> cells = a.sheet().getCellMap();
            // long, so the cell count of a large range cannot overflow. This path lists stored
            // cells in map order and leaves out empties, so only order-free uses may take it.
            if ((long) r.getRowCount() * r.getColumnCount() > cells.size()) {
                // A range larger than the stored cells: reads those inside it
                for (Map.Entry<Long, Cell> e : cells.entrySet()) {
                    int i = (int) (e.getKey() >>> 16);
                    int j = (int) (e.getKey() & 0xFFFF);
                    if (r.contains(i, j)) {
                        values.add(value(a.sheet(), i, j, e.getValue()));
                    }
                }
            } else {
                for (int i = r.getStartRow(); i <= r.getEndRow(); i++) {
                    for (int j = r.getStartCol(); j <= r.getEndCol(); j++) {
                        // Empty places are null here; each() leaves them out.
                        values.add(cellValue(a.sheet(), i, j));
                    }
                }
            }
            // A read that met a circle holds #REF! where the cell's own value later belongs, so it
            // is not kept.
            if (cycles == cyclesBefore) {
                // Kept only when no cell on the way was in a circle
                ranges.put(a, kept == null ? READ_ONCE : values);
            }
            return values;
        }

        Object cellValue(Sheet sheet, int row, int col) {
            // The key must be built the same way as the map's: (row << 16) | col, with the column
            // below 65536.
            return value(sheet, row, col, sheet.getCellMap().get(((long) row << 16) | col));
        }

        /**
         * @param cell the cell stored at the place, or null
         * @return the value of a cell, its formula computed once per pass
         */
        Object value(Sheet sheet, int row, int col, Cell cell) {
            // Checked before anything else, so even an empty origin place reads as #REF!.
            if (origin != null && origin.sheet() == sheet && origin.range().contains(row, col)) {
                return FormulaError.REF;
            }
            if (cell == null) {
                return null;
            }
            Object v = cell.getFormula() == null ? cell.getValue() : memo.get(cell);
            if (cell.getFormula() == null) {
                // Stored numbers all become Double, so an Integer 3 reads as 3.0. Values of other
                // types read as their text.
                return v instanceof Number n ? (Object) n.doubleValue() : v == null
                        || v instanceof String || v instanceof Boolean || v instanceof FormulaError
                        ? v : v.toString();
            }
            // Reached again while being computed: a circle, which is counted and given #REF!.
            if (v == BUSY) {
                cycles++;
                return FormulaError.REF;
            }
            // compute never returns null, so null here means not yet computed in this pass.
            if (v == null) {
                // BUSY goes in before computing, so a reference back to this cell is caught.
                memo.put(cell, BUSY);
                v = compute(sheet, row, col, cell.getFormula(), cell.getArrayRange());
                memo.put(cell, v);
                if (store) {
                    cell.setValue(v);
                }
            }
            return v;
        }

        /**
         * @param array the range of the cell's array formula, or null
         * @return the value of a formula in a cell
         */
        Object compute(Sheet sheet, int row, int col, String formula, CellRange array) {
            Node node;
            try {
                node = parse(formula);
            } catch (IllegalArgumentException e) {
                // Text that does not parse is #NAME?.
                return FormulaError.NAME;
            }
            Ctx c = new Ctx(this, sheet, row, col, array);
            try {
                // A range result reads the cell in this row or column; in an array formula it
                // takes the element at this cell's offset.
                Object v = c.scalar(node.eval(c));
                return v == null ? (Object) 0.0 : v;
            } catch (Err e) {
                return e.error;
            }
        }
    }

    /**
     * The cell whose formula is computed, ranges being read against its place, and the range of
     * its array formula or null.
     */
    private record Ctx(Evaluator ev, Sheet sheet, int row, int col, CellRange array) {

        /** @return the range or value that a defined name of the book stands for, or #NAME? */
        Object name(String name) {
            String ref = ev.book.getNames().get(name);
            if (ref == null) {
                return FormulaError.NAME;
            }
            try {
                // The name's text is read against this cell's place and sheet.
                return parse(ref).eval(this);
            } catch (IllegalArgumentException e) {
                return FormulaError.NAME;
            }
        }

        /** @return the sheet of a reference, this cell's sheet when the name is null */
        Sheet sheet(String name) {
            // A sheet that is not found is #REF! when computed.
            Sheet s = name == null ? sheet : ev.book.getSheet(name);
            if (s == null) {
                throw new Err(FormulaError.REF);
            }
            return s;
        }

        /**
         * @return one value for a range or array: in an array formula the element at this cell's
         *         offset, else the cell of a range in this cell's row or column
         */
        Object scalar(Object v) {
            if (array != null || !(v instanceof Area a)) {
                // In an array formula over B1:B3, the cell B2 takes element 1. Outside one, an
                // array gives its top-left element.
                return array != null ? at(v, row - array.getStartRow(), col - array.getStartCol())
                        : at(v, 0, 0);
            }
            CellRange r = a.range();
            if (r.getRowCount() == 1 && r.getColumnCount() == 1) {
                return ev.cellValue(a.sheet(), r.getStartRow(), r.getStartCol());
            }
            // A one-column range reads this cell's row: A1:A10 read from C5 gives A5.
            if (r.getColumnCount() == 1 && row >= r.getStartRow() && row <= r.getEndRow()) {
                return ev.cellValue(a.sheet(), row, r.getStartCol());
            }
            if (r.getRowCount() == 1 && col >= r.getStartCol() && col <= r.getEndCol()) {
                return ev.cellValue(a.sheet(), r.getStartRow(), col);
            }
            // No cell of the range lines up with this one, so the result is #VALUE!.
            throw new Err(FormulaError.VALUE);
        }

        /**
         * @return the element of a range or array, a single row or column repeating, #N/A beyond
         */
        Object at(Object v, int i, int j) {
            if (!multi(v)) {
                return v;
            }
            // A single row or column repeats: A1:A3 * B1 uses B1 on every row.
            int r = rows(v) == 1 ? 0 : i;
            int k = cols(v) == 1 ? 0 : j;
            if (r >= rows(v) || k >= cols(v)) {
                // Past the smaller operand's end: A1:A3 + B1:B2 gives #N/A in the third row.
                return FormulaError.NA;
            }
            return v instanceof Area a ? ev.cellValue(a.sheet(), a.range().getStartRow() + r,
                    a.range().getStartCol() + k) : ((Object[][]) v)[r][k];
        }

        /** Applies an operator: element by element in an array formula, else to single values. */
        Object lift(Object a, Object b, BinaryOperator<Object> f) {
            // Outside array formulas, both sides become single values first.
            if (array == null || !(multi(a) || multi(b))) {
                return f.apply(scalar(a), scalar(b));
            }
            Object[][] m = new Object[Math.max(rows(a), rows(b))][Math.max(cols(a), cols(b))];
            for (int i = 0; i < m.length; i++) {
                for (int j = 0; j < m[i].length; j++) {
                    try {
                        m[i][j] = f.apply(at(a, i, j), at(b, i, j));
                    } catch (Err e) {
                        // An error fills only its own element.
                        m[i][j] = e.error;
                    }
                }
            }
            return m;
        }

        /** Gives each value of a range or array that is not empty. */
        void each(Object v, Consumer<Object> f) {
            // Arrays flatten row by row; ranges go through values(), which may keep them.
            List<Object> values = v instanceof Object[][] m
                    ? Arrays.stream(m).flatMap(Arrays::stream).toList() : ev.values((Area) v);
            values.stream().filter(Objects::nonNull).forEach(f);
        }
    }

    // ---- Parser ----

    /** A node of a parsed formula. */
    private interface Node {
        Object eval(Ctx c);
    }

    /**
     * @return the tree of a formula
     * @throws IllegalArgumentException when the text does not parse
     */
    private static Node parse(String formula) {
        Parser p = new Parser(formula);
        Node node = p.binary(0);
        p.blanks();
        // The whole text must be read, so "1 2" does not parse.
        if (p.pos < formula.length()) {
            throw p.error();
        }
        return node;
    }

    /** @return the cell of an address such as "B3" or "$B$3" inside the sheet, or null */
    private static CellRange cell(String word) {
        CellRange r = word != null && CELL.matcher(word).matches() ? CellRange.parse(word) : null;
        // An address past the sheet's limits is not a cell, so primary() reads it as a name.
        return r != null && r.getStartRow() < Sheet.MAX_ROWS && r.getStartCol() < Sheet.MAX_COLUMNS
                ? r : null;
    }

    /** A recursive-descent parser of formula text. */
    private static final class Parser {
        private final String s;
        private int pos;

        Parser(String s) {
            this.s = s;
        }

        /** Parses the operators of a precedence level and above, left to right. */
        Node binary(int level) {
            // Below the lowest level come '%', unary signs and primaries, so -2^2 is 4.
            if (level == OPERATORS.length) {
                return postfix();
            }
            Node left = binary(level + 1);
            // Left to right: 8-2-1 is 5 and 2^3^2 is 64.
            for (String op = operator(level); op != null; op = operator(level)) {
                left = binaryNode(op, left, binary(level + 1));
            }
            return left;
        }

        private static Node binaryNode(String op, Node l, Node r) {
            return c -> c.lift(l.eval(c), r.eval(c), (x, y) -> operate(op, x, y));
        }

        private Node postfix() {
            Node node = unary();
            // Each '%' divides again: 5%% is 0.0005.
            while (eat("%")) {
                Node v = node;
                node = c -> c.lift(v.eval(c), null, (x, y) -> num(x) / 100);
            }
            return node;
        }

        private Node unary() {
            if (eat("-")) {
                Node v = unary();
                return c -> c.lift(v.eval(c), null, (x, y) -> -num(x));
            }
            // A leading '+' is dropped, so +"a" stays text.
            return eat("+") ? unary() : primary();
        }

        private Node primary() {
            Matcher m;
            if (eat("(")) {
                Node node = binary(0);
                expect(")");
                return node;
            }
            if ((m = match(STRING_TOKEN)) != null) {
                String text = m.group(1).replace("\"\"", "\"");
                return c -> text;
            }
            if ((m = match(NUMBER_TOKEN)) != null) {
                Double d = Double.valueOf(m.group());
                return c -> d;
            }
            String sheet = (m = match(SHEET_TOKEN)) == null ? null
                    : m.group(1) != null ? m.group(1).replace("''", "'") : m.group(2);
            // The "#REF!" that rewrite leaves parses back to the error, with or without a sheet.
            if (eat("#REF!")) {
                return c -> FormulaError.REF;
            }
            String word = (m = match(WORD_TOKEN)) == null ? null : m.group();
            // Words after a sheet name may only be cells or ranges.
            if (word != null && sheet == null) {
                if (eat("(")) {
                    // Names are upper-cased, so sum(1) works.
                    return function(word.toUpperCase(Locale.ROOT));
                }
                // TRUE and FALSE in any case; followed by '(' they are calls instead.
                if (word.equalsIgnoreCase("TRUE") || word.equalsIgnoreCase("FALSE")) {
                    Boolean b = Boolean.valueOf(word);
                    return c -> b;
                }
                // A word that is not an address is a defined name, looked up when computed.
                if (cell(word) == null) {
                    String name = word;
                    return c -> c.name(name);
                }
            }
            // A cell or a range, on this sheet or another
            CellRange a = cell(word);
            // "A1:" with no address after it does not parse.
            CellRange b = a != null && eat(":")
                    ? cell((m = match(WORD_TOKEN)) == null ? null : m.group()) : a;
            if (b == null) {
                throw error();
            }
            CellRange range = new CellRange(a.getStartRow(), a.getStartCol(), b.getStartRow(),
                    b.getStartCol());
            // The sheet is looked up when computed, so a sheet that has gone since gives #REF!.
            return c -> new Area(c.sheet(sheet), range);
        }

        private Node function(String name) {
            List<Node> args = new ArrayList<Node>();
            if (!eat(")")) {
                do {
                    // An empty argument, as in SUM(1,), does not parse.
                    args.add(binary(0));
                } while (eat(","));
                expect(")");
            }
            return c -> call(name, args, c);
        }

        private String operator(int level) {
            // Within a level the first listed operator wins, so "<=" and "<>" come before "<" and
            // "=".
            for (String op : OPERATORS[level]) {
                if (eat(op)) {
                    return op;
                }
            }
            return null;
        }

        /** @return the match of a token after blanks, or null when the text does not go on so */
        Matcher match(Pattern token) {
            blanks();
            Matcher m = token.matcher(s).region(pos, s.length());
            if (!m.lookingAt()) {
                return null;
            }
            pos = m.end();
            return m;
        }

        private boolean eat(String token) {
            blanks();
            // Case-sensitive, so "#ref!" is not read as the error.
            boolean found = s.startsWith(token, pos);
            pos += found ? token.length() : 0;
            return found;
        }

        void blanks() {
            while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
                pos++;
            }
        }

        private void expect(String token) {
            if (!eat(token)) {
                throw error();
            }
        }

        IllegalArgumentException error() {
            // Callers turn this into #NAME? or false.
            return new IllegalArgumentException("Formula error at " + pos + ": " + s);
        }
    }
}
