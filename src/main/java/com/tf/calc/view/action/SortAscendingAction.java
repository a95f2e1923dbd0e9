/*
 * Sorts the active cell range in ascending order, or sorts the pivot field under the active cell
 * when the cell lies on a sortable part of a pivot table. The cell path first checks protection
 * and lets the sort range finder pick the range, then trims the selection by header detection. It
 * takes a before snapshot, marks the cells and sorts with undo listeners attached. A finally block
 * detaches the listeners and clears the marks, and the snapshot is then posted as one undoable
 * edit. sortByFocus is static and package-visible and takes the sort value as a parameter.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.Locale;

import javax.swing.JOptionPane;

import com.tf.calc.ctrl.SortableType;
import com.tf.calc.ctrl.edit.AutoFillHandler;
import com.tf.calc.ctrl.pivot.PivotHandle;
import com.tf.calc.ctrl.pivot.PivotParameters;
import com.tf.calc.ctrl.protect.ProtectionStatus;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.SortOptions;
import com.tf.calc.doc.StringResources;
import com.tf.calc.doc.exception.CalcOperationException;
import com.tf.calc.doc.exception.PivotException;
import com.tf.calc.doc.exception.SortRangeException;
import com.tf.calc.doc.pivot.ColumnFieldSet;
import com.tf.calc.doc.pivot.PivotTableModel;
import com.tf.calc.doc.pivot.RowFieldSet;
import com.tf.calc.doc.util.SortHeaderUtil;
import com.tf.calc.view.BookView;
import com.tf.calc.view.ExceptionHandler;
import com.tf.calc.view.PivotCellInfo;
import com.tf.calc.view.pivot.PivotErrorReporter;
import com.tf.calc.view.pivot.PivotMessages;
import com.tf.calc.view.pivot.PivotSortCommand;
import com.tf.calc.view.ui.NoGroupEditType;
import com.tf.calc.view.ui.NoObjectSelectionType;
import com.tf.calc.view.ui.SingleSelectionType;
import com.tf.calc.view.ui.UnsharedBookType;
import com.tf.calc.view.undo.CellChangeListener;
import com.tf.calc.view.undo.ColorUndoableEdit;
import com.tf.calc.view.undo.DrawingUndoHandler;
import com.tf.calc.view.undo.SheetChangeListener;
import com.tf.calc.view.util.CalcViewUtil;
import com.tf.common.i18n.LocaleManager;
import com.tf.cvcalc.ctrl.AvailabilityType;
import com.tf.cvcalc.ctrl.EditableType;
import com.tf.cvcalc.ctrl.UnprotectedType;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.doc.CellStore;
import com.tf.cvcalc.doc.DocumentManager;
import com.tf.cvcalc.doc.FormulaCell;
import com.tf.cvcalc.doc.UndoCollector;
import com.tf.cvcalc.view.DocumentView;
import com.tf.cvcalc.view.ViewManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CellSelectionType;
import com.tf.cvcalc.view.ui.DocumentOpenType;
import com.tf.cvcalc.view.ui.NoChartSelectionType;
import com.tf.cvcalc.view.ui.NotEditingType;
import com.tf.cvcalc.view.ui.WritableType;
import com.tf.drawing.DrawingBean;

public class SortAscendingAction extends CalcAction {
	public static final String ACTION_NAME = "SortAscendingAction";

	/**
	 * Shared instance, built with twelve availability types that are passed to the base
	 * constructor.
	 */
	public static final SortAscendingAction INSTANCE = new SortAscendingAction(
			new AvailabilityType[] { EditableType.INSTANCE, DocumentOpenType.INSTANCE, SortableType.INSTANCE,
					CellSelectionType.INSTANCE, NotEditingType.INSTANCE, NoChartSelectionType.INSTANCE,
					NoObjectSelectionType.INSTANCE, UnprotectedType.INSTANCE, WritableType.INSTANCE,
					UnsharedBookType.INSTANCE, NoGroupEditType.INSTANCE, SingleSelectionType.INSTANCE });

	public SortAscendingAction(AvailabilityType[] availabletypes) {
		super("SortAscendingAction", availabletypes);
	}

	public void actionPerformed(ActionEvent e) {
		DocumentManager manager = DocumentManager.getInstance();
		DocumentView docview = (DocumentView) manager.getActiveView();

		// Without an active view nothing happens.
		if (docview != null) {
			BookView bookview = docview.getWindow().getBookView();
			Book book = bookview.getBook();
			Sheet sheet = book.getActiveSheet();
			CellSelection activecell = sheet.getSelection();

			// A pivot table at the active cell diverts to the pivot sort only when the pivot cell
			// info reports an area above -1; otherwise the normal range sort below still runs.
			if (sheet.getPivotTables().getPivotTableAt(activecell.getActiveRow(), activecell.getActiveColumn()) != null) {
				PivotCellInfo cv = bookview.getPivotCellInfo();
				if (cv.getArea() > -1) {
					sortByFocus(bookview, docview.getWindow().getPivotHandle(), cv, (byte) 1);
					return;
				}

			}
			// Declared outside the try so that the catch blocks can undo the snapshot. It stays
			// null if an exception comes before the snapshot is created.
			ColorUndoableEdit de = null;

			try {

				CellRange targetrange = activecell.getActiveRange();

				// A read-only book, or a protected sheet whose locked ranges intersect the target,
				// only shows the protection message.
				if (ProtectionStatus.isReadOnly()) {
					CalcViewUtil.showProtectionMessage(bookview.getBook());
				} else {

					if (ProtectionStatus.isSheetProtected()
							&& sheet.getProtectionInfo().getLockedRanges().intersects(targetrange)) {
						CalcViewUtil.showProtectionMessage(bookview.getBook());
					} else {

						bookview.stopCellEditing();
						// When the finder returns a range, a duplicated selection takes it as its
						// active range for the undo snapshot, and it becomes the sort target;
						// otherwise a copy of the active range is used.
						CellRange oldrange = bookview.getSortRangeFinder()
								.findSortRange(sheet, activecell);
						CellSelection actcell = sheet.getSelection().duplicate();
						if (oldrange != null) {
							actcell.setRange(actcell.getActiveRangeIndex(), oldrange);
							targetrange = oldrange;
						} else {
							targetrange = targetrange.copy();
						}

						// The selection's active column is the sort key passed to sheet.sort.
						int aci = sheet.getSelection().getActiveColumn();

						// Runs after the target range is fixed and before the before snapshot is
						// taken.
						applySortSettings();

						de = new ColorUndoableEdit("Ascending Sort", bookview.getGridView(), sheet, actcell);
						de.saveBefore();

						SortOptions aa = book.getSortOptions();

						AutoFillHandler af = (AutoFillHandler) docview.getHandler("autofill");

						// Cells in the range are marked while the sort runs and unmarked afterwards.
						CellStore ctdm = sheet.getCellStore();
						// The listener stays on the cell store only for the sort and is removed in
						// the finally block, even if sorting throws.
						CellChangeListener cue = new CellChangeListener(ctdm, bookview.getUndoSupport());
						ctdm.addListener(cue);

						// Every cell in the target range is marked before sorting; the finally
						// block clears the marks over the same range.
						Iterator citer = ctdm.cellIterator(targetrange);
						while (citer.hasNext()) {
							Cell cc = (Cell) citer.next();
							cc.getFormat().setSortMark(true);
						}

						UndoCollector undoManager = sheet.getUndoCollector();
						SheetChangeListener actionCue = new SheetChangeListener(sheet, bookview.getUndoSupport());
						// The begin here is matched by end in the finally block, so the undo
						// collector is closed even when the sort fails.
						undoManager.begin(actionCue);
						DrawingUndoHandler bvd = (DrawingUndoHandler) ((DrawingBean) (docview
								.getWindow()).getMainBean()).getDrawingUndoHandler();
						if (bvd != null) {
							bvd.prepare();
						}

						try {
							// Sorts targetrange on the active column, using the book's header row,
							// custom list, direction and orientation options and a comparator
							// built from the autofill handler and the match-case option.
							sheet.sort(aci, true, -1, aa.headerRow, -1, aa.customListIndex, aa.ascending, aa.topToBottom,
									CalcViewUtil.createComparator(af, aa.matchCase), targetrange);
						} finally {
							/*
							 * Undo generation is disabled before disposing.
							 */
							if (bvd != null) {
								bvd.setUndoEnabled(false);
								bvd.dispose();
							}
							ctdm.removeListener(cue);

							undoManager.end();

							// Marks are cleared over the same range that was marked, so no cell keeps
							// its sort mark after the sort.
							Iterator citer2 = ctdm.cellIterator(targetrange);
							while (citer2.hasNext()) {
								Cell cc = (Cell) citer2.next();
								cc.getFormat().setSortMark(false);
							}
						}

						// The grid view is given the sheet's selection again after the sort.
						bookview.getGridView().setSelection(sheet.getSelection());

						// The after state is saved and the edit posted only when the sort finished
						// without an exception.
						de.saveAfter();
						de.end();
						bookview.postEdit(de);
						bookview.validateView();
						bookview.repaint();
					}
				}

			} catch (SortRangeException e2) {

				// The message is compared as text. A message other than the two known codes shows
				// nothing, but the edit is still undone and the view refreshed; a null message
				// would throw NullPointerException.
				if (e2.getMessage().equals("INVALID_MERGED_CELL")) {

					CalcViewUtil.showMessage("ID_MSG_CELL_MERGE_ERROR", JOptionPane.WARNING_MESSAGE);
				}
				else {
				if(e2.getMessage().equals("MULTIPLE_SELECTION")){
					CalcViewUtil.showMessage("ID_MSG_MULTIPLE_SELECTION_NOT_VALID",JOptionPane.WARNING_MESSAGE);
				}
				}

				if (de != null) {
					de.end();
					de.undo();
				}
				bookview.refreshView();

			} catch (CalcOperationException e3) {

				ExceptionHandler fe = (ExceptionHandler) bookview.getExceptionHandler();
				// If the handler returns true, an existing snapshot is undone and the view
				// refreshed; without a snapshot the view is only validated. If it returns false,
				// nothing is undone and the view is refreshed.
				if (fe.handle(e3)) {
					if (de != null) {
						de.undo();
						bookview.refreshView();

					} else {
						bookview.validateView();
					}
				} else {
					bookview.refreshView();
				}
			}
		}
	}


	protected String getIconPath() {

		Locale loc = LocaleManager.getLocale();

		// Korea gets its own image. Danish, Greek, Russian and Norwegian get a language-suffixed
		// file, so ru gives calc_SortAscending_18_ru.png, and every other locale gets the default.
		if(loc.equals(Locale.KOREA)){
			return "com/tf/calc/view/images/calc_SortAscending_18_kr.png";
		}

		else if (loc.getLanguage().equals("da") || loc.getLanguage().equals("el") || loc.getLanguage().equals("ru") || loc.getLanguage().equals("no") ) {
			return "com/tf/calc/view/images/calc_SortAscending_18_" + loc.getLanguage() + ".png";
		}
		else		
			return "com/tf/calc/view/images/calc_SortAscending_18.png";
	}	
		
	

	protected String getDescription() {
		return StringResources.getString("ID_DESC_SORT_ASCENDING");
	}

	protected String getTooltip() {
		return StringResources.getString("ID_TOOLTIPS_SORT_ASCENDING");
	}

	/**
	 * The menu text is the tooltip.
	 */
	protected String getMenuText() {
		return getTooltip();
	}

	protected int getMnemonic() {
		return MnemonicResources.getString("ID_MNEMONIC_MENU_TOOL_SORT_ASCENDING").charAt(0);
	}

	/**
	 * Narrows the active range to the part found after the header check.
	 */
	private void applySortSettings() {
		// Changes the live active range of the active sheet's selection; sortRange is only a copy,
		// used for the header checks.
		Book book = ViewManager.getActiveWindow().getBook();
		SortOptions outputDefn = book.getSortOptions();
		boolean isSortAscending = outputDefn.ascending;
		Sheet currentSheet = book.getActiveSheet();

		CellSelection targetRange = book.getActiveSheet().getSelection();
		CellRange sortRange = targetRange.getActiveRange().copy();
		
		FormulaCell[] formulas = currentSheet.getFormulaCollector()
				.collect(sortRange, outputDefn.ascending).toArray();
        
        FormulaCell[] adjustedFormulas = 
        	SortHeaderUtil.adjustFormulas(formulas, sortRange, outputDefn.ascending);
        
		// Checks whether the range starts with a header.
		boolean isHeader = SortHeaderUtil.isHeader(formulas, sortRange, currentSheet,
				adjustedFormulas, outputDefn.ascending);

		// Trimming happens only when adjusted formulas exist and no header was detected. The
		// ascending flag chooses between a row search and a column search.
		if ((adjustedFormulas.length != 0) && !isHeader) {
			int firstDataRow = 0;
			if (isSortAscending) {
				firstDataRow = SortHeaderUtil.findFirstDataRow(sortRange, currentSheet, adjustedFormulas);
			} else {
				firstDataRow = SortHeaderUtil.findFirstDataColumn(sortRange, currentSheet, adjustedFormulas);
			}

			// A result of 0 leaves the range unchanged. Otherwise the flag and whether the sheet
			// has a top or left header decide which edge moves; for example, ascending with a top
			// header and a result of 5 sets the start row to 5.
			if (firstDataRow != 0) {
				if (isSortAscending && currentSheet.hasTopHeader()) {
					targetRange.getActiveRange().setStartRow(firstDataRow);
				} else if (isSortAscending && !currentSheet.hasTopHeader()) {
					targetRange.getActiveRange().setEndRow(firstDataRow);
				} else if (!isSortAscending && currentSheet.hasLeftHeader()) {
					targetRange.getActiveRange().setStartColumn(firstDataRow);
				} else if (!isSortAscending && !currentSheet.hasLeftHeader()) {
					targetRange.getActiveRange().setEndColumn(firstDataRow);
				}
			}
		}
	}

	static void sortByFocus(BookView bookview,
			PivotHandle pmhandle, PivotCellInfo cv, byte sort) {
		// Area 0 cannot be sorted, and areas 1 to 3 need at least one item. Areas 1 and 2 sort the
		// focused field in that area with a data field index of -1, while area 3 sorts a column or
		// row field by the focused data field.
		switch (cv.getArea()) {
		case 0:
			PivotMessages.showCannotSortMessage();
			break;
		case 1:
			if (cv.getItemCount() == 0) {
				PivotMessages.showCannotSortMessage();
				break;
			}
			sortPivotField(bookview, pmhandle, cv.getFieldIndex(),
					(byte) 1, sort, -1);
			break;
		case 2:
			if (cv.getItemCount() == 0) {
				PivotMessages.showCannotSortMessage();
				break;
			}
			sortPivotField(bookview, pmhandle, cv.getFieldIndex(),
					(byte) 2, sort, -1);
			break;
		case 3:
			if (cv.getItemCount() == 0) {
				PivotMessages.showCannotSortMessage();
				break;
			}
			PivotTableModel pivotTable = pmhandle.getPivotTable();
			
			int fieldIndex = -1;
			int area = -1;
			ColumnFieldSet colFieldItemset = pivotTable.getColumnFields();
			
			// -2 stands for the data field; the field before it is used instead.
			if (colFieldItemset.size() >0) {
				fieldIndex = colFieldItemset.getFieldIndex(colFieldItemset.size()-1);
				if ((fieldIndex==-2)  && (colFieldItemset.size() >=2)) {
					fieldIndex = colFieldItemset.getFieldIndex(colFieldItemset.size()-2);
				}
				// If the only column field is the data field, fieldIndex stays -2, and
				// sortPivotField turns that into a data-field sort.
				area = 1;
			}
			// Row fields are tried only when there are no column fields; with neither, the
			// no-field message is shown.
			if (area==-1) {
				RowFieldSet rowFieldItemset = pivotTable.getRowFields();
				if (rowFieldItemset.size() >0) {
					fieldIndex = rowFieldItemset.getFieldIndex(rowFieldItemset.size()-1);
					if ((fieldIndex==-2) && (rowFieldItemset.size() >=2)) {
						fieldIndex = rowFieldItemset.getFieldIndex(rowFieldItemset.size() -2);
					}
					area = 2;
				}
			}
			if (area==-1) {
				PivotMessages.showNoFieldMessage();
				return;
			}
			sortPivotField(bookview, pmhandle, fieldIndex, (byte) area, sort,  cv.getDataFieldIndex());
			break;
		default:
			break;
		}

	}
	
	private static void sortPivotField(BookView bookview,
			PivotHandle pmhandle, int fieldIndex,
			byte area, byte sort, int dataFieldIndex) {
		// -2 stands for the data field.
		if (fieldIndex == -2) {
			// With -2, the area and data field index are ignored. On both paths, pivot errors are
			// reported rather than thrown.
			try {
				PivotSortCommand.sortDataFields(bookview, pmhandle, sort);
			} catch (PivotException e) {
				PivotErrorReporter.report(bookview, pmhandle, e);
			}
		} else {
			PivotParameters sortParams = new PivotParameters();
			sortParams.put("sort type", sort);
			sortParams.put("sort data field index by", new Integer(dataFieldIndex));

			try {
				PivotSortCommand.sortField(bookview, pmhandle, area, fieldIndex, sortParams);
			} catch (PivotException e1) {
				PivotErrorReporter.report(bookview, pmhandle, e1);
			}
		}

	}
}
