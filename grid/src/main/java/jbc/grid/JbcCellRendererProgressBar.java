package jbc.grid;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

import jbc.beans.JbcProgressBar;

/**
* JbcCellRendererProgressBar <br>
* Rendered to represent a Integer in another graphical form, a progressbar.
* <p>
* Return a the progressbar representation in the cell.
*/
public class JbcCellRendererProgressBar extends JTextField implements TableCellRenderer {

	/**
	 * One bar serves every cell and is reset on each call.
	 */
	JProgressBar component;
	
	//-----------------------------------------------------
	/**
	* Constructor for a progress bar cell renderer.
	*/
	public JbcCellRendererProgressBar ( ) {
		this.component = new JbcProgressBar();
		init();
	}
	/**
	* Constructor for a progress bar cell renderer.
	*/
	public JbcCellRendererProgressBar ( JProgressBar component ) {
		// A supplied bar is reconfigured by init: its range becomes 0 to 100 and its border gains
		// a margin.
		this.component = component;
		init();
	}
	
	private void init() {
		// Colocando borda
		javax.swing.border.Border empty = new EmptyBorder( new Insets( 1, 1, 1, 1 ) );
		// Adds a 1-pixel empty margin outside the bar's existing border.
		component.setBorder( new CompoundBorder( empty, component.getBorder() ) );

		component.setMinimum( 0 );
		component.setMaximum( 100 );
		component.setOpaque( true );
		component.updateUI();
	}
	/**
	* Update a ProgressBar to a new Layout.
	*/
	public void updateUI () {
		// Also reached during superclass construction, before component is assigned, hence the
		// null check.
		if( component != null ) {
			component.updateUI();
			component.setOpaque( true );
		}
	}	
	/**
	* Return component in renderer
	*/
	public JProgressBar getComponent () {
		return this.component;
	}
	/**
	* Render the cell editor.
	* The cell has active components in the same row,
	* according to the selection in the grid.
	*/
	public Component getTableCellRendererComponent ( JTable table, Object value, 
		boolean isSelected, boolean hasFocus, int row, int columns ) {
	
		component.setFont( table.getFont() );
		// Only Integer values set progress on the 0 to 100 scale: 45 fills 45%, and 150 is clamped
		// to full. Null and other types show 0.
		if( value instanceof Integer )
			component.setValue( ((Integer)value).intValue() );
		else
			component.setValue( 0 );
		return component;
	}	
}
