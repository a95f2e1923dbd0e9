/*
 * Builds the Swing menu bar, the toolbar panel, the popup menus and the key bindings of a workbook
 * window from static tables of shared action instances, so a menu item, a button and a key that
 * name the same action all drive one object. buildMenuBar walks MENU_ITEMS in order and puts each
 * action under the deepest menu already registered for a prefix of its slash-separated path. Any
 * path that is the prefix of another becomes a submenu, so a submenu's entry must come before its
 * children. The top menus, the menu bar's submenus and the popups made by popup all run showItems
 * as they open, which recomputes visibility and check marks from the active window. buildToolBars
 * stacks the toolbars in a column and hooks EditNotifier to refresh the font boxes and the
 * alignment toggles, while bindKeys and bindEntryKeys fill a component's InputMap and ActionMap
 * from the key tables.
 */
package com.tf.calc.view;

import java.awt.event.ActionEvent;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.JTextComponent;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.action.AlignCenterAction;
import com.tf.calc.view.action.AlignLeftAction;
import com.tf.calc.view.action.AlignRightAction;
import com.tf.calc.view.action.ArrayEnterAction;
import com.tf.calc.view.action.AutoSumAction;
import com.tf.calc.view.action.BoldFontAction;
import com.tf.calc.view.action.BorderAction;
import com.tf.calc.view.action.CalculationNowAction;
import com.tf.calc.view.action.CellEditAction;
import com.tf.calc.view.action.ClearAction2;
import com.tf.calc.view.action.ClearAction;
import com.tf.calc.view.action.ClearCommentAction;
import com.tf.calc.view.action.ClearCondFormatRulesAction;
import com.tf.calc.view.action.ClearConditionalRulesSelectionAction;
import com.tf.calc.view.action.ClearPivotTableRulesAction;
import com.tf.calc.view.action.ClearSheetConditionalFormattingRulesAction;
import com.tf.calc.view.action.ConditionalFormattingAction;
import com.tf.calc.view.action.ManageRulesAction;
import com.tf.calc.view.action.NewConditionalRuleAction;
import com.tf.calc.view.action.ClearContentsAction;
import com.tf.calc.view.action.ClearFormatsAction;
import com.tf.calc.view.action.CloseBookAction;
import com.tf.calc.view.action.CommaStyleAction;
import com.tf.calc.view.action.CommentEditAction;
import com.tf.calc.view.action.CopyAction;
import com.tf.calc.view.action.CtrlShiftSpaceAction;
import com.tf.calc.view.action.CtrlSpaceAction;
import com.tf.calc.view.action.CurrencyStyleAction;
import com.tf.calc.view.action.CutAction;
import com.tf.calc.view.action.DataMenuAction;
import com.tf.calc.view.action.DateStyleAction;
import com.tf.calc.view.action.DecreaseDecimalAction;
import com.tf.calc.view.action.DecreaseFontSizeAction;
import com.tf.calc.view.action.DecreaseIndentAction;
import com.tf.calc.view.action.DefineNameAction;
import com.tf.calc.view.action.DeleteAction;
import com.tf.calc.view.action.DeletePreviousCharAction;
import com.tf.calc.view.action.DeleteRowAction;
import com.tf.calc.view.action.DeleteRowColAction;
import com.tf.calc.view.action.DeleteSheetAction;
import com.tf.calc.view.action.DrawingToolbarAction;
import com.tf.calc.view.action.FullScreenAction;
import com.tf.calc.view.action.FormatObjectAction;
import com.tf.calc.view.action.BookFormatAction;
import com.tf.calc.view.action.DefaultViewAction;
import com.tf.calc.view.action.NormalViewAction;
import com.tf.calc.view.action.PictureToolbarAction;
import com.tf.calc.view.action.ViewFormattingToolbarAction;
import com.tf.calc.view.action.PictureToolbarHideAction;
import com.tf.calc.view.action.PictureToolbarShowAction;
import com.tf.calc.view.action.PivotDataFieldNumberFormatAction;
import com.tf.calc.view.action.PivotDataFieldSummarizeAction;
import com.tf.calc.view.action.PivotDataFieldSummarizeByAverageAction;
import com.tf.calc.view.action.PivotFieldSettingsAction;
import com.tf.calc.view.action.PivotFieldSettingsAction2;
import com.tf.calc.view.action.PivotRemoveGrandTotalAction;
import com.tf.calc.view.action.PivotSummarizeByAction;
import com.tf.calc.view.action.PivotSummarizeByCountAction;
import com.tf.calc.view.action.PivotSummarizeByMaxAction;
import com.tf.calc.view.action.PivotSummarizeByMinAction;
import com.tf.calc.view.action.PivotSummarizeByProductAction;
import com.tf.calc.view.action.PivotSummarizeBySumAction;
import com.tf.calc.view.action.PivotTableAlwaysDisplayItemsAction;
import com.tf.calc.view.action.PivotTableExtraOptionsAction;
import com.tf.calc.view.action.PivotTableFieldListAction;
import com.tf.calc.view.action.PivotTableHideFieldListAction;
import com.tf.calc.view.action.PivotTableHideToolbarAction;
import com.tf.calc.view.action.PivotTableMoveAction;
import com.tf.calc.view.action.PivotTableOptionsAction;
import com.tf.calc.view.action.PivotTableRefreshDataAction;
import com.tf.calc.view.action.PivotTableRemoveAction;
import com.tf.calc.view.action.PivotTableRemoveValueSetAction;
import com.tf.calc.view.action.PivotTableReportAction;
import com.tf.calc.view.action.PivotTableShowFieldListAction;
import com.tf.calc.view.action.PivotTableShowPagesAction;
import com.tf.calc.view.action.PivotTableShowToolbarAction;
import com.tf.calc.view.action.PivotTableSubtotalsAction;
import com.tf.calc.view.action.PivotTableMenuAction;
import com.tf.calc.view.action.ActionContext;
import com.tf.calc.view.action.AscendingSortAction;
import com.tf.calc.view.action.DescendingSortAction;
import com.tf.calc.view.action.PivotSortOptionsAction;
import com.tf.calc.view.action.SortOptionsAction;
import com.tf.calc.view.action.PivotTableSortAndTop10Action;
import com.tf.calc.view.action.ReleaseFilterAction;
import com.tf.calc.view.action.ReleaseFilterAction2;
import com.tf.calc.view.action.Top10FilterAction;
import com.tf.calc.view.action.PivotTableHideAction;
import com.tf.calc.view.action.PivotFieldExpandAction;
import com.tf.calc.view.action.PivotTableFieldCollapseAction;
import com.tf.calc.view.action.PivotTableFieldExpandAction;
import com.tf.calc.view.action.PivotTableExpandCollapseAction;
import com.tf.calc.view.action.PivotTableSelectMenuAction;
import com.tf.calc.view.action.PivotTableSelectLabelAction;
import com.tf.calc.view.action.PivotTableSelectDataAction;
import com.tf.calc.view.action.PivotSelectLabelAndDataAction;
import com.tf.calc.view.action.PivotTableSelectEntireTableAction;
import com.tf.calc.view.action.PivotTableEnableSelectionAction;
import com.tf.calc.view.action.PivotTableIncludeHiddenItemsAction;
import com.tf.calc.view.action.PivotTableFormatReportAction;
import com.tf.calc.view.action.PivotChartReportAction;
import com.tf.calc.view.action.PivotTableMoveMenuAction;
import com.tf.calc.view.action.PivotMoveUpAction;
import com.tf.calc.view.action.PivotMoveDownAction;
import com.tf.calc.view.action.PivotTableMoveLeftAction;
import com.tf.calc.view.action.PivotMoveRightAction;
import com.tf.calc.view.action.PivotMoveToBeginningAction;
import com.tf.calc.view.action.PivotTableMoveToEndAction;
import com.tf.calc.view.action.PivotTableMoveValueSetAction;
import com.tf.calc.view.action.PivotSortMenuAction;
import com.tf.calc.view.action.PivotFilterMenuAction;
import com.tf.calc.view.action.PivotToolbarAction;
import com.tf.calc.view.dlg.PivotToolBar;
import com.tf.calc.view.pivot.PivotFieldListPanel;
import com.tf.calc.view.action.AddTextAction;
import com.tf.calc.view.action.ChartEditAction;
import com.tf.calc.view.action.CheckUpdatesAction;
import com.tf.calc.view.action.ClipArtAction;
import com.tf.calc.view.action.DeleteShapeAction;
import com.tf.calc.view.action.FeedBackAction;
import com.tf.calc.view.action.FlickrInsertAction;
import com.tf.calc.view.action.HelpAction;
import com.tf.calc.view.action.ObjectSelectAction;
import com.tf.calc.view.action.OnlineAction;
import com.tf.calc.view.action.RegisterAction;
import com.tf.calc.view.action.RegisterCustomerAction;
import com.tf.calc.view.action.ReleaseNotesAction;
import com.tf.calc.view.action.SetAutoShapeDefaultsAction;
import com.tf.calc.view.action.TechnicalSupportAction;
import com.tf.calc.view.action.WebsiteAction;
import com.tf.calc.view.action.AutoCorrectAction;
import com.tf.calc.view.action.CheckSpellingAction;
import com.tf.calc.view.action.EvaluateFormulaAction;
import com.tf.calc.view.action.FormulaAuditAction;
import com.tf.calc.view.action.FormulaAuditingAction;
import com.tf.calc.view.action.OptionsAction;
import com.tf.calc.view.action.ProtectSheetAction2;
import com.tf.calc.view.action.ProtectSheetAction;
import com.tf.calc.view.action.ReferenceAction;
import com.tf.calc.view.action.UnprotectSheetAction;
import com.tf.calc.view.action.UserDictionaryAction;
import com.tf.cvcalc.view.ui.ActionButton;
import com.tf.cvcalc.view.ui.PopupMenuItem;
import com.tf.cvcalc.view.ui.ToggleMenuItem;
import com.tf.drawing.PictureToolbar;
import com.tf.calc.view.action.EditGuardAction2;
import com.tf.calc.view.action.EditGuardAction;
import com.tf.calc.view.action.EditModeManager;
import com.tf.calc.view.action.EnterAction;
import com.tf.calc.view.action.ExponentStyleAction;
import com.tf.calc.view.action.ExtendedEditAction;
import com.tf.calc.view.action.ExternalDataAction;
import com.tf.calc.view.action.FileOpenAction;
import com.tf.calc.view.action.FilePropertiesAction;
import com.tf.calc.view.action.FillAction;
import com.tf.calc.view.action.FillColorAction;
import com.tf.calc.view.action.FillDownAction;
import com.tf.calc.view.action.FillLeftAction;
import com.tf.calc.view.action.FillRightAction;
import com.tf.calc.view.action.FillSeriesAction;
import com.tf.calc.view.action.FillSheetGroupAction;
import com.tf.calc.view.action.FillUpAction;
import com.tf.calc.view.action.FindAction;
import com.tf.calc.view.action.FontAction;
import com.tf.calc.view.action.FontColorAction;
import com.tf.calc.view.action.FontNameAction;
import com.tf.calc.view.action.FontSizeAction;
import com.tf.calc.view.action.FormatCellsAction;
import com.tf.calc.view.action.FormatMenuAction;
import com.tf.calc.view.action.FormatPainterAction;
import com.tf.calc.view.action.FormatSheetAction;
import com.tf.calc.view.action.AutofitRowAction;
import com.tf.calc.view.action.AutofitColumnAction;
import com.tf.calc.view.action.StandardColumnWidthAction;
import com.tf.calc.view.action.RowFormatAction;
import com.tf.calc.view.action.RowHeightAction;
import com.tf.calc.view.action.FormatColumnAction;
import com.tf.calc.view.action.ColumnWidthAction;
import com.tf.calc.view.action.HideColumnAction;
import com.tf.calc.view.action.HideRowAction;
import com.tf.calc.view.action.UnhideColumnAction;
import com.tf.calc.view.action.UnhideRowAction;
import com.tf.calc.view.action.FormattingToolbarAction;
import com.tf.calc.view.action.FormulaBarAction;
import com.tf.calc.view.action.GeneralStyleAction;
import com.tf.calc.view.action.HelpMenuAction;
import com.tf.calc.view.action.HideCommentAction;
import com.tf.calc.view.action.HideSheetAction;
import com.tf.calc.view.action.ImportDataAction;
import com.tf.calc.view.action.IncreaseDecimalAction;
import com.tf.calc.view.action.IncreaseFontSizeAction;
import com.tf.calc.view.action.IncreaseIndentAction;
import com.tf.calc.view.action.InsertCellBottomAction;
import com.tf.calc.view.action.InsertCellsAction;
import com.tf.calc.view.action.InsertChartAction;
import com.tf.calc.view.action.InsertColumnAction;
import com.tf.calc.view.action.InsertColumnsPopupAction;
import com.tf.calc.view.action.InsertCommentAction;
import com.tf.calc.view.action.InsertDateAction;
import com.tf.calc.view.action.InsertFormulaArgsAction;
import com.tf.calc.view.action.InsertFunctionAction;
import com.tf.calc.view.action.InsertHyperlinkAction;
import com.tf.calc.view.action.InsertMenuAction;
import com.tf.calc.view.action.InsertNameAction;
import com.tf.calc.view.action.InsertNameCreateAction;
import com.tf.calc.view.action.InsertPageBreakAction;
import com.tf.calc.view.action.InsertPictureAction2;
import com.tf.calc.view.action.InsertPictureAction;
import com.tf.calc.view.action.InsertRowsAction;
import com.tf.calc.view.action.InsertSymbolAction;
import com.tf.calc.view.action.InsertTimeAction;
import com.tf.calc.view.action.InsertToggleAction;
import com.tf.calc.view.action.InsertWorksheetAction;
import com.tf.calc.view.action.ItalicFontAction;
import com.tf.calc.view.action.LeftToRightAction;
import com.tf.calc.view.action.MergeCellsAction;
import com.tf.calc.view.action.MoveOrCopySheetAction;
import com.tf.calc.view.action.MultipleEnterAction;
import com.tf.calc.view.action.NewFileAction;
import com.tf.calc.view.action.NumberStyleAction;
import com.tf.calc.view.action.PasteAction;
import com.tf.calc.view.action.PasteSpecialAction;
import com.tf.calc.view.action.PercentStyleAction;
import com.tf.calc.view.action.PopupMenuAction;
import com.tf.calc.view.action.RecentFileOpenAction;
import com.tf.calc.view.action.RecentFilesAction;
import com.tf.calc.view.action.RedoAction;
import com.tf.calc.view.action.RemoveHyperlinkAction;
import com.tf.calc.view.action.RemovePageBreakAction;
import com.tf.calc.view.action.RenameSheetAction;
import com.tf.calc.view.action.ReplaceAction;
import com.tf.calc.view.action.ResetAllPageBreaksAction;
import com.tf.calc.view.action.RightToLeftAction;
import com.tf.calc.view.action.SaveAction;
import com.tf.calc.view.action.SaveAsAction;
import com.tf.calc.view.action.SaveAsWebPageAction;
import com.tf.calc.view.action.SaveKeyAction;
import com.tf.calc.view.action.SelectAllSheetsAction;
import com.tf.calc.view.action.SheetTabColorAction;
import com.tf.calc.view.action.ShiftEnterAction;
import com.tf.calc.view.action.ShiftSpaceAction;
import com.tf.calc.view.action.ShowCommentAction;
import com.tf.calc.view.action.SoftEnterAction;
import com.tf.calc.view.action.StandardToolbarViewAction;
import com.tf.calc.view.action.StatusAverageAction;
import com.tf.calc.view.action.StatusCountAction2;
import com.tf.calc.view.action.StatusCountAction;
import com.tf.calc.view.action.StatusMaxAction;
import com.tf.calc.view.action.StatusMinAction;
import com.tf.calc.view.action.StatusNoneAction;
import com.tf.calc.view.action.StatusSumAction;
import com.tf.calc.view.action.TabAction;
import com.tf.calc.view.action.TimeStyleAction;
import com.tf.calc.view.action.ToggleStatusBarAction;
import com.tf.calc.view.action.ToggleStrikeAction;
import com.tf.calc.view.action.ToolsMenuAction;
import com.tf.calc.view.action.UnderlineAction;
import com.tf.calc.view.action.UndoAction;
import com.tf.calc.view.action.UngroupSheetsAction;
import com.tf.calc.view.action.UnhideSheetAction;
import com.tf.calc.view.action.ViewCommentAction;
import com.tf.calc.view.action.ViewToolbarAction;
import com.tf.calc.view.action.AutoFilterAction;
import com.tf.calc.view.action.AutoOutlineAction;
import com.tf.calc.view.action.ClearOutlineAction;
import com.tf.calc.view.action.DataFilterAction;
import com.tf.calc.view.action.DataSortAction;
import com.tf.calc.view.action.GroupOutlineAction2;
import com.tf.calc.view.action.GroupOutlineAction;
import com.tf.calc.view.action.GroupSettingsAction;
import com.tf.calc.view.action.HideDetailAction;
import com.tf.calc.view.action.PickFromDropDownAction;
import com.tf.calc.view.action.ShowAllFilterAction;
import com.tf.calc.view.action.ShowDetailAction;
import com.tf.calc.view.action.SortAscendingAction2;
import com.tf.calc.view.action.SortDescendingAction;
import com.tf.calc.view.action.UngroupAction;
import com.tf.calc.view.action.AddToPrintAreaAction;
import com.tf.calc.view.action.ClearPrintAreaAction;
import com.tf.calc.view.action.ExcludeFromPrintAreaAction;
import com.tf.calc.view.action.HeaderFooterAction;
import com.tf.calc.view.action.HtmlPreviewAction;
import com.tf.calc.view.action.PageSetupAction;
import com.tf.calc.view.action.PrintAction;
import com.tf.calc.view.action.PrintAreaAction;
import com.tf.calc.view.action.ResetPrintAreaAction;
import com.tf.calc.view.action.SaveAsPdfAction;
import com.tf.calc.view.action.SaveAsSvgAction;
import com.tf.calc.view.action.SendMailAction;
import com.tf.calc.view.ui.FormatPainterButton;
import com.tf.common.control.BorderPalette;
import com.tf.common.control.CommandMenuItem;
import com.tf.common.control.FloatableToolBar;
import com.tf.common.control.TFColorChooser;
import com.tf.common.util.PathUtil;
import com.tf.cvcalc.base.format.CellFormat;
import com.tf.cvcalc.doc.CalcApplication;
import com.tf.cvcalc.doc.CellComment;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.view.ContextMenu;
import com.tf.cvcalc.view.ViewUtil;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.EditNotifier;
import com.tf.cvcalc.view.ui.EditableComboBox;
import com.tf.cvcalc.view.ui.FontComboBox;

/**
 * The one place that builds the menu bar, the toolbars, the popup menus and the key bindings from
 * the actions' INSTANCE fields. An action's ID ("edit/clear/contents") gives its menu path; an
 * action whose ID begins another's is the submenu of that one.
 */
public class CalcMenuBuilder {

    /** The top menus in their order: the ID that begins their items' IDs, and their action. */
    private static final Object[][] TOP_MENUS = {
        {"file", null},
        {"edit", null},
        {"view", DefaultViewAction.DEFAULT},
        {"insert", InsertMenuAction.INSTANCE},
        {"format", FormatMenuAction.INSTANCE},
        {"tools", ToolsMenuAction.INSTANCE},
        {"data", DataMenuAction.INSTANCE},
        {"help", HelpMenuAction.INSTANCE},
    };

    /**
     * The items of the menus, in menu order: their path (null for the action's ID), the action, its
     * accelerator, if any, and the key of its text where the action gives none.
     */
    private static final Object[][] MENU_ITEMS = {
        {NewFileAction.ACTION_NAME, NewFileAction.INSTANCE, "ctrl N"},
        {null, FileOpenAction.OPEN, "ctrl O"},
        {null, CloseBookAction.INSTANCE, "ctrl W"},
        {null, SaveAction.INSTANCE, "ctrl S"},
        {null, SaveAsAction.SAVE_AS, null},
        {null, SaveAsWebPageAction.INSTANCE, null},
        {null, SaveAsPdfAction.INSTANCE, null},
        {null, SaveAsSvgAction.SAVE_AS_SVG, null},
        {null, HtmlPreviewAction.INSTANCE, null},
        {null, PageSetupAction.INSTANCE, null, "ID_MENU_ITEM_PAGE_SETUP"},
        {null, PrintAreaAction.INSTANCE, null},
        {null, ClearPrintAreaAction.INSTANCE, null},
        {null, PrintAction.INSTANCE, "ctrl P"},
        {null, SendMailAction.INSTANCE, null},
        {null, FilePropertiesAction.PROPERTIES, null},
        {null, RecentFilesAction.INSTANCE, null},
        {null, UndoAction.INSTANCE, "ctrl Z"},
        {null, RedoAction.INSTANCE, "ctrl Y"},
        {null, CutAction.INSTANCE, "ctrl X"},
        {null, CopyAction.INSTANCE, "ctrl C"},
        {null, PasteAction.INSTANCE, "ctrl V"},
        {null, PasteSpecialAction.INSTANCE, null},
        {null, ClearAction.INSTANCE, null},
        {null, ClearAction2.INSTANCE, null},
        {null, ClearContentsAction.INSTANCE, "DELETE"},
        {null, ClearFormatsAction.INSTANCE, null},
        {null, ClearCommentAction.INSTANCE, null},
        {null, FillAction.INSTANCE, null},
        {null, FillDownAction.INSTANCE, "ctrl D"},
        {null, FillRightAction.INSTANCE, "ctrl R"},
        {FillUpAction.ACTION_NAME, FillUpAction.INSTANCE, null},
        {FillLeftAction.FILL_LEFT_KEY, FillLeftAction.INSTANCE, null},
        {"edit/fill/across worksheets", FillSheetGroupAction.INSTANCE, null},
        {null, FillSeriesAction.INSTANCE, null},
        {null, DeleteAction.INSTANCE, null},
        {null, DeleteSheetAction.INSTANCE, null},
        {null, MoveOrCopySheetAction.INSTANCE, null},
        {null, FindAction.INSTANCE, "ctrl F"},
        {null, ReplaceAction.INSTANCE, "ctrl H"},
        {null, ExternalDataAction.INSTANCE, null},
        {null, ImportDataAction.INSTANCE, null},
        {null, DataSortAction.INSTANCE, null},
        {null, DataFilterAction.INSTANCE, null},
        {null, AutoFilterAction.INSTANCE, null},
        {null, ShowAllFilterAction.SHOW_ALL, null},
        {"data/group and outline", GroupOutlineAction.INSTANCE, null},
        {"data/group and outline/hide detail", HideDetailAction.INSTANCE, null},
        {"data/group and outline/show detail", ShowDetailAction.INSTANCE, null},
        {"data/group and outline/group", GroupOutlineAction2.INSTANCE, "alt shift RIGHT"},
        {"data/group and outline/ungroup", UngroupAction.UNGROUP, "alt shift LEFT"},
        {"data/group and outline/auto outline", AutoOutlineAction.INSTANCE, null},
        {"data/group and outline/clear outline", ClearOutlineAction.INSTANCE, null},
        {"data/group and outline/settings", GroupSettingsAction.INSTANCE, null},
        {null, NormalViewAction.INSTANCE, null},
        {null, ViewToolbarAction.INSTANCE, null},
        {"view/toolbar/standard", StandardToolbarViewAction.INSTANCE, null},
        {"view/toolbar/formatting", FormattingToolbarAction.INSTANCE, null},
        {"view/toolbar/drawing", DrawingToolbarAction.INSTANCE, null},
        {"view/toolbar/picture", PictureToolbarAction.INSTANCE, null},
        {null, ViewFormattingToolbarAction.INSTANCE, null},
        {FormulaBarAction.ACTION_NAME, FormulaBarAction.INSTANCE, null},
        {null, ToggleStatusBarAction.INSTANCE, null},
        {null, ViewCommentAction.INSTANCE, null},
        {null, HeaderFooterAction.INSTANCE, null},
        {null, FullScreenAction.INSTANCE, null},
        {null, BookFormatAction.INSTANCE, null},
        {null, FormatCellsAction.INSTANCE, "ctrl 1"},
        {null, RowFormatAction.INSTANCE, null},
        {null, RowHeightAction.INSTANCE, null},
        {null, AutofitRowAction.INSTANCE, null},
        {null, HideRowAction.INSTANCE, null},
        {null, UnhideRowAction.INSTANCE, null},
        {"format/column", FormatColumnAction.INSTANCE, null},
        {null, ColumnWidthAction.INSTANCE, null},
        {null, AutofitColumnAction.INSTANCE, null},
        {null, HideColumnAction.INSTANCE, null},
        {null, UnhideColumnAction.INSTANCE, null},
        {null, StandardColumnWidthAction.INSTANCE, null},
        {null, FormatSheetAction.INSTANCE, null},
        {null, RenameSheetAction.INSTANCE, null},
        {null, HideSheetAction.INSTANCE, null},
        {null, UnhideSheetAction.INSTANCE, null},
        {null, SheetTabColorAction.INSTANCE, null},
        {null, ConditionalFormattingAction.INSTANCE, null},
        {null, NewConditionalRuleAction.INSTANCE, null},
        {null, ManageRulesAction.INSTANCE, null},
        {null, ClearCondFormatRulesAction.INSTANCE, null},
        {null, ClearConditionalRulesSelectionAction.INSTANCE, null},
        {null, ClearSheetConditionalFormattingRulesAction.INSTANCE, null},
        {null, ClearPivotTableRulesAction.INSTANCE, null},
        {null, InsertCellsAction.INSTANCE, null},
        {null, InsertRowsAction.INSTANCE, null},
        {null, InsertColumnAction.INSTANCE, null},
        {null, InsertWorksheetAction.INSTANCE, null},
        {null, InsertFunctionAction.INSTANCE, null},
        {null, InsertSymbolAction.INSTANCE, null},
        {null, InsertCommentAction.INSERT_COMMENT_ACTION, null, "ID_MENU_ITEM_INSERT_COMMENT"},
        {null, CommentEditAction.INSTANCE, null, "ID_POPUP_ITEM_EDIT_COMMENT"},
        {null, InsertPictureAction.INSTANCE, null},
        {null, InsertChartAction.INSTANCE, null},
        {"insert/hyperlink", InsertHyperlinkAction.INSTANCE, "ctrl K", "ID_TOOLTIP_HYPERLINK"},
        {null, InsertPictureAction2.INSTANCE, null},
        {null, ClipArtAction.INSTANCE, null},
        {null, FlickrInsertAction.INSTANCE, null},
        {null, InsertNameAction.INSTANCE, null},
        {null, DefineNameAction.INSTANCE, null, "ID_MENU_ITEM_NAME_DEFINE"},
        {null, InsertNameCreateAction.INSTANCE, null},
        {null, InsertPageBreakAction.INSTANCE, null, "ID_MENU_ITEM_INSERT_PAGEBREAK"},
        {null, RemovePageBreakAction.INSTANCE, null},
        {null, PivotTableReportAction.INSTANCE, null},
        {"view/toolbar/pivot", PivotToolbarAction.INSTANCE, null},
        {"help/help", HelpAction.INSTANCE, "F1"},
        {"help/release notes", ReleaseNotesAction.INSTANCE, null},
        {"help/online", OnlineAction.INSTANCE, null, "ID_MENU_ITEM_ONLINE"},
        {"help/website", WebsiteAction.INSTANCE, null},
        {"help/technical support", TechnicalSupportAction.INSTANCE, null},
        {"help/register", RegisterAction.INSTANCE, null},
        {"help/register customer", RegisterCustomerAction.INSTANCE, null},
        {"help/feedback", FeedBackAction.FEEDBACK_ACTION, null},
        {"help/check updates", CheckUpdatesAction.INSTANCE, null},
        {null, CheckSpellingAction.INSTANCE, "F7"},
        {null, UserDictionaryAction.INSTANCE, null},
        {null, AutoCorrectAction.INSTANCE, null},
        {null, FormulaAuditAction.FORMULA_AUDIT_ACTION, null},
        {null, FormulaAuditingAction.INSTANCE, null},
        {"tools/formulaAudit/evaluateFormula", EvaluateFormulaAction.INSTANCE, null},
        {null, ProtectSheetAction.INSTANCE, null},
        {null, ProtectSheetAction2.INSTANCE, null},
        {null, UnprotectSheetAction.INSTANCE, null},
        {null, OptionsAction.INSTANCE, null},
    };

    /** The check items that show and hide the toolbars, and the names of their toolbars. */
    private static final Object[][] TOOLBAR_ITEMS = {
        {StandardToolbarViewAction.INSTANCE, "Standard"},
        {FormattingToolbarAction.INSTANCE, "Formatting"},
        {DrawingToolbarAction.INSTANCE, "Drawing"},
        {PictureToolbarAction.INSTANCE, "Picture"},
        {PivotToolbarAction.INSTANCE, "PivotToolbar"},
        {ViewFormattingToolbarAction.INSTANCE, "Standard"},
        {FormulaBarAction.INSTANCE, "FormulaBar"},
        {ToggleStatusBarAction.INSTANCE, "StatusBar"},
    };

    /** The actions of the standard toolbar, in order. */
    private static final CalcAction[] STANDARD_TOOLBAR = {
        NewFileAction.INSTANCE,
        FileOpenAction.OPEN,
        SaveAction.INSTANCE,
        PrintAction.INSTANCE,
        SaveAsPdfAction.INSTANCE,
        CutAction.INSTANCE,
        CopyAction.INSTANCE,
        PasteAction.INSTANCE,
        FormatPainterAction.INSTANCE,
        InsertRowsAction.INSTANCE,
        InsertColumnAction.INSTANCE,
        InsertWorksheetAction.INSTANCE,
        InsertHyperlinkAction.INSTANCE,
        InsertChartAction.INSTANCE,
        UndoAction.INSTANCE,
        RedoAction.INSTANCE,
        AutoSumAction.INSTANCE,
        SortAscendingAction2.INSTANCE,
        SortDescendingAction.INSTANCE,
        CheckSpellingAction.INSTANCE,
    };

    /**
     * The actions of the formatting toolbar, in order, with the key of the button's text where
     * the action has no icon.
     */
    private static final Object[][] FORMATTING_TOOLBAR = {
        {BoldFontAction.INSTANCE, null},
        {ItalicFontAction.INSTANCE, null},
        {UnderlineAction.INSTANCE, null},
        {IncreaseFontSizeAction.INSTANCE, null},
        {DecreaseFontSizeAction.INSTANCE, null},
        {AlignLeftAction.ALIGN_LEFT, null},
        {AlignCenterAction.INSTANCE, null},
        {AlignRightAction.INSTANCE, null},
        {MergeCellsAction.INSTANCE, null},
        {CurrencyStyleAction.INSTANCE, null},
        {PercentStyleAction.INSTANCE, null},
        {CommaStyleAction.INSTANCE, null},
        {IncreaseDecimalAction.INSTANCE, null},
        {DecreaseDecimalAction.INSTANCE, null},
        {DecreaseIndentAction.INSTANCE, null},
        {IncreaseIndentAction.INSTANCE, null},
        {LeftToRightAction.INSTANCE, "ID_TOOLBAR_LEFT_TO_RIGHT"},
        {RightToLeftAction.INSTANCE, "ID_TOOLBAR_RIGHT_TO_LEFT"},
    };

    /** The sizes of the font size box. */
    private static final String[] FONT_SIZES = {"8", "9", "10", "11", "12", "14", "16", "18", "20", "22", "24",
        "26", "28", "36", "48", "72"};

    /** The toggle buttons of the formatting toolbar, and the alignment of the active cell they show. */
    private static final Object[][] ALIGNMENT_TOGGLES = {
        {AlignLeftAction.ALIGN_LEFT, CellFormat.LEFT},
        {AlignCenterAction.INSTANCE, CellFormat.CENTER},
        {AlignRightAction.INSTANCE, CellFormat.RIGHT},
    };

    /** The items of the cell popup menu. */
    private static final CalcAction[] CELL_POPUP = {
        UndoAction.INSTANCE,
        RedoAction.INSTANCE,
        CutAction.INSTANCE,
        CopyAction.INSTANCE,
        PasteAction.INSTANCE,
        PasteSpecialAction.INSTANCE,
        ClearContentsAction.INSTANCE,
        InsertCellsAction.INSTANCE,
        DeleteAction.INSTANCE,
        FormatCellsAction.INSTANCE,
        InsertCommentAction.INSERT_COMMENT_ACTION,
        CommentEditAction.INSTANCE,
        ClearCommentAction.INSTANCE,
        ShowCommentAction.INSTANCE,
        HideCommentAction.INSTANCE,
        InsertHyperlinkAction.INSTANCE,
        RemoveHyperlinkAction.INSTANCE,
        PickFromDropDownAction.INSTANCE,
        AddToPrintAreaAction.INSTANCE,
        ExcludeFromPrintAreaAction.INSTANCE,
        ResetPrintAreaAction.INSTANCE,
        FormulaAuditingAction.INSTANCE,
        EvaluateFormulaAction.INSTANCE,
    };

    /** The items of the sheet tab popup menu. */
    private static final CalcAction[] TAB_POPUP = {
        InsertWorksheetAction.INSTANCE,
        DeleteSheetAction.INSTANCE,
        MoveOrCopySheetAction.INSTANCE,
        SelectAllSheetsAction.INSTANCE,
        UngroupSheetsAction.INSTANCE,
        ResetAllPageBreaksAction.RESET_ALL_PAGE_BREAKS,
        RenameSheetAction.INSTANCE,
        SheetTabColorAction.INSTANCE,
    };

    /** The items of the row header popup menu. */
    private static final CalcAction[] ROW_HEADER_POPUP = {
        InsertRowsAction.INSTANCE,
        DeleteRowAction.INSTANCE,
        RowHeightAction.INSTANCE,
        HideRowAction.INSTANCE,
        UnhideRowAction.INSTANCE,
    };

    /** The items of the column header popup menu. */
    private static final CalcAction[] COLUMN_HEADER_POPUP = {
        InsertColumnsPopupAction.INSTANCE2,
        DeleteRowColAction.INSTANCE,
        ColumnWidthAction.INSTANCE,
        HideColumnAction.INSTANCE,
        UnhideColumnAction.INSTANCE,
    };

    /** The items of the status bar popup menu: the figure of the selection it shows. */
    private static final CalcAction[] STATUS_POPUP = {
        StatusNoneAction.INSTANCE,
        StatusAverageAction.STATUS_AVERAGE,
        StatusCountAction.INSTANCE,
        StatusCountAction2.INSTANCE,
        StatusMaxAction.STATUS_MAX,
        StatusMinAction.INSTANCE,
        StatusSumAction.INSTANCE,
    };

    /** The items of the shape popup menu. */
    private static final CalcAction[] SHAPE_POPUP = {
        PictureToolbarShowAction.INSTANCE,
        PictureToolbarAction.INSTANCE,
        FormatObjectAction.INSTANCE,
        AddTextAction.ADD_TEXT,
        SetAutoShapeDefaultsAction.INSTANCE,
        ChartEditAction.INSTANCE,
    };

    /** The buttons of the pivot toolbar. */
    private static final CalcAction[] PIVOT_TOOLBAR = {
        PivotTableReportAction.INSTANCE,
        PivotFieldSettingsAction2.INSTANCE,
        PivotTableShowPagesAction.INSTANCE,
        PivotTableRefreshDataAction.INSTANCE,
        PivotTableMoveAction.INSTANCE,
        PivotTableRemoveAction.INSTANCE,
        PivotTableFieldListAction.INSTANCE,
        PivotTableOptionsAction.INSTANCE,
        PivotTableHideToolbarAction.INSTANCE,
        PivotTableSortAndTop10Action.INSTANCE,
    };

    /** The items of the popup menu of pivot tables; the summary functions form a submenu. */
    private static final CalcAction[] PIVOT_POPUP = {
        PivotTableRefreshDataAction.INSTANCE,
        PivotFieldSettingsAction2.INSTANCE,
        PivotFieldSettingsAction.INSTANCE,
        PivotSummarizeByAction.INSTANCE,
        PivotDataFieldNumberFormatAction.INSTANCE,
        PivotTableSubtotalsAction.INSTANCE,
        PivotTableRemoveAction.INSTANCE,
        PivotTableRemoveValueSetAction.PIVOT_REMOVE_VALUE_SET,
        PivotRemoveGrandTotalAction.INSTANCE,
        PivotTableOptionsAction.INSTANCE,
        PivotTableExtraOptionsAction.INSTANCE3,
        PivotTableAlwaysDisplayItemsAction.INSTANCE,
        PivotTableMoveAction.INSTANCE,
        PivotTableShowPagesAction.INSTANCE,
        PivotTableReportAction.INSTANCE,
        PivotTableShowToolbarAction.INSTANCE,
        PivotTableHideToolbarAction.INSTANCE,
        PivotTableShowFieldListAction.INSTANCE,
        PivotTableHideFieldListAction.INSTANCE,
    };

    /** The items of the Summarize By submenu of the pivot popup. */
    private static final CalcAction[] SUMMARIZE_BY = {
        PivotSummarizeBySumAction.INSTANCE,
        PivotSummarizeByCountAction.INSTANCE,
        PivotDataFieldSummarizeByAverageAction.INSTANCE,
        PivotSummarizeByMaxAction.INSTANCE,
        PivotSummarizeByMinAction.INSTANCE,
        PivotSummarizeByProductAction.INSTANCE,
        PivotDataFieldSummarizeAction.INSTANCE,
    };
    /** Delete deletes the selected shapes, or else clears the selected cells. */
    private static final Action DELETE = new AbstractAction() {
        // Runs for the DELETE key of the grid, which GRID_KEYS binds to this wrapper; the choice
        // between the two shared actions is made at each key press rather than at binding time, so
        // it follows the current selection.
        public void actionPerformed(ActionEvent e) {
            // With no active window the test below falls through to clearing the cell contents
            // instead of touching a book view.
            CalcWindow w = WindowManager.getActiveWindow();
            // A selected shape takes priority: when the book view reports one, the shape is
            // deleted and the cells are left alone.
            Action action = w != null && w.getBookView().getSelectedShape() != null ? DeleteShapeAction.DELETE_SHAPE
                    : ClearContentsAction.INSTANCE;
            // Calling actionPerformed directly skips the enabled check that Swing applies to a
            // bound action; the bound action is this wrapper, so the chosen action's own enabled
            // state has to be tested here.
            if (action.isEnabled()) {
                // The key event is handed on as it is, so the chosen action sees the same source
                // and modifiers.
                action.actionPerformed(e);
            }
        }
    };

    static {
        // Runs once when the class is initialized, which is before any builder method can create
        // the select button or the shape popup item from these actions, so those components find
        // the localized names set here.
        ObjectSelectAction.INSTANCE.putValue(Action.NAME, CalcStrings.getString("ID_SELECT_OBJECTS"));
        SetAutoShapeDefaultsAction.INSTANCE.putValue(Action.NAME,
                CalcStrings.getString("ID_POPUP_ITEM_SET_AUTOSHAPE_DEFAULTS"));
    }

    /** The keys of the grid and the cell editor, and their actions. */
    private static final Object[][] KEYS = {
        {"ENTER", EnterAction.INSTANCE},
        {"TAB", TabAction.INSTANCE},
        {"shift ENTER", ShiftEnterAction.INSTANCE},
        {"ctrl ENTER", MultipleEnterAction.INSTANCE},
        {"ctrl shift ENTER", ArrayEnterAction.INSTANCE},
        {"alt ENTER", SoftEnterAction.INSTANCE},
        {"BACK_SPACE", DeletePreviousCharAction.INSTANCE},
        {"F2", CellEditAction.INSTANCE},
        {"alt F2", ExtendedEditAction.INSTANCE},
        {"F9", CalculationNowAction.INSTANCE},
        {"shift F10", PopupMenuAction.INSTANCE},
        {"ctrl S", SaveKeyAction.INSTANCE4},
        {"CONTEXT_MENU", PopupMenuAction.INSTANCE},
        {"ctrl SPACE", CtrlSpaceAction.CTRL_SPACE_ACTION},
        {"shift SPACE", ShiftSpaceAction.INSTANCE},
        {"ctrl shift SPACE", CtrlShiftSpaceAction.INSTANCE},
        {"ctrl SEMICOLON", InsertDateAction.INSTANCE},
        {"ctrl shift SEMICOLON", InsertTimeAction.INSTANCE},
        {"ctrl 5", ToggleStrikeAction.INSTANCE},
        {"ctrl B", BoldFontAction.INSTANCE},
        {"ctrl I", ItalicFontAction.INSTANCE},
        {"ctrl U", UnderlineAction.INSTANCE},
    };

    /** The keys of the grid alone, which the cell editor keeps for its text. */
    private static final Object[][] GRID_KEYS = {
        {"ctrl X", EditGuardAction.INSTANCE},
        {"ctrl C", EditGuardAction2.INSTANCE},
        {"DELETE", DELETE},
        {"ctrl MINUS", DeleteAction.INSTANCE},
        {"ctrl shift EQUALS", InsertToggleAction.INSTANCE},
        {"ctrl alt EQUALS", InsertCellBottomAction.INSTANCE},
        {"ctrl shift 3", DateStyleAction.INSTANCE},
        {"ctrl shift 2", TimeStyleAction.INSTANCE},
        {"ctrl shift 1", NumberStyleAction.NUMBER_STYLE_ACTION},
        {"ctrl shift 6", ExponentStyleAction.INSTANCE},
        {"ctrl shift BACK_QUOTE", GeneralStyleAction.INSTANCE},
        {"alt DOWN", new AbstractAction() {
            // Runs for alt DOWN on the grid only, because GRID_KEYS is never bound on text
            // components, so in the cell editor the key keeps its text meaning.
            public void actionPerformed(ActionEvent e) {
                // Opens the pivot field drop-down under the active cell; showFieldDropDown returns
                // without a menu when the active cell is not a row or column field button.
                showFieldDropDown();
            }
        }},
    };

    /** The keys of the cell editor alone. */
    private static final Object[][] TEXT_KEYS = {
        {"ctrl shift A", InsertFormulaArgsAction.INSTANCE},
        {"ctrl 1", FontAction.INSTANCE},
        {"F4", ReferenceAction.INSTANCE},
    };

    /** The keys of the formula bar: those that end the entry. */
    private static final String[] ENTRY_KEYS = {
        "ENTER", "TAB", "shift ENTER", "ctrl ENTER", "ctrl shift ENTER",
    };

    /** Escape drops the entry being edited. */
    private static final Action CANCEL = new AbstractAction() {
        // Bound to ESCAPE by both bindKeys and bindEntryKeys, so the grid, the cell editor and the
        // formula bar share one way to abandon an entry.
        public void actionPerformed(ActionEvent e) {
            // The window is looked up twice; with no active window no editor is cancelled.
            if (WindowManager.getActiveWindow() != null) {
                WindowManager.getActiveWindow().getBookView().getViewEditor().cancelEditing();
            }
            // Runs whether or not a window was found, so the edit mode is reset in both cases.
            EditModeManager.exitMode();
        }
    };

    /**
     * @return the menu bar of a window
     */
    public static JMenuBar buildMenuBar(CalcWindow window) {
        // The bar receives only the top menus, in TOP_MENUS order; items reach their menus through
        // the map below.
        JMenuBar bar = new JMenuBar();
        // Maps each menu path to its menu. It starts with the top-level IDs and grows as submenus
        // are met, and parentMenu reads it to place each later item, so an item can nest only
        // under a submenu whose entry came earlier in MENU_ITEMS.
        Map<String, JMenu> menus = new LinkedHashMap<String, JMenu>();
        for (Object[] top : TOP_MENUS) {
            String id = (String) top[0];
            JMenu menu;
            // A top menu with an action takes its text and mnemonic from that action; file and
            // edit have none, so they are built from string keys.
            if (top[1] != null) {
                menu = new JMenu((Action) top[1]);
            } else {
                // The keys come from the upper-cased ID: for "edit" the text key is
                // ID_MENU_ITEM_EDIT and the mnemonic key is ID_MNEMONIC_MENU_EDIT, whose first
                // character becomes the mnemonic.
                String key = id.toUpperCase();
                menu = new JMenu(CalcStrings.getString("ID_MENU_ITEM_" + key));
                menu.setMnemonic(CalcMnemonics.getString("ID_MNEMONIC_MENU_" + key).charAt(0));
            }
            // Registered under the bare ID so that parentMenu finds it as the first segment of
            // item paths such as "help/online".
            menus.put(id, menu);
            bar.add(menu);
            // Top menus recompute their items' visibility each time they open.
            watch(menu);
        }
        for (Object[] entry : MENU_ITEMS) {
            CalcAction action = (CalcAction) entry[1];
            // The explicit path of the first column wins; otherwise the action's own ID places the
            // item.
            String id = pathOf(entry);
            // Recent Files is tested before the submenu check, so it gets its own menu that is
            // refilled from the recent-file list on every opening, even though no entry nests
            // under it.
            if (action == RecentFilesAction.INSTANCE) {
                parentMenu(menus, id).add(recentFilesMenu());
            } else if (isSubmenu(id)) {
                JMenu sub = new JMenu(action);
                watch(sub);
                parentMenu(menus, id).add(sub);
                // Registering the submenu under its full path lets the following entries with that
                // prefix land inside it rather than in the top menu.
                menus.put(id, sub);
            } else {
                // Toolbar switches and Full Screen get check boxes, since they toggle a state;
                // every other entry gets a command item. JMenu.add returns the item it was given,
                // so item is the component now in the menu.
                JMenuItem item = parentMenu(menus, id).add(toolbarOf(action) != null
                        || action == FullScreenAction.INSTANCE ? new JCheckBoxMenuItem(action) : new CommandMenuItem(action));
                // The starting check marks treat the toolbars that toolbarOf knows as shown,
                // except the picture and pivot toolbars, which start unchecked; showItems resets
                // each toolbar check from the real component whenever the menu opens.
                item.setSelected(toolbarOf(action) != null && action != PictureToolbarAction.INSTANCE
                        && action != PivotToolbarAction.INSTANCE);
                // A fourth column replaces the action's text with a localized string; Page Setup,
                // for example, reads the ID_MENU_ITEM_PAGE_SETUP string.
                if (entry.length > 3) {
                    item.setText(CalcStrings.getString((String) entry[3]));
                }
                // The accelerator uses the string form of KeyStroke.getKeyStroke, lower-case
                // modifiers before the key name, as in "alt shift RIGHT".
                if (entry[2] != null) {
                    item.setAccelerator(KeyStroke.getKeyStroke((String) entry[2]));
                }
                // The listener fires on every change of the item's button model: while the item is
                // armed by mouse or keyboard the status bar shows the action's long description,
                // and any other change clears it by passing null.
                item.addChangeListener(e -> window.getStatusBar().setMessage(
                        item.isArmed() ? (String) action.getValue(Action.LONG_DESCRIPTION) : null));
            }
        }
        return bar;
    }

    /**
     * Makes the menu show the items that apply each time it opens.
     */
    private static void watch(JMenu menu) {
        // The popup of the menu is fetched at each opening inside the listener; menuSelected runs
        // just before the popup appears.
        menu.addMenuListener(new MenuListener() {
            public void menuSelected(MenuEvent e) {
                // Visibility is recomputed on each opening, so it follows the active cell and the
                // toolbars as they are at that moment.
                showItems(menu.getPopupMenu());
            }

            // Deselection and cancellation leave the items as they are; MenuListener requires both
            // methods.
            public void menuDeselected(MenuEvent e) {
            }

            public void menuCanceled(MenuEvent e) {
            }
        });
    }

    /**
     * Shows the items of a menu that apply now: the comment items follow the comment of the active
     * cell, the others {@link CalcAction#isMenuItemVisible()}.
     */
    private static void showItems(JPopupMenu menu) {
        // Fetched once for the whole pass; the window's sheet, selection and toolbars feed every
        // rule below.
        CalcWindow window = WindowManager.getActiveWindow();
        for (java.awt.Component c : menu.getComponents()) {
            // Separators and other components are skipped, as are items whose action is not a
            // CalcAction. A JMenu is a JMenuItem too, so a submenu built on a CalcAction is shown
            // or hidden as a whole here, while its own items are not visited. Without an active
            // window nothing changes.
            if (!(c instanceof JMenuItem) || !(((JMenuItem) c).getAction() instanceof CalcAction) || window == null) {
                continue;
            }
            CalcAction action = (CalcAction) ((JMenuItem) c).getAction();
            CellSelection sel = window.getActiveSheet().getSelection();
            // The comment of the active cell, or null when it has none, drives the four comment
            // rules at the end; it is looked up again for each item.
            CellComment comment = window.getActiveSheet().getComments().getComment(sel.getActiveRow(),
                    sel.getActiveColumn());
            // The action's own rule is the default; the checks that follow overwrite it for the
            // actions they name.
            boolean visible = action.isMenuItemVisible();
            // For a toolbar switch the check mark mirrors whether the component of that name in
            // the window is visible, so a toolbar hidden by other means still shows the right
            // mark.
            if (toolbarOf(action) != null) {
                ((JMenuItem) c).setSelected(ViewUtil.findComponent(window, toolbarOf(action)).isVisible());
            }
            // Full Screen is checked while the window has a full window.
            if (action == FullScreenAction.INSTANCE) {
                ((JMenuItem) c).setSelected(window.getFullWindow() != null);
            }
            // True only when the picture toolbar exists and is visible; it decides between the two
            // picture items of the shape popup.
            boolean picture = window.getFloatableComponent("Picture") != null
                    && ((java.awt.Component) window.getFloatableComponent("Picture")).isVisible();
            // Only the shape popup holds this action in a PopupMenuItem; the menu bar's entry is a
            // check box and skips this branch. In the popup the item takes the action's popup
            // text, is shown only while the picture toolbar is visible, and the action's own menu
            // item gets its check synced.
            if (action == PictureToolbarAction.INSTANCE && c instanceof PopupMenuItem) {
                PictureToolbarAction.INSTANCE.getMenuItem().setSelected(picture);
                ((JMenuItem) c).setText(PictureToolbarAction.INSTANCE.getPopupText());
                visible = picture;
            } else if (action == PictureToolbarShowAction.INSTANCE) {
                // The show item is the counterpart, visible only while the picture toolbar is
                // hidden, so exactly one of the two picture items appears.
                visible = !picture;
            }
            java.awt.Component pivotBar = (java.awt.Component) window.getFloatableComponent("PivotToolbar");
            if (action == PivotTableShowToolbarAction.INSTANCE || action == PivotTableHideToolbarAction.INSTANCE) {
                // Each item of the pair is visible when the toolbar's visibility equals whether
                // the item hides: a visible toolbar gives true == true for Hide and true == false
                // for Show, so only Hide appears.
                visible = pivotBar.isVisible() == (action == PivotTableHideToolbarAction.INSTANCE);
            } else if (action == PivotTableShowFieldListAction.INSTANCE || action == PivotTableHideFieldListAction.INSTANCE) {
                // Same pairing for the field list: a closed list makes Show visible and Hide
                // invisible, and an open one the reverse.
                visible = window.getBook().getPivotFieldListState().isClosed() == (action == PivotTableShowFieldListAction.INSTANCE);
            } else if (action == ChartEditAction.INSTANCE) {
                // Chart editing is offered only while the window's selection is a chart selection.
                visible = window.getSelection() instanceof com.tf.cvcalc.view.chart.ChartSelection;
            }
            // The comment rules run last, so for these actions they override isMenuItemVisible:
            // Insert Comment appears only on a cell without a comment.
            if (action == InsertCommentAction.INSERT_COMMENT_ACTION) {
                visible = comment == null;
            } else if (action == CommentEditAction.INSTANCE || action == ClearCommentAction.INSTANCE) {
                // Editing and clearing need an existing comment.
                visible = comment != null;
            } else if (action == ShowCommentAction.INSTANCE || action == HideCommentAction.INSTANCE) {
                // Show and Hide need a comment and choose by its state: a shown comment offers
                // Hide, a hidden one offers Show.
                visible = comment != null && comment.isShown() == (action == HideCommentAction.INSTANCE);
            }
            // Each item handled above ends with exactly the visibility computed for it in this
            // pass.
            c.setVisible(visible);
        }
    }

    /**
     * @return the Recent Files menu, which lists the recent files each time it opens
     */
    private static JMenu recentFilesMenu() {
        // Built on RecentFilesAction so it takes that action's text; buildMenuBar places it by the
        // action's path.
        JMenu menu = new JMenu(RecentFilesAction.INSTANCE);
        menu.addMenuListener(new MenuListener() {
            public void menuSelected(MenuEvent e) {
                // The menu is emptied first, otherwise each opening would append the list again.
                menu.removeAll();
                // Items are numbered from 1 in the order the application returns the files.
                int n = 1;
                // An empty list leaves the menu with no items.
                for (String path : CalcApplication.getInstance().getRecentFiles()) {
                    // Every item shares the one RecentFileOpenAction; JMenu.add(Action) returns
                    // the new item it creates for it.
                    JMenuItem item = menu.add(RecentFileOpenAction.INSTANCE);
                    // The label is the running number, a space, and the result of
                    // PathUtil.getFileName; n++ uses the value before incrementing, so the second
                    // file is labelled with 2.
                    item.setText(n++ + " " + PathUtil.getFileName(path));
                    // The full path travels as the action command, which Swing places in the
                    // ActionEvent, so the shared action can tell which file was chosen.
                    item.setActionCommand(path);
                }
            }

            public void menuDeselected(MenuEvent e) {
            }

            public void menuCanceled(MenuEvent e) {
            }
        });
        return menu;
    }

    /**
     * Gives an entry's menu path: the first column when set, else the action's ID.
     */
    private static String pathOf(Object[] entry) {
        return entry[0] != null ? (String) entry[0] : ((CalcAction) entry[1]).getActionName();
    }

    /**
     * @return whether another menu item's path begins with this path and a '/'
     */
    private static boolean isSubmenu(String id) {
        // Scans the whole table on each call, so building the menu bar compares every entry with
        // every other.
        for (Object[] entry : MENU_ITEMS) {
            // The added '/' keeps sibling names apart: "help/register" is not a submenu even
            // though "help/register customer" begins with it, because that path does not begin
            // with "help/register/". An entry never matches itself.
            if (pathOf(entry).startsWith(id + "/")) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the menu that holds the item of the path: the submenu of its longest registered prefix
     */
    private static JMenu parentMenu(Map<String, JMenu> menus, String id) {
        // Tries prefixes from longest to shortest, cutting at each '/' from the right: for
        // "data/group and outline/hide detail" it tries "data/group and outline" and then "data".
        // The loop stops before index 0, so a leading '/' is never used as a cut.
        for (int i = id.lastIndexOf('/'); i > 0; i = id.lastIndexOf('/', i - 1)) {
            JMenu menu = menus.get(id.substring(0, i));
            // The first registered prefix wins, which places an item in its deepest existing
            // submenu.
            if (menu != null) {
                return menu;
            }
        }
        // When no prefix is registered, this repeats the lookup of the first segment, or uses an
        // empty key for an ID with no '/' after its first character; the map gives null unless it
        // holds that key.
        return menus.get(id.substring(0, Math.max(id.indexOf('/'), 0)));
    }

    /**
     * @return the panel of the toolbars
     */
    public static JPanel buildToolBars() {
        // Holds the toolbars and the field list panel in one column, in the order they are added.
        JPanel panel = new JPanel();
        panel.setLayout(new javax.swing.BoxLayout(panel, javax.swing.BoxLayout.Y_AXIS));
        // The name is the same string that TOOLBAR_ITEMS pairs with the standard toolbar switch,
        // which showItems passes to ViewUtil.findComponent.
        FloatableToolBar standard = new FloatableToolBar("Standard");
        for (CalcAction action : STANDARD_TOOLBAR) {
            // Format Painter gets its own button class; every other standard action gets a plain
            // button.
            AbstractButton button = action == FormatPainterAction.INSTANCE ? new FormatPainterButton(action)
                    : new JButton(action);
            // Each button carries its action's ID as its component name.
            button.setName(action.getActionName());
            // Only the icon shows; the text stays with the action for the menus.
            button.setHideActionText(true);
            standard.add(button);
        }
        panel.add(standard);
        FloatableToolBar formatting = new FloatableToolBar("Formatting");
        // The font name box and the size box share the setup in the loop below.
        FontComboBox fonts = new FontComboBox();
        // The size box lists FONT_SIZES and shows a font's size through Math.round, so a size of
        // 10.5 appears as 11.
        EditableComboBox sizes = new EditableComboBox(FONT_SIZES, font -> Integer.toString(Math.round(font.getSize())));
        for (EditableComboBox box : new EditableComboBox[] {fonts, sizes}) {
            // Each box is driven by its action: the font box by FontNameAction, the size box by
            // FontSizeAction, and the name below comes from that action's ID.
            box.setAction(box == fonts ? FontNameAction.INSTANCE : FontSizeAction.INSTANCE);
            box.setName(((CalcAction) box.getAction()).getActionName());
            // The prototype value fixes the width: a font box as wide as "Monospaced" and a size
            // box as wide as three digits.
            box.setPrototypeDisplayValue(box == fonts ? "Monospaced" : "888");
            ((javax.swing.JTextField) box.getEditor().getEditorComponent()).setColumns(1);
            // Capping the maximum at the preferred size stops the toolbar layout from stretching
            // the box into spare room.
            box.setMaximumSize(box.getPreferredSize());
            formatting.add(box);
            // Whenever EditNotifier reports a change for this box, the box resets its selection;
            // the lambda captures the loop variable, which is a fresh variable on each pass, so
            // each box resets itself.
            EditNotifier.INSTANCE.addListener(box, () -> box.resetSelection(true));
        }
        for (Object[] entry : FORMATTING_TOOLBAR) {
            CalcAction action = (CalcAction) entry[0];
            // The three alignment actions and Merge Cells get toggle buttons so showAlignment can
            // show the active cell's state through them; the rest are plain buttons.
            AbstractButton button = alignmentOf(action) != null || action == MergeCellsAction.INSTANCE
                    ? new JToggleButton(action) : new JButton(action);
            button.setName(action.getActionName());
            // Text is hidden only for rows without a text key; the two direction buttons show a
            // localized label instead, with a 2-pixel margin on every side.
            button.setHideActionText(entry[1] == null);
            if (entry[1] != null) {
                button.setText(CalcStrings.getString((String) entry[1]));
                button.setMargin(new java.awt.Insets(2, 2, 2, 2));
            }
            formatting.add(button);
        }
        // The border palette closes the formatting toolbar.
        formatting.add(new BorderPalette(BorderAction.BORDER_ACTION));
        FloatableToolBar drawing = new FloatableToolBar("Drawing");
        // The button takes its text from ObjectSelectAction, whose NAME the static block set.
        JButton select = new JButton(ObjectSelectAction.INSTANCE);
        select.setName(ObjectSelectAction.INSTANCE.getActionName());
        // the grid takes the keyboard focus back, as after the other toolbar buttons
        select.addActionListener(e -> javax.swing.SwingUtilities.invokeLater(
                () -> WindowManager.getActiveWindow().getBookView().requestFocus()));
        drawing.add(select);
        // The formatting and drawing toolbars each get their own fill and font color choosers,
        // sharing one action per kind; the suffix gives the copies distinct names, such as
        // FillColorChooserInFormatting and FillColorChooserInDrawing.
        for (FloatableToolBar bar : new FloatableToolBar[] {formatting, drawing}) {
            String where = bar == formatting ? "InFormatting" : "InDrawing";
            bar.add(new TFColorChooser(FillColorAction.INSTANCE, "FillColorChooser" + where));
            bar.add(new TFColorChooser(FontColorAction.INSTANCE, "FontColorChooser" + where));
        }
        // Registered after the buttons are added, since showAlignment finds them through
        // getButton; each edit notification re-presses the toggles to match the active cell.
        EditNotifier.INSTANCE.addListener(formatting, () -> showAlignment(formatting));
        panel.add(formatting);
        panel.add(drawing);
        PictureToolbar picture = new PictureToolbar();
        // The picture toolbar receives a button that hides it.
        picture.add(new ActionButton(PictureToolbarHideAction.INSTANCE));
        panel.add(picture);
        PivotToolBar pivot = new PivotToolBar();
        for (CalcAction action : PIVOT_TOOLBAR) {
            // Only the field list switch is a toggle, so its button can stay pressed; the other
            // pivot actions are plain buttons.
            AbstractButton button = action == PivotTableFieldListAction.INSTANCE ? new JToggleButton(action)
                    : new JButton(action);
            button.setName(action.getActionName());
            // Text is hidden only when the action has a small icon, so an action without one still
            // shows its label.
            button.setHideActionText(action.getValue(Action.SMALL_ICON) != null);
            pivot.add(button);
        }
        panel.add(pivot);
        // The pivot field list panel sits below the toolbars in the same column.
        panel.add(new PivotFieldListPanel());
        // An X alignment of 0 on every child lines them up on the left edge in the Y-axis
        // BoxLayout, which otherwise places children by their own alignments.
        for (java.awt.Component bar : panel.getComponents()) {
            ((JComponent) bar).setAlignmentX(0);
        }
        return panel;
    }

    /**
     * @return the name of the toolbar that the action shows and hides, or null
     */
    private static String toolbarOf(CalcAction action) {
        // Compares by identity, so only the shared instances listed in TOOLBAR_ITEMS count, and
        // the first matching row gives the name.
        for (Object[] item : TOOLBAR_ITEMS) {
            if (item[0] == action) {
                return (String) item[1];
            }
        }
        // Null marks an action that toggles no toolbar; buildMenuBar uses it to choose a check box
        // and showItems to decide whether to sync a check mark.
        return null;
    }

    /**
     * Gives the CellFormat alignment that an action's toggle stands for, or null when the action
     * is not one of the three alignment toggles; buildToolBars uses the null test to choose a
     * plain button.
     */
    private static Integer alignmentOf(CalcAction action) {
        for (Object[] toggle : ALIGNMENT_TOGGLES) {
            if (toggle[0] == action) {
                return (Integer) toggle[1];
            }
        }
        return null;
    }

    /**
     * Presses the alignment button of the active cell's alignment and releases the others, and
     * presses the merge button on a merged cell.
     */
    private static void showAlignment(FloatableToolBar formatting) {
        CalcWindow window = WindowManager.getActiveWindow();
        // With no active window the buttons keep their last state.
        if (window == null) {
            return;
        }
        CellSelection sel = window.getActiveSheet().getSelection();
        // The alignment of the active cell alone decides, even when the selection covers many
        // cells.
        int alignment = window.getActiveSheet().getCellFormat(sel.getActiveRow(), sel.getActiveColumn()).getAlignment();
        for (Object[] toggle : ALIGNMENT_TOGGLES) {
            // Exactly one button is pressed when the alignment is LEFT, CENTER or RIGHT; any other
            // value releases all three. The Integer from the table is unboxed for the comparison.
            formatting.getButton((Action) toggle[0]).setSelected(alignment == (Integer) toggle[1]);
        }
        // Merge stays pressed while the active cell lies in a merged region, that is while
        // findArea returns an area for it.
        formatting.getButton(MergeCellsAction.INSTANCE).setSelected(
                window.getActiveSheet().getMergedRegions().findArea(sel.getActiveRow(), sel.getActiveColumn()) != null);
    }

    /**
     * @return the popup menus of a book view
     */
    public static ContextMenu buildContextMenu() {
        // Each call builds a fresh set of popups, so each book view gets its own components.
        ContextMenu menu = new ContextMenu();
        // Each popup kind is stored under its ContextMenu key.
        menu.setPopupMenu(ContextMenu.CELL, popup(CELL_POPUP));
        menu.setPopupMenu(ContextMenu.SHAPE, popup(SHAPE_POPUP));
        menu.setPopupMenu(ContextMenu.TAB, popup(TAB_POPUP));
        menu.setPopupMenu(ContextMenu.ROW_HEADER, popup(ROW_HEADER_POPUP));
        menu.setPopupMenu(ContextMenu.COLUMN_HEADER, popup(COLUMN_HEADER_POPUP));
        // The pivot popup is built flat first and then edited in place.
        JPopupMenu pivot = popup(PIVOT_POPUP);
        JMenu summarize = new JMenu(PivotSummarizeByAction.INSTANCE);
        // The text comes from POPUP_TEXT, as on every popup item, instead of the action's menu
        // name.
        summarize.setText((String) PivotSummarizeByAction.INSTANCE.getValue(CalcAction.POPUP_TEXT));
        for (CalcAction action : SUMMARIZE_BY) {
            // The summary functions are popup items without mnemonics; this submenu has no
            // listener, so their visibility is not recomputed when it opens.
            summarize.add(new PopupMenuItem(action)).setText((String) action.getValue(CalcAction.POPUP_TEXT));
        }
        // Index 3 holds the plain Summarize By item, since popup adds one item per PIVOT_POPUP
        // entry with no separators (0 refresh, 1 and 2 field settings, 3 summarize by); removing
        // it and inserting the submenu at 3 keeps its place. Reordering PIVOT_POPUP means changing
        // this index.
        pivot.remove(3);
        pivot.insert(summarize, 3);
        // The submenus and extra items are appended after the PIVOT_POPUP entries, so they come
        // last in the menu.
        addPivotMenus(pivot);
        menu.setPopupMenu(ContextMenu.PIVOT, pivot);
        return menu;
    }

    /**
     * @return the popup menu of the status bar
     */
    public static JPopupMenu buildStatusPopup() {
        // Each call makes a new popup whose items choose the status figure of STATUS_POPUP.
        return popup(STATUS_POPUP);
    }

    /** The submenus of the pivot popup: the holder action, then the items; a nested array is a submenu. */
    private static final Object[][] PIVOT_MENUS = {
        {PivotTableMenuAction.INSTANCE, new Object[] {PivotTableSelectMenuAction.INSTANCE, PivotTableSelectLabelAction.INSTANCE,
            PivotTableSelectDataAction.INSTANCE, PivotSelectLabelAndDataAction.PIVOT_SELECT_LABEL_AND_DATA,
            PivotTableSelectEntireTableAction.INSTANCE, PivotTableEnableSelectionAction.INSTANCE},
            PivotTableIncludeHiddenItemsAction.INSTANCE, PivotTableFormatReportAction.INSTANCE, PivotChartReportAction.INSTANCE},
        {PivotTableMoveMenuAction.INSTANCE, PivotMoveUpAction.INSTANCE, PivotMoveDownAction.INSTANCE,
            PivotTableMoveLeftAction.INSTANCE, PivotMoveRightAction.INSTANCE, PivotMoveToBeginningAction.INSTANCE,
            PivotTableMoveToEndAction.MOVE_TO_END, new Object[] {PivotTableMoveValueSetAction.INSTANCE,
                PivotMoveUpAction.INSTANCE, PivotMoveDownAction.INSTANCE, PivotMoveToBeginningAction.INSTANCE,
                PivotTableMoveToEndAction.MOVE_TO_END}},
        {PivotSortMenuAction.INSTANCE, PivotTableSortAndTop10Action.INSTANCE, PivotSortOptionsAction.INSTANCE},
        {PivotFilterMenuAction.PIVOT_FILTER_MENU, ReleaseFilterAction2.INSTANCE, Top10FilterAction.INSTANCE},
    };

    /** The values that the actions of the field drop-down of pivot tables work on. */
    private static final ActionContext DROP_DOWN = new ActionContext();

    /** The items of the field drop-down of pivot tables. */
    private static final CalcAction[] FIELD_DROP_DOWN = {new AscendingSortAction(DROP_DOWN),
        new DescendingSortAction(DROP_DOWN), new SortOptionsAction(DROP_DOWN), new ReleaseFilterAction(DROP_DOWN),
        Top10FilterAction.INSTANCE};

    /**
     * Opens the drop-down of the row or column field whose button is the active cell.
     */
    private static void showFieldDropDown() {
        // The drop-down works on the active window's book view and its pivot selection.
        CalcWindow w = WindowManager.getActiveWindow();
        PivotSelection s = w.getBookView().getPivotSelection();
        // Only a field button in the row or column area opens the drop-down; page fields and
        // non-header cells return with no menu.
        if (!s.isHeader() || s.getAxis() == PivotTable.PAGE) {
            return;
        }
        // The context carries the field index and axis of the selected field button.
        PopupContext context = new PopupContext(s.getFieldIndex(), s.getAxis());
        // The pivot controller is stored as the source, and the book view beside it.
        context.setProperty("source (pivottable or autofilter)", w.getPivotController());
        context.setProperty("bookview", w.getBookView());
        // DROP_DOWN is the one static context shared by the sort and filter actions built for
        // FIELD_DROP_DOWN; these puts overwrite the values of the previous opening so the actions
        // work on this field. The action type is set to 1.
        DROP_DOWN.setProperty("action type", (byte) 1);
        DROP_DOWN.setProperty("popup context instance", context);
        DROP_DOWN.setProperty("bookview", w.getBookView());
        // A new popup is built on each opening, but it reuses the same action objects.
        JPopupMenu dropDown = new JPopupMenu();
        dropDown.setName("PivotFieldDropDown");
        // Items take their popup text; no visibility rule runs for this menu.
        for (CalcAction action : FIELD_DROP_DOWN) {
            dropDown.add(new PopupMenuItem(action)).setText((String) action.getValue(CalcAction.POPUP_TEXT));
        }
        SheetView view = w.getBookView().getActiveSheetView();
        CellSelection sel = w.getActiveSheet().getSelection();
        // The active cell's bounds in the sheet view's coordinates place the menu.
        java.awt.Rectangle r = view.getCellBounds(sel.getActiveRow(), sel.getActiveColumn());
        // The menu opens just under the cell, aligned with its left edge: a cell at y 40 with
        // height 20 puts the menu's top at y 60.
        dropDown.show(view, r.x, r.y + r.height);
    }

    /** The items of the pivot popup after its submenus. */
    private static final CalcAction[] PIVOT_ITEMS = {
        PivotTableHideAction.INSTANCE,
        PivotFieldExpandAction.PIVOT_FIELD_EXPAND,
        PivotTableFieldCollapseAction.INSTANCE,
        PivotTableFieldExpandAction.INSTANCE,
        PivotTableExpandCollapseAction.INSTANCE,
    };

    /**
     * Appends the submenus and then the single items to the pivot popup.
     */
    private static void addPivotMenus(JPopupMenu pivot) {
        for (Object[] items : PIVOT_MENUS) {
            // Each PIVOT_MENUS row becomes one submenu, nested as submenu builds it.
            pivot.add(submenu(items));
        }
        for (CalcAction action : PIVOT_ITEMS) {
            // The trailing items use popup text like the rest of the popup.
            pivot.add(new PopupMenuItem(action)).setText((String) action.getValue(CalcAction.POPUP_TEXT));
        }
    }

    /**
     * @return the submenu of the holder action (the first one) and its items
     */
    private static JMenu submenu(Object[] items) {
        // The first element is the holder whose action and popup text head the submenu.
        CalcAction holder = (CalcAction) items[0];
        JMenu menu = new JMenu(holder);
        menu.setText((String) holder.getValue(CalcAction.POPUP_TEXT));
        // Starting at 1 skips the holder.
        for (int i = 1; i < items.length; i++) {
            // An array among the items is a nested submenu built by this same method: in the
            // second row of PIVOT_MENUS the trailing array becomes a submenu headed by
            // PivotTableMoveValueSetAction holding four move actions again, each appearance with
            // its own PopupMenuItem.
            if (items[i] instanceof Object[]) {
                menu.add(submenu((Object[]) items[i]));
            } else {
                CalcAction action = (CalcAction) items[i];
                // Plain items carry popup text and no mnemonic, unlike the items made by popup.
                menu.add(new PopupMenuItem(action)).setText((String) action.getValue(CalcAction.POPUP_TEXT));
            }
        }
        return menu;
    }

    /**
     * Builds one popup from a table of actions, one item per action in table order with no
     * separators, which buildContextMenu relies on when it replaces the item at index 3.
     */
    private static JPopupMenu popup(CalcAction[] actions) {
        JPopupMenu popup = new JPopupMenu();
        popup.addPopupMenuListener(new PopupMenuListener() {
            // Visibility and check marks are recomputed just before the popup shows, by the same
            // rules as the menu bar's menus.
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                showItems(popup);
            }

            // Closing or cancelling leaves the items as they are; the listener interface requires
            // these methods.
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            }

            public void popupMenuCanceled(PopupMenuEvent e) {
            }
        });
        for (CalcAction action : actions) {
            // Show Picture Toolbar is the only toggle item; every other action gets a
            // PopupMenuItem.
            JMenuItem item = popup.add(action == PictureToolbarShowAction.INSTANCE ? new ToggleMenuItem(action)
                    : new PopupMenuItem(action));
            // Popup items read POPUP_TEXT rather than the action's menu name.
            item.setText((String) action.getValue(CalcAction.POPUP_TEXT));
            // A mnemonic is set only when the action provides POPUP_MNEMONIC, unboxed from its
            // Integer.
            if (action.getValue(CalcAction.POPUP_MNEMONIC) != null) {
                item.setMnemonic((Integer) action.getValue(CalcAction.POPUP_MNEMONIC));
            }
        }
        return popup;
    }

    /**
     * Binds the keys of the key actions on the grid or the cell editor.
     */
    public static void bindKeys(JComponent c) {
        // TAB is a focus traversal key in Swing; turning traversal keys off lets TAB reach the
        // bindings below, so it runs TabAction instead of moving the focus.
        c.setFocusTraversalKeysEnabled(false);
        // The shared keys go on every component, the grid and the cell editor alike.
        for (Object[] key : KEYS) {
            bind(c, (String) key[0], (Action) key[1]);
        }
        // A text component gets TEXT_KEYS and any other component GRID_KEYS, so ctrl C and ctrl X
        // stay with the editor's own text handling, and ctrl 1 runs FontAction in the editor while
        // the menu bar gives ctrl 1 to Format Cells.
        for (Object[] key : c instanceof JTextComponent ? TEXT_KEYS : GRID_KEYS) {
            bind(c, (String) key[0], (Action) key[1]);
        }
        // ESCAPE is bound last; since bind keys the action map by the key string, a later binding
        // of the same string replaces an earlier one.
        bind(c, "ESCAPE", CANCEL);
    }

    /**
     * Binds the keys that end an entry on the field of the formula bar, and F4, which toggles the
     * reference under the caret.
     */
    public static void bindEntryKeys(JComponent c) {
        // Turned off for the same reason as in bindKeys, so TAB ends the entry instead of moving
        // the focus.
        c.setFocusTraversalKeysEnabled(false);
        // Only the rows of KEYS whose key string is in ENTRY_KEYS are bound, so the formula bar
        // ends an entry with the same actions as the grid, while keys such as ctrl B stay unbound
        // here.
        for (Object[] key : KEYS) {
            for (String entryKey : ENTRY_KEYS) {
                // The comparison is exact, so a key must be written the same way in both tables;
                // "ctrl shift ENTER" matches the row of ArrayEnterAction.
                if (entryKey.equals(key[0])) {
                    bind(c, entryKey, (Action) key[1]);
                }
            }
        }
        // F4 runs the same ReferenceAction that TEXT_KEYS binds in the cell editor.
        bind(c, "F4", ReferenceAction.INSTANCE);
        bind(c, "ESCAPE", CANCEL);
    }

    /**
     * Binds one key on the component, for use while it has the focus.
     */
    private static void bind(JComponent c, String key, Action action) {
        // getInputMap() with no argument is the WHEN_FOCUSED map. The key string doubles as the
        // action-map key that links the stroke to the action: "ctrl S", for example, maps to the
        // key "ctrl S" and from there to SaveKeyAction.INSTANCE4.
        c.getInputMap().put(KeyStroke.getKeyStroke(key), key);
        c.getActionMap().put(key, action);
    }
}
