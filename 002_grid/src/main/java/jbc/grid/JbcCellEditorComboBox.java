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
  final JComboBox comboBox;

  public JbcCellEditorComboBox(String strings[]) {
    super(new JComboBox(strings));
    setClickCountToStart(JbcGridTable.getClickCountToStart());
    // getComponent() returns the JComboBox passed to super; it is not editable, so only the
    // strings can be chosen.
    comboBox = (JComboBox) getComponent();

    delegate = new EditorDelegate() {
      public void setValue(Object value) {
        try {
          // The entry is matched by its text, so Integer 1 selects "1". A value that is not in the
          // list, null included, selects the first string.
          String text = "" + value;
          comboBox.setSelectedItem(text);
          if (!text.equals(comboBox.getSelectedItem())) {
            comboBox.setSelectedIndex(0);
          }
        } catch (Throwable t) {
          // empty list: nothing to select
        }
      }

      public Object getCellEditorValue() {
        // Returns the chosen text, null only for an empty list.
        return comboBox.getSelectedItem();
      }
    };
  }
}
