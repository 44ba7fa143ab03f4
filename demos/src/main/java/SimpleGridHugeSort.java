/*
 * Shows a 100000-row grid whose cell text is computed on request instead of stored, and lets the
 * user reverse its order with a Sort button or a click on the leftmost header column. Both paths
 * run the same steps: record the expanded treeviews and selected rows, collapse and clear them,
 * flip the shared sortUp flag, then mirror each recorded index and restore it. GridTableModel
 * reads sortUp in getValueAt, so flipping it reverses every shown value without moving any data.
 * Each row expands into a fresh grid built by createGridTable(3) with the same frame, so nested
 * grids follow sortUp as well.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

import jbc.grid.JbcGridAbstractTableModel;
import jbc.grid.JbcGridTable;

/**
 * Show a huge table and how to sort.
 */
public class SimpleGridHugeSort extends JFrame
{
  /**
   * Shared by every model this frame creates, nested ones included; false shows data row i as Text
   * i, true shows its mirror.
   */
  boolean sortUp = false;
  JButton sortButton;

//==========================================================
 public SimpleGridHugeSort()
 {
   setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
   setTitle("SimpleGridHugeSort");
   setBounds(40, 40, 400, 400);

   // Only a row count is kept for the 100000 rows; each cell's text is built when getValueAt is
   // asked for it.
   final JbcGridTable aNewTable = createGridTable(100000);
   // A single click on header column 0 sorts too.
   new TableHeaderRenderer(this, aNewTable.getTableHeader());
   getContentPane().add(new JScrollPane(aNewTable), BorderLayout.CENTER);

   sortButton = new JButton("Sort");
   sortButton.addActionListener(new ActionListener() {
//----------------------------------------------------------
     public void actionPerformed(ActionEvent e) {

       // Save the selection state, too.

       int[] expandedRows = aNewTable.getExpandedTreeviewRows(true);
       // Collapsing first means the row count and the selection below are read with no treeview
       // open.
       aNewTable.collapseAllTreeviews();

       int maxRow = aNewTable.getRowCount();
       int[] selectedRows = aNewTable.getSelectedRows();
       // Clears every selected row, so from here on the old selection lives only in selectedRows.
       aNewTable.removeRowSelectionInterval(0, maxRow - 1);

       // Flipping between saving and restoring is what reverses every value the model returns from
       // now on.
       sortUp = ! sortUp;

       for (int i = 0; i < expandedRows.length; i++) {
         // Mirror of the saved index: with maxRow 100000, row 0 becomes 99999 and row 99999
         // becomes 0.
         int row = maxRow - 1 - expandedRows[i];
         // Turns the data index into a table row, which can differ once treeviews reopened earlier
         // in this loop sit above it.
         row = aNewTable.convertRealIndexToRow(row);
         aNewTable.setExpandedTreeview(row, true);
       }

       // Selection is restored only after all treeviews are open again, so convertRealIndexToRow
       // already counts their rows.
       for (int i = 0; i < selectedRows.length; i++) {
         int row = maxRow - 1 - selectedRows[i];
         row = aNewTable.convertRealIndexToRow(row);

         aNewTable.addRowSelectionInterval(row, row);
       }

       // Repaints so every visible cell is fetched again under the new sortUp.
       aNewTable.repaint();
     }
   });

   JPanel southPanel = new JPanel();
   southPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
   southPanel.add(sortButton);
   getContentPane().add(southPanel, BorderLayout.SOUTH);
 }

//==========================================================
 public JbcGridTable createGridTable(int maxRows)
 {
   // Used for the main grid and for each expanded treeview; the model keeps this table to ask it
   // for treeview rows and index conversions.
   JbcGridTable table = new JbcGridTable();

   // Create a model of the data.
   GridTableModel tm = new GridTableModel(this, table, maxRows);

   // Set the model.
   table.setModel(tm);

   return table;
 }

//==========================================================
 /** Reverses the sort order, keeping expanded and selected rows. */
 public void sort(JbcGridTable aTable)
 {
  // Same steps as the Sort button's listener; reached from a single header click on the main
  // table.
  int[] expandedRows = aTable.getExpandedTreeviewRows(true);
  aTable.collapseAllTreeviews();

  int maxRow = aTable.getRowCount();
  int[] selectedRows = aTable.getSelectedRows();
  aTable.removeRowSelectionInterval(0, maxRow - 1);

  sortUp = ! sortUp;

  for (int i = 0; i < expandedRows.length; i++) {
    // Same mirroring as in the button listener, applied to each saved expanded row.
    int row = maxRow - 1 - expandedRows[i];
    row = aTable.convertRealIndexToRow(row);
    aTable.setExpandedTreeview(row, true);
  }

  for (int i = 0; i < selectedRows.length; i++) {
    int row = maxRow - 1 - selectedRows[i];
    row = aTable.convertRealIndexToRow(row);

    aTable.addRowSelectionInterval(row, row);
  }

  aTable.repaint();
 }

//==========================================================
//==========================================================
//==========================================================
static class TableHeaderRenderer
   extends DefaultTableCellRenderer
{
  /** Holds the table header. */
  final JTableHeader tableHeader;

  private final SimpleGridHugeSort frame;

//----------------------------------------------------------------------
  /**
   * Constructor.
   * @param frame The owning frame.
   * @param tableHeader The table header to render.
   */
  public TableHeaderRenderer(SimpleGridHugeSort frame, JTableHeader tableHeader)
  {
    this.frame = frame;

    this.tableHeader = tableHeader;
    // Installed as the header's default renderer, so header cells without their own renderer are
    // drawn by getTableCellRendererComponent.
    tableHeader.setDefaultRenderer(this);
    // The adapter reaches back through this renderer for both the header's table and the frame to
    // sort.
    tableHeader.addMouseListener(new HeaderMouseAdapter(this));
  }

  //---------------------------------------------------------------------------
  public Component getTableCellRendererComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus,
                                                 int row,
                                                 int column)
  {
    // With a null table, only text, border and alignment are set; colors and font keep whatever
    // the last call left.
    if (table != null) {
         // Convert the column index from the view to the model.
      column = table.convertColumnIndexToModel(column);

      JTableHeader header = table.getTableHeader();
      if (header != null) {

        setForeground(header.getForeground());

        //Suppress selection highlight.
        setBackground(UIManager.getColor("control"));

        setFont(header.getFont());
      }
    }

    setText((value == null) ?
            "" : value.toString());

    setBorder(UIManager.getBorder("TableHeader.cellBorder"));

    setHorizontalAlignment(SwingConstants.CENTER);

    // This one instance draws every header cell, so each call has to set every property it relies
    // on.
    return this;
  }

//==========================================================
  static class HeaderMouseAdapter extends MouseAdapter
  {
    private final TableHeaderRenderer renderer;

    HeaderMouseAdapter(TableHeaderRenderer renderer)
    {
      this.renderer = renderer;
    }

    //----------------------------------------------------------
    public void mouseClicked(MouseEvent e)
    {
      // Only a click count of exactly 2 is skipped; single clicks and counts of 3 or more still
      // sort.
      if (e.getClickCount() == 2) {
        return;
      }

      JbcGridTable table = (JbcGridTable)renderer.tableHeader.getTable();
      // Get the column which was clicked in view coordinates.
      int column = table.columnAtPoint(e.getPoint());

      // columnAtPoint gives -1 outside any column, so nothing sorts then; the index is a view
      // index, so this is whichever column is shown leftmost.
      if (column == 0) {
        renderer.frame.sort(table);
      }
    }
  }
}

//==========================================================
//==========================================================
//==========================================================
 /** The table data. */
 static class GridTableModel extends JbcGridAbstractTableModel
 {
  int dataBaseColumns;
  /**
   * Number of data rows, not counting rows taken by open treeviews.
   */
  int dataBaseRows;
  // The table.
  JbcGridTable gridTable;

  private final SimpleGridHugeSort frame;

//----------------------------------------------------------
  GridTableModel(SimpleGridHugeSort frame, JbcGridTable gridTable, int maxRows)
  {
    this.frame = frame;

    dataBaseColumns = 2;
    dataBaseRows = 0;
    this.gridTable = gridTable;
    dataBaseRows = maxRows;
  }

//----------------------------------------------------------
  public  JComponent getExpandedTreeviewComponent(int row)
  {
    // Every expansion builds a new 3-row grid with its own model; under sortUp its rows read Text
    // 2, 1, 0.
    JbcGridTable aNewTable = frame.createGridTable(3);

    return new JScrollPane(aNewTable);
  }

//----------------------------------------------------------
  public  boolean   isExpandableTreeview(int row)
  {
    // Every row can expand, nested rows included.
    return true;
  }

//----------------------------------------------------------
  public int getColumnCount()
  {
    return dataBaseColumns;
  }

//----------------------------------------------------------
  public int getRowCount()
  {
    // Table rows are the data rows plus the rows open treeviews take; the null check covers a
    // model built without a table.
    int rows = dataBaseRows;
    if (gridTable != null) {
      rows += gridTable.getExpandedTreeviewRowCount();
    }
    return rows;
  }

  // The table column names.
//----------------------------------------------------------
  public String getColumnName(int column)
  {
    // Model column 0 of 2 is titled Column 1 of 2.
    return "Column " + (column+1) + " of " + getColumnCount();
  }

//----------------------------------------------------------
  public Object getValueAt(int row, int column)
  {
    int realDataBaseRow;

    // row is a table row that may lie below open treeviews; the conversion yields the data row it
    // shows.
    realDataBaseRow = gridTable.convertRowToRealIndex(row);

    if (frame.sortUp) {
      // With dataBaseRows 100000, data row 0 shows Text 99999 of 100000.
      realDataBaseRow = dataBaseRows - 1 - realDataBaseRow;
    }

    return "Text " + realDataBaseRow + " of " + dataBaseRows;
  }

//----------------------------------------------------------
  public boolean isCellEditable(int row, int column)
  {
    return false;
  }
 }

 //========================================================================
 static public void main(String[] args)
  {
    // If the look and feel cannot be set, the default one stays and the frame still opens.
    try {
      try {
        UIManager.setLookAndFeel(
           "com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
      }
      catch (Exception exc) {
      }

      SimpleGridHugeSort self = new SimpleGridHugeSort();
      self.show();
    }
//----------------------------------------------------------
 catch (Throwable exc) {
  // Any failure while building or showing the frame is printed to standard error and main returns.
  exc.printStackTrace(System.err);
 }
 }
}
