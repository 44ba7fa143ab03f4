import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;

import jbc.beans.JbcDateTimeChooser;
import jbc.grid.JbcCellEditorComboBox;
import jbc.grid.JbcCellEditorDateTime;
import jbc.grid.JbcCellEditorInteger;
import jbc.grid.JbcCellEditorNoEditable;
import jbc.grid.JbcCellEditorStrings;
import jbc.grid.JbcCellEditorTextField;
import jbc.grid.JbcCellRenderer;
import jbc.grid.JbcCellRendererBoolean;
import jbc.grid.JbcCellRendererCenter;
import jbc.grid.JbcCellRendererDateTime;
import jbc.grid.JbcGridDefaultTableModel;
import jbc.grid.JbcGridTable;

/**
 * Airline company GUI demonstrating the Treeview tables capability.
 *
 */
public class GridTreeView extends GridTreeView_Abstract
{
	public GridTreeView()
	{
		// Centres the window on the screen. A 1920x1080 screen and an 800x600 window give a
		// location of (560, 240). The origin point is (0, 0), so it adds nothing.
		Point screenLocation = new Point(0, 0);
		Dimension screenSize = getToolkit().getScreenSize();
		screenSize.width /= 2;
		screenSize.width -= getSize().width / 2;
		screenSize.height /= 2;
		screenSize.height -= getSize().height / 2;
		setLocation(screenLocation.x + screenSize.width, screenLocation.y + screenSize.height);
	}
	private void loadFlightsTable()
	{
		// Set the renderers and the editors of the flights table columns.
		get_FlightColumn().setCellRenderer(new JbcCellRendererCenter());
		get_FlightColumn().setCellEditor(new JbcCellEditorNoEditable());
		get_DepartureCity().setCellRenderer(new JbcCellRenderer());
		get_DepartureCity().setCellEditor(new JbcCellEditorTextField());
		get_Destination().setCellRenderer(new JbcCellRenderer());
		get_Destination().setCellEditor(new JbcCellEditorTextField());
		// The renderers and editors of the DepartureDate column depend on the package used.
		if (get_JRadioButtonFull().isSelected() )
		{
			// A Throwable is caught so that a missing class of the date-time package is also
			// caught. Clearing the radio button hands the column to the plain renderer below.
			try
			{
				JbcCellEditorDateTime cedt = new JbcCellEditorDateTime(DateFormat.FULL);
				get_DepartureDate().setCellEditor(cedt);
				// The cast assumes the editor's component is a JbcDateTimeChooser.
				JbcDateTimeChooser dtc = (JbcDateTimeChooser)cedt.getComponent();
				dtc.setSecondEnabled(false);
				dtc.setClockWithAmPm(true);
				get_DepartureDate().setCellRenderer(new JbcCellRendererDateTime(DateFormat.FULL));
			}
			catch(Throwable exc)
			{
				// Limited version of JBC.
				get_JRadioButtonFull().setSelected(false);
			}
		}
		// This runs both when the full option was not chosen and when the try block above failed.
		// It must come after that block.
		if (get_JRadioButtonFull().isSelected() == false)
		{
			get_DepartureDate().setCellRenderer(new JbcCellRenderer());
		}
		// Add the rows.
		JbcGridDefaultTableModel tm = (JbcGridDefaultTableModel)get_FlightsTable().getModel();
		// Each row holds, in order, an Integer flight number, the departure city, the destination
		// and a Date.
		Vector data = new Vector();
		data.add(new Integer(4067));
		data.add("New York");
		data.add("Paris");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new java.util.Date());
		// Only seconds are cleared here. Milliseconds keep their current value.
		calendar.set(Calendar.SECOND, 0);
		data.add(calendar.getTime());
		tm.addRow(data);
		data = new Vector();
		data.add(new Integer(4080));
		data.add("Paris");
		data.add("New York");
		calendar = Calendar.getInstance();
		calendar.setTime(new java.util.Date());
		// Calendar is lenient by default, so out-of-range fields roll over. At 03:40, hour -7
		// gives 20:40 the previous day. Adding 33 minutes then gives 21:13.
		calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY)-7);
		calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE)+33);
		calendar.set(Calendar.SECOND, 0);
		data.add(calendar.getTime());
		tm.addRow(data);
		data = new Vector();
		data.add(new Integer(5580));
		data.add("London");
		data.add("New York");
		calendar = Calendar.getInstance();
		calendar.setTime(new java.util.Date());
		calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE)+55);
		calendar.set(Calendar.SECOND, 0);
		data.add(calendar.getTime());
		tm.addRow(data);
		data = new Vector();
		data.add(new Integer(8900));
		data.add("Paris");
		data.add("London");
		calendar = Calendar.getInstance();
		calendar.setTime(new java.util.Date());
		calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE)+77);
		calendar.set(Calendar.SECOND, 0);
		data.add(calendar.getTime());
		tm.addRow(data);
		data = new Vector();
		data.add(new Integer(7123));
		data.add("London");
		data.add("Paris");
		calendar = Calendar.getInstance();
		calendar.setTime(new java.util.Date());
		calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE)+99);
		calendar.set(Calendar.SECOND, 0);
		data.add(calendar.getTime());
		tm.addRow(data);
	}
	/**
	 * Creates the model of the flights table.
	 */
	protected JbcGridTable init_FlightsTable(JbcGridTable self)
	{
		// Only the first three loaded flights (4067, 4080, 5580) can be expanded. Each one shows a
		// different component.
		self.setModel(new JbcGridDefaultTableModel()
			{
				/**
				 * Returns true if the specified treeview may be expanded/collapsed.
				 */
				public boolean isExpandableTreeview(int row)
				{
					// The view row is converted to the loaded row index, so the choice follows the
					// flight rather than its current position.
					int dataBaseIndex = self.convertRowToRealIndex(row);
					return dataBaseIndex < 3;
				}
				/**
				 * Returns the component for the specified expanded treeview.
				 */
				public JComponent getExpandedTreeviewComponent(int row)
				{
					int dataBaseIndex = self.convertRowToRealIndex(row);
					// Returns the Passenger Table scroll pane for the first row.
					switch(dataBaseIndex)
					{
						// Cases 0 and 1 return a component from the get_ accessors. The default
						// case only sees index 2 and builds a fresh label with the current time on
						// every expansion.
						case 0:
							return get_PassengersTable_ScrollPane();
						case 1:
							return get_CancelPanel();
						default:
							return new JLabel("<html><font color=green><B> Arrived on : </B></font>"+new java.util.Date());
					}
				}
			}); // new JbcGridDefaultTableModel
		// The model is installed before delegating to the base initializer.
		return super.init_FlightsTable(self);
	}
	/**
	 * Passenger column setup follows the same full/fallback pattern as the flights table.
	 */
	private void loadPassengersTable()
	{
		// Set the rendrerers and editors of the passengers table columns.
		if ( get_JRadioButtonFull().isSelected() )
		{
			try
			{
				get_PassengerName().setCellRenderer(new JbcCellRenderer());
				get_PassengerName().setCellEditor(new JbcCellEditorTextField());
				get_Connection().setCellRenderer(new JbcCellRendererBoolean());
				get_Connection().setCellEditor(new JbcCellEditorNoEditable());
				get_Row().setCellRenderer(new JbcCellRendererCenter());
				// The combo box offers the values of stringsRow, "A" to "E".
				get_Row().setCellEditor(new JbcCellEditorComboBox(stringsRow));
				get_Seat().setCellRenderer(new JbcCellRendererCenter());
				get_Seat().setCellEditor(new JbcCellEditorInteger(1, 10));
				get_Class().setCellRenderer(new JbcCellRendererCenter());
				get_Class().setCellEditor(new JbcCellEditorStrings(stringsClass));
			}
			catch(Throwable exc)
			{
				// Limited version of JBC.
				get_JRadioButtonFull().setSelected(false);
			}
		}
		// In the fallback, Seat gets no editor here and Class is not editable.
		if ( get_JRadioButtonFull().isSelected() == false )
		{
			get_PassengerName().setCellRenderer(new JbcCellRenderer());
			get_PassengerName().setCellEditor(new JbcCellEditorTextField());
			get_Connection().setCellRenderer(new JbcCellRendererBoolean());
			get_Connection().setCellEditor(new JbcCellEditorNoEditable());
			get_Row().setCellRenderer(new JbcCellRendererCenter());
			get_Row().setCellEditor(new JbcCellEditorComboBox(stringsRow));
			get_Seat().setCellRenderer(new JbcCellRendererCenter());
			get_Class().setCellRenderer(new JbcCellRendererCenter());
			get_Class().setCellEditor(new JbcCellEditorNoEditable());
		}
		// Add the rows to the table.
		JbcGridDefaultTableModel tm = (JbcGridDefaultTableModel)get_PassengersTable().getModel();
		// Each row holds the name, a connection flag, a seat row letter, a seat number and a class
		// string.
		Vector data = new Vector();
		data.add("Carter John");
		data.add(Boolean.TRUE);
		data.add("A");
		data.add(new Integer(1));
		data.add("Economy");
		tm.addRow(data);
		data = new Vector();
		data.add("Sullivan Allison");
		data.add(Boolean.FALSE);
		data.add("B");
		data.add(new Integer(2));
		data.add("First");
		tm.addRow(data);
		data = new Vector();
		data.add("Paul Aaron");
		data.add(Boolean.FALSE);
		data.add("C");
		data.add(new Integer(3));
		data.add("First");
		tm.addRow(data);
		data = new Vector();
		data.add("Karlson Bjorn");
		data.add(Boolean.FALSE);
		data.add("D");
		data.add(new Integer(4));
		data.add("First");
		tm.addRow(data);
	}
	/**
	 * Creates the model of the passengers table.
	 */
	protected JbcGridTable init_PassengersTable(JbcGridTable self)
	{
		self.setModel(new JbcGridDefaultTableModel()
			{
				/**
				 * Returns true if the specified treeview may be expanded/collapsed.
				 */
				public boolean isExpandableTreeview(int row)
				{
					// Only view row 0 expands. Unlike the flights table, the row is not converted
					// first.
					return row == 0;
				}
				/**
				 * Returns the component for the specified expanded treeview.
				 */
				public JComponent getExpandedTreeviewComponent(int row)
				{
					// Returns the Connections Table scroll pane for the first row.
					return get_ConnectionsTable_ScrollPane();
				}
			}); // new JbcGridDefaultTableModel
		return super.init_PassengersTable(self);
	}
	/**
	 * Connection column setup follows the same full/fallback pattern as the other tables.
	 */
	private void loadConnectionsTable()
	{
		// Set the renderers and the editors of the connections table columns.
		if ( get_JRadioButtonFull().isSelected() )
		{
			try
			{
				get_ConnectionFlight().setCellRenderer(new JbcCellRendererCenter());
				get_ConnectionFlight().setCellEditor(new JbcCellEditorNoEditable());
				get_ConnectionDestination().setCellRenderer(new JbcCellRenderer());
				get_ConnectionDestination().setCellEditor(new JbcCellEditorTextField());
				// The renderers and editors of the DepartureDate column depend on the package used.
				JbcCellEditorDateTime cedt = new JbcCellEditorDateTime(DateFormat.FULL);
				get_ConnectionDepartureDate().setCellEditor(cedt);
				JbcDateTimeChooser dtc = (JbcDateTimeChooser)cedt.getComponent();
				dtc.setSecondEnabled(false);
				dtc.setClockWithAmPm(true);
				get_ConnectionDepartureDate().setCellRenderer(new JbcCellRendererDateTime(DateFormat.FULL));
			}
			catch(Throwable exc)
			{
				// Limited version of JBC.
				get_JRadioButtonFull().setSelected(false);
			}
		}
		if ( get_JRadioButtonFull().isSelected() == false )
		{
			get_ConnectionFlight().setCellRenderer(new JbcCellRendererCenter());
			get_ConnectionFlight().setCellEditor(new JbcCellEditorNoEditable());
			get_ConnectionDestination().setCellRenderer(new JbcCellRenderer());
			get_ConnectionDestination().setCellEditor(new JbcCellEditorTextField());
			get_ConnectionDepartureDate().setCellRenderer(new JbcCellRenderer());
		}
		// Add the rows to the table.
		JbcGridDefaultTableModel tm = (JbcGridDefaultTableModel)get_ConnectionsTable().getModel();
		Vector data = new Vector();
		data.add(new Integer(5067));
		data.add("Nice");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new java.util.Date());
		// At 20:50, +7 hours and +22 minutes roll over to 04:12 the next day.
		calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY)+7);
		calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE)+22);
		calendar.set(Calendar.SECOND, 0);
		data.add(calendar.getTime());
		tm.addRow(data);
	}
	/**
	 * Creates the flights table as one whose row header selects the pressed row.
	 */
	protected JbcGridTable createInstance_FlightsTable()
	{
		return new MyJbcGridTable();
	}
	/**
	 * Initializes the connections table.
	 */
	protected JbcGridTable init_ConnectionsTable(JbcGridTable self)
	{
		return super.init_ConnectionsTable(self);
	}
	/**
	 * Application begin.
	 */
	public static void main(String[] args)
	{
		try
		{
			// If this fails, the default look and feel stays in use.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch(Exception exc)
		{
		}
		GridTreeView self = new GridTreeView();
		self.get_JWindow().setVisible(true);
	}
	protected void generalHandleException(Throwable exc)
	{
		// Errors are only printed to standard error.
		exc.printStackTrace(System.err);
	}
	// This is the strings list for the passengers table row column.
	String[] stringsRow = {"A", "B", "C", "D", "E"}; 
	// This is the strings list for the class column.
	String[] stringsClass = {"Economy", "First"};

	/**
	 * A grid table on which pressing a row header selects that row.
	 */
	class MyJbcGridTable extends JbcGridTable
	{
	JTable rowHeaderTable;

	/**
	 * Overrides to add a listener that changes the table selection when clicking the row headers.
	 */
	protected void configureEnclosingScrollPane()
	{
		super.configureEnclosingScrollPane();
		Container p = getParent();
		if (p instanceof JViewport)
		{
			Container gp = p.getParent();
			if (gp instanceof JScrollPane)
			{
				JScrollPane scrollPane = (JScrollPane)gp;
				// Make certain we are the viewport's view and not, for
				// example, the rowHeaderView of the scrollPane.
				JViewport viewport = scrollPane.getViewport();
				// Return unless this table is the scroll pane's main view, for example when it is
				// the row header view.
				if (viewport == null || viewport.getView() != this)
					return;
				Component cmp = scrollPane.getRowHeader().getView();
				if ( cmp instanceof JPanel == false )
					return;
				// This expects the row header view to be a JPanel whose first child is the header
				// JTable.
				cmp = ((JPanel)cmp).getComponent(0);
				if ( cmp instanceof JTable == false )
					return;
				rowHeaderTable = (JTable)cmp;
				cmp.addMouseListener(new MouseAdapter()
					{
						public void mousePressed(MouseEvent e)
						{
							int row = rowHeaderTable.rowAtPoint(e.getPoint());
							// rowAtPoint returns -1 below the last row, and that press is ignored.
							if (row != -1)
							{
								setRowSelectionInterval(row, row);
							}
						}
					});
			}
		}
	}
	} // MyJbcGridTable
	/**
	 * Hides the start window, loads the tables and shows the main frame.
	 */
	protected void JButton_action_actionPerformed(ActionEvent evt)
	{
		// The loaders read the radio button chosen in this window and may clear it. Each call
		// appends the rows again.
		get_JWindow().setVisible(false);
		
		loadFlightsTable();
		loadPassengersTable();
		loadConnectionsTable();
		get_JFrame().setVisible(true);
	}
	/**
	 * Collapses the all the treeviews and changes the row heights.
	 */
	protected void JSliderRowHeight_change_stateChanged(ChangeEvent evt)
	{
		// Treeviews are collapsed before the row height changes.
		get_FlightsTable().collapseAllTreeviews();
		get_FlightsTable().setRowHeight(get_JSliderRowHeight().getValue());
	}
	/**
	 * No component of the window attaches these adapters.
	 */
	protected void JMenuItem_action_actionPerformed(ActionEvent evt)
	{
	}
	protected void JButton1_mouse_mouseClicked(MouseEvent evt)
	{
	}
	protected void JButton2_mouse_mouseClicked(MouseEvent evt)
	{
	}
}
