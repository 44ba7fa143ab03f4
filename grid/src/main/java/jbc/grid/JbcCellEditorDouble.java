package jbc.grid;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import jbc.beans.JbcDoubleSpinButton;

/**
 * JbcCellEditorDouble is an cell editor that
 * looks like Double SpinButton. For use with a
 * JTable's setDefaultEditor() or setCellEditor().
 * <p>
 * Usage:
 * <pre>
 * table.setDefaultEditor(Double.class, new JbcCellEditorDouble(min, max, decimals));
 * </pre>
 */
public class JbcCellEditorDouble extends DefaultCellEditor {
  final JbcDoubleSpinButton spinButton;

  /**
   * Range and decimals are set on the spin button once; setValue passes cell values on without
   * checking them against the range.
   */
  public JbcCellEditorDouble(double min, double max, int decimals) {
    super(new JTextField());
    setClickCountToStart(JbcGridTable.getClickCountToStart());
    spinButton = new JbcDoubleSpinButton();
    spinButton.setOpaque(true);
    spinButton.setMinimum(min);
    spinButton.setMaximum(max);
    spinButton.setDecimals(decimals);
    spinButton.setBackground(UIManager.getColor("control"));

    editorComponent = spinButton;

    delegate = new EditorDelegate() {
      public void setValue(Object value) {
        try {
          // A null cell shows 0, as a value that does not parse does.
          if (value != null) {
            // The value is read through its text. Integer 5 gives 5.0, while a non-numeric string
            // throws and shows 0.
            Double d = new Double("" + value);
            spinButton.setValue(d.doubleValue());
          } else {
            spinButton.setValue(0D);
          }
        } catch (Throwable t) {
          spinButton.setValue(0D);
        }
      }

      public Object getCellEditorValue() {
        // Always a Double, whatever type the cell held.
        return new Double(spinButton.getValue());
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
