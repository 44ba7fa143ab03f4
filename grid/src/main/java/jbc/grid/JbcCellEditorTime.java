package jbc.grid;

import java.awt.Component;
import java.text.DateFormat;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import jbc.beans.JbcDateTimeChooser;

/**
* JbcCellEditorTime<br>
* DefaultCellEditor chooser date and time.
* <p>
* The JbcDateTimeChooser is returned in the
* <code>getTableCellEditorComponent()</code>
* method. If it is clicked inside a cell, it brings up a choosers
* to date and time.
*
* @see     JbcCellRendererTime
* @see     JbcDateTimeChooser
*/
public class JbcCellEditorTime extends DefaultCellEditor
{
	// The instance of chooser used as the cell editor
	final JbcDateTimeChooser chooser;
	
	/** Style pattern of representation date/time. */
	int style = DateFormat.MEDIUM;
	
	/**
	 * this() has already applied the default style to the chooser, so the given style is applied
	 * again and stored for parsing String values in setValue.
	 */
	public JbcCellEditorTime ( int style ) {
		this();
		chooser.setStylePattern( style );
		this.style = style;
	}
	/**
	* Constructor for a chooser cell editor. Just only use.
	*/
	public JbcCellEditorTime ( ) {
		// The text field only satisfies the superclass constructor; editorComponent and delegate
		// are replaced below so the chooser does the editing.
		super( new JTextField() );
		this.setClickCountToStart( JbcGridTable.getClickCountToStart() );
		
		chooser = new JbcDateTimeChooser();
		chooser.setOpaque( true );
		chooser.setBackground( UIManager.getColor( "control" ) );
		chooser.setChooserType( JbcCellRendererDateTime.CHOOSER_TIME );
		chooser.setStylePattern( style );

		this.editorComponent = chooser;
		this.delegate = new EditorDelegate() {
			
			public void setValue(Object value) {
				// Accepts a Date or Long milliseconds; a String is parsed in the current style and
				// the chooser's locale. Null, other types and parse failures all show the current
				// date, null through the exception getClass throws.
				try {
					if( value instanceof java.util.Date ) {
						chooser.setDate( (java.util.Date) value );
					}
					else if( value instanceof Long ) {
						chooser.setDate( new java.util.Date( ((Long)value).longValue() ) );
					}
					else if( value.getClass() == Long.TYPE ) {
						Long v = new Long( value+"" );
						chooser.setDate( new java.util.Date( v.longValue() ) );
					}
					else if( value instanceof String ) {
						// A date-only format is used, so the time of day in a String value is not
						// read.
						DateFormat fmt = DateFormat.getDateInstance( style, chooser.getLocale() );
						java.util.Date date = fmt.parse( value+"" );
						chooser.setDate( date );
					}
					else {
						chooser.setDate( new java.util.Date() );
					}
				}
				catch( java.text.ParseException e ) {
					// colocando data corrente
					chooser.setDate( new java.util.Date() );
				}
				catch( Throwable e ) {
					// colocando data corrente
					chooser.setDate( new java.util.Date() );
				}
			}
			// Always returns the chooser's Date, so a Long or String cell value comes back as a
			// Date.
			public Object getCellEditorValue() {
				return chooser.getDate();
			}
			
			/**
			* Closes the popup window of the chooser before stopping the edit.
			*/			
			public boolean stopCellEditing() {
				// fechando popup
				chooser.setPopupVisible(false);
				// chamando base
				return super.stopCellEditing();
			}
			
			/**
			* Closes the popup window of the chooser before canceling the edit.
			*/			
			public void cancelCellEditing() {
				chooser.setPopupVisible(false);
				super.cancelCellEditing();
			}
		};		
	}
	/**
	* Is returned to the chooser TableCellEditor.<br>
	*/
	public Component getTableCellEditorComponent( JTable table,
		Object value, boolean isSelected, int row, int column ) {
		
		/* flag de que está trabalhando como cell editor */
		chooser.putClientProperty( "JbcBeans.isTableCellEditor", Boolean.TRUE );
		
		// desablilitando edição
		chooser.setEnabled( false );
		
		// colocando data na caixa
		delegate.setValue( value );

		// delaying date
		SwingUtilities.invokeLater ( new Runnable() {
			// Runs after the table has installed the editor. Until then the chooser stays disabled
			// and flagged as a cell editor.
			public void run() {
				chooser.putClientProperty( "JbcBeans.isTableCellEditor", Boolean.FALSE );
				// habilitando edição
				chooser.setEnabled( true );
				chooser.requestFocus();
			}
		});

		return chooser;
	}
}
