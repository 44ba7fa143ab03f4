package jbc.grid;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
* JbcCellRenderer <br>
* Base renderer of the grid, showing the text of the value.
* <p>
* Paints the cell in the colours of the grid: a selected row in the
* table's selection colours, an odd row in the alternate background
* colour of a <code>JbcGridTable</code> and an even row in the table
* background. The text is the value's string, empty for null.
* The other renderers call it first to put the default colour.
*<pre>
* TableColumn col;
* JbcCellRenderer cellRenderer = new JbcCellRenderer();
* col = tableView.getColumnModel().getColumn( columnIndex );
* col.setCellRenderer( cellRenderer );
*</pre>
* @see     JbcCellRendererRight
* @see     JbcCellRendererCenter
*/
public class JbcCellRenderer extends DefaultTableCellRenderer {
	/**
	* Constructor for a cell renderer.
	*/
	public JbcCellRenderer ( ) {
		super();
	}
	/**
	* Render the cell editor.
	* The cell has active components in the same row,
	* according to the selection in the grid.
	*/
	public Component getTableCellRendererComponent ( JTable table, Object value, 
		boolean isSelected, boolean hasFocus, int row, int columns ) {
		// The base sets the font, the foreground, the focus border and the text, "" for null.
		super.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, columns );

		// colocando cor padrão
		setBackground( getCellBackground( table, isSelected, row ) );

		return this;
	}
	/**
	* The background of a cell: the selection colour for a selected row; otherwise the alternate
	* background colour of a JbcGridTable for an odd row, the table background for the others.
	*/
	static Color getCellBackground ( JTable table, boolean isSelected, int row ) {
		if( isSelected )
			return table.getSelectionBackground();
		// A plain JTable has no alternate colour, so its odd rows keep the table background.
		if( (row | 1) == row && table instanceof JbcGridTable )
			return ((JbcGridTable)table).getAlternateBackgroundColor();
		return table.getBackground();
	}
}
