/*
 * Inserts or edits the hyperlink of the active cell. actionPerformed reads the cell's text, type,
 * format and any existing link, builds a target list of sheet names and visible defined names,
 * fills a CalcHyperlinkDialog from it and shows it. When the dialog returns 0, a new Hyperlink
 * over the first selected range is added to the sheet and filled from the dialog. An undoable
 * HyperlinkEdit and a FormatEdit are then posted while the cell gets the hyperlink font and, if
 * allowed, the new text. The target list is a four-element Vector (header, sheet names, header,
 * defined names), and the helpers read it by those positions.
 */
package com.tf.calc.view.action;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import com.tf.calc.doc.CalcMessages;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcSheet;
import com.tf.calc.view.CalcFrame;
import com.tf.calc.view.dlg.CalcHyperlinkDialog;
import com.tf.calc.view.ui.HyperlinkCondition;
import com.tf.calc.view.ui.NoShapeSelectedCondition;
import com.tf.calc.view.undo.FormatEdit;
import com.tf.calc.view.undo.HyperlinkEdit;
import com.tf.common.dlg.HyperlinkDialog;
import com.tf.common.dlg.ListHeader;
import com.tf.common.util.PlatformUtil;
import com.tf.cvcalc.base.format.CellFormat;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.DocumentOpenCondition;
import com.tf.cvcalc.ctrl.WritableDocumentCondition;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.DefinedName;
import com.tf.cvcalc.doc.DefinedNameTable;
import com.tf.cvcalc.doc.Hyperlink;
import com.tf.cvcalc.doc.HyperlinkTable;
import com.tf.cvcalc.doc.RangeSelection;
import com.tf.cvcalc.doc.Sheet;
import com.tf.cvcalc.doc.util.SheetNameUtil;
import com.tf.cvcalc.view.BookFrame;
import com.tf.cvcalc.view.BookView;
import com.tf.cvcalc.view.ViewManager;
import com.tf.cvcalc.view.ViewUtils;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CellSelectionCondition;
import com.tf.cvcalc.view.ui.EditableCondition;
import com.tf.cvcalc.view.ui.LinkableCondition;
import com.tf.cvcalc.view.ui.NotEditingCondition;
import com.tf.cvcalc.view.ui.SingleSheetCondition;
import com.tf.cvcalc.view.ui.UnprotectedSheetCondition;

/**
 * InsertHyperlinkAction is InsertHyperlink command Action to control 'Hyperlink' button of the MenuBar and the Toolbar.
 */
public class InsertHyperlinkAction extends CalcAction {

	public static final String ACTION_NAME = "InsertHyperLink";
	/**
	 * The shared instance is built with ten conditions handed to the CalcAction constructor.
	 */
	public static final InsertHyperlinkAction INSTANCE = new InsertHyperlinkAction(
			new ActionCondition[] { DocumentOpenCondition.INSTANCE, NotEditingCondition.INSTANCE,
					UnprotectedSheetCondition.INSTANCE, EditableCondition.INSTANCE, NoShapeSelectedCondition.INSTANCE,
					WritableDocumentCondition.INSTANCE, LinkableCondition.INSTANCE, CellSelectionCondition.INSTANCE,
					SingleSheetCondition.INSTANCE, HyperlinkCondition.INSTANCE});

	protected InsertHyperlinkAction(ActionCondition[] conditions) {
		super(ACTION_NAME, conditions);
	}

	@Override
	protected String getIconPath() {
		return "com/tf/common/images/common_DoHyperlink_18.png";
	}

	@Override
	protected String getDescription() {
		return CalcMessages.get("ID_LONG_DESCRIPTION_HYPERLINK");
	}

	@Override
	protected String getTitle() {
		return CalcMessages.get("ID_TITLE_INSERT_HYPERLINK");
	}

	@Override
	protected String getTooltip() {
		return CalcMessages.get("ID_TOOLTIP_HYPERLINK");
	}

	@Override
	protected int getMnemonicKey() {
		return CalcMnemonics.get("ID_MNEMONIC_MENU_INSERT_HYPERLINK").charAt(0);
	}
	
	@Override
	protected int getPopupMnemonicKey() {
		return CalcMnemonics.get("ID_MNEMONIC_POPMENU_EDIT_HYPERLINK").charAt(0);
	}	

	@Override
	public boolean isAvailable() {
		return true;
	}
	
	public void actionPerformed(ActionEvent arg0) {
		BookFrame view = ViewManager.getCurrentView();
		// Without a current frame there is nothing to link, so the action returns quietly.
		if (view == null) {
			return;
		}

		Book book = view.getBook();
		CalcSheet sheet = (CalcSheet) book.getCurrentSheet();

		BookView book_view = view.getBookView();

		RangeSelection range = book_view.getActiveSheetView().getSelection();
		//Check of a current cell position
		int row = range.getActiveRow();
		int column = range.getActiveColumn();

		HyperlinkTable linkdata = sheet.getHyperlinks();

		// Check an existing hyperlink
		Hyperlink data = linkdata.get(row, column);

		String val = sheet.getCellText(row, column);
		boolean enabled = false;

		// The display text is editable only for these cell types
		if (sheet.getCellType(row, column) == 0
				|| sheet.getCellType(row, column) == 2) {
			enabled = true;
		}

		CellFormat style = sheet.getCellFormat(row, column);

		if (style.isTextLocked()) {
			enabled = false;
		}

		// Displays the Dialog
		HyperlinkDialog dlg = new CalcHyperlinkDialog(view.getRealWindow(), 1);
		dlg.setDisplayText(val, enabled);
		// The target Vector is built once and shared by populateDialog and applyDialogResult, so
		// indices 1 and 3 must stay the sheet-name and defined-name lists.
		Vector result = this.collectLinkTargets(book);
		this.populateDialog(book, data, dlg, result);
		dlg.setLocationRelativeTo((Component) view);
		dlg.setVisible(true);

		// Result 0 is the only path that changes the document. Any other result leaves the sheet
		// untouched.
		if (dlg.getResult() == 0) {
			// Insert/Change a hyperlink
			data = new Hyperlink(range.getRange(0).toArea());
			// Set the new location into the link data
			linkdata.add(data);
	
			String tmpval = this.applyDialogResult(data, dlg, result);

			// Perform an undo redo
			// Cell hyperlink settings
			ArrayList olddata = new ArrayList();
			// HyperlinkEdit receives a one-element list holding the new link. It is posted inside
			// beginBusy, which endBusy closes at the end of this branch.
			olddata.add(data);
			book_view.beginBusy();
			book_view.postEdit(new HyperlinkEdit(sheet, olddata, true));

			// Change font color and font underline
			CellFormat newstyle = style.copy();
			// The cell format is copied, given the book's hyperlink font and added to the format
			// table. The returned index is narrowed to short for setCellValue and setRangeFormat.
			newstyle.setFont(book.getFontTable().getHyperlinkFont());
			short style_index = (short) book.getFormatTable().addFormat(newstyle);

			// The FormatEdit is posted, then recordBefore and end are called before any formatting
			// changes. recordAfter runs only after them, so the edit captures the state on both
			// sides.
			FormatEdit edit = ((CalcFrame) view).createFormatEdit("HyperlinkFormat");
			book_view.postEdit(edit);
			edit.recordBefore();
			edit.end();

			if (enabled) {
				// The text returned by applyDialogResult goes into the text pool, and its pool
				// entry becomes the cell value with the new format index.
				sheet.setCellValue(row, column, sheet.getTextPool().add(
						tmpval), style_index);
			}

			sheet.setRangeFormat(range.getRange(0),
					style_index);

			// For a text-locked format, underline and font colour are set through the sheet
			// instead of the cell text path.
			if (style.isTextLocked()) {
				sheet.setUnderline((byte) 1);
				sheet.setFontColor((byte) 13);
			}
			edit.recordAfter();
			book_view.endBusy();
		}
	}

	/**
	 * Returns [header, sheet names, header, defined names] for the dialog's target list.
	 */
	private Vector collectLinkTargets(Book book) {
		Vector targets = new Vector();
		// Handling the sheets
		DefinedNameTable definedNameModel;
		DefinedName definedName;
		Sheet sheet;
		int sheetCount = book.getSheetCount();
		Vector sheetNames = new Vector();

		for (int i = 0; i < sheetCount; i++) {
			sheet = book.getSheet(i);
			String sheetName = sheet.getName();
			if (SheetNameUtil.needsQuotes(sheetName)) {
				// A sheet name that SheetNameUtil flags is stored wrapped in single quotes, e.g.
				// My Sheet becomes 'My Sheet'.
				sheetName = '\'' + sheetName + '\''; 
			}
			sheetNames.add(sheetName);
		}

		// Handling the defined names
		definedNameModel = book.getDefinedNames();

		Vector definedNames = new Vector();

		String elemValue;
		int sheetIndex;
		for (int i = 0; i < definedNameModel.getCount(); i++) {
			definedName = definedNameModel.get(i);

			// Hidden names, built-in names and names with no definition are left out of the list.
			if (definedName.isHidden() || null == definedName.getDefinition()
					|| definedName.isBuiltIn() || null == definedName.getDefinition()) {
				continue;
			}

			// Global names are listed bare, while sheet-local ones are prefixed with their sheet's
			// name and '!'. For example, Total on Sheet2 gives Sheet2!Total.
			if (definedName.isGlobal()) {
				// Global name
				elemValue = definedName.getName();
			} else {
				sheetIndex = definedName.getSheetIndex();
				sheet = book.getSheet(sheetIndex);
				elemValue = sheet.getName()
						+ "!"
						+ definedName.getName();
			}
			definedNames.add(elemValue);
		}
		// Only the defined names are sorted. Sheet names keep book order.
		Collections.sort(definedNames);

		String cellRefLabel = CalcMessages.get("ID_CELL_REFERENCE");
		String globalNameLabel = CalcMessages.get("ID_DEFINED_NAME");

		targets.add(new ListHeader(cellRefLabel));
		targets.add(sheetNames);
		targets.add(new ListHeader(globalNameLabel));
		targets.add(definedNames);

		return targets;
	}

	/**
	 * Finds a Hyperlink registered in the Cell.<br>
	 * Displays the contents, by setting them in the Dialog.
	 */
	private void populateDialog(Book book, Hyperlink data, HyperlinkDialog dlg,
			Vector result) {
		String line = null;

		// The lists are read by their fixed positions in the Vector built by collectLinkTargets.
		Vector sheetlist = (Vector) result.get(1);
		Vector nlist = (Vector) result.get(3);

		// Inserts the Result of the Dialog (the list of the Sheet/Global names) 
		dlg.setTargets(result);
		// Sets the default value (incomplete cellrefs)
		dlg.setCellReference("A1");

		// Selects a current Sheet.
		Object sheetname = null;

		for (int h = 0; h < sheetlist.size(); h++) {
			sheetname = sheetlist.get(h);
			// The current sheet is preselected by matching its name against the sheet list.
			if (sheetname.equals(book.getCurrentSheet().getName())) {
				dlg.selectTarget(sheetname);
				break;
			}
		}

		// With no existing link, the dialog opens as an insert with link type 1, the type
		// applyDialogResult treats as a location inside the book.
		if (null == data) {
			// Set the Title
			dlg.setTitle(CalcMessages.get("ID_TITLE_INSERT_HYPERLINK"));
			dlg.setLinkType(1);
		} else {
			// Set the Title
			dlg.setTitle(CalcMessages.get("ID_TOOLTIP_EDIT_HYPERLINK"));

			line = data.getScreenTip();
			dlg.setScreenTip(line);

			String direct = null;

			if (data.hasLocation()) {
				int p_flg;
				line = data.getLocation();
				p_flg = line.indexOf("!");

				// A location without '!' is taken as a defined name and selected if it is listed.
				// Otherwise the text before the first '!' picks the sheet and the rest becomes the
				// cell reference, e.g. Sheet2!B4 selects Sheet2 with B4.
				if (-1 == p_flg) {
					// For Defined Name
					for (int h = 0; h < nlist.size(); h++) {
						sheetname = nlist.get(h);
						if (sheetname.equals(line)) {
							dlg.selectTarget(sheetname);
							break;
						}
					}
				} else {
					// For the Cell reference
					String targetSheet = line.substring(0, p_flg);

					direct = line.substring(p_flg + 1);
					dlg.setCellReference(direct);

					for (int h = 0; h < sheetlist.size(); h++) {
						sheetname = sheetlist.get(h);
						if (sheetname.equals(targetSheet)) {
							dlg.selectTarget(sheetname);
							break;
						}
					}
				}
			}

			// Link type and address
			if (data.hasAddress()) {

				String address = "";

				// Checks of a type of the hyperlink 

				if (data.isMail()) {
					// Email type address
					address = data.getMailAddress();
				} else if (data.isUnc()) {
					// UNC of the windows type
					address = data.getUncPath();
				} else {					
					// DOC/WEB type address
					address = data.getAddress(); // receiving a specifed web url address
					if(null == address) {
						address = data.getFormattedAddress(); // receiving a formatted web url address
					}

				}

				// email("mailto:") 
				if (address.startsWith("mailto")) {
					// Addresses starting with mailto open as type 2, and all other addresses as
					// type 0.
					dlg.setLinkType(2);
				} else {
					dlg.setLinkType(0);
				}

				if (PlatformUtil.isWindows()) {
					// windows local
					if (address.startsWith("//")) {
						// server
						address = address.replace('/', '\\');
					} else if (address.startsWith("file:///")) {
						address = "file:///"
							+ address.substring(8).replace('/', '\\');
					}
				} else {
					address = address.replace('\\', '/');
				}

				dlg.setAddress(address);
			} else {
				// A link with neither address nor further data opens as type 1, the in-book
				// location type.
				dlg.setLinkType(1);
			}
		}
	}

	/**
	 * True only when the target equals an entry of the defined-name list at index 3. This is how a
	 * defined name is told apart from a sheet name.
	 */
	private boolean containsTarget(Vector targets, Object target) {
		Vector nlist = (Vector) targets.get(3);

		for (int h = 0; h < nlist.size(); h++) {
			if (nlist.get(h).equals(target)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Writes the screen tip, target and display text from the dialog into data. It returns the
	 * un-normalized display text, which the caller stores in the cell when editing is allowed.
	 */
	private String applyDialogResult(Hyperlink data, HyperlinkDialog dlg, Vector targets) {

		String dialogResultTipStr = dlg.getDisplayText();
		String dialogResultCellAddress = dlg.getScreenTip();

		// The screen tip is copied only when it is non-empty.
		if ((null != dialogResultCellAddress)
				&& (!dialogResultCellAddress.equals(""))) {

			data.setScreenTip(dialogResultCellAddress);
		}

		if (dlg.getLinkType() == 0
				|| dlg.getLinkType() == 2) {
			//externel uri address : email or web or unc
			String address = dlg.getAddress();

			if (0 == dlg.getLinkType()
					&& (address.startsWith("www.") || address.startsWith("WWW."))) {
				address = "http://" + address;
			}

			// If the Tip-String was not entered, the Target-Value gets selected
			if ((null == dialogResultTipStr) || (dialogResultTipStr.length() == 0)) {
				dialogResultTipStr = address;
			}

			// get a normalized url address
			String normalizedAddress = ViewUtils.normalize(address);
			if (ViewUtils.isMailAddress(normalizedAddress)) {
				data.setMail(true);
			}
			// if UNC file
			if (normalizedAddress.startsWith("\\\\")) {
				data.setUncPath(normalizedAddress);
			} else {
				if (ViewUtils.isFileAddress(normalizedAddress)) {
					data.setFileAddress(normalizedAddress);
				} else {
					data.setAddress(normalizedAddress);
					data.setAddressPart(0, normalizedAddress);					
				}
			}

		} else if (dlg.getLinkType() == 1) {

			// Retrieves the selected sheet or defined name
			String dres = (String) dlg.getSelectedTarget();

			// A sheet name is completed with the cell reference
			if (!this.containsTarget(targets, dres)) {
				dres = dres + "!"
						+ dlg.getCellReference();
			}

			// If the Tip-String was not entered, the Target-Value gets selected
			if ((null == dialogResultTipStr) || (dialogResultTipStr.length() == 0)) {
				dialogResultTipStr = dres;
			}

			//Name range
			dres = ViewUtils.normalize(dres);
			data.setLocation(dres);

		}

		// Display text
		if ((null != dialogResultTipStr) && (!dialogResultTipStr.equals(""))) {
			data.setDisplayText(ViewUtils.normalize(dialogResultTipStr));
		}

		return dialogResultTipStr;
	}

}
