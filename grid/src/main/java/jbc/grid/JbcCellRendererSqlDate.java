package jbc.grid;

import java.awt.Component;
import java.util.Date;
import java.util.Locale;

import javax.swing.JTable;

/**
* JbcCellRendererSqlDate <br>
* Renedered to a Date, using a representation of date and time SQL.
* <p>
* Return a string representation for a with date and time
* implicit in the cell at specific line and column. This renderer is
* responsible for, from an object of the type <code>java.util.Date</code>
* to carry out the date and time to a string and pass in himself 
* to be drawn on a line and a specific column in the table using 
* his paint.
*<pre>
* TableColumn col;
* JbcCellRendererSqlDate sqlDateCellRenderer = new JbcCellRendererSqlDate();
* col = tableView.getColumnModel().getColumn( columnIndex );
* col.setCellRenderer( sqlDateCellRenderer );
* ...
* sqlDateCellRenderer.setLocale( Locale.ITALIAN );
* ...
*</pre>
* @see     JbcCellRendererTime
* @see     JbcCellEditorTime
* @see     JbcDateTimeChooser
*/
public class JbcCellRendererSqlDate extends JbcCellRenderer {
	/**
	* Constructor for a cell renderer.
	*/
	public JbcCellRendererSqlDate ( ) {
		// A version string sorting below "1.4" gets the default locale. The text produced by this
		// renderer does not depend on the locale.
		super();
		// em JRE inferior a 1.4, selecionando País do usuário
		// do local do sistema operacional.
		if( System.getProperty("java.version").compareTo("1.4") < 0 ) {
			// default current locale
			this.setLocale( Locale.getDefault() );
		}
	}
	/**
	* Return date and time to string,
	* using a pattern date.
	*/
	public String getStringDateTime ( Date date ) {
		String buffer = "";
		try {
			// java.sql.Date prints year-month-day in the default time zone, so the time of day is
			// dropped. A null date ends in the catch and gives an empty string.
			java.sql.Date sqlDate = new java.sql.Date( date.getTime() );
			buffer = sqlDate + "";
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

		// A Date or Long milliseconds is shown in SQL date form and a String is shown unchanged.
		// Null and any other type show today's date, null through the exception getClass throws.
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
