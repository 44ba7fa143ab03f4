package jbc.grid;

import java.awt.Component;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.JTable;

/**
* JbcCellRendererDecimalFormat <br>
* Renedered to a Double using a decimal format pattern.
* <p>
* Return a string representation for a number, formatted by
* <code>java.text.DecimalFormat</code> with the pattern and the locale
* of the renderer, right aligned in the cell at specific line and column.
*<pre>
* TableColumn col;
* JbcCellRendererDecimalFormat currencyCellRenderer = new JbcCellRendererDecimalFormat( "\u00A4#,##0.00" );
* col = tableView.getColumnModel().getColumn( columnIndex );
* col.setCellRenderer( currencyCellRenderer );
* col.setCellEditor( new JbcCellEditorDecimalFormat() );
* ...
* currencyCellRenderer.setLocale( Locale.ITALIAN );
* ...
*</pre>
* @see     JbcCellEditorDecimalFormat
*/
public class JbcCellRendererDecimalFormat extends JbcCellRendererRight {
	/** Pattern of representation decimal. */
	private String pattern;
	/**
	* Constructor for a cell renderer with masked.
	*/
	public JbcCellRendererDecimalFormat ( ) {
		// Grouped thousands and two decimals: 1234.5 shows as "1,234.50" in an English locale.
		this( "#,##0.00" );
	}
	/**
	* Constructor for a cell renderer with masked.
	*/
	public JbcCellRendererDecimalFormat ( String pattern ) {
		super();
		// Same rule as the other renderers: a version string sorting below "1.4" gets the default
		// locale.
		this.pattern = pattern;
		// em JRE inferior a 1.4, selecionando País do usuário
		// do local do sistema operacional.
		if( System.getProperty("java.version").compareTo("1.4") < 0 ) {
			// default current locale
			this.setLocale( Locale.getDefault() );
		}
	}
	/**
	* Render the cell editor.
	* The cell has active components in the same row,
	* according to the selection in the grid.
	*/
	public Component getTableCellRendererComponent ( JTable table, Object value, 
		boolean isSelected, boolean hasFocus, int row, int columns ) {
		// Chamando base para alinhamento a direita
		super.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, columns );

		// Built on every call, so a setLocale change applies on the next paint. The currency sign
		// of a pattern follows the same locale.
		NumberFormat format = new DecimalFormat( pattern, new DecimalFormatSymbols( getLocale() ) );

		// The value is read through its string form, so a Double, an Integer or numeric text all
		// render. Null or non-numeric text falls back to 0.
		try { // inserindo double na celula
			setText( format.format( new Double( value+"" ) ) ); 
		}
		catch( Throwable e ) {
			setText( format.format( new Double( 0 ) ) ); 
		}

		return this;
	}
}
