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

  public JbcCellEditorBoolean() {
    // DefaultCellEditor's check box delegate ticks the box for Boolean.TRUE and returns a Boolean.
    super(new JCheckBox());
    setClickCountToStart(JbcGridTable.getClickCountToStart());
    ((JCheckBox) getComponent()).setHorizontalAlignment(SwingConstants.CENTER);
  }
}
