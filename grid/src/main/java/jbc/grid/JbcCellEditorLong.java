package jbc.grid;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import jbc.beans.JbcLongSpinButton;

/**
 * JbcCellEditorLong is an cell editor that looks
 * like Long SpinButton. For use with a
 * JTable's setDefaultEditor() or setCellEditor().
 * <PRE>
 * Usage:
 * table.setDefaultEditor(Long.class , new JbcCellEditorLong(min, max));
 * </PRE>
 */
public class JbcCellEditorLong extends DefaultCellEditor {
  final JbcLongSpinButton spinButton;

  /**
   * The range is set on the spin button once; setValue passes cell values on without checking them
   * against the range.
   */
  public JbcCellEditorLong(long min, long max) {
    super(new JTextField());
    setClickCountToStart(JbcGridTable.getClickCountToStart());
    spinButton = new JbcLongSpinButton();
    spinButton.setOpaque(true);
    spinButton.setMinimum(min);
    spinButton.setMaximum(max);
    spinButton.setBackground(UIManager.getColor("control"));

    editorComponent = spinButton;

    delegate = new EditorDelegate() {
      public void setValue(Object value) {
        try {
          // A null cell shows 0, as a value that does not parse does.
          if (value != null) {
            // The value is parsed from its text. Integer 7 gives 7, but Double 2.5 becomes "2.5",
            // which throws and shows 0.
            Long l = new Long("" + value);
            spinButton.setValue(l.longValue());
          } else {
            spinButton.setValue(0L);
          }
        } catch (Throwable t) {
          spinButton.setValue(0L);
        }
      }

      public Object getCellEditorValue() {
        // Always a Long, whatever type the cell held.
        return new Long(spinButton.getValue());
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
