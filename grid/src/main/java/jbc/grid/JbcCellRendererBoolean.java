package jbc.grid;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
* JbcCellRendererBoolean <br>
* Rendered to represent a Boolean as a check box.
* <p>
* Return a centred check box, ticked for <code>Boolean.TRUE</code>,
* in the same colours as <code>JbcCellRenderer</code>: a selected row
* in the table's selection colours, an odd row in the alternate
* background colour of a <code>JbcGridTable</code>.
*<pre>
* TableColumn col;
* JbcCellRendererBoolean booleanCellRenderer = new JbcCellRendererBoolean();
* col = tableView.getColumnModel().getColumn( columnIndex );
* col.setCellRenderer( booleanCellRenderer );
* col.setCellEditor( new JbcCellEditorBoolean() );
*</pre>
* @see     JbcCellEditorBoolean
*/
public class JbcCellRendererBoolean extends JCheckBox implements TableCellRenderer {
	/**
	* Constructor for a check box cell renderer.
	*/
	public JbcCellRendererBoolean ( ) {
		super();
		setHorizontalAlignment( SwingConstants.CENTER );
		setBorderPainted( true );
		// Some look and feels draw check boxes transparent; the cell colour must be painted.
		setOpaque( true );
	}
	/**
	* Render the cell editor.
	* The cell has active components in the same row,
	* according to the selection in the grid.
	*/
	public Component getTableCellRendererComponent ( JTable table, Object value, 
		boolean isSelected, boolean hasFocus, int row, int columns ) {

		// colocando cor padrão, as JbcCellRenderer does
		setForeground( isSelected ? table.getSelectionForeground() : table.getForeground() );
		setBackground( JbcCellRenderer.getCellBackground( table, isSelected, row ) );

		// Only Boolean.TRUE ticks the box; null, false and other types leave it clear.
		setSelected( Boolean.TRUE.equals( value ) );

		if( hasFocus )
			setBorder( UIManager.getBorder( "Table.focusCellHighlightBorder" ) );
		else
			setBorder( new EmptyBorder( 1, 1, 1, 1 ) );

		return this;
	}
}
