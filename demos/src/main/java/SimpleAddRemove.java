import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import jbc.grid.JbcGridDefaultTableModel;
import jbc.grid.JbcGridTable;

/**
 * Sample code showing how to add and remove rows or expanded treeviews in the JBC grid.
 */
public class SimpleAddRemove extends javax.swing.JFrame {
	

	public SimpleAddRemove()
	{
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		setTitle("SimpleAddRemove");
		setBounds(40, 40, 400, 400);
		
		final JbcGridTable aNewTable = createGridTable();
		getContentPane().add(new JScrollPane(aNewTable), "Center");
		
		addButton = new javax.swing.JButton("Add");
		addButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Selection is single, so this is the only row acted on.
					int row = aNewTable.getSelectedRow();
					if (row != -1)
					{
						// An expanded row's treeview takes the next row. The new row then goes
						// after it: selecting expanded row 2 inserts at 4.
						if (aNewTable.isExpandedTreeview(row))
							row++;
						GridTableModel tm = (GridTableModel)aNewTable.getModel();
						Vector data = new Vector();
						data.add("New "+new java.util.Date()+"/A");
						data.add("New "+new java.util.Date()+"/B");
						tm.insertRow(row+1, data);
					}
					else
					{
						// Beeps when no row is selected.
						java.awt.Toolkit.getDefaultToolkit().beep();
					}
				}
			}); // new ActionListener()
		
		removeButton = new javax.swing.JButton("Remove");
		removeButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					int row = aNewTable.getSelectedRow();
					if (row != -1)
					{
						// Refuses removal when the selected row is the treeview of the row above.
						if (aNewTable.isExpandedTreeview(row-1))
						{
							java.awt.Toolkit.getDefaultToolkit().beep();
							return;
						}
						if (aNewTable.isExpandedTreeview(row))
						{
							// In this special case we also need to collapse the expanded treeview.
							aNewTable.setExpandedTreeview(row, false);
						}
						GridTableModel tm = (GridTableModel)aNewTable.getModel();
						tm.removeRow(row);
					}
					else
					{
						java.awt.Toolkit.getDefaultToolkit().beep();
					}
				}
			}); // new ActionListener()
		
		JPanel southPanel = new JPanel();
		southPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		southPanel.add(addButton);
		southPanel.add(removeButton);
		getContentPane().add(southPanel, "South");
	}
	/**
	 * Creates the grid table.
	 */
	public JbcGridTable createGridTable()
	{
		JbcGridTable table = new JbcGridTable();
		// Single selection keeps getSelectedRow unambiguous for the Add and Remove buttons.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		GridTableModel tm = new GridTableModel(this);
		table.setModel(tm);
		// Create the columns
		tm.addColumn("Column A");
		tm.addColumn("Column B");
		// Add the rows
		for (int row=0;row<5;row++)
		{
			Vector data = new Vector();
			data.add("Text "+row+"/A");
			data.add("Text "+row+"/B");
			tm.addRow(data);
		}
		return table;
	}
	/**
	 * The table model of the grid table.
	 */
	static class GridTableModel extends JbcGridDefaultTableModel
	{
		JbcGridTable table;

		GridTableModel(SimpleAddRemove owner)
		{
			this.owner = owner;
		}
		/**
		 * Returns the component for the specified expanded treeview.
		 */
		public JComponent getExpandedTreeviewComponent(int row)
		{
			// Every expansion builds a new five-row table that can expand too. The table field
			// keeps only the latest one.
			table = owner.createGridTable();
			return new JScrollPane(table);
		}
		/**
		 * Returns true if the specified treeview may be expanded/collapsed.
		 */
		public boolean isExpandableTreeview(int row)
		{
			return true;
		}
		public boolean isCellEditable(int rowIndex, int columnIndex)
		{
			return false;
		}
		private final SimpleAddRemove owner;
	}
	/**
	 * The add button.
	 */
	javax.swing.JButton addButton;

	/**
	 * The remove button.
	 */
	javax.swing.JButton removeButton;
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
			SimpleAddRemove self = new SimpleAddRemove();
			self.show();
		} 
		catch (Throwable exc)
		{
			exc.printStackTrace(System.err);
		}
			
	}

}
