package jbc.grid;

import javax.swing.SwingConstants;

/**
* JbcCellRendererRight <br>
* Renderer with the text aligned to the right.
* <p>
* Same colours and text as <code>JbcCellRenderer</code>, with the
* text drawn against the right edge of the cell, as numbers are.
*<pre>
* TableColumn col;
* JbcCellRendererRight rightCellRenderer = new JbcCellRendererRight();
* col = tableView.getColumnModel().getColumn( columnIndex );
* col.setCellRenderer( rightCellRenderer );
*</pre>
* @see     JbcCellRenderer
*/
public class JbcCellRendererRight extends JbcCellRenderer {
	/**
	* Constructor for a right aligned cell renderer.
	*/
	public JbcCellRendererRight ( ) {
		super();
		// The alignment is set once; the base rendering does not change it.
		setHorizontalAlignment( SwingConstants.RIGHT );
	}
}
