package com.tf.cvcalc.view;

import java.awt.Graphics;

import javax.print.attribute.PrintRequestAttributeSet;

import com.tf.calc.doc.Book;
import com.tf.cvcalc.doc.CellRange;

/**
 * A view whose book can be printed.
 */
public interface PageView {

    /**
     * The book printed, whose active sheet getPrintArea refers to.
     */
    Book getBookModel();

    Graphics getGraphics();

    /**
     * @return the print settings of the view
     */
    PrintRequestAttributeSet getPrintSetup();

    /**
     * @return the cells of the active sheet to print: its print area, or those that hold something
     */
    CellRange getPrintArea();
}
