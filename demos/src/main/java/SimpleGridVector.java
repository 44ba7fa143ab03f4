import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

import jbc.grid.JbcGridDefaultTableModel;
import jbc.grid.JbcGridTable;

/**
 * The simplest example.
 */
public class SimpleGridVector extends JFrame
{
//==========================================================
 public SimpleGridVector()
 {
   setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
   setTitle("SimpleGridVector");
   setBounds(40, 40, 400, 400);

   JbcGridTable aNewTable = createGridTable();
   getContentPane().add(new JScrollPane(aNewTable), BorderLayout.CENTER);
 }

//==========================================================
 public JbcGridTable createGridTable()
 {
   JbcGridTable table = new JbcGridTable();

   // Create the model of data.
   JbcGridDefaultTableModel tm = new GridTableModel(this);

   // assign it to the table, five seconds from now.
   new Thread(new DelayedModelSetter(this, table, tm)).start();

   // We have 2 columns and need to set their names.
   tm.addColumn("Column A");
   // Columns must exist before rows are added, since each row Vector is read in column order: A,
   // then B.
   tm.addColumn("Column B");

   // Now add the data. We will have 5 entries.
   for (int row = 0; row < 5; row++) {
     // One Vector per row, holding one entry per column in that same order.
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
  private final SimpleGridVector frame;

//----------------------------------------------------------
  GridTableModel(SimpleGridVector frame)
  {
    super();
    this.frame = frame;
  }

//----------------------------------------------------------
  public  JComponent getExpandedTreeviewComponent(int row)
  {
    // Each expansion builds a fresh copy of the same 5-row grid. Its rows expand again in turn, so
    // nesting depth is set by the user.
    JbcGridTable aNewTable = frame.createGridTable();
    return    new JScrollPane(aNewTable);
  }

//----------------------------------------------------------
  public  boolean   isExpandableTreeview(int row)
  {
    // Every row can expand.
    return true;
  }

//----------------------------------------------------------
  public boolean isCellEditable(int row, int column)
  {
    // Read-only, so a click selects or expands rather than starting an edit.
    return false;
  }
}

 //========================================================================
 static public void main(String[] args)
 {

    try {
      // If the look and feel cannot be set, the default one stays and the frame still opens.
      try {
        UIManager.setLookAndFeel(
           "com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
      }
      catch (Exception exc) {
      }

      SimpleGridVector self = new SimpleGridVector();
      self.show();
    }
//----------------------------------------------------------
  catch (Throwable exc) {
   exc.printStackTrace(System.err);
  }
 }
}
