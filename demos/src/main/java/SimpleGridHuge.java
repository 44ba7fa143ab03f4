import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import jbc.grid.JbcGridAbstractTableModel;
import jbc.grid.JbcGridTable;

/**
Tests huge number of rows (100,000). Treeview rows can be added in the grid table.
 */
public class SimpleGridHuge extends javax.swing.JFrame {
	

	public SimpleGridHuge()
	{
		// Test Frame
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		setTitle("SimpleGridHuge");
		setBounds(40, 40, 400, 400);
		
		final JbcGridTable aNewTable = createGridTable(100000);
		getContentPane().add(new JScrollPane(aNewTable), "Center");
	}
	/**
	 * Creates the grid table.
	 */
	public JbcGridTable createGridTable(int maxRows)
	{
		JbcGridTable table = new NotifyingGridTable(this);
		// The table is passed in so that getRowCount can count its expanded treeview rows.
		GridTableModel tm = new GridTableModel(this, table, maxRows);
		table.setModel(tm);
		return table;
	}
	/**
	 * The table model of the grid table.
	 */
	static class GridTableModel extends JbcGridAbstractTableModel
	{
		int dataBaseColumns;
		int dataBaseRows;
		JbcGridTable gridTable;

		GridTableModel(SimpleGridHuge owner, JbcGridTable gridTable, int maxRows)
		{
			this.owner = owner;
			dataBaseColumns = 2;
			dataBaseRows = 0;
			this.gridTable = gridTable;
			dataBaseRows = maxRows;
		}
		/**
		 * Returns the component for the specified expanded treeview.
		 */
		public JComponent getExpandedTreeviewComponent(int row)
		{
			// Each expansion shows a new three-row table, which can itself be expanded.
			JbcGridTable aNewTable = owner.createGridTable(3);
			return new JScrollPane(aNewTable);
		}
		/**
		 * Returns true if the specified treeview may be expanded/collapsed.
		 */
		public boolean isExpandableTreeview(int row)
		{
			return true;
		}
		public int getColumnCount()
		{
			return dataBaseColumns;
		}
		public int getRowCount()
		{
			// The count is the data rows plus the rows taken by expanded treeviews: 100000 plus
			// getExpandedTreeviewRowCount().
			int rows = dataBaseRows;
			// Add the expanded treeview rows to the database rows count.
			if (gridTable != null)
				rows += gridTable.getExpandedTreeviewRowCount();
			return rows;
		}
		public String getColumnName(int columnIndex)
		{
			return "Column "+(columnIndex+1)+" of "+getColumnCount();
		}
		public Object getValueAt(int rowIndex, int columnIndex)
		{
			// Values are computed from the row index and nothing is stored. Converting the index
			// keeps each row's text when treeviews above it expand.
			int realDataBaseRow = gridTable.convertRowToRealIndex(rowIndex);
			return "Text "+realDataBaseRow+" of "+dataBaseRows;
		}
		public boolean isCellEditable(int rowIndex, int columnIndex)
		{
			return false;
		}
		private final SimpleGridHuge owner;
	} // GridTableModel
	/**
	 * To run from the command line.
	 */
	public static void main(String args[])
	{
		try 
		{
			// Where this look and feel is missing, the default one stays and the frame still opens.
			try { UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel"); }
			catch (Exception exc) {}
			SimpleGridHuge self = new SimpleGridHuge();
			self.show();
		} 
		catch (Throwable exc)
		{
			exc.printStackTrace(System.err);
		}
			
	}

}
