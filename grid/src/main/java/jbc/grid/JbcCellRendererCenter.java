package jbc.grid;

import javax.swing.SwingConstants;

/**
* JbcCellRendererCenter <br>
* Renderer with the text centred.
* <p>
* Same colours and text as <code>JbcCellRenderer</code>, with the
* text drawn in the middle of the cell.
*<pre>
* TableColumn col;
* JbcCellRendererCenter centerCellRenderer = new JbcCellRendererCenter();
* col = tableView.getColumnModel().getColumn( columnIndex );
* col.setCellRenderer( centerCellRenderer );
*</pre>
* @see     JbcCellRenderer
*/
public class JbcCellRendererCenter extends JbcCellRenderer {
	/**
	* Constructor for a centred cell renderer.
	*/
	public JbcCellRendererCenter ( ) {
		super();
		// The alignment is set once; the base rendering does not change it.
		setHorizontalAlignment( SwingConstants.CENTER );
	}
}
