package jbc.grid;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * JbcCellEditorTextField is a cell editor that edits
 * the text of the cell in a text field, and returns
 * the String typed. For use with a JTable's
 * setDefaultEditor() or setCellEditor().
 * <PRE>
 * Usage:
 * TableColumn column = table.getColumnModel().getColumn(COLUMN);
 * column.setCellEditor(new JbcCellEditorTextField());
 * </PRE>
 */
public class JbcCellEditorTextField extends DefaultCellEditor {

  public JbcCellEditorTextField() {
    // DefaultCellEditor's text field delegate shows the value's text, empty for null, and returns
    // the String typed.
    super(new JTextField());
    setClickCountToStart(JbcGridTable.getClickCountToStart());
  }
}
