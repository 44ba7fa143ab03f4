/*
 * Edits a date cell with a JbcDateTimeChooser in date mode and hands the table the chooser's
 * getSqlDate result rather than getDate. The table calls getTableCellEditorComponent, which loads
 * the cell into the shared chooser through setValue and returns it. On stop or cancel the popup is
 * closed before DefaultCellEditor notifies the table. The chooser is an anonymous subclass whose
 * getStringDateTime also reports the getSqlDate value.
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
 * JbcCellEditorSqlDate is a cellEditor that looks like a JbcDateTimeChooser
 * but stores java.sql.Date values.
 * <PRE>
 * Usage:
 * JbcCellEditorSqlDate canEdit = new JbcCellEditorSqlDate();
 * TableColumn column = table.getColumnModel().getColumn(COLUMN);
 * column.setCellEditor(canEdit);
 * </PRE>
 */
public class JbcCellEditorSqlDate extends DefaultCellEditor {
  final JbcDateTimeChooser chooser;
  /**
   * This style is used for the chooser and for parsing String cells in setValue; it starts as
   * MEDIUM.
   */
  int stylePattern = DateFormat.MEDIUM;

  public JbcCellEditorSqlDate(int stylePattern) {
    // The chooser already has MEDIUM from this(); the two lines below switch the chooser and the
    // field to the given style together.
    this();
    chooser.setStylePattern(stylePattern);
    this.stylePattern = stylePattern;
  }

  public JbcCellEditorSqlDate() {
    super(new JTextField());
    setClickCountToStart(JbcGridTable.getClickCountToStart());

    chooser = new JbcDateTimeChooser() {
      // The text is built by concatenation, so a null getSqlDate result gives the text "null".
      public String getStringDateTime() {
        return "" + getSqlDate();
      }
    };
    chooser.setOpaque(true);
    chooser.setBackground(UIManager.getColor("control"));
    chooser.setChooserType(JbcCellRendererDateTime.CHOOSER_DATE);
    chooser.setStylePattern(this.stylePattern);

    editorComponent = chooser;

    delegate = new EditorDelegate() {
      public void setValue(Object value) {
        try {
          // Null reaches value.getClass(), throws, and the catch puts in the current date, as it
          // does for types matched by no branch.
          if (value instanceof Date) {
            chooser.setDate((Date) value);
          } else if (value instanceof Long) {
            chooser.setDate(new Date(((Long) value).longValue()));
          } else if (value.getClass() == Long.TYPE) {
            Long l = new Long("" + value);
            chooser.setDate(new Date(l.longValue()));
          } else if (value instanceof String) {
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
        // The value stored in the table comes from getSqlDate, not getDate.
        return chooser.getSqlDate();
      }

      public boolean stopCellEditing() {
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
    // setValue runs while the chooser is disabled and carries this property; the invokeLater task
    // clears the property, re-enables the chooser and focuses it after the current event.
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
