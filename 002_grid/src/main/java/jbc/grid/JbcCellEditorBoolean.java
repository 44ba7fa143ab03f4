package jbc.grid;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

/**
 * JbcCellEditorBoolean is a cell editor that looks
 * like a centred CheckBox, and returns a Boolean.
 * For use with a JTable's setDefaultEditor() or setCellEditor().
 * <PRE>
 * Usage:
 * table.setDefaultEditor(Boolean.class, new JbcCellEditorBoolean());
 * </PRE>
 */
public class JbcCellEditorBoolean extends DefaultCellEditor {
  final JCheckBox checkBox;

  public JbcCellEditorBoolean() {
    super(new JCheckBox());
    setClickCountToStart(JbcGridTable.getClickCountToStart());
    // getComponent() returns the JCheckBox passed to super.
    checkBox = (JCheckBox) getComponent();
    checkBox.setHorizontalAlignment(SwingConstants.CENTER);

    delegate = new EditorDelegate() {
      public void setValue(Object value) {
        try {
          // A Boolean or the text "true" (any case) ticks the box; null and other values clear it.
          checkBox.setSelected(Boolean.valueOf("" + value).booleanValue());
        } catch (Throwable t) {
          checkBox.setSelected(false);
        }
      }

      public Object getCellEditorValue() {
        // Always a Boolean, whatever type the cell held.
        return Boolean.valueOf(checkBox.isSelected());
      }
    };
  }
}
