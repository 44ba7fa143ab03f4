/*
 * Edits a cell holding a date and time with a JbcDateTimeChooser in date-time mode. The table gets
 * the chooser from getTableCellEditorComponent after the delegate's setValue has loaded the cell
 * into it. getCellEditorValue returns the chooser's date, and the delegate hides the popup on stop
 * or cancel before the base editor notifies the table. Each call reuses the same chooser.
 */
package jbc.grid;

import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import jbc.beans.JbcDateTimeChooser;

/**
 * JbcCellEditorDateTime is a cell editor that look
 * like DateTimeChooser. For use with a JTable's setCellEditor().
 * <PRE>
 * Usage:
 * JbcCellEditorDateTime pdc = new JbcCellEditorDateTime();
 * TableColumn column = table.getColumnModel().getColumn(COLUMN);
 * column.setCellEditor(pdc);
 * </PRE>
 */
public class JbcCellEditorDateTime extends DefaultCellEditor {
  final JbcDateTimeChooser chooser;
  int stylePattern = DateFormat.MEDIUM;

  public JbcCellEditorDateTime(int stylePattern) {
    // After this() the chooser carries the MEDIUM style; the new style goes both to the chooser
    // and to the field that setValue reads.
    this();
    chooser.setStylePattern(stylePattern);
    this.stylePattern = stylePattern;
  }

  public JbcCellEditorDateTime() {
    super(new JTextField());
    setClickCountToStart(JbcGridTable.getClickCountToStart());
    chooser = new JbcDateTimeChooser();
    chooser.setOpaque(true);
    chooser.setBackground(UIManager.getColor("control"));
    chooser.setChooserType(JbcCellRendererDateTime.CHOOSER_DATETIME);
    chooser.setStylePattern(this.stylePattern);

    // The table takes its editor from getComponent, which returns this field, so the text field
    // passed to super is not shown.
    editorComponent = chooser;

    delegate = new EditorDelegate() {
      public void setValue(Object value) {
        try {
          if (value instanceof Date) {
            chooser.setDate((Date) value);
          } else if (value instanceof Long) {
            chooser.setDate(new Date(((Long) value).longValue()));
          } else if (value.getClass() == Long.TYPE) {
            Long l = new Long("" + value);
            chooser.setDate(new Date(l.longValue()));
          } else if (value instanceof String) {
            // A String is parsed with a date-only format in the chosen style; if parse throws, the
            // catch shows the current date.
            DateFormat dateFormat = DateFormat.getDateInstance(stylePattern, chooser.getLocale());
            Date dat = dateFormat.parse("" + value);
            chooser.setDate(dat);
          } else {
            chooser.setDate(new Date());
          }
        } catch (Throwable t) {
          chooser.setDate(new Date());
          // no throw
        }
      }

      public Object getCellEditorValue() {
        return chooser.getDate();
      }

      public boolean stopCellEditing() {
        // Hiding the popup must come before the base call, which fires editing-stopped and lets
        // the table drop the editor.
        chooser.setPopupVisible(false);
        return super.stopCellEditing();
      }

      public void cancelCellEditing() {
        // Closes the popup before the table is told that editing was canceled.
        chooser.setPopupVisible(false);
        super.cancelCellEditing();
      }
    };
  }

  //Implement the one CellEditor method that AbstractCellEditor doesn't.
  public Component getTableCellEditorComponent(JTable table,
                                               Object value,
                                               boolean isSelected,
                                               int row,
                                               int column) {
    // setValue runs with the chooser disabled and flagged by this property; the later task clears
    // the flag, enables the chooser and gives it focus once this event is done.
    chooser.putClientProperty("JbcBeans.isTableCellEditor", Boolean.TRUE);
    chooser.setEnabled(false);
    delegate.setValue(value);
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        chooser.putClientProperty("JbcBeans.isTableCellEditor", Boolean.FALSE);
        chooser.setEnabled(true);
        chooser.requestFocus();
      }
    });

    return chooser;
  }
}
