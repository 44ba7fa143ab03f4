package jbc.grid;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import jbc.beans.JbcSpinButton;

/**
 * JbcCellEditorInteger is an cell editor that looks
 * like Integer SpinButton. For use with a
 * JTable's setDefaultEditor() or setCellEditor().
 * <PRE>
 * Usage:
 * table.setDefaultEditor(Integer.class , new JbcCellEditorInteger(min, max));
 * </PRE>
 */
public class JbcCellEditorInteger extends DefaultCellEditor {
  final JbcSpinButton spinButton;

  /**
   * The range is set on the spin button once; setValue passes cell values on without checking them
   * against the range.
   */
  public JbcCellEditorInteger(int min, int max) {
    super(new JTextField());
    setClickCountToStart(JbcGridTable.getClickCountToStart());
    spinButton = new JbcSpinButton();
    spinButton.setOpaque(true);
    spinButton.setMinimum(min);
    spinButton.setMaximum(max);
    spinButton.setBackground(UIManager.getColor("control"));

    // getComponent() returns the spin button, so callers can listen to it.
    editorComponent = spinButton;

    delegate = new EditorDelegate() {
      public void setValue(Object value) {
        try {
          // A null cell shows 0, as a value that does not parse does.
          if (value != null) {
            // The value is parsed from its text. Long 7 gives 7, but Double 2.5 becomes "2.5",
            // which throws and shows 0.
            Integer i = new Integer("" + value);
            spinButton.setValue(i.intValue());
          } else {
            spinButton.setValue(0);
          }
        } catch (Throwable t) {
          spinButton.setValue(0);
        }
      }

      public Object getCellEditorValue() {
        // Always an Integer, whatever type the cell held.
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
    spinButton.putClientProperty("JbcBeans.isTableCellEditor", Boolean.TRUE);
    // Flagged and disabled while the value is loaded, then re-enabled and focused after JTable has
    // added the component.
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
