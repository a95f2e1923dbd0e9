package com.tf.drawing.undo;

import java.util.ArrayList;
import java.util.List;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.UndoableEditSupport;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.view.WindowManager;
import com.tf.drawing.DrawingShape;

/**
 * The grouping of {@link DrawingUndoManager} that also notes the shapes of the active sheet: the
 * shapes that go or come between {@link #beginUpdate()} and {@link #endUpdate()} are one edit of
 * the group, which {@link #postUpdate()} hands on.
 */
public class UndoSupport extends DrawingUndoManager {

    private Sheet sheet;
    private List<DrawingShape> before;

    public UndoSupport(UndoableEditSupport target) {
        super(target);
    }

    public void beginUpdate() {
        beginGroup();
        sheet = WindowManager.getActiveWindow().getActiveSheet();
        // A copy, because the sheet's own list changes while shapes are added or removed.
        before = new ArrayList<DrawingShape>(sheet.getShapeList());
    }

    public void endUpdate() {
        // Copied to locals so the edit keeps them after a later beginUpdate replaces the fields.
        Sheet changed = sheet;
        List<DrawingShape> old = before;
        List<DrawingShape> now = new ArrayList<DrawingShape>(sheet.getShapeList());
        // List equality depends on order, so reordering the shapes alone also makes an edit.
        if (!now.equals(old)) {
            addEdit(new AbstractUndoableEdit() {
                @Override
                public void undo() {
                    // super first, so the state check of AbstractUndoableEdit throws before the
                    // sheet is touched.
                    super.undo();
                    put(changed, old);
                }

                @Override
                public void redo() {
                    super.redo();
                    put(changed, now);
                }
            });
        }
        endGroup();
    }

    public void postUpdate() {
        flush();
    }

    private static void put(Sheet sheet, List<DrawingShape> shapes) {
        // The selection is emptied first so that none of it refers to shapes being replaced.
        sheet.getShapeList().setSelection(new ArrayList<DrawingShape>());
        sheet.getShapeList().clear();
        sheet.getShapeList().addAll(shapes);
        // Tells the book's listeners that its shapes changed.
        sheet.getBook().fireChanged();
    }
}
