/*
 * Exercises JbcGridTable with its default and abstract models. Opening a treeview inserts an extra
 * table row below its data row, and an expanded row adds height to its own row. The tests check
 * row counts, conversion between table rows and real data indexes, model events, component
 * placement, row heights, editing and the row header. The helper model builds a grid whose rows
 * open labels of fixed preferred height; events records model events, and column and handles read
 * back data values and header handle text. Each test builds its own tables, so no state is shared
 * between tests.
 */
package jbc.grid;

import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;

import org.junit.Test;

/** The grid's treeviews, row conversion, row header and expanded rows, through its models. */
public class JbcGridTableTest {

  /**
   * A Vector model of rows "r0".."r(n-1)" whose every row opens a label of 40 pixels and expands
   * with a label of 30.
   */
  static JbcGridDefaultTableModel model(JbcGridTable table, int rows) {
    // The anonymous subclass fixes every component's preferred height, so the tests can assert 40
    // for a treeview row and the base height plus 30 for an expanded row.
    JbcGridDefaultTableModel model = new JbcGridDefaultTableModel() {
      public boolean isExpandableTreeview(int row) {
        // A row whose first cell is "fixed" is refused a treeview; tests set this on a last data
        // row to check the refusal and its empty header handle.
        return !"fixed".equals(getValueAt(row, 0));
      }
      public JComponent getExpandedTreeviewComponent(int row) {
        JLabel label = new JLabel("tree of " + getValueAt(row, 0));
        label.setPreferredSize(new java.awt.Dimension(50, 40));
        return label;
      }
      public JComponent getExpandedRowComponent(int row) {
        JLabel label = new JLabel("row " + getValueAt(row, 0));
        label.setPreferredSize(new java.awt.Dimension(50, 30));
        return label;
      }
    };
    // The model is set on the table before columns and rows are added, so every addition reaches
    // the table as a model event.
    table.setModel(model);
    model.addColumn("A");
    for (int i = 0; i < rows; i++) model.addRow(new Object[] {"r" + i});
    return model;
  }

  /**
   * Each event becomes "+", "-" or "=" (any other type) followed by its first row; an insert at
   * row 2 reads "+2". Only events after this call are recorded.
   */
  static List<String> events(JbcGridTable table) {
    List<String> events = new ArrayList<>();
    table.getModel().addTableModelListener(e -> events.add(
        (e.getType() == TableModelEvent.INSERT ? "+" : e.getType() == TableModelEvent.DELETE ? "-" : "=")
        + e.getFirstRow()));
    return events;
  }

  @Test
  public void treeviewOpensAndClosesThroughDefaultModel() {
    JbcGridTable table = new JbcGridTable();
    JbcGridDefaultTableModel model = model(table, 5);
    model.setValueAt("fixed", 4, 0);
    List<String> events = events(table);

    // Opening data row 1 adds its treeview as table row 2, so 5 rows become 6 and r2 moves down to
    // table row 3.
    table.setExpandedTreeview(1, true);
    assertEquals(6, table.getRowCount());
    assertTrue(table.isExpandedTreeview(1));
    assertFalse(table.isExpandedTreeview(2)); // the treeview row itself
    // Rows outside the table, below zero or past the last, answer false.
    assertFalse(table.isExpandedTreeview(-1));
    assertFalse(table.isExpandedTreeview(6));
    assertEquals("r2", table.getValueAt(3, 0));
    // The treeview row takes its label's 40-pixel preferred height and cannot be edited.
    assertEquals(40, table.getRowHeight(2));
    assertFalse(table.isCellEditable(2, 0));
    JLabel label = (JLabel) table.getComponent(1); // after JTable's renderer pane
    assertEquals("tree of r1", label.getText());
    table.setSize(300, 200);
    table.doLayout();
    // After layout the label spans the full table width at the treeview row's y, 40 pixels high.
    assertEquals(new Rectangle(0, table.getCellRect(2, 0, true).y, 300, 40), label.getBounds());
    // A component inside the grid maps back to the data row that opened it and to the grid holding
    // it.
    assertEquals(1, JbcGridTable.getRowFromComponent(label));
    assertSame(table, JbcGridTable.getGridTableFromComponent(label));

    table.setExpandedTreeview(5, true); // the row model.isExpandableTreeview refuses
    table.setExpandedTreeview(2, true); // a treeview row
    // Both refused calls leave the count at 6.
    assertEquals(6, table.getRowCount());

    table.setExpandedTreeview(1, false);
    assertEquals(5, table.getRowCount());
    assertNull(label.getParent());
    // Opening and closing both report table row 2, the treeview row: an insert, then a delete.
    assertEquals(List.of("+2", "-2"), events.subList(events.size() - 2, events.size()));

    // With treeviews disallowed, even an expandable row opens nothing.
    table.setTreeViewAllowed(false);
    table.setExpandedTreeview(1, true);
    assertEquals(0, table.getExpandedTreeviewRowCount());
  }

  @Test
  public void rowsConvertBothWaysThroughAbstractModel() {
    JbcGridTable table = new JbcGridTable();
    table.setModel(new JbcGridAbstractTableModel() {
      public int getRowCount() {
        // The abstract model counts the open treeviews itself, adding them to its 10 data rows,
        // and reads values by converting each table row to its real index.
        return 10 + table.getExpandedTreeviewRowCount();
      }
      public int getColumnCount() {
        return 1;
      }
      public Object getValueAt(int row, int column) {
        return "Text " + table.convertRowToRealIndex(row);
      }
      public boolean isExpandableTreeview(int row) {
        return true;
      }
      public JComponent getExpandedTreeviewComponent(int row) {
        return new JScrollPane(new JbcGridTable());
      }
    });
    table.setExpandedTreeview(0, true);
    // Real indexes are converted before each call because earlier treeviews shift them: once row 0
    // is open, real 3 sits at table row 4.
    table.setExpandedTreeview(table.convertRealIndexToRow(3), true);
    table.setExpandedTreeview(table.convertRealIndexToRow(9), true);

    assertEquals(13, table.getRowCount());
    assertArrayEquals(new int[] {0, 3, 9}, table.getExpandedTreeviewRows(true));
    // Table rows are the real indexes plus the treeviews above them: 0, 3+1 and 9+2.
    assertArrayEquals(new int[] {0, 4, 11}, table.getExpandedTreeviewRows(false));
    // A treeview row converts to the real index of the data row above it, so 0, 3 and 9 each
    // appear twice.
    int[] realIndexes = {0, 0, 1, 2, 3, 3, 4, 5, 6, 7, 8, 9, 9};
    for (int row = 0; row < realIndexes.length; row++)
      assertEquals("row " + row, realIndexes[row], table.convertRowToRealIndex(row));
    // Real 5 has two treeviews above it, after 0 and 3, so it is table row 5+2 = 7.
    assertEquals(7, table.convertRealIndexToRow(5));
    assertEquals("Text 5", table.getValueAt(7, 0));

    // Closing all treeviews removes each treeview component, and rows convert one to one again.
    table.collapseAllTreeviews();
    assertEquals(10, table.getRowCount());
    assertEquals(1, table.getComponentCount()); // JTable's renderer pane
    assertEquals(5, table.convertRealIndexToRow(5));
  }

  @Test
  public void treeviewsStayWithTheirRowsWhenRowsChange() {
    JbcGridTable table = new JbcGridTable();
    JbcGridDefaultTableModel model = model(table, 4);
    table.setExpandedTreeview(2, true);
    List<String> events = events(table);

    // Inserting at row 0 moves the open treeview with r2, from data row 2 to 3, and reports "+0".
    model.insertRow(0, new Vector<>(List.of("new")));
    assertTrue(table.isExpandedTreeview(3));
    assertEquals("r2", table.getValueAt(3, 0));
    // after an open treeview, as the Add button inserts
    model.insertRow(5, new Vector<>(List.of("after")));
    // Table row 5 follows r2's treeview at table row 4, so "after" lands at data index 4, between
    // r2 and r3.
    assertEquals(List.of("new", "r0", "r1", "r2", "after", "r3"), column(model));
    assertEquals("after", table.getValueAt(5, 0));

    model.removeRow(0);
    assertTrue(table.isExpandedTreeview(2));
    // Removing a row with an open treeview reports the treeview row deleted, at table row 3,
    // before the data row at 2.
    model.removeRow(2); // the row with the open treeview
    assertEquals(0, table.getExpandedTreeviewRowCount());
    assertEquals(List.of("r0", "r1", "after", "r3"), column(model));
    assertEquals(List.of("+0", "+5", "-0", "-3", "-2"), events);

    table.setExpandedTreeview(0, true);
    // Replacing the whole data vector closes the treeview, leaving the one new row.
    model.setDataVector(new Vector<>(List.of(new Vector<>(List.of("x")))), new Vector<>(List.of("A")));
    assertEquals(1, table.getRowCount());
    table.setExpandedTreeview(0, true);
    // Setting another model closes the treeview and takes its component out of the table.
    table.setModel(model(new JbcGridTable(), 2));
    assertEquals(0, table.getExpandedTreeviewRowCount());
    assertEquals(1, table.getComponentCount()); // JTable's renderer pane
  }

  @Test(timeout = 10000)
  public void setModelClosesAnExpandedRowBelowATreeview() {
    JbcGridTable table = new JbcGridTable();
    model(table, 6);
    table.setExpandedTreeview(0, true);
    // With row 0's treeview open, table row 6 is r5, the last data row, which gets the expanded
    // row.
    table.setExpandedRow(6, true);
    table.setModel(model(new JbcGridTable(), 2));
    assertEquals(1, table.getComponentCount()); // JTable's renderer pane
    // Row 1 of the new model is back at the base height, so no expanded height is left over.
    assertEquals(table.getRowHeight(), table.getRowHeight(1));
  }

  @Test
  public void setModelLetsTheOldModelGo() {
    JbcGridTable table = new JbcGridTable();
    JbcGridDefaultTableModel old = model(table, 6);
    // The second call installs a fresh model, so later changes to old must not reach the table.
    model(table, 6);
    table.setExpandedTreeview(1, true);
    // The detached model still grows, but the table's treeview stays at data row 1.
    old.insertRow(0, new Vector<>(List.of("new")));
    assertEquals(7, old.getRowCount());
    assertArrayEquals(new int[] {1}, table.getExpandedTreeviewRows(true));
  }

  @Test
  public void expandedRowsStayWithTheirDataRows() {
    JbcGridTable table = new JbcGridTable();
    JbcGridDefaultTableModel model = model(table, 5);
    int height = table.getRowHeight();
    table.setExpandedRow(3, true);
    JLabel label = (JLabel) table.getComponent(1);

    // The treeview above shifts data row 3 to table row 4, and its extra 30 pixels go with it.
    table.setExpandedTreeview(1, true);
    assertEquals(4, JbcGridTable.getRowFromComponent(label));
    assertEquals(height + 30, table.getRowHeight(4));
    assertEquals(height, table.getRowHeight(3));
    model.insertRow(0, new Vector<>(List.of("new")));
    assertEquals(5, JbcGridTable.getRowFromComponent(label));
    // After the insert the treeview belongs to data row 2; closing it and removing the first row
    // bring the expanded row back to table row 3.
    table.setExpandedTreeview(2, false);
    model.removeRow(0);
    assertEquals(3, JbcGridTable.getRowFromComponent(label));
    assertEquals(height + 30, table.getRowHeight(3));

    // Removing the expanded row itself drops its component and its extra height.
    model.removeRow(3);
    assertNull(label.getParent());
    assertEquals(height, table.getRowHeight(3));
  }

  @Test
  public void aWholeDataChangeKeepsTheHeightsOfTreeviewsAndExpandedRows() {
    JbcGridTable table = new JbcGridTable();
    JbcGridDefaultTableModel model = model(table, 4);
    table.setExpandedTreeview(0, true);
    table.setExpandedRow(3, true);
    // Both heights survive: the treeview at table row 1 keeps 40, and r2 at table row 3 keeps 30
    // extra.
    model.fireTableDataChanged();
    assertEquals(40, table.getRowHeight(1));
    assertEquals(table.getRowHeight() + 30, table.getRowHeight(3));
  }

  @Test
  public void sizingTheDefaultModelWorksOnItsDataRows() {
    JbcGridTable table = new JbcGridTable();
    JbcGridDefaultTableModel model = model(table, 3);
    table.setExpandedTreeview(0, true);
    // Adding a column closes the treeview; the data rows and their count stay at 3.
    model.addColumn("X");
    assertEquals(List.of("r0", "r1", "r2"), column(model));
    assertEquals(3, table.getRowCount());

    table.setExpandedTreeview(0, true);
    // Table row 3 is r2 once row 0's treeview is open, so two treeviews are open before the
    // resize.
    table.setExpandedTreeview(3, true);
    // Setting the count to zero empties the data although five table rows were shown.
    model.setRowCount(0);
    assertEquals(0, table.getRowCount());
    assertEquals(0, model.getDataVector().size());
  }

  static List<Object> column(JbcGridDefaultTableModel model) {
    List<Object> values = new ArrayList<>();
    // Reads column 0 of each entry in the data vector; the tests expect only data rows there,
    // never treeview rows.
    for (Object row : model.getDataVector()) values.add(((Vector<?>) row).get(0));
    return values;
  }

  @Test
  public void anEditBelowIsCommittedToItsRowBeforeATreeviewOpens() {
    JbcGridTable table = new JbcGridTable();
    JbcGridDefaultTableModel model = model(table, 3);
    // The edit is open on r2 when row 0's treeview opens; the test expects it stopped and its text
    // saved to r2 rather than to the shifted table row.
    table.editCellAt(2, 0);
    ((javax.swing.JTextField) table.getEditorComponent()).setText("edited");
    table.setExpandedTreeview(0, true);
    assertFalse(table.isEditing());
    assertEquals(List.of("r0", "r1", "edited"), column(model));
  }

  @Test
  public void rowHeaderHandlesOpenAndCloseTreeviews() {
    JbcGridTable table = new JbcGridTable();
    JbcGridDefaultTableModel model = model(table, 3);
    model.setValueAt("fixed", 2, 0);
    JScrollPane scrollPane = new JScrollPane(table);
    // The row header view is a panel whose first child is a one-column JTable of handles: "+"
    // expandable, "-" open, "" refused or a treeview row.
    table.configureEnclosingScrollPane();
    JTable header = (JTable) ((JPanel) scrollPane.getRowHeader().getView()).getComponent(0);
    assertEquals(List.of("+", "+", ""), handles(header));

    press(header, 1);
    assertTrue(table.isExpandedTreeview(1));
    assertEquals(List.of("+", "-", "", ""), handles(header));
    // Header rows line up with the table below the treeview, and the header's treeview row also
    // takes 40 pixels.
    assertEquals(table.getCellRect(3, 0, true).y, header.getCellRect(3, 0, true).y);
    assertEquals(40, header.getCellRect(2, 0, true).height);
    assertEquals(header.getPreferredSize().height, table.getPreferredSize().height);

    press(header, 2); // the treeview row has no handle
    assertEquals(4, table.getRowCount());
    press(header, 1);
    assertFalse(table.isExpandedTreeview(1));

    // Unconfiguring takes the header view out of the scroll pane.
    table.unconfigureEnclosingScrollPane();
    assertNull(scrollPane.getRowHeader().getView());
  }

  static List<Object> handles(JTable header) {
    List<Object> handles = new ArrayList<>();
    for (int row = 0; row < header.getRowCount(); row++) handles.add(header.getValueAt(row, 0));
    return handles;
  }

  static void press(JTable header, int row) {
    // The press lands 2 pixels inside the cell's top-left corner, so it hits that header row.
    Rectangle cell = header.getCellRect(row, 0, true);
    header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
        0, cell.x + 2, cell.y + 2, 1, false));
  }

  @Test
  public void expandedRowsShareOneComponentThatFollowsTheLastRow() {
    JPanel panel = new JPanel();
    JButton dismiss = new JButton("Dismiss");
    panel.add(dismiss);
    JbcGridTable table = new JbcGridTable();
    JbcGridDefaultTableModel model = new JbcGridDefaultTableModel() {
      public JComponent getExpandedRowComponent(int row) {
        return panel;
      }
    };
    table.setModel(model);
    model.addColumn("A");
    for (int i = 0; i < 4; i++) model.addRow(new Object[] {"r" + i});
    int height = table.getRowHeight();
    int panelHeight = panel.getPreferredSize().height;

    table.setExpandedRow(2, true);
    table.setExpandedRow(0, true); // selection moved up: the new row comes first
    // Closing row 2 leaves row 0 holding the one shared panel.
    table.setExpandedRow(2, false);
    assertEquals(height + panelHeight, table.getRowHeight(0));
    assertEquals(height, table.getRowHeight(2));
    // The cell rectangle keeps the base height minus the row margin, so the panel sits below the
    // cell text, not over it.
    assertEquals(height - table.getRowMargin(), table.getCellRect(0, 0, false).height);
    table.setSize(200, 300);
    table.doLayout();
    // The panel is laid out just below row 0's cell, at y equal to the base height, across the
    // full width.
    assertEquals(new Rectangle(0, height, 200, panelHeight), panel.getBounds());
    // A component nested inside the panel also maps to row 0.
    assertEquals(0, JbcGridTable.getRowFromComponent(dismiss));
    assertSame(table, JbcGridTable.getGridTableFromComponent(dismiss));

    table.setExpandedRow(0, false);
    assertEquals(height, table.getRowHeight(0));
    assertNull(panel.getParent());
    // Once the panel is out of the table, the lookups give -1 and null.
    assertEquals(-1, JbcGridTable.getRowFromComponent(dismiss));
    assertNull(JbcGridTable.getGridTableFromComponent(dismiss));
  }

  @Test
  public void beanInfoDescribesTheGrid() throws Exception {
    // Introspector finds the bean info class by the JbcGridTable name plus "BeanInfo".
    BeanInfo info = Introspector.getBeanInfo(JbcGridTable.class);
    assertEquals("JbcGridTable", info.getBeanDescriptor().getName());
    // Property order matters: "about" first, with its editor, then a hidden "layout".
    PropertyDescriptor[] properties = new JbcGridTableBeanInfo().getPropertyDescriptors();
    assertEquals("about", properties[0].getName());
    assertEquals(JbcGridPropertyEditorAbout.class, properties[0].getPropertyEditorClass());
    assertEquals("layout", properties[1].getName());
    assertTrue(properties[1].isHidden());
    assertNotNull(info.getIcon(BeanInfo.ICON_COLOR_16x16));
    assertNotNull(info.getIcon(BeanInfo.ICON_MONO_32x32));
    JbcGridPropertyEditorAbout editor = new JbcGridPropertyEditorAbout();
    // The custom editor's first child is a label whose icon must have loaded with a nonzero width.
    JLabel image = (JLabel) ((java.awt.Container) editor.getCustomEditor()).getComponent(0);
    assertTrue(image.getIcon().getIconWidth() > 0);
  }
}
