package jbc.grid;

import java.awt.Component;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.JTable;

/**
* JbcCellRendererScientificNotation <br>
* Renedered to a Double using a scientific notation representation.
* <p>
* Return a string representation for a double in scientific notation
* implicit in the cell at specific line and column. This renderer is
* responsible for, from an object of the type Double to carry out the
* double to a string and pass in himself to be drawn on a line and a
* specific column in the table using your paint.
*<pre>
* TableColumn col;
* JbcCellRendererScientificNotation scientificNotationCellRenderer = new JbcCellRendererScientificNotation();
* col = tableView.getColumnModel().getColumn( columnIndex );
* col.setCellRenderer( scientificNotationCellRenderer );
* ...
* scientificNotationCellRenderer.setLocale( Locale.ITALIAN );
* ...
*</pre>
*/
public class JbcCellRendererScientificNotation extends JbcCellRendererRight {
	/** Pattern of representation scientific. */
	private String pattern;
	/**
	* Constructor for a cell renderer with masked.
	*/
	public JbcCellRendererScientificNotation ( ) {
		// Up to 7 integer digits and at most 8 significant digits. Because the maximum integer
		// digits exceed the minimum, the exponent is a multiple of 7: 1234 shows as "1234.0E0".
		this( "######0.0######E0" );
	}
	/**
	* Constructor for a cell renderer with masked.
	*/
	public JbcCellRendererScientificNotation ( String pattern ) {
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
		
		// Alterando o padrão para criação da mascara
		NumberFormat format = new DecimalFormat( pattern, new DecimalFormatSymbols( getLocale() ) );
		
		// The value is read through its string form, so a Double, an Integer or numeric text all
		// render. Null or non-numeric text falls back to 0. A new format is built on every call,
		// so a setLocale change applies on the next paint.
		try { // inserindo double na celula
			setText( format.format( new Double( value+"" ) ) ); 
		}
		catch( Throwable e ) {
			setText( format.format( new Double( 0 ) ) ); 
		}
		
		return this;
	}
}
