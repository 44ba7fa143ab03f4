/*
 * Builds a demo grid window: a table whose columns get format-specific renderers and editors,
 * filled with ten generated rows, plus a model that lets row 0 expand and a label renderer that
 * draws image cells. init_JbcGridTable installs the model, runs the inherited setup, then wires
 * columns fetched through the inherited getters and adds rows last. A change listener copies the
 * integer editor's spinner value into the bar column of the row being edited. main applies the
 * system look and feel and shows the window, and the button action swaps that window for the
 * frame.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableCellRenderer;

import jbc.beans.JbcSpinButton;
import jbc.grid.JbcCellEditorBoolean;
import jbc.grid.JbcCellEditorDecimalFormat;
import jbc.grid.JbcCellEditorDouble;
import jbc.grid.JbcCellEditorInteger;
import jbc.grid.JbcCellEditorNoEditable;
import jbc.grid.JbcCellEditorScientificNotation;
import jbc.grid.JbcCellRendererBoolean;
import jbc.grid.JbcCellRendererDecimalFormat;
import jbc.grid.JbcCellRendererProgressBar;
import jbc.grid.JbcCellRendererRight;
import jbc.grid.JbcCellRendererScientificNotation;
import jbc.grid.JbcGridDefaultTableModel;
import jbc.grid.JbcGridTable;

public class GridRenderer
	extends GridRenderer_Abstract
{
	/**
	 * Centres the component on screen from its current size: for a 1920x1080 screen and a 400x300
	 * size, the location becomes (960-200, 540-150) = (760, 390).
	 */
	public GridRenderer()
	{
		Point screenLocation = new Point(0,0);
		Dimension screenSize = getToolkit().getScreenSize();
		screenSize.width /= 2;
		screenSize.width -= getSize().width / 2;
		screenSize.height /= 2;
		screenSize.height -= getSize().height / 2;
		setLocation(screenLocation.x+screenSize.width, screenLocation.y+screenSize.height);
	}

	protected JbcGridTable init_JbcGridTable(JbcGridTable self)
	{
		// The model is set on the table before the inherited setup runs, and the rows built below
		// are added to this same model.
		JbcGridDefaultTableModel tm = new GridTableModel(this);
		self.setModel( tm );
		super.init_JbcGridTable(self);
		self.setAlternateBackgroundColor(new Color(232, 232, 255));

		get_ColumnCheckBox().setCellRenderer(new JbcCellRendererBoolean());
		get_ColumnCheckBox().setCellEditor(new JbcCellEditorBoolean());

		get_ColumnCurrency().setCellRenderer(new JbcCellRendererDecimalFormat("\u00A4#,##0.00"));
		get_ColumnCurrency().setCellEditor(new JbcCellEditorDecimalFormat());

		get_ColumnDecimal().setCellRenderer(new JbcCellRendererDecimalFormat());
		get_ColumnDecimal().setCellEditor(new JbcCellEditorDecimalFormat());

		get_ColumnDecimalSpinner().setCellRenderer(new JbcCellRendererDecimalFormat());
		get_ColumnDecimalSpinner().setCellEditor(new JbcCellEditorDouble(0, 99999999.0, 2));

		get_ColumnScientific().setCellRenderer(new JbcCellRendererScientificNotation());
		get_ColumnScientific().setCellEditor(new JbcCellEditorScientificNotation());

		get_ColumnInteger().setCellRenderer(new JbcCellRendererRight());
		get_ColumnCustom().setCellRenderer(new CustomBufferedImageRenderer(this));

		JbcCellEditorInteger ce = new JbcCellEditorInteger(0, 100);
    	// The cast relies on the integer editor's component being a spin button; the variable is
    	// final so the anonymous listener can read it.
    	final JbcSpinButton sb = (JbcSpinButton)ce.getComponent();
		// mirror the spinner value into the progress bar column of the row being edited
		sb.addChangeListener(
			new javax.swing.event.ChangeListener()
			{
				public void stateChanged(ChangeEvent e)
				{
					// The editing row is only meaningful while an edit is in progress, so outside
					// an edit the change is ignored.
					if(get_JbcGridTable().isEditing())
					{
						JTable table = get_JbcGridTable();
						int row = table.getEditingRow();
						// JTable.setValueAt takes a view column, so the bar column's model index
						// is converted to stay correct after columns are reordered.
						int col = table.convertColumnIndexToView(get_ColumnBar().getModelIndex());
						table.setValueAt(new Integer(sb.getValue()), row, col);
					}
				}
			}
		);
		get_ColumnInteger().setCellEditor(ce);

		get_ColumnBar().setCellEditor(new JbcCellEditorNoEditable());
		get_ColumnBar().setCellRenderer(new JbcCellRendererProgressBar());

		// The checkbox pattern doubles the divisor after each hit: 0%3 is true (modulo becomes 6),
		// then 6%6 is true (modulo becomes 12), so only rows 0 and 6 start checked.
		int modulo = 3;
		for(int i = 0; i < 10; i++)
		{
			Vector data = new Vector();
			if(i % modulo == 0)
			{
				data.add(Boolean.TRUE);
				modulo *= 2;
			}
			else  data.add(Boolean.FALSE);

			data.add(new Double((i+1) * 345678.9/99.9));
			data.add(new Double((i+1) * 876543.2/99.9));
			data.add(new Double((i+1) * 6543.0));
			data.add(new Double((i+1) * 3333.3*555555.0/99.9));
			// Taking the result modulo 100 keeps the value in 0..99, inside the integer editor's
			// 0..100 range; the same Integer fills both the integer and bar columns, so they start
			// equal.
			Integer integer = new Integer((int)(System.currentTimeMillis() / (i+1) % 100L));
			data.add(integer);
			data.add(integer);

			// Each row gets its own 10x10 light-grey tile with a raised 3D edge for the custom
			// column.
			BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = (Graphics2D)image.getGraphics();
			g.setColor(Color.lightGray);
			g.fillRect(0, 0, 10, 10);
			g.draw3DRect(0, 0, 9, 9, true);
            g.dispose();
			data.add(image);

            tm.addRow(data);
        }

		return self;
	}

	static class GridTableModel
		extends JbcGridDefaultTableModel
	{
		private final GridRenderer owner;

		GridTableModel(GridRenderer owner)
		{
			this.owner = owner;
		}
		public javax.swing.JComponent getExpandedTreeviewComponent(int row)
		{
			JLabel component = new JLabel("Simple-Component");
			component.setPreferredSize(new Dimension(160, 74));
			component.setBorder(new javax.swing.border.EtchedBorder(javax.swing.border.EtchedBorder.LOWERED));
			return component;
		}

		/**
		 * Row 0 is the only row that reports itself as expandable.
		 */
		public boolean isExpandableTreeview(int row)
		{
			return row == 0;
		}

	}


	static class CustomBufferedImageRenderer
		extends JLabel
		implements TableCellRenderer
	{
		private final GridRenderer owner;

		CustomBufferedImageRenderer(GridRenderer owner)
		{
			this.owner = owner;
			setHorizontalAlignment(JLabel.CENTER);
			setOpaque(true);
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			Icon icon = null;

			boolean expandedTreeview = false;
			if(table instanceof JbcGridTable)
				expandedTreeview = ((JbcGridTable)table).isExpandedTreeview(row - 1);
			if(!expandedTreeview && value instanceof BufferedImage)
				icon = new ImageIcon((BufferedImage)value);
			setIcon(icon);

			// Falls back to the table's own background when the table is not a JbcGridTable.
			Color alternateBackgroundColor = table.getBackground();
			if(table instanceof JbcGridTable)
				alternateBackgroundColor = ((JbcGridTable)table).getAlternateBackgroundColor();

			// odd rows get the alternate background
			if(isSelected)
				setBackground(table.getSelectionBackground());
			else if(!isSelected
						&& (row | 1) == row)
				setBackground(alternateBackgroundColor);
			else setBackground(table.getBackground());
			return this;
		}
	}

	/**
	 * Exceptions passed here are printed to standard error and not rethrown.
	 */
	protected void generalHandleException(Throwable exc) { exc.printStackTrace(System.err); }

	public static void main(String[] args)
	{
		// If the system look and feel cannot be set, the failure is ignored and Swing keeps its
		// default.
		try { javax.swing.UIManager.setLookAndFeel( javax.swing.UIManager.getSystemLookAndFeelClassName() ); }
		catch(Exception exc) {}
		GridRenderer self = new GridRenderer();
		self.get_JWindow().show();
	}

	protected void JButton_action_actionPerformed(java.awt.event.ActionEvent evt)
	{
		get_JWindow().hide();
		get_JFrame().show();
	}
}
