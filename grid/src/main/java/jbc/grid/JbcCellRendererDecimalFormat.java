package jbc.grid;

/**
* JbcCellRendererDecimalFormat <br>
* Renedered to a Double using a decimal format pattern.
* <p>
* Return a string representation for a number, formatted by
* <code>java.text.DecimalFormat</code> with the pattern and the locale
* of the renderer, right aligned in the cell at specific line and column.
* It renders as JbcCellRendererScientificNotation does, with a decimal
* pattern in place of the scientific one: null or non-numeric text
* falls back to 0.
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
public class JbcCellRendererDecimalFormat extends JbcCellRendererScientificNotation {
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
		super( pattern );
	}
}
