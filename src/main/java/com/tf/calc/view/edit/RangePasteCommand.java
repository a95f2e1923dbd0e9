package com.tf.calc.view.edit;

/**
 * Another name of {@link CellPasteCommand}, for pastes over a selected shape.
 */
public class RangePasteCommand extends CellPasteCommand {
}
