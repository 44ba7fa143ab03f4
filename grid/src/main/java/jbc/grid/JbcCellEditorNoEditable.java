package jbc.grid;

import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * JbcCellEditorNoEditable is a cell editor that not let
 * editing. For use with a JTable's setCellEditor().
 * <PRE>
 * Usage:
 * JbcCellEditorNoEditable canEdit = new JbcCellEditorNoEditable();
 * TableColumn column = table.getColumnModel().getColumn(COLUMN);
 * column.setCellEditor(canEdit);
 * </PRE>
 */
public class JbcCellEditorNoEditable extends DefaultCellEditor {

  public JbcCellEditorNoEditable() {
    super(new JTextField());
  }

  /**
   * Refuses every event, so JTable never starts editing a cell that uses this editor, whatever the
   * table model allows.
   */
  public boolean isCellEditable(EventObject anEvent) {
    return false;
  }
}
