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
  final JTextField textField;

  public JbcCellEditorTextField() {
    super(new JTextField());
    setClickCountToStart(JbcGridTable.getClickCountToStart());
    // getComponent() returns the JTextField passed to super, so this is the field that does the
    // editing.
    textField = (JTextField) getComponent();

    delegate = new EditorDelegate() {
      public void setValue(Object value) {
        // Null shows an empty field; any other value shows its text.
        textField.setText(value == null ? "" : value.toString());
      }

      public Object getCellEditorValue() {
        // Always a String, whatever type the cell held.
        return textField.getText();
      }
    };
  }
}
