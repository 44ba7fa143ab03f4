/*
 * Shows the same 100000-row computed grid, reversed only by a single click on model column 0 of
 * the header, which also carries an up or down icon for the current order. TableHeaderRenderer
 * draws the header cells and registers HeaderMouseAdapter; a click calls sort on the frame, which
 * saves expanded and selected rows, flips the shared sortUp flag and restores them mirrored. The
 * adapter then forces the header to redraw so the icon follows the flag. GridTableModel computes
 * each value from sortUp, and getImageIcon loads both icons once, when the renderer is built.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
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
public class SimpleGridHugeSortHeader extends JFrame
{
  /**
   * Read by every model and by the header renderer; true selects the up icon and mirrored values.
   */
  boolean sortUp = false;
  JButton sortButton;

//==========================================================
 public SimpleGridHugeSortHeader()
 {
   setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
   setTitle("SimpleGridHugeSortHeader");
   setBounds(40, 40, 400, 400);

   final JbcGridTable aNewTable = createGridTable(100000);
   // Only the main table's header gets this renderer and click handling; grids built for treeviews
   // keep plain headers.
   new TableHeaderRenderer(this, aNewTable.getTableHeader());

   getContentPane().add(new JScrollPane(aNewTable), BorderLayout.CENTER);
 }

//==========================================================
 public JbcGridTable createGridTable(int maxRows)
 {
   JbcGridTable table = new JbcGridTable();

   // Create a model of the data.
   GridTableModel tm = new GridTableModel(this, table, maxRows);

   // Set the model.
   table.setModel(tm);

   return table;
 }

//==========================================================
 public void sort(JbcGridTable aTable)
 {
  // Save the selection state, too.

  int[] expandedRows = aTable.getExpandedTreeviewRows(true);
  // Collapsing first means the row count and selection below are read with no treeview open.
  aTable.collapseAllTreeviews();

  int maxRow = aTable.getRowCount();
  int[] selectedRows = aTable.getSelectedRows();
  // Clears every selected row; the old selection lives only in selectedRows from here on.
  aTable.removeRowSelectionInterval(0, maxRow - 1);

  // Flipping between saving and restoring reverses both the model's values and the header icon.
  sortUp = ! sortUp;

  for (int i = 0; i < expandedRows.length; i++) {
    // Mirror of the saved index: with maxRow 100000, row 0 becomes 99999.
    int row = maxRow - 1 - expandedRows[i];
    // Turns the data index into a table row, counting treeviews already reopened above it.
    row = aTable.convertRealIndexToRow(row);
    aTable.setExpandedTreeview(row, true);
  }

  // Runs after all treeviews are reopened, so the conversion sees their rows.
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

  ImageIcon up;
  ImageIcon down;


  private final SimpleGridHugeSortHeader frame;

//----------------------------------------------------------------------
  /**
   * Constructor.
   * @param frame The owning frame.
   * @param tableHeader The table header to render.
   */
  public TableHeaderRenderer(SimpleGridHugeSortHeader frame, JTableHeader tableHeader)
  {
    this.frame = frame;

    this.tableHeader = tableHeader;
    tableHeader.setDefaultRenderer(this);
    // The adapter reaches back through this renderer for the header's table and the frame to sort.
    tableHeader.addMouseListener(new HeaderMouseAdapter(this));

    // Loaded once here; a null icon leaves column 0 with text only.
    up    = frame.getImageIcon("./Up.gif");
    down  = frame.getImageIcon("./Down.gif");
  }

  //---------------------------------------------------------------------------
  public Component getTableCellRendererComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus,
                                                 int row,
                                                 int column)
  {
    // With a null table, no icon is set and colors, font and icon keep what the last call left.
    if (table != null) {
         // Convert the column index from the view to the model.
      column = table.convertColumnIndexToModel(column);

      JTableHeader header = table.getTableHeader();
      if (header != null) {

        setForeground(header.getForeground());

        //Suppress selection highlight.
        setBackground(UIManager.getColor("control"));

        setFont(header.getFont());

        // column is a model index by now, so the icon stays on the first model column even after
        // the user drags it elsewhere.
        if (column == 0) {
          if (frame.sortUp) {
            setIcon(up);
          } else {
            setIcon(down);
          }
        } else {
          // Other columns must clear the icon, since this single instance draws every header cell.
          setIcon(null);
        }
      }
    }

    setText((value == null) ?
            "" : value.toString());

    setBorder(UIManager.getBorder("TableHeader.cellBorder"));

    setHorizontalAlignment(SwingConstants.CENTER);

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
      // Only single clicks sort, so a double click reverses once, on its first click.
      if (e.getClickCount() != 1) {
        return;
      }

      JbcGridTable table = (JbcGridTable)renderer.tableHeader.getTable();

      // Get the column which was clicked in view coordinates.
      int column = table.columnAtPoint(e.getPoint());

      // Get the column in model coordinates.
      column = table.convertColumnIndexToModel(column);

      // A -1 from columnAtPoint outside all columns stays -1 after conversion, so nothing sorts.
      if (column == 0) {

        renderer.frame.sort(table);

        // Cause the renderer to be called on all columns.

        renderer.tableHeader.invalidate();
        // Without this redraw the header would keep showing the icon for the old order.
        renderer.tableHeader.validate();
        renderer.tableHeader.repaint();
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

  private final SimpleGridHugeSortHeader frame;

//----------------------------------------------------------
  GridTableModel(SimpleGridHugeSortHeader frame, JbcGridTable gridTable, int maxRows)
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
    // Every expansion builds a new 3-row grid; under sortUp its rows read Text 2, 1, 0.
    JbcGridTable aNewTable = frame.createGridTable(3);

    return new JScrollPane(aNewTable);
  }

//----------------------------------------------------------
  public  boolean   isExpandableTreeview(int row)
  {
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
    int rows = dataBaseRows;
    if (gridTable != null) {
      // Table rows are the data rows plus the rows open treeviews take.
      rows += gridTable.getExpandedTreeviewRowCount();
    }
    return rows;
  }

  // The table column names.
//----------------------------------------------------------
  public String getColumnName(int column)
  {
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

//----------------------------------------------------------
protected ImageIcon   getImageIcon(String imagePath)
{
  // Tries three sources in turn: a resource beside this class, a system class-path resource, then
  // the path read as a URL.
  URL imageURL = null;

  try {
    // When the resource is missing, getResource gives null and the ImageIcon constructor throws,
    // so the catch falls through to the next source.
    ImageIcon iconImage = new ImageIcon(getClass().getResource(imagePath));
    if (iconImage != null) {
      return iconImage;
    }
  }
  catch (Throwable exc) {
  }

  try {
    imageURL = ClassLoader.getSystemResource(imagePath);
  }
  catch (Throwable exc) {
  }

  // A path with no protocol, such as ./Up.gif, makes new URL throw, so null is returned and no
  // icon is drawn.
  if (imageURL == null) {
    try {
      imageURL = new URL(imagePath);
    }
    catch (Throwable exc) {
      return null;
    }
  }

  return new ImageIcon(imageURL);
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

      SimpleGridHugeSortHeader self = new SimpleGridHugeSortHeader();
      self.show();
    }
//----------------------------------------------------------
 catch (Throwable exc) {
  // Any failure while building or showing the frame is printed to standard error and main returns.
  exc.printStackTrace(System.err);
 }
 }
}
