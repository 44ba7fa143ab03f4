package jbc.grid;

import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.table.DefaultTableModel;

/**
* JbcGridDefaultTableModel <br>
* DefaultTableModel of a JbcGridTable, holding its data in Vectors.
* <p>
* Its rows are the table's rows: the data rows plus the open treeviews.
* getValueAt, setValueAt, insertRow and removeRow take a table row and
* work on the data row behind it, and the listeners hear table rows.
* Override isExpandableTreeview and getExpandedTreeviewComponent to open
* treeviews, getExpandedRowComponent to expand rows.
*<pre>
* JbcGridDefaultTableModel tm = new JbcGridDefaultTableModel() {
*	public boolean isExpandableTreeview( int row ) {
*		return true;
*	}
*	public JComponent getExpandedTreeviewComponent( int row ) {
*		return new JLabel( "Row " + getValueAt( row, 0 ) );
*	}
* };
* table.setModel( tm );
* tm.addColumn( "Column A" );
* tm.addRow( new Object[] { "Text" } );
*</pre>
*/
public class JbcGridDefaultTableModel extends DefaultTableModel implements JbcGridTable.ExpandableModel {

	/** The table this model is set on; it holds the open treeviews. */
	JbcGridTable table;

	/**
	* Constructor for an empty model.
	*/
	public JbcGridDefaultTableModel() {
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
	private int toRealIndex( int row ) {
		return table == null ? row : table.convertRowToRealIndex( row );
	}
	/**
	* The data rows plus the open treeviews of the table.
	*/
	public int getRowCount() {
		return super.getRowCount() + ( table == null ? 0 : table.getExpandedTreeviewRowCount() );
	}
	public Object getValueAt( int row, int column ) {
		return super.getValueAt( toRealIndex( row ), column );
	}
	public void setValueAt( Object value, int row, int column ) {
		((Vector)dataVector.elementAt( toRealIndex( row ) )).setElementAt( value, column );
		fireTableCellUpdated( row, column );
	}
	/**
	* Inserts a data row at a table row; the open treeviews below it move down with their rows.
	*/
	public void insertRow( int row, Vector rowData ) {
		int index = toRealIndex( row );
		if( table != null )
			table.moveTreeviews( index, 1 );
		if( rowData == null )
			rowData = new Vector();
		rowData.setSize( getColumnCount() );
		dataVector.insertElementAt( rowData, index );
		row = table == null ? index : table.convertRealIndexToRow( index );
		fireTableRowsInserted( row, row );
	}
	/**
	* Removes the data row at a table row, closing its treeview first.
	*/
	public void removeRow( int row ) {
		int index = toRealIndex( row );
		if( table != null ) {
			if( table.isExpandedTreeview( row ) )
				table.closeTreeview( row );
			table.moveTreeviews( index + 1, -1 );
		}
		dataVector.removeElementAt( index );
		fireTableRowsDeleted( row, row );
	}
	/**
	* Replaces the data; every treeview is closed first.
	*/
	public void setDataVector( Vector dataVector, Vector columnIdentifiers ) {
		if( table != null )
			table.collapseAllTreeviews();
		super.setDataVector( dataVector, columnIdentifiers );
	}
	/**
	* Sizes the data rows; every treeview is closed first.
	*/
	public void setNumRows( int rowCount ) {
		if( table != null )
			table.collapseAllTreeviews();
		super.setNumRows( rowCount );
	}
	/**
	* Sizes the columns of the data rows; every treeview is closed first.
	*/
	public void setColumnCount( int columnCount ) {
		if( table != null )
			table.collapseAllTreeviews();
		super.setColumnCount( columnCount );
	}
	/**
	* Adds a column to the data rows; every treeview is closed first.
	*/
	public void addColumn( Object columnName, Vector columnData ) {
		if( table != null )
			table.collapseAllTreeviews();
		super.addColumn( columnName, columnData );
	}
}
