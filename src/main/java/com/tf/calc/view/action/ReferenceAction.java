package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import javax.swing.text.JTextComponent;

import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.ctrl.Condition;
import com.tf.cvcalc.doc.CVBook;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.ReferenceFormatter;
import com.tf.cvcalc.doc.ReferenceParser;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ConditionalAction;
import com.tf.cvcalc.view.ui.text.CellEditorField;
import com.tf.cvcalc.view.ui.text.FormulaBarField;

public class ReferenceAction extends ConditionalAction {

	public static final String NAME = "ReferenceAction";
	
	private static final byte REF_NONE = 0;
	private static final byte REF_ROW = 1;
	private static final byte REF_COLUMN = 2;
	
	public static ReferenceAction INSTANCE = new ReferenceAction(new com.tf.cvcalc.ctrl.Condition[]{com.tf.cvcalc.view.ui.ActiveViewCondition.INSTANCE });
	
	public ReferenceAction(Condition[] constraint){
		super(NAME, constraint);
	}
	
	/**
	 * Cycles the absolute/relative markers of the cell reference under the caret in a formula
	 * being edited.
	 */
	public void actionPerformed(ActionEvent event) {
		CalcWindow calcWin = WindowManager.getActiveWindow();
		if (calcWin != null) {
			BookView currentBV = calcWin.getBookView();
			Object source = event.getSource();

			JTextComponent textComp = null;// the text component to add reference to
			// When fired from the book view the reference is taken from the in-cell editor, and
			// only while a cell is being edited.
			if (source instanceof BookView) {
				if (! currentBV.isEditing()) {
					// nothing is being edited on the sheet
					return;
				} else {
					textComp = currentBV.getActiveView().getCellEditor().getTextComponent();
					// continue
				}
			} else {
				textComp = (JTextComponent) source;
			}
			
			String text = textComp.getText();
			
			int dotPos = textComp.getCaret().getDot();
			// A caret at position 0 has no text to its left, so there is nothing to cycle.
			if (dotPos == 0)
				return; 

			// Sheet editors require formula text starting with "=" and longer than one character;
			// other text fields are handled without that check.
			boolean onSheet = (source instanceof BookView) ? true
					: (source instanceof CellEditorField) ? true
							: (source instanceof FormulaBarField) ? true
							: false;

			if (onSheet) {// if called from Book Panel
				// it should have '=' sign and text length is greater than 1
				if (text.startsWith("=") && text.length() > 1) {
					insertReference(textComp, currentBV.getDocument(), text, dotPos);
				}
			} else {// from any other text control
				insertReference(textComp, currentBV.getDocument(), text, dotPos);
			}
			
			textComp = null;
		}
	}
	
	private void insertReference(JTextComponent textComp, CVBook acBook, String text, int dotPos) {
		char[] textArr = text.toCharArray();
		
		// find range under caret
		CellRef ref = findReferenceAt(acBook, text.toCharArray(), dotPos);
		
		if(ref != null){
			// The CellRef fields are reused: row holds the start offset, column the inclusive end
			// offset, and sheet the parsed range.
			CellRange selRange = ref.sheet;// first: get tokenized range and modify that range
			
			// modify through cycle
			if(selRange.isSingleCell(acBook)) {// range is single cell selection
				if(selRange.isFirstColumnAbsolute() && selRange.isFirstRowAbsolute()) {// if all is locked then none locked
					selRange.setFirstRowAbsolute(false);
					selRange.setFirstColumnAbsolute(false);
					
					selRange.setLastRowAbsolute(false);
					selRange.setLastColumnAbsolute(false);
				}else {// otherwise all locked
					selRange.setFirstRowAbsolute(true);
					selRange.setFirstColumnAbsolute(true);
					
					selRange.setLastRowAbsolute(true);
					selRange.setLastColumnAbsolute(true);
				}
			} else if (selRange.isEntireRow(acBook)) {
				selRange.setFirstColumnAbsolute(false);
				selRange.setLastColumnAbsolute(false);
				if(selRange.isFirstRowAbsolute() && !selRange.isLastRowAbsolute()) {// first row is locked
					selRange.setLastRowAbsolute(false);
				} else if(!selRange.isFirstRowAbsolute() && selRange.isLastRowAbsolute()) {// second row only is locked
					selRange.setLastRowAbsolute(true);
				}
			}else{// range is rectangular
				
			  // Rectangular range, keyed on the first corner: relative goes to row-absolute,
			  // column-only to column-absolute, row-only to fully relative, fully absolute stays
			  // absolute on both bounds.
			  if(!selRange.isFirstColumnAbsolute() && !selRange.isFirstRowAbsolute()) {// if neither row nor col are locked
					selRange.setFirstColumnAbsolute(false);
					selRange.setLastColumnAbsolute(false);
					
					selRange.setFirstRowAbsolute(true);
					selRange.setLastRowAbsolute(true);
			  }else if(selRange.isFirstColumnAbsolute() && !selRange.isFirstRowAbsolute()) {// if col is locked but not row
					selRange.setFirstColumnAbsolute(true);
					selRange.setLastColumnAbsolute(true);
					
					selRange.setFirstRowAbsolute(false);
					selRange.setLastRowAbsolute(false);
			  }else if(!selRange.isFirstColumnAbsolute() && selRange.isFirstRowAbsolute()) {// if col not locked but row is
					selRange.setFirstColumnAbsolute(false);
					selRange.setLastColumnAbsolute(false);
					
					selRange.setFirstRowAbsolute(false);
					selRange.setLastRowAbsolute(false);
			  }else if(selRange.isFirstColumnAbsolute() && selRange.isFirstRowAbsolute()) {// if col and row both are locked
					selRange.setFirstColumnAbsolute(true);
					selRange.setLastColumnAbsolute(true);
					
					selRange.setFirstRowAbsolute(true);
					selRange.setLastRowAbsolute(true);
			  }
			}
			
			String newAddress = ReferenceFormatter.format(acBook, selRange, false, 0, 0);// get ref address
			
			StringBuffer modifiedText = new StringBuffer();
			// Rebuilds the text as prefix, new address, then everything after the token's
			// inclusive end.
			modifiedText.append(textArr, 0, ref.row);
			modifiedText.append(newAddress);
			if(ref.column + 1 < textArr.length){
				modifiedText.append(textArr, ref.column + 1, textArr.length - (ref.column + 1));
			}
			textComp.setText(modifiedText.toString());
			
			// The caret moves to the end of the new address only if it sat inside or just after
			// the token.
			if(dotPos >= ref.row && dotPos <= ref.column + 1){// caret position is in token range so modify position as well
				int newDotPos = ref.row + newAddress.length();
				textComp.setCaretPosition(newDotPos);
			}
		}
	}
	
	private static boolean isColumnName(String columnName) {	
		if (columnName.startsWith("$"))
			columnName = columnName.substring(1);
		
		int len = columnName.length();
		// Accepts one or two letters, after an optional "$"; two-letter names start with A to I.
		if( len == 0 || len > 2)
			return false;

		if(len == 1) {
			char ch1 = columnName.charAt(0);
			if((ch1 < 'a' || ch1 > 'z') && (ch1 < 'A' || ch1 > 'Z')) {
				return false;
			}
		} else if(len == 2) {
			char ch1 = columnName.charAt(0);
			if((ch1 < 'a' || ch1 > 'i') && (ch1 < 'A' || ch1 > 'I')) {// till IV
				return false;
			}

			ch1 = columnName.charAt(1);
			if((ch1 < 'a' || ch1 > 'z') && (ch1 < 'A' || ch1 > 'Z')) {
				return false;
			}
		}
		return true;
	}
	
	private static boolean isRowNumber(String rowNum) {	
		if (rowNum.startsWith("$"))
			rowNum = rowNum.substring(1);
		
		int len = rowNum.length();
		// At most five digits, after an optional "$", with a value below 65536; non-numeric text
		// is rejected through the parse exception.
		if( len == 0 || len > 5)
			return false;
		
		try{
			int num = Integer.parseInt(rowNum);
			if(num < 0 || num >= (1 << 16)) return false;
		}catch(Exception e){
			return false;
		}
		return true;
	}
	
	protected String getIconPath() {
		return null;
	}

	protected String getDescription() {
		return null;
	}

	protected String getTooltip() {
		return null;
	}

	/**
	 * Examines the given text under text-caret and find if any cell reference resides there
	 * @param acBook accessor for reference
	 * @param textArr the text as individual chars
	 * @param dotPos dot (caret)
	 * @return the reference under the caret in a {@link CellRef}, or null
	 */
	static CellRef findReferenceAt(CVBook acBook, char[] textArr, int dotPos) {
		int caretPos = dotPos, textLen = textArr.length;
		int start = -1;
		int col2 = -1;
		CellRange selRange = null;

		// A token begins at any non-delimiter and becomes REF_COLUMN when a ":" follows a lone
		// column or row part or a cell, so "A:A", "1:3" or "A1:B2" parses as one range.
		int refState = REF_NONE;
		selRange = new CellRange();

		for(int i=0; i < textLen; ++i){
			char token = textArr[i];

			switch(token){
			case '(':
			case ')':
			case ';':
			case ':':
			case ',':
			case ' ':
			case '-':
			case '/':
			case '*':
			case '+':
			case '=':
			case '!':
			case '\'':
			case '"':
			case '\n':
				if(refState == REF_NONE)
					continue;// nothing to do with current state
				
				try{
					String refText = null;
					if(refState == REF_ROW){
						refText = new String(textArr, start, i - start);
						if(token == ':' && (isColumnName(refText) || isRowNumber(refText) || refText.matches("\\$?[A-Za-z]{1,2}\\$?\\d{1,5}")) ) {
							refState = REF_COLUMN;

							continue; 
						}else{
							try{
								ReferenceParser.parse(acBook, selRange, 0, 0, refText, false);

								CellRef refInfo = new CellRef(start, i - 1, selRange.copy());
								
								// Caret bounds are inclusive of the delimiter position, so a caret
								// right after the token still matches it.
								if (caretPos  >= start && caretPos <= i)
								{
									return refInfo;
									
								}
								// caret right after a closing parenthesis, e.g. =3/5*$A$3)
								if (token == ')' && i + 1 == caretPos)
								{
									return refInfo;
								}

								refState = REF_NONE;
								start = -1;

								continue;
							}catch(Exception e){
								refState = REF_NONE;
								start = -1;
							}// catch tokenizing error
						}
					}else{// refState = REF_COLUMN
						refText = new String(textArr, col2, i - col2);
						if(isColumnName(refText) || isRowNumber(refText) || refText.matches("\\$?[A-Za-z]{1,2}\\$?\\d{1,5}")){
							try {
								ReferenceParser.parse(acBook, selRange, 0, 0, new String(textArr, start, i - start), false);

								CellRef refInfo = new CellRef(start, i - 1, 
										                                     selRange.copy());

								if (caretPos  >= start && caretPos <= i)
								{
									return refInfo;
									
								}
								// caret right after a closing parenthesis, e.g. =3/5*$A$3)
								if (token == ')' && i + 1 == caretPos)
								{
									return refInfo;
								}

							} catch (Exception e) {
							}
						}
						
						start = -1;
						col2 = -1;
						refState = REF_NONE;
						
						continue;
					} 
				}catch(Exception e){
					refState = REF_NONE;
					start = -1;
				}// for possible error during tokenizing
				break;

			default:// means in between a token
				if(refState == REF_NONE){
					start = i;
					refState = REF_ROW;
				}else if(refState == REF_COLUMN){
					if(col2 == -1){
						col2 = i;
					}
				}
				break;
			}
		}

		// Handles a token running to the end of the text, which no delimiter closes.
		if(start > -1){
			// the last token runs to the end of the text
			try{
				ReferenceParser.parse(acBook, selRange, 0, 0, new String(textArr, start, textLen - start), false);
				CellRef refInfo = new CellRef(start, textLen - 1, 
						                                     selRange.copy());
				
				if (caretPos  >= start && caretPos <= textLen)
				{
					return refInfo;
					
				}
				// caret right after a closing parenthesis, e.g. =3/5*$A$3)
				if (textArr[textLen - 1] == ')' && textLen == caretPos)
				{
					return refInfo;
				}
			}catch(Exception e){
			}
		}
		return null;
	}
}
