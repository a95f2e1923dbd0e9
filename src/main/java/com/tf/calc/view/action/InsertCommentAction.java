/*
 * Creates a comment on the active cell of the current sheet and opens it for editing.
 * actionPerformed builds a comment shape and fills it with the user name followed by ":\n", split
 * into a bold run and a default-font run. It places the shape beside the active cell, or beside
 * the last column of a merged area. The comment is added to the sheet with an undo record, and
 * then editing passes to CommentEditAction. The font helpers add fonts to the book's font table
 * and return their indexes. createCommentShape turns a cell position into shape bounds through the
 * view controller.
 */
package com.tf.calc.view.action;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.SheetProtectionChecker;
import com.tf.calc.doc.CalcPreferences;
import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Mnemonics;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.ChartSelectionChecker;
import com.tf.calc.view.undo.CommentInsertEdit;
import com.tf.common.font.FontUtil;
import com.tf.common.manager.UserManager;
import com.tf.cvcalc.base.format.FontFormat;
import com.tf.cvcalc.base.format.FontTable;
import com.tf.cvcalc.base.format.FormatDefaults;
import com.tf.cvcalc.base.text.TextRun;
import com.tf.cvcalc.ctrl.ActionChecker;
import com.tf.cvcalc.ctrl.DocumentEditableChecker;
import com.tf.cvcalc.ctrl.ProtectionChecker;
import com.tf.cvcalc.doc.AreaReference;
import com.tf.cvcalc.doc.BaseBook;
import com.tf.cvcalc.doc.BaseSheet;
import com.tf.cvcalc.doc.CellAnchor;
import com.tf.cvcalc.doc.CellArea;
import com.tf.cvcalc.doc.CellComment;
import com.tf.cvcalc.doc.CellPosition;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.doc.CommentShapes;
import com.tf.cvcalc.doc.FormattedText;
import com.tf.cvcalc.doc.util.IdGenerator;
import com.tf.cvcalc.view.AbstractBookView;
import com.tf.cvcalc.view.BookController;
import com.tf.cvcalc.view.CommentPlacement;
import com.tf.cvcalc.view.ViewController;
import com.tf.cvcalc.view.ui.ActiveWindowChecker;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CellEditModeChecker;
import com.tf.cvcalc.view.ui.ModalDialogChecker;
import com.tf.cvcalc.view.ui.MultiSelectionChecker;
import com.tf.cvcalc.view.ui.ObjectSelectionChecker;
import com.tf.cvcalc.view.ui.PreviewModeChecker;
import com.tf.cvcalc.view.ui.ReadOnlyViewChecker;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.ShapeBounds;

public class InsertCommentAction extends CalcAction
{

    /**  ID */
    public static final String INSERT_COMMENT_ACTION_NAME = "insert/comment";

    /**
     * Eleven checkers gate insertion, including sheet protection, multi-selection and a modal
     * dialog being open.
     */
    public static final InsertCommentAction INSERT_COMMENT_ACTION = new InsertCommentAction(new ActionChecker[] { DocumentEditableChecker.INSTANCE,
            ActiveWindowChecker.INSTANCE, SheetProtectionChecker.INSTANCE, CellEditModeChecker.INSTANCE,
            MultiSelectionChecker.INSTANCE, ObjectSelectionChecker.INSTANCE, ChartSelectionChecker.INSTANCE,
            PreviewModeChecker.INSTANCE, ReadOnlyViewChecker.INSTANCE, ProtectionChecker.INSTANCE,
            ModalDialogChecker.INSTANCE });

    public InsertCommentAction(ActionChecker[] checkers)
    {
        super(INSERT_COMMENT_ACTION_NAME, checkers);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        CalcWindow calcWindow = BookController.getWindow();
        // Without a current window there is no sheet to annotate, so nothing happens.
        if (calcWindow == null)
        {
            return;
        }
        BookView bookView = calcWindow.getBookView();

        Sheet sheet = calcWindow.getCurrentSheet();
        CellSelection cs = sheet.getSelection();
        int row = cs.getActiveRow();
        int column = cs.getActiveColumn();

        DrawingShape shapeData = CommentShapes.createShape(sheet);

        // The comment id combines the sheet index with the new shape's id.
        long cmtId = IdGenerator.getId(sheet.getIndex(), (int) shapeData.getShapeId());

        CellComment comment = new CellComment(cmtId, row, column, UserManager.getInstance().getUserName(), shapeData);

        // set author run
        String cmtTableStr = comment.getAuthor() + ":\n";

        // set first line run highLight
        TextRun[] cmtRuns = new TextRun[2];
        // The bold run starts at character 0, so the author name is bold.
        cmtRuns[0] = new TextRun((short) 0, getBoldFontIndex(bookView.getDocument()));

        // set default run
        cmtRuns[1] = new TextRun((short) (cmtTableStr.length() - 1), getDefaultFontIndex(bookView.getDocument()));

        FormattedText commentTT = new FormattedText(cmtTableStr, cmtRuns);

        shapeData.setText(commentTT);

        CellSelection selectedRangeList = sheet.getSelection();
        int currentRow = selectedRangeList.getActiveCell().getRow();
        int currentColumn = selectedRangeList.getActiveCell().getColumn();

        // If the active cell is inside a merged area, the comment is anchored to that area's last
        // column so it clears the whole merge.
        CellArea range = sheet.getMergedAreas().findArea(currentRow, currentColumn);

        // it is merge cell.
        if (range != null)
        {
            currentColumn = range.getLastColumn();
        }

        // apply shape data
        ShapeBounds shapeBound = createCommentShape(bookView, bookView.getDocument()
                .getCellPosition(currentRow, currentColumn));
        shapeData.setBounds(shapeBound);

        // apply comment data
        sheet.getComments().add(comment);

        // Only when the display-mode preference returns 2 is the new comment made visible at once;
        // other modes keep its initial visibility.
        if (CalcPreferences.getCommentDisplayMode() == 2)
            comment.setVisible(true);

        // The comment is already in the sheet's collection before this edit is recorded, so the
        // edit describes a change already applied.
        CommentInsertEdit commentEdit = new CommentInsertEdit(sheet.getComments(), comment, true);
        bookView.addUndoableEdit(commentEdit);

        // start editing the new comment
        CommentEditAction.INSTANCE.actionPerformed(null);
    }

    @Override
    protected String getTooltip()
    {
        return Messages.getString("ID_POPUP_ITEM_INSERT_COMMENT");
    }

    @Override
    protected String getDescription()
    {
        return Messages.getString("ID_DESC_INSERT_COMMENT");
    }

    @Override
    protected String getIconPath()
    {
        return "com/tf/common/images/common_CommentNew_18.png";
    }

    @Override
    protected int getMnemonic()
    {
        return Mnemonics.getString("ID_MNEMONIC_MENU_INSERT_COMMENT").charAt(0);
    }

    /**
     * Builds a regular-weight font with the platform default name and the format default size,
     * adds it to the book's font table, and returns the index cast to short.
     */
    private static short getDefaultFontIndex(BaseBook container)
    {
        FontTable foc = container.getFontTable();
        String defaultFontName = FontUtil.getDefaultFontName();
        float defaultFontSize = FormatDefaults.getDefaultFontSize();
        FontFormat newFont = new FontFormat(defaultFontName, defaultFontSize,
                (byte) 0, false, false, (byte) 0, false, (byte) 0);
        return (short) foc.addFont(newFont);
    }

    /**
     * Clones font 0 so the table's first font stays unchanged, marks the copy bold, and adds it as
     * a separate entry.
     */
    private static short getBoldFontIndex(BaseBook container)
    {
        FontTable foc = container.getFontTable();
        FontFormat boldFont = (FontFormat) ((FontFormat) foc.getFont(0)).clone();
        boldFont.setBold(true);
        return (short) foc.addFont(boldFont);
    }

    /**
     * rowO receives the anchor's column and rowM the column to its right. The bounds of that
     * single cell, on the anchor's row, give the starting position. The size is then replaced,
     * CommentPlacement may shift the rectangle, and the result goes through an anchor into
     * ShapeBounds.
     */
    private static ShapeBounds createCommentShape(AbstractBookView view, CellPosition anchor)
    {
        BaseSheet book = view.getDisplayedSheet();
        ViewController controller = view.getViewController();

        int rowO = anchor.getColumn();
        int rowM = rowO + 1;

        CellArea area = new CellArea(anchor.getRow(), rowM, anchor.getRow(),
                rowM);
        AreaReference rangeRef;
        rangeRef = new AreaReference(area);

        CellAnchor anchorShape = new CellAnchor(rangeRef);
        Rectangle preferredBounds = controller.getAnchorBounds(anchorShape);

        // The size is fixed at 130×80 scaled by the sheet zoom; at zoom 1.5 the box becomes
        // 195×120.
        preferredBounds.width = (int) (130.0 * book.getZoomFactor());
        preferredBounds.height = (int) (80.0 * book.getZoomFactor());

        CommentPlacement.adjustBounds(view, preferredBounds, anchor);

        return controller.toShapeBounds(controller.createAnchor(preferredBounds));
    }
}
