package jbc.grid;

import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.JTable;

/**
* JbcCellRendererTime <br>
* Renedered to a Date, using a representation.
* <p>
* Return a string representation for a with date and time
* implicit in the cell at specific line and column.
* This renderer is responsible for, from an object of the type
* <code>java.util.Date</code> to carry out the date and time to a 
* string and pass in himself to be drawn on a line and a specific 
* column in the table using your paint.
*<pre>
* TableColumn col;
* JbcCellRendererTime timeCellRenderer = new JbcCellRendererTime();
* col = tableView.getColumnModel().getColumn( columnIndex );
* col.setCellRenderer( timeCellRenderer );
* ...
* timeCellRenderer.setLocale( Locale.ITALIAN );
* ...
*</pre>
* @see     JbcCellEditorTime
* @see     JbcDateTimeChooser
*/
public class JbcCellRendererTime extends JbcCellRenderer {

	//------------------ CHOOSER STYLE ----------
	public static final int CHOOSER_DATE = 0;
	public static final int CHOOSER_TIME = 1;
	public static final int CHOOSER_DATETIME = 2;

	//------------------ STYLE PATTERN YEAR  ---
	public static final int FULL = DateFormat.FULL;
	public static final int LONG = DateFormat.LONG;
	public static final int MEDIUM = DateFormat.MEDIUM;
	public static final int SHORT = DateFormat.SHORT;

	//------------------ DEFAULT ----------
	public static final int DEFAULT = DateFormat.MEDIUM;

	/** Pattern of representation date/time. */
	private int style = DEFAULT;

	/**
	* Constructor for a cell renderer.
	*/
	public JbcCellRendererTime ( ) {
		// Version strings are compared as text: "1.3.1" sorts below "1.4" and gets the default
		// locale, while "1.4.2" does not.
		super();
		// em JRE inferior a 1.4, selecionando País do usuário
		// do local do sistema operacional.
		if( System.getProperty("java.version").compareTo("1.4") < 0 ) {
			// default current locale
			this.setLocale( Locale.getDefault() );
		}
	}
	/**
	* Constructor for a cell renderer.
	*/
	public JbcCellRendererTime ( int style ) {
		// style selects the length of the time text and takes one of FULL, LONG, MEDIUM or SHORT.
		// this() runs first so the locale rule still applies.
		this();
		this.style = style;
	}
	/**
	* Return the time to string,
	* using a pattern time.
	*/
	public String getStringDateTime ( Date date ) {
		String buffer = "";
		try {
			// Only the time of day is formatted, so two values on different days can show the same
			// text. A null date or a bad style leaves the result empty.
			DateFormat fmt = DateFormat.getTimeInstance( style, this.getLocale() );
			buffer += fmt.format( date );
		}
		catch( Throwable ex ) {
		}
		return buffer;
	}	
	/**
	* Render the cell editor.
	* The cell has active components in the same row,
	* according to the selection in the grid.
	*/
	public Component getTableCellRendererComponent ( JTable table, Object value, 
		boolean isSelected, boolean hasFocus, int row, int columns ) {
		
		// Chamando base para colocar cor padrão
		super.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, columns );

		// A Date or Long milliseconds is shown as a time and a String is shown unchanged. Null and
		// other types show the current time, null through the exception getClass throws.
		try {
			if( value instanceof java.util.Date ) {
				setText( getStringDateTime( (java.util.Date)value ) );
			}
			else if( value instanceof Long ) {
				setText( getStringDateTime( new java.util.Date( ((Long)value).longValue() ) ) );
			}
			else if( value.getClass() == Long.TYPE ) {
				Long v = new Long( value+"" );
				setText( getStringDateTime( new java.util.Date( v.longValue() ) ) );
			}
			else if( value instanceof String ) {
				setText( value.toString() );
			}
			else {
				// colocando data corrente
				setText( getStringDateTime( new java.util.Date() ) );
			}
		}
		catch( Throwable e ) {
			// colocando data corrente
			setText( getStringDateTime( new java.util.Date() ) );
		}

		return this;
	}	
}
