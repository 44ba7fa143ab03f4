package jbc.grid;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

/**
 * JbcCellEditorComboBox is a cell editor looks like ComboBox,
 * select from a list of strings values, and returns
 * the string value. For use with a JTable's setDefaultEditor() or
 * setCellEditor().
 * <PRE>
 * Usage:
 * String strings[] = {"A", "B", "C"};
 * TableColumn column = table.getColumnModel().getColumn(COLUMN);
 * column.setCellEditor(new JbcCellEditorComboBox(strings));
 * </PRE>
 */
public class JbcCellEditorComboBox extends DefaultCellEditor {

  public JbcCellEditorComboBox(String strings[]) {
    // DefaultCellEditor's combo box delegate selects the cell's string and returns the chosen one;
    // the combo box is not editable, so only the strings can be chosen.
    super(new JComboBox(strings));
    setClickCountToStart(JbcGridTable.getClickCountToStart());
  }
}
