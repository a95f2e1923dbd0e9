/*
 * Opens the font dialog for text being edited inside a cell and applies the chosen font back to
 * that editor. The dialog is created lazily, prefilled from the character attributes at the
 * editor's caret, and shown. When OK is chosen, the page's values are turned into an attribute set
 * and applied through CellEditorHandler. The dialog object is reused across calls until dispose
 * clears it.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.CalcEditStateConstraint;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.FontDialog;
import com.tf.calc.view.format.dlg.TabPageFont;
import com.tf.calc.view.ui.CellEditorHandler;
import com.tf.cvcalc.ctrl.ActionConstraint;
import com.tf.cvcalc.ctrl.Disposable;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActionBase;
import com.tf.cvcalc.view.ui.ActiveWindowConstraint;
import com.tf.cvcalc.view.ui.text.CellStyleConstants;
import com.tf.cvcalc.view.ui.text.CellTextPane;

import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * 셀 객체에 대한 글꼴 대화 상자를 열어주는 작업이다.
 * 
 */
public class FontAction extends ActionBase implements Disposable {
  public static final String NAME = "FontAction";
  /**
   * The action is enabled by an active-window constraint and the calc edit-state constraint.
   */
  public static final FontAction INSTANCE =
      new FontAction(new ActionConstraint[] { ActiveWindowConstraint.INSTANCE,
          CalcEditStateConstraint.INSTANCE });

  /** 대화 상자 객체. */
  FontDialog fontDialog;

  /**
   * 생성자
   * 
   * @param enabledConstraintsID
   *          활성화 상태가 바뀌는 아이디의 배열
   */
  protected FontAction(ActionConstraint[] enabledConstraintsID) {
    super(NAME, enabledConstraintsID);
  }

  /**
   * @exclude
   */
  public void actionPerformed(ActionEvent event) {
    // Nothing happens when no window is active.
    CalcWindow responder = WindowManager.getActiveWindow();
    if (responder == null) {
      return;
    }

    BookView bookview = responder.getBookView();
    // The dialog is only opened while a cell is in edit mode; otherwise the action does nothing.
    if (bookview.isCellEditing()) {
      CellEditorHandler rangeHandler = bookview.getSheetView().getCellEditorHandler();
      // The dialog is built once and kept in the field, so later calls reuse it until dispose sets
      // it to null.
      if (fontDialog == null) {
        fontDialog = new FontDialog(responder, true);
      }

      // Options are turned off on the font page for in-cell text.
      fontDialog.fontPage.setOptionsEnabled(false);

      CellTextPane editor = rangeHandler.getEditor();
      // The current character attributes of the cell editor provide every initial value shown on
      // the font page.
      AttributeSet aset = editor.getCharacterAttributes();
      String name = StyleConstants.getFontFamily(aset);
      fontDialog.fontPage.setFontName(name);
      // The font size is passed to the page as text, e.g. a size of 11 becomes "11".
      String sizeStr = String.valueOf(CellStyleConstants.getFontSize(aset));
      fontDialog.fontPage.setFontSizeText(sizeStr);
      int attr = CellStyleConstants.getFontStyle(aset);
      fontDialog.fontPage.setFontStyle(attr);

      if (StyleConstants.isSubscript(aset)) {
        fontDialog.fontPage.setSubscript(true);
      } else {
        fontDialog.fontPage.setSubscript(false);
      }
      if (StyleConstants.isSuperscript(aset)) {
        fontDialog.fontPage.setSuperscript(true);
      } else {
        fontDialog.fontPage.setSuperscript(false);
      }

      boolean strikeThrough = StyleConstants.isStrikeThrough(aset);
      // The page takes strikethrough as an int, so true becomes 1 and false becomes 0.
      int strikeValue = strikeThrough ? 1 : 0;
      fontDialog.fontPage.setStrikeThrough(strikeValue);

      // Only underline values 1 and 2 are copied into the dialog; any other value clears the
      // page's underline setting.
      byte fontUnderline = CellStyleConstants.getUnderline(aset);
      if (fontUnderline == 1) {
        fontDialog.fontPage.setUnderline(1);
      } else if (fontUnderline == 2) {
        fontDialog.fontPage.setUnderline(2);
      } else {
        fontDialog.fontPage.setUnderline(0);
      }

      // Nothing is applied unless the dialog returns JOptionPane.OK_OPTION.
      int returnVal = fontDialog.showDialog();

      if (JOptionPane.OK_OPTION == returnVal) {
        TabPageFont tabPageFont = fontDialog.fontPage;
        Font font = tabPageFont.getFont();
        int style;
        // A new attribute set is filled from the page, so only the attributes listed below are
        // applied.
        SimpleAttributeSet attributes = new SimpleAttributeSet();
        StyleConstants.setFontFamily(attributes, font.getFamily());
        StyleConstants.setFontSize(attributes, (int)tabPageFont.getFontSize());
        style = tabPageFont.getFontStyle();
        // Bit 0x01 of the page's style means bold and bit 0x02 means italic; a style of 3 sets
        // both, and a style of 0 sets neither.
        if ((style & 0x01) != 0) {
          StyleConstants.setBold(attributes, true);
        }
        if ((style & 0x02) != 0) {
          StyleConstants.setItalic(attributes, true);
        }
        StyleConstants.setSubscript(attributes, tabPageFont.isSubscript());
        StyleConstants.setSuperscript(attributes, tabPageFont.isSuperscript());
        StyleConstants.setStrikeThrough(attributes, tabPageFont.isStrikeThrough());
        CellStyleConstants.setUnderline(attributes, (byte)tabPageFont.getUnderline());

        // When the editor holds no text, the attributes are also set as paragraph attributes,
        // merged without replacing the existing ones.
        if (editor.getText().length() == 0) {
          editor.setParagraphAttributes(attributes, false);
        }
        CellEditorHandler.applyAttributes(bookview, attributes);

        // After applying, focus goes back to the active cell editor and the dialog is disposed.
        CellStyleConstants.getActiveEditor().requestFocus();
        fontDialog.dispose();
      }
    }
  }

  /**
   * @exclude
   */
  protected String getIconPath() {
    return null;
  }

  /**
   * @exclude
   */
  protected String getDescription() {
    return null;
  }

  /**
   * @exclude
   */
  protected String getToolTip() {
    return CalcStrings.getString("ID_POPUP_ITEM_MODIFY_FONT");
  }

  /**
   * @exclude
   */
  protected int getPopupMnemonic() {
    // The first character of the mnemonic string is used as the popup mnemonic.
    return CalcMnemonics.getString("ID_MNEMONIC_POPMENU_MODIFYFONT").charAt(0);
  }

  /**
   * @exclude
   */
  public void dispose() {
    // Dropping the reference makes the next actionPerformed create a new dialog.
    fontDialog = null;
  }
}
