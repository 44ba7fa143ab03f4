/*
 * Edits a cell by choosing one of a fixed list of strings in a JbcStringSpinButton, but stores the
 * chosen index in the table as an Integer. setValue turns the cell into a selection, and
 * getTableCellEditorComponent loads it into the single spin button and returns it.
 * getCellEditorValue boxes the spin button's getValue.
 */
package jbc.grid;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import jbc.beans.JbcStringSpinButton;

/**
 * JbcCellEditorStringsIndex is a cell editor looks like SpinButton, but
 * select from a list of strings values, and returns
 * the index of the selected string.
 * <p>
 * setDefaultEditor and getValueAt return the index of the string value.
 */
public class JbcCellEditorStringsIndex extends DefaultCellEditor {
  final JbcStringSpinButton spinButton;

  public JbcCellEditorStringsIndex(String strings[]) {
    super(new JTextField());
    setClickCountToStart(JbcGridTable.getClickCountToStart());
    spinButton = new JbcStringSpinButton();
    spinButton.setOpaque(true);
    spinButton.setHorizontalAlignment(SwingConstants.CENTER);
    spinButton.setWrapped(true);
    spinButton.setStrings(strings);
    spinButton.setBackground(UIManager.getColor("control"));

    editorComponent = spinButton;

    delegate = new EditorDelegate() {
      public void setValue(Object value) {
        try {
          // A null cell fails the instanceof tests and throws at getClass, so the catch selects
          // index 0, as the fallback branch does for other types.
          if (value instanceof Integer) {
            spinButton.setValue(((Integer) value).intValue());
          } else if (value instanceof Long) {
            // A Long cell is narrowed with intValue, keeping its low 32 bits, and comes back from
            // getCellEditorValue as an Integer.
            spinButton.setValue(((Long) value).intValue());
          } else if (value.getClass() == Integer.TYPE) {
            Integer i = new Integer("" + value);
            spinButton.setValue(i.intValue());
          } else if (value.getClass() == Long.TYPE) {
            Integer i = new Integer("" + value);
            spinButton.setValue(i.intValue());
          } else if (value instanceof String) {
            // A String cell is selected through setString instead of by index.
            spinButton.setString((String) value);
          } else {
            spinButton.setValue(0);
          }
        } catch (Throwable t) {
          spinButton.setValue(0);
        }
      }

      public Object getCellEditorValue() {
        // The table receives the spin button's int value boxed as an Integer, whatever numeric
        // type the cell held before.
        return new Integer(spinButton.getValue());
      }
    };
  }

  //Implement the one CellEditor method that AbstractCellEditor doesn't.
  public Component getTableCellEditorComponent(JTable table,
                                               Object value,
                                               boolean isSelected,
                                               int row,
                                               int column) {
    // While setValue loads the cell the spin button is disabled and carries this property; after
    // the current event the queued task reverses both and requests focus.
    spinButton.putClientProperty("JbcBeans.isTableCellEditor", Boolean.TRUE);
    spinButton.setEnabled(false);
    delegate.setValue(value);
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        spinButton.putClientProperty("JbcBeans.isTableCellEditor", Boolean.FALSE);
        spinButton.setEnabled(true);
        spinButton.requestFocus();
      }
    });

    return spinButton;
  }
}
