import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;

import jbc.grid.JbcGridDefaultTableModel;
import jbc.grid.JbcGridTable;

/**
 * Show how to sort JbcGridDefaultTableModel.
 */
public class SimpleGridVectorSort extends JFrame
{
  JButton sortButton;

//==========================================================
 public SimpleGridVectorSort()
 {
   setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
   setTitle("SimpleGridVectorSort");
   setBounds(40, 40, 400, 400);

   final JbcGridTable aNewTable = createGridTable();
   getContentPane().add(new JScrollPane(aNewTable), BorderLayout.CENTER);

   sortButton = new JButton("Sort");
   sortButton.addActionListener(new ActionListener() {
//----------------------------------------------------------
     public void actionPerformed(ActionEvent e) {

      // Collapse all treeviews. This needs the RowCount.

      int[] expandedRows = aNewTable.getExpandedTreeviewRows(true);
      // Collapse before reading getRowCount, so the count and the saved indexes cover data rows
      // only.
      aNewTable.collapseAllTreeviews();

      int maxRow = aNewTable.getRowCount();
      int[] selectedRows = aNewTable.getSelectedRows();

      // Do what ever ROWS you want and expand treeviews back.
      // Note we will get the old things vector and load it up in
      // reverse order.
      // 
      // A harder way is to make a hashmap which lets me go over
      // the table , not the model. The idea is to go over the table
      // and build up a hash map.

      aNewTable.removeRowSelectionInterval(0, maxRow - 1);

      // The cast holds only for tables built by createGridTable in this class.
      GridTableModel model = (GridTableModel)aNewTable.getModel();

         // Get the old vector and reverse it. Note that you
         // can simple reverse the vector in place too.

      Vector data = model.getDataVector();
      Vector newData = new Vector(data.size());

      // Inserting each row at index 0 reverses the order. Rows 0..4 become 4..0, so old row 1
      // lands at row 3.
      for (int i = 0; i < data.size(); i++) {
        // Here we do a simple reversing. However, you can
        // really do more sophisticated things to sort.

        newData.add(0, data.get(i));
      }

           // The detail of whether the column names change.
      Vector columnIdentifiers = new Vector(2);
      columnIdentifiers.add("Column A");
      columnIdentifiers.add("Column B");

      // Rows and column names are replaced together, which is why the names are rebuilt above.
      model.setDataVector(newData, columnIdentifiers);

      // Remember to add in the old state.
      for (int i = 0; i < expandedRows.length; i++) {
        // Each old row Vector is found in newData by equality. If two rows are equal, both map to
        // the first match.
        int row = newData.indexOf(data.get(expandedRows[i]));
        aNewTable.setExpandedTreeview(row, true);
      }

      for (int i = 0; i < selectedRows.length; i++) {
        int row = newData.indexOf(data.get(selectedRows[i]));
        row = aNewTable.convertRealIndexToRow(row);
        aNewTable.addRowSelectionInterval(row, row);
      }

     }
   });

   JPanel southPanel = new JPanel();
   southPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
   southPanel.add(sortButton);
   getContentPane().add(southPanel, BorderLayout.SOUTH);
 }

//==========================================================
 public JbcGridTable createGridTable()
 {
   JbcGridTable table = new JbcGridTable();
   // Single selection, so at most one row is restored after sorting.
   table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

   // Create the model of data.
   GridTableModel tm = new GridTableModel(this);

   // assign it to the table.
   table.setModel(tm);

   // We have 2 columns and need to set their names.
   tm.addColumn("Column A");
   tm.addColumn("Column B");

   // Now add the data. We will have 5 entries.
   for (int row = 0; row < 5; row++) {
     Vector data = new Vector();
     data.add("Text " + row + "/A");
     data.add("Text " + row + "/B");
     tm.addRow(data);
   }

   return table;
 }

//==========================================================
 /** The table model. */
 static class GridTableModel extends JbcGridDefaultTableModel
 {
  JbcGridTable table;

  private final SimpleGridVectorSort frame;

//----------------------------------------------------------
  GridTableModel(SimpleGridVectorSort frame)
  {
    super();
    this.frame = frame;
  }

//----------------------------------------------------------
  public  JComponent getExpandedTreeviewComponent(int row)
  {
    // Holds only the most recently expanded nested table. Each expansion replaces it.
    table = frame.createGridTable();
    return    new JScrollPane(table);
  }

//----------------------------------------------------------
  public  boolean   isExpandableTreeview(int row)
  {
    return true;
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
    try {
      try {
        UIManager.setLookAndFeel(
           "com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
      }
      catch (Exception exc) {
      }

      SimpleGridVectorSort self = new SimpleGridVectorSort();
      self.show();
    }
//----------------------------------------------------------
 catch (Throwable exc) {
  exc.printStackTrace(System.err);
 }
 }
}
