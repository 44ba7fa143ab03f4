package jbc.grid;

import javax.swing.JComponent;
import javax.swing.table.AbstractTableModel;

/**
* JbcGridAbstractTableModel <br>
* AbstractTableModel of a JbcGridTable, for data that isn't held in Vectors.
* <p>
* Its rows are the table's rows: getRowCount adds the table's
* getExpandedTreeviewRowCount to the data rows, and getValueAt converts
* its row with the table's convertRowToRealIndex. The table fires the
* treeview rows inserted and deleted through this model.
*<pre>
* public int getRowCount() {
*	return dataRows + gridTable.getExpandedTreeviewRowCount();
* }
* public Object getValueAt( int row, int column ) {
*	return data[ gridTable.convertRowToRealIndex( row ) ][ column ];
* }
*</pre>
*/
public abstract class JbcGridAbstractTableModel extends AbstractTableModel implements JbcGridTable.ExpandableModel {

	/**
	* Constructor for a model.
	*/
	public JbcGridAbstractTableModel() {
		super();
	}
	/**
	* Returns true if the specified treeview may be expanded/collapsed.
	*/
	public boolean isExpandableTreeview( int row ) {
		return false;
	}
	/**
	* Returns the component for the specified expanded treeview.
	*/
	public JComponent getExpandedTreeviewComponent( int row ) {
		return null;
	}
	/**
	* Returns the component shown under the cells of the specified expanded row.
	*/
	public JComponent getExpandedRowComponent( int row ) {
		return null;
	}
}
