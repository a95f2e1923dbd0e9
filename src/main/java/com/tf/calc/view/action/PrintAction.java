/*
 * Print entry points for a page view, each building a PrintProcessor from the view's book model,
 * graphics, print setup, print area, a page layout from createPageLayout and a new
 * CalcPrintPainter, then calling one print overload. They differ in what they pass: printDirect
 * gives no service, attributes or page ranges; printWithService passes all three; printWithMap
 * passes page ranges and a map; printPages passes none. The instance methods forward printOption
 * and pageOption from PrintActionBase, while the static printDirect passes literal values.
 */
package com.tf.calc.view.action;

import com.tf.calc.view.CalcPrintPainter;
import com.tf.calc.view.ui.CalcViewController;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.ctrl.FrameController;
import com.tf.cvcalc.ctrl.SelectionController;
import com.tf.cvcalc.doc.DocumentViewer;
import com.tf.cvcalc.view.PageView;
import com.tf.cvcalc.view.action.PrintActionBase;
import com.tf.cvcalc.view.print.PrintProcessor;
import com.tf.cvcalc.view.ui.DocumentController;
import com.tf.cvcalc.view.ui.EditModeController;
import com.tf.cvcalc.view.ui.PreviewController;
import com.tf.cvcalc.view.ui.PrintController;
import com.tf.cvcalc.view.ui.ViewModeController;

import java.util.HashMap;

import javax.print.PrintService;
import javax.print.attribute.PrintRequestAttributeSet;

/**
 * Print action.
 */
public class PrintAction extends PrintActionBase {

	/**
	 * Singleton built with eight controllers; the action name is not given here but left to
	 * PrintActionBase.
	 */
	public static final PrintAction INSTANCE = new PrintAction(new ActionController[] { FrameController.INSTANCE,
			DocumentController.INSTANCE, ViewModeController.INSTANCE, PreviewController.INSTANCE, CalcViewController.INSTANCE, EditModeController.INSTANCE,
			SelectionController.INSTANCE, PrintController.INSTANCE });

	/**
	 * @param c
	 *            the action controllers
	 */
	protected PrintAction(ActionController[] c) {
		super(c);
	}

	/**
	 * Print directly without showing dialog
	 */
	public static void printDirect(PageView pageView, boolean landscape, int paperSize, 
			boolean fitToPage, boolean printGridline) {        
        // Static, so it cannot read printOption or pageOption; it passes null for service,
        // attribute set and page ranges.
        PrintProcessor printUtil = new PrintProcessor(pageView.getBookModel(), null, null, null,
                pageView.getGraphics(), pageView.getPrintSetup(), pageView.getPrintArea(),
                createPageLayout(pageView), pageView, new CalcPrintPainter());

		// The first argument is true here and false in printWithService, with fitToPage and
		// printGridline passed through.
		printUtil.print(true, paperSize, fitToPage, printGridline, null, false, true);
	}

	/**
	 * Print through print service
	 */
	public final void printWithService(PageView pageView,
			PrintService printService, PrintRequestAttributeSet printAttrSet,
			int[] pageRanges, int paperSize, boolean fitToPage,
			boolean printGridLine) {

        PrintProcessor printUtil = new PrintProcessor(pageView.getBookModel(), printService, printAttrSet, pageRanges,
                pageView.getGraphics(), pageView.getPrintSetup(), pageView.getPrintArea(), createPageLayout(pageView),
                pageView, new CalcPrintPainter());
		// Same argument positions as printDirect, but with the inherited print and page options
		// instead of literals.
		printUtil.print(false, paperSize, fitToPage,
				printGridLine, null, printOption, pageOption);
	}

	/**
	 * Print using the given map.
	 */
	public final void printWithMap(PageView pageView, DocumentViewer docViewer, int[] pageRanges, HashMap map) {
        PrintProcessor printUtil = new PrintProcessor(pageView.getBookModel(), null, null, pageRanges,
                pageView.getGraphics(), pageView.getPrintSetup(), pageView.getPrintArea(), createPageLayout(pageView),
                pageView, new CalcPrintPainter());

		// The map overload of print receives the map with the inherited options.
		printUtil.print(map, printOption, pageOption);
	}

	/**
	 * Print with the given fit-to-page setting.
	 */
	public final void printPages(PageView sheetView, DocumentViewer docViewer,
			boolean fitToPage) {
        // sheetView fills the same roles that pageView fills in the other methods.
        PrintProcessor printUtil = new PrintProcessor(sheetView.getBookModel(), null, null, null,
                sheetView.getGraphics(), sheetView.getPrintSetup(), sheetView.getPrintArea(), createPageLayout(sheetView),
                sheetView, new CalcPrintPainter());
        
		// The fit-to-page overload of print, called with the inherited options.
		printUtil.print(fitToPage, printOption, pageOption);
	}
}
