package jbc.grid;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

/**
* JbcGridTable <br>
* A JTable whose data rows can open a treeview, an extra row right under
* them that shows any component (often a JScrollPane holding another
* JbcGridTable), and can be expanded to show a component under their cells.
* <p>
* The components come from the model, a JbcGridDefaultTableModel or a
* JbcGridAbstractTableModel. A handle in the scroll pane's row header
* opens and closes the treeviews. Every row argument is a table row;
* convertRowToRealIndex gives the data index behind it.
*<pre>
* JbcGridTable table = new JbcGridTable();
* table.setModel( new JbcGridDefaultTableModel() {
*	public boolean isExpandableTreeview( int row ) {
*		return true;
*	}
*	public JComponent getExpandedTreeviewComponent( int row ) {
*		return new JScrollPane( createDetailTable( table.convertRowToRealIndex( row ) ) );
*	}
* });
* getContentPane().add( new JScrollPane( table ) );
*</pre>
*/
public class JbcGridTable extends JTable {

	/**
	* The hooks by which the grid's table models hand their components to the table.
	*/
	interface ExpandableModel {
		boolean isExpandableTreeview( int row );
		JComponent getExpandedTreeviewComponent( int row );
		JComponent getExpandedRowComponent( int row );
	}

	/**
	* An open treeview or an expanded row, with the component it shows.
	*/
	private static class Child {
		/** The data index of a treeview's row, the table row of an expanded row. */
		int index;
		/** The height of a treeview's row; the height of an expanded row before it was expanded. */
		final int height;
		final JComponent component;

		Child( int index, int height, JComponent component ) {
			this.index = index;
			this.height = height;
			this.component = component;
		}
	}

	/** The open treeviews, by ascending data index. Null while JTable's constructor runs. */
	private Vector treeviews = new Vector();
	/** The expanded rows, in the order they were expanded; the last one of a component shows it. */
	private Vector expandedRows = new Vector();
	private boolean treeViewAllowed = true;
	private Color alternateBackgroundColor;
	/** The row header view: a panel whose first child is the table of handles. */
	private JPanel rowHeader;

	/**
	* Constructor for a grid table with an empty JbcGridDefaultTableModel.
	*/
	public JbcGridTable() {
		super();
	}
	/**
	* The default model is a JbcGridDefaultTableModel.
	*/
	protected TableModel createDefaultDataModel() {
		return new JbcGridDefaultTableModel();
	}
	/**
	* Sets the model; every treeview and expanded row of the old one is closed first, and the
	* old one is let go.
	*/
	public void setModel( TableModel model ) {
		if( treeviews != null ) {
			collapseAllTreeviews();
			while( !expandedRows.isEmpty() )
				setExpandedRow( ((Child)expandedRows.lastElement()).index, false );
		}
		if( getModel() instanceof JbcGridDefaultTableModel )
			((JbcGridDefaultTableModel)getModel()).table = null;
		if( model instanceof JbcGridDefaultTableModel )
			((JbcGridDefaultTableModel)model).table = this;
		super.setModel( model );
	}

	//------------------ TREEVIEWS ----------

	private Child treeview( int k ) {
		return (Child)treeviews.elementAt( k );
	}
	/**
	* Number of open treeviews, each of them one table row.
	*/
	public int getExpandedTreeviewRowCount() {
		return treeviews == null ? 0 : treeviews.size();
	}
	/**
	* Returns the data index of a table row; a treeview row gives the index of its data row.
	*/
	public int convertRowToRealIndex( int row ) {
		int count = getExpandedTreeviewRowCount();
		for( int k = 0; k < count; k++ ) {
			// The data row of treeview k stands k rows lower than its data index.
			int owner = treeview( k ).index + k;
			if( row <= owner )
				return row - k;
			if( row == owner + 1 )
				return owner - k;
		}
		return row - count;
	}
	/**
	* Returns the table row of a data index.
	*/
	public int convertRealIndexToRow( int realIndex ) {
		int k = 0;
		while( k < getExpandedTreeviewRowCount() && treeview( k ).index < realIndex )
			k++;
		return realIndex + k;
	}
	/**
	* A treeview row has the same data index as the row above it.
	*/
	private boolean isTreeviewRow( int row ) {
		return row > 0 && convertRowToRealIndex( row ) == convertRowToRealIndex( row - 1 );
	}
	/**
	* True only for a data row whose treeview is open.
	*/
	public boolean isExpandedTreeview( int row ) {
		return row >= 0 && row < getRowCount() - 1 && isTreeviewRow( row + 1 );
	}
	/**
	* True for a data row whose treeview may open and is closed.
	*/
	private boolean isExpandableTreeview( int row ) {
		return treeViewAllowed && getModel() instanceof ExpandableModel
			&& row >= 0 && row < getRowCount() && !isTreeviewRow( row ) && !isExpandedTreeview( row )
			&& ((ExpandableModel)getModel()).isExpandableTreeview( row );
	}
	/**
	* Returns the rows whose treeview is open, ascending: data indexes or table rows.
	*/
	public int[] getExpandedTreeviewRows( boolean realIndexes ) {
		int[] rows = new int[ getExpandedTreeviewRowCount() ];
		for( int k = 0; k < rows.length; k++ )
			rows[ k ] = realIndexes ? treeview( k ).index : treeview( k ).index + k;
		return rows;
	}
	/**
	* Opens or closes the treeview of a data row. It opens only where treeviews are allowed and
	* the model's isExpandableTreeview is true; the model's listeners hear a row inserted or
	* deleted under the row.
	*/
	public void setExpandedTreeview( int row, boolean expanded ) {
		if( expanded ? !isExpandableTreeview( row ) : !isExpandedTreeview( row ) )
			return;
		if( !expanded ) {
			closeTreeview( row );
			return;
		}
		JComponent component = ((ExpandableModel)getModel()).getExpandedTreeviewComponent( row );
		if( component == null )
			return;
		// An edit in progress is finished before the rows under it move.
		if( isEditing() )
			getCellEditor().stopCellEditing();
		int realIndex = convertRowToRealIndex( row );
		// Added first: a scroll pane gets its table's column header only once it is showing.
		add( component );
		int height = Math.max( 1, component.getPreferredSize().height );
		treeviews.insertElementAt( new Child( realIndex, height, component ), row - realIndex );
		((AbstractTableModel)getModel()).fireTableRowsInserted( row + 1, row + 1 );
		setRowHeight( row + 1, height );
	}
	/**
	* Closes the open treeview of a data row.
	*/
	void closeTreeview( int row ) {
		if( isEditing() )
			getCellEditor().stopCellEditing();
		Child child = (Child)treeviews.remove( row - convertRowToRealIndex( row ) );
		remove( child.component );
		((AbstractTableModel)getModel()).fireTableRowsDeleted( row + 1, row + 1 );
	}
	/**
	* Moves the open treeviews from a data index on by delta, for rows inserted or removed
	* above them.
	*/
	void moveTreeviews( int realIndex, int delta ) {
		for( int k = 0; k < getExpandedTreeviewRowCount(); k++ )
			if( treeview( k ).index >= realIndex )
				treeview( k ).index += delta;
	}
	/**
	* Closes every open treeview.
	*/
	public void collapseAllTreeviews() {
		for( int k = getExpandedTreeviewRowCount() - 1; k >= 0; k-- )
			closeTreeview( treeview( k ).index + k );
	}
	/**
	* With false no treeview opens and the row header shows no handles.
	*/
	public void setTreeViewAllowed( boolean allowed ) {
		treeViewAllowed = allowed;
		if( rowHeader != null )
			rowHeader.repaint();
	}

	//------------------ EXPANDED ROWS ----------

	private Child expandedRow( int row ) {
		for( int i = 0; i < expandedRows.size(); i++ )
			if( ((Child)expandedRows.elementAt( i )).index == row )
				return (Child)expandedRows.elementAt( i );
		return null;
	}
	/**
	* Expands or collapses a row: expanded, it is taller by the preferred height of the model's
	* getExpandedRowComponent, shown under its cells. A component handed out again for
	* another row moves there.
	*/
	public void setExpandedRow( int row, boolean expanded ) {
		Child child = expandedRow( row );
		if( expanded == ( child != null ) || expanded && ( row < 0 || row >= getRowCount()
				|| !( getModel() instanceof ExpandableModel ) ) )
			return;
		if( expanded ) {
			JComponent component = ((ExpandableModel)getModel()).getExpandedRowComponent( row );
			if( component == null )
				return;
			int height = getRowHeight( row );
			expandedRows.addElement( new Child( row, height, component ) );
			add( component );
			setRowHeight( row, height + component.getPreferredSize().height );
		}
		else {
			expandedRows.removeElement( child );
			if( getRowOfChild( child.component ) == -1 )
				remove( child.component );
			setRowHeight( row, child.height );
		}
	}
	/**
	* The row whose treeview or expanded row shows the given child of this table, or -1.
	*/
	private int getRowOfChild( Component component ) {
		for( int i = expandedRows.size() - 1; i >= 0; i-- )
			if( ((Child)expandedRows.elementAt( i )).component == component )
				return ((Child)expandedRows.elementAt( i )).index;
		for( int k = 0; k < treeviews.size(); k++ )
			if( treeview( k ).component == component )
				return treeview( k ).index + k;
		return -1;
	}
	/**
	* The component, or the ancestor of it, that a grid table shows as a treeview or an
	* expanded row; null if there is none.
	*/
	private static Component getGridChild( Component component ) {
		for( ; component != null; component = component.getParent() )
			if( component.getParent() instanceof JbcGridTable
					&& ((JbcGridTable)component.getParent()).getRowOfChild( component ) != -1 )
				return component;
		return null;
	}
	/**
	* Returns the row whose treeview or expanded row holds the component, or -1.
	*/
	public static int getRowFromComponent( Component component ) {
		Component child = getGridChild( component );
		return child == null ? -1 : ((JbcGridTable)child.getParent()).getRowOfChild( child );
	}
	/**
	* Returns the grid table whose treeview or expanded row holds the component, or null.
	*/
	public static JbcGridTable getGridTableFromComponent( Component component ) {
		Component child = getGridChild( component );
		return child == null ? null : (JbcGridTable)child.getParent();
	}

	/**
	* Expanded rows move with the rows inserted or deleted above them and are dropped with their
	* own row. After a change of all the rows, which sets every row to the default height, the
	* treeviews and expanded rows get their heights back.
	*/
	public void tableChanged( TableModelEvent e ) {
		if( expandedRows != null && e != null && e.getType() != TableModelEvent.UPDATE ) {
			boolean insert = e.getType() == TableModelEvent.INSERT;
			int count = e.getLastRow() - e.getFirstRow() + 1;
			for( int i = expandedRows.size() - 1; i >= 0; i-- ) {
				Child child = (Child)expandedRows.elementAt( i );
				if( insert && child.index >= e.getFirstRow() || child.index > e.getLastRow() )
					child.index += insert ? count : -count;
				else if( !insert && child.index >= e.getFirstRow() ) {
					expandedRows.removeElementAt( i );
					if( getRowOfChild( child.component ) == -1 )
						remove( child.component );
				}
			}
		}
		super.tableChanged( e );
		if( treeviews == null || e != null && e.getFirstRow() != TableModelEvent.HEADER_ROW
				&& e.getLastRow() != Integer.MAX_VALUE )
			return;
		for( int k = 0; k < treeviews.size(); k++ )
			setRowHeight( treeview( k ).index + k + 1, treeview( k ).height );
		for( int i = 0; i < expandedRows.size(); i++ ) {
			Child child = (Child)expandedRows.elementAt( i );
			setRowHeight( child.index, child.height + child.component.getPreferredSize().height );
		}
	}

	//------------------ LAYOUT AND PAINTING ----------

	/**
	* Lays each treeview over its whole row and each expanded row's component under its cells.
	*/
	public void doLayout() {
		super.doLayout();
		for( int k = 0; k < treeviews.size(); k++ ) {
			Rectangle rect = getCellRect( treeview( k ).index + k + 1, 0, true );
			treeview( k ).component.setBounds( 0, rect.y, getWidth(), rect.height );
		}
		for( int i = 0; i < expandedRows.size(); i++ ) {
			Child child = (Child)expandedRows.elementAt( i );
			Rectangle rect = getCellRect( child.index, 0, true );
			child.component.setBounds( 0, rect.y + child.height, getWidth(), rect.height - child.height );
		}
	}
	/**
	* The cells of an expanded row keep the row's former height; with spacing the rect is the
	* whole row.
	*/
	public Rectangle getCellRect( int row, int column, boolean includeSpacing ) {
		Rectangle rect = super.getCellRect( row, column, includeSpacing );
		Child child = includeSpacing || expandedRows == null ? null : expandedRow( row );
		if( child != null )
			rect.height = child.height - getRowMargin();
		return rect;
	}
	/**
	* A treeview row shows only its component: its cells and grid lines are painted over blank.
	*/
	protected void paintComponent( Graphics g ) {
		super.paintComponent( g );
		g.setColor( getBackground() );
		for( int k = 0; k < treeviews.size(); k++ ) {
			Rectangle rect = getCellRect( treeview( k ).index + k + 1, 0, true );
			g.fillRect( 0, rect.y, getWidth(), rect.height );
		}
	}
	/**
	* A treeview row can't be edited.
	*/
	public boolean isCellEditable( int row, int column ) {
		return !isTreeviewRow( row ) && super.isCellEditable( row, column );
	}
	/**
	* The row header follows every change of the table's size: row count and row heights.
	*/
	public void revalidate() {
		super.revalidate();
		if( rowHeader != null ) {
			rowHeader.revalidate();
			rowHeader.repaint();
		}
	}

	//------------------ ROW HEADER ----------

	private JScrollPane getEnclosingScrollPane() {
		Container parent = getParent();
		if( parent instanceof JViewport && parent.getParent() instanceof JScrollPane
				&& ((JViewport)parent).getView() == this )
			return (JScrollPane)parent.getParent();
		return null;
	}
	/**
	* Also installs the row header with the treeview handles.
	*/
	protected void configureEnclosingScrollPane() {
		super.configureEnclosingScrollPane();
		JScrollPane scrollPane = getEnclosingScrollPane();
		if( scrollPane != null ) {
			if( rowHeader == null )
				rowHeader = createRowHeader();
			scrollPane.setRowHeaderView( rowHeader );
		}
	}
	/**
	* Also removes the row header.
	*/
	protected void unconfigureEnclosingScrollPane() {
		super.unconfigureEnclosingScrollPane();
		JScrollPane scrollPane = getEnclosingScrollPane();
		if( scrollPane != null && scrollPane.getRowHeader() != null
				&& scrollPane.getRowHeader().getView() == rowHeader )
			scrollPane.setRowHeaderView( null );
	}
	/**
	* One narrow column, its rows where the table's rows are: "+" on a row whose treeview can
	* open, "-" on an open one. Pressing a handle opens or closes the treeview.
	*/
	private JPanel createRowHeader() {
		final AbstractTableModel handles = new AbstractTableModel() {
			public int getRowCount() {
				return JbcGridTable.this.getRowCount();
			}
			public int getColumnCount() {
				return 1;
			}
			public Object getValueAt( int row, int column ) {
				return isExpandedTreeview( row ) ? "-" : isExpandableTreeview( row ) ? "+" : "";
			}
		};
		final JTable table = new JTable( handles ) {
			public Rectangle getCellRect( int row, int column, boolean includeSpacing ) {
				Rectangle rect = super.getCellRect( row, column, includeSpacing );
				Rectangle gridRect = JbcGridTable.this.getCellRect( row, 0, includeSpacing );
				rect.y = gridRect.y;
				rect.height = gridRect.height;
				return rect;
			}
			public int getRowHeight( int row ) {
				return JbcGridTable.this.getRowHeight( row );
			}
			public int rowAtPoint( Point point ) {
				return JbcGridTable.this.rowAtPoint( new Point( 0, point.y ) );
			}
		};
		table.setRowSelectionAllowed( false );
		table.setFocusable( false );
		table.getColumnModel().getColumn( 0 ).setPreferredWidth( 16 );
		((DefaultTableCellRenderer)table.getDefaultRenderer( Object.class )).setHorizontalAlignment( SwingConstants.CENTER );
		table.addMouseListener( new MouseAdapter() {
			public void mousePressed( MouseEvent e ) {
				int row = table.rowAtPoint( e.getPoint() );
				Object handle = handles.getValueAt( row, 0 );
				if( !"".equals( handle ) )
					setExpandedTreeview( row, "+".equals( handle ) );
			}
		});
		JPanel panel = new JPanel( new BorderLayout() );
		panel.add( table, BorderLayout.CENTER );
		return panel;
	}

	//------------------ PROPERTIES ----------

	/**
	* The click count that starts editing for every editor of the package.
	*/
	public static int getClickCountToStart() {
		return 2;
	}
	/**
	* The background of odd rows for the package's renderers; until set, the table's background.
	*/
	public Color getAlternateBackgroundColor() {
		return alternateBackgroundColor == null ? getBackground() : alternateBackgroundColor;
	}
	public void setAlternateBackgroundColor( Color color ) {
		alternateBackgroundColor = color;
		repaint();
	}
	/**
	* The "about" bean property, shown by JbcGridPropertyEditorAbout.
	*/
	public String getAbout() {
		return "JbcGridSuite...";
	}
	/**
	* The value is ignored, as JbcGridPropertyEditorAbout ignores it.
	*/
	public void setAbout( String about ) {
	}
}
