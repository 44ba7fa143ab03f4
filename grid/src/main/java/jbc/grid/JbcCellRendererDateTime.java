package jbc.grid;

import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.JTable;

/**
* JbcCellRendererDateTime <br>
* Renedered to a Date, using a representation.
* <p>
* Return a string representation for a with date and time
* implicit in the cell at specific line and column. This renderer is
* responsible for, from an object of the type <code>java.util.Date</code>
* to carry out the date and time to a string and pass in himself
* to be drawn on a line and a specific column in the table using
* his paint.
*<pre>
* TableColumn col;
* JbcCellRendererDateTime dateTimeCellRenderer = new JbcCellRendererDateTime();
* col = tableView.getColumnModel().getColumn( columnIndex );
* col.setCellRenderer( dateTimeCellRenderer );
* ...
* dateTimeCellRenderer.setLocale( Locale.ITALIAN );
* ...
*</pre>
* @see     JbcCellEditorTime
* @see     JbcDateTimeChooser
*/
public class JbcCellRendererDateTime extends JbcCellRenderer {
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
	public JbcCellRendererDateTime ( ) {
		// The version check compares strings: "1.3.1" sorts below "1.4" and gets the default
		// locale, while "1.4.2" and "11" do not.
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
	public JbcCellRendererDateTime ( int style ) {
		// this() runs first so the locale rule still applies. The same style is used for both the
		// date part and the time part.
		this();
		this.style = style;
	}
	/**
	* Return date and time to string,
	* using a pattern date.
	*/
	public String getStringDateTime ( Date date ) {
		// If formatting throws, the text built so far is returned. A failure on the date part,
		// such as a null date, gives an empty string.
		String buffer = "";
		try {
			// Criando formatador
			DateFormat fmt = DateFormat.getDateInstance( style, this.getLocale() );
			// The result is the date text, then " - ", then the time text, in one style and
			// locale.
			buffer = fmt.format( date );
			buffer += " - ";
			fmt = DateFormat.getTimeInstance( style, this.getLocale() );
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

		// A Date or Long milliseconds is formatted and a String is shown unchanged. Null and other
		// types show the current date and time, null through the exception getClass throws.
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
